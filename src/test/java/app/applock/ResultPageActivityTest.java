package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevan.cleaner.R;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.prefs.PrefsFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The page every feature ends on: header, cards and the way back. */
@RunWith(RobolectricTestRunner.class)
public class ResultPageActivityTest {



    /** The extras BoostProgressActivity (and CleanActivity) put on the result page's intent. */
    private static Intent resultIntent(boolean hasAccess) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        args.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        args.putInt(StringDecoder.decode(""), 1);
        args.putBoolean(StringDecoder.decode(""), false);
        args.putBoolean(StringDecoder.decode(""), hasAccess);
        return new Intent(RuntimeEnvironment.getApplication(), ResultPageActivity.class).putExtras(args);
    }

    private static ResultPageActivity open(boolean hasAccess) {
        ResultPageActivity activity = Robolectric.buildActivity(ResultPageActivity.class, resultIntent(hasAccess))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    private static List<String> startedActivities() {
        List<String> names = new ArrayList<>();
        Intent next;
        while ((next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void finishedFeatureShowsItsHeaderAnAdSlotAndACardThatLeadsOn() {
        ResultPageActivity activity = open(true);

        LinearLayout content = activity.findViewById(R.id.result_page_content);
        assertEquals(3, content.getChildCount());
        assertEquals(text(R.string.extend_stand_by_time),
                ((TextView) content.getChildAt(0).findViewById(R.id.tv_title_1)).getText().toString());
        TextView info = content.getChildAt(0).findViewById(R.id.tv_info_1);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(text(R.string.battery_optimization_complete), info.getText().toString());
        assertTrue(content.getChildAt(0).findViewById(R.id.dhv).isShown());
        assertEquals(text(R.string.battery_saver_subtitle),
                ((TextView) content.getChildAt(2).findViewById(R.id.func_title)).getText().toString());
        startedActivities();

        content.getChildAt(2).findViewById(R.id.func_btn).performClick();

        assertEquals(BoostProgressActivity.class.getName(), startedActivities().get(0));
    }

    @Test
    public void featureUsedMinutesAgoShowsTheRestHeaderWithoutInfo() {
        ResultPageActivity activity = open(false);

        View header = ((LinearLayout) activity.findViewById(R.id.result_page_content)).getChildAt(0);
        assertEquals(text(R.string.battery_saver_rest),
                ((TextView) header.findViewById(R.id.tv_title_1)).getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.tv_info_1).getVisibility());
    }

    @Test
    public void vipUserGetsTheAdOnlyStyleWithoutCards() {
        PrefsFlags.INSTANCE.setEnabled(true);

        ResultPageActivity activity = open(true);

        LinearLayout content = activity.findViewById(R.id.result_page_content);
        assertEquals(2, content.getChildCount());
        assertNull(content.findViewById(R.id.func_btn));
    }

    @Test
    public void backArrowAndBackKeyReturnHome() {
        ResultPageActivity activity = open(true);
        startedActivities();

        activity.findViewById(R.id.iv_left_icon).performClick();
        assertEquals(MainActivity.class.getName(), startedActivities().get(0));

        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), startedActivities().get(0));
        assertTrue(activity.isFinishing());
    }
}
