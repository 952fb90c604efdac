package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Abstract callback with an enabled flag and a list of registrations
 * that can be cancelled all at once.
 */
public abstract class Il1Ill1l {

    private boolean IIIll1Il;
    private CopyOnWriteArrayList<lI11lIIl> Il1lI11l = new CopyOnWriteArrayList<>();

    /**
     * @param enabled the initial enabled state
     */
    public Il1Ill1l(boolean enabled) {
        this.IIIll1Il = enabled;
    }

    public abstract void IIIllI1I();

    /**
     * Sets the enabled state.
     */
    public final void IIIll1Il(boolean enabled) {
        this.IIIll1Il = enabled;
    }

    /**
     * @return the enabled state
     */
    public final boolean IIIll1Il() {
        return IIIll1Il;
    }

    /**
     * Cancels every registration added to this callback.
     */
    public final void Il1lI11l() {
        for (lI11lIIl cancellable : Il1lI11l) {
            cancellable.IIIll1Il();
        }
    }


    void IIIll1Il(lI11lIIl cancellable) {
        Il1lI11l.add(cancellable);
    }

    void Il1lI11l(lI11lIIl cancellable) {
        Il1lI11l.remove(cancellable);
    }

}
