package com.dalvevan.cleaner.mvp.presenter;

import com.dalvevan.cleaner.mvp.contract.CleanerView;

public final class CleanerPresenter extends BasePresenter<CleanerView> {

}
