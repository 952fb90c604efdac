/*
 * Holds session, idle and sync durations as millisecond constants converted from minutes; for
 * example, 120 minutes becomes 7,200,000 ms.
 */
package com.mobile.business.config;

import java.util.concurrent.TimeUnit;

/**
 * Timeout and interval durations in milliseconds.
 */
public interface TimeoutConfig {
    long SESSION_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(120);
    long IDLE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(60);
    long SYNC_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(60);
}
