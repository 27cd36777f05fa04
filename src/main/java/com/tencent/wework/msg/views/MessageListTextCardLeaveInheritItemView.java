/*
 * Text-card row whose tap acts on the card's message data instead of opening its url. An action
 * type of 101 opens the enterprise list with the card's corpid extension preselected, when that id
 * is positive; other action types do nothing visible. Its setter redraws the card with the detail
 * line always shown.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.wework.enterprisemgr.api.EnterpriseListKey;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.statistics.SS;

import unnamed.Logger3;
import unnamed.EnterpriseMgrProvider;

public class MessageListTextCardLeaveInheritItemView extends MessageListTextCardItemView {
    public MessageListTextCardLeaveInheritItemView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        // The entity is cast to a text card; a null entity makes the tap do nothing, and the
        // parent rows' click handling is not called at all.
        WwRichmessage.API_TextCard textCardMessage = (WwRichmessage.API_TextCard) getMessageItem().getMessageEntity();

        if (textCardMessage != null) {
            int actionType = textCardMessage.actionType;

            // action that opens the enterprise list
            if (actionType == 101) {
                // The corpid extension is unboxed to a long; zero or a negative id opens nothing.
                long enterpriseId = (Long) textCardMessage.getExtension(WwRichmessage.corpid);
                if (enterpriseId > 0) {
                    jumpToEnterpriseInfoPage(getActivity(), enterpriseId);
                }
            } else {
                long[] vids = textCardMessage.vids;

                if (vids != null) {
                    int len = vids.length;
                }
            }
        }
    }

    /**
     * Static, so it needs no row: it logs and reports the click, then starts the enterprise list
     * with this enterprise selected and auto-clicked.
     */
    public static void jumpToEnterpriseInfoPage(Activity context, long enterpriseId) {
        Logger3.info("MessageListTextCardLeaveInheritItemView", "jumpToEnterpriseInfoPage()", enterpriseId);
        SS.report(78502486, "quick_switch_click", 1);
        EnterpriseListKey.Params params = new EnterpriseListKey.Params();
        params.mAutoClicked = true;
        params.mSelectedEnterpriseId = enterpriseId;
        params.mPageType = 1;
        params.mFromPage = 1;
        Intent it = EnterpriseMgrProvider.getInstance().obtainIntent_EnterpriseListMgr(context, params);
        context.startActivity(it);
    }

    @Override
    public void setMessageListTextCardContent(CharSequence title, CharSequence description, CharSequence detail, String url) {
        super.setMessageListTextCardContent(title, description, detail, url);
        // This second call passes false for hiding the button, so it overrides the hide flag the
        // parent's setter applied and the detail line and divider always show.
        getTextCardView().setMessageListTextCardContent(title, description, detail, url, false);

    }
}
