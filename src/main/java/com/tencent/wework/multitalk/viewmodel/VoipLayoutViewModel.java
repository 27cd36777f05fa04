/*
 * Arranges call members' video tiles inside a RelativeLayout container and decides which members'
 * video streams are opened or closed. refreshLayout is the central path: it picks a layout
 * strategy from the page and session state, builds the ordered list of member vids, and rebuilds
 * or repositions the tiles when that list or the strategy changed. It then syncs the per-member
 * ClickableHost controllers, asks the session to open or close streams, and refreshes name tags.
 * Nothing is laid out until onViewUpdated supplies a container; that call also hooks global-layout
 * and scroll listeners that re-measure the grid or re-check tile visibility. childLayouts and
 * videoStreamControllers are the shared state each step reads and replaces, and session events
 * route back into refreshLayout or on to the controllers.
 */
package com.tencent.wework.multitalk.viewmodel;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.primitives.Longs;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.data.VoipEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.SpeakerLayoutStrategy;
import unnamed.AbstractVoipSdkApi;
import unnamed.LayoutTransitionFactory;
import unnamed.ClickableHost;
import unnamed.CallLayoutHelper;
import unnamed.ViewUtil;
import unnamed.UserIdUtil;
import unnamed.Logger5;
import unnamed.CallStateChecker;
import unnamed.Config2;
import unnamed.BitFlags;
import unnamed.ThreadUtil;
import unnamed.VoipUtil;
import unnamed.MemberRef;
import unnamed.ScreenMaskUtil;
import unnamed.PhoneLayoutStrategy;
import unnamed.IdleLayoutStrategy;
import unnamed.MultiTalkLayoutStrategy;
import unnamed.ViewEventListener;
import unnamed.BaseGridLayoutManager;
import unnamed.MeetingLayoutStrategy;
import unnamed.MeetingLegacyLayoutStrategy;
import unnamed.CallStateHolder;
import unnamed.CameraLayoutStrategy;
import unnamed.ShareDocVListLayout;
import unnamed.NameTextBinder;
import unnamed.ViewIds;

public class VoipLayoutViewModel implements ViewEventListener<RelativeLayout>, ViewGroup.OnHierarchyChangeListener {
    /**
     * Placeholder backgrounds cycle through this array by tile index, so neighbouring empty cells
     * alternate shades; a placeholder at index 5 takes entry 1 (5 % 4).
     */
    private static final int[] backgroundColors = {
            Color.parseColor("#2B2D2F"), Color.parseColor("#292B2D"),
            Color.parseColor("#2B2D2F"), Color.parseColor("#292B2D"),
    };
    /**
     * Set once in the static block, true only on non-large screens. When false, isViewVisible
     * treats every existing tile as visible and scroll-driven stream updates are skipped.
     */
    private static boolean visibilityCheckEnabled;
    /**
     * The view tiles are added to. It stays null until onViewUpdated, and refreshLayout and
     * attachHierarchyListener return early while it is null.
     */
    public RelativeLayout container;
    private AbstractVoipSdkApi callSession;

    private CallLayoutHelper layoutHelper;

    private BaseGridLayoutManager layoutStrategy;
    /**
     * Member vid to tile view. LinkedHashMap keeps insertion order, which is the display order
     * inflateLayout writes and refreshLayout compares against position by position in speaker
     * mode.
     */
    private Map<Long, RelativeLayout> childLayouts = new LinkedHashMap<>();
    /**
     * One stream controller per displayed vid. It is rebuilt on every refresh, reusing existing
     * instances, so a member's controller lives as long as the member stays in the list.
     */
    private Map<Long, ClickableHost> videoStreamControllers = new HashMap<>();
    /**
     * Passed to the session when it orders members; reset to true whenever the hierarchy listener
     * is attached.
     */
    private boolean useSpeakerOrder = true;
    /**
     * Set by refreshLayout or attachHierarchyListener when tiles must be re-created or re-placed;
     * inflateLayout clears it when done.
     */
    private boolean needRelayout = false;
    // 为true时强制重新布局
    private boolean measuring = false;
    /**
     * Locks the layout to type 5 in updateLayoutType, stops refreshes in a floating window or
     * display mode 1, keeps the container sized by the strategy on large screens too, and is
     * passed to every ClickableHost.
     */
    private boolean multiTalkMode = false;
    /**
     * When true, and multiTalkMode is false, updateLayoutType picks type 6 regardless of the page.
     */
    private boolean forceScreenShare = false;
    /**
     * Supplies the LayoutTransition for each layout type; see updateLayoutTransition.
     */
    private LayoutTransitionFactory layoutTransitions = new LayoutTransitionFactory();

    private LayoutTypeListener layoutTypeListener;

    /**
     * Runs after each layout pass of the container. Large screens size the strategy from the
     * container itself, other screens from its grandparent minus the bottom bar; either path
     * refreshes only when the strategy's resize reports a change.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (Config2.isLargeScreen) {
                measureMeetingLayoutSize();
            } else {
                measureGridLayoutHeight();
            }
        }
    };

    /**
     * Starts true and is never set back to true, so only the first scroll callback this object
     * ever receives is skipped.
     */
    private boolean scrollNotified = true;
    /**
     * The RecyclerView or HorizontalScrollView that directly holds the container. It is kept so
     * the scroll listener can be removed when onViewUpdated switches containers.
     */
    private View scrollParent;
    /**
     * As tiles scroll in or out of view, re-opens or closes their streams through
     * setVideoModelStreamByViewVisible.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (scrollNotified) {
                scrollNotified = false;
                return;
            }

            setVideoModelStreamByViewVisible();
        }
    };

    /**
     * Starts with the type 0 strategy without attaching; no container exists yet, so nothing is
     * laid out until onViewUpdated.
     */
    public VoipLayoutViewModel(AbstractVoipSdkApi callSession, CallLayoutHelper layoutHelper) {
        this.callSession = callSession;
        this.layoutHelper = layoutHelper;

        setLayoutType(0, false);
    }

    /**
     * Same as the other constructor, but multiTalkMode is stored before the first setLayoutType
     * call.
     */
    public VoipLayoutViewModel(AbstractVoipSdkApi callSession, CallLayoutHelper layoutHelper, boolean multiTalkMode) {
        this.callSession = callSession;
        this.layoutHelper = layoutHelper;
        this.multiTalkMode = multiTalkMode;

        setLayoutType(0, false);
    }

    /**
     * Only stores the flag; it takes effect at the next refreshLayout, when updateLayoutType reads
     * it. setLayoutState does both steps.
     */
    public void setForceScreenShare(boolean forceScreenShare) {
        this.forceScreenShare = forceScreenShare;
    }

    /**
     * The shared document is shown (true) or was collapsed: the tiles go to the share list beside
     * it, or back to the page's own layout, at once.
     */
    public void setLayoutState(boolean sharing) {
        setForceScreenShare(sharing);
        refreshLayout();
    }

    /**
     * Replaces the strategy for a numeric type: 1 MultiTalk, 2 Camera, 3 Phone, 4 Meeting on large
     * screens or MeetingLegacy otherwise, 5 Speaker, 6 ShareDocVList, anything else Idle. It
     * returns early when the current strategy already reports the same type, so its sizing state
     * survives repeated calls. The listener gets the new strategy's reported type. With attach
     * true, the hierarchy listener is re-attached, which forces a full relayout.
     */
    @Deprecated
    public void setLayoutType(int type, boolean attach) {
        if (layoutStrategy != null && layoutStrategy.getLayoutType() == type) {
            return;
        }

        if (1 == type) {
            layoutStrategy = new MultiTalkLayoutStrategy(VoipUtil.getMaxVoipSize(), callSession);
        } else if (2 == type) {
            layoutStrategy = new CameraLayoutStrategy();
        } else if (3 == type) {
            layoutStrategy = new PhoneLayoutStrategy();
        } else if (4 == type) {
            if (Config2.isLargeScreen) {
                layoutStrategy = new MeetingLayoutStrategy();
            } else {
                layoutStrategy = new MeetingLegacyLayoutStrategy();
            }
        } else if (5 == type) {
            layoutStrategy = new SpeakerLayoutStrategy(callSession);
        } else if (6 == type) {
            layoutStrategy = new ShareDocVListLayout(VoipUtil.getMaxVoipSize(), callSession);
        } else {
            layoutStrategy = new IdleLayoutStrategy();
        }

        if (layoutTypeListener != null) {
            layoutTypeListener.onLayoutTypeChanged(layoutStrategy.getLayoutType());
        }

        if (attach) {
            attachHierarchyListener();
        }
    }

    /**
     * Types 1 and 6 are the compact layouts; isGridLayoutType is the exact opposite test.
     */
    public boolean isCompactLayout() {
        return getLayoutType() == 1 || getLayoutType() == 6;
    }

    /**
     * 为视频列表添加子view
     *
     * @param vids
     */
    private void inflateLayout(long[] vids) {
        // Takes the new ordered vids and puts one tile per vid into a new map that replaces
        // childLayouts, so vids left out drop from the map and removeStaleViews later takes their
        // views off screen. An existing tile is reused unless the view factory's matchesView
        // returns true for its new index and count; then it is detached and built again.
        final int size = vids.length;

        // Must run before getWidth and getHeight so the container size reflects the new member
        // count.
        layoutStrategy.setMemberCount(size);

        // 设置父容器的尺寸
        if (!Config2.isLargeScreen || multiTalkMode) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = layoutStrategy.getWidth();
            layoutParams.height = layoutStrategy.getHeight();
            Logger5.info("VoipLayoutViewModel", "inflateLayout", layoutParams.width, layoutParams.height, layoutStrategy);
            container.setLayoutParams(layoutParams);
        }

        Map<Long, RelativeLayout> viewMap = new LinkedHashMap<>();
        if (needRelayout) {
            //重新布局
            for (long vid : vids) {
                viewMap.put(vid, null);
            }
        }

        for (int i = 0; i < size; i++) {
            RelativeLayout relativeLayout = childLayouts.get(vids[i]);
            if (relativeLayout == null) {
                // A new tile is built from its index, the total count and the session's cached
                // member for that vid.
                relativeLayout = layoutStrategy.getViewFactory().createView(container.getContext(), vids[i], i, size, callSession.getCachedMember(vids[i]));
            } else {
                if (layoutStrategy.getViewFactory().matchesView(relativeLayout, i, size)) {
                    // 需要重新创建视图
                    ViewUtil.removeFromParent(relativeLayout);
                    relativeLayout = layoutStrategy.getViewFactory().createView(container.getContext(), vids[i], i, size, callSession.getCachedMember(vids[i]));
                }
            }
            viewMap.put(vids[i], relativeLayout);
        }
        // Old tiles not carried over are no longer referenced here; removeStaleViews finds them by
        // checking each container child against this map.
        childLayouts = viewMap;

        // Strategies that use a foreground layer may place some tiles on foregroundLayer instead
        // of the container.
        if (layoutStrategy.useForegroundLayer()) {
            inflateGridLayoutFromEntries();
        } else {
            inflateGridLayout();
        }

        needRelayout = false;
    }

    /**
     * Fixed cap of 9. It is the stream-open budget in updateVideoStreamsByVisibility and decides
     * showAll in the tag updates.
     */
    public final int getMaxGridCount() {
        return 9;
    }

    /**
     * Stale views go first, so the container's child count holds only current tiles when
     * placeholders are counted. Params are indexed in childLayouts order. A tile already in the
     * container only gets new params and bringToFront, which moves it to the end of the child
     * list; doing this in map order leaves the children in display order. Old placeholders are not
     * in childLayouts, so removeStaleViews removes them and they never pile up.
     */
    private void inflateGridLayout() {
        int gridSize = layoutStrategy.getGridSize(childLayouts.size());

        removeStaleViews();

        RelativeLayout.LayoutParams[] paramsList = layoutStrategy.getGridParams(container, gridSize, Longs.toArray(childLayouts.keySet()));
        // A null params array or a non-positive grid size leaves the existing children untouched.
        if (paramsList == null || gridSize <= 0) {
            Logger5.warn("VoipLayoutViewModel", "inflateGridLayout null gridParams, size:", gridSize);
            return;
        }
        int index = 0;
        try {
            for (View view : childLayouts.values()) {
                ViewParent parent = view.getParent();
                if (parent == null) {
                    container.addView(view, paramsList[index++]);
                } else if (container != parent) {
                    // must remove first, to avoid attach fail
                    ScreenMaskUtil.detachView(view);

                    container.addView(view, paramsList[index++]);
                } else {
                    view.setLayoutParams(paramsList[index++]);
                    view.bringToFront();
                    continue;
                }
            }

            // Every cell is already filled by a tile, so no placeholder is needed.
            if (index >= gridSize) {
                return;
            }

            // Fills the empty cells with placeholders using the remaining params. Example:
            // gridSize 4 with 3 tiles leaves index 3 and 3 children, so one placeholder is added
            // with paramsList[3] and colour entry 3.
            int currentIndex = container.getChildCount();
            while (currentIndex < gridSize) {
                container.addView(createPlaceholderView(currentIndex++), paramsList[index++]);
            }
        } catch (IndexOutOfBoundsException ex) {
            Logger5.warn("VoipLayoutViewModel", "inflateGridLayout bad gridParams: ", index, paramsList.length, gridSize);
        } catch (NullPointerException ex) {
            Logger5.warn("VoipLayoutViewModel", "inflateGridLayout null: ", index, paramsList.length, gridSize, ex);
            throw ex;
        }
    }

    /**
     * The sibling view tagged "foreground_layer" in the container's parent, found in
     * onViewUpdated; it is null when that parent has no such view.
     */
    @Nullable
    private RelativeLayout foregroundLayer;

    /**
     * Like inflateGridLayout, except the strategy's getParentLayout picks for each tile whether it
     * sits in the container or the foreground layer. A tile moving between the two is detached
     * first. No placeholders are added on this path.
     */
    private void inflateGridLayoutFromEntries() {
        if (this.foregroundLayer == null) {
            // 降级走老的加载方式
            // 因为获取不到前景层现实截屏View
            inflateGridLayout();
            return;
        }

        int gridSize = layoutStrategy.getGridSize(childLayouts.size());

        removeStaleViews();
        RelativeLayout.LayoutParams[] paramsList = layoutStrategy.getGridParams(container, gridSize, Longs.toArray(childLayouts.keySet()));
        if (paramsList == null || gridSize <= 0) {
            Logger5.warn("VoipLayoutViewModel", "inflateGridLayout null gridParams, size:", gridSize);
            return;
        }

        int index = 0;
        try {
            for (Map.Entry<Long, RelativeLayout> entry : childLayouts.entrySet()) {
                Long vid = entry.getKey();
                RelativeLayout view = entry.getValue();
                // Assumes a tile's parent, when present, is a ViewGroup.
                ViewGroup oldParent = (ViewGroup) view.getParent();
                ViewGroup parentLayout = layoutStrategy.getParentLayout(vid, index, container, foregroundLayer);

                if (oldParent == null) {
                    parentLayout.addView(view, paramsList[index++]);
                } else if (parentLayout != oldParent) {
                    // must remove first, to avoid attach fail
                    ScreenMaskUtil.detachViewFromLayer(view);
                    parentLayout.addView(view, paramsList[index++]);
                } else {
                    view.setLayoutParams(paramsList[index++]);
                    view.bringToFront();
                    continue;
                }
            }
        } catch (IndexOutOfBoundsException ex) {
            Logger5.warn("VoipLayoutViewModel", "inflateGridLayout bad gridParams: ", index, paramsList.length, gridSize);
        } catch (NullPointerException ex) {
            Logger5.warn("VoipLayoutViewModel", "inflateGridLayout null: ", index, paramsList.length, gridSize, ex);
            throw ex;
        }
    }

    /**
     * 移除容器和前景层中不再属于当前成员的子View
     */
    private void removeStaleViews() {
        // Children of both the container and the foreground layer are collected before any
        // removal, so the index loops never run over a list that is shrinking. Each stale view is
        // removed from both groups; removeView on the group that does not hold it has no effect.
        List<View> staleViews = new ArrayList<>();
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (!childLayouts.containsValue(child)) {
                staleViews.add(child);
            }
        }
        if (foregroundLayer != null) {
            int foregroundChildCount = foregroundLayer.getChildCount();
            for (int i = 0; i < foregroundChildCount; i++) {
                View child = foregroundLayer.getChildAt(i);
                if (!childLayouts.containsValue(child)) {
                    staleViews.add(child);
                }
            }
        }

        int gridSize = layoutStrategy.getGridSize(childLayouts.size());
        // 非组播且只有一个宫格时，交给layoutHelper回收
        boolean releaseViews = !callSession.isMultiTalkType() && gridSize == 1;
        // layoutHelper.releaseView runs before the view leaves the container, and only in the
        // non-multi-talk single-cell case.
        for (View view : staleViews) {
            if (releaseViews) {
                layoutHelper.releaseView(view);
            }
            container.removeView(view);
            if (foregroundLayer != null) {
                foregroundLayer.removeView(view);
            }
        }
    }

    /**
     * A plain coloured View with no member behind it, used to fill empty grid cells.
     */
    private View createPlaceholderView(int index) {
        Context context = this.container.getContext();
        View view = new View(context);
        int backgroundColor = backgroundColors[index % backgroundColors.length];
        view.setBackgroundColor(backgroundColor);
        return view;
    }

    /**
     * Gate for all stream work: the session must be in the room and in a video meeting.
     */
    private boolean isVideoEnabled() {
        return callSession.isInRoom() && callSession.isVideoMeeting();
    }

    /**
     * A vid without a tile is never visible. With the check disabled, any existing tile counts as
     * visible. Otherwise the tile must be shown and its visible rect must cover its full height: a
     * 300 px tile scrolled half off gives a 150 px rect and counts as hidden. Only height is
     * compared, so a tile cut off sideways still passes.
     */
    private boolean isViewVisible(Long vid) {
        View child = childLayouts.get(vid);
        if (child == null) {
            return false;
        }

        if (!visibilityCheckEnabled) {
            return true;
        }

        Rect rect = new Rect();
        return child.getLocalVisibleRect(rect) && rect.height() == child.getHeight() && child.isShown();
    }

    /**
     * Session type 5 switches how vids are chosen (buildVideoIdArray), which filters apply and
     * where tag members come from.
     */
    private boolean isSpeakerMode() {
        return callSession.getType() == 5;
    }

    public void setLayoutTypeListener(LayoutTypeListener listener) {
        this.layoutTypeListener = listener;
    }

    /**
     * Called from setLayoutType each time the strategy object is replaced.
     */
    public interface LayoutTypeListener {
        public void onLayoutTypeChanged(int type);
    }

    /**
     * Returns 0 while no strategy exists.
     */
    public int getLayoutType() {
        if (this.layoutStrategy == null) {
            return 0;
        }

        return this.layoutStrategy.getLayoutType();
    }

    /**
     * Registers this object so children added to or removed from the container get visibility
     * events, then forces a full relayout.
     */
    private void attachHierarchyListener() {
        if (container == null) {
            return;
        }

        useSpeakerOrder = true;
        container.setOnHierarchyChangeListener(this);
        needRelayout = true;
        refreshLayout();
    }

    /**
     * Only ENTER and MEETING_VIDOE are tested in buildVideoIdArray; PENDING is not read in this
     * class.
     */
    public enum FilterFlag {
        PENDING,
        ENTER,
        MEETING_VIDOE,
    }

    /**
     * 获取宫格布局自适应行数和列数
     */
    private void measureGridLayoutHeight() {
        try {
            if (layoutStrategy != null && container != null && !layoutStrategy.isFixedSize()) {
                View contentLayout = (View) container.getParent().getParent();
                int contentWidth = contentLayout.getMeasuredWidth();
                int contentHeight = contentLayout.getMeasuredHeight();
                View bottomLayout = contentLayout.findViewById(ViewIds.bottom_layout);
                int bottomTop = contentHeight;
                if (bottomLayout != null) {
                    bottomTop = bottomLayout.getTop();
                }

                //获取自适应的宫格布局尺寸
                Logger5.info("VoipLayoutViewModel", "measureGridLayoutHeight", contentWidth, contentHeight, bottomTop);
                if (layoutStrategy.resize(Math.min(contentWidth, contentHeight), Math.max(contentWidth, contentHeight), contentHeight - bottomTop)) {
                    // 需要刷新布局
                    measuring = true;
                    refreshLayout();
                    measuring = false;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sizes the strategy from the container itself, long side first and -1 as the third argument:
     * 1920x1080 gives resize(1920, 1080, -1). Fixed-size strategies are skipped, and exceptions
     * are swallowed as in measureGridLayoutHeight.
     */
    private void measureMeetingLayoutSize() {
        try {
            if (layoutStrategy != null && container != null && !layoutStrategy.isFixedSize()) {
                View contentLayout = container;
                int contentWidth = contentLayout.getMeasuredWidth();
                int contentHeight = contentLayout.getMeasuredHeight();

                //获取自适应的会议布局视图的宽高
                Logger5.info("VoipLayoutViewModel", "measureMeetingLayoutSize", contentWidth, contentHeight);
                if (layoutStrategy.resize(Math.max(contentWidth, contentHeight), Math.min(contentWidth, contentHeight), -1)) {
                    // 需要刷新布局
                    measuring = true;
                    refreshLayout();
                    measuring = false;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes any running transition animation when the room is exited.
     */
    private void clearLayoutTransition() {
        if (this.container != null) {
            this.container.setLayoutTransition(null);
        }
    }

    /**
     * Members are ordered for speaker-mode lists and stream ranking. On large screens in display
     * mode 2, with multiTalkMode or a floating window, the meeting show vid is left out unless the
     * page is a full-screen meeting; outside those two cases only the share-doc member is
     * returned, or an empty list. Otherwise members are kept if they have entered, or, when
     * MemberRef.showSharing is on, if they share an aux stream or cast. They are sorted by the
     * meeting, large-screen meeting or default comparator.
     */
    private List<MemberRef> getSortedVideoMembers() {
        // Stays 0 when no member is to be excluded.
        long selfAddVid = 0;
        if (Config2.isLargeScreen && callSession.getDisplayMode() == 2) {
            if (multiTalkMode || callSession.isFloatingWindow()) {
                CallStateChecker factory = VoipCallActivity.getFactory(container.getContext());
                Class fragmentClass = factory.getFragmentClass();

                // 非全屏会议时排除该成员
                if (!factory.isFullScreenMeeting(fragmentClass)) {
                    Long vid = callSession.getMeetingShowVid();
                    if (0 != vid) {
                        selfAddVid = vid;
                    }
                }

            } else {
                // 只取分享文档成员
                List<MemberRef> shareDocMembers = new ArrayList<>();
                MemberRef shareDocMember = callSession.getShareDocMember();
                if (shareDocMember != null) {
                    shareDocMembers.add(shareDocMember);
                }
                return shareDocMembers;
            }
        }

        List<MemberRef> members = callSession.getMembers();
        List<MemberRef> videoOnMembers = new ArrayList<>();
        for (MemberRef mem : members) {
            if (selfAddVid == mem.member.vid) {
                // 排除
                continue;
            }
            if (mem.entered) {
                videoOnMembers.add(mem);
            } else if (MemberRef.showSharing && (mem.sharingAuxStream || mem.casting)) {
                // 有人在分享辅流或投屏
                videoOnMembers.add(mem);
            }
        }
        // 排序规则
        Collections.sort(
                videoOnMembers,
                callSession.isVideoMeeting() ?
                        Config2.isLargeScreen ? MemberRef.LARGE_SCREEN_MEETING_COMPARATOR : MemberRef.MEETING_COMPARATOR
                        : MemberRef.DEFAULT_COMPARATOR
        );
        return videoOnMembers;
    }

    /**
     * Only speaker mode filters: types 4 and 5 get ENTER plus MEETING_VIDOE, types 1 and 6 get the
     * empty speaker list, and anything else gets the empty default list.
     */
    private List<FilterFlag> getFilterFlags() {
        if (isSpeakerMode()) {
            int layoutType = layoutStrategy.getLayoutType();
            if (layoutType == 1 ||
                layoutType == 6) {
                return speakerFilterFlags;
            } else if (layoutType == 4 ||
                layoutType == 5) {
                return meetingFilterFlags;
            }
        }
        return defaultFilterFlags;
    }

    /**
     * In speaker mode, tag updates follow the same sorted members as the tiles; otherwise the
     * session's list in speaker or default order.
     */
    private List<WwPvmerge.PVMergeMember> getPvMergeMembers() {
        List<WwPvmerge.PVMergeMember> memberList;
        if (isSpeakerMode()) {
            memberList = new LinkedList<>();
            List<MemberRef> members = getSortedVideoMembers();
            for (MemberRef member : members) {
                memberList.add(member.member);
            }
        } else {
            memberList = callSession.getMemberList(useSpeakerOrder);
        }
        return memberList;
    }

    private boolean isGridLayoutType() {
        int layoutType = layoutStrategy.getLayoutType();
        return layoutType != 1 &&
                layoutType != 6;
    }

    /**
     * Speaker mode builds the list locally. With more than 20 members, or with the ENTER filter,
     * members who have not entered are dropped. MEETING_VIDOE drops members without video. Above
     * 20 members, a member with neither video nor speech is dropped too. Example: 25 members, an
     * entered member with video off who is speaking stays; one who is silent goes. Other sessions
     * ask the session for display vids, passing the current tile ids and whether a multi-talk list
     * is wanted.
     */
    private long[] buildVideoIdArray(Set<Long> childViewIds) {
        if (isSpeakerMode()) {
            List<MemberRef> members = getSortedVideoMembers();
            List<Long> vidList = new ArrayList<>();

            // 参会人员数
            int memberSize = members.size();
            // 是否超过20人
            boolean moreThan20 = memberSize > 20;

            // 当前视频布局类型
            List<FilterFlag> filterFlags = getFilterFlags();
            boolean onlyShowEnterOrVideoMember = filterFlags.contains(FilterFlag.ENTER);
            boolean onlyShowVideoMember = filterFlags.contains(FilterFlag.MEETING_VIDOE);

            for (MemberRef mem : members) {
                if (moreThan20 || onlyShowEnterOrVideoMember) {
                    // 1.若超过20人或者过滤ENTER，未入房的成员不显示
                    if (!mem.entered) continue;
                }

                if (onlyShowVideoMember) {
                    // 2.过滤MEETING_VIDOE时，不显示没有视频的成员
                    if (!mem.videoOn) continue;
                }

                if (moreThan20) {
                    // 3.若超过20人，既没有视频也不在发言的成员不显示
                    if (!mem.videoOn && !mem.speaking) {
                        continue;
                    }
                }

                vidList.add(mem.member.vid);
            }
            return Longs.toArray(vidList);
        }

        CallStateChecker factory = VoipCallActivity.getFactory(container.getContext());
        Class fragmentClass = factory.getFragmentClass();

        return callSession.getMemberVidsForDisplay(useSpeakerOrder,
                ((factory.isMultiTalkPage(fragmentClass) && callSession.isGroupVideo())
                        || layoutStrategy instanceof MultiTalkLayoutStrategy),
                childViewIds);
    }

    /**
     * Each vid gets a controller, either reused or new, that is handed its tile. The exception is
     * the self tile when the session is not in the room or lists no self video: layoutHelper takes
     * that tile and no controller is kept. Controllers left out are released before the map is
     * swapped, so releaseUnusedVideoStreams still sees the old map.
     */
    private void updateVideoStreamControllers(long vids[]) {
        Map<Long, ClickableHost> newControllers = new HashMap<>();
        long selfVid = UserIdUtil.getSelfVid();

        for (int i = 0; i < vids.length; i++) {
            RelativeLayout frame = childLayouts.get(vids[i]);
            if (!callSession.isInRoom() || !callSession.isSelfVideoInList()) {
                if (selfVid == vids[i]) {
                    layoutHelper.onViewUpdated(frame);
                    continue;
                }
            }

            ClickableHost controller = videoStreamControllers.get(vids[i]);
            if (controller == null) {
                controller = new ClickableHost(callSession, false, multiTalkMode);
            }
            newControllers.put(vids[i], controller);
            controller.onViewUpdated(frame);
        }
        // 释放多余数据流
        releaseUnusedVideoStreams(newControllers);
        videoStreamControllers = newControllers;
    }

    /**
     * A relayout happens when measuring is on, the strategy reports a change, or the vid count
     * differs. Otherwise speaker mode compares the vids position by position against the old tile
     * order, and other modes check only membership. Example: old tiles [A,B,C] and new [A,C,B]
     * relayout in speaker mode but not elsewhere. Controllers, streams and tags are updated on
     * every call, even without a relayout.
     */
    public void refreshLayout() {
        if (container == null)
            return;
        // 组播模式下小窗或显示模式为1时不刷新布局
        if ((multiTalkMode && callSession.isFloatingWindow()) || (multiTalkMode && callSession.getDisplayMode() == 1)) {
            return;
        }

        // 根据当前页面修改布局类型
        updateLayoutType();
        // Runs before any tile moves, so the transition chosen for the new type animates this
        // refresh.
        updateLayoutTransition();

        // A live key view of the map that is current now. inflateLayout swaps in a new map and
        // leaves this one as it was, so later in this method it still holds the previous tile ids.
        Set<Long> childViewIds = childLayouts.keySet();
        long[] newLayoutVids = buildVideoIdArray(childViewIds);

        if (measuring || layoutStrategy.isLayoutChanged(newLayoutVids)) {
            // 如果布局类型变换
            needRelayout = true;
        } else {
            needRelayout = newLayoutVids.length != childViewIds.size();

            if (!needRelayout && isSpeakerMode()) {
                if (newLayoutVids.length == childViewIds.size()) {
                    int index = 0;
                    for (Long vid : childViewIds) {
                        if (newLayoutVids[index++] != vid) {
                            // 子View和newLayoutVids有任意一个vid不匹配，则需要重新布局
                            needRelayout = true;
                            break;
                        }
                    }
                }
            }
            else if (!needRelayout) {
                if (newLayoutVids.length == childViewIds.size()) {
                    for (int i = 0; i != newLayoutVids.length; i++) {
                        if (!childViewIds.contains(newLayoutVids[i])) {
                            // 子View和newLayoutVids有任意一个vid不匹配，则需要重新布局
                            needRelayout = true;
                            break;
                        }
                    }
                }
            }
        }

        if (needRelayout) {
            inflateLayout(newLayoutVids);

            // Compares the previous tile count with the new one; when members were added to a
            // MultiTalk strip, it scrolls to show the newest.
            if (childViewIds.size() < newLayoutVids.length) {
                if (layoutStrategy instanceof MultiTalkLayoutStrategy) {
                    scrollToEnd();
                }
            }
        }

        updateVideoStreamControllers(newLayoutVids);

        // Large screens open a small ranked set of streams; other screens follow tile visibility
        // under the nine-stream budget.
        if (Config2.isLargeScreen) {
            updateVideoStreamsByRank();
        } else {
            updateVideoStreamsByVisibility();
        }

        // 全览模式下禁用所有视图
        if (callSession.isGalleryMode()) {
            disableAllTiles();
        } else {
            updateMemberTags();
        }

    }

    /**
     * Posted so the scroll runs after the new tiles are laid out. It only acts when the
     * container's direct parent is a HorizontalScrollView, and scroll failures are ignored.
     */
    private void scrollToEnd() {
        if (this.container == null) {
            return;
        }

        ViewParent parent = this.container.getParent();

        if (!(parent instanceof HorizontalScrollView)) {
            return;
        }

        final HorizontalScrollView scrollView = (HorizontalScrollView) parent;
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    scrollView.fullScroll(View.FOCUS_RIGHT);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * 按可见性开关视频流，以下情况关闭：
     * 1.不在视频数据缓存中
     * 2.超出宫格最大个数
     * 3.不在视频成员中
     * 4.成员在视图中不可见且成员数超出宫格最大个数
     */
    private void updateVideoStreamsByVisibility() {
        if (isVideoEnabled()) {
            Set<Long> openedVids = new HashSet<>();
            Set<Long> closedVids = new HashSet<>();
            int leftShowCount = getMaxGridCount();

            List<Long> sortedVideoMembers = getActiveVids();

            for (Long vid : childLayouts.keySet()) {
                ClickableHost controller = videoStreamControllers.get(vid);
                if (controller == null) continue;

                boolean hasInCache = callSession.isVideoOn(vid);

                if (leftShowCount <= 0 || !hasInCache
                        || !sortedVideoMembers.contains(vid)) {
                    if (controller.requestClose(vid)) {
                        closedVids.add(vid);
                    }
                    continue;
                }

                if (isViewVisible(vid)) {
                    leftShowCount--;
                    if (controller.requestOpen(vid)) {
                        openedVids.add(vid);
                    }
                    continue;
                }

                if (childLayouts.size() <= getMaxGridCount()) {
                    leftShowCount--;
                    if (controller.requestOpen(vid)) {
                        openedVids.add(vid);
                    }
                    continue;
                }

                if (controller.requestClose(vid)) {
                    closedVids.add(vid);
                }
            }

            if (openedVids.size() > 0) {
                callSession.openVideoStreams(openedVids, 0);
            }

            if (!Config2.isLargeScreen && closedVids.size() > 0) {
                callSession.closeVideoStreams(closedVids, 0);
            }
        }
    }

    /**
     * 大屏会议，按视频流队列顺序只开启前4个（显示模式为2时前3个）在视图内的成员
     */
    private void updateVideoStreamsByRank() {
        if (!isVideoEnabled()) {
            return;
        }

        Set<Long> openedVids = new HashSet<>();
        Set<Long> closedVids = new HashSet<>();

        // 视频优先级队列
        List<Long> sortedVideoMembers = getActiveVids();

        int totalSize = 4;
        if (callSession.getDisplayMode() == 2) {
            totalSize = 3;
        }

        int leftShowCount = totalSize;
        List<Long> extraQueueVids = sortedVideoMembers.subList(0, Math.min(totalSize, sortedVideoMembers.size()));

        for (Long vid : childLayouts.keySet()) {
            ClickableHost controller = videoStreamControllers.get(vid);
            if (controller == null) continue;

            if (leftShowCount < 0
                    || !sortedVideoMembers.contains(vid)
                    || !isViewVisible(vid)) {
                if (controller.requestClose(vid) && !extraQueueVids.contains(vid)) {
                    closedVids.add(vid);
                }
                continue;
            }

            leftShowCount--;
            if (controller.requestOpen(vid) && extraQueueVids.contains(vid)) {
                openedVids.add(vid);
            }

        }

        if (openedVids.size() > 0) {
            callSession.openVideoStreams(openedVids, 0);
        }

        if (closedVids.size() > 0) {
            callSession.closeVideoStreams(closedVids, 0);
        }
    }

    /**
     * Keeps the sorted order and keeps only members who have entered, have video on and report
     * video ready; both stream updaters use it as their queue.
     */
    private ArrayList<Long> getActiveVids() {
        List<MemberRef> sortedVideoMembers = getSortedVideoMembers();
        ArrayList<Long> activeVids = new ArrayList<>();
        for (MemberRef mem : sortedVideoMembers) {
            if (!mem.entered) {
                // 排除未入房的人
                continue;
            }
            if (!mem.videoOn) {
                // 排除没有视频的人
                continue;
            }
            if (!mem.videoReady) {
                // 排除没有视频状态的人
                continue;
            }
            activeVids.add(mem.member.vid);
        }
        return activeVids;
    }

    /**
     * For type 0 in a multi-talk session the transition is removed; otherwise the type's
     * transition is set only when it differs from the current one, so an animation already running
     * is not replaced.
     */
    private void updateLayoutTransition() {
        LayoutTransition transition = layoutTransitions.getTransition(getLayoutType());
        if (getLayoutType() == 0) {
            if (callSession.isMultiTalkType()) {
                container.setLayoutTransition(null);
            } else if (transition != container.getLayoutTransition()) {
                container.setLayoutTransition(transition);
            }
        } else {
            if (transition != container.getLayoutTransition()) {
                container.setLayoutTransition(transition);
            }
        }
    }

    /**
     * Gallery mode: each member's tag is bound and its state refreshed, then the tile is disabled.
     * Tiles already disabled are skipped, so repeated refreshes leave them as they are. showAll is
     * true above 9 tiles and hasSelectedToUsers with exactly one tile. A member without a tile, or
     * a tag that is not a NameTextBinder, fails only that member, which is logged.
     */
    private void disableAllTiles() {

        List<WwPvmerge.PVMergeMember> sortedVideoMembers = getPvMergeMembers();
        boolean gridLayoutType = isGridLayoutType();
        boolean showAll = childLayouts.size() > getMaxGridCount();
        boolean hasSelectedToUsers = childLayouts.size() == 1;

        Iterator<WwPvmerge.PVMergeMember> iterator = sortedVideoMembers.iterator();
        while (iterator.hasNext()) {
            try {
                WwPvmerge.PVMergeMember member = iterator.next();
                RelativeLayout relativeLayout = childLayouts.get(member.vid);
                if (relativeLayout.isEnabled()) {
                    NameTextBinder tagViewHolder = (NameTextBinder) relativeLayout.getTag();
                    tagViewHolder.bindMember(member, gridLayoutType);
                    tagViewHolder.updateState(
                            member.vid,
                            callSession.getMemberState(member.vid),
                            callSession.isMultiTalkType(),
                            callSession.isAudioOnly(),
                            !gridLayoutType || showAll,
                            hasSelectedToUsers
                    );
                    NameTextBinder.Companion.disable(relativeLayout);
                }
            } catch (Exception error) {
                Logger5.error("VoipLayoutViewModel", "disableAll err: ", error.getMessage());
            }
        }
    }

    /**
     * Same binding as disableAllTiles, without the enabled check or the disabling; a failure for
     * one member is ignored and the loop goes on.
     */
    private void updateMemberTags() {
        List<WwPvmerge.PVMergeMember> sortedVideoMembers = getPvMergeMembers();
        boolean gridLayoutType = isGridLayoutType();
        boolean showAll = childLayouts.size() > getMaxGridCount();
        boolean hasSelectedToUsers = childLayouts.size() == 1;

        Iterator<WwPvmerge.PVMergeMember> iterator = sortedVideoMembers.iterator();
        while (iterator.hasNext()) {
            try {
                WwPvmerge.PVMergeMember member = iterator.next();
                NameTextBinder tagViewHolder = (NameTextBinder) childLayouts.get(member.vid).getTag();
                tagViewHolder.bindMember(member, gridLayoutType);
                tagViewHolder.updateState(
                        member.vid,
                        callSession.getMemberState(member.vid),
                        callSession.isMultiTalkType(),
                        callSession.isAudioOnly(),
                        !gridLayoutType || showAll,
                        hasSelectedToUsers
                );
            } catch (Exception e) {
            }
        }
    }

    /**
     * Scroll-driven: every controller is opened when its tile is fully visible and closed
     * otherwise, with no budget. Nothing happens on large screens, because the check is disabled
     * there.
     */
    private void setVideoModelStreamByViewVisible() {

        if (!visibilityCheckEnabled) {
            return;
        }

        if (!isVideoEnabled()) {
            return;
        }

        Logger5.info("VoipLayoutViewModel", "setVideoModelStreamByViewVisible");

        Set<Long> openedVids = new HashSet<>();
        Set<Long> closedVids = new HashSet<>();

        for (Long vid : videoStreamControllers.keySet()) {
            ClickableHost controller = videoStreamControllers.get(vid);
            if (controller == null) continue;

            if (isViewVisible(vid)) {
                if (controller.requestOpen(vid)) {
                    openedVids.add(vid);
                }
            } else {
                if (controller.requestClose(vid)) {
                    closedVids.add(vid);
                }
            }
        }

        if (openedVids.size() > 0) {
            callSession.openVideoStreams(openedVids, 0);
        }

        if (!Config2.isLargeScreen && closedVids.size() > 0) {
            callSession.closeVideoStreams(closedVids, 0);
        }
    }

    /**
     * Runs while videoStreamControllers is still the old map. It closes streams of vids that lost
     * their controller, and on non-large screens tells the session in one batch.
     */
    private void releaseUnusedVideoStreams(Map<Long, ClickableHost> newControllers) {
        if (!isVideoEnabled()) {
            return;
        }

        Set<Long> cancels = new HashSet<>();
        for (Long vid : videoStreamControllers.keySet()) {
            if (!newControllers.containsKey(vid)) {
                if (videoStreamControllers.get(vid) != null && videoStreamControllers.get(vid).requestClose(vid)) {
                    cancels.add(vid);
                }
            }
        }
        if (!Config2.isLargeScreen && cancels.size() > 0) {
            callSession.closeVideoStreams(cancels, 0);
        }
    }

    /**
     * Hands the model a new or re-laid container. A different container drops the tile map; the
     * old views stay in the old container. The global-layout listener moves from the old container
     * to the new one and is skipped for fixed-size strategies. The scroll listener is re-bound to
     * the new scrolling parent, removed before it is added so it is never registered twice. The
     * foreground layer is refreshed, and attaching forces a full relayout.
     */
    @Override
    public void onViewUpdated(RelativeLayout frameLayout) {
        if (frameLayout != this.container) {
            childLayouts.clear();
        }

        // removeOnGlobalLayoutListener needs API level 16 (JELLY_BEAN).
        if (this.container != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.container.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }

        if (this.layoutStrategy == null || !this.layoutStrategy.isFixedSize()) {
            frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }

        if (scrollParent != null) {
            scrollParent.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            scrollParent = null;
        }

        if (frameLayout.getParent() != null) {
            if (frameLayout.getParent() instanceof RecyclerView || frameLayout.getParent() instanceof HorizontalScrollView) {
                scrollParent = (View) frameLayout.getParent();
                scrollParent.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                scrollParent.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }
        }

        this.container = frameLayout;
        // 移除不属于当前父容器的前景层
        removeForegroundIfDetached((View) frameLayout.getParent());
        // 前景层
        findForegroundLayer((View) frameLayout.getParent());

        attachHierarchyListener();
    }

    /**
     * Detaches the old foreground layer when it does not belong to the new container's parent. The
     * field keeps the old view until findForegroundLayer overwrites it.
     */
    private void removeForegroundIfDetached(View parent) {
        if (parent == null) {
            return;
        }
        if (this.foregroundLayer == null) {
            return;
        }
        if (this.foregroundLayer.getParent() == parent) {
            return;
        }

        ViewUtil.removeFromParent(this.foregroundLayer);
    }

    /**
     * Leaves foregroundLayer null when no child is tagged, which sends
     * inflateGridLayoutFromEntries to the plain grid path; lookup failures keep the previous
     * value.
     */
    private void findForegroundLayer(View parent) {
        if (parent == null) {
            return;
        }

        try {
            this.foregroundLayer = parent.findViewWithTag("foreground_layer");
        } catch (Exception e) {
        }
    }


    /**
     * Picks the layout type in priority order: multiTalkMode gives 5; forceScreenShare gives 6; a
     * full-screen meeting page gives 1, or 5 on large screens; speaker mode gives 4; a multi-talk
     * session gives 0; a group or multi-talk page gives 2 with group video and otherwise keeps the
     * current type; anything else gives 3 when state flag 32 is clear and the camera or the other
     * member's video is on, else 0.
     */
    private void updateLayoutType() {
        // 组播模式下强制使用语音激励布局
        if (multiTalkMode) {
            setLayoutType(5, false);
            return;
        }
        // 强制显示分享布局
        if (forceScreenShare) {
            setLayoutType(6, false);
            return;
        }

        int newLayoutType = 0;

        try {
            CallStateChecker factory = VoipCallActivity.getFactory(container.getContext());
            Class fragmentClass = factory.getFragmentClass();

            if (factory.isFullScreenMeeting(fragmentClass)) {
                newLayoutType = !Config2.isLargeScreen ?
                        1 :
                        5;
            } else if (isSpeakerMode()) {
                newLayoutType = 4;
            } else if (callSession.isMultiTalkType()) {
                newLayoutType = 0;
            } else if (factory.isGroupPage(fragmentClass) || factory.isMultiTalkPage(fragmentClass)) {
                if (callSession.isGroupVideo()) {
                    newLayoutType = 2;
                } else {
                    if (layoutStrategy != null) {
                        newLayoutType = layoutStrategy.getLayoutType();
                    }
                }
            } else {
                boolean inVoip = BitFlags.hasFlag(callSession.getStateFlags(), 32);
                boolean hasVideo = callSession.isCameraOn() || callSession.isVideoOn(callSession.getOtherMemberVid());
                if (!inVoip && hasVideo) {
                    newLayoutType = 3;
                } else {
                    newLayoutType = 0;
                }
            }
        } finally {
            // The finally applies whatever type was chosen, 0 by default, even when the page
            // lookup throws; the exception still propagates afterwards.
            setLayoutType(newLayoutType, false);
        }
    }

    /**
     * Tells a tile it became visible when it joins the container and hidden when it leaves; the
     * listener is registered in attachHierarchyListener.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        ViewUtil.dispatchVisibilityEvent(child, true, false);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        ViewUtil.dispatchVisibilityEvent(child, false, true);
    }

    /**
     * Member and talk events refresh the layout, and exiting the room clears the transition.
     * Video, orientation and stream-activation events go to the controllers, and an explicit
     * layout change refreshes. One event can both refresh and pass through the chain below.
     */
    @Override
    public void onVoipEvent(VoipEvent event) {
        if (VoipEvent.STATE_ROOM_MEMBER_TALK_SET.contains(event)) {
            refreshLayout();
        }

        if (VoipEvent.STATE_EXIT_ROOM == event) {
            clearLayoutTransition();
        }

        if (VoipEvent.STATE_ROOM_VIDEO_SET.contains(event)) {
            dispatchVoipEvent(event);
        } else if (VoipEvent.STATE_SCREEN_ORIENTATION_CHANGE == event) {
            dispatchVoipEvent(event);
        } else if (VoipEvent.ACTION_CHANGE_VIDEO_LAYOUT == event) {
            refreshLayout();
        } else if (VoipEvent.STATE_VIDEO_STREAM_ACTIVATED == event) {
            dispatchVoipEvent(event);
        } else if (VoipEvent.STATE_DESKTOP_RECYCLE_EMPTY == event || VoipEvent.STATE_DESKTOP_RECYCLE_HAS_DATA == event) {
            if (Config2.isLargeScreen) {
                if (getLayoutType() == 4) {
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View contentLayout = container;
                            int contentWidth = contentLayout.getMeasuredWidth();
                            int contentHeight = contentLayout.getMeasuredHeight();

                            //获取自适应的会议布局视图的宽高
                            Logger5.info("VoipLayoutViewModel", "LAYOUT_TYPE_MEETING_VIDEO measureMeetingLayoutSize", contentWidth, contentHeight);
                            if (layoutStrategy.resize(Math.max(contentWidth, contentHeight), Math.min(contentWidth, contentHeight), -1)) {
                                // 需要刷新布局
                                measuring = true;
                                refreshLayout();
                                measuring = false;
                            }
                        }
                    }, 50);
                }
            }
        } else if (VoipEvent.STATE_PHONE_SCREEN_CHANGE == event) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger5.info("VoipLayoutViewModel", "phone screen has change!");
                    if (layoutStrategy instanceof PhoneLayoutStrategy) {
                        CallStateHolder.getCurrentSession().setFloatingPoint(null);
                        inflateGridLayoutFromEntries();
                    } else {
                        if (layoutStrategy.resize(-1,-1,-1)) {
                            Logger5.info("VoipLayoutViewModel", "STATE_PHONE_SCREEN_CHANGE reset success!");
                            measuring = true;
                            refreshLayout();
                            measuring = false;
                        }
                    }

                }
            }, 500);
        }
    }

    /**
     * Forwards the event to each current controller. A throw ends the loop, so controllers after
     * it miss that event.
     */
    public void dispatchVoipEvent(VoipEvent event) {
        try {
            for (ClickableHost controller : videoStreamControllers.values()) {
                controller.onVoipEvent(event);
            }
        } catch (Throwable ex) {
        }
    }

    /**
     * The default and speaker lists are empty, so only meetingFilterFlags adds filters in
     * buildVideoIdArray.
     */
    public static List<FilterFlag> defaultFilterFlags = new LinkedList<FilterFlag>();
    public static List<FilterFlag> meetingFilterFlags = Arrays.asList(FilterFlag.ENTER, FilterFlag.MEETING_VIDOE);
    public static List<FilterFlag> speakerFilterFlags = new LinkedList<FilterFlag>();

    static {
        // Runs once when the class loads, so visibility checks follow the screen class known at
        // that moment.
        visibilityCheckEnabled = true && !Config2.isLargeScreen;
    }

}
