/*
 * Adapts the cache PrefStore singleton to the PrefsStore interface by forwarding each int and long
 * get and put unchanged, so values written through either object are seen by the other.
 */
package com.dalvevan.cleaner.ads2;

import com.mobile.business.prefs.PrefsStore;

public final class PrefStore implements PrefsStore {
   @Override
   public void putInt(String key, int value) {
      com.dalvevan.cleaner.cache.PrefStore.INSTANCE.putInt(key, value);
   }

   @Override
   public int getInt(String key, int defaultValue) {
      return com.dalvevan.cleaner.cache.PrefStore.INSTANCE.getInt(key, defaultValue);
   }

   @Override
   public void putLong(String key, long value) {
      com.dalvevan.cleaner.cache.PrefStore.INSTANCE.putLong(key, value);
   }

   @Override
   public long getLong(String key, long defaultValue) {
      return com.dalvevan.cleaner.cache.PrefStore.INSTANCE.getLong(key, defaultValue);
   }
}
