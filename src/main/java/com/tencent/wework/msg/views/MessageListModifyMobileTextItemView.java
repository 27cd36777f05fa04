/*
 * Message row of view type 120 whose link span runs startPhoneNumberModify and always reports the
 * tap as handled. The method first checks the current profile's corp config. If the config's
 * non-editable id list contains 6, only the fieldNonEditableTip toast with the mobile label
 * appears. Otherwise ConfigManager2's isOpenSms chooses between the SMS confirm screen and the
 * local number-modify screen.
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

public class MessageListModifyMobileTextItemView extends MessageListIncomingTextItemView {

	public MessageListModifyMobileTextItemView(Context context) {
		super(context);
	}

	@Override
	public int getType() {
		return 120;
	}

	@Override
	public boolean handleIntentSpan(Intent intent, String url) {
		startPhoneNumberModify();
		
		return true;
	}

	/**
	 * Uses getActivity() both to build the intents and as the launch source; a null corp config
	 * counts as editable.
	 */
	public final void startPhoneNumberModify() {
		final Corpinfo.CorpConfig corpconfig = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
		if (corpconfig != null && WwUtil.contains(corpconfig.nonEditableId, 6)) {
			ToastUtil2.show(WwUtil.getFormattedString(ResourceIds11.fieldNonEditableTip, WwUtil.getString(ResourceIds11.mobileLabel)), 0);
			return;
		} else {
			if (ConfigManager2.get().isOpenSms()) {
				WwUtil.startActivity(getActivity(), ConfigManager2.get().obtainIntent_PhoneNumberModifyConfirmActivity(getActivity(), 2));
			} else {
				WwUtil.startActivity(getActivity(), ConfigManager2.get().obtainIntent_LocalPhoneNumberModifyActivity(getActivity()));
			}
		}
	}

	@Override
	public void onTPFEvent(ItemHolder event) {
		TpfEventHandler2.$default$onTPFEvent(this, event);
	}
}
