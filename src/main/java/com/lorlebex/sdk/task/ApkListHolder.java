/*
 * Holds a mutable list of scan results alongside whatever BaseOptions carries; the getter returns
 * the stored list itself, not a copy.
 */
package com.lorlebex.sdk.task;

import com.lorlebex.sdk.info.AppScanResult;
import com.lorlebex.sdk.info.BaseOptions;

import java.util.List;

public class ApkListHolder extends BaseOptions {

    List<AppScanResult> items;

    public List<AppScanResult> getItems() {
        return items;
    }

    public void setItems(List<AppScanResult> items) {
        this.items = items;
    }
}
