package com.dalvevan.cleaner.statusbar.api;

/**
 * Marker interface without members.
 */
public interface Marker {
}
