/*
 * Abstract ConstraintLayout for the home feature entries. It inflates a layout chosen by the
 * subclass into itself and binds seven public RelativeLayout fields, one per feature, using ids
 * the subclass supplies. Subclasses also report a normal and an urgent background drawable for
 * each feature, and may override the state setters, which do nothing here. Construction runs
 * inflation, then onInit, then the seven lookups, then onCreated. So onInit sees the inflated
 * children but not the feature fields, while onCreated sees all of them. The layout and id getters
 * and both hooks run inside this constructor, before subclass field initialisers.
 */
package com.ralrobex.base.home.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

/**
 * 首页功能条目视图的基类，子类提供布局、各功能的资源ID和背景。
 */
public abstract class MainItemView extends ConstraintLayout {

    /**
     * A feature field is null when its id is not found in the layout. A view with that id that is
     * not a RelativeLayout fails with ClassCastException on assignment.
     */
    public RelativeLayout phoneBooster;

    public RelativeLayout saveBattery;

    public RelativeLayout virusScan;

    public RelativeLayout cpuCooler;

    public RelativeLayout junkClean;

    public RelativeLayout wifiSecurity;

    public RelativeLayout clipboardPrivacy;

    /**
     * The only constructor. Subclass constructors with fewer arguments fill in defaults, as
     * MainCardListView does with null and -1.
     */
    public MainItemView(Context context,
                 @Nullable AttributeSet attrs,
                 int defStyleAttr,
                 int defStyleRes) {
        // defStyleRes is accepted but not passed on; only the three-argument ConstraintLayout
        // constructor is called.
        super(context, attrs, defStyleAttr);
        initViews(context);
        // onCreated runs last, after every feature field has been looked up, so it is the first
        // hook that can use them.
        onCreated();
    }

    private void initViews(Context context) {
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
        // Inflating with this view as the root attaches the layout's views as children, which
        // onInit and the lookups below then search.
        LayoutInflater.from(context).inflate(getLayoutId(), this);

        // onInit sits between inflation and the feature lookups. MainCardListView relies on this
        // order to bind and fill its own containers before the feature fields are assigned.
        onInit();

        // 手机测速
        phoneBooster = findViewById(getPhoneBoosterId());
        // 省电管家
        saveBattery = findViewById(getSaveBatteryId());
        // 病毒查杀
        virusScan = findViewById(getVirusScanId());
        // cpu冷却
        cpuCooler = findViewById(getCpuCoolerId());
        // 垃圾清理
        junkClean = findViewById(getJunkCleanId());
        // wifi安全
        wifiSecurity = findViewById(getWifiSecurityId());
        // 隐私保护
        clipboardPrivacy = findViewById(getClipboardPrivacyId());

        AppContextHolder.Companion.getContext();
    }

    /**
     * 根据实际需求选择性的重写（全局初始化时可以放在这里）
     */
    protected void onInit() {
        // reserved for subclasses
    }

    /**
     * 根据实际需求选择性的重写
     */
    protected void onCreated() {
        // reserved for subclasses
    }

    /**
     * 设置卡片的布局文件
     */
    public abstract @LayoutRes
    int getLayoutId();

    /**
     * 手机测速的正常时背景
     */
    public abstract @DrawableRes
    int getNormalPhoneBoosterBg();

    /**
     * 手机测速的紧急状态背景
     */
    public abstract @DrawableRes
    int getUrgentPhoneBoosterBg();

    /**
     * 省电管家的正常时背景
     */
    public abstract @DrawableRes
    int getNormalSaveBatteryBg();

    /**
     * 省电管家的紧急状态背景
     */
    public abstract @DrawableRes
    int getUrgentSaveBatteryBg();

    /**
     * 病毒查杀的正常时背景
     */
    public abstract @DrawableRes
    int getNormalVirusScanBg();

    /**
     * 病毒查杀的紧急状态背景
     */
    public abstract @DrawableRes
    int getUrgentVirusScanBg();

    /**
     * cpu冷却的正常时背景
     */
    public abstract @DrawableRes
    int getNormalCpuCoolerBg();

    /**
     * cpu冷却的紧急状态背景
     */
    public abstract @DrawableRes
    int getUrgentCpuCoolerBg();

    /**
     * 垃圾清理的正常时背景
     */
    public abstract @DrawableRes
    int getNormalJunkCleanBg();

    /**
     * 垃圾清理的紧急状态背景
     */
    public abstract @DrawableRes
    int getUrgentJunkCleanBg();

    /**
     * wifi安全的正常时背景
     */
    public abstract @DrawableRes
    int getNormalWifiSecurityBg();

    /**
     * wifi安全的紧急状态背景
     */
    public abstract @DrawableRes
    int getUrgentWifiSecurityBg();

    /**
     * 隐私保护的正常时背景
     */
    public abstract @DrawableRes
    int getNormalClipboardPrivacyBg();

    /**
     * 隐私保护的紧急状态背景
     */
    public abstract @DrawableRes
    int getUrgentClipboardPrivacyBg();

    /**
     * 手机测速的单个id
     */
    public abstract @IdRes
    int getPhoneBoosterId();

    /**
     * 省电管家的单个id
     */
    public abstract @IdRes
    int getSaveBatteryId();

    /**
     * 病毒查杀的单个id
     */
    public abstract @IdRes
    int getVirusScanId();

    /**
     * cpu冷却的单个id
     */
    public abstract @IdRes
    int getCpuCoolerId();

    /**
     * 垃圾清理的单个id
     */
    public abstract @IdRes
    int getJunkCleanId();

    /**
     * wifi安全的单个id
     */
    public abstract @IdRes
    int getWifiSecurityId();

    /**
     * 隐私保护的单个id
     */
    public abstract @IdRes
    int getClipboardPrivacyId();

    /**
     * 将手机测速卡片设置成正常状态背景
     */
    public void setNormalStatePhoneBooster() {
    }

    /**
     * 将省电卡片设置成正常状态背景
     */
    public void setNormalStateSaveBattery() {
    }

    /**
     * 将病毒查杀卡片设置成正常状态背景
     */
    public void setNormalStateVirusScan() {
    }

    /**
     * 将CPU卡片设置成正常状态背景
     */
    public void setNormalStateCpuCooler() {
    }

    /**
     * 将垃圾清理卡片设置成正常状态背景
     */
    public void setNormalStateJunkClean() {
    }

    /**
     * 将WiFi安全卡片设置成正常状态背景
     */
    public void setNormalStateWifiSecurity() {
    }

    /**
     * 将剪切板卡片设置成正常状态背景
     */
    public void setNormalStateClipboardPrivacy() {
    }

    /**
     * 设置手机测速卡片背景处于紧急状态
     */
    public void setStandOutStateForPhoneBooster() {
    }

    /**
     * 设置省电管家卡片背景处于紧急状态
     */
    public void setStandOutStateForSaveBattery() {
    }

    /**
     * 设置病毒查杀卡片背景处于紧急状态
     */
    public void setStandOutStateForVirusScan() {
    }

    /**
     * 设置CPU冷却卡片背景处于紧急状态
     */
    public void setStandOutStateForCpuCooler() {
    }

    /**
     * 设置垃圾清理卡片背景处于紧急状态
     */
    public void setStandOutStateForJunkClean() {
    }

    /**
     * 设置WiFi安全卡片背景处于紧急状态
     */
    public void setStandOutStateForWifiSecurity() {
    }

    /**
     * 设置剪切板卡片背景处于紧急状态
     */
    public void setStandOutStateForClipboardPrivacy() {
    }

    /**
     * 设置手机测速卡片取消紧急状态
     */
    public void setNoStandOutStateForPhoneBooster() {
    }

    /**
     * 设置省电管家测速卡片取消紧急状态
     */
    public void setNoStandOutStateForSaveBattery() {
    }

    /**
     * 设置病毒查杀卡片取消紧急状态
     */
    public void setNoStandOutStateForVirusScan() {
    }

    /**
     * 设置CPU冷却卡片取消紧急状态
     */
    public void setNoStandOutStateForCpuCooler() {
    }


    /**
     * 设置垃圾清理卡片取消紧急状态
     */
    public void setNoStandOutStateForJunkClean() {
    }

    /**
     * 设置WiFi安全卡片取消紧急状态
     */
    public void setNoStandOutStateForWifiSecurity() {
    }

    /**
     * 设置剪切板隐私保护卡片取消紧急状态
     */
    public void setNoStandOutStateForClipboardPrivacy() {
    }

    /**
     * Like every state setter in this class, this is empty by default. A subclass overrides it to
     * apply its own look to the matching feature view.
     */
    public void setRestStatePhoneBooster() {
    }

    public void setRestStateSaveBattery() {
    }

    public void setRestStateVirusScan() {
    }

    public void setRestStateCpuCooler() {
    }

    public void setRestStateJunkClean() {
    }

    public void setRestStateWifiSecurity() {
    }

    /**
     * Calling any state setter on this base class has no visible effect until a subclass overrides
     * it.
     */
    public void setRestStateClipboardPrivacy() {
    }
}
