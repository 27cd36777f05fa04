/*
 * Once a user lookup finishes, builds the inviter line for a conversation member cell. The user's
 * display name is resolved against a nickname from the source conversation. It sits between a
 * prefix and a suffix chosen by the member's join type, and only the name is a clickable link that
 * opens that user's contact detail. The finished text goes into the cell's right1Text through
 * CustomInvitationSpanLambda.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.text.SpannableStringBuilder
import android.view.View
import com.tencent.wework.common.list.datalist.celldata.MultiTextPackedCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.contactDetail.viewModel.ContactDetailBaseViewModel
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.ClickableTextSpan
import unnamed.ColorRes16
import unnamed.ContactDetailCellBuilderHelper
import unnamed.ConversationManager2
import unnamed.ConversationMember
import unnamed.Logger3
import unnamed.StringRes13
import unnamed.update

class CustomInvitationUserCallback(
  private val cellData: MultiTextPackedCellData,
  private val conversationId: Long,
  private val helper: ContactDetailCellBuilderHelper,
  private val base: ContactDetailCellBuilderBase,
  private val member: ConversationMember, list: ArrayList<*>
) : IGetUserCallback {
  override fun onResult(errCode: Int, user: User?) {
    // Only error code 0 with a non-null user builds anything; any other result leaves the cell as
    // it was.
    if (errCode == 0 && user != null) {
      val fromConvNickNameWithType = ConversationManager2.getInstance()
        .getConversationNickNameWithType(this.conversationId, this.helper.fromConversationId);
      // The second value of the pair is the nickname type; a missing pair or a null type also
      // leaves the name empty, the same as type 1.
      val type = fromConvNickNameWithType?.second;
      // A nickname type of 1 leaves the conversation name empty
      val fromConversationName =
        if (type == null || (type as Int) == 1) "" else ConversationManager2.getInstance()
          .getConversationNickName(this.conversationId, this.helper.fromConversationId);
      val showName = user.getDisplayName(fromConversationName, false, 0, true);
      val inviterStr: String;
      val desc: String;
      // Join type 3 uses the QR code wording
      if (this.member.getJoinType() == 3) {
        inviterStr = WwUtil.getString(StringRes13.join_type_qrcode_info_1);
        desc = WwUtil.getString(StringRes13.join_type_qrcode_info_2);
      } else {
        inviterStr = WwUtil.getString(StringRes13.detail_join_type_info_1);
        desc = WwUtil.getString(StringRes13.detail_join_type_info_2);
      }
      // The span covers only the name. For example, a 4-character prefix and a 3-character name
      // give a span from index 4 to 7.
      val ss = SpannableStringBuilder(inviterStr + showName);
      ss.setSpan(
        object : ClickableTextSpan(
          WwUtil.getColor(ColorRes16.link_normal),
          WwUtil.getColor(ColorRes16.link_pressed),
          0,
          0
        ) {
          // Reports and logs the click before opening the inviter's profile.
          override fun onSpanClick(widget: View) {
            SS.report(79505667, "customer_group_member_profile_inviter", 1);
            Logger3.info(base.logTag, "updateCustomInvitationDetail->onSpanClick");
            val activity = WwUtil.getCurrentActivity();
            val id = helper.fromConversationId;
            // The first id is the source conversation's remote id, or 0L when the helper has none;
            // the second is the clicked user's remote id.
            ContactDetailBaseViewModel.startContactDetail(
              activity,
              -1,
              1,
              if (id != null) id.remoteId else 0L,
              user.remoteId,
              102
            );
          }
        },
        inviterStr.length,
        inviterStr.length + showName.length,
        17
      );
      // The suffix is appended after the span is set, so it stays plain, non-clickable text.
      ss.append(desc);
      // If right1Text is null, the built text is dropped.
      cellData.right1Text?.update(CustomInvitationSpanLambda(ss));
    }
  }
}
