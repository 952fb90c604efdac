/*
 * Variant of the consent view that inflates the second default layout with the same nine ids. In
 * applyTexts it fills the agree_to label and the "and" label from string resources. The
 * constructor is protected and the class is not final, so instances are created from this package
 * or through a subclass.
 */
package com.ralrobex.base.splash.dialogpower;

import android.content.Context;
import android.widget.TextView;

import com.booster.res_common.R;

public class DefaultSplashDialogPowerView2 extends BaseSplashPowerDialogView {
    @Override
    public int getLayoutId() {
        return R.layout.default_splash_dialog_power_view_2;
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

    /**
     * Both labels may be null, either because the layout lacks them or because inflation was
     * skipped, so each is checked before its text is set. Callers must invoke this themselves,
     * since the base constructor does not.
     */
    @Override
    public void applyTexts() {
        super.applyTexts();
        TextView agree_to = getAgree_to();
        if (agree_to != null) {
            Context context = getContext();
            agree_to.setText(context.getResources().getString(R.string.text_agreement_privacy_message_1));
        }
        TextView and = getAnd();
        if (and != null) {
            Context context2 = getContext();
            and.setText(context2.getResources().getString(R.string.text_agreement_privacy_message_2));
        }
    }

    protected DefaultSplashDialogPowerView2(Context context) {
        super(context);
    }
}
