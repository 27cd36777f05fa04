/*
 * The contract for the red envelope feature that other modules call, so they depend on this
 * interface rather than on the implementing class. It covers pay and Lishi buy status, dialogs,
 * intents and launchers for the red envelope and Lishi activities, and welcome Hongbao links. By
 * extending IApi it joins the component API type, and the annotation ties it to its implementation
 * by name.
 */
package com.tencent.wework.enterprise.redenvelopes.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.enterprisemgr.api.LishiBuyAndPayCallback;
import com.tencent.weworklocal.foundation.model.RedEnvelopesGrabHongBaoResult;
import com.tencent.weworklocal.foundation.model.RedEnvelopesQueryDetailResult;
import com.tencent.weworklocal.foundation.model.User;

/**
 * The implementation is named as a plain string, which the compiler does not check; moving or
 * renaming RedEnvelopeApiImpl means changing this value to match.
 */
@ImplApi(name = "com.tencent.wework.enterprise.redenvelopes.RedEnvelopeApiImpl")
public interface IRedenvelope extends IApi{
    void checkLishiBuyStatus();
    boolean getPayStatus();
    /**
     * The parameter is named hostUser here and user in the implementation; only the type and
     * position matter.
     */
    String getRedEnvDisplayName(User hostUser);
    int getRedEnvelopeCorpRemain();
    void setRedEnvelopRecvContactList(IContactItem[] arrAllSendContactList);
    void setUpdateRedRemainFlag();
    void showDialogReBindError(Context ctx, String tip) ;
    void showDialogWhenRickControlError(Context context, String strErrorContent, DialogInterface.OnClickListener okBtnClickListener);

    void showDialogWhenTicketValid(Context context, DialogInterface.OnClickListener callback);

    void showPaymentErrorTipsDialog(Context pContext, String errorMsg);

    void sendLishiBuyAndPay(String host, LishiBuyAndPayCallback callback);

    /**
     * Sets the value that getPayStatus reports, through the implementation's helper.
     */
    void updatePayStatus(boolean b);

    void startActivity_BuyLishiFailedActivity(int errCode, String errMsg);

    String getRedEnvelopeDetailActivityClassName();

    Intent obtainIntent_RedEnvelopePayerActivity(Context context);

    /**
     * Typed Object; the implementation acts only when a FutureCallback is passed and does nothing
     * otherwise.
     */
    void jumpToWelcomeHongbaoWithCallback(Context context, String url, Object pHongbaoCallback);

    boolean jumpToAppBrandFrom(Context context, String appId);

    Intent obtainIntent_RedEnvelopeSenderActivity(Context context);

    /**
     * The last parameter is a String passed straight through; the implementation calls it
     * contactList.
     */
    Intent obtainIntent_RedEnvelopeSenderActivity(long entryType, int isCorpMember, boolean isCrossCorpMember, boolean isSmallChatRoom, String hongbaoSendType);

    boolean isIndexCard(String url);

    boolean isRankCard(String url);

    Class getRedEnvelopePersonalStatisticsActivityClass();

    Intent obtainIntent_RedEnvelopePersonalStatisticsActivity(Context pContext);

    /**
     * The parameter named isFinished is passed by the implementation as showGrabAnimation.
     */
    void openRedEnvelopeDetail_RedEnvelopeDetailActivity(RedEnvelopesQueryDetailResult queryDetailInfo, long nonce, String redPktKey, boolean showRefresh, boolean isFinished, UserSceneType sceneType, long finalTimeSec);

    void openRedEnvelopeDetailForResult_LishiDetailActivity(Activity pActivity, int requestCode, RedEnvelopesQueryDetailResult pQueryDetailResult, long nonce, String redPktKey, boolean showRefresh, boolean isHasClick, boolean showWhenRecv, UserSceneType userSceneType);

    /**
     * Here isFinished is passed by the implementation as isHasClick, and finalTimeSec is passed
     * too.
     */
    void openRedEnvelopeDetail_LishiDetailActivity(RedEnvelopesQueryDetailResult queryDetailInfo, long nonce, String redPktKey, boolean showRefresh, boolean isFinished, UserSceneType sceneType, long finalTimeSec);

    /**
     * The implementation stores the grab result under redPktKey before it starts the screen.
     */
    void grabRedEnvelopeDetail_LishiDetailActivity(RedEnvelopesGrabHongBaoResult grabHongBaoInfo, long nonce, String redPktKey, boolean isShowGrabAnimation, UserSceneType sceneType, long finalTimeSec);

    void grabRedEnvelopeDetail_RedEnvelopeDetailActivity(RedEnvelopesGrabHongBaoResult grabHongBaoInfo, long nonce, String redPktKey, boolean isShowGrabAnimation, UserSceneType sceneType, long finalTimeSec);

    void queryRedEnvelope_RedEnvelopeCollectorActivity(RedEnvelopesQueryDetailResult redEnvelopesQueryDetailInfo, long appChatId, long nonce);

    void grabRedEnvelope_RedEnvelopeCollectorActivity(RedEnvelopesGrabHongBaoResult grabHongBaoInfo, long appChatId, long nonce, int androidSelfRecvAmount);

    /**
     * Unlike the other launch methods, nonce is a String here.
     */
    void startLishiCollectorActivity(long appChatId, int androidSelfRecvAmount, String nonce, String receiveOpenId, int vid, String corpId);

    /**
     * The shown implementation always returns false.
     */
    boolean IsAddMemSpecailForRedEnvInvite();

    /**
     * These three getters return fixed strings in the shown implementation: a full address and two
     * relative page suffixes.
     */
    String get_WELCOME_HONGBAO_SCAN_INDEX();

    String get_WELCOME_HONGBAO_RANK_SUFFIX();

    String get_WELCOME_HONGBAO_INDEX_1_SUFFIX();

    void onBindWX(Context context);
}
