package androidx.activity;

interface lI11lIIl {

    void IIIll1Il();
}
