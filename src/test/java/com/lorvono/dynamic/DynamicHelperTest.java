package com.lorvono.dynamic;

import static org.junit.Assert.assertEquals;

import com.lorvono.dynamic.bean.DynamicItem;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class DynamicHelperTest {

    private static DynamicItem item(String viewType, String type) {
        DynamicItem item = new DynamicItem(viewType);
        item.setType(type);
        return item;
    }

    @Test
    public void indexOfTypeSkipsAnimationRowsOfTheSameFeature() {
        List<DynamicItem> items = Arrays.asList(
                item("content_lottie_2", "clean"), item("card_1", "boost"), item("card_3", "clean"));

        assertEquals(2, DynamicHelper.INSTANCE.indexOfType(items, "clean"));
        assertEquals(1, DynamicHelper.INSTANCE.indexOfType(items, "boost"));
        assertEquals(-1, DynamicHelper.INSTANCE.indexOfType(items, "cpu"));
        assertEquals(-1, DynamicHelper.INSTANCE.indexOfType(null, "clean"));
    }
}
