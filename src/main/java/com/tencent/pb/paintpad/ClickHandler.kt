/*
 * Routes taps on the paint pad's toolbar items to the matching PaintPadToolView handler by view
 * id. Tool icons go to onToolClick, color items go to onColorClick, and size items go to
 * onSizeClick.
 */
package com.tencent.pb.paintpad

import android.view.View
import unnamed.ViewIds

/**
 * Holds the tool view it was built for and forwards every handled tap to that view.
 */
class ClickHandler(private val toolView: PaintPadToolView) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A null view, or any id outside the three groups below, is ignored.
        if (view == null) return
        if (view.id == ViewIds.sdk_paintpad_tool_rect || view.id == ViewIds.sdk_paintpad_iv_tool_arrow || view.id == ViewIds.sdk_paintpad_iv_tool_text || view.id == ViewIds.sdk_paintpad_iv_tool_pathline || view.id == ViewIds.sdk_paintpad_iv_tool_ellipse || view.id == ViewIds.sdk_paintpad_iv_tool_mosaic || view.id == ViewIds.sdk_paintpad_tool_crop) {
            PaintPadToolView.onToolClick(toolView, view)
        } else if (view.id == ViewIds.sdk_paintpad_tool_red || view.id == ViewIds.sdk_paintpad_tool_yellow || view.id == ViewIds.sdk_paintpad_tool_blue || view.id == ViewIds.sdk_paintpad_tool_black || view.id == ViewIds.sdk_paintpad_tool_white) {
            PaintPadToolView.onColorClick(toolView, view)
        } else if (view.id == ViewIds.sdk_paintpad_tool_jumbo || view.id == ViewIds.sdk_paintpad_tool_big || view.id == ViewIds.sdk_paintpad_tool_mid || view.id == ViewIds.sdk_paintpad_tool_small || view.id == ViewIds.sdk_paintpad_tool_tiny) {
            PaintPadToolView.onSizeClick(toolView, view)
        }
    }
}
