package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;

import com.dalvevan.cleaner.cache.CleanTimeStore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyCleanActivityTest {


    @Test
    public void theCleanEmptiesTheClipboardEndsOnTheResultPageAndStoresItsTime() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ClipboardManager clipboard = host.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("note", "my secret 1234"));
        PrivacyCleanActivity.Companion.start(host, 1, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PrivacyCleanActivity activity =
                Robolectric.buildActivity(PrivacyCleanActivity.class, intent).setup().get();
        FlowWait.showWindow(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // three seconds of the cleaning animation, then the finishing one
        for (int i = 0; i < 300 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ResultPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, CleanTimeStore.getInstance().getSeventhTime() > 0);
        assertFalse(clipboard.hasPrimaryClip());
    }
}
