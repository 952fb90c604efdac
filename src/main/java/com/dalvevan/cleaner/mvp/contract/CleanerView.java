package com.dalvevan.cleaner.mvp.contract;

public interface CleanerView extends BaseView{

}
