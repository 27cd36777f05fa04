/*
 * Tests whether an activity's ActivityScene flags include a given bit; an activity without the
 * annotation always gives false.
 */
@file:JvmName("ActivitySceneKt")

package com.tencent.wemeet.sdk.activity

import android.app.Activity
import com.tencent.wemeet.sdk.lang.hasFlag

fun Activity.isScene(sceneFlag: Long): Boolean {
    return ActivityScene.of(this)?.sceneFlags?.hasFlag(sceneFlag) ?: false
}
