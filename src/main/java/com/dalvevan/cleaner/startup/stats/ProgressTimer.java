/*
 * Tracks up to four AppsFlyer events, one per minute after start, passing each from a
 * java.util.Timer thread through a main-thread Handler. Each tick of tickTask raises tickCount and
 * sends it as arg1, and the handler maps arg1 values 1 to 4 to event names. The fifth tick, at
 * five minutes, calls stop, which cancels both the timer and the task.
 */
package com.dalvevan.cleaner.startup.stats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.analytics.AppsFlyerTracker;
import com.mobile.common.app.AppContextHolder;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressTimer {
    /**
     * Ticks 1 to 4 send events; tick 5 exceeds this value and stops the timer.
     */
    private int maxTicks = 4;
    private int tickCount = 0;
    //间隔60s
    private int periodMillis = 60*1000;
    private Timer timer;
    private static int messageWhat = 1;

    /**
     * Static, so all instances post to the same main-looper handler, and the removal on tick 4
     * clears pending messages from every instance.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            Context context = AppContextHolder.Companion.getContext();
            if (context == null || context.getPackageName() != null) {

                super.handleMessage(msg);

                if (messageWhat == msg.what) {
                    String s = "";
                    switch (msg.arg1) {
                        case 1:
                            s = StringDecoder.decode("");
                            break;
                        case 2:
                            s = StringDecoder.decode("");
                            break;
                        case 3:
                            s = StringDecoder.decode("");
                            break;
                        case 4:
                            s = StringDecoder.decode("");
                            // On the last event, drops any messages and callbacks still queued on
                            // this handler.
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }
                            break;
                    }
                    // Runs for any message carrying the shared what value; an arg1 outside 1 to 4
                    // would track the empty name.
                    AppsFlyerTracker.Companion.getInstance().track(s,null);
                }
            }

            if (Logger.debugEnabled) {
                Logger.logWarning(StringDecoder.decode(""));
            }
        }
    };

    TimerTask tickTask = new TimerTask() {
        @Override
        public void run() {
            Context context = AppContextHolder.Companion.getContext();
            if (context == null || context.getPackageName() != null) {
                // tickCount changes only on the timer thread; the handler gets its value through
                // the message, not the field.
                tickCount ++;
                if (tickCount > maxTicks) {
                    stop();
                } else {
                    Message message = Message.obtain();
                    message.what = messageWhat;
                    message.arg1 = tickCount;
                    handler.sendMessage(message);
                }
            }
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    };

    /**
     * Tick回调已主线程的方式调用
     */
    public void start () {
        // The first run comes after one period, then one per period: with 60000 ms, ticks fall at
        // 1, 2, 3, 4 and 5 minutes. Call start once per instance, because java.util.Timer throws
        // for a task already scheduled or cancelled, and after stop tickTask is null.
        timer = new Timer();
        timer.schedule(tickTask, periodMillis, periodMillis);
    }

    /**
     * 停止计时并释放任务
     */
    private void stop () {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        // Cancelling the timer ends its thread; the task is cancelled too and both references are
        // cleared.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;
        }
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
    }

}
