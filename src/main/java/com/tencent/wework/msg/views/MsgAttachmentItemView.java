/*
 * Shows one entry in the message attachment panel as an icon and a label chosen from the host's
 * type code. setAttachmentType stores the type, sets icon, accessibility description and label for
 * each known code, then lets the host's own title, icon and tint override those defaults. The
 * overlay badge is inflated lazily through ensureOverlayIconView, and only type 21 asks for it. A
 * click listener is always installed, and a null listener is replaced by one that toasts the item
 * type.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.foundation.logic.TcntDocService2;
import com.tencent.weworklocal.foundation.model.DomainInfo;

import unnamed.ColorRes3;
import unnamed.DrawableRes2;
import unnamed.ViewIds;
import unnamed.QyDiskProvider;
import unnamed.ResourceIds;
import unnamed.MessageViewHolder;
import unnamed.ViewUtil;
import unnamed.GroupPlusHelper;
import unnamed.StringUtils3;
import unnamed.KeyboardCallback;
import unnamed.ResourceIds11;
import unnamed.ToastUtil2;

public class MsgAttachmentItemView extends RelativeLayout {
    /**
     * Null until ensureOverlayIconView(true) inflates it from its stub.
     */
    public ImageView overlayIconView;
    public ImageView iconView;
    public TextView labelView;
    /**
     * The last type passed to setAttachmentType; the default click listener and callers read it.
     */
    public int attachmentType;

    public MsgAttachmentItemView(Context context) {
        this(context, null);
    }

    public MsgAttachmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view during construction lets the findViewById calls below find the
        // icon and label.
        LayoutInflater.from(getContext()).inflate(ResourceIds.msgAttachmentItem, this, true);
        iconView = (ImageView) findViewById(ViewIds.attachmentIcon);
        labelView = (TextView) findViewById(ViewIds.attachmentLabel);
    }

    /**
     * Inflates and badges the overlay on first use only; with ensure false and no earlier
     * inflation it returns null.
     */
    public final View ensureOverlayIconView(boolean ensure) {
        if (overlayIconView == null && ensure) {
            overlayIconView = (ImageView) ViewUtil.findOrInflate(this, ViewIds.attachmentOverlayStub, ViewIds.attachmentOverlayIcon);
            overlayIconView.setImageResource(DrawableRes2.attachmentOverlayBadge);
        }
        return overlayIconView;
    }

    public int getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(MessageViewHolder.ViewHolderHost viewHolderHost) {
        if (viewHolderHost == null) {
            return;
        }
        int type = viewHolderHost.getType();
        viewHolderHost.isVideoCallStatus();
        // Stored before the switch, so codes with no case, such as 7, are still recorded while the
        // icon and label keep their previous values.
        this.attachmentType = type;
        // Each case sets the icon image, a content description for accessibility, and the visible
        // label.
        switch (type) {
            case 1:
                this.iconView.setImageResource(DrawableRes2.attachmentType1Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType1Label));
                // setText with a resource id resolves the same string that getString returns.
                this.labelView.setText(ResourceIds11.attachmentType1Label);
                this.attachmentType = type;
                break;
            case 2:
                this.iconView.setImageResource(DrawableRes2.attachmentType2Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType2Label));
                this.labelView.setText(ResourceIds11.attachmentType2Label);
                this.attachmentType = type;
                break;
            case 3:
                this.iconView.setImageResource(DrawableRes2.attachmentType3Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType3Label));
                this.labelView.setText(ResourceIds11.attachmentType3Label);
                this.attachmentType = type;
                break;
            case 4:
                this.labelView.setText(ResourceIds11.attachmentType4Label);
                this.iconView.setImageResource(DrawableRes2.attachmentType4Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType4Label));
                this.attachmentType = type;
                break;
            case 5:
                this.iconView.setImageResource(DrawableRes2.attachmentType5Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType5Label));
                this.labelView.setText(ResourceIds11.attachmentType5Label);
                this.attachmentType = type;
                break;
            case 6:
                // The service flag chooses between the new and the legacy document icon and label.
                this.iconView.setImageResource(TcntDocService2.getService().is280TxDocEnabled() ? DrawableRes2.newDocIcon : DrawableRes2.legacyDocIcon);
                TextView textView = this.labelView;
                String labelText = TcntDocService2.getService().is280TxDocEnabled() ? QyDiskProvider.get().ReplaceNameWithAdministrator(ResourceIds11.newDocSourceName) : QyDiskProvider.get().ReplaceNameWithAdministrator(ResourceIds11.legacyDocSourceName);
                this.iconView.setContentDescription(labelText);
                textView.setText(labelText);
                this.attachmentType = type;
                break;
            case 9:
                this.iconView.setImageResource(DrawableRes2.attachmentType9Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType9Label));
                this.labelView.setText(WwUtil.getString(ResourceIds11.attachmentType9Label));
                this.attachmentType = type;
                break;
            // Only the type is recorded; the icon and label are not changed.
            case 10:
                this.attachmentType = 10;
                break;
            case 11:
                this.iconView.setImageResource(DrawableRes2.attachmentType11Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType11Label));
                this.labelView.setText(WwUtil.getString(ResourceIds11.attachmentType11Label));
                this.attachmentType = type;
                break;
            case 12:
                this.iconView.setImageResource(DrawableRes2.attachmentType12Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType12Label));
                this.labelView.setText(ResourceIds11.attachmentType12Label);
                this.attachmentType = type;
                break;
            case 15:
                this.iconView.setImageResource(DrawableRes2.attachmentType15Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType15Label));
                this.labelView.setText(ResourceIds11.attachmentType15Label);
                this.attachmentType = type;
                break;
            case 16:
                this.iconView.setImageResource(DrawableRes2.attachmentType16Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType16Label));
                this.labelView.setText(ResourceIds11.attachmentType16Label);
                this.attachmentType = type;
                break;
            case 17:
                this.iconView.setImageResource(DrawableRes2.attachmentType17Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType17Label));
                this.labelView.setText(ResourceIds11.attachmentType17Label);
                this.attachmentType = type;
                break;
            case 18:
                this.iconView.setImageResource(DrawableRes2.attachmentType18Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType18Label));
                this.labelView.setText(ResourceIds11.attachmentType18Label);
                this.attachmentType = type;
                break;
            case 19:
                this.iconView.setImageResource(DrawableRes2.attachmentType19Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType19Label));
                this.labelView.setText(WwUtil.getString(ResourceIds11.attachmentType19Label));
                this.attachmentType = type;
                break;
            case 20:
                WwLoginKeys.DomainsInfo domainsInfo = DomainInfo.get();
                // Builds the name from the domain info's raw bytes using the platform's default
                // charset.
                String domainPlusName = new String(domainsInfo.ww244GroupPlusName);
                // A blank name leaves the label and description unchanged, but the group icon is
                // still applied.
                if (!StringUtils3.isBlankString(domainPlusName)) {
                    // the label shows at most five characters
                    if (domainPlusName.length() > 5) {
                        // Longer names are cut to the first five characters, e.g. "ABCDEFG"
                        // becomes "ABCDE", while the content description keeps the full name.
                        labelView.setText(domainPlusName.substring(0, 5));
                    } else {
                        labelView.setText(domainPlusName);
                    }
                    iconView.setContentDescription(domainPlusName);
                }
                GroupPlusHelper.applyGroupPlusIcon(this.iconView);
                this.attachmentType = type;
                break;
            case 21:
                // The checked state picks between the active and the normal label; the icon is the
                // same either way.
                if (viewHolderHost.isChecked()) {
                    this.labelView.setText(ResourceIds11.attachmentType21ActiveLabel);
                    iconView.setImageResource(DrawableRes2.attachmentType21Icon);
                    iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType21ActiveLabel));
                } else {
                    this.labelView.setText(ResourceIds11.attachmentType21Label);
                    iconView.setImageResource(DrawableRes2.attachmentType21Icon);
                    iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType21Label));
                }
                this.attachmentType = type;
                // The overlay is inflated only when it should show; otherwise the view is set
                // GONE.
                ViewUtil.setVisibleOrGone(ensureOverlayIconView(KeyboardCallback.shouldShowOverlay()), KeyboardCallback.shouldShowOverlay());
                break;
            case 22:
                this.iconView.setImageResource(DrawableRes2.attachmentType22Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType22Label));
                this.labelView.setText(QyDiskProvider.get().ReplaceNameWithAdministrator(ResourceIds11.attachmentType22Label));
                this.attachmentType = type;
                break;
            case 24:
                this.iconView.setImageResource(DrawableRes2.attachmentType24Icon);
                this.iconView.setContentDescription(WwUtil.getString(ResourceIds11.attachmentType24Label));
                this.labelView.setText(ResourceIds11.attachmentType24Label);
                this.attachmentType = type;
                break;
            default:
                break;
        }
        // values given by the host override the defaults above
        if (!StringUtils3.isBlankOrWhitespace(viewHolderHost.getTitle())) {
            this.labelView.setText(viewHolderHost.getTitle());
        }
        // Only positive resource ids override the icon.
        if (viewHolderHost.getIconRes() > 0) {
            this.iconView.setImageResource(viewHolderHost.getIconRes());
        }
        // SRC_IN paints every opaque pixel of the icon in a single color, the host's tint if given
        // and otherwise the default attachment tint.
        if (viewHolderHost.getTintColor() != null) {
            this.iconView.setImageTintMode(PorterDuff.Mode.SRC_IN);
            this.iconView.setImageTintList(ColorStateList.valueOf(viewHolderHost.getTintColor()));
            return;
        }
        this.iconView.setImageTintMode(PorterDuff.Mode.SRC_IN);
        this.iconView.setImageTintList(ColorStateList.valueOf(WwUtil.getColor(ColorRes3.attachmentIconTint)));
    }

    public void setItemClickListener(OnClickListener listener) {
        // A null listener is replaced, so the item always reacts to clicks.
        if (listener == null) {
            listener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is set on this item, so the clicked view is this item and the
                    // cast reads its type.
                    ToastUtil2.show("item type " + ((MsgAttachmentItemView) view).getAttachmentType(), 1);
                }
            };
        }
        setOnClickListener(listener);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Dims the icon to 40% opacity while pressed and restores it on release.
        iconView.setAlpha(pressed ? 0.4f : 1.0f);
    }
}
