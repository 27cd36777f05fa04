/*
 * Resizes a call screen's video grid container when a video meeting shows many members.
 * onViewUpdated supplies the container, and three room events in onVoipEvent trigger the same
 * recalculation. That recalculation filters and sorts the room's members and keeps those that
 * qualify for video. With nine or more of them, it sets the container height from the screen size.
 */
package unnamed;

import android.view.ViewGroup;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.data.VoipEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class VoipVideoLayoutManager implements ViewEventListener<ViewGroup> {
    public ViewGroup container;
    public AbstractVoipSdkApi roomState;

    /**
     * The activity argument is not kept; only the room state is used.
     */
    public VoipVideoLayoutManager(VoipCallActivity activity, AbstractVoipSdkApi controller) {
        this.roomState = controller;
    }

    @Override // unnamed.ViewEventListener
    public void onViewUpdated(ViewGroup ctx) {
        if (ctx == null) {
            return;
        }
        this.container = ctx;
        updateVideoGridHeight();
    }

    /**
     * Keeps corp members, plus others only when MemberRef.sStrictCompare is set and they share a
     * department or title. The result is sorted friend-first in video meetings, otherwise by
     * pinyin order.
     */
    public final List<MemberRef> getSortedMembers() {
        List<MemberRef> members = this.roomState.getRefList();
        List<MemberRef> data = new ArrayList<>();
        Iterator<MemberRef> it = members.iterator();
        while (true) {
            if (it.hasNext()) {
                MemberRef member = it.next();
                if (member.isCorpMember) {
                    data.add(member);
                } else if (MemberRef.sStrictCompare && (member.hasSameDepartment || member.hasSameTitle)) {
                    data.add(member);
                }
            } else {
                Collections.sort(data, this.roomState.isVideoMeeting() ? MemberRef.sFriendFirstComparator : MemberRef.sPinyinOrderComparator);
                return data;
            }
        }
    }

    /**
     * Collects the vids of members that are corp, own-corp and friend-marked, in the sorted order.
     */
    public final ArrayList<Long> getVisibleVideoIds() {
        List<MemberRef> members = getSortedMembers();
        ArrayList<Long> result = new ArrayList<>();
        for (MemberRef member : members) {
            if (member.isCorpMember && member.isSelfCorp && member.isFriendMarked) {
                result.add(Long.valueOf(member.member.vid));
            }
        }
        return result;
    }

    /**
     * Does nothing without a container, outside video meetings or with fewer than 9 ids. Available
     * height is screen height minus navigation bar, status bar and 180 dp. Only when that exceeds
     * (width / 3) * 4 in integer math does the container get available minus width, floored at 44
     * dp. Example: with width 1080 and 1800 available, 1800 > 1440, so the height is 720.
     */
    public void updateVideoGridHeight() {
        if (this.container == null || !this.roomState.isVideoMeeting()) {
            return;
        }
        ArrayList<Long> ssrcs = getVisibleVideoIds();
        if (ssrcs.size() < 9) {
            return;
        }
        int expectedScreenHeight = ((WwUtil.getScreenHeight() - WwUtil.getNavigationBarHeight()) - WwUtil.getStatusBarHeight()) - WwUtil.dip2px(180.0f);
        int cellHeight = WwUtil.getScreenWidth();
        if (expectedScreenHeight > (cellHeight / 3) * 4) {
            int gridHeight = expectedScreenHeight - cellHeight;
            if (gridHeight < WwUtil.dip2px(44.0f)) {
                gridHeight = WwUtil.dip2px(44.0f);
            }
            ViewUtil.resetLayout(this.container);
            ViewUtil.setLayoutHeight(this.container, gridHeight);
            this.container.setBackgroundColor(WwUtil.getColor(ColorRes19.videoGridBackground));
        }
    }

    @Override // unnamed.ViewEventListener
    public void onVoipEvent(VoipEvent params) {
        if (VoipEvent.STATE_ROOM_MEMBER_SET.contains(params)) {
            updateVideoGridHeight();
        }
        if (VoipEvent.STATE_ROOM_VIDEO_SET.contains(params)) {
            updateVideoGridHeight();
        }
        if (VoipEvent.STATE_MEMBER_TALK_CHANGE == params) {
            updateVideoGridHeight();
        }
    }
}
