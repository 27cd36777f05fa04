/*
 * Base for the two setting pages. It holds the Callback4 listener, a pending DomainConfig and a
 * view built once. Progress, completion and page switch requests are forwarded to the listener and
 * dropped without effect when none is set.
 */
package com.tencent.wework.login.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.wework.common.controller.SuperFragment;

import unnamed.DomainConfig;

public abstract class LoginSettingFragment extends SuperFragment {
    public Callback4 listener;
    public DomainConfig domainConfig;
    public View rootView;

    @Override
    public void dismissProgress() {
        if (listener != null) {
            listener.dismissProgress();
        }
    }

    public abstract int getPageType();

    public abstract View createView();

    public void notifyFinished() {
        if (listener != null) {
            listener.onSettingsCompleted(this);
        }
    }

    public DomainConfig getDomainConfig() {
        return domainConfig;
    }

    public void setListener(Callback4 listener) {
        this.listener = listener;
    }

    public void setDomainConfig(DomainConfig domainConfig) {
        this.domainConfig = domainConfig;
    }

    public void notifySwitchPage(int successType) {
        if (listener != null) {
            listener.switchPage(successType);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createView runs only on the first call and later calls reuse the same view. The view is
        // first removed from its old parent, because a View can belong to only one parent at a
        // time.
        if (rootView == null) {
            rootView = createView();
        }
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void showProgress(String str) {
        if (listener != null) {
            listener.onProgressRequested(str);
        }
    }

    /**
     * LoginSettingActivity implements this; switchPage takes one of the page types that
     * getPageType returns.
     */
    public interface Callback4 {

        void switchPage(int i);

        void onSettingsCompleted(LoginSettingFragment fragment);

        void dismissProgress();

        void onProgressRequested(String str);

        void onScanRequested(int scanType);
    }

}
