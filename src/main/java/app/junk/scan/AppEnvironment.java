/*
 * Lazily creates one shared instance that keeps the application context and its creation time, and
 * reports the installed version code through PackageManager. Companion.getInstance builds the
 * instance on first use, and the constructor reads BoostApplication's context at that moment.
 * NumericDirFilter is a single shared FileFilter that accepts names made of a prefix followed by
 * digits, and logs each decision.
 */
package app.junk.scan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dalvevan.cleaner.BoostApplication;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.io.File;
import java.io.FileFilter;

public final class AppEnvironment {
    public static final Companion companion = new Companion(null);
    private static AppEnvironment instance = null;
    private Context context;
    /**
     * Taken from elapsedRealtime, which counts since boot and does not jump when the wall clock
     * changes.
     */
    private final long creationTime;
    private final FileFilter dirFilter;

    private AppEnvironment() {
        this.creationTime = SystemClock.elapsedRealtime();
        this.dirFilter = NumericDirFilter.INSTANCE;
        // If the context is null here, getVersionCode later throws instead of returning null.
        initContext();
    }

    public AppEnvironment(DefaultConstructorMarker marker) {
        this();
    }

    public static final void setInstance(AppEnvironment appEnvironment) {
        instance = appEnvironment;
    }

    public static final AppEnvironment getInstance() {
        return instance;
    }

    private final void initContext() {
        this.context = BoostApplication.getInstance2();
    }

    // Returns the app's version code, or null when no app context is registered.
    public final String getVersionCode() {
        String result;
        // The time-in-milliseconds text is never empty, so this condition is false and the lookup
        // branch always runs.
        if (TextUtils.isEmpty(StringDecoder.decode("")) && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {
            result = null;
        } else {
            result = StringDecoder.decode("");
            try {
                Context context = this.context;
                // Throws NullPointerException when the captured context is null; only
                // NameNotFoundException is caught, so this propagates.
                Intrinsics.checkNotNull(context);
                PackageManager packageManager = context.getPackageManager();
                result = String.valueOf(packageManager.getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Checked independently of this.context, so with no context in AppContextHolder the
        // looked-up code is discarded.
        if (AppContextHolder.Companion.getContext() == null) {
            return null;
        }
        return result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the instance on the first call and stores it in the static field; later calls
         * return that same object.
         */
        public final AppEnvironment getInstance() {
            if (AppEnvironment.getInstance() != null) {
                AppEnvironment instance = AppEnvironment.getInstance();
                Intrinsics.checkNotNull(instance);
                return instance;
            }
            AppEnvironment.setInstance(new AppEnvironment(null));
            AppEnvironment instance2 = AppEnvironment.getInstance();
            Intrinsics.checkNotNull(instance2);
            return instance2;
        }
    }

    // Accepts names that start with the prefix and continue only with digits.
    static final class NumericDirFilter implements FileFilter {
        public static final NumericDirFilter INSTANCE = new NumericDirFilter();

        @Override // java.io.FileFilter
        public final boolean accept(File pathname) {
            Context context = AppContextHolder.Companion.getContext();
            boolean accepted = false;
            // Names are checked when no context is registered or the context reports a package
            // name; otherwise they are rejected.
            if (context == null || context.getPackageName() != null) {
                Intrinsics.checkNotNullExpressionValue(pathname, StringDecoder.decode(""));
                String name = pathname.getName();
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
                if (StringsKt.startsWith(name, StringDecoder.decode(""), false)) {
                    int length = name.length();
                    // Starts at index 3, just past the prefix; a name equal to the prefix skips
                    // the loop and is accepted, while the prefix followed by "1a" fails at the
                    // 'a'.
                    for (int i = 3; i < length; i++) {
                        // 48 and 57 are the codes of '0' and '9', so any character outside that
                        // range rejects the name.
                        if (Intrinsics.compare(name.charAt(i), 48) < 0 || Intrinsics.compare(name.charAt(i), 57) > 0) {
                            Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                            return accepted;
                        }
                    }
                    accepted = true;
                }
            }
            Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            return accepted;
        }
    }
}
