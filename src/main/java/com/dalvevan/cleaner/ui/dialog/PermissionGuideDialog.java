package com.dalvevan.cleaner.ui.dialog;

import app.applock.AndroidDataPermissionGuideActivity;
import app.junk.scan.InflaterFactoryInstaller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.utils.DimenUtils;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.StorageAccess;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.HashSet;

public class PermissionGuideDialog extends Dialog {
    private View contentLayout;
    private Button startButton;
    private TextView contentView;
    private ImageView closeIcon;//关闭当前弹窗
    private Context context;
    private View.OnClickListener closeListener;

    public PermissionGuideDialog(Context context,View.OnClickListener closeListener) {
        this(context, R.style.RatingCardDialog);
        this.context = context;
        this.closeListener = closeListener;
    }

    public PermissionGuideDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        LayoutInflater factory = InflaterFactoryInstaller.installFactory(
                context, context.getClass().getClassLoader());
        contentLayout = factory.inflate(R.layout.dialog_android_r_permission_guide, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentLayout);
        setupWindow();
        initViews();
    }

    private void initViews() {
        if(Logger.debugEnabled)
        Logger.logWarning(StringDecoder.decode(""));
        startButton = contentLayout.findViewById(R.id.btn_start);
        contentView = contentLayout.findViewById(R.id.tv_guide_content);
        closeIcon = contentLayout.findViewById(R.id.iv_close);

        contentView.setText(Html.fromHtml(context.getResources().getString(R.string.android_data_permission_guide_txt)));

        startButton.setOnClickListener(this::onStartClicked);
        closeIcon.setOnClickListener(closeListener);
        AppContextHolder.Companion.getContext();
    }

    private void onStartClicked(View view) {
        StorageAccess.requestDocumentTree((Activity) context, 2001);
        Toast.makeText(getContext(), context.getString(R.string.main_request_android_data_permission_tip), Toast.LENGTH_LONG).show();
        openNextPage();
        dismiss();
    }

    /**
     * 初始化窗口
     */
    private void setupWindow() {
        HashSet applicableList = new HashSet(10);
        applicableList.add(StringDecoder.decode(""));
        applicableList.add(StringDecoder.decode(""));
        if (!applicableList.isEmpty()) {
            applicableList.add(StringDecoder.decode(""));
            Window window = getWindow();
            if (window != null){
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setPadding(DimenUtils.dpToPx(context, 23.0F),
                        0, DimenUtils.dpToPx(context, 23.0F), 0);
            }
        }
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void openNextPage() {
        Intent intent = new Intent(context, AndroidDataPermissionGuideActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
