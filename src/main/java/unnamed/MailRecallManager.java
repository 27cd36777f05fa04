/*
 * Shows the dialogs that follow a cancelled send, driven by two notifications that
 * registerObservers hooks up: "cancel_after_success" carries a ComposeMailUI and
 * "cancel_protocol_after_success" carries a detail string. Both callbacks may arrive off the main
 * thread, so each hands its work to ThreadUtil2.runOnMainThread and uses the activity
 * ActivityTracker2 reports as visible, doing nothing when there is none. For a cancelled mail the
 * user can, while the app is in the foreground, delete a scheduled send or reopen the mail for
 * editing through reopenFailedMail; in the background only an acknowledgement dialog is shown. One
 * shared instance is exposed through INSTANCE and getInstance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.qqmail.folderlist.QMFolderManager;
import com.tencent.qqmail.fragment.base.MailFragmentActivity;
import com.tencent.qqmail.model.mail.QMMailManager;
import com.tencent.qqmail.model.qmdomain.MailInformation;
import com.tencent.qqmail.model.qmdomain.ReuseMail;
import com.tencent.qqmail.model.uidomain.ComposeMailUI;
import com.tencent.qqmail.model.uidomain.MailUI;
import com.tencent.qqmail.qmui.dialog.QMUIDialog;
import com.tencent.qqmail.qmui.dialog.QMUIDialogAction;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.observer.QMNotification;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkUtils;
import com.tencent.wework.common.utils.WwUtil;

public class MailRecallManager {
    /**
     * The notification payload is cast to String and formatted into the error text, so a payload
     * of another type fails with ClassCastException on the main thread.
     */
    public CallbackHolder2 protocolErrorCallback = new CallbackHolder2(new Callback6() {
        @Override
        public void callback(final Object data) {
            // The activity is looked up on the callback's thread, before posting, and captured for
            // the dialog.
            final Activity activity = ActivityTracker2.getInstance().getVisibleActivity();
            if (activity == null) {
                return;
            }
            ThreadUtil2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String detail = (String) data;
                    QMUIDialog.d builder = new QMUIDialog.d(activity);
                    builder.v(R.string.mail_cancle_send_ok_title);
                    builder.B(String.format(WwUtil.applicationContext.getString(R.string.smtp_error_content), detail));
                    builder.c(R.string.dialog_ok, new QMUIDialogAction.c_2() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    });
                    builder.i().show();
                }
            });
        }
    });

    /**
     * The payload must be a ComposeMailUI; which dialog appears is decided in
     * showCancelSendDialog.
     */
    public CallbackHolder2 cancelSuccessCallback = new CallbackHolder2(new Callback6() {
        @Override
        public void callback(final Object data) {
            ThreadUtil2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ComposeMailUI ui = (ComposeMailUI) data;
                    showCancelSendDialog(ui);
                }
            });
        }
    });

    /**
     * Created eagerly, so both callback holders exist before registerObservers is called.
     */
    public static final MailRecallManager INSTANCE = new MailRecallManager();

    public static MailRecallManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shown when deleting a scheduled mail is attempted without a network connection.
     */
    public final void showErrorDialog(Context c) {
        QMUIDialog.d builder = new QMUIDialog.d(c);
        builder.v(R.string.mail_recall_failed_dialog_title);
        builder.A(R.string.mail_recall_failed_network_content);
        builder.c(R.string.dialog_ok, new QMUIDialogAction.c_2() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.i().show();
    }

    public final void showCancelSendDialog(final ComposeMailUI ui) {
        final Activity activity = ActivityTracker2.getInstance().getVisibleActivity();
        if (activity == null) {
            return;
        }

        // A mail counts as scheduled when getClockSendTime() is positive; zero or a negative value
        // means an ordinary send.
        final boolean isClockSendMail = (ui.getClockSendTime() > 0 ? true : false);

        // In the foreground the dialog offers follow-up actions; in the background (else branch)
        // it only informs, with a single OK button.
        if (!ActivityTracker2.getInstance().isInBackground()) {
            QMUIDialog.d builder = new QMUIDialog.d(activity);
            builder.v(R.string.mail_cancle_send_ok_title);

            builder.c(R.string.dialog_close, new QMUIDialogAction.c_2() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            });

            if (isClockSendMail) {
                builder.B(String.format(activity.getString(R.string.clock_send_tip), ui.getInformation().getSubject()));

                // For a scheduled mail the extra action deletes it by remote id, and is attempted
                // only when the network is available.
                builder.a(0, R.string.delete_clock_send_mail, 2, new QMUIDialogAction.c_2() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        if (!QMNetworkUtils.isNetworkAvailable()) {
                            showErrorDialog(activity);
                        } else {
                            int accountId = ui.getInformation().getAccountId();
                            // The delete call takes parallel arrays, here each of length one,
                            // pairing the local id with the remote id.
                            long[] mailId = {ui.getInformation().getId()};
                            String[] mailRemoteId = {ui.getInformation().getRemoteId()};
                            QMMailManager.sharedInstance().deleteClockSendMailByRemoteId(accountId, mailId, mailRemoteId, true);
                            // The toast uses the application context rather than the activity, so
                            // it does not depend on that activity staying alive.
                            Toast.makeText(WwUtil.applicationContext, R.string.clock_send_deleted, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else {
                builder.B(String.format(activity.getString(R.string.mail_cancle_send_ok_content), ui.getInformation().getSubject()));

                builder.c(R.string.reedit_mail, new QMUIDialogAction.c_2() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        MailInformation mi = ui.getInformation();

                        QMLog.log(4, "GlobalWatcherManager", "recall mail:" + mi.getId());

                        // Before reopening, the sender is reset to the send contact and the folder
                        // to the account's sent folder, so the reopened copy is treated as an
                        // outgoing mail of that account.
                        mi.setFrom(mi.getSendContact());
                        mi.setFolderId(QMFolderManager.sharedInstance().getSentFolderId(mi.getAccountId()));
                        reopenFailedMail(ui);
                    }
                });
            }
            builder.i().show();
        } else {
            QMUIDialog.d builder = new QMUIDialog.d(activity);
            builder.v(R.string.mail_cancle_send_ok_title);
            // Same subject-based text as the foreground branch, picked by isClockSendMail.
            String content = String.format((isClockSendMail ? activity.getString(R.string.clock_send_tip) :
                    activity.getString(R.string.mail_cancle_send_ok_content)), ui.getInformation().getSubject());
            builder.B(content);
            builder.c(R.string.dialog_ok, new QMUIDialogAction.c_2() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            });
            builder.i().show();
        }
    }

    public void registerObservers() {
        // Until this runs, neither callback is registered and no dialog from this class appears in
        // response to a cancel.
        QMNotification.register("cancel_after_success", cancelSuccessCallback);
        QMNotification.register("cancel_protocol_after_success", protocolErrorCallback);
    }

    public final void reopenFailedMail(MailUI ui) {
        // Copies content, information, read state, status and vote into a ReuseMail, which travels
        // in the intent under "arg_cancel_fail_mail" with the "arg_is_cancel_fail" flag set.
        ReuseMail rm = new ReuseMail();
        rm.setContent(ui.getContent());
        rm.setInfo(ui.getInformation());
        rm.setIsRead(ui.isRead());
        rm.setStatus(ui.getStatus());
        rm.setVote(ui.getVote());
        Intent intent = MailFragmentActivity.createIntent(ui.getInformation().getAccountId(),
                ui.getInformation().getRemoteId());
        intent.putExtra("arg_cancel_fail_mail", rm);
        intent.putExtra("arg_is_cancel_fail", true);

        // The intent is built first but started only if a visible activity exists; otherwise the
        // reopen is logged and dropped.
        Activity activity = ActivityTracker2.getInstance().getVisibleActivity();
        if (activity == null) {
            QMLog.log(6, "GlobalWatcherManager", "visibleActivity null " + this);
            return;
        }
        activity.startActivity(intent);
    }
}
