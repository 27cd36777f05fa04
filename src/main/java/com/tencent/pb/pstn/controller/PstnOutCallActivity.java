/*
 * Runs the screen for an outgoing PSTN call: the static openCallPage family checks a contact and
 * starts this activity with intent extras, and the instance side reads those extras, resolves the
 * callee, starts the call and shows its progress. After onPostCreate, loadUserAndInvite looks the
 * callee up by id or by phone number, copies profile data from a matching user into the fields,
 * and then runs refreshView and startCall. PstnEngine reports back through mCallBack: onReady arms
 * either one automatic retry or a timeout, onError shows a dialog or the failed/ended status, and
 * onEnd closes the screen. Timers are posted through TaskExecutor2 and are cancelled in
 * showCallStatus and finish, and finish also detaches the callback.
 */
package com.tencent.pb.pstn.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.pb.pstn.model.PstnEngine;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.User;

import java.nio.charset.StandardCharsets;

import unnamed.AccountProvider;
import unnamed.ActivityPresenter;
import unnamed.Colors;
import unnamed.ConfigManager2;
import unnamed.ContactNavigator;
import unnamed.ContactSourceInfo;
import unnamed.DialogUtil;
import unnamed.Dimens;
import unnamed.Drawables;
import unnamed.EnterpriseMgrProvider;
import unnamed.Layouts;
import unnamed.Logger7;
import unnamed.NanoDetailMsg;
import unnamed.PhoneNumbers;
import unnamed.ResultCallback13;
import unnamed.ShimmerAnimator;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.Strings;
import unnamed.TaskExecutor2;
import unnamed.UserManagerProvider;
import unnamed.ViewIds;
import unnamed.VoipManager;

public class PstnOutCallActivity extends SuperActivity implements View.OnClickListener {
    private static final String TAG = "PstnOutCallActivity";
    private ShimmerAnimator shimmer;
    private ShimmerAnimator shimmer1;
    /**
     * Holds the last error code that reached the generic path of onError. While it is non-zero,
     * onReady returns early and no retry or timeout is armed. Codes 21 to 27 that show their own
     * dialog do not set it.
     */
    private int mFailErrCode = 0;


    private PhotoImageView mHeadPhotoView;
    private TextView mDisplayNameView;
    /**
     * Callee user id; 0 means no known user, so loadUserAndInvite goes straight to the
     * phone-number search.
     */
    private long mVid;
    private String mDisplayName;
    private String mPhoneNumber;
    private String mAreaCode;
    private String mTitleDesc;
    private String mHeadUrl;
    private int mSource = 0;
    private TextView mSubTitleView;
    private ShimmerTextView tv;
    /**
     * Bit set for the callee. Bits 1024, 2048, 65536 and 262144 are tested here and in
     * openCallPage to choose the subtitle, allow an empty number or hand the call to VoipManager.
     */
    private long mCalleeAttr = 0l;
    private UserSceneType mUserSceneType;

    /**
     * Engine callback registered by startCall and removed in finish, so it stops reaching this
     * activity once it closes.
     */
    private PstnEngine.Callback mCallBack = new PstnEngine.Callback() {
        @Override
        public void onReady(long stopIntervalSec, int retryIntervalSec) {

            getString(Strings.callWaiting);
            try {
                EnterpriseMgrProvider.getInstance().getCurrentCorpShortName();
            } catch (Exception e) {
            }

            // An earlier generic error already switched the screen to its status view, so a late
            // ready signal must not restart the timers.
            if (mFailErrCode != 0) {
                Logger7.verbose(TAG, "onReady mFailErrCode:",
                        mFailErrCode, " ignore pstn_waiting ShimmerTextView");
                return;
            }
            TaskExecutor2.cancel(timeOutRunnable);
            TaskExecutor2.cancel(retryRunnable);
            // Non-positive intervals fall back to 30 s for the timeout and 15 s for the retry.
            // mTimeOut is kept so later calls to showCallingView reuse the engine's value.
            mTimeOut = stopIntervalSec <= 0 ? 30 : stopIntervalSec;
            // retryRunnable is nulled after it runs once, so the first ready signal schedules the
            // automatic retry and later ones schedule the timeout. Example with both arguments 0:
            // the first onReady posts the retry at 15000 ms; after the retry, the next onReady
            // posts the timeout at 30000 ms.
            if (retryRunnable != null) {
                retryIntervalSec = retryIntervalSec <= 0 ? 15 : retryIntervalSec;
                TaskExecutor2.postDelayed(retryRunnable, retryIntervalSec * 1000);
            } else {
                TaskExecutor2.postDelayed(timeOutRunnable, mTimeOut * 1000);
            }
        }

        @Override
        public void onEnd(int reason) {
            finish();
        }

        @Override
        public void onError(int errCode, NanoDetailMsg detailMsg) {
            // Codes 21 to 27 each show a modal dialog and close the activity when it is dismissed;
            // they return without touching the status view. Any other code goes to the generic
            // status path below.
            switch (errCode) {
                case 21:
                    DialogUtil.showDialog(PstnOutCallActivity.this, null,
                            WwUtil.getStringRes(Strings.outCallError21), WwUtil.getStringRes(Strings.ok), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    return;
                case 22:
                    // The positive button opens the profile editor with the caller's own mobile,
                    // phone, email and gender. Either button then closes the call screen.
                    DialogUtil.showDialog(PstnOutCallActivity.this, null,
                            WwUtil.getStringRes(Strings.callerNoMobileTip), WwUtil.getStringRes(Strings.bindMobile),
                            WwUtil.getStringRes(Strings.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (i == DialogInterface.BUTTON_POSITIVE) {
                                UserInfo userInfo = UserInfo.getUserInfo2(AccountProvider.getInstance().getLoginUser(), null);
                                ConfigManager2.getInstance().startActivityByValueType_UserInfoEditActivity(userInfo.mobile,
                                        userInfo.phone, userInfo.email, userInfo.gender, 2);
                            }
                            finish();
                        }
                    });
                    return;
                case 23:
                    DialogUtil.showDialog(PstnOutCallActivity.this, null,
                            WwUtil.getStringRes(Strings.outCallError23), WwUtil.getStringRes(Strings.ok), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    return;
                case 24:
                    DialogUtil.showDialog(PstnOutCallActivity.this, null,
                            WwUtil.getStringRes(Strings.outCallError24), WwUtil.getStringRes(Strings.ok), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    return;
                case 25:
                    DialogUtil.showDialog(PstnOutCallActivity.this, null,
                            WwUtil.getStringRes(Strings.cannotCallSelf), WwUtil.getStringRes(Strings.gotIt), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    return;
                // The dialog text comes from the server's detail message, decoded as UTF-8. If
                // that throws, for example because detailMsg or its message is null, the break
                // sends this code to the generic status path instead.
                case 26:
                    try {
                        String msg = new String(detailMsg.message, StandardCharsets.UTF_8);
                        DialogUtil.showDialog(PstnOutCallActivity.this, null, msg,
                                WwUtil.getStringRes(Strings.ok), null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        });
                        return;
                    } catch (Throwable t) {
                        break;
                    }
                case 27:
                    DialogUtil.showDialog(PstnOutCallActivity.this, null,
                            WwUtil.getStringRes(Strings.outCallError27), WwUtil.getStringRes(Strings.ok), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    return;
                default:
                    break;
            }
            // Remembering the code makes onReady ignore later ready signals. Only code 1 shows the
            // failed tip; every other generic code shows the ended tip.
            mFailErrCode = errCode;
            showCallStatus(errCode == 1);
        }
    };
    /**
     * Timeout in seconds, replaced by the engine's value in onReady. showCallingView falls back to
     * 30 s if it is not positive.
     */
    private long mTimeOut = 30;
    /**
     * Fires when no result arrives in time and switches the screen to the failed status with its
     * action buttons.
     */
    private Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            showCallStatus(true);
        }
    };
    /**
     * One-shot automatic retry: it nulls its own field before calling startCall(true), so onReady
     * afterwards arms only the timeout and no second retry is scheduled.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            TaskExecutor2.cancel(retryRunnable);
            retryRunnable = null;
            startCall(true);
        }
    };

    /**
     * Copies profile data from user into the fields when the user's mobile or phone matches the
     * number being called, and reports whether it matched. Fields are only overwritten by
     * non-empty values, so intent data survives gaps in the profile.
     */
    public boolean matchAndApplyUser(User user) {
        if (user == null) {
            return false;
        }
        final UserInfo userInfo = UserInfo.getUserInfo2(user, null);
        if (userInfo == null) {
            return false;
        }
        // The user is rejected only when all six checks hold, so an empty normalized or raw number
        // accepts any user. Example: calling "138-0000-0000" matches a user whose mobile equals
        // the stripped, normalized form, even though the raw string differs.
        String normalizeMobilePhone = PhoneNumbers.normalize(PhoneNumbers.stripNonDialChars(mPhoneNumber));
        if (!TextUtils.isEmpty(normalizeMobilePhone)
                && !TextUtils.equals(normalizeMobilePhone, userInfo.mobile)
                && !TextUtils.equals(normalizeMobilePhone, userInfo.phone)
                && !TextUtils.isEmpty(mPhoneNumber)
                && !TextUtils.equals(mPhoneNumber, userInfo.mobile)
                && !TextUtils.equals(mPhoneNumber, userInfo.phone)) {
            return false;
        }
        mVid = userInfo.userId;

        final String displayName = userInfo.getDisplayNameDefault(false);
        if (!StringUtil.isEmpty(displayName)) {
            mDisplayName = displayName;
        }

        // The attribute bits are always replaced, unlike the text fields, because they control
        // subtitle masking and what the call may show.
        mCalleeAttr = user.getInfo().attr;

        final String headUrl = userInfo.headUrl;
        if (!StringUtil.isEmpty(headUrl)) {
            mHeadUrl = headUrl;
        }

        // Only the first ';' separated part of the department and job string is shown.
        final String titleDesc = firstSegment(userInfo.getDepartmentJob(-1));
        if (!StringUtil.isEmpty(titleDesc)) {
            mTitleDesc = titleDesc;
        }
        return true;
    }

    @Override
    public void bindView() {
        super.bindView();
        mDisplayNameView = findViewById(ViewIds.displayName);
        mHeadPhotoView = findViewById(ViewIds.headPhoto);
        mSubTitleView = findViewById(ViewIds.subTitle);

        // All three buttons go to onClick, which tells them apart by view id.
        findViewById(ViewIds.cancelButton).setOnClickListener(this);
        findViewById(ViewIds.dialButton).setOnClickListener(this);
        findViewById(ViewIds.retryButton).setOnClickListener(this);
    }

    /**
     * Returning true marks the launch as invalid. That happens when there is no intent, or when
     * the number is empty and bit 2048 of the callee attribute is not set. Example: an empty
     * number with attr 2048 passes on to the superclass check.
     */
    @Override
    public boolean checkIllegalArgument() {
        if (getIntent() == null) {
            return true;
        }

        final String phoneNumber = getIntent().getStringExtra(PERFORMANCE_PHONE_NUMBER);
        final long attr = getIntent().getLongExtra(PERFORMANCE_CALLEE_ATTR, 0l);
        if (TextUtils.isEmpty(phoneNumber)
                && ((attr & 2048L) != 2048L)) {
            return true;
        }

        return super.checkIllegalArgument();
    }

    /**
     * The callback is removed and the timers are cancelled after super.finish, so a late engine
     * event or a pending timeout cannot update a closing screen or start another call.
     */
    @Override
    public void finish() {
        super.finish();
        PstnEngine.getInstance().removeCallback(mCallBack);
        TaskExecutor2.cancel(timeOutRunnable);
        TaskExecutor2.cancel(retryRunnable);
    }

    @Override
    public int getTopBarBackgroundColor() {
        return WwUtil.getColor(Colors.topBarBackground);
    }

    /**
     * Reads the extras that openCallPage writes. A missing area code becomes "+86", and the title
     * is cut to its first ';' segment. The scene type stays null if that extra is absent.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        final Intent intent = getIntent();
        mDisplayName = intent.getStringExtra(PERFORMANCE_DISPLAY_NAME);
        mPhoneNumber = intent.getStringExtra(PERFORMANCE_PHONE_NUMBER);
        mCalleeAttr = getIntent().getLongExtra(PERFORMANCE_CALLEE_ATTR, 0l);
        mVid = intent.getLongExtra(PERFORMANCE_CALLEE_VID, 0l);
        mAreaCode = intent.getStringExtra(PERFORMANCE_AREA_CODE);
        if (TextUtils.isEmpty(mAreaCode)) {
            mAreaCode = DEFAULT_AREA_CODE_ZH_CN;
        }
        mHeadUrl = intent.getStringExtra(PERFORMANCE_CALLEE_HEADURL);
        mTitleDesc = intent.getStringExtra(PERFORMANCE_CALLEE_TITLE_DESC);
        mTitleDesc = firstSegment(mTitleDesc);
        mSource = intent.getIntExtra(PERFORMANCE_CALLEE_SOURCE, 0);
        mUserSceneType = (UserSceneType) intent.getSerializableExtra(PERFORMANCE_USER_SCENE_TYPE);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(Layouts.pstnOutCall);
        return findViewById(android.R.id.content);
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Falls back to the raw phone number when no display name is known.
     */
    public final String getDisplayNameText() {
        if (!StringUtil.isEmpty(mDisplayName)) {
            return mDisplayName;
        }
        return mPhoneNumber;
    }

    public final String getHeadUrlText() {
        return mHeadUrl;
    }

    /**
     * Order: the title, then an empty string when there is no display name (the number is already
     * shown as the name), then an empty string when bit 2048 or 1024 is set, and the number only
     * otherwise.
     */
    public final String getSubtitleText() {
        if (!StringUtil.isEmpty(mTitleDesc)) {
            return mTitleDesc;
        }
        if (StringUtil.isEmpty(mDisplayName)) {
            return "";
        }

        if (WwUtil.hasFlag(mCalleeAttr, 2048L) ||
                WwUtil.hasFlag(mCalleeAttr, 1024L)) {
            return "";
        }
        return mPhoneNumber;
    }

    @Override
    public void onClick(View view) {
        // The retry button starts a fresh, non-automatic call only when the network is up.
        // Otherwise a dialog with an empty click handler leaves the screen as it is.
        int i = view.getId();
        if (i == ViewIds.cancelButton) {
            cancelCallAndFinish();
        } else if (i == ViewIds.dialButton) {
            dialNumberAndFinish();
        } else if (i == ViewIds.retryButton) {
            if (NetworkUtil.isNetworkConnected()) {
                startCall(false);
            } else {
                DialogUtil.showDialog(PstnOutCallActivity.this, null,
                        WwUtil.getStringRes(Strings.networkUnavailable), WwUtil.getStringRes(Strings.ok), null, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
            }
        }
    }

    /**
     * The calling view, and with it the timeout timer, starts before the callee lookup, so a
     * lookup that never answers still ends in the failed status.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        showCallingView(false);

        loadUserAndInvite();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    /**
     * Login event 3 from either login event source closes the screen. The event is still passed to
     * the superclass afterwards.
     */
    @Override
    public void onTPFEvent(String eventSrc, int event, int pubParam0, int pubParam1, Object obj) {
        if (("wework.login.event".equals(eventSrc) || "weworklocal.login.event".equals(eventSrc))
                && 3 == event) {
            finish();
        }

        super.onTPFEvent(eventSrc, event, pubParam0, pubParam1, obj);
    }

    /**
     * Resolves the callee and then starts the call. With a known id it fetches that user and
     * applies them only if their numbers match. On a lookup error, an empty result or no match, it
     * falls back to sendInviteByPhone.
     */
    public final void loadUserAndInvite() {
        if (0 == mVid) {
            sendInviteByPhone();
            return;
        }
        UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{mVid}, mUserSceneType, new IGetUserByIdCallback() {
            @Override
            public void onResult(int i, User[] users) {
                Logger7.debug("PstnOutCallActivity", "doSendInvite", "getUserByIdWithScene", "onResult", "errorCode", i, "users size:", WwUtil.getArrayLength(users));

                if (i != 0 || users == null || users.length <= 0) {
                    sendInviteByPhone();
                } else {
                    boolean hasApplied = false;
                    for (User user : users) {
                        if (matchAndApplyUser(user)) {
                            hasApplied = true;
                            break;
                        }
                    }
                    if (!hasApplied) {
                        sendInviteByPhone();
                        return;
                    }
                    // The view is refreshed before the call so the name, avatar and title from the
                    // matched user appear together with the calling text.
                    refreshView();
                    startCall(false);
                }
            }
        });
    }

    /**
     * Searches the directory for the normalized number and applies the first matching user, if
     * any. The call is started whatever the search returns, so this is the end point of every path
     * out of loadUserAndInvite.
     */
    public final void sendInviteByPhone() {
        String mobilePhone = PhoneNumbers.normalize(PhoneNumbers.stripNonDialChars(mPhoneNumber));

        Logger7.verbose(TAG, "doSendInviteWithSearchPhoneNumber mobilePhone=", mobilePhone);
        Application.getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager()
                .GetDepartmentService()
                .SearchUserByMobileNumber(mobilePhone, 1, new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int i, User[] users) {
                        Logger7.verbose(TAG, "doSendInviteWithSearchPhoneNumber onResult errorCode=", i);
                        if (i == 0 && users != null && users.length > 0) {
                            for (User user : users) {
                                if (matchAndApplyUser(user)) {
                                    break;
                                }
                            }
                        }
                        refreshView();
                        startCall(false);

                        Logger7.verbose(TAG, "doSendInviteWithSearchPhoneNumber onResult done");
                    }
                });
    }

    /**
     * Also runs from onResume. The null check covers a call made before bindView has set the
     * views.
     */
    @Override
    public void refreshView() {
        if (mDisplayNameView == null) {
            return;
        }

        final String displayName = getDisplayNameText();

        String subtitle = getSubtitleText();
        // A subtitle that repeats the name is blanked, for example when no name is known and both
        // would show the phone number.
        if (StringUtil.isSame(subtitle, displayName)) {
            subtitle = "";
        }

        mDisplayNameView.setText(displayName);
        mHeadPhotoView.setText(displayName);

        mHeadPhotoView.setContact(getHeadUrlText(), Drawables.defaultAvatar);

        mSubTitleView.setText(subtitle);
    }

    /**
     * Hides the status actions and restarts the timeout each time a call attempt begins. A first
     * attempt shimmers the calling text in place. A retry slides and fades the calling text out,
     * then slides and fades the retry text in.
     */
    public final void showCallingView(boolean isRetry) {
        findViewById(ViewIds.statusActionsLayout).setVisibility(View.GONE);
        findViewById(ViewIds.statusActionsBar).setVisibility(View.GONE);
        TaskExecutor2.cancel(timeOutRunnable);
        // Cancelling first keeps a single pending timeout when this runs twice, once from
        // onPostCreate and again from startCall.
        TaskExecutor2.postDelayed(timeOutRunnable, mTimeOut > 0 ? mTimeOut * 1000 : 30 * 1000);
        tv = (ShimmerTextView) findViewById(ViewIds.callingText);

        if (isRetry == false) {
            tv.setTextColor(getResources().getColor(Colors.callingText));
            tv.setText(Strings.calling);

            shimmer = new ShimmerAnimator();
            shimmer.start(tv);
        } else {
            // The calling text moves right by offset while fading out over 400 ms. The retry text
            // moves from -offset to its normal place while fading in over 500 ms. Both start after
            // the same delay.
            final int offset = getResources().getDimensionPixelSize(Dimens.retryTextOffset);
            ObjectAnimator translationX1 = ObjectAnimator.ofFloat(tv, "translationX", 0f, offset);
            ObjectAnimator alpha1 = ObjectAnimator.ofFloat(tv, "alpha", 1f, 0f);

            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.playTogether(translationX1, alpha1);
            animatorSet1.setDuration(400);
            animatorSet1.setStartDelay(1700);    //延时1.7s 执行
            animatorSet1.start();


            final ShimmerTextView shimmerTextView = (ShimmerTextView) findViewById(ViewIds.retryText);
            shimmerTextView.setText(getString(Strings.retrying));
            shimmerTextView.setAlpha(0);
            shimmerTextView.setVisibility(View.VISIBLE);
            ObjectAnimator translationX = ObjectAnimator.ofFloat(shimmerTextView, "translationX", -offset, 0);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(shimmerTextView, "alpha", 0f, 1f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translationX, alpha);
            animatorSet.setDuration(500);
            animatorSet.setStartDelay(1700);    //延时1.7s 执行
            animatorSet.start();

            // The retry shimmer starts at once on the still transparent text, so it is already
            // running when the text fades in.
            shimmer1 = new ShimmerAnimator();
            shimmer1.start(shimmerTextView);

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // Once the retry text is in place, the calling-text shimmer is stopped, since
                    // that text has faded out.
                    shimmer.stop();
                    shimmerTextView.setTranslationX(0);
                }
            });
        }
    }


    /**
     * isRetry is passed to the engine and also picks the first-call or retry animation.
     */
    public final void startCall(boolean isRetry) {
        PstnEngine.getInstance().startCall(mAreaCode, mPhoneNumber, mVid, mCallBack, isRetry, mUserSceneType);
        showCallingView(isRetry);
    }



    /**
     * Asks the engine to cancel before closing, because finish by itself only detaches the
     * callback and timers.
     */
    public final void cancelCallAndFinish() {
        PstnEngine.getInstance().cancelCall();
        finish();
    }

    /**
     * Hands the number to ActivityPresenter.dial with the corp flag and then closes this screen.
     */
    public final void dialNumberAndFinish() {
        ActivityPresenter.dial(this.mPhoneNumber, EnterpriseMgrProvider.getInstance().isTencent());
        finish();
    }


    /**
     * Ends the calling state: stops both shimmers, which may be null if no attempt or no retry has
     * run, hides the retry text, and undoes the alpha and translation the retry animation changed.
     * It then shows the failed or ended tip and the action buttons, and cancels both timers so
     * neither fires later.
     */
    public final void showCallStatus(boolean isError) {
        if (null != shimmer1) {
            shimmer1.stop();
        }

        if (shimmer != null) {
            shimmer.stop();
        }

        findViewById(ViewIds.retryText).setVisibility(View.GONE);

        TextView mShimmerTextView = (TextView) findViewById(ViewIds.callingText);
        mShimmerTextView.setAlpha(1);
        mShimmerTextView.setTranslationX(0);
        mShimmerTextView.setTextColor(getResources().getColor(Colors.callStatusText));
        mShimmerTextView.setText(isError ? Strings.callFailedTip : Strings.callEndedTip);

        findViewById(ViewIds.statusActionsLayout).setVisibility(View.VISIBLE);
        findViewById(ViewIds.statusActionsBar).setVisibility(View.VISIBLE);
        TaskExecutor2.cancel(timeOutRunnable);
        TaskExecutor2.cancel(retryRunnable);
    }

    /**
     * Returns the part before the first ';'. Examples: "Sales;Manager" gives "Sales", ";Manager"
     * gives ";Manager" unchanged because its first part is empty, and null or empty input gives
     * "".
     */
    public static String firstSegment(String text) {
        if (StringUtil.isEmpty(text)) {
            return "";
        }
        final String[] segments = text.split(";");
        if (segments.length > 0 && !TextUtils.isEmpty(segments[0])) {
            return segments[0];
        }
        return text;
    }

    /**
     * Entry point from a contact item. A null item, or one whose id equals the logged-in user's
     * vid, gets the cannot-call-self dialog and returns false. Otherwise the user-based launch is
     * tried before the phone-contact launch.
     */
    public static boolean openPstnCallActivity(Activity activity, IContactItem contactItem) {
        if (contactItem != null && contactItem.getItemId() != AccountProvider.getInstance().getVid()) {
            if (openByUser(activity, contactItem)) {
                Logger7.verbose(TAG, "openPstnCallActivityByUser: ", contactItem);
                return true;
            } else if (openByPhoneContact(activity, contactItem)) {
                Logger7.verbose(TAG, "openPstnCallActivityByPhoneContact: ", contactItem);
                return true;
            } else {
                Logger7.error(TAG, "openPstnCallActivity error: ", contactItem);
                return false;
            }
        }
        Logger7.verbose(TAG, "openPstnCallActivity ignore: ", contactItem);
        DialogUtil.showDialog(activity, null,
                WwUtil.getStringRes(Strings.cannotCallSelf), WwUtil.getStringRes(Strings.gotIt), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // A common select activity is closed once the dialog is dismissed; other callers
                // stay open.
                if (ContactNavigator.getInstance().isCommonSelectActivity(activity)) {
                    activity.finish();
                }

            }
        });
        return false;
    }

    /**
     * Launches from the contact's source info. Source value 1 maps to
     * PERFORMANCE_OUT_CALL_ADDRESS_BOOK and anything else maps to PERFORMANCE_OUT_CALL_CONTACT,
     * with vid and attr 0. Any exception is swallowed and reported as false.
     */
    public static boolean openByPhoneContact(Activity activity, IContactItem contact) {
        try {
            final ContactSourceInfo sourceInfo = contact.getSourceInfo();
            if (sourceInfo == null) {
                return false;
            }
            int source = 1 == sourceInfo.getSource() ? PstnOutCallActivity.PERFORMANCE_OUT_CALL_ADDRESS_BOOK
                    : PstnOutCallActivity.PERFORMANCE_OUT_CALL_CONTACT;
            return openCallPage(activity,
                    sourceInfo.getDisplayName(),
                    sourceInfo.getHeadUrl(),
                    sourceInfo.getPhone(),
                    sourceInfo.getOrgName(), 0, 0l,
                    source,
                    new UserSceneType(11, 0));
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean openByUser(Activity activity, IContactItem contact) {
        try {
            final UserInfo userInfo = UserInfo.getUserInfo2(contact.getUser(), null);
            if (userInfo == null) {
                return false;
            }
            // The mobile number is preferred, and the phone field is used when the mobile is
            // empty.
            String phoneNumber = userInfo.mobile;

            if (StringUtil.isEmpty(phoneNumber)) {
                phoneNumber = userInfo.phone;
            }

            // The literal 2 equals PERFORMANCE_OUT_CALL_ADDRESS_BOOK, and userId is passed as vid,
            // so openCallPage treats such a launch as force-dial.
            return openCallPage(activity,
                    userInfo.getDisplayNameDefault(false),
                    userInfo.headUrl,
                    phoneNumber,
                    userInfo.getDepartmentJob(-1),
                    userInfo.userId, contact.getUser().getInfo().attr,
                    2,
                    new UserSceneType(11, 0));
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Runs its checks in order and returns true only when this activity is started. The checks
     * are: the caller must have a mobile; bits 262144, or 1024 with a number, hand off to
     * VoipManager; an empty number needs bit 2048 set and bit 65536 clear; no call may be in
     * progress; the number must not be the caller's own; and the network must be up.
     */
    public static boolean openCallPage(final Activity activity,
                                       String displayName,
                                       String headUrl,
                                       final String phoneNumber,
                                       String org,
                                       long vid, final long calleeAttr, int source, UserSceneType userSceneType) {
        final UserInfo userInfo = UserInfo.getUserInfo2(AccountProvider.getInstance().getLoginUser(), null);
        if (TextUtils.isEmpty(userInfo.mobile)) {
            if (activity != null) {
                DialogUtil.showDialog(activity, null,
                        WwUtil.getStringRes(Strings.selfNoMobileTip),
                        WwUtil.getStringRes(Strings.setMobile),
                        WwUtil.getStringRes(Strings.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (DialogInterface.BUTTON_POSITIVE == which) {
                                    activity.startActivity(ConfigManager2.getInstance().obtainIntent_PhoneNumberModifyConfirmActivity(activity));
                                }
                            }
                        });
            }
            return false;
        }

        // Only logs the hand-off result, because the hidden-number branches below already return
        // false to the caller.
        ResultCallback13<Boolean> hideNumCallback = new ResultCallback13<Boolean>() {
            @Override
            public void call(Boolean result) {
                Logger7.verbose(TAG, "openPstnCallActivity hide number, change to voip:", result);
            }
        };
        if (WwUtil.hasFlag(calleeAttr, 262144L)) {
            //外部联系人隐藏号
            VoipManager.getInstance().pstnToVoipCallHideNumberForExtUser(activity, vid, hideNumCallback);
            return false;
        } else if (!StringUtil.isEmpty(phoneNumber)
                && WwUtil.hasFlag(calleeAttr, 1024L)) {
            //内部联系人隐藏号
            VoipManager.getInstance().pstnToVoipCallHideNumberForUser(activity, vid, hideNumCallback);
            return false;
        } else if (StringUtil.isEmpty(phoneNumber)) {
            // An empty number gets past this check only when bit 2048 is set and bit 65536 is
            // clear, which matches the rule in checkIllegalArgument.
            if (!WwUtil.hasFlag(calleeAttr, 2048L)
                    || WwUtil.hasFlag(calleeAttr, 65536L)
            ) {
                DialogUtil.showDialog(activity, null,
                        WwUtil.getStringRes(Strings.noNumberTip),
                        WwUtil.getStringRes(Strings.ok),
                        null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                return false;
            }
        }

        if (PstnEngine.getInstance().isInCall()) {
            DialogUtil.showDialog(activity, null,
                    WwUtil.getStringRes(Strings.alreadyInCall), WwUtil.getStringRes(Strings.ok), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (ContactNavigator.getInstance().isCommonSelectActivity(activity)) {
                                activity.finish();
                            }

                        }
                    });
            return false;
        }

        if (StringUtils3.isEqual(phoneNumber, AccountProvider.getInstance().getLoginUserInfo(null).mobile)) {
            DialogUtil.showDialog(activity, null,
                    WwUtil.getStringRes(Strings.cannotCallSelf), WwUtil.getStringRes(Strings.gotIt), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (ContactNavigator.getInstance().isCommonSelectActivity(activity)) {
                                activity.finish();
                            }

                        }
                    });
            return false;
        }

        if (NetworkUtil.isNetworkConnected()) {
            // Force-dial applies to the address-book source or any known vid. Only an unflagged
            // launch may be taken over by resumeExistingCall, which then returns false because no
            // new page opens.
            int flag = PERFORMANCE_OUT_CALL_ADDRESS_BOOK == source
                    || 0 != vid ? PERFORMANCE_FLAG_FORCE_DIAL : PERFORMANCE_FLAG_NONE;
            if (flag == PERFORMANCE_FLAG_NONE && PstnEngine.resumeExistingCall(activity)) {
                return false;
            }

            // The intent is built on the application context, so FLAG_ACTIVITY_NEW_TASK is needed
            // to start the activity from it.
            final Intent intent = new Intent(WwUtil.appContext,
                    PstnOutCallActivity.class);

            intent.putExtra("popupAnimation", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.putExtra(PERFORMANCE_DISPLAY_NAME, displayName);
            intent.putExtra(PERFORMANCE_CALLEE_HEADURL, headUrl);
            intent.putExtra(PERFORMANCE_PHONE_NUMBER, phoneNumber);
            intent.putExtra(PERFORMANCE_CALLEE_TITLE_DESC, org);
            intent.putExtra(PERFORMANCE_CALLEE_VID, vid);
            intent.putExtra(PERFORMANCE_CALLEE_SOURCE, source);
            intent.putExtra(PERFORMANCE_CALLEE_ATTR, calleeAttr);
            intent.putExtra(PERFORMANCE_USER_SCENE_TYPE, userSceneType);

            WwUtil.startActivitySafely(intent);
            if (ContactNavigator.getInstance().isCommonSelectActivity(activity)) {
                activity.finish();
            }
            return true;
        } else {
            if (activity != null) {
                DialogUtil.showDialog(activity, null,
                        WwUtil.getStringRes(Strings.networkUnavailable),
                        WwUtil.getStringRes(Strings.retry),
                        WwUtil.getStringRes(Strings.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (DialogInterface.BUTTON_POSITIVE == which) {
                                    // Retry re-enters openCallPage with the same arguments, so
                                    // every check runs again.
                                    openCallPage(activity, displayName, headUrl, phoneNumber, org,
                                            vid, calleeAttr, source, userSceneType);
                                } else if (ContactNavigator.getInstance().isCommonSelectActivity(activity)) {
                                    activity.finish();
                                }
                            }
                        });
            }
            return false;
        }
    }


    /**
     * Intent extra keys written by openCallPage and read by initData and checkIllegalArgument;
     * both sides must use the same keys.
     */
    public final static String PERFORMANCE_DISPLAY_NAME = "extra_key_name";
    public final static String PERFORMANCE_CALLEE_HEADURL = "extra_key_head";
    public final static String PERFORMANCE_PHONE_NUMBER = "extra_key_number";
    public final static String PERFORMANCE_CALLEE_TITLE_DESC = "extra_key_org";
    public final static String PERFORMANCE_CALLEE_VID = "extra_key_vid";
    public final static String PERFORMANCE_CALLEE_SOURCE = "extra_key_source";
    public final static String PERFORMANCE_CALLEE_ATTR = "extra_key_attr";
    public final static String PERFORMANCE_USER_SCENE_TYPE = "extra_user_scene_type";
    public final static String PERFORMANCE_AREA_CODE = "extra_key_areacode";

    /**
     * Source values stored under PERFORMANCE_CALLEE_SOURCE; the address-book value also makes
     * openCallPage choose force-dial.
     */
    public final static int PERFORMANCE_OUT_CALL_ADDRESS_BOOK = 2;
    public final static int PERFORMANCE_OUT_CALL_CONTACT = 1;
    public static final String DEFAULT_AREA_CODE_ZH_CN = "+86";

    /**
     * Launch flags chosen in openCallPage; only PERFORMANCE_FLAG_NONE allows an existing call to
     * be resumed instead of opening a new page.
     */
    public static final int PERFORMANCE_FLAG_NONE = 0;
    public static final int PERFORMANCE_FLAG_FORCE_DIAL = 1;


}
