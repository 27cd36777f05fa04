/*
 * Base fragment for call screens, with the plumbing they share: it colours the status bar when its
 * views are built, gives typed access to the hosting call activity, and turns network-change call
 * events into an onNetworkChanged hook for subclasses. applyToView runs a callback on a child of
 * the root view and reports failures as false instead of throwing.
 */
package com.tencent.wework.multitalk.controller;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.multitalk.data.VoipEvent;

import unnamed.CallFragment;
import unnamed.ColorRes;
import unnamed.LogUtil;
import unnamed.ViewConsumer;

public class VoipCallFragment extends SuperFragment implements CallFragment {

    public void updateStatusBar() {
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes.statusBarBackground), null);
    }

    public VoipCallActivity getVoipActivity() {
        return (VoipCallActivity) super.getActivity();
    }

    @Override
    public void initView() {
        super.initView();

        updateStatusBar();
    }

    public void notifyChangeFragment() {
        try {
            // Asks the activity to switch again to the fragment it already reports as current; a
            // cast or switch failure is logged, not thrown.
            VoipCallActivity voipActivity = (VoipCallActivity) myActivity();
            voipActivity.switchToFragment(voipActivity.getCurrentFragment());
        } catch (Throwable e) {
            LogUtil.e("VoipCallFragment", "notifyChangeFragment err:", e);
        }
    }

    @Override
    public void onVoipEvent(VoipEvent event) {
        if (VoipEvent.STATE_NETWORK_CHANGE == event) {
            // Always passes true, whatever the network's actual state.
            onNetworkChanged(true);
        }
    }

    /**
     * Empty by default; subclasses override it to react to network changes.
     */
    public void onNetworkChanged(boolean hasNetwork) {

    }

    @SuppressWarnings("unchecked")
    public final <T extends View> boolean applyToView(@IdRes int viewId,
            @NonNull ViewConsumer<T> consumer) {
        // A missing view still returns true, with the consumer not called. An exception thrown
        // while the consumer runs, including a type mismatch from the unchecked cast, returns
        // false.
        try {
            View view = mRootView.findViewById(viewId);
            if (view != null) {
                consumer.accept((T) view);
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public SuperFragment getFragment() {
        return this;
    }
}
