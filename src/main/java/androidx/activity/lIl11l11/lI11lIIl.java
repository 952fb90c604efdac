package androidx.activity.lIl11l11;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the current context and hands it to registered listeners.
 */
public final class lI11lIIl {

    private volatile Context Il1lI11l;

    private final Set<Il1Ill1l> IIIll1Il = new CopyOnWriteArraySet<>();

    /**
     * Returns the current context, or null if none is set.
     */
    public Context IIIll1Il() {
        return Il1lI11l;
    }

    /**
     * Adds a listener; if a context is already set, the listener is called at once.
     */
    public void IIIll1Il(Il1Ill1l listener) {
        if (Il1lI11l != null) {
            listener.IIIll1Il(Il1lI11l);
        }

        IIIll1Il.add(listener);
    }

    public void Il1lI11l(Il1Ill1l listener) {
        IIIll1Il.remove(listener);
    }

    /**
     * Stores the context and passes it to every listener added so far.
     */
    public void IIIll1Il(Context context) {
        Il1lI11l = context;

        for (Il1Ill1l listener: IIIll1Il) {
            listener.IIIll1Il(context);
        }
    }

    /**
     * Clears the stored context.
     */
    public void Il1lI11l() {
        Il1lI11l = null;
    }
}
