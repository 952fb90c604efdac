/*
 * Callbacks for the six lifecycle events of a LifecycleOwner, each of which receives that owner.
 */
package net.lannolin;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleListener {
    void onStart(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onCreate(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);
}
