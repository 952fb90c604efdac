/*
 * Maps a feature-type string to its localized title, subtitle and button text through
 * ResourceText, using one shared instance. Each of the three lookups switches on the string's hash
 * code against the same seven constants and returns an empty string for null or unmatched input.
 * They differ in how an unset shared application context is handled: getTitle looks up first and
 * then returns null, getSubtitle returns null without any lookup, and getButtonText does not check
 * the context.
 */
package com.ralrobex.base.text;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.lorvono.dynamic.R;
import com.lorvono.dynamic.resource.ResourceText;
import com.mobile.common.app.AppContextHolder;

import java.util.HashSet;

public final class FeatureText {
    /**
     * The only instance; the private constructor below keeps any other from being made.
     */
    public static final FeatureText INSTANCE = new FeatureText();

    private FeatureText() {
    }

    public final String getTitle(String funcType) {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        String title = "";
        if (funcType != null) {
            // Cases compare hash codes only, and the same seven constants key all three methods,
            // so a new feature type needs a matching case in each method to get text from it.
            switch (funcType.hashCode()) {
                case -314498168:
                    title = ResourceText.INSTANCE.getString(R.string.privacy_clean);
                    break;
                case 98728:
                    title = ResourceText.INSTANCE.getString(R.string.cpu_cooler);
                    break;
                case 3522941:
                    title = ResourceText.INSTANCE.getString(R.string.battery_saver);
                    break;
                case 3649301:
                    title = ResourceText.INSTANCE.getString(R.string.wifi_security2);
                    break;
                case 93922211:
                    title = ResourceText.INSTANCE.getString(R.string.phone_booster);
                    break;
                case 94746185:
                    title = ResourceText.INSTANCE.getString(R.string.junk_clean);
                    break;
                case 112216829:
                    title = ResourceText.INSTANCE.getString(R.string.virus_scan);
                    break;
            }
        }
        // Checked after the lookup, so the resource read still happens before null is returned
        // when no context is set.
        if (AppContextHolder.Companion.getContext() == null) {
            return null;
        }
        return title;
    }

    public final String getSubtitle(String funcType) {
        String subtitle;
        String fallback = "";
        // Checked first, so without a context the switch is skipped; for example, any funcType,
        // even one matching a case, yields null.
        if (AppContextHolder.Companion.getContext() == null) {
            subtitle = null;
        } else if (funcType != null) {
            switch (funcType.hashCode()) {
                case -314498168:
                    subtitle = ResourceText.INSTANCE.getString(R.string.privacy_clean_subtitle);
                    break;
                case 98728:
                    subtitle = ResourceText.INSTANCE.getString(R.string.cpu_cooler_subtitle);
                    break;
                case 3522941:
                    subtitle = ResourceText.INSTANCE.getString(R.string.battery_saver_subtitle);
                    break;
                case 3649301:
                    subtitle = ResourceText.INSTANCE.getString(R.string.wifi_security_subtitle);
                    break;
                case 93922211:
                    subtitle = ResourceText.INSTANCE.getString(R.string.phone_booster_subtitle);
                    break;
                case 94746185:
                    // this feature has no subtitle
                    funcType.equals(StringDecoder.decode(""));
                    subtitle = fallback;
                    break;
                case 112216829:
                    subtitle = ResourceText.INSTANCE.getString(R.string.virus_scan_subtitle);
                    break;
                // Any hash outside the seven cases falls to the empty fallback rather than null.
                default:
                    subtitle = fallback;
                    break;
            }
        } else {
            subtitle = fallback;
        }
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        return subtitle;
    }

    /**
     * Has no context check of its own, so it reads resources and returns their text whenever
     * funcType matches a case.
     */
    public final String getButtonText(String funcType) {
        String buttonText;
        HashSet hashSet = new HashSet(10);
        hashSet.add(StringDecoder.decode(""));
        hashSet.add(StringDecoder.decode(""));
        String fallback = "";
        if (hashSet.isEmpty()) {
            buttonText = null;
        } else {
            hashSet.add(StringDecoder.decode(""));
            // For example, a null funcType skips the switch entirely and returns the empty
            // fallback.
            if (funcType != null) {
                switch (funcType.hashCode()) {
                    case -314498168:
                        buttonText = ResourceText.INSTANCE.getString(R.string.privacy_clean_btn);
                        break;
                    case 98728:
                        buttonText = ResourceText.INSTANCE.getString(R.string.cpu_cooler_btn);
                        break;
                    case 3522941:
                        buttonText = ResourceText.INSTANCE.getString(R.string.battery_saver_btn);
                        break;
                    case 3649301:
                        buttonText = ResourceText.INSTANCE.getString(R.string.wifi_security_btn);
                        break;
                    case 93922211:
                        buttonText = ResourceText.INSTANCE.getString(R.string.phone_booster_btn);
                        break;
                    case 94746185:
                        // this feature has no button text
                        funcType.equals(StringDecoder.decode(""));
                        buttonText = fallback;
                        break;
                    case 112216829:
                        buttonText = ResourceText.INSTANCE.getString(R.string.virus_scan_btn);
                        break;
                    default:
                        buttonText = fallback;
                        break;
                }
            } else {
                buttonText = fallback;
            }
        }
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        return buttonText;
    }
}
