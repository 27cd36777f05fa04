/*
 * Keeps one SoftInputKeyboardHeightObserver per activity in a weak-keyed map and routes start,
 * add-listener and remove-listener calls to it. Each extension looks up the observer or creates it
 * on first use, so whichever is called first builds it. Two small helpers read the display height
 * and a view's on-screen Y.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import java.util.WeakHashMap

fun getAppScreenHeight(activity: AppCompatActivity): Int {
    val displaySize = Point()

    (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(
        displaySize
    )

    return displaySize.y
}

fun getViewLocationYInScreen(view: View): Int {
    // getLocationOnScreen fills the array with x and then y, so index 1 is the Y coordinate.
    return IntArray(2).let {
        view.getLocationOnScreen(it)
        it
    }[1]
}

/**
 * Entries are keyed weakly by activity.
 */
val softInputKeyboardHeightObservers =
    WeakHashMap<Activity, SoftInputKeyboardHeightObserver>()

private fun getSoftInputKeyboardHeightObserver(activity: AppCompatActivity): SoftInputKeyboardHeightObserver? {
    var observer = softInputKeyboardHeightObservers[activity]
    // No observer is created for a destroyed or finishing activity, so the extensions then do
    // nothing.
    if (observer == null
        && !activity.isDestroyed
        && !activity.isFinishing
    ) {
        observer = SoftInputKeyboardHeightObserver(activity)
        softInputKeyboardHeightObservers[activity] = observer
    }
    return observer
}

fun AppCompatActivity.startOnInputKeyboardHeightListener() {
    getSoftInputKeyboardHeightObserver(this)?.apply {
        startListener()
    }
}

fun AppCompatActivity.addSoftInputKeyboardHeightListener(listener: OnKeyboardHeightObserver) {
    getSoftInputKeyboardHeightObserver(this)?.apply {
        addListener(listener)
    }
}

fun AppCompatActivity.removeSoftInputKeyboardHeightListener() {
    getSoftInputKeyboardHeightObserver(this)?.apply {
        removeListener()
    }
}
