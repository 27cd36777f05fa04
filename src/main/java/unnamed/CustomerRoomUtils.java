/*
 * Decides whether a banner about the corp's customer-group member limit appears on a screen, fills
 * it with clickable text, and answers several customer-room feature checks.
 * updateGroupManagementBanner either compares the corp's total member count with the max and tips
 * thresholds from corp config, or hands off to showCustomerLimitTips, which renders the
 * server-supplied app bar. Both paths build the banner text through setClickableLinkText, whose
 * link click opens a page or list, runs the optional runnable and reports a statistic. The limit
 * getters fall back to Integer.MAX_VALUE without corp config, and the flag checks read system info
 * values, account roles or config options.
 */
package unnamed;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwLinkify;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr;
import com.tencent.wework.foundation.logic.Profile;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.CrmRoomService;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import javax.annotation.Nullable;

public class CustomerRoomUtils {

    public static boolean isRoomMemberLimitReached(Activity activity) {
        // True once the corp's total member count meets or passes the room maximum, for example a
        // maximum of 500 with exactly 500 members.
        return getRoomCustomerMaxCount() <= CrmRoomService.getService().GetCRMRoomCorpTotalMemberCount();
    }

    public static boolean isEnterpriseNeedAuth() {
        // A corp for which isVerifiedCorpForWechatInterflow is true never needs auth; otherwise
        // any non-education corp needs it, and an education corp needs it only when
        // IsOver200Member is true.
        if (EnterpriseMgrProvider.get().isVerifiedCorpForWechatInterflow()) {
            return false;
        }
        return !EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() || MessageManager.get().IsOver200Member();
    }

    // Without DAU control the banner is driven by the local member limits, otherwise by the score info
    public static void updateGroupManagementBanner(boolean spaceNeeded, final SuperActivity activity, View banner,
                                                   ConfigurableTextView content, View deleteButton, boolean showWarning, final Runnable runnable) {
        // Computed once and logged together with the max count, the tips threshold and the current
        // count, so the log holds every input of the decision below.
        boolean needAuth = isEnterpriseNeedAuth();
        Logger3.log("GroupManagementUtils", "enterpriseNeedAuth:", needAuth,
                getRoomCustomerMaxCount(), getRoomCustomerMaxTips(), CrmRoomService.getService().GetCRMRoomCorpTotalMemberCount());
        // The local path runs only when both the config option and the forcing flag are false;
        // either one being true skips straight to showCustomerLimitTips.
        if (!ConfigManager2.get().getConfigOptionBooleanValue("wework_customer_dau_control_logic") && !AppConfig.forceDauControlLogic) {
            // The reach-max case is tested before the near-max case, and both need no auth,
            // showWarning, an admin and a positive threshold, so a threshold of 0 disables its
            // banner. Example: max 500, tips 450, count 460 fails here since 500 > 460, then
            // matches the near-max branch since 450 <= 460.
            if (!needAuth && showWarning && EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()
                    && getRoomCustomerMaxCount() > 0
                    && getRoomCustomerMaxCount() <= CrmRoomService.getService().GetCRMRoomCorpTotalMemberCount()) {
                // The tip text embeds the max count, and the link label is a string chosen by
                // admin role.
                setClickableLinkText(BaseStringUtil.format(StringRes8.room_customer_reach_max_tips, getRoomCustomerMaxCount()),
                        WwUtil.getString(EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin() ? StringRes8.expand_for_admin : StringRes8.expand_for_member), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the expansion page first, then runs the caller's runnable if one
                        // was given, then reports the click.
                        JsWebLauncher.open(activity, "", "https://portal.example/admin/customer/expansion/room");
                        if (runnable != null)
                            runnable.run();
                        SS.report(79503294, "group_customer_expansion_banner_click", 1);
                    }
                }, content);
                ViewUtil.setVisibleOrGone(banner, true);
            } else if (!needAuth && showWarning && EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()
                    && getRoomCustomerMaxTips() > 0
                    && getRoomCustomerMaxTips() <= CrmRoomService.getService().GetCRMRoomCorpTotalMemberCount()) {
                setClickableLinkText(EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()
                                ? BaseStringUtil.format(StringRes8.room_customer_near_max_tips, getRoomCustomerMaxCount())
                                : BaseStringUtil.format(StringRes8.room_customer_near_max_tips, getRoomCustomerMaxCount()),
                        WwUtil.getString(EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin() ? StringRes8.expand_for_admin : StringRes8.expand_for_member), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JsWebLauncher.open(activity, "", "https://portal.example/admin/customer/expansion/room");
                        if (runnable != null)
                            runnable.run();
                        SS.report(79503294, "group_customer_expansion_banner_click", 1);
                    }
                }, content);
                ViewUtil.setVisibleOrGone(banner, true);
            } else {
                // Any unmet condition, including needAuth being true or showWarning being false,
                // hides the banner.
                ViewUtil.setVisibleOrGone(banner, false);
            }
            // Checked last so spaceNeeded hides the banner even after text was set above; the
            // return keeps the local path from also running showCustomerLimitTips.
            if (spaceNeeded) {
                ViewUtil.setGone(banner);
            }
            return;
        }
        showCustomerLimitTips(spaceNeeded, activity, banner, content, deleteButton, showWarning, runnable);
    }

    public static void showCustomerLimitTips(boolean spaceNeeded, SuperActivity activity, View banner, ConfigurableTextView contentTextView, View deleteButton, boolean showWarning, @Nullable final Runnable runnable) {
        // Hides the banner before any service query, so nothing else is read or set.
        if (spaceNeeded) {
            ViewUtil.setGone(banner);
            return;
        }
        final Contact.GetCorpMaxCustomerInfoRsp rsp = ContactService.getService().GetWeWorkScoreInfo();
        // The closed flag defaults to false and is set to true in this class only by the close
        // button's handler further down.
        boolean closed = ConfigFactory.getInstance().getCommonConfig().getBoolean("key_customer_groupmem_limit_tips_closed", false);
        Logger3.log("GroupManagementUtils", "checkNeedShowWarningTipsWithWeworkScore()", closed, rsp);
        // A null score info, like a false needShow below, returns without touching the banner, so
        // it keeps whatever visibility it had before.
        if (rsp == null) return;
        final Contact.GetCorpMaxCustomerInfoRsp.AppBarDetail appBar = rsp.roomAppBar;
        if (!appBar.needShow) return;
        // Tips closed by the user stay hidden until the limit is actually reached
        if (!appBar.reachMax && closed) {
            ViewUtil.setVisibleOrGone(banner, false);
            return;
        }
        ViewUtil.setVisibleOrGone(banner, true);
        // Banner text, link label and link target all come from the server response as bytes and
        // are decoded as UTF-8.
        String content = StringUtils3.bytesToUtf8(rsp.roomAppBar.content);
        String buttonName = StringUtils3.bytesToUtf8(rsp.roomAppBar.buttonName);
        final String jumpUrl = StringUtils3.bytesToUtf8(rsp.roomAppBar.jumpUrl);
        // Admins get a link that opens jumpUrl in the web launcher; other users get a link that
        // opens an admin selection list.
        boolean admin = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin();
        if (admin) {
            setClickableLinkText(content, buttonName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JsWebLauncher.launch(activity, "", jumpUrl, 1, false);
                    if (runnable != null) runnable.run();
                    SS.report(79503295, "customer_contact_almost_limit_cliick_admin", 1);
                }
            }, contentTextView);
        } else {
            setClickableLinkText(content, buttonName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FriendsProvider.get().openSelectAdminList(activity, 9, WwUtil.getString(StringRes8.select_admin_title));
                    if (runnable != null) runnable.run();
                    SS.report(79503295, "customer_contact_almost_limit_cliick_staff", 1);
                }
            }, contentTextView);
        }
        // The close button shows only while rsp.roomAppBar.reachMax is false.
        if (deleteButton != null) {
            if (!appBar.reachMax) {
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Persisting the flag makes later calls hide the banner through the closed
                        // check above for as long as reachMax stays false.
                        ConfigFactory.getInstance().getCommonConfig().putBoolean("key_customer_groupmem_limit_tips_closed", true);
                        ViewUtil.setVisibleOrGone(banner, false);
                        SS.report(79503295, "customer_contact_almost_limit_delete", 1);
                    }
                });
                ViewUtil.setVisibleOrGone(deleteButton, true);
            } else {
                ViewUtil.setVisibleOrGone(deleteButton, false);
            }
        }
    }

    public static boolean isRoomContactEnabled() {
        // enableAllRoomFeatures turns this check on regardless of system info; otherwise only a
        // stored value of 1 enables it, and an exception from the lookup counts as disabled.
        if (AppConfig.enableAllRoomFeatures) return true;
        try {
            return Profile.getInstance().GetSystemInfoIntValueByKey("is_enable_room_contact") == 1;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean isImunionServiceRoomOpen() {
        if (AppConfig.enableAllRoomFeatures) return true;
        try {
            return Profile.getInstance().GetSystemInfoIntValueByKey("wwwx_imunion_service_room_open") == 1;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static int getCustomerMaxTips() {
        Corpinfo.CorpConfig corpConfig = ConfigManager2.get().getSaasCropInfo(false);
        if (corpConfig != null) {
            return corpConfig.customerMaxTips;
        }
        return Integer.MAX_VALUE;
    }

    public static int getRoomCustomerMaxCount() {
        // The config value is returned as stored, so 0 is possible and disables the reach-max
        // banner branch; without corp config, Integer.MAX_VALUE keeps every comparison with the
        // member count false unless the count itself is Integer.MAX_VALUE.
        Corpinfo.CorpConfig corpConfig = ConfigManager2.get().getSaasCropInfo(false);
        if (corpConfig != null) {
            return corpConfig.roomCustomerMaxCount;
        }
        return Integer.MAX_VALUE;
    }

    public static int getRoomCustomerMaxTips() {
        Corpinfo.CorpConfig corpConfig = ConfigManager2.get().getSaasCropInfo(false);
        if (corpConfig != null) {
            return corpConfig.roomCustomerMaxTips;
        }
        return Integer.MAX_VALUE;
    }

    public static boolean canApplyForCustomerRoom() {
        // True only for a user who is neither enterprise admin nor customer service staff, and
        // only when the apply option is configured as a non-empty string.
        return !AccountProvider.get().isCurrentUserEnterpriseAdmin()
                && !CustomerServiceToolService.getService().isCustomerServiceStaff()
                && !ConfigManager2.get().getConfigOption("tencent_apply_for_customer_room_h5").isEmpty();
    }

    /**
     * The top bar of the group management page without its scope button: for a member who is
     * neither an admin nor a rule group owner, who sees only their own groups.
     */
    public static boolean isTopBarSimplified() {
        return !AccountProvider.get().isCurrentUserEnterpriseAdmin()
                && !EnterpriseCustomerManageEngine.isSelfRuleGroupOwner();
    }

    /**
     * The group upgrade (the join-room tool of the group management page) is offered where the
     * page offers its upgrade entry: a gov or edu-train corp whose room config shows the school
     * classroom upgrade for the user (kept by UserPreferenceUtil).
     */
    public static boolean isGroupUpgradeEnabled() {
        IEnterpriseMgr enterpriseMgr = EnterpriseMgrProvider.get();
        // The parentheses make the industry test an either-or, and the stored preference for the
        // current vid must hold as well.
        return (enterpriseMgr.isCurrentCorpGovIndustry() || enterpriseMgr.isCurrentCorpEduTrainIndustry())
                && UserPreferenceUtil.getShowSchoolClassroom(AccountProvider.get().getCurrentVid());
    }

    /**
     * Unlike the two checks above, no AppConfig override applies; only a stored 1 counts as
     * finished.
     */
    public static boolean isCrmRoomTestFinished() {
        try {
            return Profile.getInstance().GetSystemInfoIntValueByKey("crmroom_test_finish") == 1;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static void setClickableLinkText(final String text, final String clickableText, final View.OnClickListener onClickListener,
                                            ConfigurableTextView textView) {
        // The link is appended after the plain text and the span covers exactly the appended part;
        // for text of length 15 and a label of length 6, the span runs from index 15 up to 21.
        final SpannableString spannableString = new SpannableString(text + clickableText);
        int baseLength = text.length();
        int endLength = baseLength + clickableText.length();
        int blueColorRes = WwUtil.getColor(ColorRes9.blue);
        int highColorRes = WwUtil.getColor(ColorRes9.highlight);
        WwLinkify.setClickableSpan(spannableString, baseLength, endLength,
                blueColorRes, highColorRes, onClickListener);
        textView.setText(spannableString);
        // A TextView delivers clicks to a clickable span only through its movement method, hence
        // this call after setText.
        textView.setMovementMethod(LinkMovementHelper.getInstance());
    }
}
