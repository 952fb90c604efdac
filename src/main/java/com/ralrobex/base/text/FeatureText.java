package com.ralrobex.base.text;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.lorvono.dynamic.R;
import com.lorvono.dynamic.resource.ResourceText;
import com.mobile.common.app.AppContextHolder;

import java.util.HashSet;

public final class FeatureText {
    public static final FeatureText INSTANCE = new FeatureText();

    private FeatureText() {
    }

    public final String getTitle(String str) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        String str2 = "";
        if (str != null) {
            switch (str.hashCode()) {
                case -314498168:
                    if (str.equals(StringDecoder.decode(""))) {
                        str2 = ResourceText.INSTANCE.getString(R.string.privacy_clean);
                        break;
                    }
                    break;
                case 98728:
                    if (str.equals(StringDecoder.decode(""))) {
                        str2 = ResourceText.INSTANCE.getString(R.string.cpu_cooler);
                        break;
                    }
                    break;
                case 3522941:
                    if (str.equals(StringDecoder.decode(""))) {
                        str2 = ResourceText.INSTANCE.getString(R.string.battery_saver);
                        break;
                    }
                    break;
                case 3649301:
                    if (str.equals(StringDecoder.decode(""))) {
                        str2 = ResourceText.INSTANCE.getString(R.string.wifi_security2);
                        break;
                    }
                    break;
                case 93922211:
                    if (str.equals(StringDecoder.decode(""))) {
                        str2 = ResourceText.INSTANCE.getString(R.string.phone_booster);
                        break;
                    }
                    break;
                case 94746185:
                    if (str.equals(StringDecoder.decode(""))) {
                        str2 = ResourceText.INSTANCE.getString(R.string.junk_clean);
                        break;
                    }
                    break;
                case 112216829:
                    if (str.equals(StringDecoder.decode(""))) {
                        str2 = ResourceText.INSTANCE.getString(R.string.virus_scan);
                        break;
                    }
                    break;
            }
        }
        if (AppContextHolder.Companion.getContext() == null) {
            return null;
        }
        return str2;
    }

    public final String getSubtitle(String str) {
        String str2;
        String str3 = "";
        if (AppContextHolder.Companion.getContext() == null) {
            str2 = null;
        } else if (str != null) {
            switch (str.hashCode()) {
                case -314498168:
                    if (str.equals(StringDecoder.decode(""))) {
                        str2 = ResourceText.INSTANCE.getString(R.string.privacy_clean_subtitle);
                        break;
                    }
                    str2 = str3;
                    break;
                case 98728:
                    if (str.equals(StringDecoder.decode(""))) {
                        str2 = ResourceText.INSTANCE.getString(R.string.cpu_cooler_subtitle);
                        break;
                    }
                    str2 = str3;
                    break;
                case 3522941:
                    if (str.equals(StringDecoder.decode(""))) {
                        str2 = ResourceText.INSTANCE.getString(R.string.battery_saver_subtitle);
                        break;
                    }
                    str2 = str3;
                    break;
                case 3649301:
                    if (str.equals(StringDecoder.decode(""))) {
                        str2 = ResourceText.INSTANCE.getString(R.string.wifi_security_subtitle);
                        break;
                    }
                    str2 = str3;
                    break;
                case 93922211:
                    if (str.equals(StringDecoder.decode(""))) {
                        str2 = ResourceText.INSTANCE.getString(R.string.phone_booster_subtitle);
                        break;
                    }
                    str2 = str3;
                    break;
                case 94746185:
                    // this feature has no subtitle
                    str.equals(StringDecoder.decode(""));
                    str2 = str3;
                    break;
                case 112216829:
                    if (str.equals(StringDecoder.decode(""))) {
                        str2 = ResourceText.INSTANCE.getString(R.string.virus_scan_subtitle);
                        break;
                    }
                    str2 = str3;
                    break;
                default:
                    str2 = str3;
                    break;
            }
        } else {
            str2 = str3;
        }
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        return str2;
    }

    public final String getButtonText(String str) {
        String str2;
        HashSet hashSet = new HashSet(10);
        hashSet.add(StringDecoder.decode(""));
        hashSet.add(StringDecoder.decode(""));
        String str3 = "";
        if (hashSet.isEmpty()) {
            str2 = null;
        } else {
            hashSet.add(StringDecoder.decode(""));
            if (str != null) {
                switch (str.hashCode()) {
                    case -314498168:
                        if (str.equals(StringDecoder.decode(""))) {
                            str2 = ResourceText.INSTANCE.getString(R.string.privacy_clean_btn);
                            break;
                        }
                        str2 = str3;
                        break;
                    case 98728:
                        if (str.equals(StringDecoder.decode(""))) {
                            str2 = ResourceText.INSTANCE.getString(R.string.cpu_cooler_btn);
                            break;
                        }
                        str2 = str3;
                        break;
                    case 3522941:
                        if (str.equals(StringDecoder.decode(""))) {
                            str2 = ResourceText.INSTANCE.getString(R.string.battery_saver_btn);
                            break;
                        }
                        str2 = str3;
                        break;
                    case 3649301:
                        if (str.equals(StringDecoder.decode(""))) {
                            str2 = ResourceText.INSTANCE.getString(R.string.wifi_security_btn);
                            break;
                        }
                        str2 = str3;
                        break;
                    case 93922211:
                        if (str.equals(StringDecoder.decode(""))) {
                            str2 = ResourceText.INSTANCE.getString(R.string.phone_booster_btn);
                            break;
                        }
                        str2 = str3;
                        break;
                    case 94746185:
                        // this feature has no button text
                        str.equals(StringDecoder.decode(""));
                        str2 = str3;
                        break;
                    case 112216829:
                        if (str.equals(StringDecoder.decode(""))) {
                            str2 = ResourceText.INSTANCE.getString(R.string.virus_scan_btn);
                            break;
                        }
                        str2 = str3;
                        break;
                    default:
                        str2 = str3;
                        break;
                }
            } else {
                str2 = str3;
            }
        }
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        return str2;
    }
}
