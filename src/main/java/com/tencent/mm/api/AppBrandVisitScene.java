/*
 * Visit-scene codes and two transformScene overloads that turn an incoming scene into the one to
 * report, each logging the pair it produced. While AppConfig.originalSceneSwitch is enabled both
 * pass the scene through unchanged; otherwise they collapse it onto 1001 or 1007. Several
 * constants share a value, such as 1047 for WX_VISIT_SCENE_SCAN_WX_CODE and WW_VISIT_SCENE_DEBUG,
 * and 1123 for three WW constants, so callers cannot tell them apart by number.
 */
package com.tencent.mm.api;

import android.util.SparseIntArray;

import unnamed.AppConfig;
import unnamed.Logger3;

public class AppBrandVisitScene {
    private static final String TAG = "AppBrandVisitScene";

    public static final int OLD_VISIT_SCENE_DESKTOP = 1001;
    public static final int OLD_VISIT_SCENE_SINGLE_CHAT = 1007;
    public static final int WW_VISIT_SCENE_PRELOAD = 999;
    /**
     * Holds only 1001 to 1001, so every other scene falls back to the default 1007 in
     * transformScene.
     */
    private static final SparseIntArray mapping = new SparseIntArray();
    static {
        mapping.put(OLD_VISIT_SCENE_DESKTOP, OLD_VISIT_SCENE_DESKTOP);
    }

    @Deprecated
    public static final int WX_VISIT_SCENE_FAVORIT = 1010;

    //群聊天界面
    public static final int WX_VISIT_SCENE_GROUP_CHAT = 1008;

    //单聊天页面
    public static final int WX_VISIT_SCENE_SINGLE_CHAT = 1007;

    public static final int WX_VISIT_SCENE_SCAN_QR = 1011;

    public static final int WX_VISIT_SCENE_SCAN_IMAGE = 1012;

    public static final int WX_VISIT_SCENE_SCAN_LOCAL_IMAGE = 1013;

    public static final int WX_VISIT_SCENE_SCAN_WX_CODE = 1047;
    public static final int WX_VISIT_SCENE_SCAN_WX_CODE_FROM_LONG_PRESS = 1048;
    public static final int WX_VISIT_SCENE_SCAN_WX_CODE_FROM_ALBUM = 1049;

    public static final int WX_MM_ADDSCENE_WXAPP_FROM_CHAT_RECORD = 1096;

    //联系人界面点小程序
    public static final int WW_VISIT_SCENE_CONTACT_PROFILE = 1120;
    public static final int WW_VISIT_SCENE_CONVERSATION_PLUS = 1121;
    public static final int WW_VISIT_SCENE_OFFICIAL_APP = 1122;
    public static final int WW_VISIT_SCENE_OTHER_APP = 1123;
    public static final int WW_VISIT_SCENE_WORKSPACE = 1119;
    
    public static final int WW_VISIT_SCENE_DEBUG = 1047;

    public static final int WW_VISIT_SCENE_JSAPI = 1123;

    public static final int WW_VISIT_SCENE_TRAIL = 2001;
    
    public static final int WW_VISIT_SCENE_UNKNOWN = 1123;

    public static int transformScene(int orig) {

        // Index 0 keeps the input and index 1 the output for the log in finally; if the switch
        // lookup throws, the log shows the input and 0.
        final int[] reportScene = new int[2];
        try {
            reportScene[0] = orig;
            int targetValue;

            // Checked before the switch, so 1010 becomes 1096 even when original scenes are
            // enabled. With the switch off, 1001 stays 1001 and 1011 becomes 1007.
            if (WX_VISIT_SCENE_FAVORIT == orig) {
                targetValue = WX_MM_ADDSCENE_WXAPP_FROM_CHAT_RECORD;
            } else if (AppConfig.originalSceneSwitch.isEnabled()) {
                targetValue = orig;
            } else {
                targetValue = mapping.get(orig, OLD_VISIT_SCENE_SINGLE_CHAT);
            }
            reportScene[1] = targetValue;
            return targetValue;
        } finally {
            Logger3.error(TAG, "transformScene %d >> %d", reportScene[0], reportScene[1]);
        }
    }


    /**
     * Ignores the mapping table and the 1010 rule: with the switch off the result depends only on
     * isHome, 1001 when true and 1007 when false.
     */
    public static int transformScene(boolean isHome, int orig) {

        final int[] reportScene = new int[2];
        try {
            reportScene[0] = orig;
            int targetValue;

            if (AppConfig.originalSceneSwitch.isEnabled()) {
                targetValue = orig;
            } else {
                targetValue = isHome ? OLD_VISIT_SCENE_DESKTOP : OLD_VISIT_SCENE_SINGLE_CHAT;
            }
            reportScene[1] = targetValue;
            return targetValue;
        } finally {
            Logger3.error(TAG, "transformScene %d >> isHome:%d", reportScene[0], reportScene[1]);
        }
    }
}
