/*
 * Empty marker interface in the base activity package with no methods.
 */
package com.dalvevan.cleaner.ui.activitys.base;

public interface BaseCallback {
}
