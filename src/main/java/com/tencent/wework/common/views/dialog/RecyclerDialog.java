/*
 * A dialog that shows a vertical RecyclerView of items plus up to three buttons: neutral, positive
 * and negative. Items reach the adapter at build time through Builder or bindItems. Button labels
 * are kept in buttonTexts, keyed by view id, so labels set before onCreate are applied once the
 * button bar exists. onCreate inflates the layout, applies the padding, finds the list and the
 * button bar and wires the clicks, then attaches the adapter and applies the stored labels. Button
 * clicks go to clickListener with the matching DialogInterface constant, or dismiss the dialog
 * when no listener is set.
 */
package com.tencent.wework.common.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import unnamed.LayoutIds10;
import unnamed.RecyclerAdapter;
import unnamed.RecyclerItem;
import unnamed.ResIds5;
import unnamed.ViewUtil;

public class RecyclerDialog extends WwDialog {
    public DialogInterface.OnClickListener clickListener;
    public RecyclerView recyclerView;
    public RecyclerAdapter adapter;
    /**
     * Applied once in onCreate; changes made after that are not pushed to the view.
     */
    public Rect padding = new Rect();
    /**
     * When true and no label was set, the button bar is hidden.
     */
    public boolean hideWhenEmpty = false;
    /**
     * Keys are button view ids, not DialogInterface constants.
     */
    public SparseArray<String> buttonTexts = new SparseArray<>();

    /**
     * Maps each DialogInterface button constant to its view id. get returns null for any other
     * value, and setButtonText ignores a null id.
     */
    public static SparseArray<Integer> buttonIds;

    static {
        buttonIds = new SparseArray<>();
        buttonIds.put(DialogInterface.BUTTON_NEUTRAL, ResIds5.dialogButtonNeutral);
        buttonIds.put(DialogInterface.BUTTON_POSITIVE, ResIds5.dialogButtonPositive);
        buttonIds.put(DialogInterface.BUTTON_NEGATIVE, ResIds5.dialogButtonNegative);
    }

    public View buttonBar;

    public RecyclerDialog(Context context) {
        super(context);
        adapter = new RecyclerAdapter();
    }

    public final void bindItems(List<RecyclerItem> items) {
        adapter.bindData(items);
    }

    public final void initButtonBar() {
        // recyclerView is assigned here, so this must run before setupContent uses it.
        recyclerView = (RecyclerView) findViewById(ResIds5.recyclerList);
        buttonBar = findViewById(ResIds5.buttonBar);
        // The same listener is registered for the three button ids and tells the buttons apart by
        // view id.
        ViewUtil.setOnClickListeners(buttonBar,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener == null) {
                            //隐藏dialog
                            dismiss();
                        } else {
                            final int id = v.getId();
                            if (id == ResIds5.dialogButtonNeutral) {
                                clickListener.onClick(RecyclerDialog.this, DialogInterface.BUTTON_NEUTRAL);
                            } else if (id == ResIds5.dialogButtonPositive) {
                                clickListener.onClick(RecyclerDialog.this, DialogInterface.BUTTON_POSITIVE);
                            } else if (id == ResIds5.dialogButtonNegative) {
                                clickListener.onClick(RecyclerDialog.this, DialogInterface.BUTTON_NEGATIVE);
                            }
                        }
                    }
                },
                ResIds5.dialogButtonNeutral,
                ResIds5.dialogButtonPositive,
                ResIds5.dialogButtonNegative
        );
    }

    public final void applyButtons() {
        // Otherwise each stored label is reapplied. setButtonText puts the same key again and
        // makes the bar visible.
        if (this.hideWhenEmpty && buttonTexts.size() == 0) {
            buttonBar.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < buttonTexts.size(); ++i) {
                setButtonText(buttonTexts.keyAt(i), buttonTexts.valueAt(i));
            }
        }
    }

    public final void applyPadding() {
        View container = findViewById(ResIds5.contentContainer);
        // Without the container, the padding is skipped.
        if (container == null) return;
        container.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    }

    public final void initRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                try {
                    // Uses the offsets of the item at the view's adapter position. Any exception,
                    // such as for a position of -1, leaves outRect as it was passed in.
                    RecyclerItem item = (RecyclerItem) adapter.getItem(parent.getChildAdapterPosition(view));
                    outRect.set(item.offsets);
                } catch (Exception ignored) {}
            }
        });
    }

    public final void setupContent() {
        initRecycler();
        applyButtons();
    }

    public final void setButtonText(Integer id, String text) {
        // A null id comes from setButton with an unmapped constant; it is ignored.
        if (id == null) return;
        buttonTexts.put(id, text);
        // Before onCreate, the label is only stored and applied later by applyButtons.
        if (buttonBar == null) return;
        // Each label makes the bar visible again, even if hideWhenEmpty hid it.
        buttonBar.setVisibility(View.VISIBLE);
        TextView button = (TextView) buttonBar.findViewById(id);
        if (button == null) return;
        button.setVisibility(View.VISIBLE);
        button.setText(text);
    }

    public RecyclerDialog setButton(int id, String text) {
        // For example, setButton(DialogInterface.BUTTON_POSITIVE, "OK") stores "OK" under the
        // positive button's view id.
        setButtonText(buttonIds.get(id), text);
        return this;
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds10.layoutRecyclerDialog);
        // The button bar must be found before setupContent, whose applyButtons reads buttonBar.
        applyPadding();
        initButtonBar();
        setupContent();
    }

    public static class Builder {
        /**
         * The items are handed to the new dialog's adapter in the order they were added.
         */
        public LinkedList<RecyclerItem> items = new LinkedList<>();

        public Builder addItem(RecyclerItem item) {
            items.add(item);
            return this;
        }

        public RecyclerDialog build(Context context) {
            RecyclerDialog dialog = new RecyclerDialog(context);
            dialog.bindItems(items);
            return dialog;
        }


    }

}
