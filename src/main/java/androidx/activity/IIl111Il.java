package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

public interface IIl111Il extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
