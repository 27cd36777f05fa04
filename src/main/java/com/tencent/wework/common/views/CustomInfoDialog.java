/*
 * Builds a confirm-style dialog that previews one payload above a positive and a negative button.
 * A caller picks a body layout with setLayoutRes, stores one payload through a payload setter,
 * sets button texts and listeners, and may set or hide a note line, all before the dialog is first
 * shown. onCreate then runs a fixed sequence: set the frame layout, find the frame views, inflate
 * and fill the body, and bind the buttons. A button click copies that button's stored Message to
 * the DialogHandler on the main looper, which calls the listener. The click then posts a second
 * message that cancels the dialog.
 */
package com.tencent.wework.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.wework.common.controller.MultiPhotoImageView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.views.MessageItemTextView;

import java.lang.ref.WeakReference;

import unnamed.ViewIds;
import unnamed.ImageRequest;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.CacheEntry;
import unnamed.DefaultImages;
import unnamed.StringIds3;
import unnamed.ConfirmInfo;
import unnamed.StringUtils3;
import unnamed.CardShareInfo;
import unnamed.StringUtil3;
import unnamed.ForwardInfo;
import unnamed.FileCardInfo;
import unnamed.FileInfo3;
import unnamed.LinkInfo2;
import unnamed.LocationInfo;
import unnamed.TextInfo;
import unnamed.ImageLoader;
import unnamed.VideoInfo;
import unnamed.FavoriteManager;
import unnamed.MessageManager;
import unnamed.MessageImageCache;
import unnamed.Logger7;
import unnamed.ImageLoadCallback;
import unnamed.ColorConfig;
import unnamed.DimenConfig;
import unnamed.CollectionConstants;

public class CustomInfoDialog extends Dialog {

    /**
     * Runs button callbacks and the cancel request on the application's main looper. The dialog is
     * held only through a weak reference, so a click message delivered after the dialog has been
     * collected passes null to the listener.
     */
    public static final class DialogHandler extends Handler {
        public final WeakReference<DialogInterface> dialogRef;

        public DialogHandler(DialogInterface dialog) {
            super(WwUtil.appContext.getMainLooper());
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // The what codes -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE
            // and BUTTON_NEUTRAL, and for them obj carries the listener that setButton packed in.
            // Code 1 carries the dialog to cancel.
            switch (msg.what) {
                case -3:
                case -2:
                case -1:
                    ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) this.dialogRef.get(), msg.what);
                    Logger7.d("CustomDialog", "button click");
                    return;
                case 1:
                    // Any exception thrown while cancelling is swallowed, so a failed cancel
                    // cannot crash the main thread.
                    try {
                        ((DialogInterface) msg.obj).cancel();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Uses the dialog theme from StringIds3 and then calls initContext a second time, which
     * replaces the handler created by the delegated constructor.
     */
    public CustomInfoDialog(Context context) {
        this(context, StringIds3.custom_dialog_theme);
        initContext(context);
    }

    /**
     * Stores the button's text and the Message a click will send. When no Message is given but a
     * listener is, the Message is built with what set to whichButton and obj set to the listener,
     * which is the form DialogHandler unpacks. The neutral button (-3) shares the negative slot
     * and overwrites it. Any code other than -1, -2 or -3 throws IllegalArgumentException.
     */
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg) {
        if (msg == null && listener != null) {
            msg = this.handler.obtainMessage(whichButton, listener);
        }
        switch (whichButton) {
            case -3:
            case -2:
                this.negativeText = text;
                this.negativeMessage = msg;
                return;
            case -1:
                this.positiveText = text;
                this.positiveMessage = msg;
                return;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    /**
     * The handler is created in initContext. buttonClickListener posts both the copied button
     * Message and the cancel message through it.
     */
    public Handler handler;
    public Message negativeMessage;
    public CharSequence negativeText;
    public Message positiveMessage;
    public CharSequence positiveText;

    public TextView negativeButton;
    public TextView positiveButton;
    public Context context;

    public RelativeLayout rootLayout;

    public TextView noteView;
    /**
     * A value of -1 means no body layout has been chosen. inflateContent inflates this id
     * unchecked, so it must be set before the dialog is shown.
     */
    public int layoutRes = -1;
    /**
     * Selects the branch in fillContent: 1 picture, 2 text, 3 link lines, 5 title and description,
     * 6 video, 7 file, 8 contact, 9 card share. Zero or below skips filling.
     */
    public int payloadType = -1;

    public CharSequence noteText;
    /**
     * Read by findViews with booleanValue(). The two-argument constructor sets it to false, and
     * markNoteHidden sets it to true.
     */
    public Boolean noteHidden;
    public PhotoImageView photoView;
    public PhotoImageView avatarView;
    public ImageView iconView;
    public TextView contentText;
    public TextView titleText;
    public TextView descText;
    public MessageItemTextView contentTextView;
    public MessageItemTextView secondaryTextView;
    public MessageItemTextView tertiaryTextView;
    public MiddleEllipsizeTextView ellipsizeText;
    public TextView fileNameText;
    public TextView fileSizeText;
    public MultiPhotoImageView multiPhotoView;
    public TextInfo textInfo;
    public ForwardInfo linkInfo;
    public VideoInfo mediaInfo;
    public LinkInfo2 contactInfo;
    public FileInfo3 picInfo;
    public LocationInfo twoLineInfo;
    public FileCardInfo fileInfo;
    public CardShareInfo cardShareInfo;
    public View.OnClickListener buttonClickListener;

    /**
     * Each payload setter stores its object and overwrites payloadType, so the last setter called
     * decides which branch fillContent runs. Objects stored by earlier setters stay in their
     * fields.
     */
    public void setTextPayload(CardShareInfo cardShareInfo) {
        this.payloadType = 9;
        this.cardShareInfo = cardShareInfo;
    }

    public void setLinkPayload(ForwardInfo linkInfo) {
        this.payloadType = 3;
        this.linkInfo = linkInfo;
    }

    public void setFilePayload(FileCardInfo fileInfo) {
        this.payloadType = 7;
        this.fileInfo = fileInfo;
    }

    public void setPicPayload(FileInfo3 picInfo) {
        this.payloadType = 1;
        this.picInfo = picInfo;
    }

    public void setContactPayload(LinkInfo2 contactInfo) {
        this.payloadType = 8;
        this.contactInfo = contactInfo;
    }

    public void setTwoLinePayload(LocationInfo twoLineInfo) {
        this.payloadType = 5;
        this.twoLineInfo = twoLineInfo;
    }

    public void setTextItemPayload(TextInfo textInfo) {
        this.payloadType = 2;
        this.textInfo = textInfo;
    }

    public void setMediaPayload(VideoInfo mediaInfo) {
        this.payloadType = 6;
        this.mediaInfo = mediaInfo;
    }

    public void setLayoutRes(int resId) {
        this.layoutRes = resId;
    }

    public void setNoteText(CharSequence text) {
        this.noteText = text;
    }

    public void onSizeChanged(int h, int v) {
    }

    /**
     * Ellipsizes each string to about two lines of 290dp and joins the results with newlines. The
     * budget is twice the line width, minus the width of "...", minus the unused rest of a short
     * first line. Example: if 290dp is 870px, "..." is 30px and a string's first line ends at a
     * newline after 300px, the budget is 1740 - 30 - 570 = 1140px. Only the first newline is
     * considered, and one at index 0 is ignored. A null or empty array leaves the view untouched.
     */
    public final void setMultiLineText(TextView messageText, CharSequence[] strs) {
        if (strs != null && strs.length > 0) {
            SpannableStringBuilder totalSb = new SpannableStringBuilder();
            for (int j = 0; j < strs.length; j++) {
                CharSequence str = strs[j];
                SpannableStringBuilder sb = new SpannableStringBuilder(str);
                SpannableStringBuilder tailSb = new SpannableStringBuilder("...");
                TextPaint paint = messageText.getPaint();
                // The view's own paint is used, with its size synced, so measurements match how
                // the text will be drawn.
                paint.setTextSize(messageText.getTextSize());
                float width = paint.measureText(tailSb.toString());
                int newLineIndex = sb.toString().indexOf("\n");
                if (newLineIndex > 0) {
                    float firstLineWidth = paint.measureText(new StringBuilder(sb.subSequence(0, newLineIndex)).toString());
                    if (firstLineWidth < ((float) WwUtil.dip2px(290.0f))) {
                        width += ((float) WwUtil.dip2px(290.0f)) - firstLineWidth;
                    }
                }
                totalSb.append(TextUtils.ellipsize(str, paint, ((float) (WwUtil.dip2px(290.0f) * 2)) - width, TextUtils.TruncateAt.END));
                if (j < strs.length - 1) {
                    totalSb.append("\n");
                }
            }
            messageText.setText(totalSb);
            messageText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the same two-line, 290dp budget as setMultiLineText to a single string. A null or
     * empty string leaves the text and the visibility unchanged.
     */
    public final void setEllipsizedText(MessageItemTextView messageText, CharSequence str) {
        if (str != null && str.length() > 0) {
            SpannableStringBuilder sb = new SpannableStringBuilder(str);
            SpannableStringBuilder tailSb = new SpannableStringBuilder("...");
            TextPaint paint = messageText.getPaint();
            paint.setTextSize(messageText.getTextSize());
            float width = paint.measureText(tailSb.toString());
            int newLineIndex = sb.toString().indexOf("\n");
            // The unused rest of a short first line counts against the two-line budget
            if (newLineIndex > 0) {
                float firstLineWidth = paint.measureText(sb.toString().substring(0, newLineIndex));
                if (firstLineWidth < ((float) WwUtil.dip2px(290.0f))) {
                    width += ((float) WwUtil.dip2px(290.0f)) - firstLineWidth;
                }
            }
            messageText.setText(TextUtils.ellipsize(str, paint, ((float) (WwUtil.dip2px(290.0f) * 2)) - width, TextUtils.TruncateAt.END));
            messageText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stores the text and listener. bindButtons turns them into the click Message when the
     * dialog is created, so later calls have no effect on a shown dialog.
     */
    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        try {
            this.negativeText = text;
        } catch (Resources.NotFoundException e) {
            this.negativeText = "";
        }
        this.negativeListener = listener;
    }

    public DialogInterface.OnClickListener negativeListener;

    public DialogInterface.OnClickListener positiveListener;


    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    /**
     * The click listener must be attached and the messages built only after findViews has located
     * the buttons. Both buttons share buttonClickListener, which tells them apart by view
     * identity.
     */
    public void bindButtons() {
        positiveButton.setOnClickListener(buttonClickListener);

        negativeButton.setOnClickListener(buttonClickListener);

        setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener, null);
        setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener, null);
    }


    /**
     * Requires that setContentView has already run. Constant 8 is View.GONE and 0 is View.VISIBLE.
     * The note text is applied only when the note is shown.
     */
    public void findViews() {
        noteView = (TextView) findViewById(ViewIds.note_text);

        if (noteHidden.booleanValue()) {
            noteView.setVisibility(8);
        } else {
            noteView.setVisibility(0);
            noteView.setText(noteText);
        }

        rootLayout = (RelativeLayout) findViewById(ViewIds.content_layout);

        positiveButton = (TextView) findViewById(ViewIds.positive_button);

        negativeButton = (TextView) findViewById(ViewIds.negative_button);
    }

    /**
     * Finds the header views shared by all payloads, then fills the body for the current
     * payloadType from the layout inflated into rootLayout. Afterwards it shows or hides the
     * header row and restyles the text for the text and link payloads. A positive type with no
     * branch here, such as 4, leaves info null, so the header row is hidden.
     */
    public void fillContent() {
        if (this.payloadType <= 0) {
            return;
        }
        this.multiPhotoView = (MultiPhotoImageView) this.rootLayout.findViewById(ViewIds.multi_photo);
        this.contentText = (TextView) this.rootLayout.findViewById(ViewIds.content_text);
        ConfirmInfo info = null;
        boolean sureValidAvatarUrl = false;
        switch (this.payloadType) {
            case 1:
                info = this.picInfo;
                if (info != null) {
                    this.avatarView = (PhotoImageView) this.rootLayout.findViewById(ViewIds.avatar);
                    if (this.picInfo.useDefaultImage) {
                        this.avatarView.setImage(null, DefaultImages.placeholder);
                    }
                    // This call runs even when the placeholder was just set, but loadAvatar
                    // returns at once when useDefaultImage is true.
                    loadAvatar(WwUtil.dip2px(117.0f));
                }
                break;
            case 2:
                info = this.textInfo;
                if (info != null) {
                    this.contentTextView = (MessageItemTextView) this.rootLayout.findViewById(ViewIds.text);
                    if (this.contentTextView != null) {
                        this.contentTextView.setAutoLinkMaskCompat(0);
                        setEllipsizedText(this.contentTextView, this.textInfo.text);
                    }
                }
                break;
            case 3:
                info = this.linkInfo;
                if (info != null) {
                    this.contentTextView = (MessageItemTextView) this.rootLayout.findViewById(ViewIds.link_content);
                    if (this.contentTextView != null) {
                        this.contentTextView.setAutoLinkMaskCompat(0);
                        setMultiLineText(this.contentTextView, this.linkInfo.lines);
                    }
                }
                break;
            case 5:
                info = this.twoLineInfo;
                if (info != null) {
                    this.titleText = (TextView) this.rootLayout.findViewById(ViewIds.title);
                    this.descText = (TextView) this.rootLayout.findViewById(ViewIds.desc);
                    this.titleText.setText(this.twoLineInfo.title);
                    this.descText.setText(this.twoLineInfo.desc);
                }
                break;
            case 6:
                info = this.mediaInfo;
                if (info != null) {
                    this.photoView = (PhotoImageView) this.rootLayout.findViewById(ViewIds.image);
                    // Center-fit is reset first and turned on only for the placeholder, so loaded
                    // thumbnails are not drawn center-fit.
                    this.photoView.setCenterFit(false);
                    if (this.mediaInfo.useDefaultImage) {
                        this.photoView.setCenterFit(true);
                        this.photoView.setImage(null, DefaultImages.placeholder);
                    } else if (MessageManager.getInstance().isFileIdModeVideoThumbnailPic(this.mediaInfo.contentType)) {
                        if (MessageManager.getInstance().isFtnVideoThumbnailPic(this.mediaInfo.contentType)) {
                            this.photoView.setImageByFileId(this.mediaInfo.ftnFileId, 0, this.mediaInfo.fileKey, 0, this.mediaInfo.fileExtra, this.mediaInfo.fileOption, this.mediaInfo.fileFlag);
                        } else {
                            this.photoView.setImageByFileId(this.mediaInfo.fileId, 0, this.mediaInfo.fileKey, 1, this.mediaInfo.fileExtra, this.mediaInfo.fileOption, this.mediaInfo.fileFlag);
                        }
                    } else if (this.mediaInfo.url != null && this.mediaInfo.url.startsWith("http")) {
                        if (MessageManager.getInstance().isWechatVideo(this.mediaInfo.contentType)) {
                            ImageLoader.getInstance().displayImage(getContext(), new CacheEntry(this.mediaInfo.url, 0, this.mediaInfo.wechatId, StringUtils3.bytesToUtf8(this.mediaInfo.wechatData), StringUtils3.bytesToUtf8(this.mediaInfo.fileKey)), PhotoImageView.DEFAULT_RES, this.photoView, null);
                        } else {
                            this.photoView.setImage(this.mediaInfo.url);
                        }
                    } else {
                        ImageRequest.Builder urlBuilder = new ImageRequest.Builder();
                        urlBuilder.setUrl(this.mediaInfo.url);
                        ImageLoader.getInstance().displayWithPlaceholder(getContext(), urlBuilder.build(), PhotoImageView.DEFAULT_RES, this.photoView, null);
                    }
                    this.photoView.invalidate();
                    this.contentTextView = (MessageItemTextView) this.rootLayout.findViewById(ViewIds.video_duration);
                    if (this.contentTextView != null) {
                        this.contentTextView.setText(this.mediaInfo.durationText);
                    }
                    this.secondaryTextView = (MessageItemTextView) this.rootLayout.findViewById(ViewIds.video_desc);
                    this.secondaryTextView.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                info = this.fileInfo;
                if (info != null) {
                    this.iconView = (ImageView) this.rootLayout.findViewById(ViewIds.file_icon);
                    this.fileNameText = (TextView) this.rootLayout.findViewById(ViewIds.file_name);
                    this.fileSizeText = (TextView) this.rootLayout.findViewById(ViewIds.file_size);
                    // The file-type icon derived from the file name is used unless the payload
                    // gives a positive icon resource.
                    int payloadFileIcon = FavoriteManager.getInstance().getPopFileTypeImageResource(this.fileInfo.fileName);
                    ImageView imageView = this.iconView;
                    if (this.fileInfo.iconRes > 0) {
                        payloadFileIcon = this.fileInfo.iconRes;
                    }
                    imageView.setImageResource(payloadFileIcon);
                    this.fileNameText.setText(this.fileInfo.fileName);
                    this.fileSizeText.setText(this.fileInfo.sizeText);
                }
                break;
            case 8:
                info = this.contactInfo;
                if (info != null) {
                    this.photoView = (PhotoImageView) this.rootLayout.findViewById(ViewIds.contact_avatar);
                    this.contentTextView = (MessageItemTextView) this.rootLayout.findViewById(ViewIds.name);
                    this.secondaryTextView = (MessageItemTextView) this.rootLayout.findViewById(ViewIds.account_name);
                    this.tertiaryTextView = (MessageItemTextView) this.rootLayout.findViewById(ViewIds.company_detail);
                    // An empty or null avatar url shows the default contact image instead of
                    // starting a load. The company line is shown only when its text is non-empty,
                    // which keeps an empty row from taking space.
                    if (TextUtils.isEmpty(this.contactInfo.avatarUrl)) {
                        this.photoView.setImageResource(CollectionConstants.default_contact_image);
                    } else {
                        this.photoView.setImage(this.contactInfo.avatarUrl);
                    }
                    if (this.contentTextView != null) {
                        this.contentTextView.setText(this.contactInfo.name);
                    }
                    this.secondaryTextView.setText(this.contactInfo.accountName);
                    if (!TextUtils.isEmpty(this.contactInfo.companyDetail)) {
                        this.tertiaryTextView.setText(this.contactInfo.companyDetail);
                        this.tertiaryTextView.setVisibility(View.VISIBLE);
                    } else {
                        this.tertiaryTextView.setVisibility(View.GONE);
                    }
                }
                break;
            case 9:
                info = this.cardShareInfo;
                if (info != null) {
                    this.ellipsizeText = (MiddleEllipsizeTextView) this.rootLayout.findViewById(ViewIds.text);
                    CharSequence rightText = StringUtil3.sanitize(this.cardShareInfo.rightText);
                    // The sanitized right text gets the name_prefix string put in front unless it
                    // is empty or already starts with that prefix or with "@", compared ignoring
                    // case. For example, "@Team" stays as it is, while "Team" becomes the prefix
                    // followed by "Team". The result is then shown after a single space.
                    if (!TextUtils.isEmpty(rightText) && !StringUtils3.startsWithIgnoreCase(rightText, WwUtil.getResString(StringIds.name_prefix)) && !StringUtils3.startsWithIgnoreCase(rightText, "@")) {
                        rightText = TextUtils.concat(WwUtil.getResString(StringIds.name_prefix), rightText);
                    }
                    this.ellipsizeText.setText(this.cardShareInfo.title, TextUtils.concat(new CharSequence[]{" ", rightText}), true);
                    // A positive value is treated as a color resource id and resolved. Otherwise
                    // the view keeps its own right-text color.
                    if (this.cardShareInfo.rightTextColor > 0) {
                        this.ellipsizeText.setRightTextColor(WwUtil.getResColor(this.cardShareInfo.rightTextColor));
                    }
                    this.ellipsizeText.setCompoundDrawablePadding(WwUtil.dip2px(4.0f));
                    if (this.contentText instanceof MessageItemTextView) {
                        ((MessageItemTextView) this.contentText).setAutoLinkMaskCompat(0);
                    }
                }
                break;
        }
        // The header row with avatars is shown only when there is a header text or avatars
        if (info != null) {
            if (!TextUtils.isEmpty(info.headerText) || !WwUtil.isNullOrEmpty(info.avatarUrls)) {
                sureValidAvatarUrl = true;
            } else {
                sureValidAvatarUrl = false;
            }
            this.contentText.setText(info.headerText);
            this.multiPhotoView.setDefaultAvataRes(info.defaultAvatarRes);
            this.multiPhotoView.setUrls(info.avatarUrls);
        }
        // The tail tests the textInfo and linkInfo fields, not payloadType. setTextSize with unit
        // 0 takes pixels (TypedValue.COMPLEX_UNIT_PX), and calling setLayoutParams again with the
        // edited params makes the new margins take effect.
        if (!sureValidAvatarUrl) {
            this.rootLayout.findViewById(ViewIds.multi_photo_wrap).setVisibility(View.GONE);
            if (this.textInfo != null || this.linkInfo != null) {
                if (this.contentTextView != null) {
                    if (this.textInfo != null) {
                        this.contentTextView.setTextSize(0, WwUtil.getResDimension(DimenConfig.text_size_plain));
                    }
                    this.contentTextView.setTextColor(WwUtil.getResColor(ColorConfig.text_color_plain));
                    View line = findViewById(ViewIds.divide_line);
                    ((RelativeLayout.LayoutParams) line.getLayoutParams()).topMargin = WwUtil.dip2px(13.0f);
                    line.setLayoutParams(line.getLayoutParams());
                    return;
                }
                return;
            }
            return;
        }
        ((RelativeLayout.LayoutParams) this.rootLayout.getLayoutParams()).topMargin = WwUtil.dip2px(10.0f);
        this.rootLayout.setLayoutParams(this.rootLayout.getLayoutParams());
        this.rootLayout.findViewById(ViewIds.multi_photo_wrap).setVisibility(View.VISIBLE);
        if (this.textInfo != null || this.linkInfo != null) {
            if (this.contentTextView != null) {
                if (this.textInfo != null) {
                    this.contentTextView.setTextSize(0, WwUtil.getResDimension(DimenConfig.text_size_with_avatar));
                }
                this.contentTextView.setTextColor(WwUtil.getResColor(ColorConfig.text_color_with_avatar));
                View line2 = findViewById(ViewIds.divide_line);
                ((RelativeLayout.LayoutParams) line2.getLayoutParams()).topMargin = WwUtil.dip2px(13.0f);
                line2.setLayoutParams(line2.getLayoutParams());
            }
        }
    }

    /**
     * Inflates layoutRes directly into rootLayout so that fillContent can find the payload views
     * under it. This must run after findViews, because findViews sets rootLayout and the buttons.
     */
    public void inflateContent() {
        this.rootLayout.setVisibility(View.VISIBLE);
        LayoutInflater.from(this.context).inflate(this.layoutRes, this.rootLayout);
        fillContent();
        this.positiveButton.setText(this.positiveText);
        this.negativeButton.setText(this.negativeText);
    }

    /**
     * Shows the picture as soon as a synchronous cache hit is returned. Otherwise the callback
     * shows it when an asynchronous load finishes. The lookup is chosen by content type: file-id
     * pictures use ftnFileId with type 0 only for ftn pictures with a non-empty ftn id, and fileId
     * with type 1 otherwise. WeChat images go through an asynchronous bitmap load. Anything else
     * is looked up by url. On a miss, the default image is shown, except for WeChat images, whose
     * load supplies its own default.
     */
    public final void loadAvatar(final int maxSize) {
        if (this.picInfo == null || !this.picInfo.useDefaultImage) {
            BitmapDrawable avatarBitmap = null;
            final ImageLoadCallback callback = new ImageLoadCallback() {
                @Override
                public void onCallBack(Object message, int position, BitmapDrawable drawable) {
                    if (drawable != null) {
                        showAvatar(drawable, maxSize);
                    }
                }
            };
            if (MessageManager.getInstance().isFileIdModePic(this.picInfo.contentType)) {
                if (!MessageManager.getInstance().isFtnPic(this.picInfo.contentType) || TextUtils.isEmpty(this.picInfo.ftnFileId)) {
                    avatarBitmap = MessageImageCache.getInstance().loadMemoryDrawable(this.picInfo.fileId, this.picInfo.fileSize, this.picInfo.fileKey, 1, this.picInfo.fileExtra, this.picInfo.fileOption, this.picInfo.fileFlag, callback);
                } else {
                    avatarBitmap = MessageImageCache.getInstance().loadMemoryDrawable(this.picInfo.ftnFileId, this.picInfo.fileSize, this.picInfo.fileKey, 0, this.picInfo.fileExtra, this.picInfo.fileOption, this.picInfo.fileFlag, callback);
                }
            } else if (MessageManager.getInstance().isWechatImage(this.picInfo.contentType)) {
                ImageLoader.getInstance().loadBitmapAsync(this.context, new CacheEntry(this.picInfo.url, this.picInfo.wechatSize, this.picInfo.wechatId, StringUtils3.bytesToUtf8(this.picInfo.wechatData), StringUtils3.bytesToUtf8(this.picInfo.fileKey)), CollectionConstants.default_image, new RequestListener<Bitmap>() {
                    // Returning false in both callbacks lets the image library go on with its
                    // default handling of the target.
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onCallBack(CustomInfoDialog.this.picInfo.url, 0, new BitmapDrawable(WwUtil.appContext.getResources(), resource));
                        return false;
                    }
                });
            } else {
                avatarBitmap = MessageImageCache.getInstance().loadDrawableByType(this.picInfo.url, 1, callback);
            }
            if (avatarBitmap != null) {
                showAvatar(avatarBitmap, maxSize);
            } else if (!MessageManager.getInstance().isWechatImage(this.picInfo.contentType)) {
                this.avatarView.setImageResource(CollectionConstants.default_image, false);
            }
        }
    }

    /**
     * Center-fit is turned off so the loaded bitmap replaces any center-fit placeholder styling.
     */
    public final void showAvatar(BitmapDrawable avatarBitmap, int maxSize) {
        if (avatarBitmap != null) {
            Bitmap bitmap = avatarBitmap.getBitmap();
            this.avatarView.setCenterFit(false);
            this.avatarView.setImageBitmap(bitmap, true);
            this.avatarView.invalidate();
        }
    }

    public void markNoteHidden() {
        this.noteHidden = Boolean.valueOf(true);
    }

    /**
     * Initializes the body, note and button state, and builds the shared click listener. A click
     * sends a copy of the matching button's Message when one exists. It then always posts a
     * message with code 1 that cancels the dialog. Both go to the same handler in that order, so
     * the listener runs before the cancel.
     */
    public CustomInfoDialog(Context context, int themeId) {
        super(context, themeId);
        this.layoutRes = -1;
        this.payloadType = -1;

        this.fileNameText = null;
        this.fileSizeText = null;


        this.noteView = null;
        this.noteHidden = false;
        this.noteText = null;

        this.buttonClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                Message m;
                Logger7.d("CustomDialog", "button click");
                if (view == CustomInfoDialog.this.positiveButton && CustomInfoDialog.this.positiveMessage != null) {
                    // Message.obtain copies the stored Message, so the original survives being
                    // sent and can be copied again on the next click.
                    m = Message.obtain(CustomInfoDialog.this.positiveMessage);
                } else if (view != CustomInfoDialog.this.negativeButton || CustomInfoDialog.this.negativeMessage == null) {
                    m = null;
                } else {
                    m = Message.obtain(CustomInfoDialog.this.negativeMessage);
                }
                if (m != null) {
                    m.sendToTarget();
                }
                CustomInfoDialog.this.handler.obtainMessage(1, CustomInfoDialog.this).sendToTarget();
            }
        };

        initContext(context);
    }

    public final void initContext(Context context2) {
        this.context = context2;
        this.handler = new DialogHandler(this);
    }

    /**
     * Width -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the window is sized to its content
     * instead of the theme's width.
     */
    public void setWindowWidthWrap() {
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = -2;
        win.setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // platform throws.
        requestWindowFeature(1);
        setContentView(LayoutIds.custom_info_dialog);
        setWindowWidthWrap();
        findViews();
        inflateContent();
        bindButtons();
    }
}
