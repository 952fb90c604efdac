package androidx.activity.lIl11l11;

import android.content.Context;

/**
 * Listener that receives a context once it is available.
 */
public interface Il1Ill1l {

    void IIIll1Il(Context context);
}
