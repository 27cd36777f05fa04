/*
 * Hosts one block inside an activity. After the layout is set, it initialises the activity's event
 * bus and passes it, together with the window's content view, to the block's onCreate. It then
 * forwards pause, resume, destroy and TPF events to whatever getBlock() returns at each callback,
 * and releases the bus last.
 */
package com.tencent.wework.common.block

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.controller.SuperActivity
import unnamed.BlockEventBus
import unnamed.DefaultBase

abstract class BaseBlockActvity : SuperActivity() {
    val whiteBoard = BlockEventBus()

    abstract fun getLayoutId(): Int;

    abstract fun getBlock(): DefaultBase;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the block is created, so the content view passed below
        // already holds it.
        setContentView(getLayoutId());

        whiteBoard.init();
        getBlock().onCreate(whiteBoard, window.decorView.findViewById<View>(android.R.id.content) as ViewGroup);
    }

    override fun onDestroy() {
        super.onDestroy();
        getBlock().onDestroy();
        // The bus is released only after the block's onDestroy, so the block can still use it
        // while tearing down.
        whiteBoard.release();
    }

    override fun onPause() {
        super.onPause();
        getBlock().onPause();
    }

    override fun onResume() {
        super.onResume();
        getBlock().onResume();
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj);
        getBlock().onTPFEvent(topic, msgCode, arg1, arg2, obj);
    }

}
