package com.lorlebex.sdk;

/**
 * Base of the package scanners: the checks the scan and the result store share.
 */
public class BaseScanner {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * A record whose md5 is filtered out gets no values bound in the result store.
     */
    public static boolean isFiltered(String md5) {
        return isEmpty(md5);
    }
}
