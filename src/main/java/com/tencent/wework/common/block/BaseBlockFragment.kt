/*
 * Does the same block hosting as the activity version, but for a fragment. The bus is initialised
 * and the block created in onViewCreated rather than onCreate. Pause, resume, destroy and TPF
 * events are forwarded to getBlock(), and the bus is released after the block's onDestroy.
 */
package com.tencent.wework.common.block

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.controller.SuperFragment
import unnamed.BlockEventBus
import unnamed.DefaultBase

abstract class BaseBlockFragment : SuperFragment() {
    val whiteBoard: BlockEventBus = BlockEventBus()

    abstract fun getBlock(): DefaultBase;

    override fun onDestroy() {
        super.onDestroy();
        getBlock().onDestroy();
        whiteBoard.release();
    }

    override fun onPause() {
        super.onPause()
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whiteBoard.init();
        // The block is given the hosting activity's content view, not this fragment's own view.
        // With no activity the block's onCreate is skipped even though the bus was initialised,
        // and onDestroy still calls the block's onDestroy.
        val window = activity?.window
        if (window != null) {
            getBlock().onCreate(whiteBoard, window.decorView.findViewById<View>(android.R.id.content) as ViewGroup);
        }
    }

}
