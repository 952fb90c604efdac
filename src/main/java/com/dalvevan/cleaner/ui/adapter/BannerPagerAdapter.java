/*
 * Abstract pager adapter base, generic in its item type, that keeps the banner view passed to
 * setBanner in a private field.
 */
package com.dalvevan.cleaner.ui.adapter;

import androidx.viewpager.widget.PagerAdapter;

import com.dalvevan.cleaner.ui.widgets.BannerView;

abstract public class BannerPagerAdapter<T> extends PagerAdapter {

    private BannerView banner;

    public void setBanner(BannerView banner) {
        this.banner = banner;
    }
}
