/*
 * Lists the fixed visual styles for a floating stated view. Each style bundles resource ids for
 * the background, the loading ring, the foreground and a tinted icon, plus margins and a vertical
 * window offset. The sizes are given in dp and converted to pixels once, when each constant is
 * built.
 */
package com.tencent.wework.multitalk.view.floating;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ColorRes19;
import unnamed.ResourceIds30;

public enum FloatingStatedIcon {
    VoipAudio(ResourceIds30.svg_chatui_P_navbar_icon_return_white, 0,
            ResourceIds30.svg_chatui_P_home_circle_grey,
            ResourceIds30.svg_chatui_P_navbar_icon_volume, ColorRes19.floating_voip_icon_tint,
            0, 0, 0),
    VoipVideo(ResourceIds30.svg_chatui_P_navbar_icon_return_white, 0,
            ResourceIds30.svg_chatui_P_home_circle_grey,
            ResourceIds30.svg_chatui_P_navbar_icon_video, ColorRes19.floating_voip_icon_tint,
            0, 0, 0),
    /**
     * For example, 6, 0, 48 means a 6dp horizontal margin, no vertical margin and a 48dp window
     * offset. A loading id of 0, as in the VoIP styles, makes FloatingStatedView skip its spinner.
     */
    CustomerService(ResourceIds30.svg_common_mic, ResourceIds30.floating_loading,
            ResourceIds30.svg_chatui_P_home_circle_grey,
            ResourceIds30.floating_customer_service_icon, ColorRes19.floating_customer_service_icon_tint,
            6, 0, 48),
    RemoteCtrl(ResourceIds30.svg_superstar_teacher, 0,
            ResourceIds30.svg_chatui_P_home_circle_grey,
            ResourceIds30.svg_chatui_P_navbar_icon_voip_white, ColorRes19.floating_remote_ctrl_icon_tint,
            6, 0, 48),
    ;

    public final int vMargin;
    public final int hMargin;
    public final int yOffset;

    public final int backgroundId;
    public final int loadingId;
    public final int foregroundId;
    public final int iconResId;
    public final int iconTintId;

    /**
     * The margins come in the order hMargin, vMargin, which differs from the order of the field
     * declarations, so take care when adding constants.
     */
    FloatingStatedIcon(int backgroundId, int loadingId, int foregroundId, int iconResId, int iconTintId,
                       int hMargin, int vMargin, int yOffset) {
        this.backgroundId = backgroundId;
        this.loadingId = loadingId;
        this.foregroundId = foregroundId;
        this.iconResId = iconResId;
        this.iconTintId = iconTintId;

        // A zero skips dp2px, so an unset size stays exactly 0 and FloatingStatedView treats it as
        // "no margin".
        this.vMargin = vMargin != 0 ? WwUtil.dp2px(vMargin) : 0;
        this.hMargin = hMargin != 0 ? WwUtil.dp2px(hMargin) : 0;
        this.yOffset = yOffset != 0 ? WwUtil.dp2px(yOffset) : 0;
    }
}
