package com.dalvevan.cleaner.ui.activitys;

import app.junk.scan.AppEnvironment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.utils.AppConfig;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.ToastHelper;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.support.ActivityHelper;
import com.mobile.common.app.AppContextHolder;
import com.dalvevan.cleaner.cache.PrefStore;
import com.mobile.common.widgets.AutoMirroredImageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class EggsActivity extends BaseActivity {
    private String labelActive = StringDecoder.decode("");
    private String labelInactive = StringDecoder.decode("");
    private HashMap viewCache;

    public static final void openAppInfo(EggsActivity activity) {
        activity.showAppInfo();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_eggs;
    }

    @Override
    protected void initViews() {

        TextView tv_title=(TextView) findCachedView(R.id.tv_title);
        tv_title.setText(StringDecoder.decode(""));
        AutoMirroredImageView iv_left_icon=(AutoMirroredImageView)findCachedView(R.id.iv_left_icon);
        iv_left_icon.setVisibility(View.VISIBLE);
        ((AutoMirroredImageView)findCachedView(R.id.iv_left_icon)).setImageResource(R.drawable.ic_arrow_back);
        registerFinishReceiver();
        unregisterFinishReceiver();
    }

    public final void registerFinishReceiver() {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));

 if(!AppConfig.loggingDisabled&&!Objects.equals(StringDecoder.decode(""), AppConfig.logMode)) {
   boolean logLing=PrefStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
        if(logLing) {
            Button logButton=(Button) findCachedView(R.id.eggs_log);

            logButton.setClickable(false);
        }
            Button logButton=(Button) findCachedView(R.id.eggs_log);
            logButton.setText(logLing? labelActive : labelInactive);
    } else {
     Button eggsLog = (Button) findCachedView(R.id.eggs_log);
        eggsLog.setVisibility(View.GONE);

        }
    AppContextHolder.Companion.getContext();
}

    public final void unregisterFinishReceiver() {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        ((AutoMirroredImageView)findCachedView(R.id.iv_left_icon)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EggsActivity.this.finish();
            }
        }));
        ((Button)findCachedView(R.id.eggs_ad)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EggsActivity.openAppInfo(EggsActivity.this);
            }
        }));
        ((Button)findCachedView(R.id.eggs_log)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HashSet keys = new HashSet(6);
                keys.add(StringDecoder.decode(""));
                keys.add(StringDecoder.decode(""));

                if(!keys.isEmpty()) {
                    keys.add(StringDecoder.decode(""));

                    boolean value = PrefStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
                    PrefStore.INSTANCE.putInt(StringDecoder.decode(""),1);
                    if(value) {
                        ToastHelper.showToast(EggsActivity.this, StringDecoder.decode(""));
                    } else {
                        Button eggsLog = (Button) findCachedView(R.id.eggs_log);
                        eggsLog.setText(StringDecoder.decode(""));



                        PrefStore.INSTANCE.putBoolean(StringDecoder.decode(""), !value);
                        ToastHelper.showToast(EggsActivity.this, StringDecoder.decode(""));
                        new Handler(Looper.getMainLooper()).postDelayed(RelaunchRunnable.INSTANCE, 2000L);

                    }
                }
                Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }));
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private final void showAppInfo() {
        String infoString = StringDecoder.decode("") + AppEnvironment.companion.getInstance().getVersionCode() + "\n";

        this.showDialog(infoString);
    }



    private final void showDialog(String message) {
        if(AppContextHolder.Companion.getContext() != null) {
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle(StringDecoder.decode("")).setMessage(message).setNegativeButton(StringDecoder.decode(""), NoOpClickListener.INSTANCE).setPositiveButton(StringDecoder.decode(""), (new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dia, int which) {
                    ActivityHelper.onActivityCreated(EggsActivity.this);
                }
            })).setNeutralButton(StringDecoder.decode(""), (new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dia, int which) {
                    ActivityHelper.onActivityResumed(EggsActivity.this);
                }
            })).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        Context context = AppContextHolder.Companion.getContext();
        if(context != null && context.getPackageName() == null) {
        }
    }

    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }



}
