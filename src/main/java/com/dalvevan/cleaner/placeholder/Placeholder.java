package com.dalvevan.cleaner.placeholder;

/**
 * 文件名称: Placeholder.java
 */
public interface Placeholder {
    // Empty interface
}
