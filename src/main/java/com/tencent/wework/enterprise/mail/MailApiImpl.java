/*
 * Implements the IMail interface as a stateless facade over the mail module. Most methods forward
 * their arguments unchanged to static helpers (MailManager, MailUtils, MailAccountHelper,
 * MailAuthHelper, ReadMailFragment), to singletons (BizMailHelper.INSTANCE,
 * CanlenderHelper.getInstance()), or to the static start methods of the mail activities. A few
 * methods carry their own logic: checkAndLoginEmail rejects or shows a password dialog, the two
 * compose-intent builders assemble an Intent themselves, and setBackToMainAfterUnbind writes a
 * static MailManager field. The class holds no fields, so every result comes from the helpers it
 * calls.
 */
package com.tencent.wework.enterprise.mail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprise.mail.api.ComposeMailActivity_ComposeType;
import com.tencent.wework.enterprise.mail.api.IMail;
import com.tencent.wework.enterprise.mail.controller.ComposeMailActivity;
import com.tencent.wework.enterprise.mail.controller.MailEntranceActivity;
import com.tencent.wework.enterprise.mail.controller.MailNotSupportActivity;
import com.tencent.wework.enterprise.mail.controller.MailRecvMsgListActivity;
import com.tencent.wework.enterprise.mail.controller.MailSettinsActivity;
import com.tencent.wework.enterprise.mail.controller.MailVerifyActivity;
import com.tencent.wework.enterprise.mail.controller.ReadMailActivity;
import com.tencent.wework.enterprise.mail.model.BizMailHelper;
import com.tencent.wework.enterprise.mail.model.CanlenderHelper;
import com.tencent.wework.enterprise.mail.model.MailAuthHelper;
import com.tencent.wework.enterprise.mail.view.PwdInputDialog;
import com.tencent.wework.enterprise.mail.view.ReadMailFragment;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.weworklocal.foundation.model.Mail;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.List;
import java.util.Set;

import unnamed.Callbacks;
import unnamed.ReadMailCallback;
import unnamed.LoginCallback;
import unnamed.CorpManager;
import unnamed.CalendarSaveHelper;
import unnamed.MailAccountHelper;
import unnamed.MailManager;
import unnamed.MailUtils;

public class MailApiImpl implements IMail {
    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void reportStatus() {
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean IsSaveCalendarEnabled() {
        // Returns CalendarSaveHelper's answer unchanged; the method name keeps IMail's
        // capitalisation, which the @Override requires.
        return CalendarSaveHelper.isEnabled();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void bizMailReset() {
        // Goes through the INSTANCE singleton, so the reset acts on the one shared helper.
        BizMailHelper.INSTANCE.reset();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void checkAddMailAuthErrorMessage() {
        MailManager.checkAddMailAuthError();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void checkAndClearMailProfile() {
        MailManager.checkAndClearProfile();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void checkAndLoginEmail(Activity activity, final String account, final int scene, LoginCallback callback) {
        // When the corp check fails, the callback's onRejected fires at once and no dialog is
        // shown. Otherwise the callback goes to PwdInputDialog, so the login outcome arrives later
        // and this method returns before it is known.
        if (!CorpManager.getInstance().isTencent()) {
            callback.onRejected();
        } else {
            new PwdInputDialog(activity, account, scene, callback).show();
        }
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean checkAndSendMail(Activity activity, String receiver, String subject) {
        // The boolean result is whatever MailManager.checkAndSendMail returns.
        return MailManager.checkAndSendMail(activity, receiver, subject);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void checkCalenderAuth() {
        MailManager.checkCalenderAuth();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void checkMailSatusAndJump(Activity activity, boolean force, int from) {
        // The IMail name and the MailManager target are spelled differently; @Override ties this
        // name to IMail, so renaming it means changing the interface too.
        MailManager.checkMailStatusAndJump(activity, force, from);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void collectMailAttach(Activity activity, Mail mail, int index) {
        MailUtils.collectAttach(activity, mail, index);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void fetchMailStatus() {
        MailManager.fetchStatus();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public int getAttachCount(WwMail.MailAttachment[] attachments) {
        return MailUtils.getAttachCount(attachments);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public String getCurrentAccountAddr() {
        return MailAccountHelper.getCurrentAddr();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public Intent getForwardIntent_ComposeMailActivity(Mail mail, boolean conv) {
        // Built on the application context rather than a caller's activity, which is why a flag is
        // added to the intent. This builder and getNewIntent_ComposeMailActivity match apart from
        // the compose type extra: FORWARD here, NEW there.
        Intent intent = new Intent(WwUtil.appContext, ComposeMailActivity.class);
        intent.addFlags(268435456);
        intent.putExtra("extra_key_mail", mail);
        intent.putExtra("extra_key_conv", conv);
        intent.putExtra("extra_key_compose_type", ComposeMailActivity_ComposeType.FORWARD);
        return intent;
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public String getFromAdress(WwMail.NewMailTips newMailTips) {
        return MailUtils.getFromAddress(newMailTips);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public Set<String> getMailBlackList(String account) {
        return MailAccountHelper.getBlackList(account);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public Message getMailMessage(WwMail.Mail mail) {
        return MailAuthHelper.getMailMessage(mail);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public Intent getNewIntent_ComposeMailActivity(Mail mail, boolean conv) {
        Intent intent = new Intent(WwUtil.appContext, ComposeMailActivity.class);
        intent.addFlags(268435456);
        intent.putExtra("extra_key_mail", mail);
        intent.putExtra("extra_key_conv", conv);
        // The NEW compose type is the only difference from the forward builder.
        intent.putExtra("extra_key_compose_type", ComposeMailActivity_ComposeType.NEW);
        return intent;
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public CharSequence getSenderName(WwMail.NewMailTips newMailTips) {
        return MailUtils.getSenderName(newMailTips);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public CharSequence getSubject(WwMail.NewMailTips newMailTips) {
        return MailUtils.getSubject(newMailTips);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public String getUploadEmlEmlDir() {
        return ReadMailFragment.getUploadEmlDir();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean insertEvent(String title, String description, String location, String extra, long start, long end, long reminder) {
        // The simple calendar path: a string extra and a long reminder, with location third. It
        // reads a fresh CanlenderHelper.getInstance() on each call.
        return CanlenderHelper.getInstance().insertEvent(title, description, location, extra, start, end, reminder);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean insertEvent_CanlenderHelper(Boolean isAllday, String title, String description, long start, long end, String location, Integer reminder, int repeatType, int repeatInterval, int repeatCount) {
        // The detailed path takes location after start and end, a boxed Boolean and Integer, and
        // three repeat values, all passed in the same order to insertEventDetailed.
        return CanlenderHelper.getInstance().insertEventDetailed(isAllday, title, description, start, end, location, reminder, repeatType, repeatInterval, repeatCount);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void insertMailNoAuthMsg() {
        MailManager.insertNoAuthMsg();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean isActiveSyncMail() {
        return MailUtils.isActiveSyncMail();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean isBlackList(String address) {
        return MailAccountHelper.isBlackList(address);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean isCorpMail() {
        return MailUtils.isCorpMail();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean isCorpMailAvailabel() {
        return MailUtils.isCorpMailAvailable();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean isCorpMailCanceled() {
        return MailUtils.isCorpMailCanceled();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean isDifferntEmail(String email, Callbacks.CommonCallback commonCallback) {
        // The method name keeps IMail's spelling while it calls MailUtils.isDifferentEmail; the
        // callback is passed through unchanged.
        return MailUtils.isDifferentEmail(email, commonCallback);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean isGMail(String email) {
        return MailUtils.isGMail(email);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean isMailAvailable() {
        return MailManager.isMailAvailable();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean isMailValid() {
        return MailUtils.isMailValid();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean isQQMail() {
        return MailUtils.isQQMail();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public String parseEmail(String text) {
        return MailUtils.parseEmail(text);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public String parseSenderName(String text) {
        return MailUtils.parseSenderName(text);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void refreshUserInfo_MailAuthHelper() {
        MailAuthHelper.refreshUserInfo();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean sendMail(Activity activity, String subject, String content, List<String> toList, List<String> ccList, List<String> bccList, List<String> attachments) {
        // The recipient, copy and attachment lists are handed over unchanged, and the boolean
        // comes from MailManager.sendMail.
        return MailManager.sendMail(activity, subject, content, toList, ccList, bccList, attachments);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void setBackToMainAfterUnbind(boolean backToMain) {
        // Writes a static field, so the setting applies to all later MailManager use, not to one
        // caller.
        MailManager.backToMainAfterUnbind = backToMain;
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean setEmailAccount_CanlenderHelper(String email) {
        return CanlenderHelper.getInstance().setEmailAccount(email);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void showMailAppInstallDialog(Context context) {
        MailManager.showAppInstallDialog(context);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void startCalendarAccountDetailActivity(Activity activity, byte[] data, int requestCode) {
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void startCalendarAccountVerifyActivity(Activity activity, int requestCode) {
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void startComposeMailActivity(Context context, Mail mail) {
        // Overload without a compose type; the overload below passes one through to
        // ComposeMailActivity.start.
        ComposeMailActivity.start(context, mail);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void startComposeMailActivity(Context context, Mail mail, ComposeMailActivity_ComposeType composeType) {
        ComposeMailActivity.start(context, mail, composeType);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void startMailNotSupportActivity(Activity activity, int requestCode) {
        // The requestCode is passed on to MailNotSupportActivity.start; the Context overload
        // further down takes no request code.
        MailNotSupportActivity.start(activity, requestCode);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void startMailRecvMsgListActivity() {
        // Takes no context and calls createMailConversation rather than a start method.
        MailRecvMsgListActivity.createMailConversation();
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void startMailSettinsActivity(Context context, long accountId) {
        MailSettinsActivity.start(context, accountId);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void startMailVerifyActivity(Activity activity, int type, int requestCode) {
        // Overload taking an Activity and a type; the next one takes a Context and a Bundle. Both
        // pass the request code on.
        MailVerifyActivity.start(activity, type, requestCode);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void startMailVerifyActivity(Context context, Bundle bundle, int requestCode) {
        MailVerifyActivity.start(context, bundle, requestCode);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void startReadMailActivity(WwMail.NewMailTips newMailTips, long mailId, ReadMailCallback readMailCallback) {
        // Overload starting from new-mail tips; the next one starts from a Mail with source and
        // extra values, all forwarded to ReadMailActivity.
        ReadMailActivity.startWithTips(newMailTips, mailId, readMailCallback);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void startReadMailActivity(Mail mail, long mailId, ReadMailCallback readMailCallback, Context context, int source, String extra, long extraId) {
        ReadMailActivity.startWithMail(mail, mailId, readMailCallback, context, source, extra, extraId);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public WwRichmessage.MailFileExtension transformToMailFileExtension(Mail mail) {
        // The conversion is done entirely by ReadMailFragment.toFileExtension.
        return ReadMailFragment.toFileExtension(mail);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean validEmailAddress(String address) {
        return MailUtils.validEmailAddress(address);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void startMailEntranceActivity(Context context) {
        MailEntranceActivity.start(context);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public void startMailNotSupportActivity(Context context) {
        MailNotSupportActivity.start(context);
    }

    @Override // com.tencent.wework.enterprise.mail.api.IMail
    public boolean isQQMail(String email) {
        // Forwards to the one-argument MailUtils.isQQMail, unlike the no-argument isQQMail above,
        // which calls the no-argument version.
        return MailUtils.isQQMail(email);
    }
}
