/*
 * Base for the ad wrappers: it records the unit id and its own creation time, and maps the
 * ProductStatus getters onto them, with refresh marking the ad as used.
 */
package com.mobile.business.ad;

import com.mobile.business.status.ProductStatus;

public abstract class AdWrapperBase implements ProductStatus {
    private String adUnitId;

    private String placement;

    /**
     * Volatile so that a refresh on one thread is seen by isActive checks running on another.
     */
    private volatile boolean consumed = false;

    protected long loadTime;

    protected String adId;

    public AdWrapperBase(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.loadTime = System.currentTimeMillis();
    }

    public boolean isConsumed() {
        return consumed;
    }

    @Override
    public void refresh() {
        consumed = true;
    }

    @Override
    public String getProductCode() {
        return adUnitId;
    }

    @Override
    public long getExpiryTime() {
        return loadTime;
    }

    @Override
    public String getProductName() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
