/*
 * Holds a main-thread handler and a LooperWorker, whose background looper thread starts as soon as
 * this holder is created.
 */
package net.brisarex;

import android.os.Handler;
import android.os.Looper;

public final class ComponentHolder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LooperWorker worker = new LooperWorker();
}
