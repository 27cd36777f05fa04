/*
 * Decodes a departure card message into the inheritor's user record and company brief, and builds
 * a one-line summary that names that user. doRefreshContent turns the card's user bytes into a
 * protobuf user through the contact service, wraps it in a temporary user and then a UserInfo, and
 * parses the company bytes. Each field is filled only while it is still null, so later refreshes
 * reuse the first result. getSummary, getTitleString and getInheritor all read the cached user
 * info, so they show a name or id only after a refresh or the setter has filled it in.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.login.api.IUser;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ContentResult;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.RichMessageSamples;

public class LeaveInheritorMessageITem extends MessageItem<WwRichmessage.DimissionCard> {
    public GrandLogin.CorpBriefInfo mInheritorCorpInfo;
    public UserInfo mInheritorUserInfo;

    @Override
    public ContentResult doRefreshContent() {
        WwRichmessage.DimissionCard dimissionCard = getMessageEntity();
        if (dimissionCard != null) {
            try {
                // Both parses share one try block: if the user conversion throws, the company
                // parse below is skipped on this refresh, and both fields stay null until a later
                // refresh succeeds.
                if (mInheritorUserInfo == null) {
                    WwUser.User user = WwUser.User.parseFrom(ContactService.getService().ConvertCRtxUserToPbUser(dimissionCard.userBuf));
                    User temp = BaseUser.getTemp();
                    temp.setInfo(user);
                    mInheritorUserInfo = UserInfo.newUserInfo(temp);
                }
                if (mInheritorCorpInfo == null)
                mInheritorCorpInfo = GrandLogin.CorpBriefInfo.parseFrom(dimissionCard.corpBuf);
            } catch (Throwable throwable) {
                // Any Throwable is caught and only its message is logged, so a bad card still
                // yields a ContentResult, with a summary that has an empty name.
                Logger3.E("LeaveInheritorMessageITem", "updateDataItem parse err", throwable.getMessage());
            }
        }
        ContentResult contentResult = new ContentResult();
        contentResult.setSummary(getSummary());
        return contentResult;
    }

    /**
     * Returns 0 when no user info has been cached yet or it holds no user.
     */
    public long getInheritor() {
        if (getmInheritorUserInfo() != null && getmInheritorUserInfo().user != null)
            return getmInheritorUserInfo().user.getRemoteId();
        else
            return 0;
    }

    @Override
    public CharSequence getSummary() {
        if (getMessageEntity() == null) {
            Logger3.E("LeaveInheritorMessageITem", "getSummary null entity");
            return "";
        }
        return getTitleString();
    }

    public String getTitleString() {
        // Before the user info is cached, the format string gets an empty name instead of a
        // display name.
        return WwUtil.getFormatString(ResourceIds11.leave_inheritor_title, mInheritorUserInfo == null ? "" : MK.service(IUser.class).getDisplayName(mInheritorUserInfo.user));
    }

    public GrandLogin.CorpBriefInfo getmInheritorCorpInfo() {
        return mInheritorCorpInfo;
    }

    public UserInfo getmInheritorUserInfo() {
        return mInheritorUserInfo;
    }

    @Override
    public MessageNano parseMessage(byte[] buffer) throws InvalidProtocolBufferNanoException {
        return WwRichmessage.DimissionCard.parseFrom(buffer);
    }

    public void setmInheritorUserInfo(UserInfo userInfo) {
        mInheritorUserInfo = userInfo;
    }

    @Override
    public WwRichmessage.DimissionCard buildMockData() {
        WwRichmessage.DimissionCard dimissionCard = new WwRichmessage.DimissionCard();
        dimissionCard.userBuf = RichMessageSamples.accessor.getLoginUserBytes();
        dimissionCard.vid = RichMessageSamples.accessor.getVidList()[0];
        return dimissionCard;
    }

    @Override
    public int getViewType(boolean isOutgoingOrSelfSend) {
        return 123;
    }
}
