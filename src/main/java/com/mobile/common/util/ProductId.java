/*
 * Reads the product ID from the app's manifest metadata and caches it in a static field; each isX
 * method compares that ID with one fixed value. The app context comes from AppContextHolder, and
 * without it every query sees 0.
 */
package com.mobile.common.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dalvevan.cleaner.utils.Logger;
import com.mobile.common.app.AppContextHolder;

/**
 * 产品id：
 * 100	标准版
 * 101	高级版本
 * 102	企业版本
 * 104	试用版本
 * 107	lite版本
 */
public final class ProductId {
   public static  final ProductId INSTANCE = new ProductId();
    private ProductId() {

    }

    private static final String TAG = "ProductIdUtils";

    private static final String PRODUCT_ID_KEY = "PRODUCT_ID";

    /**
     * -1 means the ID has not been read yet. It stays -1 if the lookup fails, so the read is
     * retried on later calls.
     */
    private static int sProductId = -1;

    /**
     * get the current product ID of the application based on the app context and metadata.
     * @return
     */
    public final int getProductId() {
        int productId;
        // With no app context the method returns 0 and caches nothing.
        if (AppContextHolder.Companion.getContext()==null) {
            Logger.logWarning("");
            productId = 0;
        } else {
            // Get product id first.
            if (sProductId == -1) {
                try {
                    Context context = AppContextHolder.Companion.getContext();
                    // Intrinsics.checkNotNull throws if the context is null.
                    Intrinsics.checkNotNull(context);
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
                    if (null != applicationInfo.metaData) {
                        // A missing PRODUCT_ID key falls back to 100. If the bundle itself is null
                        // or the package is not found, sProductId stays -1 and that value is
                        // returned.
                        sProductId = applicationInfo.metaData.getInt(PRODUCT_ID_KEY, 100);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            productId = sProductId;
        }
        Logger.logDebug("","");
        return productId;
    }



    /**
     * 判断当前产品是否是标准版。这里假设产品ID为100代表标准版。
     *
     * @return 如果是标准版，则返回true；否则返回false。
     */
    public final boolean isStandard() {
        return getProductId() == 100;
    }

    /**
     * 判断当前产品是否是高级版。这里假设产品ID为101代表高级版。
     *
     * @return 如果是高级版，则返回true；否则返回false。
     */
    public final boolean isPremium() {
        return getProductId() == 101;
    }
    /**
     * 判断当前产品是否是试用版。这里假设产品ID为104代表试用版。
     *
     * @return 如果是试用版，则返回true；否则返回false。
     */
    public final boolean isTrial() {
        return getProductId() == 104;
    }
    /**
     * 判断当前产品是否是企业版。这里假设产品ID为102代表企业版。
     *
     * @return 如果是企业版，则返回true；否则返回false。
     */
    public final boolean isEnterprise() {
        return getProductId() == 102;
    }
    /**
     * 判断当前产品是否是Lite版。这里假设产品ID为107代表Lite版。
     *
     * @return 如果是Lite版，则返回true；否则返回false。
     */
    public final boolean isLite() {
        return getProductId() == 107;
    }

}
