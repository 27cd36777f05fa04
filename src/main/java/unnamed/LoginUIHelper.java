/*
 * Builds and shows alert dialogs for login and request errors. Every show method except showDialog
 * and showDialogSafely does its work in a Runnable handed to ThreadUtil2.runOnUiThread, or
 * delegates to a method that does. Inside the Runnable it checks that the context or activity is
 * non-null and not finishing, then builds a one- or two-action dialog. Dialogs shown through
 * showDialogSafely are recorded in the static currentDialog, and the dismiss listeners attached
 * here clear that field before forwarding to the caller's listener. Error codes choose string
 * resources, and some codes also record an exception event through DataCollector.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.tencent.qqmail.account.activity.LoginFragmentActivity;
import com.tencent.qqmail.protocol.DataCollector;
import com.tencent.qqmail.qmui.dialog.QMUIDialog;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError;
import com.tencent.wework.common.utils.WwUtil;

public final class LoginUIHelper {
    /**
     * The dialog most recently passed to showDialogSafely. It is set before show() is called,
     * reset to null if show() throws, and cleared by the dismiss listeners attached in this class.
     */
    public static QMUIDialog currentDialog;

    /**
     * Every dismiss listener attached in this class calls this, so a dismissed dialog no longer
     * counts as current.
     */
    public static void onDialogDismissed() {
        clearCurrentDialog();
    }

    /**
     * Delegates unchanged to createDialogWithOneButton.
     */
    public static QMUIDialog createDialog(Context context, String title, String message, String buttonText,
                                         DialogInterface.OnClickListener buttonListener, DialogInterface.OnDismissListener dismissListener) {
        return createDialogWithOneButton(context, title, message, buttonText, buttonListener, dismissListener);
    }

    /**
     * Forwards to showDialogSafely, which does the finishing check, the show() call and the
     * currentDialog bookkeeping.
     */
    public static void showDialog(QMUIDialog dialog, boolean force) {
        showDialogSafely(dialog, force);
    }

    /**
     * Synchronized on the class, the same lock showDialogSafely holds, so clearing cannot
     * interleave with the recording of a new dialog.
     */
    public static synchronized void clearCurrentDialog() {
        if (currentDialog != null) {
            currentDialog = null;
        }
    }

    /**
     * Each of the two click handlers runs the caller's listener, if any, and then dismisses the
     * dialog, so the listener still sees an open dialog. The caller's OnClickListener receives the
     * dialog as its DialogInterface and the action index as its which argument.
     */
    public static QMUIDialog createDialogWithTwoButtons(Context context, String title, CharSequence message,
                                                         String confirmText, String cancelText,
                                                         DialogInterface.OnClickListener confirmListener,
                                                         DialogInterface.OnClickListener cancelListener,
                                                         DialogInterface.OnDismissListener dismissListener) {
        QMUIDialog.d builder = new QMUIDialog.d(context);
        builder.x(title);
        builder.B(message);
        builder.h(cancelText, new com.tencent.qqmail.qmui.dialog.QMUIDialogAction.c_2() {
            public void onClick(QMUIDialog dialog, int actionIndex) {
                if (cancelListener != null) {
                    cancelListener.onClick(dialog, actionIndex);
                }
                dialog.dismiss();
            }
        });
        builder.h(confirmText, new com.tencent.qqmail.qmui.dialog.QMUIDialogAction.c_2() {
            public void onClick(QMUIDialog dialog, int actionIndex) {
                if (confirmListener != null) {
                    confirmListener.onClick(dialog, actionIndex);
                }
                dialog.dismiss();
            }
        });
        QMUIDialog dialog = builder.i();
        // Wrapping the caller's listener here clears currentDialog on every dismissal, even when
        // dismissListener is null, and it is cleared before the caller is notified.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                onDialogDismissed();
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialogInterface);
                }
            }
        });
        return dialog;
    }

    /**
     * Single-action form of createDialogWithTwoButtons, with the same wiring: the action runs
     * clickListener if non-null and then dismisses, and dismissal clears currentDialog before
     * calling dismissListener.
     */
    public static QMUIDialog createDialogWithOneButton(Context context, String title, String message, String buttonText,
                                                        DialogInterface.OnClickListener clickListener,
                                                        DialogInterface.OnDismissListener dismissListener) {
        QMUIDialog.d builder = new QMUIDialog.d(context);
        builder.x(title);
        builder.B(message);
        builder.h(buttonText, new com.tencent.qqmail.qmui.dialog.QMUIDialogAction.c_2() {
            public void onClick(QMUIDialog dialog, int actionIndex) {
                if (clickListener != null) {
                    clickListener.onClick(dialog, actionIndex);
                }
                dialog.dismiss();
            }
        });
        QMUIDialog dialog = builder.i();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                onDialogDismissed();
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialogInterface);
                }
            }
        });
        return dialog;
    }

    /**
     * Chooses a dialog by qmcgiError.appCode. Code -103 shows fixed title and message resources
     * and ignores desp. Code -124 with a non-null account offers a relogin action for that
     * account. Code -124 without an account, and every other code, show desp in a plain error
     * dialog. qmcgiError must be non-null, because the Runnable reads it without a check.
     */
    public static void showCgiErrorDialog(Account account, QMCGIError qmcgiError, Activity activity,
                                         DialogInterface.OnClickListener clickListener,
                                         DialogInterface.OnDismissListener dismissListener) {
        ThreadUtil2.runOnUiThread(new Runnable() {
            public void run() {
                if (activity != null && (!(activity instanceof Activity) || !activity.isFinishing())) {
                    int code = qmcgiError.appCode;
                    String desp = qmcgiError.desp;
                    // A null or empty description is replaced by the error-title string, read from
                    // WwUtil.appContext rather than from activity.
                    if (desp == null || desp.equals("")) {
                        desp = WwUtil.appContext.getString(StringResIds.errorTitle);
                    }
                    if (-103 == code) {
                        showDialog(createDialog(activity,
                                activity.getString(StringResIds.errorTitle),
                                activity.getString(StringResIds.cgiError103Message),
                                activity.getString(StringResIds.okButtonText),
                                clickListener, dismissListener), false);
                    } else if (-124 == code) {
                        // The relogin action reads account.getId() and getName(), so it is built
                        // only when account is non-null; otherwise desp goes to the plain error
                        // dialog.
                        if (account != null) {
                            QMUIDialog.d builder = new QMUIDialog.d(activity);
                            builder.v(StringResIds.errorTitle);
                            builder.B(desp);
                            builder.c(StringResIds.cancelButtonText,
                                    new com.tencent.qqmail.qmui.dialog.QMUIDialogAction.c_2() {
                                        public void onClick(QMUIDialog dialog, int actionIndex) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.c(StringResIds.reloginButtonText,
                                    new com.tencent.qqmail.qmui.dialog.QMUIDialogAction.c_2() {
                                        public void onClick(QMUIDialog dialog, int actionIndex) {
                                            // Starts the intent that
                                            // LoginFragmentActivity.createReloginIntent builds
                                            // from this account's id and name, then dismisses.
                                            activity.startActivity(LoginFragmentActivity.createReloginIntent(
                                                    account.getId(), account.getName()));
                                            dialog.dismiss();
                                        }
                                    });
                            // This dialog gets no dismiss listener, so closing it neither clears
                            // currentDialog nor reaches dismissListener, and clickListener is not
                            // used on this path.
                            QMUIDialog dialog = builder.i();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            showDialog(dialog, false);
                        } else {
                            showCustomErrorDialog(activity, desp, false, clickListener, dismissListener);
                        }
                    } else {
                        showCustomErrorDialog(activity, desp, false, clickListener, dismissListener);
                    }
                }
            }
        });
    }

    /**
     * Shows message under the error title with one OK action wired to clickListener and
     * dismissListener.
     */
    public static void showCustomErrorDialog(Activity activity, String message, boolean force,
                                           DialogInterface.OnClickListener clickListener,
                                           DialogInterface.OnDismissListener dismissListener) {
        ThreadUtil2.runOnUiThread(new Runnable() {
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    showDialog(createDialog(activity,
                            activity.getString(StringResIds.errorTitle),
                            message,
                            activity.getString(StringResIds.okButtonText),
                            clickListener, dismissListener), force);
                }
            }
        });
        // This runs at call time, outside the Runnable, so the message is logged even when
        // activity is null or finishing and no dialog appears.
        QMLog.log(5, "LoginUIHelper", "processCustomError:" + message);
    }

    /**
     * Builds its one-action dialog with the same click and dismiss wiring as
     * createDialogWithOneButton, but calls show() itself. The dialog is therefore never stored in
     * currentDialog, although its dismissal still clears whatever currentDialog holds.
     */
    public static void showErrorAndHelpDialog(Context context, String message,
                                              DialogInterface.OnClickListener clickListener,
                                              DialogInterface.OnDismissListener dismissListener) {
        ThreadUtil2.runOnUiThread(new Runnable() {
            public void run() {
                // A context that is not an Activity skips the finishing check and only needs to be
                // non-null.
                if (context != null && (!(context instanceof Activity) || !((Activity)context).isFinishing())) {
                    QMUIDialog.d builder = new QMUIDialog.d(context);
                    builder.B(message);
                    builder.x(context.getString(StringResIds.errorTitle));
                    builder.h(context.getString(StringResIds.okButtonText),
                            new com.tencent.qqmail.qmui.dialog.QMUIDialogAction.c_2() {
                                public void onClick(QMUIDialog dialog, int actionIndex) {
                                    if (clickListener != null) {
                                        clickListener.onClick(dialog, actionIndex);
                                    }
                                    dialog.dismiss();
                                }
                            });
                    QMUIDialog dialog = builder.i();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface dialogInterface) {
                            onDialogDismissed();
                            if (dismissListener != null) {
                                dismissListener.onDismiss(dialogInterface);
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Logged at call time whether or not the Runnable ends up showing anything.
        QMLog.log(5, "LoginUIHelper", "processErrorAndHelp:" + message);
    }

    /**
     * Logs at level 6, then shows message with an OK action and no click listener.
     */
    public static void showLoginError(Context context, String title, String message) {
        QMLog.log(6, "LoginUIHelper", "processLoginError: " + message);
        showLoginErrorWithListener(context, title, message, null);
    }

    /**
     * context must be non-null here, because the OK label is read from it before the Runnable's
     * null check.
     */
    public static void showLoginErrorWithListener(Context context, String title, String message,
                                                   DialogInterface.OnClickListener clickListener) {
        showSimpleErrorDialog(context, title, message,
                context.getString(StringResIds.okButtonText), clickListener);
    }

    /**
     * Shows through showDialogSafely, so the dialog becomes currentDialog. No dismiss listener of
     * the caller's is attached, but dismissal still clears currentDialog through the listener that
     * createDialogWithOneButton adds.
     */
    public static void showSimpleErrorDialog(Context context, String title, String message, String buttonText,
                                             DialogInterface.OnClickListener clickListener) {
        ThreadUtil2.runOnUiThread(() -> {
            if (context != null && (!(context instanceof Activity) || !((Activity)context).isFinishing())) {
                QMUIDialog dialog = createDialogWithOneButton(context, title, message, buttonText, clickListener, null);
                showDialogSafely(dialog, false);
            }
        });
    }

    /**
     * Same as showSimpleErrorDialog, with the button label supplied by the caller.
     */
    public static void showAlert(Context context, String title, String message, String buttonText,
                                 DialogInterface.OnClickListener clickListener) {
        showSimpleErrorDialog(context, title, message, buttonText, clickListener);
    }

    /**
     * Two-action variant: confirm and cancel each run their listener and then dismiss, and
     * showDialogSafely records the dialog in currentDialog.
     */
    public static void showTwoButtonDialog(Context context, String title, String message,
                                          String confirmText, String cancelText,
                                          DialogInterface.OnClickListener confirmListener,
                                          DialogInterface.OnClickListener cancelListener) {
        ThreadUtil2.runOnUiThread(() -> {
            if (context != null && (!(context instanceof Activity) || !((Activity)context).isFinishing())) {
                QMUIDialog dialog = createDialogWithTwoButtons(context, title, message,
                        confirmText, cancelText, confirmListener, cancelListener, null);
                showDialogSafely(dialog, false);
            }
        });
    }

    /**
     * The message text comes from WwUtil.appContext; context is used for the dialog itself, its
     * title and its button.
     */
    public static void showDefaultErrorDialog(Context context, DialogInterface.OnClickListener clickListener,
                                              DialogInterface.OnDismissListener dismissListener) {
        showErrorAndHelpDialog(context, WwUtil.appContext.getString(StringResIds.defaultErrorMessage), clickListener, dismissListener);
    }

    /**
     * Logs errorType and errMsg at level 6 at call time, then maps errorType to an outcome inside
     * the Runnable. Nine codes show an error dialog whose OK action calls
     * callback.onSuccess(null). Codes 2 and 3 only log at level 4, codes 4 and 6 only record an
     * exception event, and any other code shows a custom error dialog.
     */
    public static void showNormalError(int errorSource, int errorType, Activity activity, String errMsg,
                                       LoginCallback2 callback, DialogInterface.OnClickListener clickListener,
                                       DialogInterface.OnDismissListener dismissListener) {
        QMLog.log(6, "LoginUIHelper", "processNormalError errorType:" + errorType + ",errMsg:" + errMsg);
        ThreadUtil2.runOnUiThread(new Runnable() {
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    switch (errorType) {
                        case -1001:
                        case 1:
                        case 10:
                        case 100:
                        case 7:
                        case 8:
                        case -56:
                        case -55:
                        case 10001:
                            String message = null;
                            int messageResId = 0;
                            // Picks a message resource id per code, and for codes 1, 7 and 100
                            // also records an exception event with its own event number.
                            switch (errorType) {
                                case -1001:
                                    messageResId = StringResIds.errorTypeMinus1001Message;
                                    break;
                                case 1:
                                    // Case 1 uses its resource only when errMsg is empty. With
                                    // errMsg "wrong password", messageResId stays 0 and the dialog
                                    // shows "wrong password" itself.
                                    if (StringUtil2.isEmpty(errMsg)) {
                                        messageResId = StringResIds.errorType1Message;
                                    }
                                    // The event is recorded whether or not errMsg was empty.
                                    DataCollector.logException(7, 45, "Event_Error",
                                            activity.getString(StringResIds.errorType1LogMessage), true);
                                    break;
                                case 7:
                                    messageResId = StringResIds.errorType7Message;
                                    DataCollector.logException(7, 44, "Event_Error",
                                            activity.getString(messageResId), true);
                                    break;
                                case 8:
                                    messageResId = StringResIds.errorType8Message;
                                    break;
                                case 10:
                                    messageResId = StringResIds.errorType10Message;
                                    break;
                                case 100:
                                    messageResId = StringResIds.errorType100Message;
                                    DataCollector.logException(7, 42, "Event_Error",
                                            activity.getString(messageResId), true);
                                    break;
                                case -56:
                                    messageResId = StringResIds.errorTypeMinus56Message;
                                    break;
                                case -55:
                                    messageResId = StringResIds.errorTypeMinus55Message;
                                    break;
                                case 10001:
                                    messageResId = StringResIds.errorType10001Message;
                                    break;
                            }
                            // A zero id means no resource was chosen, as for type 1 with a
                            // non-empty errMsg, and errMsg is then shown as given.
                            message = messageResId == 0 ? errMsg : activity.getString(messageResId);
                            QMUIDialog dialog = createDialog(activity,
                                    activity.getString(StringResIds.errorTitle),
                                    message,
                                    activity.getString(StringResIds.okButtonText),
                                    new DialogInterface.OnClickListener() {
                                        // Pressing OK calls callback.onSuccess(null) when a
                                        // callback is given; dismissListener is forwarded
                                        // separately for dismissal.
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            if (callback != null) {
                                                callback.onSuccess(null);
                                            }
                                        }
                                    }, dismissListener);
                            showDialog(dialog, false);
                            break;
                        // Codes 2 and 3 log a marker string at level 4; no dialog is shown and
                        // callback is not called.
                        case 2:
                            QMLog.log(4, "LoginUIHelper", "LOGIN_ERROR_TYPE_VERIFY_CODE_ERROR");
                            break;
                        case 3:
                            QMLog.log(4, "LoginUIHelper", "LOGIN_ERROR_TYPE_NEED_VERIFY_CODE");
                            break;
                        // Codes 4 and 6 only record an exception event with their message,
                        // numbered 46 for code 4 and 47 for code 6; no dialog is shown.
                        case 4:
                        case 6:
                            int descId = (errorType == 4) ? StringResIds.errorType4Message : StringResIds.errorType6Message;
                            String description = activity.getString(descId);
                            if (errorType == 4) {
                                DataCollector.logException(7, 46, "Event_Error",
                                        activity.getString(StringResIds.errorType4Message), true);
                            } else {
                                DataCollector.logException(7, 47, "Event_Error",
                                        activity.getString(StringResIds.errorType6Message), true);
                            }
                            break;
                        // Any other code shows the error-title string as the dialog message, so
                        // errMsg is not displayed; OK still calls callback.onSuccess(null).
                        default:
                            showCustomErrorSimple(activity,
                                    activity.getString(StringResIds.errorTitle),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            if (callback != null) {
                                                callback.onSuccess(null);
                                            }
                                        }
                                    }, dismissListener);
                            break;
                    }
                }
            }
        });
    }

    /** The login error dialog for the account being signed in (address): showNormalError's dialog. */
    public static void showAccountLoginError(String address, int errorType, Activity activity, String errMsg,
                                             LoginCallback2 callback, DialogInterface.OnClickListener clickListener,
                                             DialogInterface.OnDismissListener dismissListener) {
        showNormalError(0, errorType, activity, errMsg, callback, clickListener, dismissListener);
    }

    /**
     * Shorthand for showCustomErrorDialog with force set to false.
     */
    public static void showCustomErrorSimple(Activity activity, String message,
                                              DialogInterface.OnClickListener clickListener,
                                              DialogInterface.OnDismissListener dismissListener) {
        showCustomErrorDialog(activity, message, false, clickListener, dismissListener);
    }

    /**
     * Holds the class lock while recording and showing. The dialog is shown unless its context is
     * an Activity that is finishing. currentDialog is set before show(), and if show() throws it
     * goes back to null and the exception is dropped. A null dialog passes the check, its show()
     * call then throws and is caught, so currentDialog ends up null.
     */
    public synchronized static void showDialogSafely(QMUIDialog dialog, boolean force) {
        if (dialog == null || !(dialog.getContext() instanceof Activity) || !((Activity)dialog.getContext()).isFinishing()) {
            currentDialog = dialog;
            try {
                dialog.show();
            } catch (Exception e) {
                currentDialog = null;
            }
        }
    }

    /**
     * Receives onSuccess(null) when the user presses OK on the dialogs from showNormalError.
     */
    public static interface LoginCallback2 {
        void onSuccess(String str);
    }
}
