package com.dalvevan.cleaner.ads2;

import com.dalvevan.cleaner.Settings2;
import com.mobile.business.prefs.PrefsStore;

public final class PrefStore implements PrefsStore {
   @Override
   public void putInt(String key, int value) {
      Settings2.Companion.getInstance().putInt(key, value);
   }

   @Override
   public int getInt(String key, int defaultValue) {
      return Settings2.Companion.getInstance().getInt(key, defaultValue);
   }

   @Override
   public void putLong(String key, long value) {
      Settings2.Companion.getInstance().putLong(key, value);
   }

   @Override
   public long getLong(String key, long defaultValue) {
      return Settings2.Companion.getInstance().getLong(key, defaultValue);
   }
}
