/*
 * Kotlin-style helpers that attach a function as a view's click listener and convert whole
 * minutes, hours or megabytes into long milliseconds or bytes. In each conversion, one long
 * literal moves the arithmetic to 64 bits.
 */
package net.brisarex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class CommonUtils {
    public static final void onClick(View $this$onClick, Function1<? super View, Unit> listener) {
        Intrinsics.checkParameterIsNotNull($this$onClick, "$this$onClick");
        // A null listener removes any existing click listener instead of installing a wrapper.
        if (listener == null) {
            $this$onClick.setOnClickListener(null);
            return;
        }
        $this$onClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1 function = listener;
                Intrinsics.checkExpressionValueIsNotNull(view, "it");
                function.invoke(view);
            }
        });
    }

    public static final long getMinute(int minutes) {
        // The 1000L makes the product long before it grows; for example, 2 minutes gives 2 * 1000
        // * 60 = 120000 ms.
        return minutes * 1000L * 60;
    }

    public static final long getMegabyte(int megabytes) {
        // For example, 3 megabytes gives 3 * 1024 * 1024 = 3145728 bytes.
        return megabytes * 1024 * 1024L;
    }

    public static final long getHour(int hours) {
        long sixty = 60;
        // For example, 1 hour gives 1 * 1000 * 60 * 60 = 3600000 ms.
        return hours * 1000L * sixty * sixty;
    }
}
