/*
 * Renders a message-list card for an anti-spam rule configuration notification and opens that
 * rule's configuration screen when the card is tapped. initViews looks up the five views, and
 * bindData then fills them: the title comes from the item's header, the image and two text lines
 * are fixed resources, and the reference line carries the rule name. onContentClick reads the rule
 * id and type from the bound item's message entity and hands them to the customer service
 * launcher. Because the view fields are lateinit, initViews must run before bindData, or reading
 * them throws.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.msg.model.AntiSpamRuleConfigurationMessageItem
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import unnamed.RuleIdentity
import unnamed.CustomerServiceProvider
import unnamed.DrawableRes2
import unnamed.LayoutRes
import unnamed.ResourceIds11
import unnamed.ViewIds4

class MessageListAntiSpamRuleConfigurationItemView(context: Context) : MessageListBaseItemView<AntiSpamRuleConfigurationMessageItem>(context) {
    lateinit var imageView: ImageView

    lateinit var contentTextView: TextView
    lateinit var referenceTextView: TextView
    lateinit var subContentTextView: TextView
    lateinit var titleTextView: TextView

    /**
     * Does nothing when no item is bound or the item has no message entity; otherwise it pairs the
     * entity's ruleid and ruleType into a RuleIdentity for the launch.
     */
    public override fun onContentClick() {
        val antiSpamMessageItem: AntiSpamRuleConfigurationMessageItem? = messageItem
        if (antiSpamMessageItem != null) {
            val entity: WwCrmRoom.CRMAntiSpamRuleRoomConfigNotifMsg? = antiSpamMessageItem.messageEntity
            if (entity != null) {
                CustomerServiceProvider.getCustomerService().launchAntiSpamRuleConfigurationActivity(activity, RuleIdentity(entity.ruleid, entity.ruleType))
            }
        }
    }

    public override fun getBackgroundResourceId(): Int {
        return MessageListBaseItemView.ResourceIds.notifyCardStyle
    }

    public override fun getLayoutId(): Int {
        return LayoutRes.antiSpamRuleConfigurationItemLayout
    }

    /**
     * Any message item of another type, or null, returns before any view is touched, so the card
     * keeps whatever text it showed before.
     */
    public override fun bindData(item: ConversationItem?, messageItem: MessageItem<*>?) {
        if (messageItem !is AntiSpamRuleConfigurationMessageItem) {
            return
        }
        val item2: AntiSpamRuleConfigurationMessageItem = messageItem

        titleTextView.setText(item2.headerTitle)
        imageView.setImageResource(DrawableRes2.notifyContentImage)
        contentTextView.setText(WwUtil.getString(ResourceIds11.antiSpamRuleConfigurationContent))
        subContentTextView.setText(WwUtil.getString(ResourceIds11.antiSpamRuleConfigurationSubContent))
        // The rule name fills the placeholder in the reference format string, so the line reads
        // differently for each rule, unlike the two fixed lines above.
        referenceTextView.setText(WwUtil.getFormattedString(ResourceIds11.antiSpamRuleConfigurationReference, item2.ruleName))
    }

    public override fun initViews() {
        super.initViews()

        titleTextView = findViewById<View>(ViewIds4.notifyTitleTextView) as TextView
        imageView = findViewById<View>(ViewIds4.notifyContentImageView) as ImageView
        contentTextView = findViewById<View>(ViewIds4.notifyContentTextView) as TextView
        subContentTextView = findViewById<View>(ViewIds4.notifySubContentTextView) as TextView
        referenceTextView = findViewById<View>(ViewIds4.notifyReferenceTextView) as TextView
    }

    public override fun hasBubbleBackground(): Boolean {
        return true
    }

    public override fun getType(): Int {
        return 216
    }

    public override fun isContentMatchParent(): Boolean {
        return true
    }

}
