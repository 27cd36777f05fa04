/*
 * A confirmation dialog that shows a title, a list of content rows and a confirm/cancel pair. It
 * reports the user's choice through confirmCallback. Back presses and outside touches cannot close
 * it, so it only closes through the two buttons. The confirm label is confirmStr when that is
 * non-blank; otherwise it depends on whether the entity is a corp.
 */
package com.tencent.wework.enterprisemgr.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.enterprisemgr.R
import unnamed.EnterpriseEntity
import unnamed.StringUtils3

class DismissEnterpriseDialog : Dialog, View.OnClickListener {

    val entity: EnterpriseEntity?
    val title: String
    /**
     * Each string becomes one inflated row, but only while groupList is empty.
     */
    val contentList: List<String>
    val groupList: List<String>
    /**
     * Receives true on confirm and false on cancel. It is called before dismiss().
     */
    val confirmCallback: (success: Boolean) -> Unit
    val confirmStr: String?

    constructor(
        context: Context,
        entity: EnterpriseEntity?,
        title: String,
        contentList: List<String>,
        groupList: List<String>,
        confirmCallback: (success: Boolean) -> Unit,
        confirmStr: String? = ""
    ) : super(context, R.style.AppTheme_Dialog) {

        this.entity = entity
        this.title = title
        this.contentList = contentList
        this.groupList = groupList
        this.confirmCallback = confirmCallback
        this.confirmStr = confirmStr

    }

    /**
     * Passes a null entity, so with a blank confirmStr the confirm label uses the non-corp string.
     */
    constructor(
        context: Context,
        title: String,
        contentList: List<String>,
        groupList: List<String>,
        confirmCallback: (success: Boolean) -> Unit,
        confirmStr: String
    ) : this(context, null, title, contentList, groupList, confirmCallback, confirmStr)

    private fun showContent() {
        // With both lists empty, no rows are inflated.
        if (contentList.isEmpty() && groupList.isEmpty()) return
        var inflater = LayoutInflater.from(getContext())
        if (groupList.isEmpty()) {
            for (content in contentList) {
                // Inflating against the content layout gives the row its layout params.
                // attachToRoot is false, so the row is added explicitly below.
                var contentView = inflater.inflate(
                    R.layout.dismiss_enterprise_dialog_item,
                    findViewById<LinearLayout>(R.id.contentLayout),
                    false
                )
                var contentTxt = contentView.findViewById<TextView>(R.id.contentTxt)
                contentTxt.text = content
                findViewById<LinearLayout>(R.id.contentLayout).addView(contentView)
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirmTxt -> {
                confirmCallback(true)
                dismiss()
            }
            R.id.cancelTxt -> {
                confirmCallback(false)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dismiss_enterprise_dialog_layout)
        findViewById<ConfigurableTextView>(R.id.cancelTxt)!!.setOnClickListener(this)
        findViewById<ConfigurableTextView>(R.id.confirmTxt)!!.setOnClickListener(this)
        // A null confirmStr is passed to isBlankString here, so its handling of null decides which
        // branch runs.
        if (!StringUtils3.isBlankString(confirmStr)) {
            findViewById<ConfigurableTextView>(R.id.confirmTxt)!!.text = confirmStr
        } else {
            if (entity?.isCorp() == true) {
                findViewById<ConfigurableTextView>(R.id.confirmTxt)!!.text =
                    WwUtil.getString(R.string.enterprise_dismiss_corp_str)
            } else {
                findViewById<ConfigurableTextView>(R.id.confirmTxt)!!.text =
                    WwUtil.getString(R.string.enterprise_dismiss_str_2)
            }
        }
        findViewById<TextView>(R.id.titleTxt).text = title
        // This must run after setContentView, because showContent looks up contentLayout in the
        // inflated layout.
        showContent()
    }

}
