package com.dalvevan.cleaner.statusbar.manager;

import IllI1Ill.I111IlII;
import IllI1Ill.IIIll1I1;
import IllI1Ill.ll1IIIl1.IllI1Ill.l1llIlll;
import IllI1Ill.ll1IIIl1.IllI1Ill.lI1II1II;
import IllI1Ill.ll1IIIl1.IllI1Ill.l1llI1Il;
import IllI1Ill.ll1IIIl1.lIl11l11.lI11lIIl;
import IllI1Ill.llIIl11l_2;

import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.main.StringDecoder;

/**
 * This class is used to manage preferences.
 *
 */
public final class CleanerManager {

    public static final class InstanceHolder {
        private InstanceHolder() {}

        public InstanceHolder(lI1II1II marker) {
            this();
        }

        public final CleanerManager getInstance() {
            return (CleanerManager) instanceLazy.getValue();
        }
    }

    static final class ManagerProvider extends l1llI1Il<PrefStore> implements lI11lIIl<PrefStore> {
        public static final ManagerProvider INSTANCE = new ManagerProvider();

        @Override
        public final PrefStore invoke() {
            return PrefStore.INSTANCE.getInstance();
        }

        ManagerProvider() {
            super(0);
        }
    }

    static final class ManagerCreator extends l1llI1Il<CleanerManager> implements lI11lIIl<CleanerManager> {
        public static final ManagerCreator INSTANCE = new ManagerCreator();

        @Override
        public final CleanerManager invoke() {
            return new CleanerManager(null);
        }

        ManagerCreator() {
            super(0);
        }
    }

    public static final I111IlII getInstanceLazy() {
        return instanceLazy;
    }

    public final void logMessage(String trace) {
        l1llIlll.lIIll1I1(trace, StringDecoder.decode(""));

        Logger2.debug(className, StringDecoder.decode(""));
    }

    /**
     * Logs the flag and stores it in the preference store.
     */
    public final void updateFlag(boolean enable) {
        Logger2.debug(className, StringDecoder.decode("") + enable);

        getManager().putBoolean(flagKey, enable);
    }

    private CleanerManager() {}

    public CleanerManager(lI1II1II marker) {
        this();
    }

    /**
     * Returns the lazily created preference store.
     */
    private final PrefStore getManager() {
        return (PrefStore)managerLazy.getValue();
    }

    public static final String flagKey = StringDecoder.decode("");

    public static final String logTag = StringDecoder.decode("");

    public static final String prefKey = StringDecoder.decode("");

    public static final String nameKey = StringDecoder.decode("");

    public static final String valueKey = StringDecoder.decode("");

    public static final String sizeKey = StringDecoder.decode("");

    public static final String timeKey = StringDecoder.decode("");

    public static final String pathKey = StringDecoder.decode("");

    public static final String idKey = StringDecoder.decode("");

    public static final InstanceHolder holder = new InstanceHolder(null);

    private static final I111IlII instanceLazy = llIIl11l_2.IIIll1Il(IIIll1I1.SYNCHRONIZED, (lI11lIIl)ManagerCreator.INSTANCE);

    private final String className = CleanerManager.class.getSimpleName();

    private final I111IlII managerLazy = llIIl11l_2.IIIll1Il((lI11lIIl)ManagerProvider.INSTANCE);
}
