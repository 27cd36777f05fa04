/*
 * Adapts the generic paint-pad fragment to the call screen. The constructor sets the pad's right
 * and left labels from string resources. onCreateView lets the parent build the view, then gives
 * the canvas a white background and enables double buffering. notifyHostStatus makes the current
 * session sync its paint-pad status whatever the flag passed in. Voip events are ignored and
 * getFragment returns null.
 */
package com.tencent.wework.multitalk.controller.normal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.pb.paintpad.PaintPadFragment;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.multitalk.data.VoipEvent;

import unnamed.CallFragment;
import unnamed.CallSessionManager;
import unnamed.StringRes2;

public class VoipSharePaintPadFragment extends PaintPadFragment implements CallFragment {

    public VoipSharePaintPadFragment() {
        // Labels are read when the fragment is constructed, so they reflect the resources at that
        // moment.
        options.rightLabel = WwUtil.getResString(StringRes2.paint_pad_primary_text);
        options.leftLabel = WwUtil.getResString(StringRes2.paint_pad_secondary_text);
    }

    @Override
    public void onVoipEvent(VoipEvent event) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // paintPad is only used after super.onCreateView, which comes first here.
        paintPad.setCanvasBackColor(Color.WHITE, Color.WHITE);
        paintPad.enableDoubleBuffer();
        return root;
    }

    @Override
    public void notifyHostStatus(boolean inSession) {
        // The inSession argument is not read; every call triggers the same sync.
        CallSessionManager.getCurrentSession().syncPaintPadStatus();
    }

    @Override
    public SuperFragment getFragment() {
        return null;
    }
}
