/*
 * Builds a consent dialog view by inflating a subclass-chosen layout into this ConstraintLayout
 * and caching nine of its children, found by ids the subclass supplies. Each constructor chains to
 * the four-argument one, which runs inflateAndBind and then the empty onLayoutReady. The cached
 * views are reachable through getter and setter pairs. applyTexts is a hook that subclasses can
 * override to fill in text, and the constructors never call it.
 */
package com.ralrobex.base.splash.dialogpower;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.HashSet;

public abstract class BaseSplashPowerDialogView extends ConstraintLayout {
    private TextView agree_to;
    private TextView and;
    private CheckBox btn_dialogper_checkbox;
    private TextView btn_dialogper_next;
    private TextView btn_dialogper_back;
    private TextView privacy_dialog_title;
    private TextView privacy_dialog_sologon;
    private TextView tv_dialogper_policy;
    private TextView tv_dialogper_agreement;

    public BaseSplashPowerDialogView(Context context) {
        this(context, null);
    }

    public BaseSplashPowerDialogView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public BaseSplashPowerDialogView(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, -1);
    }

    /**
     * Subclass overrides of the id getters run here, before the subclass's own fields are
     * initialised, so they must return constants.
     */
    public BaseSplashPowerDialogView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i);
        inflateAndBind(context);
        onLayoutReady();
    }

    public final TextView getPrivacy_dialog_title() {
        return this.privacy_dialog_title;
    }

    /**
     * This and the other setters only replace the cached reference. They do not add the new view
     * to the layout or remove the old one.
     */
    public final void setPrivacy_dialog_title(TextView textView) {
        this.privacy_dialog_title = textView;
    }

    public final TextView getPrivacy_dialog_sologon() {
        return this.privacy_dialog_sologon;
    }

    public final void setPrivacy_dialog_sologon(TextView textView) {
        this.privacy_dialog_sologon = textView;
    }

    public final TextView getAgree_to() {
        return this.agree_to;
    }

    public final void setAgree_to(TextView textView) {
        this.agree_to = textView;
    }

    public final TextView getAnd() {
        return this.and;
    }

    public final void setAnd(TextView textView) {
        this.and = textView;
    }

    public final TextView getTv_dialogper_agreement() {
        return this.tv_dialogper_agreement;
    }

    public final void setTv_dialogper_agreement(TextView textView) {
        this.tv_dialogper_agreement = textView;
    }

    public final TextView getTv_dialogper_policy() {
        return this.tv_dialogper_policy;
    }

    public final void setTv_dialogper_policy(TextView textView) {
        this.tv_dialogper_policy = textView;
    }

    public final TextView getBtn_dialogper_back() {
        return this.btn_dialogper_back;
    }

    public final void setBtn_dialogper_back(TextView textView) {
        this.btn_dialogper_back = textView;
    }

    public final TextView getBtn_dialogper_next() {
        return this.btn_dialogper_next;
    }

    public final void setBtn_dialogper_next(TextView textView) {
        this.btn_dialogper_next = textView;
    }

    public final CheckBox getBtn_dialogper_checkbox() {
        return this.btn_dialogper_checkbox;
    }

    public final void setBtn_dialogper_checkbox(CheckBox checkBox) {
        this.btn_dialogper_checkbox = checkBox;
    }

    /**
     * Inflation and lookup happen only when the shared application context is absent or reports a
     * package name. Otherwise every cached field stays null, so callers of the getters must handle
     * null.
     */
    private final void inflateAndBind(Context context) {
        Context context2 = AppContextHolder.Companion.getContext();
        if (context2 == null || context2.getPackageName() != null) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
            // Each assignment casts the found view to the field's type. An id that names a view of
            // another type throws ClassCastException, and an id absent from the layout leaves the
            // field null.
            this.tv_dialogper_agreement = findViewById(getTvDialogperAgreementId());
            this.tv_dialogper_policy = findViewById(getTvDialogperPolicyId());
            this.btn_dialogper_back = findViewById(getBtnDialogperBackId());
            this.btn_dialogper_next = findViewById(getBtnDialogperNextId());
            // This id must name a CheckBox, while the other eight may name any TextView.
            this.btn_dialogper_checkbox = findViewById(getBtnDialogperCheckboxId());
            this.privacy_dialog_title = findViewById(getPrivacyDialogTitleId());
            this.privacy_dialog_sologon = findViewById(getPrivacyDialogSologonId());
            this.agree_to = findViewById(getAgreeToId());
            this.and = findViewById(getAndId());
        }
        HashSet hashSet = new HashSet();
        hashSet.add(StringDecoder.decode(""));
        hashSet.add(StringDecoder.decode(""));
        hashSet.add(StringDecoder.decode(""));
        if (!hashSet.isEmpty()) {
            hashSet.add(StringDecoder.decode(""));
        }
    }

    /**
     * Final and empty, so subclasses cannot hook this step; it runs after all views are bound.
     */
    protected final void onLayoutReady() {
    }

    /**
     * Does nothing by default. Overriding versions should check each view for null, since the
     * views may be missing.
     */
    public void applyTexts() {
    }

    /**
     * The layout resource is inflated with this view as its parent, and the nine id getters below
     * must name views inside it.
     */
    public abstract int getLayoutId();

    public abstract int getTvDialogperAgreementId();

    public abstract int getTvDialogperPolicyId();

    public abstract int getBtnDialogperBackId();

    public abstract int getBtnDialogperNextId();

    public abstract int getBtnDialogperCheckboxId();

    public abstract int getPrivacyDialogTitleId();

    public abstract int getPrivacyDialogSologonId();

    public abstract int getAgreeToId();

    public abstract int getAndId();
}
