/*
 * Shows the statistics page for one group conversation, whose remote id arrives as the
 * "conversationId" intent extra. initData uses that id to find the conversation item and request
 * its statistic data from ConversationEngine, and the callback hands the data to showStatistics.
 * showStatistics fills the header from the locally found item and the member, gender and
 * join-source counts from the data. initView builds the top bar and the fixed section titles,
 * separately from the data callback.
 */
package com.tencent.wework.msg.controller

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import com.google.gson.Gson
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.MultiPhotoImageView2
import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.msg.model.ConversationEngine
import unnamed.BaseStringUtil
import unnamed.ColorRes3
import unnamed.DateUtil3
import unnamed.DrawableRes2
import unnamed.FeatureSwitch
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ViewIds4
import unnamed.ViewUtil

/**
 * 群公告的统计详情页
 */
class ConversationBannerStatisticActivity : CommonActivity() {

    /**
     * Holds the remote id, not a ConversationID. It stays 0 when the extra is missing.
     */
    private var conversationId = 0L

    override fun baseContentLayout(): Int {
        return ResourceIds6.banner_statistic_layout
    }

    override fun initData(paramBundle: Context?, paramIntent: AttributeSet?) {
        super.initData(paramBundle, paramIntent)
        conversationId = intent.getLongExtra("conversationId", 0)
        // Both findItemByRemoteId lookups, this one and the one in showStatistics, expect an item
        // to exist for the id. The callback ignores its first two arguments and passes only the
        // data on.
        ConversationEngine.getInstance().getBannerStatisticData(ConversationEngine.getInstance().findItemByRemoteId(conversationId).getConversationID(), true) { _, _, data ->
            showStatistics(data)
        }
    }

    fun showStatistics(data: WwConversation.ConversationBannerStatisticData) {
        // Writes the whole received data object, serialized with Gson, to the debug log.
        Log.d("test getdata", Gson().toJson(data))
        val conversationItem = ConversationEngine.getInstance().findItemByRemoteId(conversationId)
        val headPhoto = findViewById<MultiPhotoImageView2>(ViewIds4.group_photo)
        headPhoto.setPhotoUrls(conversationItem.getPhotoUrls(), true)
        val groupName = findViewById<ConfigurableTextView>(ViewIds4.group_name);
        groupName.setText(conversationItem.getName())   // 群名
        // The corp tag row is shown only when the conversation's corp id equals the current corp
        // id. Otherwise it is gone, not just invisible.
        ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(ViewIds4.corp_tag), conversationItem.getCorpId() == FeatureSwitch.getCurrentCorpId())
        val groupSubtitle = findViewById<ConfigurableTextView>(ViewIds4.group_sub_title)
        groupSubtitle.setText(WwUtil.formatString(ResourceIds11.group_member_summary, data.totalUserCnt, data.externalUserCnt))  // 群成员(m) | 外部联系人(n)

        val groupCreateTime = findViewById<ConfigurableTextView>(ViewIds4.group_create_time)
        // createTime is in seconds and is multiplied by 1000 to get the milliseconds DateUtil3
        // formats, so 1,600,000,000 becomes 1,600,000,000,000.
        groupCreateTime.setText(DateUtil3.format("yyyy-MM-dd HH:mm", data.createTime * 1000L))  // 群创建时间

        val externalUserCount = findViewById<ConfigurableTextView>(ViewIds4.external_user_count)
        externalUserCount.setText(data.externalUserCnt.toString())  // 外部联系人人数

        val manNum = findViewById<ConfigurableTextView>(ViewIds4.man_num)
        manNum.setText(WwUtil.formatString(ResourceIds11.male_count, data.maleCnt))

        val womanNum = findViewById<ConfigurableTextView>(ViewIds4.woman_num)
        womanNum.setText(WwUtil.formatString(ResourceIds11.female_count, data.femaleCnt))

        val fromInvited = findViewById<ConfigurableTextView>(ViewIds4.from_invited)
        // The invited figure adds two join sources together: 4 joined by invite plus 2 joined by
        // being added shows 6.
        fromInvited.setText(WwUtil.formatString(ResourceIds11.invited_count, data.joinByInviteCnt + data.joinByAddCnt))

        val fromQrcode = findViewById<ConfigurableTextView>(ViewIds4.from_qrcode)
        fromQrcode.setText(WwUtil.formatString(ResourceIds11.qrcode_count, data.joinByQrcodeCnt))
    }
    /**
     * Sets the back button and a text button, fills the static section titles, and then tints the
     * system status bar.
     */
    fun initTopBar() {
        getTopBar().setBarStyle(2)
        getTopBar().setStatusBarPadding()

        val textId = BaseStringUtil.getString(ResourceIds11.top_bar_button_text)

        getTopBar().setButton(
            1,
            DrawableRes2.top_bar_back,
            0
        )  // 返回按钮
        getTopBar().setButton(
            2,
            0,
            textId
        )

        var externalUserCount = findViewById<ConfigurableTextView>(ViewIds4.external_user_title)
        externalUserCount.setText(BaseStringUtil.getString(ResourceIds11.external_user_title))  // 外部联系人人数

        var customerGenderCount = findViewById<ConfigurableTextView>(ViewIds4.customer_gender)
        customerGenderCount.setText(BaseStringUtil.getString(ResourceIds11.customer_gender))

        // The status bar takes the top bar's color only when its background is a ColorDrawable.
        // Any other background, or none, falls back to the default status bar color.
        val drawable = getTopBar().getBackground() as? ColorDrawable
        adjustSystemStatusBar(true, drawable?.color ?: WwUtil.getColor(ColorRes3.status_bar_default), true)
    }

    override fun initView() {
        super.initView()
        initTopBar()
    }

    override fun logTag(): String {
        return "ConversationBannerStatisticActivity"
    }
}
