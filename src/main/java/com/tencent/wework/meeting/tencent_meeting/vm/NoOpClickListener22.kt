/*
 * A click listener with an empty onClick, so clicks on its view have no effect.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.view.View

object NoOpClickListener22 : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
