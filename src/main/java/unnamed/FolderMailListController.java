/*
 * Asks for a locked mail folder's password in a dialog and submits it through
 * QMMailManager.unlockFolder, calling the optional watcher's onCancel and onDismiss as the dialog
 * closes. The static needsPassword decides whether a folder is locked and has no stored password;
 * the constructor, given account id 0, picks the account that needs a folder password. A caller
 * runs show(), which builds the dialog and loading tips through showUnlockDialog and then displays
 * them; confirming goes to unlockFolder, which hides the dialog, submits the trimmed input and
 * shows the loading tips. After a failed unlock, reshowUnlockDialog cancels the old dialog and
 * builds a new one whose title gives the reason. The dialog, dialogBuilder and loadingDialog
 * fields stay null until showUnlockDialog has run, so hideDialog, cancelDialog, isDialogShowing,
 * showLoading and getUnlockInput must come after it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qqmail.folderlist.QMFolderManager;
import com.tencent.qqmail.model.mail.QMMailManager;
import com.tencent.qqmail.model.mail.watcher.QMUnlockFolderPwdWatcher;
import com.tencent.qqmail.model.qmdomain.QMFolder;
import com.tencent.qqmail.qmui.dialog.QMUIDialog;
import com.tencent.qqmail.qmui.dialog.QMUIDialogAction;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkUtils;
import com.tencent.qqmail.view.QMTips;
import com.tencent.wework.common.utils.WwUtil;

import moai.core.watcher.Watchers;

import org.apache.commons.lang3.StringUtils;

public class FolderMailListController {

    public Context context;
    public int accountId;
    /**
     * Set only by the constructor when accountId is 0: the first account whose
     * needsFolderPassword() is true, or null if there is none.
     */
    public Account account = null;
    public int folderId;
    public QMTips loadingDialog;
    public QMUIDialog.EditTextDialogBuilder dialogBuilder;
    public QMUIDialog dialog;
    /**
     * True when, with accountId 0, a second account needing a folder password turned up;
     * showUnlockDialog then adds the chosen account's email to the title.
     */
    public boolean multipleAccounts;
    /**
     * May be null; every use checks it first, so no callbacks are made then.
     */
    @Nullable
    public QMUnlockFolderPwdWatcher unlockWatcher;

    /**
     * 检测是否需要解锁
     *
     * @param folderId id
     * @return 是否需要解锁
     */
    public static boolean needsPassword(int folderId) {
        // -4 is checked against the default account only, using its lockStateD flag (the lock
        // bit that needsFolderPassword leaves aside) instead of a folder lookup.
        if (folderId == -4) {
            Account account = AccountManager2.shared().getAccountList().getDefaultAccount();
            return account != null && account.lockStateD &&
                    StringUtils.isEmpty(account.getFolderPassword());
        }
        // Any other id is looked up; an unknown folder, or one whose account is gone, counts as
        // not locked.
        QMFolder folder = QMFolderManager.sharedInstance().getFolder(folderId);
        if (folder == null) {
            return false;
        }
        Account account =
                AccountManager2.shared().getAccountList().getAccountById(folder.getAccountId());
        if (account == null) {
            return false;
        }
        // Only folder type 12 under lockStateB and type 13 under lockStateC are locked, and a
        // stored folder password then means no prompt is needed; e.g. type 12 with lockStateB set
        // and no stored password gives true.
        if ((account.lockStateB && folder.getType() == 12) ||
                (account.lockStateC && folder.getType() == 13)) {
            return StringUtils.isEmpty(account.getFolderPassword());
        }
        return false;
    }

    public FolderMailListController(Context context, int folderId, int accountId,
                                    @Nullable QMUnlockFolderPwdWatcher unlockWatcher) {
        this.context = context;
        this.folderId = folderId;
        this.accountId = accountId;
        this.unlockWatcher = unlockWatcher;

        // With no account given, scan for accounts needing a folder password: with A (needs it), B
        // (doesn't), C (needs it), account becomes A, and reaching C sets multipleAccounts and
        // ends the loop.
        if (accountId == 0) {
            for (Account account : AccountManager2.shared().getAccountList()) {
                if (!account.needsFolderPassword()) {
                    continue;
                }
                if (this.account != null) {
                    multipleAccounts = true;
                    break;
                }
                this.account = account;
            }
        }
    }

    /** The reason show() builds the dialog with (see showUnlockDialog); 1 asks for the password. */
    public int unlockType = 1;

    public void setUnlockType(int unlockType) {
        this.unlockType = unlockType;
    }

    /** The unlock type under the names the search and attachment pages set it by. */
    public void setMode(int mode) {
        setUnlockType(mode);
    }

    /**
     * One more name for setUnlockType.
     */
    public void setSource(int source) {
        setUnlockType(source);
    }

    /** The unlock type under the name the attachment list sets it by. */
    public void setDialogType(int dialogType) {
        setUnlockType(dialogType);
    }

    /** Builds the password dialog for the unlock type and shows it. */
    public QMUIDialog show() {
        showUnlockDialog(unlockType);
        return showDialog();
    }

    /** Closes the password dialog, if one was built. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Hides the loading tips (dismissLoadingDialog). */
    public void hideTips() {
        dismissLoadingDialog();
    }

    /** Hides the loading tips and closes the password dialog, before a new one replaces them. */
    public void resetDialog() {
        dismissLoadingDialog();
        dismiss();
    }

    /** After a failed unlock: the dialog again, with the reason (reshowUnlockDialog). */
    public QMUIDialog refreshDialog() {
        return reshowUnlockDialog();
    }

    /**
     * Same as reshowUnlockDialog, as is showErrorTips below.
     */
    public QMUIDialog showError() {
        return reshowUnlockDialog();
    }

    public QMUIDialog showErrorTips() {
        return reshowUnlockDialog();
    }

    /** Mails of a folder that needs its password are left out of search results. */
    public static boolean isExcludedFolder(int folderId) {
        return needsPassword(folderId);
    }

    /** A folder whose mails open only after its password is entered (needsPassword). */
    public static boolean isLockedFolder(int folderId) {
        return needsPassword(folderId);
    }

    /**
     * Needs a built dialog. Android's cancel also dismisses, so both the cancel and the dismiss
     * listener set in showUnlockDialog run.
     */
    public QMUIDialog cancelDialog() {
        dialog.cancel();
        return dialog;
    }

    /**
     * 展示密码输入框的dialog
     *
     * @param reResult 弹出原因：3 为网络异常，2 为密码错误
     */
    public QMUIDialog showUnlockDialog(int reResult) {
        // Account id 0 resolves to the account the constructor chose; the email suffix is added
        // only when several accounts need a password.
        int resolvedAccountId = accountId;
        String title = "";
        if (resolvedAccountId == 0 && account != null) {
            resolvedAccountId = account.getId();
            if (multipleAccounts) {
                title = "(" + account.getEmail() + ")";
            }
        }
        // Captured before the reason text is prefixed, so unlockFolder's progress title carries
        // only the email suffix, if any.
        final String finalTitle2 = title;
        // A new loading tips object replaces the field each time; an earlier one is not hidden
        // here (dismissLoadingDialog and resetDialog do that).
        loadingDialog = new QMTips(context);
        // Reason 3 replaces the whole title, dropping the email suffix; reason 2 and every other
        // value keep the suffix after their text, so unlockType 1 gets the enter-password title.
        if (reResult == 3) {
            title = WwUtil.appContext.getString(StringResourceIds.networkUnavailable);
        } else if (reResult == 2) {
            title = WwUtil.appContext.getString(StringResourceIds.passwordIncorrect) + title;
        } else {
            title = WwUtil.appContext.getString(StringResourceIds.enterPassword) + title;
        }
        dialogBuilder = new QMUIDialog.EditTextDialogBuilder(context);
        dialogBuilder.setTitle(title);
        dialogBuilder.setPlaceholder(StringResourceIds.passwordHint);
        dialogBuilder.setTransformationMethod(PasswordTransformationMethod.getInstance());
        final int finalAccountId = resolvedAccountId;
        // Cancel reports onCancel with the resolved account and folder, then cancels the dialog
        // held in the field, which also runs the cancel and dismiss listeners below.
        dialogBuilder.addAction(StringResourceIds.cancel,
                new QMUIDialogAction.ActionListener() {
                    public void onClick(QMUIDialog dialog, int index) {
                        if (unlockWatcher != null) {
                            unlockWatcher.onCancel(finalAccountId, folderId);
                        }
                        FolderMailListController.this.dialog.cancel();
                    }
                });
        dialogBuilder.addAction(StringResourceIds.confirm, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                unlockFolder(finalAccountId, finalTitle2);
            }
        });
        dialog = dialogBuilder.create();
        // A touch outside cancels the dialog, taking the same path as the Cancel button but
        // without the onCancel callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                if (unlockWatcher != null) {
                    Watchers.c(unlockWatcher, Boolean.valueOf(false));
                }
            }
        });
        // Runs on dismiss or cancel but not on hideDialog, since hide keeps the dialog; so
        // submitting through unlockFolder does not call onDismiss.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                if (unlockWatcher != null) {
                    Watchers.c(unlockWatcher, Boolean.valueOf(false));
                    unlockWatcher.onDismiss(finalAccountId, folderId);
                }
            }
        });
        dialogBuilder.getEditText().setEnabled(true);
        // Key code 66 is KeyEvent.KEYCODE_ENTER and action 0 is ACTION_DOWN: pressing Enter
        // submits the trimmed input at once, without unlockFolder's network check, hiding or
        // loading tips; returning false leaves the key to normal handling.
        dialogBuilder.getEditText().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 66 && event.getAction() == 0) {
                    if (unlockWatcher != null) {
                        Watchers.c(unlockWatcher, Boolean.valueOf(true));
                    }
                    QMMailManager.sharedInstance().unlockFolder(finalAccountId, folderId, dialogBuilder.getEditText().getText().toString().trim());
                }
                return false;
            }
        });
        KeyboardUtil.showSoftInputDelayed(dialogBuilder.getEditText(), 20);
        KeyboardUtil.showSoftInputDelayed(dialogBuilder.getEditText(), 200);
        return dialog;
    }

    /**
     * Returns the hidden tips, or null before showUnlockDialog has created any.
     */
    public QMTips dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
            return loadingDialog;
        }
        return null;
    }

    /**
     * 用于密码错误时重新给用户展示密码输入框
     */
    public QMUIDialog reshowUnlockDialog() {
        // The old dialog is cancelled first, so its listeners run, onDismiss included, before the
        // new one is built.
        if (dialog != null) {
            dialog.cancel();
        }
        // No network gives reason 3; otherwise the retry is shown as a wrong password (2).
        if (!QMNetworkUtils.isNetworkAvailable()) {
            showUnlockDialog(3);
        } else {
            showUnlockDialog(2);
        }
        showDialog();
        return dialog;
    }

    /**
     * 获取解锁密码输入框
     *
     * @return
     */
    public EditText getUnlockInput() {
        // Needs showUnlockDialog to have run; dialogBuilder is null before that.
        return dialogBuilder.getEditText();
    }

    /**
     * 隐藏对话框
     */
    public QMUIDialog hideDialog() {
        // hide keeps the dialog for a later showDialog and runs no dismiss listener.
        dialog.hide();
        return dialog;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Does nothing when no dialog has been built yet.
        if (dialogBuilder != null) {
            KeyboardUtil.hideSoftInput(dialogBuilder.getEditText());
        }
    }

    /**
     * 判断dialog是否显示
     */
    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    // 显示加载提示
    public QMTips showLoading() {
        // Needs the loadingDialog that showUnlockDialog creates.
        loadingDialog.showLoading(StringResourceIds.unlocking);
        return loadingDialog;
    }

    public QMUIDialog showDialog() {
        dialog.show();
        return dialog;
    }

    // 检查网络后提交密码解锁文件夹
    public final void unlockFolder(final int accountId, final String title) {
        // Without network only the title changes, on the UI thread, and the dialog stays open;
        // nothing is submitted.
        if (!QMNetworkUtils.isNetworkAvailable()) {
            ThreadUtil2.runOnUiThread(new Runnable() {
                public void run() {
                    TextView textView = dialogBuilder.getTitleTextView();
                    if (textView != null) {
                        textView.setText(WwUtil.appContext.getString(StringResourceIds.networkUnavailable));
                    }
                }
            });
            return;
        }
        // The progress title is posted to the UI thread, while hiding, submitting and showing the
        // loading tips below run on the calling thread in that order.
        ThreadUtil2.runOnUiThread(new Runnable() {
            public void run() {
                TextView textView = dialogBuilder.getTitleTextView();
                if (textView != null) {
                    textView.setText(String.format(context.getString(StringResourceIds.unlockingFormat),
                            context.getString(StringResourceIds.enterPassword), title));
                }
            }
        });
        hideDialog();
        if (unlockWatcher != null) {
            Watchers.c(unlockWatcher, true);
        }
        // Leading and trailing spaces are trimmed before submitting, as on the Enter path.
        QMMailManager.sharedInstance().unlockFolder(accountId, folderId, dialogBuilder.getEditText().getText().toString().trim());
        showLoading();
    }

    public void onRefresh(int resultCode) {
    }
}
