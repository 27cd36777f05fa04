/*
 * A concrete contact row that adapts an ItemActionListener to clicks: initData builds one click
 * listener that forwards to itemListener with action 0 and the row's position. setRightButton and
 * setRightIndicatorIcon both store into the same itemListener field and attach the same click
 * listener. So whichever was called last receives clicks from both controls.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ItemActionListener;

public class ContactListItemView extends ContactListItemBaseView {

    public ItemActionListener itemListener;

    public ContactListItemView(Context context) {
        super(context);
    }

    public ContactListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View.OnClickListener itemClickListener;

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // Reads itemListener and the position at click time, so later changes apply without
        // rebuilding the listener. Until initData runs, itemClickListener is null.
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemListener != null) {
                    itemListener.onItemAction(v, 0, getPostion());
                }
            }
        };
    }

    public void updateDetailTags(boolean show, int type) {
        // Always passes an empty tag array.
        itemHelper.setDetailTags(show, new String[0], type);
    }

    /** The form the list cells call (with a spacing in px as the second value). */
    public void setDetailTags(boolean show, int type) {
        updateDetailTags(show, type);
    }

    public void setRightButton(CharSequence desc, ItemActionListener actionListener) {
        itemListener = actionListener;
        super.setRightButton(desc, itemClickListener);
    }

    public void setRightIndicatorIcon(int rid, ItemActionListener actionListener) {
        itemListener = actionListener;
        super.setRightIndicatorIcon(rid, itemClickListener);
    }

    /** Shows or hides the row's extra line (the detail text under the subtitle). */
    public void setExtraVisible(boolean visible) {
        getDetailTv().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDividerVisible(boolean visible) {
        // Controls only the bottom divider.
        setBottomDividerVisible(visible);
    }

    public void setPhotoRoundCorner(boolean roundCorner, int radius) {
        getPhotoImageView().setRoundedCornerMode(roundCorner, radius);
    }

}
