/*
 * Implements logPageShow by logging a "pshow" event through logEvent, leaving the other
 * EventLogger methods to subclasses.
 */
package net.renvotor;

import kotlin.jvm.internal.Intrinsics;

public abstract class PageEventLogger implements EventLogger {

    @Override
    public void logPageShow(Page page) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        if (Intrinsics.areEqual("unknown", page.getPageName())) {
            return;
        }
        // The id is the page's hash code without its sign, e.g. -17 becomes "17".
        logEvent("pshow", new EventParams().withName(page.getPageName()).withId(String.valueOf(Math.abs(page
                .hashCode())))
        );
    }
}
