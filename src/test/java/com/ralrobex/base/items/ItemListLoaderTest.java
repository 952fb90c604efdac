package com.ralrobex.base.items;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.booster.res_common.R;
import com.lorvono.dynamic.bean.DynamicItem;
import com.lorvono.dynamic.layout.CardSpanSizeLookup;
import com.mobile.common.app.AppContextHolder;
import com.ralrobex.base.style.model.CardConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemListLoaderTest {

    @Before
    public void setUp() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppContextHolder.setContext(null);
    }

    @Test
    public void shippedConfigBuildsTheCardGridOnSixSpans() {
        CardConfig config = ItemListLoader.instance.loadConfig();
        List<DynamicItem> items = ItemListLoader.instance.buildItems(config.getItems());

        String[] viewTypes = new String[items.size()];
        String[] types = new String[items.size()];
        Integer[] spans = new Integer[items.size()];
        GridLayoutManager.SpanSizeLookup lookup = new CardSpanSizeLookup(items);
        for (int i = 0; i < items.size(); i++) {
            viewTypes[i] = items.get(i).getViewType();
            types[i] = items.get(i).getType();
            spans[i] = lookup.getSpanSize(i);
        }
        assertEquals(Arrays.asList("title", "card_3", "card_1", "card_1", "card_2", "card_2", "card_2", "card_2_1"),
                Arrays.asList(viewTypes));
        assertEquals(Arrays.asList("", "clean", "boost", "cpu", "save", "wifi", "virus", "privacy"),
                Arrays.asList(types));
        // two columns take 3 of the 6 spans, three columns 2, a full row 6
        assertEquals(Arrays.asList(6, 6, 3, 3, 2, 2, 2, 6), Arrays.asList(spans));
        // rows past the list take a full row
        assertEquals(6, lookup.getSpanSize(items.size()));
    }

    @Test
    public void cardItemsTakeTheDefaultMarginsColoursAndCoolBackground() {
        List<DynamicItem> items = ItemListLoader.instance.buildItems(ItemListLoader.instance.loadConfig().getItems());
        DynamicItem card = items.get(2);

        // no margins in the config: 15dp outside, 3.5dp between cards
        assertEquals(SizeUtils.dp2px(15f), card.getCardOuterMargin());
        assertEquals(SizeUtils.dp2px(3.5f), card.getCardInnerMargin());
        // no title colour in the config: the default text colour
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.color_333333), card.getLightTextColor());
        assertEquals(R.drawable.home_item_cool_card_bg, card.getDarkBackgroundRes());
        // no bold flag in the config: the title keeps its typeface
        assertEquals(null, card.getTitleBold());
    }

    @Test
    public void noItemsWithoutAnAppContext() {
        AppContextHolder.setContext(null);
        CardConfig config = ItemListLoader.instance.loadConfig();

        assertEquals(0, ItemListLoader.instance.buildItems(config.getItems()).size());
    }
}
