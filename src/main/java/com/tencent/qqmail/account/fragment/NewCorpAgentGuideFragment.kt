/*
 * Shows a guide page for a corporate mail account before the agent protocol, in either a manager
 * or a member form chosen by guideType. The constructor saves the account id and guide type in the
 * fragment arguments, and restoreState reads them back when accountId is 0. initUI must run before
 * onBaseViewCreated, because it sets qmBaseView, which the show methods then search for views.
 * Both forms lead to AgentProtocolGuideFragment through their confirm buttons. The manager form
 * also highlights the account's domain and has a buy button that opens a web page.
 */
package com.tencent.qqmail.account.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import com.tencent.mailplugin.qmui.layout.QMUIButton
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import unnamed.AccountManager
import unnamed.ColorIds
import unnamed.CommonUtils
import unnamed.LayoutIds
import unnamed.StringResourceIds
import unnamed.ViewIds
import unnamed.WebNavigator

class NewCorpAgentGuideFragment(accountId: Int, guideType: Int) :
    ProtocolFragment(accountId) {

    /**
     * The initial 3 is always replaced by the constructor argument in init; it is only seen before
     * init runs.
     */
    private var guideType = 3
    private lateinit var qmBaseView : QMBaseView

    init {
        this.guideType = guideType
        // The keys written here must match the ones restoreState reads, or a recreated fragment
        // loses its account and guide type.
        arguments = Bundle().apply {
            putInt("accountid", accountId)
            putInt("guide_type", guideType)
        }
    }

    override fun restoreState(savedArguments: Bundle) {
        super<ProtocolFragment>.restoreState(savedArguments)
        // Saved values are applied only while accountId is still 0, so an id already set is never
        // overwritten by the saved arguments.
        if (accountId == 0) {
            val accountId = savedArguments.getInt("accountid")
            this.accountId = accountId
            guideType = savedArguments.getInt("guide_type")
        }
    }

    override fun initUI(viewHolder: QMBaseFragment.ViewHolder?): QMBaseView {
        // The parent builds the base view, and the guide layout is added straight into it rather
        // than into a content area.
        qmBaseView = super<ProtocolFragment>.initUI(viewHolder)
        val contentView = View.inflate(context, LayoutIds.new_corp_agent_guide, null)
        qmBaseView.addView(contentView)
        return qmBaseView
    }

    override fun onBaseViewCreated(view: View?, savedInstanceState: Bundle?) {
        super<ProtocolFragment>.onBaseViewCreated(view, savedInstanceState)
        // guide type 4 is the manager guide, everything else the member guide
        if (guideType == 4) {
            showManagerGuide()
        } else {
            showMemberGuide()
        }
    }

    private fun showManagerGuide() {
        val managerView = qmBaseView.findViewById<LinearLayout>(ViewIds.layout_manager)
        managerView.visibility = View.VISIBLE
        val memberView = qmBaseView.findViewById<LinearLayout>(ViewIds.layout_member)
        memberView.visibility = View.GONE

        val confirmBtn = qmBaseView.findViewById<QMUIButton>(ViewIds.manager_confirm_button)
        confirmBtn.setOnClickListener {
            openAgentProtocol()
        }
        val buyBtn = qmBaseView.findViewById<QMUIButton>(ViewIds.manager_buy_button)
        buyBtn.setOnClickListener {
            // Opens a fixed authorization URL in the common web activity with an empty title.
            WebNavigator.getInstance().startWebActivityForCommon(context,"","https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_APP_ID&redirect_uri=https%3A%2F%2Fexmail.qq.com%2Fqy_mng_logic%2Fwemail%2Fm%2Fdomain%3Ffrom%3Dwemailmobile%26is_admin%3D1%26showtype%3Dfolder%23%2Fbuy&response_type=code&scope=snsapi_base&state=STATE&connect_redirect=1#wechat_redirect",0)
        }
        val account = AccountManager.shareInstance().accountList.getAccountById(accountId)
        // If no account has this id, the tip keeps the text from the layout and nothing is
        // highlighted.
        account?.let {
            val fullMail = it.email
            // The domain comes from CommonUtils.getSuffixAfterAt applied to the account's email
            // and is inserted into the manager tip string.
            val domain = CommonUtils.getSuffixAfterAt(fullMail)
            val text = WwUtil.getString(StringResourceIds.agent_guide_manager_tips, domain)
            val spannable = SpannableStringBuilder(text)
            val colorSpan = ForegroundColorSpan(WwUtil.getColor(ColorIds.highlight_text))
            // Only the first occurrence of the domain is colored. For example, if it starts at
            // index 8 and has 11 characters, the span covers 8 to 19. INCLUSIVE_INCLUSIVE makes
            // text inserted at either end take the color too.
            val domainPosition = text.indexOf(domain)
            spannable.setSpan(colorSpan, domainPosition, domainPosition + domain.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            val guideTv = qmBaseView.findViewById<ConfigurableTextView>(ViewIds.manager_guide_text)
            guideTv.text = spannable
        }
    }

    private fun showMemberGuide() {
        val managerView = qmBaseView.findViewById<LinearLayout>(ViewIds.layout_manager)
        managerView.visibility = View.GONE
        val memberView = qmBaseView.findViewById<LinearLayout>(ViewIds.layout_member)
        memberView.visibility = View.VISIBLE

        val account = AccountManager.shareInstance().accountList.getAccountById(accountId)
        // The member form only shows the account's email; without a matching account the email
        // view keeps its layout text.
        account?.let {
            val mailTv = qmBaseView.findViewById<ConfigurableTextView>(ViewIds.member_email_text)
            mailTv.text = it.email
        }
        val confirmBtn = qmBaseView.findViewById<QMUIButton>(ViewIds.member_confirm_button)
        confirmBtn.setOnClickListener {
            openAgentProtocol()
        }
    }

    private fun openAgentProtocol() {
        // Both confirm buttons reach this method, so both forms open the same protocol fragment
        // for the same account.
        this.startFragment(AgentProtocolGuideFragment(accountId,"", 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
