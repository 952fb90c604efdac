/*
 * Base Application that stores itself statically in attachBaseContext, before onCreate, so other
 * classes can reach it through Companion.getApp. Calling getApp before that point throws.
 * Construction creates a no-op event logger, a private EventBusHolder, and a ComponentHolder whose
 * background looper thread starts immediately. onCreate then runs initApp. In the main process
 * only, initApp initialises EventReporter and registers BaseAppBusCallback with EventBusFacade. In
 * other processes it does nothing. AbsActivity and BaseFragment obtain their event logger from
 * this class.
 */
package net.talrolor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.priteren.EventBusFacade;

import net.brisarex.ComponentHolder;
import net.brisarex.bus.EventBusHolder;
import com.blankj.utilcode.util.ProcessUtils;
import net.renvotor.EventLogger;
import net.renvotor.NoopEventLogger;
import net.renvotor.EventReporter;

public abstract class BaseApp extends Application {
    public static BaseApp instance;
    public static final Companion Companion = new Companion(null);
    /**
     * Starts as a no-op logger, so page-show logging calls succeed without a real backend.
     */
    private EventLogger appComponent = new NoopEventLogger();
    private final EventBusHolder eventBusHolder = new EventBusHolder();
    /**
     * Creating this starts a background looper thread at application construction time.
     */
    private final ComponentHolder componentHolder = new ComponentHolder();

    public static final BaseApp currentInstance() {
        return instance;
    }

    public final EventLogger getAppComponent() {
        return appComponent;
    }

    protected void initApp() {
        // Secondary processes skip reporter setup and bus registration.
        if (ProcessUtils.isMainProcess()) {
            EventReporter.INSTANCE.init();
            /* register bus callback */
            EventBusFacade.getInstance().register(new BaseAppBusCallback(), null);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Assigned before the superclass call, so code reached during base-context attachment can
        // already use getApp.
        instance = this;
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after the framework's onCreate, so the application context is fully set up before
        // initialisation.
        initApp();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BaseApp getInstance() {
            BaseApp app = BaseApp.currentInstance();
            if (app == null) {
                // Throws if attachBaseContext has not run yet, so getApp never returns null.
                Intrinsics.throwUninitializedPropertyAccessException("instance");
            }
            return app;
        }

        public final BaseApp getApp() {
            return getInstance();
        }
    }
}
