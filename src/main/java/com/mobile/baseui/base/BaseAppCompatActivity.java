package com.mobile.baseui.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.view.WindowCompat;

/**
 * 基础Activity：布局、初始化、页面参数和页面跳转
 */
public abstract class BaseAppCompatActivity extends TransitionActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isStatusBarTranslucent()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (isEdgeToEdgeEnabled()) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
        onRestoreStateCompat(getIntent().getExtras());
        setContentView(getLayoutId());
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * 页面参数（启动Intent的extras，可能为null）
     */
    protected void onRestoreStateCompat(Bundle extras) {
    }

    protected void openActivity(Class<?> activityClass) {
        openActivity(activityClass, null);
    }

    protected void openActivity(Class<?> activityClass, Bundle extras) {
        Intent intent = new Intent(this, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public Application getApp() {
        return getApplication();
    }

    protected ToolbarConfig createToolbarConfig() {
        return null;
    }

    protected boolean isEdgeToEdgeEnabled() {
        return false;
    }

    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean shouldReverseTransition() {
        return false;
    }

    /**
     * 标题栏配置
     */
    public static class ToolbarConfig {
    }
}
