package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.cache.PrefStore;
import com.dalvevan.cleaner.ui.activitys.EggsActivity;
import com.dalvevan.cleaner.ui.widgets.applock.GestureViewGroup;
import com.dalvevan.cleaner.utils.LocaleHelper;
import com.dalvevan.main.StringDecoder;

import java.io.File;
import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings-reached screens: language, about (and the debug screen), web page, app lock. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // utilcode keeps the Application of an earlier test otherwise (the app's AAR manifest would init it)
        com.blankj.utilcode.util.Utils.init(app);
    }


    @Test
    public void settingsRowsCarryTitlesAndOpenTheWebPageAboutWithItsDebugScreenAndLanguage() {
        // as MainFragment starts it
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        assertEquals(app.getString(R.string.set_up), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getString(R.string.register_name), rowTitle(activity, R.id.item_userAgree));
        assertEquals(app.getString(R.string.privacy_name), rowTitle(activity, R.id.item_privacyAgree));
        assertEquals(app.getString(R.string.about_us), rowTitle(activity, R.id.item_aboutUs));

        // the click throttle takes a tap in the clock's first two seconds for a repeated one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.findViewById(R.id.item_userAgree).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the code sets the language row up and then hides it
        assertEquals(View.GONE, activity.findViewById(R.id.item_language).getVisibility());
        activity.findViewById(R.id.item_language).performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.item_aboutUs).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());

        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        TextView title = aboutUs.findViewById(R.id.tv_title);
        // the first tap starts the count, eight more within a second each open the debug screen
        for (int i = 0; i < 8; i++) {
            title.performClick();
        }
        assertEquals(null, shadowOf(aboutUs).getNextStartedActivity());
        title.performClick();
        Intent next = shadowOf(aboutUs).getNextStartedActivity();
        assertEquals(EggsActivity.class.getName(), next.getComponent().getClassName());
    }

    private static String rowTitle(SettingsActivity activity, int rowId) {
        return ((TextView) activity.findViewById(rowId).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void choosingALanguageSetsTheLocaleAndRestartsAtTheSplash() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRvList);
        assertEquals(11, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the first entry's language is hidden, so the locale becomes the one named by it
        String expected = new Locale(StringDecoder.decode("")).getLanguage();
        assertEquals(expected, LocaleHelper.getCurrentLocale(app).getLanguage());
        assertEquals(expected, LocaleHelper.getSavedLanguage());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theDebugScreenShowsTheVersionDialog() throws Exception {
        EggsActivity activity = Robolectric.buildActivity(EggsActivity.class).setup().get();
        activity.findViewById(R.id.eggs_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        int versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertTrue(message.getText().toString().contains(String.valueOf(versionCode)));
    }

    @Test
    public void aWebPageLinkGoesToTheApkUpdaterWhichReleasesTheServiceWhenThePageCloses() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString(WebActivity.TITLE_KEY, "terms");
        bundle.putString(WebActivity.URL_KEY, "http://127.0.0.1:9/terms");
        // with the hidden link marker (empty), every url counts as an APK link
        org.robolectric.android.controller.ActivityController<WebActivity> controller = Robolectric.buildActivity(
                WebActivity.class, new Intent(app, WebActivity.class).putExtras(bundle)).setup();

        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        File cached = new File(app.getCacheDir(), "pages");
        cached.mkdirs();
        new File(cached, "page").createNewFile();
        controller.destroy();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        // closing the page empties the app's cache folder
        assertFalse(cached.exists());
    }

    @Test
    public void appLockSetsAPatternOnlyWhenConfirmed() {
        AppLockActivity activity = Robolectric.buildActivity(AppLockActivity.class).setup().visible().get();
        GestureViewGroup group = activity.findViewById(R.id.gestureLockViewGroup);

        draw(group, 1, 2, 3);            // too short: stays at the first step
        draw(group, 1, 2, 3, 6);         // first drawing
        draw(group, 1, 2, 3, 5);         // wrong confirmation: back to the first step, nothing stored
        assertFalse(WifiPrefs.INSTANCE.getFlag(app));

        draw(group, 1, 5, 9, 8);
        draw(group, 1, 5, 9, 8);         // confirmed
        assertTrue(WifiPrefs.INSTANCE.getFlag(app));
        assertEquals(1, AppLockActivity.getStage(activity));
    }

    @Test
    public void gestureMatchesOnlyTheAnswerAndReportsTooManyWrongTries() {
        AppLockActivity activity = Robolectric.buildActivity(AppLockActivity.class).setup().visible().get();
        GestureViewGroup group = activity.findViewById(R.id.gestureLockViewGroup);
        final boolean[] matched = new boolean[1];
        final int[] exceeded = new int[1];
        group.setGestureLockSet(false);
        group.setAnswer(new int[] {1, 2, 3, 6});
        group.setOnGestureLockViewListener(new GestureViewGroup.OnGestureViewListener() {
            @Override
            public void onBlockSelected(int blockId) {
            }

            @Override
            public void onGestureEvent(boolean isMatched) {
                matched[0] = isMatched;
            }

            @Override
            public void onUnmatchedExceedBoundary() {
                exceeded[0]++;
            }
        });

        draw(group, 1, 2, 3, 6);
        assertTrue(matched[0]);
        draw(group, 6, 3, 2, 1);         // same cells, other order
        assertFalse(matched[0]);
        for (int i = 0; i < 4; i++) {
            draw(group, 7, 8, 9, 6);
        }
        assertEquals(1, exceeded[0]);
    }

    /** Drags a finger over the cells with the given ids (1 to 9, row by row). */
    private static void draw(GestureViewGroup group, int... ids) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < ids.length; i++) {
            View cell = group.getChildAt(ids[i] - 1);
            float x = (cell.getLeft() + cell.getRight()) / 2f;
            float y = (cell.getTop() + cell.getBottom()) / 2f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            group.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        View last = group.getChildAt(ids[ids.length - 1] - 1);
        group.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                (last.getLeft() + last.getRight()) / 2f, (last.getTop() + last.getBottom()) / 2f, 0));
        assertNotNull(group);
    }
}
