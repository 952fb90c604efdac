package com.lorvono.dynamic.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.lorvono.dynamic.R;
import com.lorvono.dynamic.bean.DynamicItem;
import com.lorvono.dynamic.layout.CardSpanSizeLookup;
import com.lorvono.dynamic.layout.SpaceItemDecoration;
import com.lorvono.dynamic.listener.ClickListener;
import com.mobile.common.app.AppContextHolder;
import com.ralrobex.base.items.ItemListLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemAdapterTest {

    private final List<Object[]> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppContextHolder.setContext(null);
    }

    @Test
    public void gridShowsTheConfigCardsAndACardTapReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<DynamicItem> items = ItemListLoader.instance.buildItems(ItemListLoader.instance.loadConfig().getItems());
        // as the home page sets its grid up
        RecyclerView recyclerView = new RecyclerView(activity);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 6);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(null, items));
        layoutManager.setSpanSizeLookup(new CardSpanSizeLookup(items));
        ItemAdapter adapter = new ItemAdapter(activity);
        adapter.setOnClickListener(new ClickListener() {
            @Override
            public void onItemClick(View view, DynamicItem item, int position) {
                clicks.add(new Object[]{view, item, position});
            }
        });
        adapter.setData(items);
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView, new FrameLayout.LayoutParams(1080, 2400));
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 2400);
        ShadowLooper.idleMainLooper();

        assertEquals(items.size(), recyclerView.getChildCount());
        // the first card (card_3, after the title row) keeps its button hidden until it is highlighted
        TextView button = recyclerView.getChildAt(1).findViewById(R.id.tv_item_card_btn);
        assertEquals(View.INVISIBLE, button.getVisibility());
        // the first row sits below the default 35dp top offset plus 10dp
        assertEquals(SizeUtils.dp2px(35f) + SizeUtils.dp2px(10f), recyclerView.getChildAt(0).getTop());
        // two two-column cards share one row: 15dp at the outer edges, 3.5dp between them
        View left = recyclerView.getChildAt(2);
        View right = recyclerView.getChildAt(3);
        assertEquals(left.getTop(), right.getTop());
        assertEquals(SizeUtils.dp2px(15f), left.getLeft());
        assertEquals(540 - SizeUtils.dp2px(3.5f), left.getRight());
        assertEquals(540 + SizeUtils.dp2px(3.5f), right.getLeft());
        assertEquals(1080 - SizeUtils.dp2px(15f), right.getRight());

        View second = recyclerView.getChildAt(2);
        second.performClick();

        assertEquals(1, clicks.size());
        assertSame(second, clicks.get(0)[0]);
        assertSame(items.get(2), clicks.get(0)[1]);
        assertEquals(2, clicks.get(0)[2]);
    }

    @Test
    public void unknownViewTypeIsRejectedAndOutOfRangeItemsAreNull() {
        ItemAdapter adapter = new ItemAdapter(RuntimeEnvironment.getApplication());
        adapter.setData(Collections.singletonList(new DynamicItem("none")));

        assertNull(adapter.getItem(1));
        assertNull(adapter.getItem(-1));
        int viewType = adapter.getItemViewType(0);
        try {
            adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), viewType);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void aMixCardColourStaysOnItsOwnCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicItem coloured = new DynamicItem("mix_card_1");
        coloured.setMixCardBgColor(Color.RED);
        coloured.setChildren(new ArrayList<>());
        ItemAdapter adapter = new ItemAdapter(activity);
        adapter.setData(Arrays.asList(coloured, new DynamicItem("mix_card_1")));
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(first, 0);

        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));

        assertEquals(Color.RED, ((GradientDrawable) first.itemView.getBackground()).getColor().getDefaultColor());
        assertNotEquals(Color.RED, ((GradientDrawable) second.itemView.getBackground()).getColor().getDefaultColor());
    }
}
