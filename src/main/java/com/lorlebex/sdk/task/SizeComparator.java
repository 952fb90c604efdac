/*
 * Orders scan results by ascending size and returns only -1, 0 or 1, taken from the sign of the
 * size difference; sizes 100 and 40 give 60 and therefore 1.
 */
package com.lorlebex.sdk.task;

import com.lorlebex.sdk.info.AppScanResult;

import java.util.Comparator;

class SizeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        AppScanResult info1 = (AppScanResult) o1;
        AppScanResult info2 = (AppScanResult) o2;
        long result = (info1.getSizeInBytes() - info2.getSizeInBytes());
        if (result == 0) {
            return 0;
        } else if (result > 0) {
            return 1;
        } else {
            return -1;
        }
    }

}
