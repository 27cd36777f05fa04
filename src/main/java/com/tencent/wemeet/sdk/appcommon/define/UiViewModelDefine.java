/*
 * Integer codes for the channels a view model uses to reach the router, extension views and the
 * navigator, plus alert types. Each channel has its own call-function and event codes starting at
 * 0, and matching source-retention IntDef annotations for lint checks.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Only static constants and annotation types.
 */
public class UiViewModelDefine {
    // view model call func 通道
    public static final int kCallFuncRouterProperty = 0;
    /**
     * Router call function 1 pairs with router event 1.
     */
    public static final int kCallFuncRouterNavigation = 1;
    /**
     * Code 2 on both the call and event side.
     */
    public static final int kCallFuncRouterToBrowser = 2;
    /**
     * Code 3 on both sides.
     */
    public static final int kCallFuncRouterToFilePath = 3;
    // call_from_view_model
    public static final int kCallFuncRouterFromView = 4;
    // 打开本地文件
    public static final int kCallFuncRouterToOpenFile = 5;

    // view model event
    public static final int kEventRouterProperty = 0;
    /**
     * Event 1 matches kCallFuncRouterNavigation.
     */
    public static final int kEventRouterNavigation = 1;
    /**
     * Event 2 matches kCallFuncRouterToBrowser.
     */
    public static final int kEventRouterToBrowser = 2;
    /**
     * Event 3; after this the event and call numbers diverge.
     */
    public static final int kEventRouterToFilePath = 3;
    // 打开本地文件
    public static final int kEventRouterToOpenFile = 4;


    // extension view event
    public static final int kExtensionViewGetItem = 0;
    /**
     * Event 1 of the extension view.
     */
    public static final int kExtensionViewSetItem = 1;
    // extension view calfunc
    public static final int kExtensionViewCallGetItemView = 0;
    /**
     * Call function 1, the same number as kExtensionViewSetItem.
     */
    public static final int kExtensionViewCallSetItemView = 1;

    // navigator event
    public static final int kNavigatorPushEvent = 0;
    /**
     * Navigator event 1.
     */
    public static final int kNavigatorPopEvent = 1;
    /**
     * Navigator event 2.
     */
    public static final int kNavigatorQuerySchemeEvent = 2;

    // navigator calfunc
    public static final int kNavigatorCallFuncPush = 0;
    /**
     * Navigator call function 1.
     */
    public static final int kNavigatorCallFuncPop = 1;
    /**
     * Navigator call function 2; it has no event with the same name.
     */
    public static final int kNavigatorCallFuncPageDipPop = 2;
    /**
     * Call function 3, one past the highest navigator event code.
     */
    public static final int kNavigatorCallFuncQueryTopScheme = 3;

    //alert
    public static final int Alert_kTypeNormal = 1;
    /**
     * Alert type 2.
     */
    public static final int Alert_kTypeApplicationOverlay = 2;
    /**
     * Alert type 3.
     */
    public static final int Alert_kTypeUIKitStandard = 3;
    /**
     * Alert type 4 is unused, so this is 5.
     */
    public static final int Alert_kTypeLinkRightButton = 5;


    /**
     * Lists the router event codes 0 to 4.
     */
    @IntDef({
            // First of five router events.
            kEventRouterProperty,
            kEventRouterNavigation,
            kEventRouterToBrowser,
            kEventRouterToFilePath,
            kEventRouterToOpenFile,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }


    /**
     * Despite its name, this lists the router call function codes 0 to 5. The kNavigatorCallFunc
     * codes belong to NavigatorServiceCallFunc.
     */
    @IntDef({
            // First router call function code.
            kCallFuncRouterProperty,
            kCallFuncRouterNavigation,
            kCallFuncRouterToBrowser,
            kCallFuncRouterToFilePath,
            kCallFuncRouterFromView,
            kCallFuncRouterToOpenFile,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigatorCallFunc {
    }

    /**
     * Accepts extension view call codes 0 and 1.
     */
    @IntDef({
            // Call code 0.
            kExtensionViewCallGetItemView,
            kExtensionViewCallSetItemView,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExtensionViewServiceCallFunc {
    }

    /**
     * Accepts extension view event codes 0 and 1.
     */
    @IntDef({
            // Event code 0.
            kExtensionViewGetItem,
            kExtensionViewSetItem,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExtensionViewEvent {
    }


    /**
     * Accepts navigator event codes 0 to 2.
     */
    @IntDef({
            // Event code 0.
            kNavigatorPushEvent,
            kNavigatorPopEvent,
            kNavigatorQuerySchemeEvent,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigateEvent {
    }

    /**
     * Accepts navigator call codes 0 to 3.
     */
    @IntDef({
            // Call code 0.
            kNavigatorCallFuncPush,
            kNavigatorCallFuncPop,
            kNavigatorCallFuncPageDipPop,
            kNavigatorCallFuncQueryTopScheme
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigatorServiceCallFunc {
    }


    //alert
    @IntDef({
            // Accepts types 1, 2, 3 and 5; lint flags 4.
            Alert_kTypeNormal,
            Alert_kTypeApplicationOverlay,
            Alert_kTypeUIKitStandard,
            Alert_kTypeLinkRightButton,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AlertType {
    }

}
