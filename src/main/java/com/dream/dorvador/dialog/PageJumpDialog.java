/*
 * Dialog that lets the user pick a page, either by typing it or by stepping it with minus and plus
 * buttons, then hands the choice to an OnPageJumpListener. The caller passes a zero-based current
 * page. The dialog shows and checks one-based numbers from 1 to maxPage, and onConfirm receives
 * the result converted back to zero-based. Views are built in onCreate through initView, so
 * initialText must be set before the dialog is first shown for it to take effect.
 */
package com.dream.dorvador.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.IdRes8;
import unnamed.KeyboardUtils;
import unnamed.ResLayout;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 页码输入
 */
public class PageJumpDialog extends Dialog {

    public EditText pageInput;
    public Button cancelButton;
    public Button confirmButton;

    /**
     * Upper bound used by both the plus button and confirmPage; the lower bound is always 1.
     */
    public int maxPage;// 总页数
    public int currentPage;// 当前页码. 从1开始
    public String initialText;
    public OnPageJumpListener listener;
    public PageJumpDialog(Context context, int currentPage, int maxPage) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.maxPage = maxPage;
        // Stored one-based, so a caller index of 0 is shown as page 1.
        this.currentPage = currentPage + 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(
                ResLayout.d, null, false);
        pageInput = (EditText) view.findViewById(IdRes8.K);
        cancelButton = (Button) view.findViewById(IdRes8.r);
        confirmButton = (Button) view.findViewById(IdRes8.w);

        // Moving the cursor to the end makes typing append to the shown number.
        pageInput.setText(currentPage+"");
        pageInput.setSelection(pageInput.getText().toString().length());
        pageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's Done action confirms exactly like the confirm button; returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    confirmPage();
                    return true;
                }
                return false;
            }
        });

        // 按钮 -1
        view.findViewById(IdRes8.v0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pageStr = pageInput.getText().toString();
                String newPage;
                try {
                    // Short-circuit keeps parseInt away from empty text. Empty text or any value
                    // of 1 or less becomes "1", so the minus button never goes below page 1: "3"
                    // becomes "2", "0" becomes "1".
                    if (StringUtils.isEmpty(pageStr)
                            || Integer.parseInt(pageStr) <= 1) {
                        newPage = "1";
                    } else {
                        newPage = (Integer.parseInt(pageStr)-1) + "";
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.show(getContext(), "请输入正确的页码");
                    return;
                }
                pageInput.setText(newPage);
                pageInput.setSelection(newPage.length());
            }
        });

        // 按钮 +1
        view.findViewById(IdRes8.a).setOnClickListener(view1 -> onIncrementClick(view1));
        // Runs after the current page was written, so a non-empty initialText replaces it.
        if (!TextUtils.isEmpty(initialText)) {
            pageInput.setText(initialText);
        }
        cancelButton.setOnClickListener(view1 -> onCancelClick(view1));
        confirmButton.setOnClickListener(view1 -> onConfirmClick(view1));

        setContentView(view);
        setCanceledOnTouchOutside(false);

    }

    private void onConfirmClick(View view) {
        confirmPage();
    }

    /**
     * Does nothing, not even a toast, when no listener is set. Empty, non-numeric or out-of-range
     * input shows a toast and keeps the dialog open. A valid page hides the keyboard, dismisses,
     * then calls onConfirm with page-1: "7" with maxPage 10 gives index 6.
     */
    public void confirmPage()  {
        if (listener != null) {
            String pageStr = pageInput.getText().toString();
            if (StringUtils.isEmpty(pageStr)){
                ToastUtils.show(getContext(),"请输入正确的页码");
            } else {
                try {
                    int page = Integer.parseInt(pageStr);
                    if (page > 0 && page <= maxPage) {
                        KeyboardUtils.hide(pageInput);
                        dismiss();
                        listener.onConfirm(page-1);
                    } else {
                        ToastUtils.show(getContext(), "请输入正确的页码");
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.show(getContext(), "请输入正确的页码");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The dialog closes first, and the listener is notified only if one is set.
     */
    private void onCancelClick(View view) {
        KeyboardUtils.hide(pageInput);
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onIncrementClick(View view) {
        String pageStr = pageInput.getText().toString();
        String newPage;
        try {
            // Empty text or a value below 1 becomes "1". Otherwise the value steps up by one and
            // is clamped to maxPage, so "5" with maxPage 5 stays "5".
            if (StringUtils.isEmpty(pageStr)
                    || Integer.parseInt(pageStr) < 1) {
                newPage = "1";
            } else {
                int page = Integer.parseInt(pageStr) + 1;
                page = page > maxPage ? maxPage : page;
                newPage = page + "";
            }
        } catch (NumberFormatException e) {
            ToastUtils.show(getContext(), "请输入正确的页码");
            return;
        }
        pageInput.setText(newPage);
        pageInput.setSelection(newPage.length());
    }

    public void setListener(OnPageJumpListener listener) {
        this.listener = listener;
    }

    public interface OnPageJumpListener{
        void onCancel();

        /**
         * pageIndex is zero-based, one less than the number the user typed.
         */
        void onConfirm(int pageIndex);
    }
}
