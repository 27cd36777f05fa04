/*
 * A component interface for SaaS login operations, whose implementing class is named in the
 * @ImplApi annotation. Callers can query the login state (logged in, half login or real login,
 * same user), trigger checks or dialogs that report back through SaasLoginCallback or related
 * callbacks, and obtain int scene codes for call and meeting flows. Several methods take a
 * LoginSaasParm, which carries the scene and display data for the login page.
 */
package com.tencent.wework.loginsaas.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;

import unnamed.ExternalContactData;
import unnamed.LoginResultCallback;
import unnamed.SaasLoginCallback;
import unnamed.CommonTipsDialogCallback;

/**
 * 拉起SaaS版本登录相关
 */
@ImplApi(name = "com.tencent.wework.loginsaas.impl.LoginSaasImpl")
public interface ILoginSaas extends IApi {

    /**
     * 自动登录SAAS
     */
    void autoLoginSaas(SaasLoginCallback callback);

    /**
     * 恢复登录状态
     */
    void recoveryLoginSaas();

    /**
     * 判断SAAS是否登录
     */
    boolean isSaasLogin();


    /**
     * 当前是否半登录状态
     */
    boolean isSaasHalfLogin();


    /**
     * 当前是否真登录
     */
    boolean isSaasRealLogin();

    /**
     * 是否登录同一个saas用户
     *
     * @return true -同一个用户，false-不是同一个用户登录
     */
    boolean isLoginSameUser();

    /**
     * 按需检查登录
     */
    void checkLoginIfNeed(Activity activity, Intent intent);

    /**
     * 检查SAAS是否登录，如果没登录, 通过入参参数控制场景
     */
    void checkSaasLoginWithSence(Context context, int sence, SaasLoginCallback callback);

    /**
     * 检查SAAS是否登录，如果没登录, 根据入参提示展示提示语
     */
    void checkSaasLoginWithSence(Context context, WwRichmessage.CloudServiceOpenTips crmTipsMsg, boolean isVoipChat, SaasLoginCallback callback);

    /**
     * This takes the login parameters as a LoginSaasParm and reports the outcome through the
     * callback rather than a return value.
     */
    void allowPcLogin(LoginSaasParm param, SaasLoginCallback callback);

    /**
     * 展示SaaS登录选择框
     */
    void showSaasLoginChooseDialog(Context context, CommonTipsDialogCallback callback);

    /**
     * 异步加载外部联系人资料
     */
    void loadExternalContactDataAsync(LoginResultCallback externalContactData, LoginSaasParm loginSaasParm);

    /**
     * 通知SaaS登录成功
     */
    void notifyLoginSaasSuc(LoginSaasParm param);

    /**
     * 展示PC端登录授权弹窗
     */
    void showAuthPCDialog(Context context, WwRichmessage.CloudServicePCLoginTips tips, SaasLoginCallback callback);

    /**
     * Returns an int scene chosen from the meeting and add-click flags. The mapping itself is not
     * defined in this interface.
     */
    int getSenceForCreateVoip(boolean isMeetingInner, boolean isClickAdd);

    /**
     * This takes the same two flags as getSenceForCreateVoip, but serves the click-add flow for
     * calls or meetings.
     */
    int getSenceForClickAddVoipOrMeeting(boolean isMeetingInner, boolean isClickAdd);

    /**
     * This takes the same two flags, but serves the flow of accepting a call or meeting.
     */
    int getSenceForAcceptVoipOrMeeting(boolean isMeetingInner, boolean isClickAdd);

    /**
     * Unlike the three getters above, this one takes only the meeting flag.
     */
    int getSenceForSaasLoginInMeeting(boolean isMeetingInner);

    /**
     * The result is delivered through the IConversationListCallback and not returned.
     */
    void updateExteranlFolder(IConversationListCallback callback);
}
