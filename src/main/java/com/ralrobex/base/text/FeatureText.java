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
                    str2 = ResourceText.INSTANCE.getString(R.string.privacy_clean);
                    break;
                case 98728:
                    str2 = ResourceText.INSTANCE.getString(R.string.cpu_cooler);
                    break;
                case 3522941:
                    str2 = ResourceText.INSTANCE.getString(R.string.battery_saver);
                    break;
                case 3649301:
                    str2 = ResourceText.INSTANCE.getString(R.string.wifi_security2);
                    break;
                case 93922211:
                    str2 = ResourceText.INSTANCE.getString(R.string.phone_booster);
                    break;
                case 94746185:
                    str2 = ResourceText.INSTANCE.getString(R.string.junk_clean);
                    break;
                case 112216829:
                    str2 = ResourceText.INSTANCE.getString(R.string.virus_scan);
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
                    str2 = ResourceText.INSTANCE.getString(R.string.privacy_clean_subtitle);
                    break;
                case 98728:
                    str2 = ResourceText.INSTANCE.getString(R.string.cpu_cooler_subtitle);
                    break;
                case 3522941:
                    str2 = ResourceText.INSTANCE.getString(R.string.battery_saver_subtitle);
                    break;
                case 3649301:
                    str2 = ResourceText.INSTANCE.getString(R.string.wifi_security_subtitle);
                    break;
                case 93922211:
                    str2 = ResourceText.INSTANCE.getString(R.string.phone_booster_subtitle);
                    break;
                case 94746185:
                    // this feature has no subtitle
                    str.equals(StringDecoder.decode(""));
                    str2 = str3;
                    break;
                case 112216829:
                    str2 = ResourceText.INSTANCE.getString(R.string.virus_scan_subtitle);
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
                        str2 = ResourceText.INSTANCE.getString(R.string.privacy_clean_btn);
                        break;
                    case 98728:
                        str2 = ResourceText.INSTANCE.getString(R.string.cpu_cooler_btn);
                        break;
                    case 3522941:
                        str2 = ResourceText.INSTANCE.getString(R.string.battery_saver_btn);
                        break;
                    case 3649301:
                        str2 = ResourceText.INSTANCE.getString(R.string.wifi_security_btn);
                        break;
                    case 93922211:
                        str2 = ResourceText.INSTANCE.getString(R.string.phone_booster_btn);
                        break;
                    case 94746185:
                        // this feature has no button text
                        str.equals(StringDecoder.decode(""));
                        str2 = str3;
                        break;
                    case 112216829:
                        str2 = ResourceText.INSTANCE.getString(R.string.virus_scan_btn);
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
