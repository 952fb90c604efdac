package com.mobile.common.manager;

/**
 * 公共页面回调（与 support.ActivityHelper 的钩子一样，目前不做处理）
 */
public final class CommonManager {

    public static final CommonManager INSTANCE = new CommonManager();

    private CommonManager() {
    }

    /**
     * 页面视图已就绪
     */
    public void onViewsReady() {
    }
}
