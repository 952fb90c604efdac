package com.lorlebex.sdk.info;

/**
 * The server region a scan is sent to.
 */
public enum Region {
    INTL,
    CHN,
    BAIDU
}
