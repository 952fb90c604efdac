package app.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvevan.cleaner.R;
import com.mobile.common.util.ProductId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

/** The home screen: the card grid, the premium edition's tabs, back to the background. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {



    @After
    public void forgetEdition() throws Exception {
        setProductId(-1);
    }

    /** ProductId keeps the manifest's PRODUCT_ID once read; the premium build ships 101 there. */
    private static void setProductId(int id) throws Exception {
        Field field = ProductId.class.getDeclaredField("sProductId");
        field.setAccessible(true);
        field.setInt(null, id);
    }

    private static ActivityController<MainActivity> open() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return controller;
    }

    @Test
    public void homeShowsTheCardGridFromTheShippedConfigOnSixSpans() {
        MainActivity activity = open().get();

        RecyclerView grid = activity.findViewById(R.id.rv_main);
        assertTrue(grid.isShown());
        assertEquals(8, grid.getAdapter().getItemCount());
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(6, layout.getSpanCount());
        assertEquals(6, layout.getSpanSizeLookup().getSpanSize(0));
        assertTrue(grid.getChildCount() > 0);
        // the standard edition has one page and no tab bar
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.vp_content)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_tab).getVisibility());
    }

    @Test
    public void cardsShowTheirTitlesAndIconsAndOpenTheirFeaturesAndTheGearOpensSettings() {
        MainActivity activity = open().get();
        // a tap in the clock's first two seconds counts as a repeated one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView grid = activity.findViewById(R.id.rv_main);
        // the config's rows after its title: clean, boost, cpu, save, wifi, virus, privacy
        Class<?>[] features = {BoostProgressActivity.class, BoostProgressActivity.class, BoostProgressActivity.class,
                BoostProgressActivity.class, WifiScanningActivity.class, VirusScanActivity.class, PrivacyCleanActivity.class};
        for (int i = 0; i < features.length; i++) {
            View card = cardAt(grid, i + 1);
            assertNotEquals("", ((TextView) card.findViewById(R.id.tv_item_card_title)).getText().toString());
            assertNotNull(((ImageView) card.findViewById(R.id.iv_item_card_icon)).getDrawable());
            card.findViewById(R.id.layout_item_card_parent).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(features[i].getName(), nextStarted().getComponent().getClassName());
        }

        cardAt(grid, 0).findViewById(R.id.iv_item_title_setting).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static View cardAt(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void premiumEditionHasToolkitAndMeTabs() throws Exception {
        setProductId(101);
        MainActivity activity = open().get();

        ViewPager2 pager = activity.findViewById(R.id.vp_content);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tab).getVisibility());

        activity.findViewById(R.id.ll_tookit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.mLayoutSettings).isShown());

        activity.findViewById(R.id.mLayoutSettings).performClick();
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backWithNoGuideDueMovesTheAppToTheBackground() {
        MainActivity activity = open().get();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
