/*
 * Binds BaseSplashPowerDialogView to the default consent layout and its nine view ids, and keeps
 * the base applyTexts, which does nothing. It has only a Context constructor, so it is created in
 * code and not inflated from XML.
 */
package com.ralrobex.base.splash.dialogpower;

import android.content.Context;

import com.booster.res_common.R;

public final class DefaultSplashDialogPowerView extends BaseSplashPowerDialogView {
    public DefaultSplashDialogPowerView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.default_splash_dialog_power_view;
    }

    @Override
    public int getTvDialogperAgreementId() {
        return R.id.tv_dialogper_agreement;
    }

    @Override
    public int getTvDialogperPolicyId() {
        return R.id.tv_dialogper_policy;
    }

    @Override
    public int getBtnDialogperBackId() {
        return R.id.btn_dialogper_back;
    }

    @Override
    public int getBtnDialogperNextId() {
        return R.id.btn_dialogper_next;
    }

    /**
     * The checkbox field is filled from tv_dialogper_checkbox, so that view must be a CheckBox in
     * this layout.
     */
    @Override
    public int getBtnDialogperCheckboxId() {
        return R.id.tv_dialogper_checkbox;
    }

    @Override
    public int getPrivacyDialogTitleId() {
        return R.id.privacy_dialog_title;
    }

    @Override
    public int getPrivacyDialogSologonId() {
        return R.id.privacy_dialog_sologon;
    }

    @Override
    public int getAgreeToId() {
        return R.id.agree_to;
    }

    @Override
    public int getAndId() {
        return R.id.and;
    }
}
