package com.dalvevan.cleaner.mvp.presenter;

import com.dalvevan.cleaner.BoostApplication;
import com.dalvevan.cleaner.mvp.contract.BaseView;

public class BasePresenter<V extends BaseView> {

    /**
     * 包含UI界面处理的类
     */
    protected V view;
    protected rx.Subscription subscription;
    protected BoostApplication app;

    public void attachView(V view){
        this.view = view;
        this.app = view.getApp();

    }

    public void detachView(){
        view = null;
        // release the subscription if it is still active
        if (null != subscription){
            if (!subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }


}
