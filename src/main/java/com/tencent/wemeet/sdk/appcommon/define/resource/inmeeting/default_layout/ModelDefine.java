/*
 * Declares integer identifiers for two layout models, the common layout and the presenter layout,
 * each split into an event group and a call-function group. Each group is a set of public static
 * final int constants numbered from 0 upward in declaration order. A nested source-retention
 * @IntDef annotation lists exactly those constants, so lint can flag stray ints where an annotated
 * parameter or return is used. Nothing here holds state or runs logic; the names and their numbers
 * are the whole contract. Groups restart at 0, so event 0 and call 0 of the same model are
 * different identifiers with the same value.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.default_layout;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A holder of constants only. It shares its simple class name with the custom_layout ModelDefine
 * and differs from it only by package, so a class importing both must qualify one of them. The int
 * fields are compile-time constants that get inlined into callers, so renumbering one takes effect
 * only after those callers are rebuilt. Since every group starts at 0, a mix-up between models
 * also goes unnoticed at run time.
 */
public class ModelDefine {

    /**
     * Model CommonLayout event 定义
     */
    @IntDef({
            // A one-member group, so lint accepts only 0 here. The layout-id table 0–8 in the
            // javadoc below describes the event's payload, not event ids. No @IntDef in this class
            // covers those layout ids, so a value such as 8 is an ordinary int that lint does not
            // check. The setter call's javadoc lists the same nine values, which describe the ids
            // that setter takes.
            CommonLayout_kEventLayoutIdWhenFullscreenChanged
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonLayoutCommonLayoutEvent {}

    /**
     * 功能：全屏/窗口下的分屏布局id改变时触发
     * 可选值:
     *     0 - 连续滑动展示
     *     1 - 1V3
     *     2 - 1V4
     *     3 - 1
     *     4 - 一大4小
     *     5 - 一大5小
     *     6 - 一大七小
     *     7 - 一大8小
     *     8 - 1V8
     * 属性 wemeetCommonLayoutCommonLayoutEvent.CommonLayout_kEventLayoutIdWhenFullscreenChanged
     */
    public static final int CommonLayout_kEventLayoutIdWhenFullscreenChanged = 0;

    /**
     * Model CommonLayout callFunc 定义
     */
    @IntDef({
            // Five call ids, 0 through 4. The javadoc signatures declare call 0 as returning int,
            // calls 2 and 3 as returning bool, and calls 1 and 4 as void setters taking an
            // argument. Call 3 reads the only-show-speaking flag and call 4 writes it. The
            // matching notification is event 2 of the presenter group below, a different number in
            // a different model.
            CommonLayout_kCallFuncGetLayoutIdWhenFullscreen,
            CommonLayout_kCallFuncSetLayoutIdWhenFullscreen,
            CommonLayout_kCallFuncIsFloatWhenFullscreen,
            CommonLayout_kCallFuncIsOnlyShowSpeakingChecked,
            CommonLayout_kCallFuncSetIsOnlyShowSpeakingChecked
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonLayoutCommonLayoutCallFunc {}

    /**
     * 功能：获取全屏/窗口下的分屏布局id
     * int wemeetCommonLayoutCommonLayoutCallFunc.CommonLayout_kCallFuncGetLayoutIdWhenFullscreen()
     */
    public static final int CommonLayout_kCallFuncGetLayoutIdWhenFullscreen = 0;

    /**
     * 功能：设置全屏/窗口下的分屏布局id。（当为最小化/大屏幕时，该接口也会更新紧凑模式的分屏布局id）
     * 可选值:
     *     0 - 连续滑动展示
     *     1 - 1V3
     *     2 - 1V4
     *     3 - 1
     *     4 - 一大4小
     *     5 - 一大5小
     *     6 - 一大七小
     *     7 - 一大8小
     *     8 - 1V8
     * void wemeetCommonLayoutCommonLayoutCallFunc.CommonLayout_kCallFuncSetLayoutIdWhenFullscreen(layoutId)
     */
    public static final int CommonLayout_kCallFuncSetLayoutIdWhenFullscreen = 1;

    /**
     * 功能：返回当前全屏/窗口布局模式是否为浮窗模式
     * bool wemeetCommonLayoutCommonLayoutCallFunc.CommonLayout_kCallFuncIsFloatWhenFullscreen()
     */
    public static final int CommonLayout_kCallFuncIsFloatWhenFullscreen = 2;

    /**
     * 功能：返回当前全屏/窗口布局模式是否仅显示正在发言者成员及自己，默认false
     * bool wemeetCommonLayoutCommonLayoutCallFunc.CommonLayout_kCallFuncIsOnlyShowSpeakingChecked()
     */
    public static final int CommonLayout_kCallFuncIsOnlyShowSpeakingChecked = 3;

    /**
     * 功能：设置全屏/窗口当前布局模式是否仅显示正在发言者成员及自己
     * void wemeetCommonLayoutCommonLayoutCallFunc.CommonLayout_kCallFuncSetIsOnlyShowSpeakingChecked(yes)
     */
    public static final int CommonLayout_kCallFuncSetIsOnlyShowSpeakingChecked = 4;

    /**
     * Model PresenterLayout event 定义
     */
    @IntDef({
            // Nine events, 0 through 8, listed in numeric order. Events 5 and 6 report fold
            // changes of the right and top lists. The queries for those states are call ids 0 and
            // 1 in the next group, so the same state is read through a different number than the
            // one that announces it. A new event needs constant 9 and an entry in this list;
            // without the entry, lint flags its uses.
            PresenterLayout_kEventVerticalListWidthChanged,
            PresenterLayout_kEventHorizontalListHeightChanged,
            PresenterLayout_kEventIsOnlyShowSpeakingCheckedChanged,
            PresenterLayout_kEventUserListCacheChanged,
            PresenterLayout_kEventIsSplitviewDraggedChanged,
			PresenterLayout_kEventRightUnFoldChanged,
			PresenterLayout_kEventTopUnFoldChanged,
            PresenterLayout_kEventBigViewCacheChanged,
			PresenterLayout_kEventSpecUserCacheChanged
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPresenterLayoutPresenterLayoutEvent {}

    /**
     * 功能：垂直视图的拖拽导致的宽度变化的通知
     * 属性 wemeetPresenterLayoutPresenterLayoutEvent.PresenterLayout_kEventVerticalListWidthChanged
     */
    public static final int PresenterLayout_kEventVerticalListWidthChanged = 0;

    /**
     * 功能：水平视图的拖拽导致的宽度的变化的通知
     * 属性 wemeetPresenterLayoutPresenterLayoutEvent.PresenterLayout_kEventHorizontalListHeightChanged
     */
    public static final int PresenterLayout_kEventHorizontalListHeightChanged = 1;

    /**
     * 功能：仅展示发言成员状态的更新
     * 属性 wemeetPresenterLayoutPresenterLayoutEvent.PresenterLayout_kEventIsOnlyShowSpeakingCheckedChanged
     */
    public static final int PresenterLayout_kEventIsOnlyShowSpeakingCheckedChanged = 2;

    /**
     * 功能：用户列表缓存改变
     * 属性 wemeetPresenterLayoutPresenterLayoutEvent.PresenterLayout_kEventUserListCacheChanged
     */
    public static final int PresenterLayout_kEventUserListCacheChanged = 3;

    /**
     * 功能：全屏模式内容窗口拖拽触发
     * 属性 wemeetPresenterLayoutPresenterLayoutEvent.PresenterLayout_kEventIsSplitviewDraggedChanged
     */
    public static final int PresenterLayout_kEventIsSplitviewDraggedChanged = 4;

    /**
     * 功能：右边列表折叠/打开触发
     * 属性 wemeetPresenterLayoutPresenterLayoutEvent.PresenterLayout_kEventRightUnFoldChanged
     */
    public static final int PresenterLayout_kEventRightUnFoldChanged = 5;

    /**
     * 功能：顶部列表折叠/打开触发
     * 属性 wemeetPresenterLayoutPresenterLayoutEvent.PresenterLayout_kEventTopUnFoldChanged
     */
    public static final int PresenterLayout_kEventTopUnFoldChanged = 6;

    /**
     * 功能：大屏占位图改变触发
     * 属性 wemeetPresenterLayoutPresenterLayoutEvent.PresenterLayout_kEventBigViewCacheChanged
     */
    public static final int PresenterLayout_kEventBigViewCacheChanged = 7;

    /**
     * 功能：小窗模式全屏大视图改变触发
     * 属性 wemeetPresenterLayoutPresenterLayoutEvent.PresenterLayout_kEventSpecUserCacheChanged
     */
    public static final int PresenterLayout_kEventSpecUserCacheChanged = 8;

    /**
     * Model PresenterLayout callFunc 定义
     */
    @IntDef({
            // Twenty-eight call ids, 0 through 27, listed in numeric order. The javadoc signatures
            // mostly declare int or bool results, but sizing queries 12 through 15 and 17 are
            // declared as returning UserInfo. A call's result type is therefore whatever its
            // comment states, not anything this annotation encodes. The set/get pairs for
            // user-list cache (19/20), spec-user cache (22/23), big-view cache (24/25) and
            // screenshot state (26/27) sit on adjacent ids, setter first. Calls 4 and 10 take
            // sizes whose units are not given here.
            PresenterLayout_kCallFuncIsUnfoldForRight,
            PresenterLayout_kCallFuncIsUnfoldForTop,
            PresenterLayout_kCallFuncSetIsUnfoldForRight,
            PresenterLayout_kCallFuncSetIsUnfoldForTop,
            PresenterLayout_kCallFuncSetPresenterViewSize,
            PresenterLayout_kCallFuncGetHorizontalListGridSpace,
            PresenterLayout_kCallFuncGetHorizontalViewHeight,
            PresenterLayout_kCallFuncGetHorizontalViewWidth,
            PresenterLayout_kCallFuncGetHorizontalViewPerGridWidth,
            PresenterLayout_kCallFuncGetHorizontalViewPerGridHeight,
            PresenterLayout_kCallFuncSetVerticalListDraggedWidth,
            PresenterLayout_kCallFuncGetVerticalListWidth,
            PresenterLayout_kCallFuncGetVerticalListMaxAndMinWidth,
            PresenterLayout_kCallFuncGetVerticalListRowAndColumnCountMax,
            PresenterLayout_kCallFuncGetVerticalListGridSpace,
            PresenterLayout_kCallFuncGetVerticalListMargin,
            PresenterLayout_kCallFuncGetVerticalListPreGridWidthAndHeightMin,
            PresenterLayout_kCallFuncGetHorizontalListRowAndColumnCountMax,
            PresenterLayout_kCallFuncIsSplitViewDragged,
            PresenterLayout_kCallFuncSetUserListCache,
            PresenterLayout_kCallFuncGetUserListCache,
            PresenterLayout_kCallFuncGetVerticalListWidthMoreThanPresenterViewWidthHalf,
            PresenterLayout_kCallFuncSetSpecUserCache,
            PresenterLayout_kCallFuncGetSpecUserCache,
            PresenterLayout_kCallFuncSetBigViewCache,
            PresenterLayout_kCallFuncGetBigViewCache,
            PresenterLayout_kCallFuncSetBigViewScreenShot,
            PresenterLayout_kCallFuncGetBigViewScreenShot
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPresenterLayoutPresenterLayoutCallFunc {}

    /**
     * 功能：获取是否折叠右边列表
     * bool wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncIsUnfoldForRight()
     */
    public static final int PresenterLayout_kCallFuncIsUnfoldForRight = 0;

    /**
     * 功能：获取是否折叠顶部列表
     * bool wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncIsUnfoldForTop()
     */
    public static final int PresenterLayout_kCallFuncIsUnfoldForTop = 1;

    /**
     * 功能：设置折叠右边列表
     * void wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncSetIsUnfoldForRight(unfold)
     */
    public static final int PresenterLayout_kCallFuncSetIsUnfoldForRight = 2;

    /**
     * 功能：设置折叠顶部列表
     * void wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncSetIsUnfoldForTop(unfold)
     */
    public static final int PresenterLayout_kCallFuncSetIsUnfoldForTop = 3;

    /**
     * 功能：设置演讲者布局可视区域大小
     * void wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncSetPresenterViewSize(layoutWidth, layoutHeight)
     */
    public static final int PresenterLayout_kCallFuncSetPresenterViewSize = 4;

    /**
     * 功能：获取顶部视图的grid之间的间隔
     * int wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetHorizontalListGridSpace()
     */
    public static final int PresenterLayout_kCallFuncGetHorizontalListGridSpace = 5;

    /**
     * 功能：获取顶部视图的高度
     * int wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetHorizontalViewHeight()
     */
    public static final int PresenterLayout_kCallFuncGetHorizontalViewHeight = 6;

    /**
     * 功能：获取顶部视图的宽度
     * int wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetHorizontalViewWidth()
     */
    public static final int PresenterLayout_kCallFuncGetHorizontalViewWidth = 7;

    /**
     * 功能：获取顶部视图的每个grid的宽
     * int wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetHorizontalViewPerGridWidth()
     */
    public static final int PresenterLayout_kCallFuncGetHorizontalViewPerGridWidth = 8;

    /**
     * 功能：获取顶部视图的每个grid的高
     * int wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetHorizontalViewPerGridHeight()
     */
    public static final int PresenterLayout_kCallFuncGetHorizontalViewPerGridHeight = 9;

    /**
     * 功能：当用户拖拽右侧视图分隔栏的时候会通知底层实时的拖拽大小
     * void wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncSetVerticalListDraggedWidth(width)
     */
    public static final int PresenterLayout_kCallFuncSetVerticalListDraggedWidth = 10;

    /**
     * 功能：获取右侧视图的宽度
     * int wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetVerticalListWidth()
     */
    public static final int PresenterLayout_kCallFuncGetVerticalListWidth = 11;

    /**
     * 功能：获取右侧视图的最大的宽度、最小的宽度（最小宽度可用于拖拽侧边栏）
     * UserInfo wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetVerticalListMaxAndMinWidth()
     */
    public static final int PresenterLayout_kCallFuncGetVerticalListMaxAndMinWidth = 12;

    /**
     * 功能：获取右侧视图的最大的行、列数目
     * UserInfo wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetVerticalListRowAndColumnCountMax()
     */
    public static final int PresenterLayout_kCallFuncGetVerticalListRowAndColumnCountMax = 13;

    /**
     * 功能：获取右侧视图的grid的间距，用于计算右侧视图的高度
     * UserInfo wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetVerticalListGridSpace()
     */
    public static final int PresenterLayout_kCallFuncGetVerticalListGridSpace = 14;

    /**
     * 功能：获取右侧视图的margin
     * UserInfo wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetVerticalListMargin()
     */
    public static final int PresenterLayout_kCallFuncGetVerticalListMargin = 15;

    /**
     * 功能：获取右侧视图的每个grid的宽度和高度的最小值
     * int wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetVerticalListPreGridWidthAndHeightMin()
     */
    public static final int PresenterLayout_kCallFuncGetVerticalListPreGridWidthAndHeightMin = 16;

    /**
     * 功能：获取顶部视图的最大的行、列数目
     * UserInfo wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetHorizontalListRowAndColumnCountMax()
     */
    public static final int PresenterLayout_kCallFuncGetHorizontalListRowAndColumnCountMax = 17;

    /**
     * 功能：判断当前Splitview是否拖拽过，之前拖拽过就不需要初次布局了
     * bool wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncIsSplitViewDragged()
     */
    public static final int PresenterLayout_kCallFuncIsSplitViewDragged = 18;

    /**
     * 功能：设置用户列表缓存
     * void wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncSetUserListCache(list)
     */
    public static final int PresenterLayout_kCallFuncSetUserListCache = 19;

    /**
     * 功能：获取用户列表缓存，用于上层展示演讲者成员列表，通过json序列化传递
     * String wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetUserListCache()
     */
    public static final int PresenterLayout_kCallFuncGetUserListCache = 20;

    /**
     * 功能：判断右侧视图的宽度是否大于演讲者界面宽度的一半
     * bool wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetVerticalListWidthMoreThanPresenterViewWidthHalf()
     */
    public static final int PresenterLayout_kCallFuncGetVerticalListWidthMoreThanPresenterViewWidthHalf = 21;

    /**
     * 功能：设置大视图上层用户，用于上层展示大视图区域的视频/名字，通过json序列化传递
     * String wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncSetSpecUserCache(string)
     */
    public static final int PresenterLayout_kCallFuncSetSpecUserCache = 22;

    /**
     * 功能：获取大视图上层用户，用于上层展示大视图区域的视频/名字，通过json序列化传递
     * String wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetSpecUserCache()
     */
    public static final int PresenterLayout_kCallFuncGetSpecUserCache = 23;

    /**
     * 功能：设置大视图截图后上层感兴趣的信息，用于上层展示大视图区域的视频/名字，通过json序列化传递
     * void wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncSetBigViewCache(string)
     */
    public static final int PresenterLayout_kCallFuncSetBigViewCache = 24;

    /**
     * 功能：获取大视图截图后上层感兴趣的信息，用于上层展示大视图区域的视频/名字，通过json序列化传递
     * String wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetBigViewCache()
     */
    public static final int PresenterLayout_kCallFuncGetBigViewCache = 25;

    /**
     * 功能：对当前大视图区域进行截屏之后的操作（已操作之后打开截屏有效期）
     * void wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncSetBigViewScreenShot()
     */
    public static final int PresenterLayout_kCallFuncSetBigViewScreenShot = 26;

    /**
     * 功能：获取当前大视图区域是否处于截屏之后的状态，用于上层展示大视图区域的预览、请关闭预览、左右箭头切换的入口/切换展示
     * bool wemeetPresenterLayoutPresenterLayoutCallFunc.PresenterLayout_kCallFuncGetBigViewScreenShot()
     */
    public static final int PresenterLayout_kCallFuncGetBigViewScreenShot = 27;

}
