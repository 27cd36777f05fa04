/*
 * Hosts a single IflytekSingleWriteView, created and added as a child during construction.
 * getPureWriteBitmap passes through to it and returns null if the field has been cleared.
 */
package com.solbetix.widgets.iflytex;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.solbetix.ofdview.interfaces.IWriteView;

public class IflytekPenView extends RelativeLayout {
    public IWriteView writeView;

    public IflytekPenView(Context context) {
        this(context, null);
    }

    public IflytekPenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IflytekPenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The field has no initializer, so during construction this check always passes and one
        // write view is created.
        if (writeView == null) {
            writeView = new IflytekSingleWriteView(getContext());
            // The IWriteView is added as a child by casting it to View, which holds here because
            // the concrete object is a HandWriteView subclass.
            addView((View) writeView);
        }
    }

    public Bitmap getPureWriteBitmap() {
        if (writeView != null) {
            return writeView.getPureWriteBitmap();
        }
        return null;
    }
}
