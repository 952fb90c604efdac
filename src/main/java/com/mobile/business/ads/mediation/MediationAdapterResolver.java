/*
 * Turns a Google Mobile Ads response into a short mediation adapter key. For native, interstitial
 * and app-open ads, it reads the adapter class name from ResponseInfo and lower-cases it with
 * Locale.ROOT. That name then goes to one private matcher, where the first substring pattern that
 * matches picks the key and anything unmatched or null becomes an empty string. A single shared
 * instance is exposed through the static field, and the private constructor prevents creating
 * others.
 */
package com.mobile.business.ads.mediation;

import kotlin.text.StringsKt;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class MediationAdapterResolver {
   
   /**
    * Eagerly created singleton; it holds no state, so it can be shared.
    */
   public static final MediationAdapterResolver instance = new MediationAdapterResolver();
   
   
   private MediationAdapterResolver() {
   }
   
   
   public final String getMediationAdapterName(NativeAd ad) {
      // A null ResponseInfo leaves the raw name null, which the matcher maps to an empty string.
      ResponseInfo info = ad.getResponseInfo();
      String rawClassName = null;
      if (info != null) {
         rawClassName = info.getMediationAdapterClassName();
         if (rawClassName != null) {
            Locale localeRoot = Locale.ROOT;
            // Locale.ROOT keeps lower-casing independent of the device language, for example
            // avoiding the Turkish dotless i, so substring matches stay stable.
            rawClassName = rawClassName.toLowerCase(localeRoot);
         }
      }
      return normalizeAdapterName(rawClassName);
   }
   
   public final String getMediationAdapterName(InterstitialAd ad) {
      // This overload assumes getResponseInfo returns non-null, because it reads the class name
      // directly.
      ResponseInfo info = ad.getResponseInfo();
      String rawClassName = info.getMediationAdapterClassName();
      if (rawClassName != null) {
         Locale localeRoot = Locale.ROOT;
         rawClassName = rawClassName.toLowerCase(localeRoot);
      }
      return normalizeAdapterName(rawClassName);
   }
   
   public final String getMediationAdapterName(AppOpenAd ad) {
      // Same precondition as the interstitial overload: ResponseInfo must be non-null here.
      ResponseInfo info = ad.getResponseInfo();
      String rawClassName = info.getMediationAdapterClassName();
      if (rawClassName != null) {
         Locale localeRoot = Locale.ROOT;
         rawClassName = rawClassName.toLowerCase(localeRoot);
      }
      return normalizeAdapterName(rawClassName);
   }

   // Maps the lower-cased adapter class name to a short key; empty when nothing matches.
   private final String normalizeAdapterName(String rawClassName) {
      Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
      String clean;
      if (rawClassName != null) {
         String lower = rawClassName;
         // The match is case-sensitive because ignoreCase is false; callers lower-case the input
         // first. Branch order matters: a name containing two patterns gets the key of the earlier
         // branch.
         if (StringsKt.contains(lower, StringDecoder.decode(""), false)) {
            clean = StringDecoder.decode("");
         } else if (StringsKt.contains(lower, StringDecoder.decode(""), false)) {
            clean = StringDecoder.decode("");
         } else if (StringsKt.contains(lower, StringDecoder.decode(""), false)) {
            clean = StringDecoder.decode("");
         } else if (StringsKt.contains(lower, StringDecoder.decode(""), false)) {
            clean = StringDecoder.decode("");
         } else if (StringsKt.contains(lower, StringDecoder.decode(""), false)) {
            clean = StringDecoder.decode("");
         } else if (StringsKt.contains(lower, StringDecoder.decode(""), false)) {
            clean = StringDecoder.decode("");
         } else if (StringsKt.contains(lower, StringDecoder.decode(""), false)) {
            clean = StringDecoder.decode("");
         } else if (StringsKt.contains(lower, StringDecoder.decode(""), false)) {
            clean = StringDecoder.decode("");
         } else if (StringsKt.contains(lower, StringDecoder.decode(""), false)) {
            clean = StringDecoder.decode("");
         } else {
            // An adapter name that matches no pattern yields an empty string rather than null.
            clean = "";
         }
      } else {
         clean = "";
      }

      Set<String> exclusions = new HashSet<>(5);
      exclusions.add(StringDecoder.decode(""));
      exclusions.add(StringDecoder.decode(""));

      if (exclusions.isEmpty()) {
         return null;
      }
      exclusions.add(StringDecoder.decode(""));
      // The result is the key chosen above, or an empty string when the raw name was null or
      // unmatched.
      return clean;
   }
}
