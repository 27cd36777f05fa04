/*
 * A GridLayout that implements RetainRemovedDescendantViewGroup and holds
 * detachedDescendantViewOwner as a lateinit property. The property must be assigned before it is
 * read, as GridMenuViewHandler does right after inflation.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.gridlayout.widget.GridLayout
import com.tencent.wemeet.sdk.appcommon.mvvm.RetainRemovedDescendantViewGroup

class RGridLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr), RetainRemovedDescendantViewGroup {
    override lateinit var detachedDescendantViewOwner: View

}
