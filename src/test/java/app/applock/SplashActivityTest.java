package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.ui.widgets.dialog.PowerDialog;
import com.dalvevan.main.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The launcher screen: consent on the first run, then the next screen; push starts route on. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static List<String> startedActivities() {
        List<String> names = new ArrayList<>();
        Intent next;
        while ((next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                names.add(next.getComponent().getClassName());
            }
        }
        return names;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
    }

    @Test
    public void firstRunShowsTheConsentAndAnUncheckedBoxKeepsTheUserThereWithAToast() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PowerDialog);
        assertTrue(dialog.isShowing());
        CheckBox box = dialog.findViewById(R.id.tv_dialogper_checkbox);
        box.setChecked(false);
        startedActivities();

        dialog.findViewById(R.id.btn_dialogper_next).performClick();
        settle();

        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.privacy_dialog_toast),
                ShadowToast.getTextOfLatestToast());
        assertTrue(startedActivities().isEmpty());
        assertTrue(PrefStore.INSTANCE.getBoolean(StringDecoder.decode(""), true));
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void acceptedConsentIsStoredAndTheAppGoesOnToTheHomeScreen() {
        // the user grants the permission the consent step asks for
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode(""));
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) dialog.findViewById(R.id.tv_dialogper_checkbox)).isChecked());

        dialog.findViewById(R.id.btn_dialogper_next).performClick();
        settle();

        assertFalse(dialog.isShowing());
        assertFalse(PrefStore.INSTANCE.getBoolean(StringDecoder.decode(""), true));
        assertTrue(startedActivities().contains(MainActivity.class.getName()));
    }

    @Test
    public void laterRunShowsNoConsentAndGoesStraightOn() {
        PrefStore.INSTANCE.putBoolean(StringDecoder.decode(""), false);

        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof PowerDialog && dialog.isShowing());
        assertTrue(startedActivities().contains(MainActivity.class.getName()));
    }

    @Test
    public void pushStartRoutesOnWithItsExtrasAndCloses() {
        PrefStore.INSTANCE.putBoolean(StringDecoder.decode(""), false);
        // the extras ShortcutActivity puts on its SplashActivity intent
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putInt(StringDecoder.decode(""), 4);
        bundle.putByte(StringDecoder.decode(""), (byte) 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtras(bundle);

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        settle();

        List<String> started = startedActivities();
        assertFalse(started.contains(MainActivity.class.getName()));
        assertEquals(VirusScanActivity.class.getName(), started.get(started.size() - 1));
        assertTrue(controller.get().isFinishing());
        assertNotNull(controller.get());
    }
}
