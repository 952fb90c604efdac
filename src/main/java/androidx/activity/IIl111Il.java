package androidx.activity;

import androidx.lifecycle.I111IlII;

public interface IIl111Il extends I111IlII {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
