/*
 * Shows a bar for a top message, with an author line, a file icon, an optional overlap icon, a
 * content icon and content text. The constructor inflates the children. onFinishInflate then binds
 * them into the fields, calls the empty initExtra hook and wires the content area click to the
 * listener's onClick2. The fields stay null until bindViews has run, so the setters and
 * setTopMessageClickListener must be called after inflation is finished.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.FontEngine;
import unnamed.MessageCheckUtil;
import unnamed.ResourceIds6;
import unnamed.StringUtil3;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class TopMessageBar extends RelativeLayout
{
    public PhotoImageView fileIconView = null;
    public TextView authorTV = null;;
    public PhotoImageView contentIconView = null;
    public MessageItemTextView contentTV = null;;
    public View contentView = null;
    public PhotoImageView overlapIconView = null;;

    /**
     * Receives clicks on contentView; clicks on the child views use setTopMessageClickListener
     * instead.
     */
    public OnTopMessageBarListener listener;

    public TopMessageBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);

        inflateLayout(inflater);
    }

    /**
     * Empty hook that onFinishInflate calls with null attributes, after bindViews and before the
     * click listeners are set.
     */
    public void initExtra(Context context, AttributeSet attrs)
    {

    }

    public View inflateLayout(LayoutInflater inflater)
    {
        inflater.inflate(ResourceIds6.topMessageBarLayout, this);
        // Always returns null; the inflated children are attached to this bar.
        return null;
    }

    public PhotoImageView getFileIconView()
    {
        return fileIconView;
    }

    public PhotoImageView getContentIconView()
    {
        return contentIconView;
    }

    public TextView getContentTV()
    {
        return contentTV;
    }

    public void bindViews()
    {
        fileIconView = (PhotoImageView) findViewById(ViewIds4.fileIconId);
        authorTV = (TextView) findViewById(ViewIds4.authorId);
        contentIconView = (PhotoImageView) findViewById(ViewIds4.contentIconId);
        contentTV = (MessageItemTextView) findViewById(ViewIds4.contentId);
        // Passes 0 as the auto-link mask for the content text.
        contentTV.setAutoLinkMaskCompat(0);
        contentView = findViewById(ViewIds4.contentViewId);
        overlapIconView = (PhotoImageView) findViewById(ViewIds4.overlapIconId);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        // bindViews must run before initClickListeners, which uses contentView.
        bindViews();
        initExtra(getContext(), null);
        initClickListeners();
    }

    public void initClickListeners()
    {
        // At font level 5 or higher, the icon wrapper gets a fixed width of 80dp.
        if (FontEngine.getInstance().getFontLevel() >= 5) {
            View view = findViewById(ViewIds4.iconWrapId);
            ViewUtil.setWidthOnly(view, WwUtil.dip2px(80f));
        }

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click before any listener is set is ignored.
                if (listener != null) {
                    listener.onClick2(view);
                }
            }
        });
    }

    public void setOnTopMessageBarListener(OnTopMessageBarListener listener)
    {
        this.listener = listener;
    }

    public void setOverlapIcon(boolean isGroupChat) {

        // The overlap icon is shown only in a group chat while the file icon is visible, so call
        // this after setTopMessageFileIcon.
        if (isGroupChat && ViewUtil.isVisible(fileIconView)) {
            overlapIconView.setVisibility(VISIBLE);
        } else {
            overlapIconView.setVisibility(GONE);
        }
    }

    public void setTopMessageClickListener(OnClickListener listener) {
        contentTV.setOnClickListener(listener);
        contentIconView.setOnClickListener(listener);

        authorTV.setOnClickListener(listener);

        fileIconView.setOnClickListener(listener);
        overlapIconView.setOnClickListener(listener);
    }

    public void setTopMessageFileIcon(String iconUrl, int iconResId)
    {
        // The file icon is hidden when there is neither a non-blank URL nor a positive resource
        // id.
        if (StringUtil3.isBlank(iconUrl) && iconResId <= 0) {
            fileIconView.setVisibility(View.GONE);
            return;
        }
        fileIconView.setContact(iconUrl, iconResId);
        fileIconView.setVisibility(View.VISIBLE);
    }

    public void setTopMessageContentIcon(String iconUrl, int iconResId, Integer iconTint) {
        // Three cases: no URL with a positive resource id shows the local resource with an
        // optional tint; a blank URL with no positive id hides the icon; anything else loads
        // through setContact.
        if (StringUtil3.isNullOrEmpty(iconUrl) && iconResId > 0) {
            ViewUtil.show(contentIconView);
            if (iconTint == null) {
                // A null tint clears any tint left from an earlier call.
                contentIconView.setImageTintList(null);
            } else {
                contentIconView.setImageTintList(ColorStateList.valueOf(iconTint));
            }
            contentIconView.setImageResource(iconResId);
        } else if (StringUtil3.isBlank(iconUrl) && iconResId <= 0) {
            contentIconView.setVisibility(View.GONE);
        } else {
            contentIconView.setContact(iconUrl, iconResId);
            contentIconView.setVisibility(View.VISIBLE);
        }
    }

    public void setTopMessageAuthor(CharSequence author)
    {
        // The text is set even when it is empty, so the hidden view does not keep the old author.
        authorTV.setText(author);
        if (StringUtil3.isEmpty(author)) {
            authorTV.setVisibility(GONE);
        } else {
            authorTV.setVisibility(VISIBLE);
        }
    }

    public void setTextMsg(CharSequence content) {
        // Clickable spans are removed first, so links inside the preview cannot be clicked; the
        // String overload skips this step.
        content = MessageCheckUtil.INSTANCE.removeClickableSpans(content);
        contentTV.setText(content);
    }


    public void setTextMsg(String content) {
        contentTV.setText(content);
    }

    public interface OnTopMessageBarListener
    {
        void onClick2(View view);
    }
}
