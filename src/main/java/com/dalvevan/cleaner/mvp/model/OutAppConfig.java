package com.dalvevan.cleaner.mvp.model;

import java.io.Serializable;

/**
 * 配置项（WifiActiveBean 的字段类型）
 */
public class OutAppConfig implements Serializable {
}
