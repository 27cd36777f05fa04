/*
 * Reuses the leave-inheritor card behaviour for a personal new-identity notice. Only the title
 * resource, a fixed view type and the mock entity differ.
 */
package com.tencent.wework.msg.model;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ResourceIds11;
import unnamed.RichMessageSamples;

public class PersonalNewIdentityMessaggeItem extends LeaveInheritorMessageITem {
    @Override
    public WwRichmessage.DimissionCard buildMockData() {
        WwRichmessage.DimissionCard mock = new WwRichmessage.DimissionCard();
        RichMessageSamples.RichMessageSamplesAccessor accessor = RichMessageSamples.accessor;
        // Takes index 0, so the sample vid list must not be empty.
        mock.vid = accessor.getVidList()[0];
        mock.userBuf = accessor.getLoginUserBytes();
        return mock;
    }

    @Override
    public String getTitleString() {
        return WwUtil.getString(ResourceIds11.personalNewIdentityTitle);
    }

    @Override
    public int getViewType(boolean clipMode) {
        return 180;
    }
}
