package com.mobile.business.ads2;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.callback.AdCallback;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.ResultHandler;

public abstract class BaseAdManager {

    /**
     * show an ad for advert position of activity code
     *
     * @param context  context
     * @param activityCode Advertising position constant value
     */
    public void show(Context context, String activityCode) {
        com.mobile.business.support.Logger.debug(StringDecoder.decode("") + activityCode);

        if (TextUtils.isEmpty(activityCode)) {
            return;
        }

        AdCallback loader = getAdLoader(activityCode);

        loader.preload(context);
    }

    /**
     * request an ad for advert position of activity code
     *
     * @param context  context
     * @param activityCode Advertising position constant value
     */
    public ProductStatus requestAd(Context context, String activityCode, ResultHandler resultHandler) {
        ProductStatus adInfo = null;
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        com.mobile.business.support.Logger.debug(StringDecoder.decode("") + activityCode);

        if (TextUtils.isEmpty(activityCode)) {
            if (resultHandler != null) {
                resultHandler.onError(10000, StringDecoder.decode(""));
            }
        } else {
            adInfo = getAdLoader(activityCode).createAd(context, resultHandler);
        }

        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));

        return adInfo;
    }

    /** 一些特定广告管理器的 loader 获取方法 */
    protected abstract AdCallback getAdLoader(String activityCode);
}
