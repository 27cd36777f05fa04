/*
 * Shows a read-only block of calendar description text on its own screen. start puts the string
 * under the "data" key, and onViewCreated reads it back from the fragment arguments. The text is
 * shown under a top bar whose back button leaves the screen.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import unnamed.setBackIconWithTitle

class CalendarBookDescFragment : SuperFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.calendar_book_edit_desc_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? SuperActivity)?.adjustSystemStatusBar(
            null,
            WwUtil.V(R.color.configurable_calendar_white_FFFFFFFF),
            true
        )
        // This runs after onCreateView has returned the inflated layout, so topBarView and
        // contentTxt are looked up inside calendar_book_edit_desc_fragment.
        requireView().apply {
            findViewById<TopBarView>(R.id.topBarView).also { topBarView ->
                topBarView.setBarStyle(2)

                topBarView.setBackIconWithTitle(getStringRes(R.string.calendar_edit_view)) { v, which ->
                    when (which) {
                        // Only which 1 is handled, and any other button id does nothing.
                        1 -> {
                            onBackClick()
                        }
                    }
                }
            }

            // A missing arguments bundle or a missing "data" entry shows an empty string instead
            // of failing.
            findViewById<ConfigurableTextView>(R.id.contentTxt).setText(
                arguments?.getString("data") ?: ""
            )
        }
    }

    companion object {
        fun start(context: Context, content: String) {
            BaseContentActivity.startFragment(
                context,
                CalendarBookDescFragment::class.java.name
            ) { putExtra("data", content) }
        }
    }
}
