/*
 * Image click handler that calls onPicClick for the adapter's item with the flag false; the
 * adapter must be non-null.
 */
package com.tencent.wework.moments.controller

import android.view.View

class PicViewClickListener(private val adapter: PicAdapter?) : View.OnClickListener {

    override fun onClick(view: View?) {
        MomentsComposeActivity.onPicClick(adapter!!.activity, adapter.item, false)
    }
}
