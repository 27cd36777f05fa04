/*
 * Declares integer identifiers for four models: custom background, stored layout list, custom
 * layout and custom-layout business logic. Each model has an event group and a call-function
 * group, and custom layout also has a set of seat types. Each group is a run of public static
 * final int constants numbered from 0 upward in declaration order. A nested @IntDef annotation
 * type lists exactly the constants of its group. Nothing here holds state or runs logic: a caller
 * picks a constant and passes it where an int marked with the matching annotation is expected.
 * Because every group restarts at 0, one number names different things in different groups, and
 * only the annotation tells them apart.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.custom_layout;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Model MeetingCustomBackground event 定义
     */
    @IntDef({
            // Two events, 0 and 1. RetentionPolicy.SOURCE means the compiler drops the annotation,
            // so only source checks such as lint see it; at run time any int passes unchecked.
            // Value 0 here also equals MeetingCustomBackground_kCallFuncGetBackgroundImage in the
            // next group, so an event id and a call id cannot be told apart by value alone.
            MeetingCustomBackground_kEventCustomBackgroundChange,
            MeetingCustomBackground_kEventCustomBackgroundLayoutChange
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomBackgroundMeetingCustomBackgroundEvent {}

    /**
     * 功能：底图变更的通知
     * 属性 wemeetMeetingCustomBackgroundMeetingCustomBackgroundEvent.MeetingCustomBackground_kEventCustomBackgroundChange
     */
    public static final int MeetingCustomBackground_kEventCustomBackgroundChange = 0;

    /**
     * 功能：底图布局变更的通知
     * 属性 wemeetMeetingCustomBackgroundMeetingCustomBackgroundEvent.MeetingCustomBackground_kEventCustomBackgroundLayoutChange
     */
    public static final int MeetingCustomBackground_kEventCustomBackgroundLayoutChange = 1;

    /**
     * Model MeetingCustomBackground callFunc 定义
     */
    @IntDef({
            // Five call ids, 0 through 4, one for each constant below. The javadoc on each
            // constant describes argument and result shapes only in prose, and nothing in these
            // declarations enforces them. Matching a string format, such as the comma-separated
            // rectangle for call 3, is up to the caller. The values overlap with other groups: 3
            // is both this set-layout-rect call and
            // MeetingCustomLayoutStoredList_kEventSwitchResult.
            MeetingCustomBackground_kCallFuncGetBackgroundImage,
            MeetingCustomBackground_kCallFuncCancelDownloadBackgroundImage,
            MeetingCustomBackground_kCallFuncGetBackgroundUrl,
            MeetingCustomBackground_kCallFuncSetBackgroundLayoutRect,
            MeetingCustomBackground_kCallFuncGetBackgroundLayoutRect
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomBackgroundCallFunc {}

    /**
     * 功能：获取当前可用底图的 url 链接，如果有底图，则异步拉取，下载完毕后抛出底图变更事件，此函数无需传递入参。
     * String wemeetMeetingCustomBackgroundCallFunc.MeetingCustomBackground_kCallFuncGetBackgroundImage()
     */
    public static final int MeetingCustomBackground_kCallFuncGetBackgroundImage = 0;

    /**
     * 功能：取消拉取底图，如果在拉取之前销毁，则该底图无法拉取，因此需要调用此函数来取消拉取。
     * String wemeetMeetingCustomBackgroundCallFunc.MeetingCustomBackground_kCallFuncCancelDownloadBackgroundImage()
     */
    public static final int MeetingCustomBackground_kCallFuncCancelDownloadBackgroundImage = 1;

    /**
     * 功能：获取底图可下载的图片链接，如果为空，则优先调用 MeetingCustomBackground/kCallFuncGetBackgroundImage 获取我们下载到本机的地址，如果下载的地址也无，则调用该函数时，会触发 MeetingCustomBackground/kEventCustomBackgroundChange 事件，该事件触发后，业务可以调用 MeetingCustomBackground/kCallFuncGetBackgroundImage 获得底图地址，从而刷新界面。
     * String wemeetMeetingCustomBackgroundCallFunc.MeetingCustomBackground_kCallFuncGetBackgroundUrl()
     */
    public static final int MeetingCustomBackground_kCallFuncGetBackgroundUrl = 2;

    /**
     * 功能：更新当前底图的布局，主要更新投屏选框区域的位置和大小，左上角为 (x0, y0) 右下角为 (x1, y1)，坐标为相对坐标，入参为 struct，由左上角(x1,y1) 右下角(x1, y1) 通过逗号分割组成，如1,1,0.5,0.5
     * void wemeetMeetingCustomBackgroundCallFunc.MeetingCustomBackground_kCallFuncSetBackgroundLayoutRect(x0, y0, z0, z1)
     */
    public static final int MeetingCustomBackground_kCallFuncSetBackgroundLayoutRect = 3;

    /**
     * 功能：获取当前底图的布局，其中包括投屏选框区域的位置和范围，由左上角 (x1, y1) 右下角 (x1, y1)
     * String wemeetMeetingCustomBackgroundCallFunc.MeetingCustomBackground_kCallFuncGetBackgroundLayoutRect()
     */
    public static final int MeetingCustomBackground_kCallFuncGetBackgroundLayoutRect = 4;

    /**
     * Model MeetingCustomLayoutStoredList event 定义
     */
    @IntDef({
            // Five stored-list events, 0 through 4. The call javadocs in the next group say that
            // reset reports through event 1 and select-by-id through event 2. Code that issues a
            // call and waits for its outcome must therefore listen for a different number. For
            // example, reset is call 2, but its result arrives as event 1.
            MeetingCustomLayoutStoredList_kEventListInfoChange,
            MeetingCustomLayoutStoredList_kEventResetResult,
            MeetingCustomLayoutStoredList_kEventSelectResult,
            MeetingCustomLayoutStoredList_kEventSwitchResult,
            MeetingCustomLayoutStoredList_kEventSwitchBetweenDefaultLayouts
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListMeetingCustomLayoutStoredListEvent {}

    /**
     * 功能：信息发生更新的通知
     * void wemeetMeetingCustomLayoutStoredListMeetingCustomLayoutStoredListEvent.MeetingCustomLayoutStoredList_kEventListInfoChange(String)
     */
    public static final int MeetingCustomLayoutStoredList_kEventListInfoChange = 0;

    /**
     * 功能：结果返回的通知
     * void wemeetMeetingCustomLayoutStoredListMeetingCustomLayoutStoredListEvent.MeetingCustomLayoutStoredList_kEventResetResult(bool)
     */
    public static final int MeetingCustomLayoutStoredList_kEventResetResult = 1;

    /**
     * 功能：结果返回的通知
     * void wemeetMeetingCustomLayoutStoredListMeetingCustomLayoutStoredListEvent.MeetingCustomLayoutStoredList_kEventSelectResult(String)
     */
    public static final int MeetingCustomLayoutStoredList_kEventSelectResult = 2;

    /**
     * 功能：结果返回的通知
     * void wemeetMeetingCustomLayoutStoredListMeetingCustomLayoutStoredListEvent.MeetingCustomLayoutStoredList_kEventSwitchResult(String)
     */
    public static final int MeetingCustomLayoutStoredList_kEventSwitchResult = 3;

    /**
     * 功能：结果返回的通知
     * void wemeetMeetingCustomLayoutStoredListMeetingCustomLayoutStoredListEvent.MeetingCustomLayoutStoredList_kEventSwitchBetweenDefaultLayouts(String)
     */
    public static final int MeetingCustomLayoutStoredList_kEventSwitchBetweenDefaultLayouts = 4;

    /**
     * Model MeetingCustomLayoutStoredList callFunc 定义
     */
    @IntDef({
            // Nine call ids, 0 through 8, the largest group in this class. The list is in the same
            // order as the numeric values. A new call needs a constant with the next free number,
            // 9, and an entry in this list. If the entry is left out, lint flags every use of the
            // new id where this annotation applies.
            MeetingCustomLayoutStoredList_kCallFuncGetStoredListInfo,
            MeetingCustomLayoutStoredList_kCallFuncRefreshList,
            MeetingCustomLayoutStoredList_kCallFuncResetDefaultLayout,
            MeetingCustomLayoutStoredList_kCallFuncSelectCustomLayoutByLayoutID,
            MeetingCustomLayoutStoredList_kCallFuncIsSelectCustomLayout,
            MeetingCustomLayoutStoredList_kCallFuncSetDefaultLayoutExtraInfo,
            MeetingCustomLayoutStoredList_kCallFuncGetDefaultLayoutExtraInfo,
            MeetingCustomLayoutStoredList_kCallFuncSwitchBetweenDefaultLayouts,
            MeetingCustomLayoutStoredList_kCallFuncIsCustomLayoutEnabled
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListCallFunc {}

    /**
     * 功能：获取当前铺排列表，其中包括布局名称，更新人，更新时间等，均裁减为固定字符串传递
     * String wemeetMeetingCustomLayoutStoredListCallFunc.MeetingCustomLayoutStoredList_kCallFuncGetStoredListInfo()
     */
    public static final int MeetingCustomLayoutStoredList_kCallFuncGetStoredListInfo = 0;

    /**
     * 功能：刷新铺排列表，无入参
     * bool wemeetMeetingCustomLayoutStoredListCallFunc.MeetingCustomLayoutStoredList_kCallFuncRefreshList()
     */
    public static final int MeetingCustomLayoutStoredList_kCallFuncRefreshList = 1;

    /**
     * 功能：将默认铺排修改为外部与服务器交互的铺排，修改结果通过 MeetingCustomLayoutStoredList/kEventResetResult 抛出结果
     * void wemeetMeetingCustomLayoutStoredListCallFunc.MeetingCustomLayoutStoredList_kCallFuncResetDefaultLayout(type)
     */
    public static final int MeetingCustomLayoutStoredList_kCallFuncResetDefaultLayout = 2;

    /**
     * 功能：通过 layout_id 设置 client 端正在应用的布局是服务端的，修改结果通过 MeetingCustomLayoutStoredList/kEventSelectResult 抛出结果
     * bool wemeetMeetingCustomLayoutStoredListCallFunc.MeetingCustomLayoutStoredList_kCallFuncSelectCustomLayoutByLayoutID(layout_id)
     */
    public static final int MeetingCustomLayoutStoredList_kCallFuncSelectCustomLayoutByLayoutID = 3;

    /**
     * 功能：通过 layout_id 设置 client 端正在应用的布局是服务端的，仅当当前布局布局id和传入的layout_id相同，且 client 正在应用服务端的布局时候，为true
     * bool wemeetMeetingCustomLayoutStoredListCallFunc.MeetingCustomLayoutStoredList_kCallFuncIsSelectCustomLayout()
     */
    public static final int MeetingCustomLayoutStoredList_kCallFuncIsSelectCustomLayout = 4;

    /**
     * 功能：设置精简版默认布局左/下区域是否固定, 入参为json结构
     * bool wemeetMeetingCustomLayoutStoredListCallFunc.MeetingCustomLayoutStoredList_kCallFuncSetDefaultLayoutExtraInfo(extra_info)
     */
    public static final int MeetingCustomLayoutStoredList_kCallFuncSetDefaultLayoutExtraInfo = 5;

    /**
     * 功能：获取精简版默认布局左/下区域是否固定
     * String wemeetMeetingCustomLayoutStoredListCallFunc.MeetingCustomLayoutStoredList_kCallFuncGetDefaultLayoutExtraInfo()
     */
    public static final int MeetingCustomLayoutStoredList_kCallFuncGetDefaultLayoutExtraInfo = 6;

    /**
     * 功能：/照旧，精简版切换左/下区域是否固定， bring_to_front是bool
     * void wemeetMeetingCustomLayoutStoredListCallFunc.MeetingCustomLayoutStoredList_kCallFuncSwitchBetweenDefaultLayouts(bring_to_front)
     */
    public static final int MeetingCustomLayoutStoredList_kCallFuncSwitchBetweenDefaultLayouts = 7;

    /**
     * 功能：自定义布局是否可用
     * bool wemeetMeetingCustomLayoutStoredListCallFunc.MeetingCustomLayoutStoredList_kCallFuncIsCustomLayoutEnabled()
     */
    public static final int MeetingCustomLayoutStoredList_kCallFuncIsCustomLayoutEnabled = 8;

    /**
     * Model CustomLayout seatType 定义
     */
    @IntDef({
            // Six seat kinds, 0 through 5, with the unknown kind last at 5 rather than at 0. A
            // default-initialised int field or array slot therefore reads as the user seat type,
            // not as unknown. Code that needs an "unset" marker must assign
            // CustomLayout_kCustomLayoutSeatTypeUnknown explicitly. Nothing in these declarations
            // links this annotation to the seatType arguments named in the CustomLayoutBiz call
            // javadocs.
            CustomLayout_kCustomLayoutSeatTypeUser,
            CustomLayout_kCustomLayoutSeatTypeScreen,
            CustomLayout_kCustomLayoutSeatTypeWebApp,
            CustomLayout_kCustomLayoutSeatTypeSpeaker,
            CustomLayout_kCustomLayoutSeatTypeAutoFill,
            CustomLayout_kCustomLayoutSeatTypeUnknown
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutCustomLayoutSeatType {}

    /**
     * 功能：用户类型座位
     * 属性 wemeetCustomLayoutCustomLayoutSeatType.CustomLayout_kCustomLayoutSeatTypeUser
     */
    public static final int CustomLayout_kCustomLayoutSeatTypeUser = 0;

    /**
     * 功能：屏幕类型座位
     * 属性 wemeetCustomLayoutCustomLayoutSeatType.CustomLayout_kCustomLayoutSeatTypeScreen
     */
    public static final int CustomLayout_kCustomLayoutSeatTypeScreen = 1;

    /**
     * 功能：自定义页面类型座位
     * 属性 wemeetCustomLayoutCustomLayoutSeatType.CustomLayout_kCustomLayoutSeatTypeWebApp
     */
    public static final int CustomLayout_kCustomLayoutSeatTypeWebApp = 2;

    /**
     * 功能：演讲者座位
     * 属性 wemeetCustomLayoutCustomLayoutSeatType.CustomLayout_kCustomLayoutSeatTypeSpeaker
     */
    public static final int CustomLayout_kCustomLayoutSeatTypeSpeaker = 3;

    /**
     * 功能：自动填充类型座位
     * 属性 wemeetCustomLayoutCustomLayoutSeatType.CustomLayout_kCustomLayoutSeatTypeAutoFill
     */
    public static final int CustomLayout_kCustomLayoutSeatTypeAutoFill = 4;

    /**
     * 功能：未知类型座位
     * 属性 wemeetCustomLayoutCustomLayoutSeatType.CustomLayout_kCustomLayoutSeatTypeUnknown
     */
    public static final int CustomLayout_kCustomLayoutSeatTypeUnknown = 5;

    /**
     * Model CustomLayout event 定义
     */
    @IntDef({
            // Four events, 0 through 3. Only events 0 and 1 document a JSON Schema for their
            // payload, and event 2 lists its values as strings. These schemas and values are
            // documentation only: nothing in this class parses or checks them. A payload change
            // therefore does not show up as a compile or lint error anywhere these ids are used.
            CustomLayout_kEventCustomLayoutInfoWillChange,
            CustomLayout_kEventCustomLayoutInfoChange,
            CustomLayout_kEventCurrentCustomTemplateId,
            CustomLayout_kEventTogetherModeInfoChange
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutCustomLayoutEvent {}

    /**
     * 功能：自定义布局当前在没在使用，以kSlotLayoutTypeCustom类型传递
     * 可选值:
     *     false - 非同时同屏模式下的自定义布局将要更新时上抛
     * Json Schema:
     *   {"$schema":"http://json-schema.org/draft-04/schema", "type": "object", "properties":{"useCustomLayout":{"type":"boolean"},"customSlotType":{"type":"array","items":[{"type":"string"}]}}}
     * 属性 wemeetCustomLayoutCustomLayoutEvent.CustomLayout_kEventCustomLayoutInfoWillChange
     */
    public static final int CustomLayout_kEventCustomLayoutInfoWillChange = 0;

    /**
     * 功能：自定义布局信息改变，以kSlotLayoutTypeCustom类型传递
     * 可选值:
     *     false - 非同时同屏模式下的自定义布局信息改变时上抛
     * Json Schema:
     *   {"$schema":"http://json-schema.org/draft-04/schema", "type": "object", "properties":{"slotLayoutVec":{"type":"array","items":[{"type":"object", "properties":{"rect":{"type":"object", "properties":{"bottom":{"type":"integer"},"left":{"type":"integer"},"right":{"type":"integer"},"top":{"type":"integer"}}},"userId":{"type":"string"}}}]}}}
     * 属性 wemeetCustomLayoutCustomLayoutEvent.CustomLayout_kEventCustomLayoutInfoChange
     */
    public static final int CustomLayout_kEventCustomLayoutInfoChange = 1;

    /**
     * 功能：当前选中的模版id
     * 可选值:
     *     "-1" - 当前选中模版id改变时
     *     "1"
     * 属性 wemeetCustomLayoutCustomLayoutEvent.CustomLayout_kEventCurrentCustomTemplateId
     */
    public static final int CustomLayout_kEventCurrentCustomTemplateId = 2;

    /**
     * 功能：针对同时同屏模式的更新
     * 可选值:
     *     false - 针对同时同屏模式的更新
     * 属性 wemeetCustomLayoutCustomLayoutEvent.CustomLayout_kEventTogetherModeInfoChange
     */
    public static final int CustomLayout_kEventTogetherModeInfoChange = 3;

    /**
     * Model CustomLayout callFunc 定义
     */
    @IntDef({
            // Ten call ids, 0 through 9. Several constant names use kCallGet, kCallSet or kCallIs
            // instead of the kCallFunc prefix. Membership in the group comes only from this
            // @IntDef list, not from the name. Value 9 exists only in this group, since the
            // stored-list calls stop at 8, so lint rejects 9 where a stored-list call id is
            // expected.
            CustomLayout_kCallFuncGetLayoutTemplate,
            CustomLayout_kCallFuncCheckCustomLayout,
            CustomLayout_kCallGetPageLayoutInfoList,
            CustomLayout_kCallFuncIsCustomLayout,
            CustomLayout_kCallGetUserInfoByUserId,
            CustomLayout_kCallGetSeatInfoById,
            CustomLayout_kCallGetPageLayoutTotalNum,
            CustomLayout_kCallSetCurrentCustomTemplateId,
            CustomLayout_kCallGetTogetherModeInfo,
            CustomLayout_kCallIsTogetherMode
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutCallFunc {}

    /**
     * 功能：获取当前的布局模板，以数组形式返回对应当前自定义中的全部布局组，以 kSlotLayoutTypeCustom 类型传递
     * wemeetCustomLayoutCallFunc int wemeetCustomLayoutCallFunc.CustomLayout_kCallFuncGetLayoutTemplate()
     */
    public static final int CustomLayout_kCallFuncGetLayoutTemplate = 0;

    /**
     * 功能：检查是否允许打开自定义布局
     * bool wemeetCustomLayoutCallFunc.CustomLayout_kCallFuncCheckCustomLayout()
     */
    public static final int CustomLayout_kCallFuncCheckCustomLayout = 1;

    /**
     * 功能：获取当前展示页的布局信息,有startpos和max，求当前start_pos到start_pos+max的page信息
     * JSON wemeetCustomLayoutCallFunc.CustomLayout_kCallGetPageLayoutInfoList(startPos, max)
     */
    public static final int CustomLayout_kCallGetPageLayoutInfoList = 2;

    /**
     * 功能：是否处于自定义布局
     * bool wemeetCustomLayoutCallFunc.CustomLayout_kCallFuncIsCustomLayout()
     */
    public static final int CustomLayout_kCallFuncIsCustomLayout = 3;

    /**
     * 功能：获取用户信息
     * UserInfo wemeetCustomLayoutCallFunc.CustomLayout_kCallGetUserInfoByUserId(userId)
     */
    public static final int CustomLayout_kCallGetUserInfoByUserId = 4;

    /**
     * 功能：获取seat信息
     * CustomLayoutSeatInfo wemeetCustomLayoutCallFunc.CustomLayout_kCallGetSeatInfoById(userId)
     */
    public static final int CustomLayout_kCallGetSeatInfoById = 5;

    /**
     * 功能：获取总页数
     * int wemeetCustomLayoutCallFunc.CustomLayout_kCallGetPageLayoutTotalNum()
     */
    public static final int CustomLayout_kCallGetPageLayoutTotalNum = 6;

    /**
     * 功能：设置模版id
     * void wemeetCustomLayoutCallFunc.CustomLayout_kCallSetCurrentCustomTemplateId(id)
     */
    public static final int CustomLayout_kCallSetCurrentCustomTemplateId = 7;

    /**
     * 功能：获取同时同屏模式信息
     * TogetherModeInfo wemeetCustomLayoutCallFunc.CustomLayout_kCallGetTogetherModeInfo()
     */
    public static final int CustomLayout_kCallGetTogetherModeInfo = 8;

    /**
     * 功能：自定义布局是都处于同时同屏模式下
     * 可选值:
     *     false - 自定义布局是否处于同时同屏模式下。
     * bool wemeetCustomLayoutCallFunc.CustomLayout_kCallIsTogetherMode()
     */
    public static final int CustomLayout_kCallIsTogetherMode = 9;

    /**
     * Model CustomLayoutBiz event 定义
     */
    @IntDef({
            // Three business-level events, 0 through 2, for changes in who fills the speaker seat,
            // the auto-fill seats and the camera grid view. None of these constants documents a
            // payload, so this class does not define what data to read after each event.
            CustomLayoutBiz_kEventSpeakerSeatUserChanged,
            CustomLayoutBiz_kEventAutoFillSeatUsersChanged,
            CustomLayoutBiz_kEventGridVideoUserListChanged
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutBizCustomLayoutBizEvent {}

    /**
     * 功能：演讲者座位有人的通知
     * 属性 wemeetCustomLayoutBizCustomLayoutBizEvent.CustomLayoutBiz_kEventSpeakerSeatUserChanged
     */
    public static final int CustomLayoutBiz_kEventSpeakerSeatUserChanged = 0;

    /**
     * 功能：自动填充座位的用户的通知
     * 属性 wemeetCustomLayoutBizCustomLayoutBizEvent.CustomLayoutBiz_kEventAutoFillSeatUsersChanged
     */
    public static final int CustomLayoutBiz_kEventAutoFillSeatUsersChanged = 1;

    /**
     * 功能：摄像头页展示座位的用户的通知
     * 属性 wemeetCustomLayoutBizCustomLayoutBizEvent.CustomLayoutBiz_kEventGridVideoUserListChanged
     */
    public static final int CustomLayoutBiz_kEventGridVideoUserListChanged = 2;

    /**
     * Model CustomLayoutBiz callFunc 定义
     */
    @IntDef({
            // Five call ids, 0 through 4. Calls 1 and 4 take seatType arguments, which are plain
            // ints here. The seat-type group above (0–5) is the only matching set declared in this
            // class, but no annotation ties these arguments to it. Passing
            // CustomLayout_kCustomLayoutSeatTypeScreen, which is 1, is therefore not checked by
            // lint.
            CustomLayoutBiz_kCallFuncGetSpeakerUserId,
            CustomLayoutBiz_kCallFuncUpdateCurPageUserList,
            CustomLayoutBiz_kCallFuncGetAutoFillUserId,
            CustomLayoutBiz_kCallFuncGetGridVideoUserList,
            CustomLayoutBiz_kCallFuncCurPageHasSeatType
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCustomLayoutBizCallFunc {}

    /**
     * 功能：获取演讲者位置的用户id
     * string wemeetCustomLayoutBizCallFunc.CustomLayoutBiz_kCallFuncGetSpeakerUserId()
     */
    public static final int CustomLayoutBiz_kCallFuncGetSpeakerUserId = 0;

    /**
     * 功能：更新前台页面展示的座位
     * void wemeetCustomLayoutBizCallFunc.CustomLayoutBiz_kCallFuncUpdateCurPageUserList(userIds, seatTypes)
     */
    public static final int CustomLayoutBiz_kCallFuncUpdateCurPageUserList = 1;

    /**
     * 功能：客户端在页面渲染的时候，为检查checkuserId是否在autofill的填充中。
     * bool wemeetCustomLayoutBizCallFunc.CustomLayoutBiz_kCallFuncGetAutoFillUserId(checkuserId, tag, index)
     */
    public static final int CustomLayoutBiz_kCallFuncGetAutoFillUserId = 2;

    /**
     * 功能：获取判断谁在摄像头视图
     * bool wemeetCustomLayoutBizCallFunc.CustomLayoutBiz_kCallFuncGetGridVideoUserList(userId)
     */
    public static final int CustomLayoutBiz_kCallFuncGetGridVideoUserList = 3;

    /**
     * 功能：判断 当前音视频会场布局中是否包含 某个座位类型
     * bool wemeetCustomLayoutBizCallFunc.CustomLayoutBiz_kCallFuncCurPageHasSeatType(seatType)
     */
    public static final int CustomLayoutBiz_kCallFuncCurPageHasSeatType = 4;

}
