/*
 * Base fragment that tracks whether its view currently exists and empties its view cache when the
 * view is destroyed. It reads the application's event logger while being constructed.
 */
package net.brisarex;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import net.talrolor.BaseApp;
import net.renvotor.EventLogger;

public abstract class BaseFragment extends Fragment {
    private HashMap viewCache;
    private boolean viewCreated;
    /**
     * Runs at construction, so BaseApp's instance must already be set; otherwise Companion.getApp
     * throws.
     */
    private final EventLogger component = BaseApp.Companion.getApp().getAppComponent();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Set before the superclass call, so anything running inside it already sees the view as
        // created.
        viewCreated = true;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Runs after the flag is cleared, so cached views do not outlive the destroyed view.
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }
}
