package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.ui.widgets.dialog.PowerDialog;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.util.ProductId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The launcher screen: the consent, then the edition's first feature. */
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
        assertTrue(shows(ShadowToast.getLatestToast().getView(),
                RuntimeEnvironment.getApplication().getString(R.string.privacy_dialog_toast)));
        assertTrue(startedActivities().isEmpty());
        assertTrue(PrefStore.INSTANCE.getBoolean(StringDecoder.decode(""), true));
        assertFalse(controller.get().isFinishing());
    }

    private static void acceptConsent() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) dialog.findViewById(R.id.tv_dialogper_checkbox)).isChecked());

        dialog.findViewById(R.id.btn_dialogper_next).performClick();
        settle();

        assertFalse(dialog.isShowing());
    }

    /** The first run goes on to the edition's first feature: a boost for the standard edition. */
    @Test
    public void acceptedConsentGoesOnToTheStandardEditionsFirstFeature() {
        acceptConsent();

        List<String> started = startedActivities();
        assertEquals(BoostProgressActivity.class.getName(), started.get(started.size() - 1));
    }

    @Test
    public void acceptedConsentGoesOnToTheVirusScanInTheLiteEdition() throws Exception {
        setProductId(107);
        try {
            acceptConsent();
        } finally {
            setProductId(-1);
        }

        List<String> started = startedActivities();
        assertEquals(VirusScanActivity.class.getName(), started.get(started.size() - 1));
    }

    /** ProductId keeps the manifest's PRODUCT_ID once read; a lite build ships 107 there. */
    private static void setProductId(int id) throws Exception {
        Field field = ProductId.class.getDeclaredField("sProductId");
        field.setAccessible(true);
        field.setInt(null, id);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
