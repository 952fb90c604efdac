package com.ralrobex.home;

import com.booster.res_common.R;
import com.ralrobex.base.stats.StatusProvider;

public final class HomeResourceProvider extends StatusProvider {

    @Override
    public int getTotalFor(String item) {
        return 0;
    }

    @Override
    public int getCount() {
        return R.drawable.ic_settings;
    }

    @Override
    public int getTotal() {
        return R.drawable.ic_main_easy_cleaner;
    }

    @Override
    public int getFlagFor(String tag) {
        return R.drawable.home_item_cool_card_bg;
    }

    @Override
    public int getCountFor(String tag) {
        if (tag != null) {
            switch (tag.hashCode()) {
                case 93922211:
                    if (tag.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        return R.drawable.ic_main_phone_booster;
                    }
                    break;
                case 3522941:
                    if (tag.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        return R.drawable.ic_main_battery_saver;
                    }
                    break;
                case 98728:
                    if (tag.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        return R.drawable.ic_main_cpu_cooler;
                    }
                    break;
                case -314498168:
                    if (tag.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        return R.drawable.ic_main_clipboard_privacy;
                    }
                    break;
                case 3649301:
                    if (tag.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        return R.drawable.ic_main_wifi_security;
                    }
                    break;
                case 112216829:
                    if (tag.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        return R.drawable.ic_main_virus_scan;
                    }
                    break;

                case 94746185:
                    if (tag.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        return R.drawable.ic_main_junk_clean;
                    }
                    break;
            }
        }
        return 0;
    }

    @Override
    public int getSizeFor(String tag) {
        if (tag != null) {
            switch (tag.hashCode()) {
                case 93922211:
                    if (tag.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        return R.drawable.home_item_card_boost_bg;
                    }
                    break;
                case 3522941:
                    if (tag.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        return R.drawable.home_item_card_save_bg;
                    }
                    break;
                case 98728:
                    if (tag.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        return R.drawable.home_item_card_cpu_bg;
                    }
                    break;
                case 94746185:
                    if (tag.equals(com.dalvevan.main.StringDecoder.decode(""))) {
                        return R.drawable.home_item_card_clean_bg;
                    }
                    break;
            }
        }
        return 0;
    }
}
