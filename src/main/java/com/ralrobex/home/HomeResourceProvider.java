/*
 * Supplies drawable ids for home screen items. The title icon, setting icon and dark background
 * are fixed, while light icons and light backgrounds are chosen by tag. A return value of 0 means
 * no drawable and is what every dark-icon lookup gives.
 */
package com.ralrobex.home;

import com.booster.res_common.R;
import com.ralrobex.base.stats.StatusProvider;

public final class HomeResourceProvider extends StatusProvider {

    @Override
    public int getDarkIconFor(String item) {
        return 0;
    }

    @Override
    public int getTitleIcon() {
        return R.drawable.ic_settings;
    }

    @Override
    public int getSettingIcon() {
        return R.drawable.ic_main_easy_cleaner;
    }

    @Override
    public int getDarkBackgroundFor(String tag) {
        return R.drawable.home_item_cool_card_bg;
    }

    @Override
    public int getLightIconFor(String tag) {
        // Tags are matched by String.hashCode() alone, so a null tag, an unmatched tag or any tag
        // whose hash collides with a listed case falls to 0 or to that case's drawable.
        if (tag != null) {
            switch (tag.hashCode()) {
                case 93922211:
                    return R.drawable.ic_main_phone_booster;
                case 3522941:
                    return R.drawable.ic_main_battery_saver;
                case 98728:
                    return R.drawable.ic_main_cpu_cooler;
                case -314498168:
                    return R.drawable.ic_main_clipboard_privacy;
                case 3649301:
                    return R.drawable.ic_main_wifi_security;
                case 112216829:
                    return R.drawable.ic_main_virus_scan;

                case 94746185:
                    return R.drawable.ic_main_junk_clean;
            }
        }
        return 0;
    }

    @Override
    public int getLightBackgroundFor(String tag) {
        // Only four of the hashes used for light icons have a light background; the other three
        // tags, like unknown ones, return 0.
        if (tag != null) {
            switch (tag.hashCode()) {
                case 93922211:
                    return R.drawable.home_item_card_boost_bg;
                case 3522941:
                    return R.drawable.home_item_card_save_bg;
                case 98728:
                    return R.drawable.home_item_card_cpu_bg;
                case 94746185:
                    return R.drawable.home_item_card_clean_bg;
            }
        }
        return 0;
    }
}
