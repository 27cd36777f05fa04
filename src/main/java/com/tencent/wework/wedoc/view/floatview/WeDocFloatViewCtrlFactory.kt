/*
 * Keeps one process-wide floating preview icon for documents and opens DocPreviewActivity when it
 * is tapped. get() creates the single instance lazily. show stores the preview parameters, creates
 * and attaches a FloatingPreviewView with the DOC icon if none is held, and rebinds the click
 * listener. hide and reShow act only on a view that exists, and dismiss releases it so the next
 * show builds a new one.
 */
package com.tencent.wework.wedoc.view.floatview

import android.content.Context
import android.util.Log
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.wedoc.controller.DocPreviewActivity
import com.tencent.wework.wedoc.model.api.DocPreviewActivity_Params

class WeDocFloatViewCtrlFactory private constructor() {
    private var mFloatingPreviewView: FloatingPreviewView? = null

    private var mParam: DocPreviewActivity_Params? = null

    companion object {
        const val TAG = "WeDocFloatViewCtrlFactory"

        private var INSTANCE: WeDocFloatViewCtrlFactory? = null
        @JvmStatic
        fun get(): WeDocFloatViewCtrlFactory {
            if (INSTANCE == null) {
                INSTANCE = WeDocFloatViewCtrlFactory()
            }
            return INSTANCE!!
        }
    }

    private fun createFloatingView(context: Context) {
        mFloatingPreviewView = FloatingPreviewView(context, WeDocFloatIcon.DOC)
        mFloatingPreviewView?.let {
            it.attachToWindow()
        }
    }

    private fun setOnClickListener(view: FloatingPreviewView?, context: Context) {
        view?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // mParam is read at tap time, so a later show changes what the same listener
                // opens. A null parameter makes the tap do nothing.
                if (mParam != null) {
                    // 跳转到预览页面
                    Log.d(TAG, "onclick")
                    val intent = DocPreviewActivity.obtainIntent(context, mParam)
                    WwUtil.startActivity(intent)
                }
            }

        })
    }

    fun dismiss() {
        mFloatingPreviewView?.dismiss()
        // Clearing the reference is what lets the next show create and attach a fresh view.
        mFloatingPreviewView = null
    }

    fun hide() {
        mFloatingPreviewView?.hide()
    }

    fun reShow() {
        mFloatingPreviewView?.show()
    }

    /**
     * The view is created and attached only when none is held. Later calls just replace the parameters and the
     * listener, so the listener holds the newest context.
     */
    fun show(context: Context, param: DocPreviewActivity_Params?) {
        mParam = param
        if (mFloatingPreviewView == null) {
            createFloatingView(context)
        }
        setOnClickListener(mFloatingPreviewView, context)
    }
}
