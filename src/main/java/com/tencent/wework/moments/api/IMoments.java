/*
 * Declares the entry points the moments feature offers to other modules. It covers building
 * intents for and starting its pages, reading and writing its feature and debug flags, and media
 * and data helpers. Callers depend only on this interface, and the ImplApi annotation names the
 * class that supplies it. The methods are grouped under three banner comments: launchers,
 * configuration flags and utilities.
 */
package com.tencent.wework.moments.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.Wxtimeline;
import com.tencent.wework.foundation.model.pb.WxtimelineModel;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;

import unnamed.DataCallback;

/**
 * The implementation is named by a string, so renaming or moving that class is not caught by the
 * compiler here.
 */
@ImplApi(name = "com.tencent.wework.moments.plugin.MomentsApiImpl")
public interface IMoments extends IApi {

    /**
     * **************************************************** Activity Lancher ****************************************************
     */
    void start_MomentsIndexListActivity(Context activity, MomentsIndexActivity_Param momentsIndexActivity_param);

    void showMomentsComposeMenu(Activity activity);

    Intent obtainIntent_MomentWelcomeActivity(Context activity);

    void startMomentsWelcomeActivity(Context activity);

    Intent obtainIntent_MomentsIndexActivity(Context activity);

    Intent obtainEnterMomentsIntentWithCheck(Context activity);

    /**
     * Overload that also passes index-page parameters; the single-argument form takes none.
     */
    Intent obtainEnterMomentsIntentWithCheck(Context activity, MomentsIndexActivity_Param momentsIndexActivity_param);

    void startMomentsListActivity(Activity activity);

    void startMomentsEnterpriseListPage(Context activity);

    Intent obtainIntent_MomentDetailFragment(Activity activity);

    /**
     * Adds a comment info argument to the two-argument overload below, which takes only the post
     * key.
     */
    Intent obtainIntent_MomentsDetailActivity(Activity activity, WxtimelineModel.SnsOpKey snsKey, Wxtimeline.SnsCommentInfo commentInfo);

    Intent obtainIntent_MomentsDetailActivity(Activity activity, WxtimelineModel.SnsOpKey snsKey);

    void startMomentsMsgListActivity(Activity activity);

    Intent obtainIntent_MomentsComposeActivity(Context activity, MomentsComposeActivity_Params.Param param);

    /**
     * **************************************************** MomentsConfig ****************************************************
     */
    boolean MomentUtils_enableCoverAndSign();

    boolean isNeedToEnterWelcomePage();

    boolean MomentsUtils_isFirstSendMoments();

    boolean MomentsUtils_isFirstSendEnterpriseMoments();

    /**
     * Setters paired with the two first-send checks above, one for each of the two send kinds.
     */
    void MomentsUtils_setFirstSendMoments(boolean value);

    void MomentsUtils_setFirstSendEnterpriseMoments(boolean value);

    boolean MomentsUtils_isDebugEnableMyMoments();

    void MomentsUtils_setDebugEnableMyMoments(boolean value);

    boolean MomentsUtils_isDebugEnableAlbumCover();

    void MomentsUtils_setDebugEnableAlbumCover(boolean value);

    boolean MomentsUtils_enableH5AndLocation();

    boolean MomentsUtils_isDebugEnableH5AndPOI();

    void MomentsUtils_setDebugEnableH5AndPOI(boolean value);

    boolean MomentsUtil_checkMomentsPermitAuth();

    boolean isMomentsNeedShowTencentApplyH5();

    boolean isMomentsAuthApplyUrl(String url);

    boolean MomentsManagerEngine_isBetaMoment();

    void MomentsManagerEngine_setBetaMoment(boolean value);

    /**
     * **************************************************** MomentsUitls ****************************************************
     */
    void compressImage(String fileUriString, String destImagePath, Point destSize);

    /**
     * Takes the source duration and a range, both in milliseconds. The range is a boxed Long, so
     * the type admits null.
     */
    void cutVideo(Context activity, String videoUriOrPath, int videoDurationMs, String perfix, Long rangeMs);

    /**
     * The conversation is passed as Object, so the parameter type puts no limit on what callers
     * pass in.
     */
    void startMomentsMainPageWithConvItemCheck(Context activity, Object conv);

    void startNewEnterpriseMomentsPage(Activity activity);

    String getDepartmentNameByDepartmentId(long id);


    /**
     * Results come back through the callback rather than a return value, and the same holds for
     * updateSummary.
     */
    void refreshServiceGroupData(WwCustomer.ServiceGroupData data, DataCallback<WwCustomer.ServiceGroupData> callback);

    void updateSummary(ICommonStringCallback callback);

    void momentSyncToServer();

}
