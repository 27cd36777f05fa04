/*
 * Renders a quoted-message bar with an optional file or contact icon, an author line and content
 * text, and forwards taps on its click area to a registered listener. The constructor inflates the
 * layout into the bar itself. onFinishInflate then binds the child views, runs the empty attribute
 * hook and wires the click listener, so the setters only work once the bar has been inflated from
 * XML. setOverlapIcon reads the file icon's current visibility, so it should be called after
 * setReferenceFileIcon.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.views.PhotoImageView;

import kotlin.text.StringsKt;

import unnamed.ViewIds;
import unnamed.ResourceIds;
import unnamed.ViewUtil;
import unnamed.StringUtil3;
import unnamed.MessageCheckUtil;

public class MessageReferenceBar extends RelativeLayout {

    /**
     * Callback for taps on the click area; it receives the tapped view.
     */
    public interface OnMessageReferenceBarListener {
        void onReferenceClick(View view);
    }

    public PhotoImageView fileIconView = null;
    public TextView authorView = null;
    public MessageItemTextView contentTextView = null;
    public View clickArea = null;
    public PhotoImageView overlapIconView = null;

    /**
     * May stay null; clicks are then dropped.
     */
    public OnMessageReferenceBarListener listener;

    public MessageReferenceBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout(LayoutInflater.from(context));
    }

    private void notifyReferenceClick(View view) {
        // Reads the field into a local so the null check and the call use the same listener.
        OnMessageReferenceBarListener listener = this.listener;
        if (listener != null) {
            listener.onReferenceClick(view);
        }
    }

    /**
     * Setup fields attached to (ie, `findViewById`)s
     */
    public void bindViews() {
        fileIconView = (PhotoImageView) findViewById(ViewIds.referenceFileIcon);
        authorView = (TextView) findViewById(ViewIds.referenceAuthor);
        contentTextView = (MessageItemTextView) findViewById(ViewIds.referenceContent);
        // A mask of 0 turns off automatic link detection in the quoted content.
        contentTextView.setAutoLinkMaskCompat(0);
        clickArea = findViewById(ViewIds.referenceClickArea);
        overlapIconView = (PhotoImageView) findViewById(ViewIds.referenceOverlapIcon);
    }

    /**
     * Inflates the layout with this bar as parent and always returns null; the constructor ignores
     * the result.
     */
    public View inflateLayout(LayoutInflater inflater) {
        inflater.inflate(ResourceIds.messageReferenceBar, this);
        return null;
    }

    public void setListeners() {
        // Only the click area gets a listener, so taps elsewhere on the bar are not forwarded.
        clickArea.setOnClickListener((view) -> notifyReferenceClick(view));
    }

    /**
     * Empty hook; onFinishInflate passes null attributes.
     */
    public void initAttributes(Context context, AttributeSet attrs) {
    }

    public PhotoImageView getFileIconView() {
        return fileIconView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // bindViews must run before setListeners, which needs clickArea.
        bindViews();
        initAttributes(getContext(), null);
        setListeners();
    }

    public void setOnMessageReferenceBarListener(OnMessageReferenceBarListener listener) {
        this.listener = listener;
    }

    public void setOverlapIcon(boolean enable) {
        // The overlap icon appears only when requested and the file icon is currently visible;
        // otherwise it is GONE and takes no space.
        if (enable && ViewUtil.isVisible(fileIconView)) {
            overlapIconView.setVisibility(VISIBLE);
        } else {
            overlapIconView.setVisibility(GONE);
        }
    }

    public void setReferenceAuthor(CharSequence author) {
        authorView.setText(author);
        // Empty or whitespace-only authors hide the line, although the text is still set.
        if (StringsKt.isBlank(author)) {
            authorView.setVisibility(GONE);
        } else {
            authorView.setVisibility(VISIBLE);
        }
    }

    public void setReferenceFileIcon(String vid, int remoteVidType) {
        // The icon is hidden only when both inputs are absent, e.g. an empty vid with type 0; an
        // empty vid with type 2 still calls setContact.
        if (StringUtil3.isEmpty(vid) && remoteVidType <= 0) {
            fileIconView.setVisibility(GONE);
        } else {
            fileIconView.setContact(vid, remoteVidType);
            fileIconView.setVisibility(VISIBLE);
        }
    }

    /**
     * A String argument picks this overload and is shown as given.
     */
    public void setTextMsg(String msg) {
        contentTextView.setText(msg);
    }

    /**
     * Clickable spans are removed first, so links in the quoted text do not react to taps.
     */
    public void setTextMsg(CharSequence msg) {
        contentTextView.setText(MessageCheckUtil.INSTANCE.removeClickableSpans(msg));
    }
}
