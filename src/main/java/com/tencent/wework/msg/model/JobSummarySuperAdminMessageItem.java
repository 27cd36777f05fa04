/*
 * Holds a super-admin job-summary card. doRefreshContent decodes the title, three info lines and
 * the button text into public fields, copies the usage infos into a new list, and sets the summary
 * to the title. The getters return these cached values, so before a refresh the strings are empty
 * and useInfos is null. Parsing throws on bad bytes, and the view type is 140 in both directions.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ContentResult;
import unnamed.Logger7;
import unnamed.StringUtil3;

public class JobSummarySuperAdminMessageItem extends MessageItem<WwRichmessage.JobSummarySuperAdminMsg> {
    public String title3 = "";
    public String info1 = "";
    public String info2 = "";
    public String info3 = "";
    public String btnText = "";
    /**
     * Stays null until a refresh with an entity; each such refresh replaces it with a new list.
     */
    public List<WwRichmessage.JobSummarySuperAdminUseInfo> useInfos = null;

    @Override
    public ContentResult doRefreshContent() {
        WwRichmessage.JobSummarySuperAdminMsg msg = getMessageEntity();
        if (msg != null) {
            title3 = StringUtil3.bytesToString(msg.title);
            info1 = StringUtil3.bytesToString(msg.info1);
            info2 = StringUtil3.bytesToString(msg.info2);
            info3 = StringUtil3.bytesToString(msg.info3);
            btnText = StringUtil3.bytesToString(msg.btnText);
            long partyId = msg.partyid;
            useInfos = new ArrayList<>();

            // Keeps the usage infos in the same order as the entity array.
            Collections.addAll(useInfos, msg.useinfos);
        }
        ContentResult result = new ContentResult();
        // The summary is set even without an entity, in which case getSummary returns an empty
        // string.
        result.setSummary(getSummary());
        return result;
    }

    public String getBtnText() {
        return btnText;
    }

    public List<WwRichmessage.JobSummarySuperAdminUseInfo> getChartData() {
        return useInfos;
    }

    public String getInfo1() {
        return info1;
    }

    public String getInfo2() {
        return info2;
    }

    public String getInfo3() {
        return info3;
    }

    @Override
    public CharSequence getSummary() {
        if (getMessageEntity() == null) {
            Logger7.warn("JobSummarySuperAdminMessageItem", "getSummary null entity");
            return "";
        }
        return getTitleString();
    }

    @Override
    public String getTitle() {
        return title3;
    }

    public String getTitleString() {
        return title3;
    }

    @Override
    public MessageNano parseMessage(byte[] data) throws InvalidProtocolBufferNanoException {
        return WwRichmessage.JobSummarySuperAdminMsg.parseFrom(data);
    }

    @Override
    public int getViewType(boolean outgoing) {
        return 140;
    }
}
