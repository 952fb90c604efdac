/*
 * Immutable data holder for a result header's title, info text and background value.
 */
package com.dalvevan.cleaner.ui.widgets.resultcard

import android.text.Spannable

data class ResultHeaderBean(val title: Spannable, val info: String, val headBg: Int)
