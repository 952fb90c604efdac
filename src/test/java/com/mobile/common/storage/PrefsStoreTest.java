package com.mobile.common.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dalvevan.cleaner.cache.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrefStore.INSTANCE.init(context);
    }

    @Test
    public void valuesWrittenThroughPrefStoreAreReadBackThroughTheLowLevelStore() {
        PrefStore.INSTANCE.putBoolean("consent", false);
        PrefStore.INSTANCE.putLong("first_open", 1234L);
        PrefStore.INSTANCE.putValue("migrated_count", 7);
        PrefStore.INSTANCE.putValue("migrated_text", "abc");

        assertFalse(PrefsStore.INSTANCE.get("consent", true));
        assertEquals(1234L, PrefsStore.INSTANCE.get("first_open", 0L));
        assertEquals(7, PrefsStore.INSTANCE.get("migrated_count", 0));
        assertEquals("abc", PrefsStore.INSTANCE.get("migrated_text", ""));
        // the same SharedPreferences file that a fresh lookup sees
        assertEquals(1234L, context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE).getLong("first_open", 0L));
    }

    @Test
    public void aStoredStringReadAsANumberGivesTheDefaultAndPrefStoreConvertsIt() {
        PrefsStore.INSTANCE.putString("count", "12");
        PrefsStore.INSTANCE.putString("word", "abc");

        assertEquals(5, PrefsStore.INSTANCE.get("word", 5));
        assertEquals(9L, PrefsStore.INSTANCE.get("word", 9L));
        assertFalse(PrefsStore.INSTANCE.get("word", false));

        // a number migrated as text is parsed and written back as an int
        assertEquals(12, PrefStore.INSTANCE.getInt("count", 0));
        assertEquals(12, PrefsStore.INSTANCE.get("count", 0));
        // text that is no number falls back to the default, which is stored
        assertEquals(3L, PrefStore.INSTANCE.getLong("word", 3L));
        assertEquals(3L, PrefsStore.INSTANCE.get("word", 0L));
    }
}
