/*
 * Immutable record pairing a ComponentName with the elapsed-realtime moment the record was
 * created. Equality and hashing use only the component, so records made at different times for the
 * same component count as equal in sets and maps.
 */
package com.mobile.business.activitytracker;

import android.content.ComponentName;
import android.os.SystemClock;

import com.dalvevan.main.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * component record
 */
public final class ComponentRecord {

    /**
     * component name
     */
    private final ComponentName component;

    /**
     * timestamp
     */
    private final long startTime;

    /**
     * 构造函数
     *
     * @param paramComponentName component name
     */
    public ComponentRecord(ComponentName paramComponentName) {
        this.component = paramComponentName;
        // elapsedRealtime counts from boot, including deep sleep, so differences between start
        // times are not affected by changes to the wall clock.
        this.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * 获取组件名
     *
     * @return component name
     */
    public final ComponentName getComponent() {
        return this.component;
    }

    /**
     * 获取启动的时间戳
     *
     * @return timestamp
     */
    public final long getStartTime() {
        return this.startTime;
    }

    /**
     * 比较
     *
     * @param paramObject object
     * @return boolean
     */
    @Override
    public boolean equals(Object paramObject) {
        // The same reference is equal at once; otherwise another ComponentRecord matches when the
        // components are equal, and startTime is ignored.
        if (this != paramObject) {
            if ((paramObject instanceof ComponentRecord)
                    && Intrinsics.areEqual(this.component, ((ComponentRecord) paramObject).component)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * hash code
     *
     * @return int hash code
     */
    @Override
    public int hashCode() {
        ComponentName comp = this.component;
        // A null component hashes to 0, which agrees with equals treating two null components as
        // equal.
        return comp != null ? comp.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The component's string form, placed between two strings returned by StringDecoder.
        return StringDecoder.decode("") + this.component + StringDecoder.decode("");
    }

}
