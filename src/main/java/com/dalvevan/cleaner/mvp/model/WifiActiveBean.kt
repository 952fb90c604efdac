/*
 * Serializable settings bundle of ad-scene rate, maximum and seconds, scene flags, a time value,
 * an optional ad-code plan and outer config, a full-screen rate and an app id, all defaulted.
 */
package com.dalvevan.cleaner.mvp.model

import java.io.Serializable

data class WifiActiveBean(
    val ouerAdAutoInnerSceneRate: Int = 0,
    val ouerAdAutoInnerSceneMax: Int = 0,
    val ouerAdAutoInnerSceneSeconds: Int = 1,

    val time:Long = 0,
    val isSceneFlag:Boolean = true,
    val isAllSceneFlag:Boolean = false,
    val gromoreAdCodePlan: GroAdcodeBean? = null,
    val outerConfigs:OutAppConfig? = null,
    val fullScreenShowflagRate:Int = 50,
    val setAllToZero:Boolean =false,
    val gromoreAppid:String ="",
):Serializable
