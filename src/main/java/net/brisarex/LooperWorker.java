/*
 * Runs a dedicated background thread that prepares its own Looper, builds a Handler on it with the
 * shared HandlerCallback, publishes that handler, and then loops until the looper quits. The
 * thread starts in the constructor.
 */
package net.brisarex;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

public final class LooperWorker {
    /**
     * Stays null until the background thread has built its handler; volatile makes that later
     * write visible to other threads.
     */
    private volatile Handler handler;
    // Background thread that owns its own looper and publishes a handler for it
    private final Thread thread = new Thread(new Runnable() {
        @Override
        public final void run() {
            Looper.prepare();
            LooperWorker worker = LooperWorker.this;
            Looper looper = Looper.myLooper();
            // Looper.prepare above has just bound a looper to this thread, so this null check does
            // not fail.
            if (looper == null) {
                Intrinsics.throwNpe();
            }
            Handler.Callback callback = HandlerCallback.INSTANCE;
            LooperWorker.setHandler(worker, new Handler(looper, callback));
            // Blocks this thread and processes messages until the looper quits.
            Looper.loop();
        }
    });

    public LooperWorker() {
        // The field initializer creating the thread has already run at this point, so the thread
        // exists before it is started.
        thread.start();
    }

    public static final void setHandler(LooperWorker worker, Handler handler) {
        worker.handler = handler;
    }
}
