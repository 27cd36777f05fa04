/*
 * Implements IRedenvelope by passing almost every call on to the static helpers LishiBuyUtil,
 * RedEnvelopeUtil and WelcomeHongbaoUtil, or to static starters on the activity classes. The class
 * has no fields, so any state (pay status, remaining amount, stored grab results) lives in those
 * helpers. The other methods build explicit Intents that the caller must start, return activity
 * classes or class names, or return fixed constants. The detail methods split two ways: some use
 * the activities' own static entry points, others build an intent aimed at LishiDetailActivity
 * through RedEnvelopeDetailActivity's helpers.
 */
package com.tencent.wework.enterprise.redenvelopes;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.mm.api.FutureCallback;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.enterprise.redenvelopes.api.IRedenvelope;
import com.tencent.wework.enterprise.redenvelopes.controller.BuyLishiFailedActivity;
import com.tencent.wework.enterprise.redenvelopes.controller.LishiCollectorActivity;
import com.tencent.wework.enterprise.redenvelopes.controller.LishiDetailActivity;
import com.tencent.wework.enterprise.redenvelopes.controller.RedEnvelopeCollectorActivity;
import com.tencent.wework.enterprise.redenvelopes.controller.RedEnvelopeDetailActivity;
import com.tencent.wework.enterprise.redenvelopes.controller.RedEnvelopePayerActivity;
import com.tencent.wework.enterprise.redenvelopes.controller.RedEnvelopePersonalStatisticsActivity;
import com.tencent.wework.enterprise.redenvelopes.controller.RedEnvelopeSenderActivity;
import com.tencent.wework.enterprisemgr.api.LishiBuyAndPayCallback;
import com.tencent.weworklocal.foundation.model.RedEnvelopesGrabHongBaoResult;
import com.tencent.weworklocal.foundation.model.RedEnvelopesQueryDetailResult;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.LishiBuyUtil;
import unnamed.RedEnvelopeUtil;
import unnamed.WelcomeHongbaoUtil;

public class RedEnvelopeApiImpl implements IRedenvelope {
    @Override
    public void checkLishiBuyStatus() {
        LishiBuyUtil.checkBuyStatus();
    }

    @Override
    public boolean getPayStatus() {
        // Reads the flag kept by RedEnvelopeUtil; updatePayStatus below writes through the same
        // helper.
        return RedEnvelopeUtil.getPayStatus();
    }

    @Override
    public String getRedEnvDisplayName(User user) {
        return RedEnvelopeUtil.getDisplayName(user);
    }

    @Override
    public int getRedEnvelopeCorpRemain() {
        return RedEnvelopeUtil.getCorpRemain();
    }

    @Override
    public void setRedEnvelopRecvContactList(IContactItem[] arrAllSendContactList) {
        // The array reference is handed over as is; no copy is made here.
        RedEnvelopeUtil.setRecvContactList(arrAllSendContactList);
    }

    @Override
    public void setUpdateRedRemainFlag() {
        RedEnvelopeUtil.setUpdateRemainFlag();
    }

    @Override
    public void showDialogReBindError(Context context, String tip) {
        RedEnvelopeUtil.showDialogReBindError(context, tip);
    }

    @Override
    public void showDialogWhenRickControlError(Context context, String errorMessage, DialogInterface.OnClickListener okBtnClickListener) {
        // The listener passes through unchanged, so the caller decides what the OK button does.
        RedEnvelopeUtil.showDialogWhenRickControlError(context, errorMessage, okBtnClickListener);
    }

    @Override
    public void showDialogWhenTicketValid(Context context, DialogInterface.OnClickListener onClickListener) {
        RedEnvelopeUtil.showDialogWhenTicketValid(context, onClickListener);
    }

    @Override
    public void showPaymentErrorTipsDialog(Context pContext, String errorMsg) {
        RedEnvelopeUtil.showPaymentErrorTipsDialog(pContext, errorMsg);
    }

    @Override
    public void sendLishiBuyAndPay(String host, LishiBuyAndPayCallback callback) {
        LishiBuyUtil.sendBuyAndPay(host, callback);
    }

    @Override
    public void updatePayStatus(boolean flag) {
        RedEnvelopeUtil.updatePayStatus(flag);
    }

    @Override
    public void startActivity_BuyLishiFailedActivity(int status, String errorMessage) {
        // The static starter takes no Context, so it picks its own context for the launch.
        BuyLishiFailedActivity.startActivity(status, errorMessage);
    }

    @Override
    public String getRedEnvelopeDetailActivityClassName() {
        // Gives the fully qualified name from Class.getName, so a caller can refer to the activity
        // by a string.
        return RedEnvelopeDetailActivity.class.getName();
    }

    @Override
    public Intent obtainIntent_RedEnvelopePayerActivity(Context context) {
        // Only builds the explicit Intent; the caller must start it.
        return new Intent(context, RedEnvelopePayerActivity.class);
    }

    @Override
    public void jumpToWelcomeHongbaoWithCallback(Context context, String url, Object pHongbaoCallback) {
        // The interface types this parameter as Object. Only a FutureCallback is forwarded,
        // through a raw cast. Any other value, including null, fails instanceof, and the call then
        // does nothing and reports nothing.
        if (pHongbaoCallback instanceof FutureCallback) {
            WelcomeHongbaoUtil.jumpToWelcomeHongbao(context, url, (FutureCallback) pHongbaoCallback);
        }
    }

    @Override
    public boolean jumpToAppBrandFrom(Context context, String appId) {
        // Returns the helper's result unchanged.
        return WelcomeHongbaoUtil.jumpToAppBrand(context, appId);
    }

    @Override
    public Intent obtainIntent_RedEnvelopeSenderActivity(Context context) {
        // The plain overload gives an Intent with no extras; the overload below builds it through
        // the activity's createIntent.
        return new Intent(context, RedEnvelopeSenderActivity.class);
    }

    @Override
    public Intent obtainIntent_RedEnvelopeSenderActivity(long entryType, int isCorpMember, boolean isCrossCorpMember, boolean isSmallChatRoom, String contactList) {
        // The last argument is named contactList here and hongbaoSendType in the interface;
        // whichever name is used, the string goes through as the last argument of createIntent.
        return RedEnvelopeSenderActivity.createIntent(entryType, isCorpMember, isCrossCorpMember, isSmallChatRoom, contactList);
    }

    @Override
    public boolean isIndexCard(String url) {
        return WelcomeHongbaoUtil.isIndexCard(url);
    }

    @Override
    public boolean isRankCard(String url) {
        return WelcomeHongbaoUtil.isRankCard(url);
    }

    @Override
    public Class getRedEnvelopePersonalStatisticsActivityClass() {
        // Returns a raw Class, so callers get no generic type checking.
        return RedEnvelopePersonalStatisticsActivity.class;
    }

    @Override
    public Intent obtainIntent_RedEnvelopePersonalStatisticsActivity(Context pContext) {
        return new Intent(pContext, RedEnvelopePersonalStatisticsActivity.class);
    }

    @Override
    public void openRedEnvelopeDetail_RedEnvelopeDetailActivity(RedEnvelopesQueryDetailResult queryDetailInfo, long nonce, String redPktKey, boolean showRefresh, boolean showGrabAnimation, UserSceneType sceneType, long finlaTimeSec) {
        RedEnvelopeDetailActivity.showDetail(queryDetailInfo, nonce, redPktKey, showRefresh, showGrabAnimation, sceneType, finlaTimeSec);
    }

    @Override
    public void openRedEnvelopeDetailForResult_LishiDetailActivity(Activity pActivity, int requestCode, RedEnvelopesQueryDetailResult pQueryDetailResult, long nonce, String redPktKey, boolean showRefresh, boolean isHasClick, boolean showWhenRecv, UserSceneType userSceneType) {
        // The only detail method that takes an Activity and a request code, so it is the only one
        // whose result can come back to the caller.
        LishiDetailActivity.openDetailForResult(pActivity, requestCode, pQueryDetailResult, nonce, redPktKey, showRefresh, isHasClick, showWhenRecv, userSceneType);
    }

    @Override
    public void openRedEnvelopeDetail_LishiDetailActivity(RedEnvelopesQueryDetailResult queryDetailInfo, long nonce, String redPktKey, boolean showRefresh, boolean isHasClick, UserSceneType sceneType, long finlaTimeSec) {
        // The intent targets LishiDetailActivity as KIND_QUERY. The value returned by
        // keepQueryResult goes in the slot after the class, and the next boolean after isHasClick
        // is fixed at false. It is started with a null activity and request code -1, so no result
        // comes back.
        RedEnvelopeDetailActivity.start(null, -1, RedEnvelopeDetailActivity.createIntent(LishiDetailActivity.class, RedEnvelopeDetailActivity.keepQueryResult(queryDetailInfo, redPktKey), redPktKey, nonce, RedEnvelopeDetailActivity.KIND_QUERY, sceneType, showRefresh, isHasClick, false, finlaTimeSec));
    }

    @Override
    public void grabRedEnvelopeDetail_LishiDetailActivity(RedEnvelopesGrabHongBaoResult grabHongBaoInfo, long nonce, String redPktKey, boolean isShowGrabAnimation, UserSceneType sceneType, long finalTimeSec) {
        // The intent below carries only redPktKey, passed twice, and never grabHongBaoInfo. The
        // grab result reaches the screen only through this store, so it must be saved before the
        // start call.
        RedEnvelopeUtil.putGrabResult(redPktKey, grabHongBaoInfo);
        // KIND_GRAB with showRefresh fixed at false; isShowGrabAnimation takes the slot where the
        // query variant passes isHasClick.
        RedEnvelopeDetailActivity.start(null, -1, RedEnvelopeDetailActivity.createIntent(LishiDetailActivity.class, redPktKey, redPktKey, nonce, RedEnvelopeDetailActivity.KIND_GRAB, sceneType, false, isShowGrabAnimation, false, finalTimeSec));
    }

    @Override
    public void grabRedEnvelopeDetail_RedEnvelopeDetailActivity(RedEnvelopesGrabHongBaoResult grabHongBaoInfo, long nonce, String redPktKey, boolean isShowGrabAnimation, UserSceneType sceneType, long finalTimeSec) {
        RedEnvelopeDetailActivity.showGrabDetail(grabHongBaoInfo, nonce, redPktKey, isShowGrabAnimation, sceneType, finalTimeSec);
    }

    @Override
    public void queryRedEnvelope_RedEnvelopeCollectorActivity(RedEnvelopesQueryDetailResult redEnvelopesQueryDetailInfo, long appChatId, long nonce) {
        RedEnvelopeCollectorActivity.queryRedEnvelope(redEnvelopesQueryDetailInfo, appChatId, nonce);
    }

    @Override
    public void grabRedEnvelope_RedEnvelopeCollectorActivity(RedEnvelopesGrabHongBaoResult grabHongBaoInfo, long appChatId, long nonce, int androidSelfRecvAmount) {
        RedEnvelopeCollectorActivity.grabRedEnvelope(grabHongBaoInfo, appChatId, nonce, androidSelfRecvAmount);
    }

    @Override
    public void startLishiCollectorActivity(long appChatId, int androidSelfRecvAmount, String nonce, String receiveOpenId, int vid, String corpId) {
        // Here nonce is a String, while the other collector and detail methods take it as a long.
        LishiCollectorActivity.startCollector(appChatId, androidSelfRecvAmount, nonce, receiveOpenId, vid, corpId);
    }

    @Override
    public boolean IsAddMemSpecailForRedEnvInvite() {
        // Always false, whatever the state.
        return false;
    }

    @Override
    public String get_WELCOME_HONGBAO_SCAN_INDEX() {
        // A fixed string constant; nothing is read from configuration.
        return "http://short.example/welcome-scan";
    }

    @Override
    public String get_WELCOME_HONGBAO_RANK_SUFFIX() {
        // A relative page suffix, not a full URL; callers must join it to a base themselves.
        return "pages/rank/rank.html";
    }

    @Override
    public String get_WELCOME_HONGBAO_INDEX_1_SUFFIX() {
        // A relative suffix that already carries its query string.
        return "pages/index/index.html?type=1";
    }

    @Override
    public void onBindWX(Context context) {
        // Passes the Context on so the helper can show its UI.
        RedEnvelopeUtil.bindWX(context);
    }
}
