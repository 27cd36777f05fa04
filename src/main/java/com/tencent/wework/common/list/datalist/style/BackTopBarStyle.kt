/*
 * Configures a TopBarView with the given style, a back icon and a title; tapping the back icon
 * finishes the hosting activity.
 */
package com.tencent.wework.common.list.datalist.style

import android.app.Activity
import android.view.View
import com.tencent.wework.common.views.TopBarView
import unnamed.TopBarViewUtils

/** Top bar with a back button and a title; going back finishes the hosting activity. */
class BackTopBarStyle(private val barStyle: Int, private val title: String): (TopBarView) -> Unit {
    override fun invoke(topBar: TopBarView) {
        topBar.setBarStyle(barStyle)
        TopBarViewUtils.setBackIconWithTitle(topBar,title,object : TopBarView.OnBackIconTitleListener(){
            override fun onBackIconClick(v: View?) {
                super.onBackIconClick(v)
                // The activity is finished only when the view's context is an Activity; for any
                // other context only the super call runs.
                topBar.context.let {
                    if (it is Activity){
                        it.finish()
                    }
                }
            }
        })
    }
}
