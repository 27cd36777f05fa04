/*
 * A bottom-anchored list dialog: callers set title, message, adapter, listeners and flags on
 * fields, then onCreate inflates the layout, sizes the window, looks up the views and copies those
 * fields onto them in bindData. bindData runs from onCreate, so setters that only store a field
 * (setTitle, setMessage, setAdapter, setHideDivider, setPadListView) take effect only when called
 * before the dialog is first created. setTitleMaxLines, setMessageMaxLines and setSelectedPosition
 * also push their values to the views or adapter when these already exist. Selection works either
 * as a single highlighted position or in multi-select mode, where selectedPositions is shared with
 * the adapter as its checked set and toggled by the built-in click listener.
 */
package com.tencent.wework.common.views.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.SuperListView;

import java.util.HashSet;

import unnamed.DrawableRes9;
import unnamed.LayoutIds10;
import unnamed.ListAdapter3;
import unnamed.Logger3;
import unnamed.ResIds5;
import unnamed.StyleIds2;
import unnamed.TextEllipsizeHelper;
import unnamed.ViewUtil;

public class CustomerBottomListDialog extends WwDialog {
    public ConfigurableTextView titleText;
    public ConfigurableTextView messageText;
    public ConfigurableTextView cancelButton;
    public SuperListView listView;
    public View titleLayout;
    public View headerView;
    public ListAdapter3 adapter;
    public CharSequence title;
    public CharSequence message;
    /**
     * -1 means no limit; setMessageMaxLines accepts only positive values.
     */
    public int maxMessageLines = -1;
    public CharSequence cancelText;
    public AdapterView.OnItemClickListener itemClickListener;
    /**
     * -1 means no limit; setTitleMaxLines accepts only positive values.
     */
    public int maxTitleLines = -1;
    public boolean padListView = false;
    public boolean multiSelect = false;
    /**
     * bindData hands this same set to the adapter as checkedPositions, so toggles made here are
     * seen by the adapter once it is notified.
     */
    public HashSet<Integer> selectedPositions = new HashSet<>();
    public boolean hasSelectedPosition = false;
    public int selectedPosition = -1;
    public boolean hideDivider = false;
    /**
     * Used only in multi-select mode when no itemClickListener is set. Each tap flips the
     * membership of position i, so tapping row 2 twice adds 2 and then removes it.
     */
    public AdapterView.OnItemClickListener multiSelectListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if (CustomerBottomListDialog.this.selectedPositions.contains(Integer.valueOf(i))) {
                CustomerBottomListDialog.this.selectedPositions.remove(Integer.valueOf(i));
            } else {
                CustomerBottomListDialog.this.selectedPositions.add(Integer.valueOf(i));
            }
            CustomerBottomListDialog.this.adapter.notifyDataSetChanged();
        }
    };

    public CustomerBottomListDialog(Context context) {
        super(context, StyleIds2.styleBottomDialog);
    }

    public final void bindData() {
        // The title views are shown only for a non-empty title; otherwise they keep the visibility
        // the layout gives them.
        if (!TextUtils.isEmpty(title)) {
            headerView.setVisibility(View.VISIBLE);
            this.titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
            CharSequence content = SpannableStringBuilder.valueOf(title);
            // The full title is set first; the helper gets a spannable copy, and its callback
            // replaces the text with the version ending in "...".
            TextEllipsizeHelper.ellipsize(content, titleText, "...", new TextEllipsizeHelper.EllipsizeCallback() {
                @Override
                public void onTextEllipsized(CharSequence text) {
                    titleText.setText(text);
                }
            });
            titleText.setVisibility(View.VISIBLE);
            // True only after setTitleMaxLines has stored a positive value.
            if (maxTitleLines > -1) {
                this.titleText.setMaxLines(maxTitleLines);
            }
        }
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
            messageText.setVisibility(View.VISIBLE);
            if (maxMessageLines > -1) {
                this.messageText.setMaxLines(maxMessageLines);
            }
        }
        if (adapter != null) {
            // A single highlight takes precedence: when both are set, multi-select mode is not
            // enabled on the adapter, although multiSelectListener may still be attached below.
            if (hasSelectedPosition) {
                adapter.setHighlightPosition(selectedPosition);
            } else if (multiSelect) {
                adapter.setMultiSelectMode(true);
                adapter.checkedPositions = selectedPositions;
            }
            listView.setAdapter(adapter);
            if (padListView) {
                // Keeps the list's vertical padding and zeroes the horizontal padding.
                int top = listView.getPaddingTop();
                int bottom = listView.getPaddingBottom();
                ViewUtil.setPaddingIfChanged(this.listView, 0, top, 0, bottom);
            }
        }
        // An explicit listener wins over multiSelectListener.
        if (itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        } else if (multiSelect) {
            listView.setOnItemClickListener(multiSelectListener);
        }

        if (hideDivider) {
            listView.setDividerHeight(0);
        }

        // With no cancelText, the button keeps the text from the layout.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
    }

    public final void initViews() {
        titleLayout = findViewById(ResIds5.bottomListTitleLayout);
        titleText = (ConfigurableTextView) findViewById(ResIds5.bottomListTitle);
        messageText = (ConfigurableTextView) findViewById(ResIds5.bottomListMessage);
        headerView = findViewById(ResIds5.bottomListHeader);
        listView = (SuperListView) findViewById(ResIds5.bottomList);
        cancelButton = (ConfigurableTextView) findViewById(ResIds5.bottomListCancel);

        // cancel() rather than dismiss(), so any OnCancelListener is also notified.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    /**
     * Width -1 is MATCH_PARENT. Height is capped only once the decor reaches 60% of the screen;
     * for example, on a 2000px display the limit is 1200px. The decor has no height before its
     * first layout pass, so the cap is checked once that pass has run.
     */
    public final void setupWindow() {
        final Window window = getWindow();
        if (window == null)
            return;
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = -1;
        final int heightLimit = (int) (dm.heightPixels * 0.6);
        window.getDecorView().post(new Runnable() {
            @Override
            public void run() {
                int dialogHeight = window.getDecorView().getHeight();
                if (dialogHeight >= heightLimit) {
                    lp.height = heightLimit;
                    window.setAttributes(lp);
                }
            }
        });
        // The width is applied now; the posted runnable reuses this same lp object, so its later
        // setAttributes call keeps the width of -1.
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(WwUtil.getDrawable(DrawableRes9.drawableBottomDialogBg));
    }

    public void setSelectedPosition(int selectedPosition) {
        // The position is stored so bindData can highlight it if the adapter arrives later. When
        // the adapter already exists it is updated at once, and only this path enables
        // single-select on it.
        this.hasSelectedPosition = true;
        this.selectedPosition = selectedPosition;
        if (adapter != null) {
            adapter.setHighlightPosition(selectedPosition);
            adapter.setSingleSelectEnabled(true);
            adapter.notifyDataSetChanged();
        }
    }

    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    public void setAdapter(ListAdapter3 adapter, AdapterView.OnItemClickListener itemClickListener) {
        this.adapter = adapter;
        this.itemClickListener = itemClickListener;
    }

    public void setPadListView(boolean padListView) {
        this.padListView = padListView;
    }

    public void setMessageMaxLines(int messageMaxLines) {
        // Non-positive values are ignored; the value is stored for bindData and applied now if the
        // view exists.
        if (messageMaxLines > 0) {
            this.maxMessageLines = messageMaxLines;
            if (messageText != null) {
                messageText.setMaxLines(messageMaxLines);
            }
        }
    }


    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setTitleMaxLines(int maxLines) {
        if (maxLines > 0) {
            this.maxTitleLines = maxLines;
            if (titleText != null) {
                titleText.setMaxLines(maxLines);
            }
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must precede setContentView. A failure is only logged, so the
        // dialog is still built.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            Logger3.error("CustomerBottomListDialog", "requestWindowFeature error ", e.getMessage());
        }
        setContentView(LayoutIds10.layoutBottomListDialog);
        // setupWindow and initViews run before bindData, because bindData writes to the view
        // fields that initViews fills.
        setupWindow();
        initViews();
        bindData();
    }
}
