/*
 * A vertical container that inflates its fixed layout into itself when built and adds no
 * behaviour; it offers only the XML-attributes constructor.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import unnamed.ResourceIds13

class EduTrainSendEditView constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(ResourceIds13.edu_train_send_edit_view, this, true)
    }
}
