/*
 * Abstract base item view in which every overridden accessor (the layout, the fourteen normal and
 * urgent backgrounds, and the seven feature ids) returns 0. A subclass overrides only the values
 * it actually uses. Its no-argument constructor hands MainItemView a null context, null attributes
 * and zero style values. MainItemView's constructor then calls getLayoutId and the seven id
 * getters, so the 0 results reach inflation and findViewById unless a subclass overrides them.
 */
package com.ralrobex.base.home.cardview;

import com.ralrobex.base.home.itemview.MainItemView;

/**
 * 卡片视图基类，所有资源ID和背景都返回 0。
 */
public abstract class MainCardView extends MainItemView {

    /**
     * Takes no arguments, so a subclass has no way to pass its own context, attributes or styles
     * up to MainItemView.
     */
    protected MainCardView() {
        super(null, null, 0, 0);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getNormalPhoneBoosterBg() {
        return 0;
    }

    @Override
    public int getUrgentPhoneBoosterBg() {
        return 0;
    }

    @Override
    public int getNormalSaveBatteryBg() {
        return 0;
    }

    @Override
    public int getUrgentSaveBatteryBg() {
        return 0;
    }

    @Override
    public int getNormalVirusScanBg() {
        return 0;
    }

    @Override
    public int getUrgentVirusScanBg() {
        return 0;
    }

    @Override
    public int getNormalCpuCoolerBg() {
        return 0;
    }

    @Override
    public int getUrgentCpuCoolerBg() {
        return 0;
    }

    @Override
    public int getNormalJunkCleanBg() {
        return 0;
    }

    @Override
    public int getUrgentJunkCleanBg() {
        return 0;
    }

    @Override
    public int getNormalWifiSecurityBg() {
        return 0;
    }

    @Override
    public int getUrgentWifiSecurityBg() {
        return 0;
    }

    @Override
    public int getNormalClipboardPrivacyBg() {
        return 0;
    }

    @Override
    public int getUrgentClipboardPrivacyBg() {
        return 0;
    }

    @Override
    public int getPhoneBoosterId() {
        return 0;
    }

    @Override
    public int getSaveBatteryId() {
        return 0;
    }

    @Override
    public int getVirusScanId() {
        return 0;
    }

    @Override
    public int getCpuCoolerId() {
        return 0;
    }

    @Override
    public int getJunkCleanId() {
        return 0;
    }

    @Override
    public int getWifiSecurityId() {
        return 0;
    }

    @Override
    public int getClipboardPrivacyId() {
        return 0;
    }
}
