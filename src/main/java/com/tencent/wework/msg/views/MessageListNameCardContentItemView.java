/*
 * Shows a shared business card inside a message bubble and opens it on click. setData reads the
 * card share extension from the link message, records the card id, fills title and description,
 * and loads the card image from the message image cache. The image is rotated with the same rules
 * whether it arrives at once or through the callback. A click queries the name card manager by the
 * recorded id and passes the first result to clickNameCard, which reports a statistic and starts
 * either the deleted-card tip or the card detail screen.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.weworklocal.foundation.model.BusinessCard;

import java.util.List;
import java.util.Locale;

import unnamed.CardState;
import unnamed.DrawableRes2;
import unnamed.ImageLoadCallback;
import unnamed.Logger7;
import unnamed.MessageImageCache;
import unnamed.NameCardFlags;
import unnamed.NameCardManager;
import unnamed.NameCardQueryCallback;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIds4;

public class MessageListNameCardContentItemView extends BaseRelativeLayout implements OnClickListener {
    public PhotoImageView                  photoView;
    public ConfigurableTextView            titleView;
    public ConfigurableTextView            descriptionView;
    /**
     * Set by setData and compared by reference in the image callback to tell whether the view has
     * since been rebound.
     */
    public WwBusinesscard.BusinessCardId   businessCardId = null;

    public MessageListNameCardContentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void initViews() {
        titleView = (ConfigurableTextView) findViewById(ViewIds4.title);
        descriptionView = (ConfigurableTextView) findViewById(ViewIds4.description);
        photoView = (PhotoImageView) findViewById(ViewIds4.photo);
        // The placeholder background stays behind the photo while no card image is set.
        photoView.setBackgroundResource(DrawableRes2.nameCardPlaceholder);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.nameCardContentLayout, this);
    }

    @Override
    public void setupViews() {

        super.setupViews();
    }


    @Override
    public void onClick(View v) {
        // Uses the id from the last setData; the card is opened only from the query result, not
        // from the bound message data.
        NameCardManager.get().getNameCardById(businessCardId, new NameCardQueryCallback() {
            @Override
            public void onResult(int i, int i1, List<BusinessCard> list) {
                Logger7.info("MessageListNameCardContentItemView:mira", String.format(Locale.CHINA, "MessageListNameCardContentItemView.onResult lc: %s sc: %s", i, i1));
                // The card opens only when both result codes are 0 and the list has at least one
                // card; only the first card is used.
                if (0 == i && 0 == i1 && list != null && !list.isEmpty()) {
                    BusinessCard remote = list.get(0);
                    clickNameCard(remote);
                }
            }
        });
    }

    public final void clickNameCard(@NonNull BusinessCard businessCard) {
        // Despite the NonNull annotation a null card is still checked, logged and ignored.
        if (null == businessCard) {
            Logger7.warn("MessageListNameCardContentItemView:mira", "MessageListNameCardContentItemView.clickNameCard businessCard is null");
            return;
        }

        {
            // Cards with shared info are reported under one key and all others under another,
            // before the screen opens.
            if (businessCard.requestSharedBusinessCardInfo() != null) {
                StatisticsUtil.report(78502870, "card_mobile_view_msg_crop", 1);
            } else {
                StatisticsUtil.report(78502870, "card_mobile_view_msg_foreign", 1);
            }
        }

        // When NameCardFlags.treatAsDeleted is set, every card shows the deleted tip; otherwise
        // isDelete decides.
        if (NameCardFlags.treatAsDeleted ? true : businessCard.isDelete()) {
            Intent intentNameCardDeleted = new Intent(this.getContext(), NameCardManager.get().getNameCardDeleteTipActivityClass());
            this.getContext().startActivity(intentNameCardDeleted);
        } else {
            CardState cardState = new CardState();
            // The detail intent is built from a CardState that wraps the fetched card.
            cardState.businessCard = businessCard;
            final Intent intent1 = NameCardManager.get().obtainIntent_NameCardDetailActivity(this.getContext(), cardState);
            this.getContext().startActivity(intent1);
        }
    }

    public void setData(final LinkMessageProto.LinkMessage linkItem) {
        final WwRichmessage.BusinessCardShareMessage ext = linkItem.getExtension(LinkMessageProto.cARDSHAREDMESSAGE);
        // Without the card share extension the view keeps its previous id, text and image.
        if (ext == null) {
            return;
        }

        // A new id object is made on each call so that earlier image callbacks see a different
        // reference and stop.
        businessCardId = new WwBusinesscard.BusinessCardId();
        businessCardId.gid = ext.gid;
        businessCardId.id = ext.cardId;
        final WwBusinesscard.BusinessCardId boundCardId = businessCardId;

        titleView.setText(StringUtils3.safeString(linkItem.title));
        descriptionView.setText(StringUtils3.safeString(linkItem.description));
        // Resets the photo so a reused view does not keep showing the previous card while the
        // image loads.
        photoView.setImageResource(DrawableRes2.nameCardPlaceholder);

        String imageUrl = StringUtils3.safeString(linkItem.imageUrl);
        // The extension's angle is cast to int; for example an angle of 90 gives a first rotation
        // of 360 - 90 = 270.
        final int angle = (int) ext.imageAngle;

        BitmapDrawable image = MessageImageCache.getInstance().loadMemoryDrawable(imageUrl, 0L, null, 0, null, null, null,
                new ImageLoadCallback() {
                    @Override
                    public void onCallBack(Object id, int type, BitmapDrawable bitmap) {
                        Logger7.info("MessageListNameCardContentItemView:mira", "MessageListNameCardContentItemView.onCallBack async image ");
                        // Drops results for an earlier bind: if setData ran again, businessCardId
                        // is a new object and differs from boundCardId.
                        if (MessageListNameCardContentItemView.this.businessCardId != boundCardId) {
                            return;
                        }
                        final Bitmap handleBitmap = NameCardManager.get().handleCardImage(bitmap, 360 - angle);

                        if (handleBitmap != null) {
                            // A portrait result is rotated again from the original bitmap, not
                            // from handleBitmap: angle 90 turns by 360 instead of 270, and angle 0
                            // by 450 instead of 360.
                            if (handleBitmap.getWidth() < handleBitmap.getHeight()) {
                                final Bitmap rotateBitmap = NameCardManager.get().handleCardImage(bitmap, 360 - angle + 90);
                                // When either rotation returns null the photo keeps the
                                // placeholder.
                                if (rotateBitmap != null) {
                                    getPhotoView(MessageListNameCardContentItemView.this).setImageBitmap(rotateBitmap);
                                }
                            } else {
                                getPhotoView(MessageListNameCardContentItemView.this).setImageBitmap(handleBitmap);
                            }
                        }
                    }
                }
        );

        // A drawable returned at once goes through the same rotation rules as the callback path.
        if (image != null) {
            Logger7.info("MessageListNameCardContentItemView:mira", "MessageListNameCardContentItemView.setData sync image is not null");

            // Rotate by 360 - angle; a portrait result is turned a further 90 degrees.
            final Bitmap handleBitmap = NameCardManager.get().handleCardImage(image, 360 - angle);

            if (handleBitmap != null) {
                if (handleBitmap.getWidth() < handleBitmap.getHeight()) {
                    final Bitmap rotateBitmap = NameCardManager.get().handleCardImage(image, 360 - angle + 90);
                    if (rotateBitmap != null) {
                        photoView.setImageBitmap(rotateBitmap);
                    }
                } else {
                    photoView.setImageBitmap(handleBitmap);
                }
            }

        } else {
            Logger7.info("MessageListNameCardContentItemView:mira", "MessageListNameCardContentItemView.setData sync image is null");
        }
    }

    /**
     * Static accessor used by the image callback to reach the photo view of the outer instance.
     */
    public static PhotoImageView getPhotoView(MessageListNameCardContentItemView view) {
        return view.photoView;
    }

    /**
     * Static entry point that opens the given card through this view's clickNameCard.
     */
    public static void openNameCard(MessageListNameCardContentItemView view, BusinessCard businessCard) {
        view.clickNameCard(businessCard);
    }
}
