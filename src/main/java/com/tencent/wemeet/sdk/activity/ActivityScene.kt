/*
 * Marks an activity class with scene bit flags. of() reads the annotation from the activity's
 * runtime class and returns null when it is absent.
 */
package com.tencent.wemeet.sdk.activity

import android.app.Activity

/**
 * Runtime retention is required for getAnnotation in of() to see the annotation.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScene(val sceneFlags: Long) {
    companion object {
        const val SCENE_FLAG_NON_IN_MEETING = 1L

        fun of(activity: Activity): ActivityScene? {
            return activity.javaClass.getAnnotation(ActivityScene::class.java)
        }
    }
}
