/*
 * Call page that leaves the status bar alone: once its activity is created, it asks the call
 * activity to prepare its background and uses one transition animation for both entering and
 * leaving.
 */
package com.tencent.wework.multitalk.controller.customer;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.wework.multitalk.controller.VoipCallFragment;

import unnamed.AnimationRes;

public class CustomerServiceBackgroundFragment extends VoipCallFragment {
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getVoipActivity().prepareBackground();
    // Same animation for enter and exit
    overridePendingTransition(AnimationRes.transition, AnimationRes.transition);
  }

  @Override
  public void updateStatusBar() {}
}
