/*
 * Shows a video message's thumbnail area: the layout is inflated straight into this view, the mask
 * is found during initViews and made visible in setupViews, and the size text, duration text,
 * overlap icon and photo are found lazily on first use and then cached in their public fields.
 * Values pass in through setSize, setDuration and setOverlapShow, which write to those cached
 * children.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.MessageStateStyleable;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListVideoContentView extends BaseRelativeLayout {

    public TextView sizeTextView;
    public TextView durationTextView;
    public PhotoImageView photoImageView;

    public ImageView overlapImageView;

    public View maskView;

    public MessageListVideoContentView(Context context) {
        super(context);
    }

    public MessageListVideoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void readAttributes(Context context, AttributeSet attributeSet) {
        super.readAttributes(context, attributeSet);

        // Resolves the XML attributes against the styleable array; the TypedArray is recycled at
        // the end of this method.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, MessageStateStyleable.videoContentView);

        // the dimension values are read but not used
        for (int index = 0; index < typedArray.length(); index++) {
            // getIndex maps the loop position to an attribute id, so only attributes actually
            // present in the XML are visited.
            int attr = typedArray.getIndex(index);

            if (attr == MessageStateStyleable.videoContentDimenPrimary) {
                typedArray.getDimensionPixelSize(attr, 0);

            } else if (attr == MessageStateStyleable.videoContentDimenSecondary) {
                typedArray.getDimensionPixelSize(attr, 0);
                
            }
        }

        // Gives the TypedArray back to the framework's pool; it must not be read after this line.
        typedArray.recycle();
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        // With this view as the root, the children are attached directly to this layout, and
        // inflate returns this view, not the layout's top child.
        return layoutInflater.inflate(ResourceIds6.messageListVideoContentLayout, this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Unlike the other children, the mask is found eagerly because setupViews reads this
        // field.
        maskView = findViewById(ViewIds4.videoMask);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        ViewUtil.setVisible(maskView);
    }

    private TextView getDurationTextView() {
        // Lazy cache: findViewById runs only while the field is null, so later calls return the
        // stored view. A field assigned from outside is used as is.
        if (null == durationTextView) {
            durationTextView = (TextView) findViewById(ViewIds4.videoDurationText);
        }
        return durationTextView;
    }

    public void setDuration(String duration) {
        getDurationTextView().setText(duration);
    }

    public void setOverlapShow(boolean isShow) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so showing or hiding it
        // does not shift its siblings.
        getOverLapImageView().setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    private TextView getSizeTextView() {
        if (null == sizeTextView) {
            sizeTextView = (TextView) findViewById(ViewIds4.videoSizeText);
        }
        return sizeTextView;
    }

    public void setSize(String size) {
        getSizeTextView().setText(size);
    }

    public ImageView getOverLapImageView() {
        if (null == overlapImageView) {
            overlapImageView = (ImageView) findViewById(ViewIds4.videoOverlapImage);
        }
        return overlapImageView;
    }

    /**
     * The cast requires the view with this id in the inflated layout to be a PhotoImageView,
     * otherwise a ClassCastException is thrown.
     */
    public PhotoImageView getPhotoImageView() {
        if (null == photoImageView) {
            photoImageView = (PhotoImageView) findViewById(ViewIds4.videoPhotoImage);
        }
        return photoImageView;
    }

}
