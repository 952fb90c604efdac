package com.priteren;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mobile.common.app.AppContextHolder;

import net.talrolor.BaseApp;

/**
 * 屏幕状态监听：亮屏(4)、灭屏(2)、解锁(3)，转给注册的监听者
 */
public final class EventBusFacade {

    private static final EventBusFacade instance = new EventBusFacade();

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            EventBusListener target = listener;
            if (target == null) {
                return;
            }
            switch (msg.what) {
                case 2:
                    target.onFinish();
                    break;
                case 3:
                case 4:
                    target.onStart();
                    break;
            }
        }
    };

    public boolean screenOn = true;
    public boolean userPresent = true;

    private EventBusListener listener;
    private ScreenStateReceiver receiver;

    private EventBusFacade() {
    }

    public static EventBusFacade getInstance() {
        return instance;
    }

    /**
     * 注册监听者并在代码中注册屏幕广播（亮屏/灭屏广播不能在清单中声明）
     *
     * @param context 为null时使用应用的Context
     */
    public void register(EventBusListener eventBusListener, Context context) {
        listener = eventBusListener;
        Context ctx = context != null ? context : BaseApp.instance != null ? BaseApp.instance : AppContextHolder.getContext();
        if (ctx != null) {
            receiver = new ScreenStateReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            if (Build.VERSION.SDK_INT >= 33) {
                ctx.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                ctx.getApplicationContext().registerReceiver(receiver, filter);
            }
        }
        if (eventBusListener != null) {
            eventBusListener.onReady();
        }
    }

    public interface EventBusListener {
        void onReady();

        void onStart();

        void onFinish();
    }
}
