/*
 * An abstract base activity that logs each lifecycle callback and passes it on to an optional
 * ActivityLifeCycleListener. The superclass always handles each callback first. It also turns off
 * the popup and pop-down transition animations for every subclass.
 */
package com.tencent.weworklocal.dlna.core

import android.os.Bundle
import android.util.Log

import com.tencent.wework.common.controller.SuperActivity

import unnamed.ActivityLifeCycleListener
import unnamed.TPFEvent

abstract class DlnaActivity : SuperActivity() {

    private val TAG = "DlnaActivity"

    /**
     * When this is null, the safe calls skip the forwarding and only the log line runs.
     */
    private var lifeCycleListener: ActivityLifeCycleListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The call to super comes first, so the listener runs only after the framework has
        // finished its own onCreate work.
        super.onCreate(savedInstanceState)
        Log.d(TAG, "$TAG-->onCreate()")
        lifeCycleListener?.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "$TAG-->onDestroy()")
        lifeCycleListener?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "$TAG-->onPause()")
        lifeCycleListener?.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        Log.d(TAG, "$TAG-->onRestart()")
        lifeCycleListener?.onRestart()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "$TAG-->onResume()")
        lifeCycleListener?.onResume()
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "$TAG-->onStart()")
        lifeCycleListener?.onStart()
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "$TAG-->onStop()")
        lifeCycleListener?.onStop()
    }

    /**
     * This passes the event straight to SuperActivity and adds nothing.
     */
    override fun onTPFEvent(tpfEvent: TPFEvent?) {
        super.onTPFEvent(tpfEvent)
    }

    /**
     * The empty body replaces the superclass animation, so the screen closes without a transition.
     */
    override fun doPopDownAnimation() {
        // No transition animation.
    }

    override fun doPopupAnimation() {
        // No transition animation.
    }
}
