/*
 * Holds a leader job-summary card for display. doRefreshContent decodes the title, four info lines
 * and the button text from the entity into public string fields, copies the party and usage info
 * arrays into lists, and sets the summary to the title. The getters only return these cached
 * fields, so they reflect the last successful refresh. Before one, the strings are empty, partyId
 * is -1 and both lists are null. parseMessage throws on bad bytes rather than returning null, and
 * the view type is 141 in both directions.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentResult;
import unnamed.Logger7;
import unnamed.StringUtils3;

public class JobSummaryLeaderMessageItem extends MessageItem<WwRichmessage.JobSummaryLeaderMsg> {
    /**
     * These text fields start empty and are filled only by doRefreshContent.
     */
    public String title2 = "";
    public String info1 = "";
    public String info2 = "";
    public String info3 = "";
    public String info4 = "";

    public String btnText = "";

    /**
     * Holds -1 until a refresh reads the entity's party id.
     */
    public long partyId = -1;
    /**
     * A new list is built only when the entity has at least one party info; an empty array on a
     * later refresh leaves the previous list in place.
     */
    public ArrayList<WwRichmessage.JobSummaryPartyInfo> partyInfos = null;
    public ArrayList<WwRichmessage.JobSummarySuperAdminUseInfo> superAdminUseInfos = null;

    @Override
    public ContentResult doRefreshContent() {
        ContentResult result = new ContentResult();
        WwRichmessage.JobSummaryLeaderMsg entity = getMessageEntity();
        if (entity != null) {
            try {
                // The title is decoded as UTF-8, while the other text fields go through
                // bytesToString.
                title2 = StringUtils3.bytesToUtf8String(entity.title);
                info1 = StringUtils3.bytesToString(entity.info1);
                info2 = StringUtils3.bytesToString(entity.info2);
                info3 = StringUtils3.bytesToString(entity.info3);
                info4 = StringUtils3.bytesToString(entity.info4);
                btnText = StringUtils3.bytesToString(entity.btnText);

                int rank = entity.rank;
                partyId = entity.partyid;

                if (entity.partyinfos != null && entity.partyinfos.length > 0) {
                    partyInfos = new ArrayList<>();
                    for (WwRichmessage.JobSummaryPartyInfo e : entity.partyinfos) {
                        partyInfos.add(e);
                    }
                }
                // Has the same rule as party infos: it stays null, or keeps the old list, when the
                // entity has no usage info.
                if (entity.useinfos != null && entity.useinfos.length > 0) {
                    superAdminUseInfos = new ArrayList<>();
                    for (WwRichmessage.JobSummarySuperAdminUseInfo e : entity.useinfos) {
                        superAdminUseInfos.add(e);
                    }
                }
                // The summary is set only after every field parses; any Throwable is logged, and
                // the result returns without a summary while the fields are left partly updated.
                result.setSummary(getSummary());
            } catch (Throwable e) {
                Logger7.warn("MessageListSummaryTeamInternalCardView", "updateDataItem parse err", e.getMessage());
            }
        }
        return result;
    }

    public List<WwRichmessage.JobSummarySuperAdminUseInfo> getChartData() {
        return superAdminUseInfos;
    }

    public long getPartId() {
        return partyId;
    }

    @Override
    public CharSequence getSummary() {
        // Returns an empty string when there is no entity; otherwise it returns title2, which is
        // also empty until a refresh.
        if (getMessageEntity() == null) {
            Logger7.warn("MessageListSummaryTeamInternalCardView", "getSummary null entity");
            return "";
        }
        return getTitleString();
    }

    public String getTitleString() {
        return title2;
    }

    public String getmAction() {
        return btnText;
    }

    public String getmInfo1() {
        return info1;
    }

    public String getmInfo2() {
        return info2;
    }

    public String getmInfo3() {
        return info3;
    }

    public String getmInfo4() {
        return info4;
    }

    public String getmTitle() {
        return title2;
    }

    @Override
    public MessageNano parseMessage(byte[] data) throws InvalidProtocolBufferNanoException {
        return WwRichmessage.JobSummaryLeaderMsg.parseFrom(data);
    }

    @Override
    public int getViewType(boolean outgoing) {
        return 141;
    }
}
