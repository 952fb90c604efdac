package com.dalvevan.cleaner.mvp.presenter;

import com.dalvevan.cleaner.mvp.contract.ResultView;

public final class ResultPresenter extends BasePresenter<ResultView> {

}
