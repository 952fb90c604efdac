package com.dalvevan.cleaner.mvp.contract;

import com.dalvevan.cleaner.BoostApplication;

public interface BaseView {

    /**
     * 获取application
     * @return BoostApplication
     */
    BoostApplication getApp();
}
