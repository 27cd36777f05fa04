/*
 * Delete-view click handler: turns off the activity's edit mode, then calls onPicClick for the
 * adapter's item with the flag true.
 */
package com.tencent.wework.moments.controller

import android.view.View

class PicEditClickListener(private val adapter: PicAdapter?) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter!!.activity.setEditMode(false)
        MomentsComposeActivity.onPicClick(adapter.activity, adapter.item, true)
    }
}
