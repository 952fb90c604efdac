package com.dalvevan.cleaner.mvp.contract;

public interface ResultView extends BaseView {
}
