package com.lorvono.dynamic;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lorvono.dynamic.bean.DynamicItem;

import java.util.Iterator;
import java.util.List;

public final class DynamicHelper {
  public static final DynamicHelper INSTANCE = new DynamicHelper();

  private DynamicHelper() {
  }

  /**
   * Returns the index of the first item whose type equals the given one, skipping items for which
   * the view type starts with "content_lottie". Returns -1 for a null or empty
   * list, or when nothing matches.
   */
  public final int indexOfType(List<DynamicItem> items, String type) {
    if (items == null || items.isEmpty()) {
      return -1;
    }
    Iterator<DynamicItem> iterator = items.iterator();
    int index = 0;
    while (iterator.hasNext()) {
      DynamicItem item = iterator.next();
      if (Intrinsics.areEqual(item.getType(), type) && !StringsKt.startsWith(item.getViewType(), "content_lottie", false)) {
        return index;
      }
      ++index;
    }
    return -1;
  }

  /**
   * Unknown or null input maps to an empty string. Note that "privacy" maps to CLIPBOARD.
   */
  public final String mapFuncType(String funcType) {
    if (Intrinsics.areEqual(funcType, "boost")) {
      return "BOOST";
    }
    if (Intrinsics.areEqual(funcType, "virus")) {
      return "VIRUS";
    }
    if (Intrinsics.areEqual(funcType, "cpu")) {
      return "CPU_COOLER";
    }
    if (Intrinsics.areEqual(funcType, "save")) {
      return "SAVE_ELECTRICITY";
    }
    if (Intrinsics.areEqual(funcType, "wifi")) {
      return "WIFI";
    }
    if (Intrinsics.areEqual(funcType, "privacy")) {
      return "CLIPBOARD";
    }
    if (Intrinsics.areEqual(funcType, "clean")) {
      return "CLEAN";
    }
    return "";
  }
}
