package com.ralrobex.base.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.booster.res_common.R;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.util.DimensionUtils;
import com.ralrobex.base.HomeViewFactory;
import com.ralrobex.home.HomeLayoutProvider;
import com.ralrobex.home.headerview.CleanerMainHeaderView;
import com.ralrobex.home.itemview.AssembleMainItemView;
import com.ralrobex.home.titleview.CleanerMainTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeViewFactoryTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.setContext(activity.getApplicationContext());
    }

    @After
    public void tearDown() {
        AppContextHolder.setContext(null);
    }

    @Test
    public void controllerPutsTitleHeaderAndItemViewsIntoTheHomeContainers() {
        // the containers of the home page, as HomeFragment passes them
        NestedScrollView scroll = new NestedScrollView(activity);
        ConstraintLayout root = new ConstraintLayout(activity);
        scroll.addView(root);
        RelativeLayout header = new RelativeLayout(activity);
        root.addView(header, new ConstraintLayout.LayoutParams(-1, -2));
        ConstraintLayout itemContainer = new ConstraintLayout(activity);
        ConstraintLayout.LayoutParams itemParams = new ConstraintLayout.LayoutParams(-1, -2);
        itemParams.bottomMargin = 5;
        root.addView(itemContainer, itemParams);
        activity.setContentView(scroll);

        HomeViewController controller = new HomeViewFactory().createController(activity, scroll, root, header, itemContainer);

        assertTrue(controller instanceof HomeLayoutProvider);
        // header: the header view's content fills the 360dp header, 60dp from the top
        assertTrue(controller.getHeaderView() instanceof CleanerMainHeaderView);
        assertEquals(DimensionUtils.dpToPx(360), header.getLayoutParams().height);
        assertEquals(DimensionUtils.dpToPx(60), ((ViewGroup.MarginLayoutParams) header.getLayoutParams()).topMargin);
        assertEquals(1, header.getChildCount());
        assertNotNull(header.getChildAt(0).findViewById(R.id.tv_clean));
        assertSame(controller.getHeaderView().tvClean, header.getChildAt(0).findViewById(R.id.tv_clean));
        // title: the whole title view joins the root, with its setting icon
        assertTrue(controller.getTitleView() instanceof CleanerMainTitleView);
        assertSame(root, controller.getTitleView().getParent());
        assertNotNull(controller.getTitleView().settingView);
        // items: the list of the item view fills the item container, bottom on the parent's
        assertTrue(controller.getItemView() instanceof AssembleMainItemView);
        assertEquals(1, itemContainer.getChildCount());
        LinearLayout list = itemContainer.getChildAt(0).findViewById(R.id.ll_list_fun);
        assertTrue(list.getChildCount() > 0);
        assertEquals(0, ((ConstraintLayout.LayoutParams) itemContainer.getLayoutParams()).bottomMargin);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID,
                ((ConstraintLayout.LayoutParams) itemContainer.getLayoutParams()).bottomToBottom);
        assertTrue(scroll.isFillViewport());
    }
}
