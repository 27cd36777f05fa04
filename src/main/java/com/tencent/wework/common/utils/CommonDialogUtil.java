/*
 * Provides an abstract activity drawn as a dialog, with an optional icon, a title, body text, and
 * OK and cancel buttons. Its layout comes from the Param read in initData and is applied in
 * initView. A click turns into a SendResult with code -1 for OK or -2 for cancel, given to one
 * static ForwardCallback. Cancel paths report at once through cancelCallback, which then clears
 * the callback. OK stores its result and reports it from onDestroy. Param is parcelable and also
 * carries forwarding data (photo keys, thumbnail fields, users), so its write and read orders must
 * match.
 */
package com.tencent.wework.common.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.controller.AbsIntentParam;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.controller.CommonInputPanelActivity;
import com.tencent.wework.common.model.DocForwardParams;
import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.SendResult;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;
import unnamed.IdRes2;
import unnamed.StringUtil3;
import unnamed.ForwardCallback;
import unnamed.ClickFilter;
import unnamed.Logger7;
import unnamed.DocPermissionDialogHelper;
import unnamed.AnimRes6;

public abstract class CommonDialogUtil extends CommonInputPanelActivity implements
        View.OnTouchListener, View.OnClickListener {
    private ImageView mTitleImageIcon;
    private TextView mTitleTextView;
    private TextView mTextContentView;
    private TextView mOkButton;
    private TextView mCancelButton;
    private LinearLayout titleWarningContainer = null;
    private ImageView warningImg = null;
    private TextView waringText = null;
    /**
     * Static, so one callback is shared by every dialog instance; it is cleared after a cancel is
     * reported and in every onDestroy.
     */
    private static ForwardCallback sCallbackRef;
    /**
     * Set from the intent in initData; initView, onTouch and reportDocPermission read it
     * afterwards.
     */
    public Param mParam;
    /**
     * Result chosen by the last button click; onDestroy hands it to the callback if one is still
     * set.
     */
    private SendResult mResultData;

    public static void setCallbackRef(ForwardCallback callbackRef) {
        CommonDialogUtil.sCallbackRef = callbackRef;
    }

    public ForwardCallback getCallbackRef() {
        return sCallbackRef;
    }




    /**
     * Reports code -2 and then nulls the callback, so a later onDestroy finds no callback and
     * cannot report the dialog a second time.
     */
    public final void cancelCallback() {
        if (sCallbackRef != null) {
            SendResult result = new SendResult();
            result.resultCode = -2;
            sCallbackRef.onDialogButtonClick(result);
            sCallbackRef = null;
        }
    }


    /**
     * Calls finish and returns the same object, so the caller can store it and still change it
     * before onDestroy runs.
     */
    public SendResult finishWithResult(SendResult result) {
        finish();
        return result;
    }

    /**
     * Only a Param flagged as a doc-permission message shares the document, and the whole Param
     * goes to the helper.
     */
    public final void reportDocPermission() {
        if (mParam.isDocPermissionMsg()) {
            DocPermissionDialogHelper.INSTANCE.shareDocToRooms(mParam);
        }
    }

    @Override
    public int baseContentLayout() {
        return ResourceIds6.common_dialog;
    }

    @Override
    public void bindView() {
        super.bindView();

        this.mTitleImageIcon = findViewById(ViewIds4.dialog_title_icon);
        this.mTitleTextView = findViewById(ViewIds4.dialog_title);
        this.mTextContentView = findViewById(ViewIds4.dialog_content);
        this.mOkButton = findViewById(ViewIds4.dialog_ok);
        this.mCancelButton = findViewById(ViewIds4.dialog_cancel);
        // Views for the title warning, which stays hidden until showWarning is called.
        this.titleWarningContainer = findViewById(IdRes2.title_warning_container);
        warningImg = findViewById(IdRes2.warning_img);
        waringText = findViewById(IdRes2.warning_text);
    }

    /**
     * Null or empty text is ignored. Before bindView the view is null, so the call does nothing.
     */
    public void setTitleText(String textString) {
        if (mTitleTextView != null && !StringUtil3.isEmpty(textString)) {
            mTitleTextView.setText(textString);
        }
    }

    /**
     * Needs bindView to have run, since it writes straight into the bound warning views.
     */
    public void showWarning(String warningString) {
        waringText.setText(warningString);
        titleWarningContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();

        // Hides the keyboard and plays dialog_transition on both sides of the closing transition.
        WwUtil.hideSoftInput(this);
        int anim = AnimRes6.dialog_transition;
        overridePendingTransition(anim, anim);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        // getParam must return a Param, or this cast throws.
        this.mParam = (Param) getParam();
    }

    @Override
    public void initView() {
        super.initView();
        // Touches that reach the full-screen background go to onTouch, which can cancel the
        // dialog.
        getBaseContentView().setOnTouchListener(this);
        // Making the body clickable lets it consume its own touches, so taps inside the dialog
        // never reach the background listener.
        findViewById(ViewIds4.dialog_body).setClickable(true);
        ViewUtil.setGone(getTopBar());
        // The title is always set. The icon, content and buttons are filled, and buttons wired to
        // onClick, only in the branch taken when setVisibleOrGone returns true for their
        // condition: icon resource greater than 0, or non-empty text.
        if (ViewUtil.setVisibleOrGone(mTitleImageIcon, Param.getTitleImageIconRes(mParam) > 0)) {
            mTitleImageIcon.setImageResource(Param.getTitleImageIconRes(mParam));
        }
        mTitleTextView.setText(Param.getTitle(mParam));
        if (ViewUtil.setVisibleOrGone(mTextContentView, !TextUtils.isEmpty(Param.getTextContent(mParam)))) {
            mTextContentView.setText(Param.getTextContent(mParam));
        }
        if (ViewUtil.setVisibleOrGone(mOkButton, !TextUtils.isEmpty(Param.getOkText(mParam)))) {
            mOkButton.setText(Param.getOkText(mParam));
            mOkButton.setOnClickListener(this);
        }
        if (ViewUtil.setVisibleOrGone(mCancelButton, !TextUtils.isEmpty(Param.getCancelText(mParam)))) {
            mCancelButton.setText(Param.getCancelText(mParam));
            mCancelButton.setOnClickListener(this);
        }
    }

    @Override
    public void onBackClick() {
        cancelCallback();
        super.onBackClick();
    }

    /**
     * The callback is reported and cleared before finish, so onDestroy does not report the dialog
     * again.
     */
    public final void onCancel() {
        cancelCallback();
        finish();
    }

    public void onClick(View v) {
        // Taps that ClickFilter judges too fast are dropped before any result is built.
        if (ClickFilter.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds4.dialog_ok) {
            // finish only asks for the activity to close. onDestroy runs later, so the -1 code set
            // next is already in place when the stored result is delivered.
            this.mResultData = finishWithResult(new SendResult());
            this.mResultData.resultCode = -1;
            reportDocPermission();
        } else if (id == ViewIds4.dialog_cancel) {
            this.mResultData = new SendResult();
            this.mResultData.resultCode = -2;
            // The cancel is reported by cancelCallback inside onCancel, which also clears the
            // callback that onDestroy would use.
            onCancel();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens with no transition animation.
        overridePendingTransition(0, 0);
        adjustSystemStatusBar(null, 0, null);
        StatusBarHelper.applyStatusBarStyle(this);
    }

    @Override
    public void onDestroy() {
        // This is the only place an OK result is delivered, and only while a callback is still
        // set.
        if (isFinished() && this.mResultData != null && sCallbackRef != null) {
            Logger7.warn(CommonActivity.TAG, "onPause mResultData" + this.mResultData);
            sCallbackRef.onDialogButtonClick(this.mResultData);
        }
        // Cleared on every destroy, so a callback never reaches a later dialog.
        sCallbackRef = null;
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
        WwUtil.hideSoftInput(this);
    }

    public boolean onTouch(View v, MotionEvent event) {

        // A background touch cancels only when the Param allows cancel-outside and the dialog is
        // not already finishing. Returning true consumes the touch.
        if (Param.isCanCancelOutside(mParam) && !isFinished()) {
            onCancel();
            return true;
        }

        return false;
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }

    /**
     * Intent payload for the dialog. The no-argument constructor starts with an empty photo list
     * and cancel-outside enabled. mIsSaas, mInputHint and mIsNeedAppendText are not in
     * writeToParcel, so a Param rebuilt from a parcel holds their initial values.
     */
    public static class Param extends AbsIntentParam {
        private String mInputText;

        public String getInputText() {
            return StringUtil3.nullToEmpty(mInputText);
        }

        public void setInputText(String inputText) {
            mInputText = inputText;
        }

        /**
         * The resource keys of type 7 for one avatar, with a group flag, a description and a
         * conversation id; it is parcelable so it can travel inside Param.
         */
        public static class PhotoImageKeys implements Parcelable {
            private List<ResourceKey> mKeys;
            private boolean mIsGroup;
            private String mDesc;
            private ConversationID mConversationID;

            public PhotoImageKeys() {
                mKeys = new ArrayList<>();
            }

            /**
             * mIsGroup takes the flag of the last key added, overwriting the flags of earlier
             * keys.
             */
            public PhotoImageKeys addKey(ResourceKey key, boolean isGroup) {
                mKeys.add(key);
                mIsGroup = isGroup;
                return this;
            }

            public ConversationID getConversationId() {
                return mConversationID;
            }

            public String getDesc() {
                return StringUtil3.nullToEmpty(mDesc);
            }

            public List<ResourceKey> getKeys() {
                // Returns an empty list rather than null, because reading a parcel written from a
                // null list can leave mKeys null.
                return mKeys == null ? new ArrayList<>() : mKeys;
            }

            /**
             * Null key values become empty strings, so the result is as long as getKeys and holds
             * no nulls.
             */
            public List<String> getKeyValues() {
                List<String> values = new ArrayList<>();
                for (ResourceKey key : getKeys()) {
                    values.add(StringUtil3.nullToEmpty(key.mValue));
                }
                return values;
            }

            public int getKeyCount() {
                return WwUtil.sizeOf(mKeys);
            }

            public boolean isGroup() {
                return mIsGroup;
            }

            public void setConversationId(ConversationID conversationId) {
                mConversationID = conversationId;
            }

            public void setDesc(String desc) {
                mDesc = StringUtil3.nullToEmpty(desc);
            }

            /**
             * Each string becomes a type-7 key with drawableId as its fallback image; for example,
             * two strings give two keys, both with the same group flag.
             */
            public PhotoImageKeys(List<String> keys, boolean isGroup, int drawableId) {
                this();
                for (int i = 0; i < WwUtil.sizeOf(keys); i++) {
                    ResourceKey key = new ResourceKey(7, keys.get(i));
                    key.mDefaultResId = drawableId;
                    addKey(key, isGroup);
                }
            }

            /**
             * The avatar of a conversation: its members' photos as a group avatar when it has
             * more than one (each with the vid at the same position of memberIds), else its own
             * photo alone.
             */
            public PhotoImageKeys(String photoUrl, List<String> memberPhotoUrls, long[] memberIds) {
                this();
                if (WwUtil.sizeOf(memberPhotoUrls) > 1) {
                    for (int i = 0; i < memberPhotoUrls.size(); i++) {
                        // When memberIds is null or shorter than the URL list, the vid falls back
                        // to 0; with three URLs and two ids, the third key gets vid 0.
                        long vid = memberIds != null && i < memberIds.length ? memberIds[i] : 0L;
                        addKey(new ResourceKey(7, memberPhotoUrls.get(i), vid, 0L), true);
                    }
                } else {
                    // With zero or one member URL, one non-group key is built from photoUrl, where
                    // null becomes an empty string.
                    addKey(new ResourceKey(7, StringUtil3.nullToEmpty(photoUrl)), false);
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeTypedList(mKeys);
                dest.writeByte(mIsGroup ? (byte) 1 : 0);
                dest.writeString(mDesc);
                dest.writeParcelable(mConversationID, flags);
            }

            /**
             * Reads fields in the same order writeToParcel writes them; reordering either side
             * corrupts every later field.
             */
            public PhotoImageKeys(Parcel in) {
                mKeys = in.createTypedArrayList(ResourceKey.CREATOR);
                mIsGroup = in.readByte() != 0;
                mDesc = in.readString();
                mConversationID = in.readParcelable(ConversationID.class.getClassLoader());
            }

            public static final Creator<PhotoImageKeys> CREATOR = new Creator<PhotoImageKeys>() {
                @Override
                public PhotoImageKeys createFromParcel(Parcel in) {
                    return new PhotoImageKeys(in);
                }

                @Override
                public PhotoImageKeys[] newArray(int size) {
                    return new PhotoImageKeys[size];
                }
            };
        }

        private int mTitleImageIconRes;
        private String mTitle;
        private String mTextContent;
        private String mTextInfo;
        private String mOkText;
        private String mCancelText;
        private boolean mCanCancelOutside;
        private ResourceKey mContent;
        private List<PhotoImageKeys> mPhotoImages;
        private int mTextInfoSuffixResId;
        private boolean mShowImage;
        private boolean mIsWxa;
        private boolean mIsSaas;
        private boolean mIsDocPermissionMsg;
        private DocForwardParams docForwardParams;
        private String mUserNameSuffixString;
        private int mUserNameSuffixStringColor;
        private String mWxaTitle;
        private String mWxaThumbUrl;

        public void setWxa(boolean isWxa) {
            mIsWxa = isWxa;
        }

        public void setInputHint(final String hint) {
            mInputHint = StringUtil3.nullToEmpty(hint);
        }

        private String mWxaThumbFileId;
        private long mWxaThumbSize;
        private byte[] mWxaThumbAESKey;
        private String mInputHint;

        private boolean mIsNeedAppendText = true;
        private boolean showExternalShareTips = false;

        public User[] users;
        public String userTips;

        public String getWxaThumbFileId() {
            return mWxaThumbFileId;
        }

        public void setWxaThumbFileId(String mWxaThumbFileId) {
            this.mWxaThumbFileId = mWxaThumbFileId;
        }

        public long getWxaThumbSize() {
            return mWxaThumbSize;
        }

        public void setWxaThumbSize(long mWxaThumbSize) {
            this.mWxaThumbSize = mWxaThumbSize;
        }

        public void setWxaTitle(String s) {
            mWxaTitle = s;
        }

        public String getWxaThumbUrl() {
            return mWxaThumbUrl;
        }

        public void setWxaThumbUrl(String mWxaThumbUrl) {
            this.mWxaThumbUrl = mWxaThumbUrl;
        }

        public void setWxaThumbAesKey(byte[] bytes) {
            mWxaThumbAESKey = bytes;
        }

        public String getWxaTitle() {
            return mWxaTitle;
        }

        public boolean isWxa() {
            return mIsWxa;
        }

        public void setSaas(boolean isSaas) {
            mIsSaas = isSaas;
        }

        public byte[] getWxaThumbAesKey() {
            return mWxaThumbAESKey;
        }

        public boolean isShowExternalShareTips() {
            return showExternalShareTips;
        }

        public void setShowExternalShareTips(boolean showExternalShareTips) {
            this.showExternalShareTips = showExternalShareTips;
        }

        public String getUserNameSuffixString() {
            return mUserNameSuffixString;
        }

        public void setUserNameSuffixString(String userNameSuffixString) {
            mUserNameSuffixString = userNameSuffixString;
        }

        public int getUserNameSuffixStringColor() {
            return mUserNameSuffixStringColor;
        }

        public void setUserNameSuffixStringColor(int userNameSuffixStringColor) {
            mUserNameSuffixStringColor = userNameSuffixStringColor;
        }

        public Param() {
            mPhotoImages = new ArrayList<>();
            mCanCancelOutside = true;
        }

        /**
         * Reads every field in exactly the order writeToParcel writes them; a field added or moved
         * on one side must be matched on the other.
         */
        public Param(Parcel in) {
            mTitleImageIconRes = in.readInt();
            mCanCancelOutside = in.readByte() != 0;
            mTitle = in.readString();
            mPhotoImages = in.createTypedArrayList(PhotoImageKeys.CREATOR);
            mContent = in.readParcelable(ResourceKey.class.getClassLoader());
            mInputText = in.readString();
            mTextContent = in.readString();
            mTextInfo = in.readString();
            mOkText = in.readString();
            mCancelText = in.readString();
            mTextInfoSuffixResId = in.readInt();
            mShowImage = in.readByte() != 0;
            mIsWxa = in.readByte() != 0;
            mIsDocPermissionMsg = in.readByte() != 0;
            docForwardParams = in.readParcelable(DocForwardParams.class.getClassLoader());
            mUserNameSuffixString = in.readString();
            mUserNameSuffixStringColor = in.readInt();
            mWxaTitle = in.readString();
            mWxaThumbUrl = in.readString();
            mWxaThumbFileId = in.readString();
            mWxaThumbSize = in.readLong();

            showExternalShareTips = in.readByte() == 0 ? false : true;

            // The key is written as its length followed by the bytes
            int thumbAESKeyLength = in.readInt();
            byte[] thumbAESKey = in.createByteArray();
            // A length of 0 covers both a null and an empty key, so either one comes back as a
            // null mWxaThumbAESKey.
            if (thumbAESKeyLength > 0) {
                mWxaThumbAESKey = thumbAESKey;
            }
            // A null users array is written as a null typed array and comes back as null.
            users = (User[]) readArray(in);
            userTips = in.readString();
        }

        private static void writeArray(Parcel dest, User[] array) {
            // Flag 0 writes each User with default parcel flags.
            dest.writeTypedArray(array, 0);
        }

        private static User[] readArray(Parcel in) {
            return in.createTypedArray(User.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mTitleImageIconRes);
            dest.writeByte(mCanCancelOutside ? (byte) 1 : 0);
            dest.writeString(mTitle);
            dest.writeTypedList(mPhotoImages);
            dest.writeParcelable(mContent, flags);
            dest.writeString(mInputText);
            dest.writeString(mTextContent);
            dest.writeString(mTextInfo);
            dest.writeString(mOkText);
            dest.writeString(mCancelText);
            dest.writeInt(mTextInfoSuffixResId);
            dest.writeByte(mShowImage ? (byte) 1 : 0);
            dest.writeByte(mIsWxa ? (byte) 1 : 0);
            dest.writeByte(mIsDocPermissionMsg ? (byte) 1 : 0);
            dest.writeParcelable(docForwardParams, flags);
            dest.writeString(mUserNameSuffixString);
            dest.writeInt(mUserNameSuffixStringColor);
            dest.writeString(mWxaTitle);
            dest.writeString(mWxaThumbUrl);
            dest.writeString(mWxaThumbFileId);
            dest.writeLong(mWxaThumbSize);
            dest.writeByte(showExternalShareTips ? (byte) 1 : 0);
            // The length goes first, ahead of the bytes, and the reader relies on it to decide
            // whether to keep the key.
            dest.writeInt(mWxaThumbAESKey != null ? mWxaThumbAESKey.length : 0);
            dest.writeByteArray(mWxaThumbAESKey);
            writeArray(dest, users);
            dest.writeString(userTips);
        }

        public static final Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel in) {
                return new Param(in);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };

        public Param setTitle(String title) {
            mTitle = StringUtil3.nullToEmpty(title);
            return this;
        }

        public Param setOkText(CharSequence charSequence) {
            mOkText = StringUtil3.nullToEmpty(charSequence);
            return this;
        }

        /**
         * Replaces the contents of the existing list instead of swapping the list, so views
         * returned earlier by getPhotoImages see the new items.
         */
        public Param setPhotoImages(List<PhotoImageKeys> keys) {
            mPhotoImages.clear();
            mPhotoImages.addAll(keys);
            return this;
        }

        /**
         * Sets the resource-key content (getContent), which is separate from the text set by
         * setContent(String).
         */
        public Param setContent(ResourceKey content) {
            mContent = content;
            return this;
        }

        /**
         * Same as setContent(ResourceKey).
         */
        public Param setResourceKey(ResourceKey content) {
            return setContent(content);
        }

        /** The dialog's text, shown under the title (getTextContent). */
        public Param setContent(String textContent) {
            mTextContent = textContent;
            return this;
        }

        public Param setCanCancelOutside(boolean canCancelOutside) {
            mCanCancelOutside = canCancelOutside;
            return this;
        }

        public Param setCancelText(CharSequence charSequence) {
            mCancelText = StringUtil3.nullToEmpty(charSequence);
            return this;
        }

        public List<PhotoImageKeys> getPhotoImages() {
            // A read-only view over the live list, so later calls to addPhotoImage or
            // setPhotoImages show through it.
            return Collections.unmodifiableList(mPhotoImages);
        }

        /**
         * The static getters take the Param explicitly; the dialog activity calls them with its
         * mParam from initView and onTouch.
         */
        public static int getTitleImageIconRes(Param param) {
            return param.mTitleImageIconRes;
        }

        public static String getTitle(Param param) {
            return param.mTitle;
        }

        public static String getTextContent(Param param) {
            return param.mTextContent;
        }

        public static String getOkText(Param param) {
            return param.mOkText;
        }

        public static String getCancelText(Param param) {
            return param.mCancelText;
        }

        public static boolean isCanCancelOutside(Param param) {
            return param.mCanCancelOutside;
        }

        public ResourceKey getContent() {
            return mContent;
        }

        public int getPhotoImageCount() {
            return WwUtil.sizeOf(mPhotoImages);
        }

        public String getTextInfo() {
            // Null text comes back as an empty string.
            return StringUtil3.nullToEmpty(mTextInfo);
        }

        public int getTextInfoSuffixResId() {
            return mTextInfoSuffixResId;
        }

        public void setTextInfoSuffixResId(int resId) {
            mTextInfoSuffixResId = resId;
        }

        public void setTextInfo(CharSequence charSequence) {
            mTextInfo = StringUtil3.nullToEmpty(charSequence);
        }

        public Param addPhotoImage(PhotoImageKeys key) {
            mPhotoImages.add(key);
            return this;
        }

        public void setShowImage(boolean showImage) {
            mShowImage = showImage;
        }

        public void setDocPermissionMsg(boolean isDocPermissionMsg) {
            mIsDocPermissionMsg = isDocPermissionMsg;
        }

        public boolean isDocPermissionMsg() {
            return mIsDocPermissionMsg;
        }

        public DocForwardParams getDocForwardParams() {
            return docForwardParams;
        }

        public void setDocForwardParams(DocForwardParams params) {
            docForwardParams = params;
        }

        public void setNeedAppendText(boolean isNeedAppendText) {
            mIsNeedAppendText = isNeedAppendText;
        }

        public Param addPhotoImages(Collection<PhotoImageKeys> keys) {
            // Appends to the current images without clearing them, unlike setPhotoImages.
            mPhotoImages.addAll(keys);
            return this;
        }
    }


}
