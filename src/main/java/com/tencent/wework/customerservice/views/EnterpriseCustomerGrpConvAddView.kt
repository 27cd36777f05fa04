/*
 * A container whose content is only the inflated add layout. Both constructors inflate it, and it
 * adds no behaviour of its own.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import unnamed.ResourceIds13

class EnterpriseCustomerGrpConvAddView : LinearLayout {

    /**
     * Attaches the layout to this view; calling it again would add a second copy.
     */
    fun inflateLayout() {
        View.inflate(context, ResourceIds13.enterprise_customer_grp_conv_add_view, this)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.inflateLayout()
    }

    constructor(context: Context) : super(context) {
        this.inflateLayout()
    }

}
