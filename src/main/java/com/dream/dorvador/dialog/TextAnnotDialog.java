/*
 * Dialog for writing a text annotation, with a text field, a row of preset opinion chips, an
 * expandable opinion list, and buttons to confirm, submit or open text settings. Both constructors
 * build the views and show at once. show locks the activity's orientation and the dismiss listener
 * releases it, so context must be an Activity. Opinions come from KtBaseActivity.opinions and the
 * node opinion from KtBaseActivity.nodeOpinion, both read once in initView. Picking a chip or list
 * item appends its text, while the node-opinion button replaces the input. Confirm closes the
 * dialog and reports the text; submit reports it and leaves the dialog open unless the text is
 * empty.
 */
package com.dream.dorvador.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dream.dorvador.ui.KtBaseActivity;
import com.dream.dorvador.ui.KtDorvadorActivity;
import com.dream.dorvador.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableRes11;
import unnamed.FontPreferences;
import unnamed.IdRes8;
import unnamed.KeyboardUtils;
import unnamed.LogUtil3;
import unnamed.ResLayout;
import unnamed.ScreenUtils;
import unnamed.StringUtils;

/**
 * 文字注释对话框
 */
public class TextAnnotDialog extends Dialog {

    public TextView submitButton = null;
    public TextView confirmButton = null;
    public ImageButton settingsButton = null;
    public PopupWindow popupWindow;
    public OnSubmitListener submitListener = null;
    public OnConfirmListener confirmListener = null;
    /**
     * Used for inflating, toasts and the close broadcast, and cast to Activity in show and the
     * dismiss listener.
     */
    public Context context;
    public String initialText;
    /**
     * Filled in initView and read in show, so initView must run before show; both constructors
     * keep that order.
     */
    public List<String> opinions;
    public EditText inputEdit;
    public View dialogView;


    /**
     * Shows immediately. Listeners set afterwards still apply, because each handler reads its
     * listener field at click time.
     */
    public TextAnnotDialog(Context context) {
        super(context);
        this.context = context;
        initView();
        show();
    }

    /**
     * initialText is stored before initView, which writes it into the input as its last step.
     */
    public TextAnnotDialog(Context context, String initialText) {
        super(context);
        this.context = context;
        this.initialText = initialText;
        initView();
        show();
    }

    /**
     * Called 200 ms after show, and only when there are no opinions.
     */
    private void requestInputFocus() {
        inputEdit.requestFocus();
        KeyboardUtils.show(inputEdit);
    }


    /**
     * Closes through Dialog.dismiss, not the overridden dismiss, then sends the close broadcast
     * and sets the root background color to 0, which is fully transparent.
     */
    public void closeAnnotation() {
        super.dismiss();
        Intent intent = new Intent();
        intent.setAction("com.kinggrid.annotation.close");
        context.sendBroadcast(intent);
        dialogView.setBackgroundColor(0);
    }

    /**
     * Only closes popupWindow when one is set; the dialog itself stays up. The dialog is closed by
     * closeAnnotation or by the back image, which both use super.dismiss.
     */
    @Override
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void initView() {
        new FontPreferences(context);
        dialogView = LayoutInflater.from(context).inflate(
                ResLayout.g, null);
        TextView colseBtn = dialogView.findViewById(IdRes8.c);
        TextView titleTv = dialogView.findViewById(IdRes8.g);
        TextView cIbNodeOpinion = dialogView.findViewById(IdRes8.c0);
        inputEdit = dialogView.findViewById(IdRes8.i);

        RecyclerView recyclerView = dialogView.findViewById(IdRes8.s0);


        // Visibility is decided once, when the views are built; later changes to nodeOpinion do
        // not show or hide the button.
        if (StringUtils.isEmpty(KtBaseActivity.nodeOpinion)) {
            cIbNodeOpinion.setVisibility(View.GONE);
        } else {
            cIbNodeOpinion.setVisibility(View.VISIBLE);
        }
        cIbNodeOpinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the whole input instead of appending, and puts the cursor at the end.
                inputEdit.setText(KtBaseActivity.nodeOpinion);
                inputEdit.setSelection(KtBaseActivity.nodeOpinion.length());
            }
        });

        confirmButton = dialogView.findViewById(IdRes8.e);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden and the dialog closed before the listener gets the text,
                // which is read from the still-existing EditText.
                KeyboardUtils.hide(inputEdit);
                closeAnnotation();
                if (confirmListener != null) {
                    confirmListener.onConfirm(inputEdit.getText().toString());
                }
            }
        });
        submitButton = dialogView.findViewById(IdRes8.h);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hide(inputEdit);
                // Whether the dialog closes is decided inside submit.
                submit(inputEdit.getText().toString());
            }
        });

        settingsButton = dialogView.findViewById(IdRes8.f);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings dialog opens 300 ms after the keyboard is hidden, using a Handler
                // on the current thread's looper.
                KeyboardUtils.hide(inputEdit);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TextSettingDialog textSettingDialog = new TextSettingDialog(context);
                        textSettingDialog.show();
                    }
                }, 300);
            }
        });

        // Width is the screen width divided by 1.2 (1080 px gives 900 px); height matches the
        // parent.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = isLandscape() ? metrics.widthPixels : metrics.widthPixels;
        setContentView(dialogView, new ViewGroup.LayoutParams((int) (width / 1.2), ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(DrawableRes11.v);
        }
        dialogView.findViewById(IdRes8.B);
        // The back key and outside touches do not close the dialog.
        setCancelable(false);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            private void hideKeyboard() {
                KeyboardUtils.hide(inputEdit);
            }

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Resets the orientation locked in show, except on folding screens, where it is
                // left as requested.
                if (!KtDorvadorActivity.isFoldingScreen) {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
                Log.i("asdasdasdasd", "关闭");
                // Hides the keyboard 300 ms later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(() -> hideKeyboard(), 300);
            }
        });
        LinearLayout copMoreOpinionLayout = dialogView.findViewById(IdRes8.t0);
        ImageView ivBack = dialogView.findViewById(IdRes8.k);
        LinearLayout searchLayout = dialogView.findViewById(IdRes8.j);
        TextView kTvOpinion = dialogView.findViewById(IdRes8.v);
        FlowLayout ksfOpinions = dialogView.findViewById(IdRes8.O);
        TextView kTvToMoreOpinion = dialogView.findViewById(IdRes8.a0);
        LinearLayout CopMoreOpinionLayoutOperation = dialogView.findViewById(IdRes8.d);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the main view is showing and the more-opinions panel is hidden, back closes
                // the dialog through Dialog.dismiss. Otherwise it leaves the panel and restores
                // the chips, search row, more link and operation row.
                if (searchLayout.getVisibility() == View.VISIBLE && copMoreOpinionLayout.getVisibility() == View.GONE) {
                    TextAnnotDialog.super.dismiss();
                } else {
                    CopMoreOpinionLayoutOperation.setVisibility(View.VISIBLE);
                    ksfOpinions.setVisibility(View.VISIBLE);
                    kTvToMoreOpinion.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                    copMoreOpinionLayout.setVisibility(View.GONE);
                }
            }
        });

        // Acts only from the main view. It hides the chips, the search row, itself and the
        // operation row, and shows the more-opinions panel.
        kTvToMoreOpinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    ksfOpinions.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.GONE);
                    kTvToMoreOpinion.setVisibility(View.GONE);
                    CopMoreOpinionLayoutOperation.setVisibility(View.GONE);
                    copMoreOpinionLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // When the FlowLayout reports true, the more link is made visible; false leaves its
        // visibility unchanged.
        ksfOpinions.setMaxLine(new FlowLayout.OnMaxLineListener() {
            @Override
            public void onMaxLine(boolean b) {
                if (b) {
                    kTvToMoreOpinion.setVisibility(View.VISIBLE);
                }
            }
        });
        // Copied from KtBaseActivity.opinions one element at a time, with each element cast to
        // String. Any error stops the copy but keeps the elements already added.
        opinions = new ArrayList<String>();
        if (KtBaseActivity.opinions.length() > 0) {
            try {
                for (int i = 0; i < KtBaseActivity.opinions.length(); i++) {
                    String op = (String) KtBaseActivity.opinions.get(i);
                    opinions.add(op);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtil3.debug("TextAnnotDialog", "opinions:" + e);
            }
        } else {
            // The opinion toggle is hidden only when the source has no elements; a failed copy
            // leaves it visible.
            kTvOpinion.setVisibility(View.GONE);
        }
        if (opinions.size() > 0) {
            // Each opinion becomes a chip whose tag holds its text. Margins and padding are in
            // pixels and the text size is in sp.
            for (String temp : opinions) {
                TextView textView = new TextView(context);
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                marginLayoutParams.leftMargin = 5;
                marginLayoutParams.rightMargin = 10;
                marginLayoutParams.topMargin = 10;
                marginLayoutParams.bottomMargin = 10;
                textView.setLayoutParams(marginLayoutParams);
                textView.setTag(temp);
                textView.setPadding(30, 15, 30, 15);
                textView.setBackgroundResource(DrawableRes11.w);
                textView.setTextColor(Color.BLACK);
                textView.setText(temp);
                textView.setTextSize(12);
                textView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Appends the chip's text to what is already typed with no separator:
                        // "Agree" then "Noted" gives "AgreeNoted".
                        String tag = (String) v.getTag();
                        String original = inputEdit.getText().toString();
                        String texts = original + tag;
                        inputEdit.setText(texts);
                        inputEdit.setSelection(texts.length());
                    }
                });

                ksfOpinions.addView(textView);
            }
        }

        TextView noTagTv = (TextView) dialogView.findViewById(IdRes8.L); // 空tag
        // The adapter gets the same list object the chips were built from.
        OpinionAdapter adapter = new OpinionAdapter(context, opinions);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A list pick appends its text and returns to the main view, as back does from the panel.
        adapter.setOnItemClickListener(new OpinionAdapter.OnOpinionClickListener() {
            @Override
            public void onOpinionClick(String text) {
                copMoreOpinionLayout.setVisibility(View.GONE);
                CopMoreOpinionLayoutOperation.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
                inputEdit.setText(inputEdit.getText().toString() + text);
                inputEdit.setSelection(inputEdit.getText().toString().length());
                ksfOpinions.setVisibility(View.VISIBLE);
            }
        });
        kTvOpinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the input is visible, it is hidden and either the list or, with no
                // opinions, the empty-tag view is shown. Otherwise the list is hidden and the
                // input comes back with focus.
                if (inputEdit.getVisibility() == View.VISIBLE) {
                    if (opinions.size() == 0) {
                        noTagTv.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        noTagTv.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        inputEdit.requestFocus();
                    }
                    inputEdit.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    inputEdit.setVisibility(View.VISIBLE);
                    inputEdit.requestFocus();
                }
            }
        });

        // Runs last, after all views and listeners are set up, and leaves the cursor at the end.
        if (!StringUtils.isEmpty(initialText)) {
            inputEdit.setText(initialText); // 填充文字
            inputEdit.setSelection(inputEdit.getText().toString().length()); // 设置光标在末尾
        }
    }


    public boolean isLandscape() {
        return ScreenUtils.isLandscape(context);
    }

    /**
     * Empty text shows a toast and closes the dialog without calling the listener. Non-empty text
     * goes to submitListener when one is set, and the dialog stays open.
     */
    public final void submit(String text) {
        if (text.equals("")) {
            Toast.makeText(context, "没有注释内容", Toast.LENGTH_LONG).show();
            closeAnnotation();
        } else {
            if (submitListener != null) {
                submitListener.onSubmit(text);
            }
        }
    }

    public void setConfirmButtonText(String text) {
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    public void setSubmitButtonText(String text) {
        if (submitButton != null) {
            submitButton.setText(text);
        }
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * text must not be null, since its length places the cursor.
     */
    public void setInputText(String text) {
        if (inputEdit != null) {
            inputEdit.setText(text);
            inputEdit.setSelection(text.length());
        }
    }


    public void setSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
    }

    public void setSettingsButtonHidden(boolean hidden) {
        if (settingsButton != null) {
            settingsButton.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Locks the current orientation while showing, so context must be an Activity. The keyboard is
     * raised automatically only when there are no opinions, after a 200 ms delay.
     */
    @Override
    public void show() {
        super.show();
        // 锁定当前屏幕方向
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        if (opinions.size() == 0)
            new Handler().postDelayed(() -> requestInputFocus(), 200);
    }

    public interface OnSubmitListener {
        void onSubmit(String text);
    }

    public interface OnConfirmListener {
        void onConfirm(String text);
    }

    /**
     * Shows opinions in a RecyclerView; each row reports its text through OnOpinionClickListener.
     */
    public static class OpinionAdapter extends RecyclerView.Adapter<OpinionAdapter.OpinionViewHolder> {
        public List<String> opinions;
        public Context context;
        public OnOpinionClickListener itemClickListener;

        public OpinionAdapter(Context context, List<String> opinions) {
            this.context = context;
            this.opinions = opinions;
        }


        @Override
        public int getItemCount() {
            return opinions.size();
        }

        @Override
        public void onBindViewHolder(@NonNull OpinionViewHolder holder, int position) {
            String opinion = opinions.get(position);
            // Concatenating with "" turns a null entry into the text "null" instead of throwing.
            holder.textView.setText(opinion + "");
            // A fresh listener is set on every bind, so a recycled row reports the text of the
            // position it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onOpinionClick(opinion);
                    }
                }
            });
        }

        @NonNull
        @Override
        public OpinionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With no parent passed, layout_ attributes on the row's root are not applied.
            View view = View.inflate(context, ResLayout.l, null);
            return new OpinionViewHolder(view);
        }

        public void setOnItemClickListener(OnOpinionClickListener listener) {
            this.itemClickListener = listener;
        }

        public interface OnOpinionClickListener {
            void onOpinionClick(String text);
        }

        public class OpinionViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public OpinionViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(IdRes8.e0);
            }
        }
    }
}
