/*
 * Message row of view type 169 whose link span starts a phone-number change. On a span tap it
 * reads the current profile's corp config. If the config's non-editable id list contains 6, it
 * only shows the fieldNonEditableTip toast filled with the mobile label. Otherwise it opens the
 * SMS confirm screen when ConfigManager2 reports isOpenSms, or the local number-modify screen when
 * it does not.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.ConfigManager2;
import unnamed.ResourceIds11;
import unnamed.ItemHolder;
import unnamed.ToastUtil2;
import unnamed.TpfEventHandler2;

public class MessageListModifyMobileAdminChangeItemView extends MessageListIncomingTextItemView {
	
	/**
	 * Context from the constructor, used both to build the intents and to start the activities.
	 */
	public Context context;

	public MessageListModifyMobileAdminChangeItemView(Context context) {
		super(context);
		
		this.context = context;
	}

	@Override
	public int getType() {
		return 169;
	}

	@Override
	public boolean handleIntentSpan(Intent intent, String url) {
		final Corpinfo.CorpConfig corpconfig = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
		if (corpconfig != null && WwUtil.contains(corpconfig.nonEditableId, 6)) {
			ToastUtil2.show(WwUtil.getFormattedString(ResourceIds11.fieldNonEditableTip, WwUtil.getString(ResourceIds11.mobileLabel)), 0);
			// Both branches return true, so the span tap always counts as handled.
			return true;
		} else {
			if (ConfigManager2.get().isOpenSms()) {
				WwUtil.startActivity(context, ConfigManager2.get().obtainIntent_PhoneNumberModifyConfirmActivity(context, 2));
			} else {
				WwUtil.startActivity(context, ConfigManager2.get().obtainIntent_LocalPhoneNumberModifyActivity(context));
			}
		}
		
		return true;
	}

	@Override
	public void onTPFEvent(ItemHolder event) {
		TpfEventHandler2.$default$onTPFEvent(this, event);
	}

}
