/*
 * Builds, shows and tracks the app's dialogs through static helpers: message, icon, input, list,
 * bottom-sheet, share and progress dialogs. Most public methods are overloads that fill in
 * defaults and fall through a chain to one builder per kind, such as showCustomDialogFull,
 * showInputDialogFull or showBottomListDialogCore, and most builders catch failures, log them and
 * return null. Shared state is static: DialogUtil's soft references to the registered custom,
 * list, input and progress dialogs, a weak reference to the last subtitle list, and one pending
 * delayed progress update. Most custom-dialog builders cancel the registered dialog before
 * showing; dismissProgress and dismissAllDialogs close what the references hold.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CustomIconButtonDialog;
import com.tencent.wework.common.views.CustomIconDialog;
import com.tencent.wework.common.views.SingleSelectItem;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.common.views.dialog.CustomInputDialog;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.common.views.dialog.CustomerBottomListDialog;
import com.tencent.wework.common.views.dialog.ShareDialog;
import com.tencent.wework.common.views.dialog.WWProgressDialog;
import com.tencent.wework.common.views.share.BaseShareDialog;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Extends DialogUtil for its static references (customDialogRef, customListDialogRef,
 * customInputDialogRef, progressDialogRef) and for its showListDialog, which
 * showSingleChoiceDialog calls; every member here is static, so the class is used without
 * instances.
 */
public class BaseDialogUtil extends DialogUtil {
    /**
     * The one delayed progress update that updateProgressMessageDelayed has queued; each new
     * delayed update and dismissProgress remove it from mainHandler before replacing or clearing
     * it. It is not cleared after the runnable runs, so it can point to a finished runnable, which
     * removeCallbacks then ignores.
     */
    public static Runnable pendingRunnable;
    /**
     * Bound to the main looper, so the delayed progress updates run on the UI thread whichever
     * thread posts them.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Shows the message as a toast for the given context (ToastUtil2). */
    public static void showToast(android.content.Context context, Object message, int extra) {
        ToastUtil2.show(context, message, extra);
    }

    /**
     * An ordered list of labeled actions addressed by position, so a list dialog's row index can
     * be handed straight to runItem. Text is the identity of an item, through Item.equals.
     */
    public static class ItemList {
        public final List<Item> items = new ArrayList<>();

        /**
         * Runs the action at position i; an index outside the list, or an item added with a null
         * action, does nothing.
         */
        public void runItem(int i) {
            Runnable action = getItemAction(i);
            if (action != null) {
                action.run();
            }
        }

        /**
         * Returns the id at position i, or 0 when i is out of range; addTextItem also stores 0, so
         * a 0 result does not by itself tell a text item from a bad index.
         */
        public int getItemId(int i) {
            if (i >= 0 && i < this.items.size()) {
                return this.items.get(i).id;
            }
            return 0;
        }

        /**
         * Bounds-checked lookup that runItem relies on; negative and too-large indexes both give
         * null instead of throwing.
         */
        public Runnable getItemAction(int i) {
            if (i >= 0 && i < this.items.size()) {
                return this.items.get(i).action;
            }
            return null;
        }

        /**
         * Returns a fresh snapshot of the labels in list order, wrapped read-only, so callers
         * cannot change items through it and later addItem calls do not show up in it.
         */
        public List<String> getItemTexts() {
            List temp = new ArrayList<>();
            for (Item i : this.items) {
                temp.add(StringUtils3.toStringSafe(i.text));
            }
            return Collections.unmodifiableList(temp);
        }

        /**
         * Appends an item, dropping null or empty text (TextUtils.isEmpty covers both). Example:
         * addItem(1,"Copy",a), addItem(2,"Share",b), addItem(3,"Copy",c) leaves [Share(2,b),
         * Copy(3,c)], so the first Copy's id and action are gone and the remaining rows shift
         * position.
         */
        public void addItem(int id, String text, Runnable action) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Item i = new Item();
            i.id = id;
            i.text = text;
            i.action = action;
            // Items are unique by text; a re-added text moves to the end
            int indexOf = this.items.indexOf(i);
            if (indexOf >= 0) {
                this.items.remove(indexOf);
            }
            // Appending after the removal keeps the list free of two items with equal text.
            this.items.add(i);
        }

        /**
         * Same rules as addItem with id 0: empty text is ignored and a repeated text replaces the
         * earlier item and moves to the end.
         */
        public void addTextItem(String text, Runnable action) {
            addItem(0, text, action);
        }

        /**
         * One row: id, label and action. Equality and hash use text alone, which is what lets
         * addItem find and replace a row with the same label; two items with null text count as
         * equal too.
         */
        public static class Item {
            public int id;
            public String text;
            public Runnable action;

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // An exact class check, not instanceof, so an instance of a subclass never equals
                // an Item.
                if (obj != null && Item.class == obj.getClass()) {
                    return Objects.equals(this.text, ((Item) obj).text);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Hashes text only, matching equals, so items can also key a HashMap or HashSet by
                // label.
                return Objects.hash(this.text);
            }
        }
    }

    /**
     * Inflates the text layout with no parent, colors and fills its text view, and puts the frame
     * view into a new Dialog with the text dialog style; the dialog is returned without being
     * shown.
     */
    public static Dialog createTextDialog(Context context, String str) {
        View textBack = LayoutInflater.from(context).inflate(LayoutIds10.textDialogLayout, null);
        TextView textView = (TextView) textBack.findViewById(ResIds5.dialogText);
        textView.setTextColor(WwUtil.getColor(ThemeColors.dialogTextColor));
        textView.setText(str);
        RelativeLayout frame = (RelativeLayout) textBack.findViewById(ResIds5.dialogFrame);
        Dialog dialog = new Dialog(context, StyleIds2.textDialogStyle);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the frame sizes to its content in both
        // directions.
        dialog.setContentView(frame, new RelativeLayout.LayoutParams(-2, -2));
        return dialog;
    }

    /**
     * Builds the grid share dialog; if its constructor throws, the failure is logged and null is
     * returned with nothing shown. A built dialog closes on an outside touch and is shown before
     * it is returned.
     */
    public static BaseShareDialog showShareGridDialog(Context context, ArrayList<DialogListItem> items, ShareCallback shareCallback) {
        BaseShareDialog dialog = null;
        try {
            dialog = new BaseShareDialog(context, items, shareCallback);
        } catch (Exception e) {
            Logger3.info("BaseDialogUtil", "showShareGridDialog: ", "grid dialog error");
        }
        new SoftReference<>(dialog);
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        return dialog;
    }

    /**
     * Returns createTextDialog's dialog with the default string as its text; the caller shows it.
     */
    public static Dialog showDefaultTextDialog(Context context) {
        return createTextDialog(context, WwUtil.getString(StringIds7.defaultDialogText));
    }

    /**
     * Like showShareGridDialog with the list-style ShareDialog: a constructor failure is logged
     * and gives null, and a built dialog closes on an outside touch and is shown.
     */
    public static ShareDialog showShareDialog(Context context, ArrayList<DialogListItem> items, ShareCallback shareCallback) {
        ShareDialog dialog = null;
        try {
            dialog = new ShareDialog(context, items, shareCallback);
        } catch (Exception e) {
            Logger3.info("BaseDialogUtil", "showShareDialog: ", "share dialog error");
        }
        new SoftReference<>(dialog);
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        return dialog;
    }

    /**
     * Creates and shows a progress dialog with str as its message; any exception in creation or
     * show is logged and gives null. This method does not itself call setProgressDialog, the
     * setter that fills the reference getProgressDialog reads.
     */
    public static WWProgressDialog showProgressDialog(Context context, String str) {
        try {
            WWProgressDialog dialog = WWProgressDialog.createCancelableDialog(context, str, false, null);
            dialog.setMessage(str);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", "showCustomProgressDialog: ", e);
            return null;
        }
    }

    /**
     * A single-choice list inside a CustomDialog from createCustomDialog, so showing it cancels
     * the registered custom dialog and this one takes its place in customDialogRef. Title and each
     * button appear only when their text is non-null; both buttons share listener and the theme
     * button color. Any exception is logged by message and swallowed, so the caller gets no sign
     * of failure.
     */
    public static void showSingleSelectDialog(Context context, String title, List<SingleSelectItem> items, int selectedItem, String positiveText, String negativeText, DialogInterface.OnClickListener listener, AdapterView.OnItemClickListener itemListener, DialogInterface.OnCancelListener cancelListener, boolean cancelable) {
        try {
            CustomDialog dialog = createCustomDialog(context, cancelable, cancelListener);
            // createCustomDialog returns null after logging its own failure; nothing is shown
            // then.
            if (dialog == null) {
                return;
            }
            if (title != null) {
                dialog.setTitleText(title);
            }
            if (positiveText != null) {
                dialog.setPositiveButton(positiveText, listener);
                dialog.setPositiveButtonColor(WwUtil.getColor(ThemeColors.buttonColor));
            }
            if (negativeText != null) {
                dialog.setNegativeButton(negativeText, listener);
                dialog.setNegativeButtonColor(WwUtil.getColor(ThemeColors.buttonColor));
            }
            // The adapter gets items and selectedItem; itemListener receives each row tap with the
            // row's position.
            dialog.setAdapter(new SingleSelectAdapter(context, items, selectedItem), itemListener);
            dialog.show();
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", e.getMessage());
        }
    }

    /**
     * An input dialog with no preset text; hint fills the input hint and everything else follows
     * showInputDialogWithHint.
     */
    public static CustomInputDialog showInputDialog(Context context, String title, String message, String positiveText, String negativeText, String hint, int inputType, CustomInputDialog.OnInputFinishListener listener) {
        return showInputDialogWithHint(context, title, message, positiveText, negativeText, hint, null, inputType, listener);
    }

    /**
     * Fixes the defaults of showInputDialogFull: one line, a length cap of Integer.MAX_VALUE and
     * selectAllOnFocus false, so the confirm button starts disabled whenever inputText is null or
     * blank. Example: inputText "Team" starts it enabled; null starts it disabled with an empty
     * field.
     */
    public static CustomInputDialog showInputDialogWithHint(Context context, String title, String message, String positiveText, String negativeText, String inputHint, String inputText, int inputType, CustomInputDialog.OnInputFinishListener listener) {
        return showInputDialogFull(context, title, message, positiveText, negativeText, inputHint, inputText, inputType, 1, Integer.MAX_VALUE, false, listener);
    }

    /**
     * As showInputDialogWithHint, for a listener told of each change of the input and of confirm
     * with the input's text. Cancel closes the dialog; confirm leaves it open to the listener.
     */
    public static CustomInputDialog showInputDialog(Context context, String title, String message, String positiveText, String negativeText, String inputHint, String inputText, int inputType, final CustomInputDialog.OnInputChangeListener listener) {
        // A one-slot array lets the anonymous listener reach the dialog that is only returned
        // after the listener is built; the null check covers the slot still being empty.
        final CustomInputDialog[] shown = new CustomInputDialog[1];
        shown[0] = showInputDialogWithHint(context, title, message, positiveText, negativeText, inputHint, inputText, inputType, new CustomInputDialog.OnInputFinishListener() {
            @Override
            public boolean onInputFinish(boolean isCancel, String value) {
                // Returning true on cancel makes showInputDialogFull's click handler dismiss the
                // dialog.
                if (isCancel) {
                    return true;
                }
                // Reads the text from the dialog itself rather than from value, then returns false
                // so the dialog stays up and the listener decides when to close it.
                listener.onConfirm(shown[0] == null ? null : shown[0].getInputText());
                return false;
            }
        });
        // The watcher is added only when the dialog was created and exposes its edit field; after
        // a failed creation the method returns null and no input events arrive.
        if (shown[0] != null && shown[0].getInputEdit() != null) {
            shown[0].getInputEdit().addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(android.text.Editable s) {
                    // Fires after each edit with the whole current text, not only the changed
                    // range.
                    listener.onInput(s.toString());
                }
            });
        }
        return shown[0];
    }

    /**
     * The full input builder: title, hint, input type, message, preset text, length and line caps
     * and the selection flag, then two buttons that hide the keyboard and ask listener whether to
     * close. The first button reports (true, "") and the second (false, current text); either
     * closes the dialog only when listener returns true. Outside touches never close it. Any
     * exception is logged and null is returned.
     */
    public static CustomInputDialog showInputDialogFull(Context context, String title, String message, String positiveText, String negativeText, String inputHint, String inputText, int inputType, int maxLines, int count, boolean selectAllOnFocus, final CustomInputDialog.OnInputFinishListener listener) {
        try {
            final CustomInputDialog dialog = new CustomInputDialog(context);
            dialog.setDialogTitle(title);
            dialog.setInputHint(inputHint);
            dialog.setInputType(inputType);
            dialog.setMessage(message);
            dialog.setInputText(StringUtils3.isBlankString(inputText) ? "" : inputText);
            // Confirm starts disabled only for blank preset text with selectAllOnFocus false.
            // Example: inputText null with selectAllOnFocus false gives disabled; the same text
            // with selectAllOnFocus true gives enabled.
            dialog.setConfirmDisabled(!selectAllOnFocus && StringUtils3.isBlankString(inputText));
            dialog.setInputMaxLength(count);
            dialog.setInputMaxLines(maxLines);
            // The same flag feeds setSuppressSelection here and governs the starting confirm state
            // above.
            dialog.setSuppressSelection(selectAllOnFocus);
            dialog.setPositiveButton(positiveText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden before the listener runs, so it is down whether or
                    // not the dialog then closes.
                    WwUtil.hideKeyboard(v);
                    if (listener.onInputFinish(true, "")) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setNegativeButton(negativeText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WwUtil.hideKeyboard(v);
                    String value = dialog.getInputText();
                    if (listener.onInputFinish(false, value)) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", "showCommonDialog: ", e);
            return null;
        }
    }

    /**
     * As showInputDialogFull without the line and length caps or the selection flag, plus watcher
     * on the input; confirm starts disabled whenever the preset text is blank. Each button hides
     * the keyboard and closes the dialog only when listener returns true.
     */
    public static CustomInputDialog showInputDialogWithWatcher(Context context, String title, String message, String positiveText, String negativeText, String inputHint, String inputText, int inputType, TextWatcher watcher, final CustomInputDialog.OnInputFinishListener listener) {
        try {
            final CustomInputDialog dialog = new CustomInputDialog(context);
            dialog.setDialogTitle(title);
            dialog.setInputHint(inputHint);
            dialog.setInputType(inputType);
            dialog.setMessage(message);
            dialog.setInputText(StringUtils3.isBlankString(inputText) ? "" : inputText);
            dialog.setConfirmDisabled(StringUtils3.isBlankString(inputText));
            dialog.setPositiveButton(positiveText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WwUtil.hideKeyboard(v);
                    if (listener.onInputFinish(true, "")) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setNegativeButton(negativeText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WwUtil.hideKeyboard(v);
                    String value = dialog.getInputText();
                    if (listener.onInputFinish(false, value)) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setInputWatcher(watcher);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", "showCommonDialog: ", e);
            return null;
        }
    }

    public static CustomInputDialog showColoredInputDialog(Context context, String title, String message, @ColorInt int messageColor, String positiveText, String negativeText, String inputHint, String inputText, int inputType, int maxLines, int count, boolean selectAllOnFocus, final CustomInputDialog.OnInputFinishListener listener) {
        try {
            final CustomInputDialog dialog = new CustomInputDialog(context);
            dialog.setDialogTitle(title);
            dialog.setInputHint(inputHint);
            dialog.setInputType(inputType);
            dialog.setMessage(message);
            dialog.setMessageColor(messageColor);
            dialog.setInputText(StringUtils3.isBlankString(inputText) ? "" : inputText);
            dialog.setConfirmDisabled(!selectAllOnFocus && StringUtils3.isBlankString(inputText));
            dialog.setInputMaxLength(count);
            dialog.setInputMaxLines(maxLines);
            dialog.setSuppressSelection(selectAllOnFocus);
            dialog.setPositiveButton(positiveText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WwUtil.hideKeyboard(v);
                    if (listener.onInputFinish(true, "")) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setNegativeButton(negativeText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WwUtil.hideKeyboard(v);
                    String value = dialog.getInputText();
                    if (listener.onInputFinish(false, value)) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", "showCommonDialog: ", e);
            return null;
        }
    }

    /**
     * Forwards to showListDialogWithCancel with no cancel listener; the three ints go on in order,
     * so showCheckBox becomes singleChoiceItem, selectedIndex becomes showCheckBox and itemLayout
     * becomes layoutId there.
     */
    public static CustomListDialog showPagedListDialog(Context context, CharSequence title, List<DialogListItem> items, boolean isFlag, int showCheckBox, int selectedIndex, int itemLayout, CustomListDialog.ListItemClickListener listener) {
        return showListDialogWithCancel(context, title, items, isFlag, showCheckBox, selectedIndex, itemLayout, listener, null);
    }

    /**
     * Passes 0 as itemLayout, which ends up in the adapter's setSelection.
     */
    public static CustomListDialog showSimpleListDialogWithTitle(Context context, CharSequence title, List<DialogListItem> items, boolean isFlag, int showCheckBox, int selectedIndex, CustomListDialog.ListItemClickListener listener) {
        return showPagedListDialog(context, title, items, isFlag, showCheckBox, selectedIndex, 0, listener);
    }

    /**
     * Builds a titled list of DialogListItem rows. singleChoiceItem goes to the dialog's
     * setSingleChoiceItem, showCheckBox to the adapter's setHighlightPosition and layoutId to the
     * adapter's setSelection; isFlag goes with the items to bindItems. A row tap closes the dialog
     * first and then passes items.get(position) to listener. Errors are logged and give null.
     */
    public static CustomListDialog showListDialogWithCancel(Context context, CharSequence title, final List<DialogListItem> items, boolean isFlag, int singleChoiceItem, int showCheckBox, int layoutId, final CustomListDialog.ListItemClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        try {
            final CustomListDialog customListDialog = new CustomListDialog(context);
            ListAdapter3 listAdapter = new ListAdapter3(context);
            AdapterView.OnItemClickListener innerListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                    // The isShowing check keeps dismiss from running on a dialog that is already
                    // closed.
                    if (customListDialog.isShowing()) {
                        customListDialog.dismiss();
                    }
                    if (listener != null) {
                        // Reads from the caller's list, not from the adapter, so a list changed
                        // after the call can give a different item or an
                        // IndexOutOfBoundsException.
                        listener.onListItemClick(items.get(position));
                    }
                }
            };
            customListDialog.setDialogTitle(title);
            listAdapter.setHighlightPosition(showCheckBox);
            listAdapter.setSelection(layoutId);
            listAdapter.bindItems(items, isFlag);
            customListDialog.setListAdapter(listAdapter, innerListener);
            customListDialog.setSingleChoiceItem(singleChoiceItem);
            customListDialog.setOnCancelListener(cancelListener);
            customListDialog.show();
            return customListDialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", e.getMessage());
            return null;
        }
    }

    /**
     * A list that Back and outside touches cancel, which runs cancelListener; titleMaxLines caps
     * the title and the items reach the adapter through setItems.
     */
    public static CustomListDialog showKeyDismissListDialog(Context context, String titleText, final List<DialogListItem> items, int titleMaxLines, final CustomListDialog.ListItemClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        try {
            final CustomListDialog customListDialog = new CustomListDialog(context);
            ListAdapter3 listAdapter = new ListAdapter3(context);
            AdapterView.OnItemClickListener innerListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                    if (customListDialog.isShowing()) {
                        customListDialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onListItemClick(items.get(position));
                    }
                }
            };
            customListDialog.setDialogTitle(titleText);
            customListDialog.setTitleMaxLines(titleMaxLines);
            listAdapter.setItems(items);
            customListDialog.setListAdapter(listAdapter, innerListener);
            customListDialog.setOnCancelListener(cancelListener);
            // The listener handles Back itself and returns true, so the dialog's own key handling
            // does not also run for it.
            customListDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
                    // Back key cancels the dialog
                    if (4 == keyCode) {
                        // cancel rather than dismiss, so cancelListener runs.
                        dialog.cancel();
                        return true;
                    }
                    return false;
                }
            });
            customListDialog.show();
            customListDialog.setCanceledOnTouchOutside(true);
            return customListDialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", e.getMessage());
            return null;
        }
    }

    /**
     * The subtitle list with isFlag false passed to bindItems.
     */
    public static CustomListDialog showSubtitleListDialog(Context context, CharSequence title, CharSequence subtitle, int titleMaxLines, int subtitleMaxLines, List<DialogListItem> items, CustomListDialog.ListItemClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        return showSubtitleListDialogWithFlag(context, title, subtitle, titleMaxLines, subtitleMaxLines, false, items, listener, cancelListener);
    }

    /** showSubtitleListDialog under the name its callers use. */
    public static CustomListDialog showTwoLineListDialog(Context context, CharSequence title, CharSequence subtitle, int titleMaxLines, int subtitleMaxLines, List<DialogListItem> items, CustomListDialog.ListItemClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        return showSubtitleListDialog(context, title, subtitle, titleMaxLines, subtitleMaxLines, items, listener, cancelListener);
    }

    /** The list dialog that showSubtitleListDialogWithFlag put up last, for dismissListDialog. */
    private static WeakReference<CustomListDialog> sListDialog;

    /** Closes the list dialog shown last, when it is still up. */
    public static void dismissListDialog() {
        // A reference never set and one the collector has cleared both read as null here; either
        // way the field is reset below.
        CustomListDialog dialog = sListDialog != null ? sListDialog.get() : null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when nothing was showing, so a second call does nothing.
        sListDialog = null;
    }

    /**
     * The subtitle list builder: title and subtitle each capped at their own line count, Back
     * cancels through the key listener, outside touches cancel, and the shown dialog is recorded
     * in sListDialog. Each call replaces that record, so dismissListDialog closes only the most
     * recent one. The reference is weak, so the record does not keep a closed dialog in memory.
     */
    public static CustomListDialog showSubtitleListDialogWithFlag(Context context, CharSequence title, CharSequence subtitle, int titleMaxLines, int subtitleMaxLines, boolean isFlag, final List<DialogListItem> items, final CustomListDialog.ListItemClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        try {
            final CustomListDialog customListDialog = new CustomListDialog(context);
            ListAdapter3 listAdapter = new ListAdapter3(context);
            AdapterView.OnItemClickListener innerListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                    if (customListDialog.isShowing()) {
                        customListDialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onListItemClick(items.get(position));
                    }
                }
            };
            customListDialog.setDialogTitle(title);
            customListDialog.setTitleMaxLines(titleMaxLines);
            customListDialog.setMessage(subtitle);
            customListDialog.setMessageMaxLines(subtitleMaxLines);
            listAdapter.bindItems(items, isFlag);
            customListDialog.setListAdapter(listAdapter, innerListener);
            customListDialog.setOnCancelListener(cancelListener);
            customListDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
                    // Back key cancels the dialog
                    if (4 == keyCode) {
                        dialog.cancel();
                        return true;
                    }
                    return false;
                }
            });
            customListDialog.show();
            customListDialog.setCanceledOnTouchOutside(true);
            // Recorded only after show returns; an exception in show leaves the previous record in
            // place.
            sListDialog = new WeakReference<>(customListDialog);
            return customListDialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", e.getMessage());
            return null;
        }
    }

    /**
     * A titled list of DialogListItem rows bound with the item flag true; singleChoice chooses a
     * one-line or two-line title. A row tap closes the list and passes the item at that position
     * to listener.
     */
    public static CustomListDialog showSelectableListDialog(Context context, String title, boolean singleChoice, final List<DialogListItem> items, final CustomListDialog.ListItemClickListener listener) {
        try {
            final CustomListDialog dialog = new CustomListDialog(context);
            ListAdapter3 adapter = new ListAdapter3(context);
            AdapterView.OnItemClickListener vItemClick = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onListItemClick(items.get(position));
                    }
                }
            };
            dialog.setTitleMaxLines(singleChoice ? 1 : 2);
            dialog.setDialogTitle(title);
            adapter.bindItems(items, true);
            dialog.setListAdapter(adapter, vItemClick);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", e.getMessage());
            return null;
        }
    }

    /**
     * The action list with a one-line title and row 0 selected.
     */
    public static CustomListDialog showActionListDialog(Context context, String title, CustomDialog.ActionList actionList) {
        return showChoiceListDialog(context, title, true, actionList);
    }

    /**
     * Fixes selectIndex to 0.
     */
    public static CustomListDialog showChoiceListDialog(Context context, String title, boolean singleChoice, CustomDialog.ActionList actionList) {
        return showSingleChoiceListDialog(context, title, singleChoice, 0, actionList);
    }

    /**
     * Rows come from actionList.getLabels() and a tap runs actionList.runItem with the tapped
     * position, so labels and actions share one indexing. selectIndex goes to the adapter's
     * setSelection, outside touches close the list and singleChoice picks one or two title lines.
     * Errors are logged and null is returned.
     */
    public static CustomListDialog showSingleChoiceListDialog(Context context, String title, boolean singleChoice, int selectIndex, final CustomDialog.ActionList actionList) {
        try {
            final CustomListDialog dialog = new CustomListDialog(context);
            dialog.setCanceledOnTouchOutside(true);
            ListAdapter3 adapter = new ListAdapter3(context);
            AdapterView.OnItemClickListener vItemClick = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Runs after dismiss, so an action that opens another dialog does so once this
                    // list is closing.
                    actionList.runItem(position);
                }
            };
            dialog.setTitleMaxLines(singleChoice ? 1 : 2);
            dialog.setDialogTitle(title);
            adapter.updateData(actionList.getLabels());
            adapter.setSelection(selectIndex);
            dialog.setListAdapter(adapter, vItemClick);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", e.getMessage());
            return null;
        }
    }

    /**
     * The message dialog with a null click listener, through showMessageDialog.
     */
    public static CustomDialog showSimpleMessageDialog(Context context, String title, CharSequence message, String positiveText, String negativeText) {
        return showMessageDialog(context, title, message, positiveText, negativeText, null);
    }

    /** A message dialog with one button. */
    public static CustomDialog showMessageSingleButtonDialog(Context context, String message, String title, String buttonText, DialogInterface.OnClickListener listener) {
        return showMessageDialog(context, title, message, buttonText, null, listener);
    }

    /** With a cancel listener: as showConfirmDialog, Back and an outside touch cancel only when it is given. */
    public static CustomDialog showMessageDialog(Context context, String title, CharSequence message, String positiveText, String negativeText, DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        return showConfirmDialog(context, title, message, positiveText, negativeText, listener, cancelListener);
    }

    /**
     * Chain: showDefaultDialog with 32767 as the line cap, then showIconDialogDefault with no
     * icon, showIconDialogWithCancel(true), showIconDialogWithOptions and
     * showCustomDialogWithCancel, ending in showCustomDialogFull with outside-touch cancel on,
     * cancelable on and no cancel listener.
     */
    public static CustomDialog showMessageDialog(Context context, String title, CharSequence message, String positiveText, String negativeText, DialogInterface.OnClickListener listener) {
        return showDefaultDialog(context, title, message, 32767, positiveText, negativeText, listener);
    }

    public static CustomDialog showNonCancelableDialog(Context context, String title, CharSequence message, String positiveText, String negativeText, DialogInterface.OnClickListener listener) {
        try {
            // Down the chain this reaches showCustomDialogFull with outside-touch cancel off and
            // cancelable on; setCancelable(false) below then turns cancel off.
            CustomDialog dialog = showIconDialogWithCancel(context, null, title, message, 32767, positiveText, negativeText, false, listener);
            dialog.setCancelable(false);
            // Storing it makes the next builder that calls dismissCustomDialog cancel it, and lets
            // getCustomDialog and isCustomDialogShowing see it. Any throwable, including the one a
            // null dialog raises at setCancelable, gives null.
            DialogUtil.customDialogRef = new SoftReference<>(dialog);
            return dialog;
        } catch (Throwable th) {
            return null;
        }
    }

    /** The check-box dialog with its message first (showSimpleDialogDefault's dialog, which carries the check box). */
    public static CustomDialog showCheckBoxDialog(Context context, String message, String title, String positiveText, String negativeText, boolean flag, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listener) {
        return showSimpleDialogDefault(context, title, message, positiveText, negativeText, flag, canceledOnTouchOutside, listener);
    }

    public static CustomDialog showSimpleDialogDefault(Context context, String title, String message, String positiveText, String negativeText, boolean flag, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listener) {
        // Passes 0.0f as the check-box scale.
        return showSimpleDialog(context, title, message, positiveText, negativeText, flag, 0.0f, canceledOnTouchOutside, listener);
    }

    /**
     * A two-button dialog with a check box: it first cancels the registered custom dialog, then
     * sets title, message, both buttons on one listener, setCheckBoxFlags(true, flag) and the
     * scale. It is not itself stored in customDialogRef. Errors are logged by message and give
     * null.
     */
    public static CustomDialog showSimpleDialog(Context context, String title, String message, String positiveText, String negativeText, boolean flag, float scale, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listener) {
        dismissCustomDialog();
        CustomDialog dialog;
        try {
            dialog = new CustomDialog(context);
            dialog.setTitleText(title);
            dialog.setMessage(message);
            dialog.setPositiveButton(positiveText, listener);
            dialog.setNegativeButton(negativeText, listener);
            dialog.onDimensionsChanged(240, 100);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCheckBoxFlags(true, flag);
            dialog.setCheckBoxScale(scale);
            dialog.show();
        } catch (Exception e) {
            dialog = null;
            Logger3.error("BaseDialogUtil", e.getMessage());
        }
        return dialog;
    }

    public static CustomDialog showCustomDialogWithFlag(Context context, Drawable drawable, String title, CharSequence message, int count, String positiveText, String negativeText, boolean canceledOnTouchOutside, boolean isFlag, boolean flag2, DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        // Argument map into showCustomDialogFull: canceledOnTouchOutside goes to its outside-touch
        // flag, isFlag to its cancelable flag, flag2 to its message-size flag, and false fills its
        // last flag.
        return showCustomDialogFull(context, drawable, title, message, count, positiveText, negativeText, canceledOnTouchOutside, isFlag, flag2, false, listener, cancelListener);
    }

    /**
     * The common builder for icon-and-message dialogs: it cancels the registered custom dialog,
     * then sets title, icon, message, two buttons on one listener, cancelListener, the
     * outside-touch flag (flag), the message line cap (count), the fixed message size (flag3) and
     * cancelable (flag2), then shows. The new dialog is not stored in customDialogRef. Any
     * exception is logged and gives null.
     */
    public static CustomDialog showCustomDialogFull(Context context, Drawable drawable, String title, CharSequence message, int count, String positiveText, String negativeText, boolean flag, boolean flag2, boolean flag3, boolean flag4, DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        dismissCustomDialog();
        CustomDialog dialog;
        try {
            dialog = new CustomDialog(context);
            dialog.setTitleText(title);
            dialog.setIconDrawable(drawable);
            dialog.setMessage(message);
            dialog.setPositiveButton(positiveText, listener);
            dialog.setNegativeButton(negativeText, listener);
            dialog.setOnCancelListener(cancelListener);
            dialog.onDimensionsChanged(200, 100);
            dialog.setCanceledOnTouchOutside(flag);
            dialog.setMaxLines(count);
            dialog.setMessageSizeFixed(flag3);
            // On Android's Dialog, setCanceledOnTouchOutside(true) also turns cancelable on;
            // calling setCancelable after it lets flag2 decide.
            dialog.setCancelable(flag2);
            dialog.show();
        } catch (Exception e) {
            dialog = null;
            Logger3.error("BaseDialogUtil", "showCommonDialog: ", e);
        }
        return dialog;
    }

    /** A dialog with an icon and two buttons, with no cancel listener and no fixed message size. */
    public static CustomDialog showDialog(Context context, Drawable drawable, String title, CharSequence message, int count, String positiveText, String negativeText, boolean canceledOnTouchOutside, boolean cancelable, DialogInterface.OnClickListener listener) {
        return showDialog(context, drawable, title, message, count, positiveText, negativeText, canceledOnTouchOutside, cancelable, false, listener, null);
    }

    /** A dialog with an icon, two buttons and a cancel listener (showCustomDialogFull without its last flag). */
    public static CustomDialog showDialog(Context context, Drawable drawable, String title, CharSequence message, int count, String positiveText, String negativeText, boolean canceledOnTouchOutside, boolean cancelable, boolean messageSizeFixed, DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        // messageSizeFixed lands in showCustomDialogFull's flag3 and cancelable in its flag2.
        return showCustomDialogFull(context, drawable, title, message, count, positiveText, negativeText, canceledOnTouchOutside, cancelable, messageSizeFixed, false, listener, cancelListener);
    }

    public static CustomDialog showDefaultDialog(Context context, String title, CharSequence message, int count, String positiveText, String negativeText, DialogInterface.OnClickListener listener) {
        // Adds no icon; count stays the message line cap.
        return showIconDialogDefault(context, null, title, message, count, positiveText, negativeText, listener);
    }

    public static CustomDialog showCustomDialogWithCancel(Context context, Drawable drawable, String title, CharSequence message, int count, String positiveText, String negativeText, boolean canceledOnTouchOutside, boolean cancelable, DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        // Passes false for both the fixed message size and the last flag of showCustomDialogFull.
        return showCustomDialogFull(context, drawable, title, message, count, positiveText, negativeText, canceledOnTouchOutside, cancelable, false, false, listener, cancelListener);
    }

    /**
     * The icon-dialog variant: drawable is a clickable icon wired to iconClickListener, a separate
     * iconDrawable fills the header, and a neutral button joins the other two, all three on
     * listener. It cancels the registered custom dialog first and returns null after logging on
     * failure.
     */
    public static CustomDialog showIconDialog(Context context, Drawable drawable, View.OnClickListener iconClickListener, String title, CharSequence message, Drawable iconDrawable, int count, String positiveText, String negativeText, String neutralText, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listener) {
        dismissCustomDialog();
        CustomIconDialog dialog;
        try {
            dialog = new CustomIconDialog(context);
            dialog.setTitleText(title);
            dialog.setClickableIcon(drawable, iconClickListener);
            dialog.setMessage(message);
            dialog.setPositiveButton(positiveText, listener);
            dialog.setNegativeButton(negativeText, listener);
            dialog.setNeutralButton(neutralText, listener);
            dialog.onDimensionsChanged(200, 100);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setMaxLines(count);
            dialog.setHeaderDrawable(iconDrawable);
            dialog.show();
        } catch (Exception e) {
            dialog = null;
            Logger3.error("BaseDialogUtil", "showCommonDialog: ", e);
        }
        return dialog;
    }

    /**
     * Like the icon dialog above without the clickable icon, the neutral button or the dimension
     * call; failures are logged at warn level and give null. It cancels the registered custom
     * dialog first.
     */
    public static CustomIconButtonDialog showIconButtonDialog(Context context, Drawable drawable, String title, CharSequence message, Drawable iconDrawable, int count, String positiveText, String negativeText, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listener) {
        dismissCustomDialog();
        CustomIconButtonDialog dialog;
        try {
            dialog = new CustomIconButtonDialog(context);
            dialog.setTitleText(title);
            dialog.setIconDrawable(drawable);
            dialog.setMessage(message);
            dialog.setPositiveButton(positiveText, listener);
            dialog.setNegativeButton(negativeText, listener);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setMaxLines(count);
            dialog.setHeaderDrawable(iconDrawable);
            dialog.show();
        } catch (Exception e) {
            dialog = null;
            Logger3.warn("BaseDialogUtil", "showCommonBigIconDialog Exception", e);
        }
        return dialog;
    }

    public static CustomDialog showIconDialogDefault(Context context, Drawable icon, String title, CharSequence message, int lines, String positiveText, String negativeText, DialogInterface.OnClickListener listener) {
        // Fills cancelOnBackPressed with true.
        return showIconDialogWithCancel(context, icon, title, message, lines, positiveText, negativeText, true, listener);
    }

    public static CustomDialog showIconDialogWithCancel(Context context, Drawable icon, String title, CharSequence message, int lines, String positiveText, String negativeText, boolean cancelOnBackPressed, DialogInterface.OnClickListener listener) {
        // cancelOnBackPressed and a true showClose go to showIconDialogWithOptions; down the chain
        // cancelOnBackPressed becomes the outside-touch flag and the true becomes cancelable.
        return showIconDialogWithOptions(context, icon, title, message, lines, positiveText, negativeText, cancelOnBackPressed, true, listener);
    }

    public static CustomDialog showIconDialog(Context context, Drawable icon, String title, CharSequence message, int lines, String positiveText, String negativeText, boolean cancelable, boolean showClose, DialogInterface.OnClickListener listener) {
        // Same arguments, in the same order, as showIconDialogWithOptions.
        return showIconDialogWithOptions(context, icon, title, message, lines, positiveText, negativeText, cancelable, showClose, listener);
    }

    public static CustomDialog showIconDialogWithOptions(Context context, Drawable icon, String title, CharSequence message, int lines, String positiveText, String negativeText, boolean cancelable, boolean showClose, DialogInterface.OnClickListener listener) {
        // cancelable goes on as showCustomDialogWithCancel's outside-touch flag and showClose as
        // its cancelable flag, with no cancel listener.
        return showCustomDialogWithCancel(context, icon, title, message, lines, positiveText, negativeText, cancelable, showClose, listener, null);
    }

    public static CustomDialog showConfirmDialog(Context context, String title, CharSequence message, String positiveText, String negativeText, DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        // Line cap 32767, no icon, outside-touch flag true; cancelable is true only when
        // cancelListener is non-null. Example: a null cancelListener reaches showCustomDialogFull
        // as flag2 false, which is applied after the outside-touch flag.
        return showCustomDialogWithCancel(context, null, title, message, 32767, positiveText, negativeText, true, cancelListener != null, listener, cancelListener);
    }

    /**
     * Three buttons share listener, so it has to tell them apart by its arguments. It cancels the
     * registered custom dialog first, is not stored itself, and logs and returns null on failure.
     */
    public static CustomDialog showThreeButtonDialog(Context context, String title, String message, String positiveText, String negativeText, String neutralText, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listener) {
        dismissCustomDialog();
        CustomDialog dialog;
        try {
            dialog = new CustomDialog(context);
            dialog.setTitleText(title);
            dialog.setMessage(message);
            dialog.setPositiveButton(positiveText, listener);
            dialog.setNegativeButton(negativeText, listener);
            dialog.setNeutralButton(neutralText, listener);
            dialog.onDimensionsChanged(240, 100);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
        } catch (Exception e) {
            dialog = null;
            Logger3.error("BaseDialogUtil", e.getMessage());
        }
        return dialog;
    }

    /**
     * Builds an input dialog from config, with an optional second (extra) field and a suffix. Both
     * buttons and the suffix hand control to config.inputListener: buttons call onInputValidated
     * with true for the first or false for the second plus both fields' current text, and the
     * suffix calls onAccessoryClick; each closes the dialog only when its callback returns true.
     * Errors are logged and give null.
     */
    public static CustomInputDialog showInputDialogFromConfig(Context context, final InputDialogConfig config) {
        try {
            final CustomInputDialog dialog = new CustomInputDialog(context);
            dialog.setDialogTitle(config.title);
            dialog.setInputHint(config.inputHint);
            dialog.setInputType(config.inputType);
            // A zero or negative inputMaxLength leaves the dialog's own cap in place.
            if (config.inputMaxLength > 0) {
                dialog.setInputMaxLength(config.inputMaxLength);
            }
            dialog.setMessage(config.message);
            // Null or blank preset texts for either field become "".
            dialog.setInputText(StringUtils3.isBlankString(config.inputText) ? "" : config.inputText);
            dialog.setInputDisabled(config.inputDisabled);
            dialog.setExtraEnabled(config.extraEnabled);
            dialog.setExtraHint(config.extraHint);
            dialog.setExtraInputType(config.extraInputType);
            dialog.setExtraText(!StringUtils3.isBlankString(config.extraText) ? config.extraText : "");
            dialog.setExtraDisabled(config.extraDisabled);
            dialog.setSuffixDrawableRes(config.suffixDrawableRes);
            dialog.setSuffixText(config.suffixText);
            // The starting confirm state comes straight from config, where the other input
            // builders derive it from the preset text.
            dialog.setConfirmDisabled(config.confirmDisabled);
            dialog.setMessageColor(config.messageColor);
            dialog.setPositiveButton(config.positiveLabel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard goes down before validation, so a rejected input leaves the
                    // dialog up with the keyboard hidden.
                    WwUtil.hideKeyboard(v);
                    String mInputText = dialog.getInputText();
                    String mExtraText = dialog.getExtraText();
                    if (config.inputListener.onInputValidated(true, mInputText, mExtraText)) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setNegativeButton(config.negativeLabel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WwUtil.hideKeyboard(v);
                    String mInputText = dialog.getInputText();
                    String mExtraText = dialog.getExtraText();
                    if (config.inputListener.onInputValidated(false, mInputText, mExtraText)) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setSuffixClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (config.inputListener.onAccessoryClick(view)) {
                        dialog.dismiss();
                    }
                }
            });
            // Outside-touch closing is config's choice here, while the other input builders always
            // turn it off.
            dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
            dialog.setInputWatcher(config.textWatcher);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", "showCommonDialog: ", e);
            return null;
        }
    }

    /**
     * The values showInputDialogFromConfig reads beyond the base fields; inputListener is called
     * on each button tap and suffix tap.
     */
    public static class InputDialogConfig extends BaseDialogConfig {
        public String inputText;
        public String inputHint;
        public int inputType;
        /** The input's length cap; 0 keeps the dialog's own. */
        public int inputMaxLength;
        public boolean inputDisabled;
        public boolean extraEnabled;
        public String extraText;
        public String extraHint;
        public int extraInputType;
        public boolean extraDisabled;
        public int suffixDrawableRes;
        public String suffixText;
        public TextWatcher textWatcher;
        public CustomInputDialog.InputCallback inputListener;
    }

    /**
     * Shared fields of a configured dialog: texts, button labels, the starting confirm state,
     * outside-touch closing and the message color as passed to setMessageColor.
     */
    public static class BaseDialogConfig {
        public String title;
        public String message;
        public String positiveLabel;
        public String negativeLabel;
        public boolean confirmDisabled;
        public boolean canceledOnTouchOutside;
        public int messageColor;
    }

    public static CustomListDialog showStringListDialog(Context context, String title, List<String> items, DialogInterface.OnClickListener listener) {
        // Strings as rows with checkable off, and 1 for both the title line cap and the selection.
        return showStringChoiceDialog(context, title, items, false, listener, null);
    }

    public static CustomListDialog showStringChoiceDialog(Context context, String title, List<String> items, boolean cancelable, DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        // Fixes singleChoice to 1 in showCancelableStringListDialog; cancelable there goes to the
        // adapter's setCheckable.
        return showCancelableStringListDialog(context, title, items, cancelable, 1, listener, cancelListener);
    }

    /**
     * A plain string list: a tap closes it and calls listener with the dialog and the row
     * position; singleChoice chooses one or two title lines. Errors are logged and give null.
     */
    public static CustomListDialog showSimpleStringListDialog(Context context, String title, List<String> items, boolean singleChoice, final DialogInterface.OnClickListener listener) {
        try {
            final CustomListDialog dialog = new CustomListDialog(context);
            ListAdapter3 listAdapter = new ListAdapter3(context);
            AdapterView.OnItemClickListener innerListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onClick(dialog, position);
                    }
                }
            };
            dialog.setTitleMaxLines(singleChoice ? 1 : 2);
            dialog.setDialogTitle(title);
            listAdapter.updateData(items);
            dialog.setListAdapter(listAdapter, innerListener);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", e.getMessage());
            return null;
        }
    }

    /**
     * DialogListItem rows with selectedPosition set on the adapter before the items; a tap closes
     * the list and passes the item at that position to listener. Errors are logged with the whole
     * exception.
     */
    public static CustomListDialog showSimpleSelectListDialog(Context context, CharSequence title, final List<DialogListItem> items, int selectedPosition, final CustomListDialog.ListItemClickListener listener) {
        try {
            final CustomListDialog customListDialog = new CustomListDialog(context);
            ListAdapter3 listAdapter = new ListAdapter3(context);
            listAdapter.setSelection(selectedPosition);
            AdapterView.OnItemClickListener innerListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                    if (customListDialog.isShowing()) {
                        customListDialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onListItemClick(items.get(position));
                    }
                }
            };
            customListDialog.setDialogTitle(title);
            listAdapter.setItems(items);
            customListDialog.setListAdapter(listAdapter, innerListener);
            customListDialog.show();
            return customListDialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", e);
            return null;
        }
    }

    /**
     * A string list that always closes on an outside touch, running cancelListener. The int
     * singleChoice feeds both the title line cap and the adapter's selection, and cancelable feeds
     * the adapter's setCheckable. Example: showStringListDialog passes 1, giving one title line
     * and selection 1. A tap closes the list and calls listener with the row position.
     */
    public static CustomListDialog showCancelableStringListDialog(Context context, String title, List<String> items, boolean cancelable, int singleChoice, final DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        try {
            final CustomListDialog customListDialog = new CustomListDialog(context);
            customListDialog.setCanceledOnTouchOutside(true);
            customListDialog.setOnCancelListener(cancelListener);
            ListAdapter3 listAdapter = new ListAdapter3(context);
            AdapterView.OnItemClickListener innerListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                    if (customListDialog.isShowing()) {
                        customListDialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onClick(customListDialog, position);
                    }
                }
            };
            customListDialog.setDialogTitle(title);
            customListDialog.setTitleMaxLines(singleChoice);
            listAdapter.setSelection(singleChoice);
            listAdapter.setCheckable(cancelable);
            listAdapter.updateData(items);
            customListDialog.setListAdapter(listAdapter, innerListener);
            customListDialog.show();
            return customListDialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", e.getMessage());
            return null;
        }
    }

    /**
     * A titled single-choice list: with checkMode 1 the row whose id is selectedId is marked as
     * chosen (checkIcon its mark), as DialogUtil.showListDialog does. The four values after the
     * title (both callers pass 1, "", 1, false) are not read by this list dialog.
     */
    public static CustomListDialog showSingleChoiceDialog(Context context, List<DialogListItem> items, boolean flag, int selectedId, int checkIcon, int checkMode, String title, int titleStyle, String subtitle, int subtitleStyle, boolean cancelable, CustomListDialog.ListItemClickListener listener) {
        return DialogUtil.showListDialog(context, title, items, flag, checkMode == 1 ? selectedId : -1, checkIcon, listener);
    }

    public static CustomListDialog showListDialog(Context context, CharSequence title, List<DialogListItem> items, CustomListDialog.ListItemClickListener listener) {
        // Row 0 selected on the adapter.
        return showSimpleSelectListDialog(context, title, items, 0, listener);
    }

    /** A menu of the items; showListDialog under the name the contact detail rows use. */
    public static CustomListDialog showItemMenu(Context context, CharSequence title, List<DialogListItem> items, CustomListDialog.ListItemClickListener listener) {
        return showListDialog(context, title, items, listener);
    }

    /** As showListDialog, telling dismissListener when the list closes. */
    public static CustomListDialog showListDialog(Context context, CharSequence title, List<DialogListItem> items, CustomListDialog.ListItemClickListener listener, DialogInterface.OnDismissListener dismissListener) {
        // The dismiss listener is set after show, so it fires on the first dismissal after this
        // returns, including the one a row tap causes; a failed build returns null with no
        // listener set.
        CustomListDialog dialog = showListDialog(context, title, items, listener);
        if (dialog != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }

    /**
     * One row per action label; tapping a row runs that action. Cancelable, so a cancel listener
     * set on the result fires when the user backs out.
     */
    public static CustomListDialog showListDialog(Context context, String title, final CustomDialog.ActionList actions) {
        return showStringChoiceDialog(context, title, actions.getLabels(), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                actions.runItem(which);
            }
        }, null);
    }

    /** One row per text; which is the tapped row's index in items. Cancelable. */
    public static CustomListDialog showListDialog(Context context, String title, List<String> items, DialogInterface.OnClickListener listener) {
        return showStringChoiceDialog(context, title, items, true, listener, null);
    }

    public static CustomListDialog showCancelableListDialog(Context context, String title, List<DialogListItem> items, CustomListDialog.ListItemClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        // Title capped to one line.
        return showKeyDismissListDialog(context, title, items, 1, listener, cancelListener);
    }

    public static CustomerBottomListDialog showBottomListDialog(Context context, List<DialogListItem> items, int selectedIndex, boolean useAnimation, CustomListDialog.ListItemClickListener listener) {
        // No top text: "" with -1 as its line cap, then the defaults of the text form.
        return showBottomListDialogWithText(context, items, selectedIndex, useAnimation, "", -1, listener);
    }

    public static CustomerBottomListDialog showBottomListDialogWithText(Context context, List<DialogListItem> items, int selectedIndex, boolean useAnimation, String topText, int topTextColor, CustomListDialog.ListItemClickListener listener) {
        // Empty hint with -1 as its line cap, and false for both the padding and divider flags.
        return showBottomListDialogAdvanced(context, items, selectedIndex, useAnimation, topText, topTextColor, "", -1, listener, false, false);
    }

    /** The titled list in showBottomListDialogWithTitle's long form (animation flag first), under this name. */
    public static CustomerBottomListDialog showBottomListDialogWithText(Context context, List<DialogListItem> items, boolean useAnimation, int selectedIndex, int showChevron, int itemLayout, String topText, int topTextColor, CustomListDialog.ListItemClickListener listener) {
        // Reorders into the long showBottomListDialogWithTitle form, which adds no hint text.
        return showBottomListDialogWithTitle(context, items, useAnimation, selectedIndex, showChevron, itemLayout, topText, topTextColor, listener);
    }

    public static CustomerBottomListDialog showBottomListDialogWithSubtitle(Context context, List<DialogListItem> items, int selectedIndex, boolean useAnimation, String subtitle, int titlePriority, String hintText, int hintColor, CustomListDialog.ListItemClickListener listener) {
        // Forwards to showBottomListDialogAdvanced with false for both the padding and divider
        // flags.
        return showBottomListDialogAdvanced(context, items, selectedIndex, useAnimation, subtitle, titlePriority, hintText, hintColor, listener, false, false);
    }

    /** The list with a subtitle, in showBottomListDialogWithSubtitle's form and order. */
    public static CustomerBottomListDialog showListDialog(Context context, List<DialogListItem> items, int selectedIndex, boolean useAnimation, String subtitle, int titlePriority, String hintText, int hintColor, CustomListDialog.ListItemClickListener listener) {
        return showBottomListDialogWithSubtitle(context, items, selectedIndex, useAnimation, subtitle, titlePriority, hintText, hintColor, listener);
    }

    /**
     * The bottom-sheet list builder: the adapter gets the bottom style, selectedIndex as its
     * selection and the list item height; subtitle and hintText fill the title and message, with
     * titlePriority and hintColor as their line caps. horizontalPadding pads both items and list
     * view, expandWidth goes to setHideDivider and useAnimation goes with the items to bindItems.
     * A tap closes the sheet and passes the item at that position. Errors are logged and give
     * null.
     */
    public static CustomerBottomListDialog showBottomListDialogAdvanced(Context context, final List<DialogListItem> items, int selectedIndex, boolean useAnimation, String subtitle, int titlePriority, String hintText, int hintColor, final CustomListDialog.ListItemClickListener listener, boolean horizontalPadding, boolean expandWidth) {
        try {
            final CustomerBottomListDialog dialog = new CustomerBottomListDialog(context);
            ListAdapter3 listAdapter = new ListAdapter3(context);
            listAdapter.setBottomStyle(true);
            listAdapter.setSelection(selectedIndex);
            listAdapter.setItemHeight(WwUtil.getDimension(DimenIds.listItemHeight));
            AdapterView.OnItemClickListener innerListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onListItemClick(items.get(position));
                    }
                }
            };
            listAdapter.setPadItems(horizontalPadding);
            listAdapter.bindItems(items, useAnimation);
            dialog.setTitle(subtitle);
            dialog.setTitleMaxLines(titlePriority);
            dialog.setMessage(hintText);
            dialog.setMessageMaxLines(hintColor);
            dialog.setAdapter(listAdapter, innerListener);
            dialog.setPadListView(horizontalPadding);
            dialog.setHideDivider(expandWidth);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", e);
            return null;
        }
    }

    public static CustomerBottomListDialog showBottomListDialogSimple(Context context, List<DialogListItem> items, boolean useAnimation, int selectedIndex, int showChevron, int itemLayout, CustomListDialog.ListItemClickListener listener) {
        // No top text, -1 as the title line cap.
        return showBottomListDialogWithTitle(context, items, useAnimation, selectedIndex, showChevron, itemLayout, "", -1, listener);
    }

    /** A titled bottom list: the row at selectedIndex marked, the title capped at titleLines lines. */
    public static CustomerBottomListDialog showBottomListDialogWithTitle(Context context, List<DialogListItem> items, int selectedIndex, boolean useAnimation, String title, int titleLines, CustomListDialog.ListItemClickListener listener) {
        // showChevron and itemLayout both -1.
        return showBottomListDialogWithTitle(context, items, useAnimation, selectedIndex, -1, -1, title, titleLines, listener);
    }

    public static CustomerBottomListDialog showBottomListDialogWithTitle(Context context, List<DialogListItem> items, boolean useAnimation, int selectedIndex, int showChevron, int itemLayout, String topText, int topTextColor, CustomListDialog.ListItemClickListener listener) {
        // Empty hint, -1 as the message line cap.
        return showBottomListDialogWithButtons(context, items, useAnimation, selectedIndex, showChevron, itemLayout, topText, topTextColor, "", -1, listener);
    }

    public static CustomerBottomListDialog showBottomListDialogWithButtons(Context context, List<DialogListItem> items, boolean useAnimation, int selectedIndex, int showChevron, int itemLayout, String topText, int topTextColor, String hintText, int hintColor, CustomListDialog.ListItemClickListener listener) {
        // Cancel style and close-on-tap both on.
        return showBottomListDialogCore(context, items, useAnimation, selectedIndex, showChevron, itemLayout, topText, topTextColor, hintText, hintColor, true, true, listener);
    }

    public static CustomerBottomListDialog showBottomListDialogWithCancel(Context context, List<DialogListItem> items, boolean useAnimation, int selectedIndex, int showChevron, int itemLayout, String topText, int topTextColor, String hintText, int hintColor, boolean showCancel, CustomListDialog.ListItemClickListener listener) {
        // The caller chooses showCancel; close-on-tap stays on.
        return showBottomListDialogCore(context, items, useAnimation, selectedIndex, showChevron, itemLayout, topText, topTextColor, hintText, hintColor, showCancel, true, listener);
    }

    /**
     * The core bottom list: showCancel goes to setBottomStyle, showChevron to
     * setHighlightPosition, itemLayout to the adapter's setSelection and useAnimation to
     * bindItems; topTextColor and hintColor are the line caps for title and message, and
     * selectedIndex goes to the dialog's setSelectedPosition. Both callers here pass
     * dismissOnClick true. Errors are logged and give null.
     */
    public static CustomerBottomListDialog showBottomListDialogCore(Context context, final List<DialogListItem> items, boolean useAnimation, int selectedIndex, int showChevron, int itemLayout, String topText, int topTextColor, String hintText, int hintColor, boolean showCancel, final boolean dismissOnClick, final CustomListDialog.ListItemClickListener listener) {
        try {
            final CustomerBottomListDialog dialog = new CustomerBottomListDialog(context);
            ListAdapter3 listAdapter = new ListAdapter3(context);
            AdapterView.OnItemClickListener innerListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                    // With dismissOnClick false the sheet stays up and the listener gets every
                    // tap.
                    if (dialog.isShowing() && dismissOnClick) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onListItemClick(items.get(position));
                    }
                }
            };
            listAdapter.setBottomStyle(showCancel);
            listAdapter.setItemHeight(WwUtil.getDimension(DimenIds.listItemHeight));
            listAdapter.setHighlightPosition(showChevron);
            listAdapter.setSelection(itemLayout);
            listAdapter.bindItems(items, useAnimation);
            dialog.setTitle(topText);
            dialog.setTitleMaxLines(topTextColor);
            dialog.setMessage(hintText);
            dialog.setMessageMaxLines(hintColor);
            dialog.setAdapter(listAdapter, innerListener);
            dialog.setSelectedPosition(selectedIndex);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", e.getMessage());
            return null;
        }
    }

    /**
     * Cancels the registered custom dialog, which runs its cancel listener, and clears
     * customDialogRef; an exception from cancel is swallowed. If the reference holds nothing,
     * being unset or already collected, the field is left as it was.
     */
    public static void dismissCustomDialog() {
        SoftReference<CustomDialog> ref = DialogUtil.customDialogRef;
        if (ref != null) {
            Dialog dialog = ref.get();
            if (dialog != null) {
                try {
                    dialog.cancel();
                } catch (Exception e) {
                } finally {
                    // Cleared in finally, so a failing cancel still unregisters the dialog.
                    DialogUtil.customDialogRef = null;
                }
            }
        }
    }

    /**
     * Dismisses, without cancel listeners, each registered dialog that is still showing: custom,
     * list, input, then progress. The references stay set, so getCustomDialog can still return a
     * closed dialog afterward.
     */
    public static void dismissAllDialogs() {
        SoftReference<CustomDialog> customRef = DialogUtil.customDialogRef;
        if (customRef != null && customRef.get() != null && DialogUtil.customDialogRef.get().isShowing()) {
            DialogUtil.customDialogRef.get().dismiss();
        }
        SoftReference<CustomListDialog> listRef = DialogUtil.customListDialogRef;
        if (listRef != null && listRef.get() != null && DialogUtil.customListDialogRef.get().isShowing()) {
            DialogUtil.customListDialogRef.get().dismiss();
        }
        SoftReference<CustomInputDialog> inputRef = DialogUtil.customInputDialogRef;
        if (inputRef != null && inputRef.get() != null && DialogUtil.customInputDialogRef.get().isShowing()) {
            DialogUtil.customInputDialogRef.get().dismiss();
        }
        if (getProgressDialog() != null && getProgressDialog().isShowing()) {
            getProgressDialog().dismiss();
        }
    }

    /**
     * The first step of picking a group of the maker's messenger to upgrade: the host shows its progress while the
     * groups load, the step RoomMigrationRunnable.startGroupSelection takes with
     * updateProgressMessage.
     */
    public static void startSelectWechatGroup(Context context, String message) {
        updateProgressMessage(context, message);
    }

    /**
     * Forwards message to the context when it implements ProgressHost; any other context, or null,
     * is ignored silently.
     */
    public static void updateProgressMessage(Context context, String message) {
        if (context == null) {
            return;
        }
        if (context instanceof ProgressHost) {
            ((ProgressHost) context).updateProgress(message);
        }
    }

    /**
     * Schedules updateProgressMessage after delay ms on the main thread, replacing any update
     * still waiting. Example: a call with delay 500 at 0 ms and another with delay 500 at 100 ms
     * leave only the second, which runs near 600 ms. dismissProgress also removes a waiting
     * update, so it cannot change the progress after the dismissal.
     */
    public static void updateProgressMessageDelayed(final Context context, final String message, long delay) {
        Runnable previous = pendingRunnable;
        if (previous != null) {
            mainHandler.removeCallbacks(previous);
            pendingRunnable = null;
        }
        // Stored before posting so the next call or dismissProgress can find and remove it.
        Runnable runnable = pendingRunnable = new Runnable() {
            // Held weakly so a pending update does not keep the context alive
            public WeakReference<Context> contextRef = new WeakReference<>(context);

            @Override
            public void run() {
                // A context already collected ends the run without an update.
                Context context = this.contextRef.get();
                if (context == null) {
                    return;
                }
                BaseDialogUtil.updateProgressMessage(context, message);
            }
        };
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * Drops a waiting delayed update, closes the host's progress when the context is a
     * ProgressHost, then dismisses every registered dialog. A null context returns before any of
     * that, so the waiting update and the dialogs stay.
     */
    public static void dismissProgress(Context context) {
        if (context == null) {
            return;
        }
        Runnable previous = pendingRunnable;
        if (previous != null) {
            mainHandler.removeCallbacks(previous);
            pendingRunnable = null;
        }
        if (context instanceof ProgressHost) {
            ((ProgressHost) context).dismissProgress();
        }
        dismissAllDialogs();
    }

    /**
     * Asks the registered custom dialog for getSelectedPosition; -1 when none is registered or it
     * was collected.
     */
    public static int getCustomDialogType() {
        CustomDialog dialog = getCustomDialog();
        return dialog != null ? dialog.getSelectedPosition() : -1;
    }

    /**
     * Returns null both when nothing was registered and when the soft reference was cleared under
     * memory pressure.
     */
    public static CustomDialog getCustomDialog() {
        SoftReference<CustomDialog> ref = DialogUtil.customDialogRef;
        return ref != null ? ref.get() : null;
    }

    /**
     * Passes resId to the registered dialog's setSelectedItem; with no registered dialog nothing
     * happens.
     */
    public static void setCustomDialogTitleRes(int resId) {
        CustomDialog dialog = getCustomDialog();
        if (dialog != null) {
            dialog.setSelectedItem(resId);
        }
    }

    /**
     * false unless the registered dialog exists and reports showing; any throwable is swallowed as
     * false.
     */
    public static boolean isCustomDialogShowing() {
        boolean isShowing = false;
        try {
            SoftReference<CustomDialog> ref = DialogUtil.customDialogRef;
            if (ref != null && ref.get() != null) {
                isShowing = DialogUtil.customDialogRef.get().isShowing();
            }
        } catch (Throwable th) {
        }
        return isShowing;
    }

    public static WWProgressDialog getProgressDialog() {
        SoftReference<WWProgressDialog> ref = DialogUtil.progressDialogRef;
        return ref != null ? ref.get() : null;
    }

    /**
     * Gives a registered custom dialog: the previous one is cancelled, and the new one is stored
     * in customDialogRef with its cancelable flag and cancelListener, unshown, for the caller to
     * fill and show. Errors are logged and give null.
     */
    public static CustomDialog createCustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        try {
            dismissCustomDialog();
            CustomDialog dialog = new CustomDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);
            DialogUtil.customDialogRef = new SoftReference<>(dialog);
            return dialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", "createCustomDialog: ", e);
            return null;
        }
    }

    /**
     * Stores the dialog softly for getProgressDialog, dismissAllDialogs and dismissProgress;
     * passing null makes getProgressDialog return null.
     */
    public static void setProgressDialog(WWProgressDialog dialog) {
        DialogUtil.progressDialogRef = new SoftReference<>(dialog);
    }

    /**
     * String rows in a bottom-style sheet that closes on an outside touch, running cancelListener.
     * selectedPozition goes to the adapter's selection and cancelable to setCheckable; a tap
     * closes the sheet and passes the row position to listener. Errors are logged and give null.
     */
    public static CustomerBottomListDialog showStringBottomListDialog(Context context, List<String> items, boolean cancelable, int selectedPozition, final DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        try {
            final CustomerBottomListDialog dialog = new CustomerBottomListDialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(cancelListener);
            ListAdapter3 listAdapter = new ListAdapter3(context);
            AdapterView.OnItemClickListener innerListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onClick(dialog, position);
                    }
                }
            };
            listAdapter.setBottomStyle(true);
            listAdapter.setItemHeight(WwUtil.getDimension(DimenIds.listItemHeight));
            listAdapter.setSelection(selectedPozition);
            listAdapter.setCheckable(cancelable);
            listAdapter.updateData(items);
            dialog.setAdapter(listAdapter, innerListener);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            Logger3.error("BaseDialogUtil", e.getMessage());
            return null;
        }
    }
}
