package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;


import com.dalvevan.cleaner.R;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The four feature cards (junk, boost, battery, CPU) open BoostProgressActivity with their type under the
 * hidden key; the type values are hidden too, so each card's intent carries the same (empty) type and
 * the screen takes one path for all four: the progress timer, then the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostProgressActivityTest {
    private Application app;
    private ActivityController<BoostProgressActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
    }

    /** The intent ResultPageActivity.navigateToPage builds for a feature card: source 18, then the type. */
    private Intent cardIntent() {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(""), 18);
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        return new Intent(app, BoostProgressActivity.class).putExtras(bundle);
    }

    @Test
    public void cardRunsTheProgressToTheResultPage() {
        controller = Robolectric.buildActivity(BoostProgressActivity.class, cardIntent()).setup();
        BoostProgressActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerAnim).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lottieView).getVisibility());

        Intent result = FlowWait.nextStarted(activity, ResultPageActivity.class, 15_000);
        assertNotNull("the progress never opened the result page", result);
        // The five result extras share the hidden key; the page reads the last one, "not cleaned in the
        // last 10 minutes", which holds for a type with no stored clean time.
        assertTrue(result.getBooleanExtra(StringDecoder.decode(""), false));
    }

    @Test
    public void dataFolderGuideResultTakesThePermissionAndOpensTheCleanList() {
        controller = Robolectric.buildActivity(BoostProgressActivity.class, cardIntent()).setup();
        BoostProgressActivity activity = controller.get();
        Intent granted = new Intent().setData(Uri.parse(StringDecoder.decode("")))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // the system folder picker's answer to PermissionGuideDialog's request 2001
        activity.onActivityResult(2001, Activity.RESULT_OK, granted);

        List<UriPermission> held = app.getContentResolver().getPersistedUriPermissions();
        assertEquals(1, held.size());
        assertTrue(held.get(0).isReadPermission());
        Intent clean = FlowWait.nextStarted(activity, CleanActivity.class, 1_000);
        assertNotNull("request 2001 did not open CleanActivity", clean);
        // last of the extras under the hidden key: the source the screen was opened with (default 1)
        assertEquals(1, clean.getIntExtra(StringDecoder.decode(""), -1));
    }
}
