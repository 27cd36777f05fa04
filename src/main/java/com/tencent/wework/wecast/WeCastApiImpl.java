/*
 * Exposes screen casting to other modules through IWeCast by passing each call straight to the
 * static WeCastController or to the WeCastFloatingController singleton. It keeps no state of its
 * own. The only logic here is the fixed action and parameter names and the apply link check.
 */
package com.tencent.wework.wecast;

import android.app.Activity;
import android.content.Context;

import com.tencent.wework.wecast.api.IWeCast;

import unnamed.WeCastController;
import unnamed.WeCastFloatingController;

/**
 * 无线投屏功能对外接口类
 */

public class WeCastApiImpl implements IWeCast {

    /**
     * 投屏最小化 Action
     */
    @Override
    public String get_ACTION_MIN() {
        return "action_wecast_min";
    }

    /**
     * visitToken 参数名
     */
    @Override
    public String get_ParamKey_VisitToken() {
        return "visitToken";
    }

    /**
     * 初始化
     */
    @Override
    public void register(Context context) {
        // Registration state lives in the controller, and this class keeps no record of whether
        // register was called.
        WeCastController.register(context);
    }

    /**
     * 注销
     */
    @Override
    public void unRegister(Context context) {
        WeCastController.unRegister(context);
    }

    /**
     * 启动无线投屏
     */
    @Override
    public void launchWeCast(Activity activity, int connectType, String visitToken, boolean shareScreen) {
        WeCastController.launch(activity, connectType, visitToken, shareScreen);
    }

    /**
     * 退出无线投屏
     */
    @Override
    public void exit(String visitToken) {
        WeCastController.exit(visitToken);
    }

    /**
     * 获取当前是否正在投屏
     */
    @Override
    public boolean isCasting() {
        return WeCastController.isCasting();
    }

    /**
     * 判断当前顶层 Activity 是无线投屏的某个 Activity
     */
    @Override
    public boolean isTopActivityIsWecastActivity() {
        return WeCastController.isTopActivityWeCast();
    }

    /**
     * 判断是否是无线投屏申请 URL
     */
    @Override
    public boolean isWeCastApplyLinkUrl(String url) {
        // Uses exact string equality, so a different parameter order, extra query parameters or
        // other casing give false. A null url throws NullPointerException.
        return url.equals("https://work.example/admin/toolkit/apply?type=wirelessScreen");
    }

    /**
     * 展示无线投屏悬浮球
     */
    @Override
    public void showFloatingCallView() {
        WeCastFloatingController.getInstance().showFloatingView();
    }

    /**
     * 隐藏无线投屏悬浮球
     */
    @Override
    public void hideFloatingCallView(boolean isHideCaseMin) {
        // isHideCaseMin is forwarded unchanged, and its effect is decided by the floating
        // controller.
        WeCastFloatingController.getInstance().hideFloatingView(isHideCaseMin);
    }
}
