/*
 * Shows the logged-in user's business card in an animated send view and, when the user sends it,
 * fetches invite content from the team service and shares it to WeChat as a web page. initData
 * loads the user, binds the card and wires the animation view's callback. canSend gates on WeChat
 * being ready, the animation start triggers the share, a reset rebinds the card and the
 * animation's end finishes the activity. onResume refreshes the user info and rebinds, and the
 * static helpers let the anonymous callbacks reach the instance methods.
 */
package com.tencent.wework.friends.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.friends.views.FriendsAddSendApplicationAnimationView;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.IGetCorpInviteContentCallback;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.AccountProvider;
import unnamed.CalendarService2;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes11;
import unnamed.ImageLoader;
import unnamed.LayoutRes14;
import unnamed.ResourceIds28;
import unnamed.TpfEventHandler2;
import unnamed.ItemHolder;

public class FriendsShareWxCardActicity extends SuperActivity {

    @Override
    public void onTPFEvent(ItemHolder lq) {
        TpfEventHandler2.$default$onTPFEvent(this, lq);
    }

    /**
     * This is the login user whose card is shown and whose userId goes into the invite-content
     * request. It is set in initData and replaced whenever the refresh started in onResume
     * delivers new info.
     */
    private UserInfo mUserInfo = null;
    private FriendsAddSendApplicationAnimationView mAnimationView;

    /**
     * Returns whether the WeChat app is ready, and shows the install tip when it is not. Every
     * failed canSend check therefore also prompts the user.
     */
    public final boolean checkWxAvailable() {
        boolean isWxSupport = WXSDKEngine.getInstance().isWXAppReady();
        if (!isWxSupport) {
            Spanned spanned = Html.fromHtml(WwUtil.getString(ResourceIds28.wx_not_installed_tip));
            WXSDKEngine.getInstance().showInstallTip(this, spanned);
        }
        return isWxSupport;
    }

    public final void shareWxCard() {
        showProgress(WwUtil.getString(ResourceIds28.share_loading_tip));
        // The arguments 7 and 0 are passed as they stand. The invite text, description, link and
        // image URL for this user come back in onResume's sibling callback below, on completion of
        // the request.
        EnterpriseMgrProvider.getInstance().getTeamService().GetInviteContent(7, 0, mUserInfo.userId, new IGetCorpInviteContentCallback() {
            @Override
            public void onResult(int code, final String text, final String desc, final String url, String imageUrl) {
                // The progress is dismissed before the code is checked, so a non-zero code ends
                // the flow with no share and no message.
                dismissProgress();
                if (code == 0) {
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // The raw image URL is rewritten by buildImageUrl before loading, and the
                        // loaded bitmap becomes the thumbnail of the shared page.
                        imageUrl = CalendarService2.getInstance().buildImageUrl(imageUrl, 4, false);
                        ImageLoader.getInstance().loadBitmap(FriendsShareWxCardActicity.this, imageUrl, -1, true, new RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                    DataSource dataSource, boolean isFirstResource) {
                                // Availability is checked again here because the bitmap arrives
                                // asynchronously. If the load fails, onLoadFailed shares nothing.
                                if (resource != null) {
                                    if (isWxAvailable(FriendsShareWxCardActicity.this)) {
                                        WXSDKEngine.getInstance().shareWebPage(text, desc, url, resource, false, null);
                                        triggerShareReport(FriendsShareWxCardActicity.this);
                                    }
                                }
                                // Returning false lets Glide go on to deliver the resource to its
                                // target as usual.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                    boolean isFirstResource) {
                                return false;
                            }
                        });
                    } else {
                        // Without an image URL the page is shared with a null thumbnail. The
                        // readiness check and install tip are done inline here rather than through
                        // checkWxAvailable.
                        if (WXSDKEngine.getInstance().isWXAppReady()) {
                            WXSDKEngine.getInstance().shareWebPage(text, desc, url, null, false, null);
                            triggerShareReport(FriendsShareWxCardActicity.this);
                        } else {
                            Spanned spanned = Html.fromHtml(WwUtil.getString(ResourceIds28.wx_not_installed_tip));
                            WXSDKEngine.getInstance().showInstallTip(FriendsShareWxCardActicity.this, spanned);
                        }
                    }
                }
            }
        });
    }

    /**
     * This is reached only after shareWebPage has been called, so it counts shares handed to the
     * WeChat SDK, not button taps.
     */
    public final void reportShareClick() {
        StatisticsUtil.report(78502730, "ExternalContact_myprofile_recommend_toWXContact", 1);
    }

    @Override
    public void updateData() {
        // Rebinds the card for mUserInfo and resets the send panel: the description is cleared,
        // its edit button hidden and any open edit panel dismissed, so a reset always returns to a
        // plain card.
        mAnimationView.bindUserInfo(mUserInfo);
        mAnimationView.getSendButton().setText(ResourceIds28.send_to_wechat_button);
        mAnimationView.getBusinessCardView().setDescText("");
        mAnimationView.getBusinessCardView().setDescEditButtonVisble(false);
        mAnimationView.dismissEditPanel();
    }

    public static Intent obtainIntent(final Context context) {
        return new Intent(context, FriendsShareWxCardActicity.class);
    }

    @Override
    public View initLayout(LayoutInflater paramLayoutInflater) {
        setContentView(LayoutRes14.activity_friends_share_wx_card);
        // mAnimationView is assigned only here, and initData, updateData and onBackClick all
        // dereference it.
        mAnimationView = (FriendsAddSendApplicationAnimationView) findViewById(IdRes11.animation_view);
        return null;
    }

    @Override
    public void bindView() {
        super.bindView();
    }

    @Override
    public void initData(Context paramContext, AttributeSet paramAttributeSet) {
        super.initData(paramContext, paramAttributeSet);
        // Passing null reads the current login user without registering for updates. onResume asks
        // again with a listener.
        mUserInfo = AccountProvider.getInstance().getLoginUserInfo(null);
        updateData();

        mAnimationView.setCallback(new FriendsAddSendApplicationAnimationView.Callback4() {
            @Override
            public void onAnimationFinish() {
                FriendsShareWxCardActicity.this.finish();
            }

            @Override
            public boolean canSend() {
                return isWxAvailable(FriendsShareWxCardActicity.this);
            }

            @Override
            public void onReset() {
                updateData();
            }

            @Override
            public void onAnimationStart2() {
                triggerShareWxCard(FriendsShareWxCardActicity.this);
            }
        });
        mAnimationView.show();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onBackClick() {
        // Back is routed to the animation view's close rather than finishing the activity
        // directly.
        mAnimationView.close();
    }

    @Override
    public void onCreate(Bundle b) {
        // Zero resource ids turn off the open transition. It is set before super.onCreate and
        // mirrored in finish after super.finish, so the card view appears and leaves without the
        // default slide.
        overridePendingTransition(0, 0);
        super.onCreate(b);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing true as the second argument requests refreshed info. Each delivery replaces
        // mUserInfo and rebinds the card.
        AccountProvider.getInstance().getLoginUserInfo(new UserInfo.UserInfoUpdateListener() {
            @Override
            public void onUserInfoUpdate(User user, UserInfo userInfo) {
                setUserInfo(FriendsShareWxCardActicity.this, userInfo);
                updateData();
            }
        }, true);
    }

    /**
     * These static helpers are used from the anonymous callbacks to call the instance methods on
     * the given activity.
     */
    public static boolean isWxAvailable(FriendsShareWxCardActicity activity) {
        return activity.checkWxAvailable();
    }

    public static void triggerShareWxCard(FriendsShareWxCardActicity activity) {
        activity.shareWxCard();
    }

    public static void triggerShareReport(FriendsShareWxCardActicity activity) {
        activity.reportShareClick();
    }

    /**
     * Assigns the field and returns the same object.
     */
    public static UserInfo setUserInfo(FriendsShareWxCardActicity activity, UserInfo userInfo) {
        activity.mUserInfo = userInfo;
        return userInfo;
    }
}
