/*
 * Shows one shared business card: the card image, a contact header with name and two more text
 * lines, one row per phone, mobile, email, address, website and custom field, and, for viewers in
 * the supplier's corp, a comment thread. Data holds the screen state, Views the widgets, and
 * Callbacks one instance of each listener. onCreate reads the intent, builds the UI, then starts
 * async lookups whose callbacks write into mData, rebuild the adapter list through buildItemList
 * and refresh the chrome through updateView. The forward picker and the edit screen report back
 * through onActivityResult.
 */
package com.tencent.wework.namecard.controller;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.namecard.view.NameCardRelativeLayout;
import com.tencent.wework.namecard.view.TagInputView;
import com.tencent.wework.namecard.view.TagRecommendView;
import com.tencent.wework.voip.api.VoipUtil_EmRemoteCtrl;
import com.tencent.weworklocal.foundation.callback.IGetSharedCardCommentListCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.ISharedCardCommentCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.BusinessCard;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IBusinessCardObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import unnamed.Ids;
import unnamed.Layouts;
import unnamed.MailManager;
import unnamed.StringUtil;
import unnamed.Strings;
import unnamed.WeworkMember;
import unnamed.NameCardQueryCallback;
import unnamed.ContactSelectRouter;
import unnamed.FriendsProvider;
import unnamed.NameCardManager;
import unnamed.ISysContactUtilBuilder;
import unnamed.CardState;
import unnamed.UserManagerProvider;
import unnamed.StringUtils3;
import unnamed.NameCardFlags;
import unnamed.ActivityResultCallback;
import unnamed.NameCardDetailAdapter;
import unnamed.DialogListItem;
import unnamed.AttendanceManager;
import unnamed.VoipManager;
import unnamed.ContactNavigator;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ImageUtils;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.SharedCardManager;
import unnamed.ConversationUserFilter;
import unnamed.CommentUtils;
import unnamed.PopupPstnManager;
import unnamed.MessageImageCache;
import unnamed.UrlFormatter;
import unnamed.Logger7;
import unnamed.DialogItemType;
import unnamed.ImageLoadCallback;
import unnamed.SuccessCallback;
import unnamed.ConversationManager2;
import unnamed.Drawables;
import unnamed.Anims;
import unnamed.Dimens;

public class NameCardDetailActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
    /**
     * Intent extra holding the BusinessCard parcelable; newIntent writes it, and onCreate and
     * handleEditResult read it back.
     */
    public static final String KEY_BUSINESS_CARD_DATA = "key_name_card_data";
    /**
     * Enter and exit animation resource ids; the same pair is passed to overridePendingTransition
     * both in onCreate and in finish.
     */
    public static final String KEY_ENTER_ANIM_RES = "key_enter_anim";
    public static final String KEY_EXIT_ANIM_RES = "key_exit_anim";
    /**
     * When true, CommentListCallback keeps reloading comments every 500 ms until a non-empty
     * comment buffer arrives.
     */
    public static final String KEY_IS_FIRST_ENTER_AFTER_CREATE = "KEY_IS_FIRST_ENTER_AFTER_CREATE";
    public static final String KEY_NEED_ANIMATION = "key_is_need_animation";
    public static final String LOG_TAG = "NameCardDetailActivity";
    /**
     * Display order is the contact row (only if it has a non-blank field), then info rows, then
     * for same-corp viewers the flag row (until closed) and the comments, and always a trailing spacer. The same
     * mData.items list is cleared and refilled each time, so the adapter always gets that one
     * instance.
     */
    public final List<NameCardDetailAdapter.Item2> buildItemList() {
        if (this.mData.items == null) {
            this.mData.items = new ArrayList();
        } else {
            this.mData.items.clear();
        }
        if (!(this.mData.contactItem == null || this.mData.contactItem.isAllBlank())) {
            this.mData.items.add(this.mData.contactItem);
        }
        if (this.mData.infoItems != null) {
            for (NameCardDetailAdapter.Item2 item2 : this.mData.infoItems) {
                this.mData.items.add(item2);
            }
        }
        if (this.mData.isSameCorp) {
            if (this.mData.flagVisible) {
                this.mData.items.add(this.mData.flagItem);
            }
            if (!this.mData.commentItems.isEmpty()) {
                // Sorts commentItems in place, oldest createTime first, so insertion order into
                // commentItems never decides display order.
                Collections.sort(this.mData.commentItems, new Comparator<NameCardDetailAdapter.Item2>() {
                    @Override
                    public int compare(NameCardDetailAdapter.Item2 lhs, NameCardDetailAdapter.Item2 rhs) {
                        return ((NameCardDetailAdapter.CommentItem) lhs).getComment().createTime - ((NameCardDetailAdapter.CommentItem) rhs).getComment().createTime;
                    }
                });
                int size = this.mData.commentItems.size();
                for (int i = 0; i < this.mData.commentItems.size(); i++) {
                    if (i < size) {
                        this.mData.items.add(this.mData.commentItems.get(i));
                    }
                }
            }
        }
        // spaceItem is always the final row, so scrollToPosition(items.size() - 1) in the comment
        // and keyboard callbacks scrolls to the very end of the list.
        this.mData.items.add(this.mData.spaceItem);
        return this.mData.items;
    }

    /**
     * Handles the result of the edit screen started with request code 4355; -1 is
     * Activity.RESULT_OK, so a cancelled edit leaves the screen untouched, and so does an OK
     * result without an intent.
     */
    public final void handleEditResult(int resultCode, Intent data) {
        if (-1 != resultCode) {
            return;
        }
        if (data != null) {
            // The edited card replaces mData.card before anything is redrawn, because every step
            // below reads mData.card.
            this.mData.card = (BusinessCard) data.getParcelableExtra(KEY_BUSINESS_CARD_DATA);
            // Order matters: the image is reloaded, refreshFields rebuilds the contact row with no
            // users attached, and loadContactInfo later replaces that row with one that carries
            // the looked-up users.
            loadCardImage();
            refreshFields();
            loadContactInfo(this.mData.card.getBusinessVids());
        }
    }

    /**
     * Runs after the forward picker (request code 4353) returns; data holds the chosen targets and
     * is passed unchanged to forwardMessage once the card link exists.
     */
    public final void handleShareByForwardMessage(int resultCode, Intent data) {
        if (resultCode != -1) {
            return;
        }
        SharedCardManager.getInstance().forwardCard(this.mData.card, new SharedCardManager.ForwardCallback() {
            @Override
            public void onComplete(LinkMessageProto.LinkMessage linkMsg) {
                Logger7.verbose(NameCardDetailActivity.LOG_TAG, "handleShareByForwardMessage onComplete link=", StringUtil.toDisplayString(linkMsg.linkUrl));
                // The link can arrive after the user has left, so the progress dialog and toasts
                // are only touched while the activity is alive.
                if (!NameCardDetailActivity.this.isDestroyed() && !NameCardDetailActivity.this.isFinishing()) {
                    NameCardDetailActivity.this.dismissProgress();
                    Message message = MessageManager.get().buildMessage(13, linkMsg);
                    // forwardMessage reports success as a boolean; true reports the statistic and
                    // shows the success toast, false shows the failure toast.
                    if (MessageManager.get().forwardMessage(NameCardDetailActivity.this, data, MessageManager.get().buildTemp(message))) {
                        StatisticsUtil.report(78502870, "card_mobile_share_msg", 1);
                        ToastUtil2.showToastWithIcon(WwUtil.getString(Strings.share_success), Drawables.icon_toast_success);
                        return;
                    }
                    ToastUtil2.showToastWithIcon(WwUtil.getString(Strings.share_failed), Drawables.icon_toast_error);
                }
            }

            @Override
            public void onStartRequestUrl() {
                Logger7.verbose(NameCardDetailActivity.LOG_TAG, "handleShareByForwardMessage onStartRequestUrl");
                // Progress shown here is dismissed in onComplete or onError.
                NameCardDetailActivity.this.showProgress(WwUtil.getString(Strings.share_loading));
            }

            @Override
            public void onError(int errorcode, int httpcode) {
                Logger7.verbose(NameCardDetailActivity.LOG_TAG, "handleShareByForwardMessage onError errorcode=", errorcode, httpcode);
                NameCardDetailActivity.this.dismissProgress();
                ToastUtil2.showToastWithIcon(WwUtil.getString(Strings.share_error), Drawables.icon_toast_error);
            }
        });
    }

    /**
     * Looks up the first business vid only; with a null or empty array nothing is requested and
     * the contact row keeps no users.
     */
    public final void loadContactInfo(long[] businessVids) {
        if (businessVids != null && businessVids.length != 0) {
            // Scene 17 with the card's gid and id is the same scene that ItemActionListener builds
            // for the system-contact dialog.
            UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{businessVids[0]}, 17, this.mData.card.getBusinessCardId().gid, this.mData.card.getBusinessCardId().id, new IGetUserByIdCallback() {
                @Override
                public void onResult(int err, User[] users) {
                    Logger7.info(NameCardDetailActivity.LOG_TAG, "NameCardDetailActivity.onResult err: " + err);
                    // err is only logged; any non-empty result with info on the first user is
                    // accepted.
                    if (users != null && users.length > 0) {
                        User user = users[0];
                        if (user.getInfo() != null) {
                            // The contact row is rebuilt from the current name texts plus the
                            // users array, and cardUser is set afterwards; openChat, startVoip and
                            // addFriend read cardUser, which stays null until this runs.
                            NameCardDetailActivity.this.mData.contactItem = new NameCardDetailAdapter.ContactItem2(NameCardDetailActivity.this.mData.name, NameCardDetailActivity.this.mData.secondaryText, NameCardDetailActivity.this.mData.tertiaryText, users);
                            NameCardDetailActivity.this.mData.adapter.bindData(NameCardDetailActivity.this.buildItemList());
                            NameCardDetailActivity.this.mData.cardUser = user;
                        }
                    }
                }
            });
        }
    }

    /**
     * Repeats the first-vid lookup only to report a statistic when the user belongs to another
     * corp and is not yet an added contact; it changes no state.
     */
    public final void loadUserByScene(long[] businessVids, long gid, long id) {
        if (businessVids != null && businessVids.length != 0) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{businessVids[0]}, 17, gid, id, new IGetUserByIdCallback() {
                @Override
                public void onResult(int err, User[] userList) {
                    if (err == 0 && userList != null && userList.length > 0) {
                        User mUser = userList[0];
                        if (UserInfo.isRealOtherUser(mUser.getCorpId()) && !ContactService.getService().IsContactAdded(mUser.getRemoteId())) {
                            StatisticsUtil.report(78502870, "card_mobile_view_add", 1);
                        }
                    }
                }
            });
        }
    }

    public final void loadCardOwner() {
        // Needs both the shared-card info and its userinfo; otherwise isOwner and isAdmin keep
        // their false defaults and the top bar offers sharing only.
        if (!(this.mData.card.requestSharedBusinessCardInfo() == null || this.mData.card.requestSharedBusinessCardInfo().userinfo == null)) {
            final long supplierVid = this.mData.card.requestSharedBusinessCardInfo().userinfo.vid;
            this.mData.isOwner = supplierVid == MK.service(IAccount.class).getVid();
            this.mData.isAdmin = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin();
            this.mData.isOwner = supplierVid == MK.service(IAccount.class).getVid();
            this.mData.isAdmin = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin();
            // SupplyUserCallback fills supplyItem with the supplier's display name and head url
            // and rebinds the list.
            UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{supplierVid}, 4, 0, this.mCallback.supplyUserCallback);
        }
    }

    /**
     * Loads the card image by its url and applies it twice: once with the drawable returned at
     * once, which may be null and then clears both bitmaps in applyCardImage, and again from the
     * callback with the frame it is given.
     */
    public final void loadCardImage() {
        BitmapDrawable drawableImage = MessageImageCache.getInstance().loadMemoryDrawable(StringUtils3.bytesToString(this.mData.card.getImageInfo().imageUrl), 0L, null, 0, null, null, null, new ImageLoadCallback() {
            @Override
            public void onCallBack(Object param, int error, BitmapDrawable bitmapFrame) {
                NameCardDetailActivity.this.applyCardImage(bitmapFrame, (int) NameCardDetailActivity.this.mData.card.getImageInfo().imageAngle);
                // The bitmap cached is the rotated cardBitmap, not displayBitmap, so the cache
                // always holds the card in its own orientation.
                SharedCardManager.getInstance().cacheCardImage(NameCardDetailActivity.this.mData.cardBitmap);
                NameCardDetailActivity.this.updateView();
            }
        });
        applyCardImage(drawableImage, (int) this.mData.card.getImageInfo().imageAngle);
        SharedCardManager.getInstance().cacheCardImage(this.mData.cardBitmap);
        updateView();
    }

    /**
     * Decides whether the viewer shares a corp with the card supplier; isSameCorp gates the
     * comment bar, the flag row and the comment rows.
     */
    public final void loadUserFlags() {
        // With the flag set, isSameCorp is forced false and no lookup is made, so comments stay
        // hidden for every viewer.
        if (NameCardFlags.disableSameCorpCheck) {
            this.mData.isSameCorp = false;
            return;
        }
        WwBusinesscard.SharedBusinessCard sharedCard = this.mData.card.requestSharedBusinessCardInfo();
        if (sharedCard == null) {
            Logger7.verbose(LOG_TAG, "NameCardDetailActivity.checkIsCurrentUserAndCardSupplyInSameCorp SharedBusinessCard is null");
        } else if (sharedCard.userinfo == null) {
            Logger7.verbose(LOG_TAG, "NameCardDetailActivity.checkIsCurrentUserAndCardSupplyInSameCorp userinfo is null");
        } else {
            long supplierVid = sharedCard.userinfo.vid;
            UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{supplierVid}, 4, 0, new IGetUserByIdCallback() {
                @Override
                public void onResult(int errCode, User[] userList) {
                    if (errCode == 0 && userList != null && userList.length != 0) {
                        // Compares the supplier's corp id with the current account's; any error or
                        // empty result leaves isSameCorp false.
                        NameCardDetailActivity.this.mData.isSameCorp = userList[0].getCorpId() == MK.service(IAccount.class).getCorpId();
                        NameCardDetailActivity.this.mData.adapter.bindData(NameCardDetailActivity.this.buildItemList());
                        NameCardDetailActivity.this.updateView();
                    }
                }
            });
        }
    }

    /**
     * Starts an async comment reload for this card; CommentListCallback replaces commentItems with
     * the result.
     */
    public final void refreshComments() {
        Logger7.info(LOG_TAG, "NameCardDetailActivity.updateData_commentList ");
        SharedCardManager.getInstance().loadComments(this.mData.card.getBusinessCardId(), this.mCallback.commentListCallback);
    }

    /**
     * Rebuilds the header texts and all info rows from the card's typed field lists, then rebinds
     * the adapter.
     */
    public final void refreshFields() {
        // Type 1 fills name from the first entry whose value is non-null; later entries are
        // ignored, and with no such entry name keeps its previous value.
        if (this.mData.card.getFieldList(1).size() > 0) {
            Iterator<WwBusinesscard.FieldInfo> it = this.mData.card.getFieldList(1).iterator();
            while (true) {
                if (it.hasNext()) {
                    byte[] value = it.next().fieldValue;
                    if (value != null) {
                        this.mData.name = StringUtils3.bytesToString(value);
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Types 2 and 3 fill secondaryText and tertiaryText the same way: first non-null value
        // only.
        if (this.mData.card.getFieldList(2).size() > 0) {
            Iterator<WwBusinesscard.FieldInfo> it2 = this.mData.card.getFieldList(2).iterator();
            while (true) {
                if (it2.hasNext()) {
                    byte[] value2 = it2.next().fieldValue;
                    if (value2 != null) {
                        this.mData.secondaryText = StringUtils3.bytesToString(value2);
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (this.mData.card.getFieldList(3).size() > 0) {
            Iterator<WwBusinesscard.FieldInfo> it3 = this.mData.card.getFieldList(3).iterator();
            while (true) {
                if (it3.hasNext()) {
                    byte[] value3 = it3.next().fieldValue;
                    if (value3 != null) {
                        this.mData.tertiaryText = StringUtils3.bytesToString(value3);
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // The header row is rebuilt here with no users; loadContactInfo attaches them later.
        this.mData.contactItem = new NameCardDetailAdapter.ContactItem2(this.mData.name, this.mData.secondaryText, this.mData.tertiaryText, null);
        // A fresh list on every call, so rows for removed fields disappear after an edit or
        // update.
        this.mData.infoItems = new ArrayList();
        // Each non-blank value becomes its own row; two mobile entries "a" and "  " give one
        // mobile row, because the second trims to empty.
        if (this.mData.card.getFieldList(4).size() > 0) {
            Iterator<WwBusinesscard.FieldInfo> it4 = this.mData.card.getFieldList(4).iterator();
            while (it4.hasNext()) {
                String value4 = StringUtils3.bytesToString(it4.next().fieldValue);
                if (!value4.trim().equals("")) {
                    this.mData.infoItems.add(new NameCardDetailAdapter.InfoItem(4, WwUtil.getString(Strings.mobile_label), value4));
                }
            }
        }
        if (this.mData.card.getFieldList(5).size() > 0) {
            Iterator<WwBusinesscard.FieldInfo> it5 = this.mData.card.getFieldList(5).iterator();
            while (it5.hasNext()) {
                String value5 = StringUtils3.bytesToString(it5.next().fieldValue);
                if (!value5.trim().equals("")) {
                    this.mData.infoItems.add(new NameCardDetailAdapter.InfoItem(5, WwUtil.getString(Strings.phone_label), value5));
                }
            }
        }
        if (this.mData.card.getFieldList(6).size() > 0) {
            Iterator<WwBusinesscard.FieldInfo> it6 = this.mData.card.getFieldList(6).iterator();
            while (it6.hasNext()) {
                String value6 = StringUtils3.bytesToString(it6.next().fieldValue);
                if (!value6.trim().equals("")) {
                    this.mData.infoItems.add(new NameCardDetailAdapter.InfoItem(6, WwUtil.getString(Strings.email_label), value6));
                }
            }
        }
        // Type 7 rows take their label from the entry's own fieldName instead of a fixed string.
        if (this.mData.card.getFieldList(7).size() > 0) {
            Iterator<WwBusinesscard.FieldInfo> it7 = this.mData.card.getFieldList(7).iterator();
            while (it7.hasNext()) {
                WwBusinesscard.FieldInfo info7 = it7.next();
                String key = StringUtils3.bytesToString(info7.fieldName);
                String value7 = StringUtils3.bytesToString(info7.fieldValue);
                if (!value7.trim().equals("")) {
                    this.mData.infoItems.add(new NameCardDetailAdapter.InfoItem(7, key, value7));
                }
            }
        }
        if (this.mData.card.getFieldList(101).size() > 0) {
            Iterator<WwBusinesscard.FieldInfo> it8 = this.mData.card.getFieldList(101).iterator();
            while (it8.hasNext()) {
                String value8 = StringUtils3.bytesToString(it8.next().fieldValue);
                if (!value8.trim().equals("")) {
                    this.mData.infoItems.add(new NameCardDetailAdapter.InfoItem(101, WwUtil.getString(Strings.address_label), value8));
                }
            }
        }
        // Type 103 rows (website label) are added before type 102 rows (other label), so rows do
        // not appear in numeric type order.
        if (this.mData.card.getFieldList(103).size() > 0) {
            Iterator<WwBusinesscard.FieldInfo> it9 = this.mData.card.getFieldList(103).iterator();
            while (it9.hasNext()) {
                String value9 = StringUtils3.bytesToString(it9.next().fieldValue);
                if (!value9.trim().equals("")) {
                    this.mData.infoItems.add(new NameCardDetailAdapter.InfoItem(103, WwUtil.getString(Strings.website_label), value9));
                }
            }
        }
        if (this.mData.card.getFieldList(102).size() > 0) {
            Iterator<WwBusinesscard.FieldInfo> it10 = this.mData.card.getFieldList(102).iterator();
            while (it10.hasNext()) {
                String value10 = StringUtils3.bytesToString(it10.next().fieldValue);
                if (!value10.trim().equals("")) {
                    this.mData.infoItems.add(new NameCardDetailAdapter.InfoItem(102, WwUtil.getString(Strings.other_label), value10));
                }
            }
        }
        this.mData.adapter.bindData(buildItemList());
        updateView();
    }

    /**
     * Sizes the card image and its background from displayBitmap; for example, a 1080 px wide
     * screen and a 1000x600 bitmap give frameHeight (1080 - 80) * 600 / 1000 = 600, and a 300 px
     * back height gives backWidth 1000 * 300 / 600 = 500 and a scale ratio of 600 / 300 = 2. With
     * no displayBitmap nothing changes.
     */
    public final void updateCardImageLayout() {
        if (this.mData.displayBitmap != null) {
            int frameHeight = (int) ((getResources().getDisplayMetrics().widthPixels - 80) * 1.0f * this.mData.displayBitmap.getHeight() / this.mData.displayBitmap.getWidth());
            int bgPaddingHeight = (WwUtil.getDimension(Dimens.card_margin) * 2) + frameHeight + (WwUtil.getDimension(Dimens.card_padding) * 2);
            int backHeight = WwUtil.getDimension(Dimens.card_back_height);
            int backWidth = (int) (this.mData.displayBitmap.getWidth() * 1.0f * backHeight / this.mData.displayBitmap.getHeight());
            // Re-inits the card layout with the measured ratio and height, replacing the defaults
            // that initUI computed from dimension resources.
            this.mViews.cardLayout.init(this.mViews.cardList, this.mViews.cardImageBg, (((float) frameHeight) * 1.0f) / ((float) backHeight), bgPaddingHeight);
            ViewGroup.LayoutParams params = this.mViews.cardImage.getLayoutParams();
            params.width = backWidth;
            this.mViews.cardImage.setLayoutParams(params);
            this.mViews.cardImage.setImageBitmap(this.mData.displayBitmap);
            int bgPadding = WwUtil.getDimension(Dimens.card_padding);
            ViewGroup.LayoutParams lp = this.mViews.cardImageBg.getLayoutParams();
            lp.width = params.width + (bgPadding * 2);
            // The image height is left as the layout gives it; only its width follows the bitmap
            // aspect, and the background adds card_padding on every side.
            lp.height = params.height + (bgPadding * 2);
            this.mViews.cardImageBg.setLayoutParams(lp);
            // Scaling pivots on the horizontal centre of the background.
            this.mViews.cardLayout.setScalePivotX(lp.width / 2);
        }
    }

    /**
     * Rebuilt on every doMore call; the item id given as the third ItemData argument is what
     * onItemClick receives as l.
     */
    public final void buildMoreMenu() {
        this.mViews.moreMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 256 shares, 257 edits and 258 asks to delete, matching the three items added
                // below.
                int id = (int) l;
                if (id == 256) {
                    NameCardDetailActivity.this.openForwardPicker();
                } else if (id == 257) {
                    NameCardDetailActivity.this.openEditCard();
                } else if (id == 258) {
                    NameCardDetailActivity.this.confirmDelete();
                }
            }
        });
        List<DropdownMenu.ItemData> items = new ArrayList<>();
        items.add(new DropdownMenu.ItemData(Drawables.icon_menu_share, WwUtil.getString(Strings.menu_share), 256));
        items.add(new DropdownMenu.ItemData(Drawables.icon_menu_edit, WwUtil.getString(Strings.menu_edit), 257));
        items.add(new DropdownMenu.ItemData(Drawables.icon_menu_delete, WwUtil.getString(Strings.menu_delete), 258));
        this.mViews.moreMenu.setData(items);
    }

    /**
     * Only owners and admins reach this, through onTopBarViewButtonClicked.
     */
    public final void doMore(View v) {
        buildMoreMenu();
        this.mViews.moreMenu.show(v);
    }

    /**
     * Opens the chat with cardUser as it stands; any error code from that screen goes to
     * checkConversationErrorCode with the same user.
     */
    public final void openChat() {
        MessageManager.get().startActivityByUser_MessageListActivity2(this.mData.cardUser, new ActivityResultCallback() {
            @Override
            public void onResult(int resultCode, String dateFromToast) {
                ConversationManager2.get().checkConversationErrorCode(NameCardDetailActivity.this, resultCode, dateFromToast, false, new User[]{NameCardDetailActivity.this.mData.cardUser});
            }
        }, true, 1);
    }

    /**
     * startVoip only runs when the conversation permission check calls onSuccess.
     */
    public final void startVoipWithCheck() {
        ConversationManager2.get().checkConversationPermission(this, WwUtil.toUserList(this.mData.cardUser), new SuccessCallback() {
            @Override
            public void onSuccess() {
                NameCardDetailActivity.this.startVoip();
            }
        });
    }

    /**
     * Starts a voice call to cardUser; nothing happens while cardUser is still null.
     */
    public final void startVoip() {
        if (this.mData.cardUser != null) {
            User target = this.mData.cardUser;
            boolean isOutCorp = target.isOutFriend();
            if (!isOutCorp) {
                try {
                    WeworkMember wm = ConversationManager2.get().getTemp(target);
                    // A member of another corp is treated like an outside contact.
                    isOutCorp = wm.getCorpId() != MK.service(IAccount.class).getCorpId();
                    ConversationUserFilter memberFilter = VoipManager.get().buildOnCheckOtherMemberDeletedCallback(this, 0);
                    // An active member whose filter returns true stops the call here.
                    if (wm.isActive() && memberFilter.filterMember(wm, isOutCorp)) {
                        return;
                    }
                } catch (Exception e) {
                }
            }
            // Outside contacts need the out-contact cloud service and then corp permission for
            // outside friends; each missing permission shows its own alert. Same-corp users skip
            // both checks.
            if (!isOutCorp || EnterpriseMgrProvider.get().isCloudServiceOpenOutContact()) {
                if (!isOutCorp || EnterpriseMgrProvider.get().isCorpAllowOutFriend()) {
                    if (!VoipManager.get().shouldExceptionInterruptOutCall(this)) {
                        // The listener is invoked at once with a VOICE item, so no list is shown
                        // and isAudioOrCameraVoip evaluates to false.
                        new CustomListDialog.ListItemClickListener() {
                            @Override
                            public void onListItemClick(DialogListItem item) {
                                if (item != null) {
                                    boolean isAudioOrCameraVoip = item.type != DialogItemType.VOICE;
                                    StatisticsUtil.reportItem(StatisticsUtil.EmCountReportItem.SIGLE_PROFILE_FIRST_VOIP_CLICK, 1);
                                    List<Long> selectedUserList = new ArrayList<>();
                                    // The call list holds the current account's vid and then the
                                    // card user's remote id.
                                    selectedUserList.add(Long.valueOf(MK.service(IAccount.class).getVid()));
                                    selectedUserList.add(Long.valueOf(NameCardDetailActivity.this.mData.cardUser.getRemoteId()));
                                    // acquireLocked gets 2 for a Weixin xid user and 1 otherwise;
                                    // outCall runs only when it returns true.
                                    if (VoipManager.get().acquireLocked(BaseUser.isWeixinXidUser(NameCardDetailActivity.this.mData.cardUser.getRemoteId()) ? 2 : 1)) {
                                        VoipManager.get().outCall(NameCardDetailActivity.this, 99L, VoipManager.get().genInviteType(false, isAudioOrCameraVoip, VoipUtil_EmRemoteCtrl.NO), false, selectedUserList);
                                    }
                                }
                            }
                        }.onListItemClick(new DialogListItem(WwUtil.getString(Strings.voice_call), DialogItemType.VOICE));
                    }
                } else {
                    DialogUtil.showAlertDialog(this, WwUtil.getString(Strings.out_friend_not_allowed), null, WwUtil.getString(Strings.i_know), null, null);
                }
            } else {
                DialogUtil.showAlertDialog(this, WwUtil.getString(Strings.out_contact_disabled), null, WwUtil.getString(Strings.i_know), null, null);
            }
        }
    }

    /**
     * Request code 4354 is not handled in onActivityResult, so the result of the add-friend screen
     * is ignored here.
     */
    public final void addFriend(User supplyUser) {
        FriendsProvider.get().startFriendAddVerifyActivity(this, supplyUser, -1, 0, 4354, 0);
    }

    /**
     * Closes the screen only when unsharing succeeds; on failure the error code is only logged.
     */
    public final void unshareCard() {
        SharedCardManager.getInstance().unshareCard(this.mData.card.getBusinessCardId(), new SharedCardManager.UnshareCallback() {
            @Override
            public void onResult(int errCode, BusinessCard card) {
                Logger7.debug(NameCardDetailActivity.LOG_TAG, "unshareWallNameCard", errCode, card != null);
                if (errCode == 0) {
                    NameCardDetailActivity.this.finish();
                }
            }
        });
    }

    /**
     * Derives cardBitmap by undoing the stored angle and displayBitmap as a landscape copy; a null
     * drawable or bitmap clears both, and updateCardImageLayout then leaves the layout as it was.
     */
    public final void applyCardImage(BitmapDrawable bitmapFrame, int angle) {
        if (bitmapFrame == null) {
            this.mData.displayBitmap = null;
            this.mData.cardBitmap = null;
        } else {
            Bitmap displayBitmap = bitmapFrame.getBitmap();
            if (displayBitmap == null) {
                Logger7.warning(LOG_TAG, "initCardInfoView,loadImage displayBitmap == null");
                this.mData.displayBitmap = null;
                this.mData.cardBitmap = null;
            } else {
                // Turning by 360 - angle undoes the stored rotation; with angle 90 the bitmap
                // turns 270 degrees, and a 600x1000 result then turns 90 more to 1000x600.
                this.mData.cardBitmap = ImageUtils.rotateBitmap(360 - angle, displayBitmap);
                // Portrait cards are shown turned to landscape.
                if (this.mData.cardBitmap.getWidth() < this.mData.cardBitmap.getHeight()) {
                    this.mData.displayBitmap = ImageUtils.rotateBitmap(90, this.mData.cardBitmap);
                } else {
                    this.mData.displayBitmap = this.mData.cardBitmap;
                }
            }
        }
        updateCardImageLayout();
    }

    /**
     * The picker's result returns with request code 4353 to handleShareByForwardMessage; the title
     * includes the card name.
     */
    public final void openForwardPicker() {
        ContactSelectRouter.get().openSelectForMsgForward(this, 4353, 4, 0L, 0L, "", "", WwUtil.formatString(Strings.share_card_title, this.mData.name), null, 0);
    }

    /**
     * Passes the card and its image url; the edit screen answers with request code 4355, and
     * handleEditResult reads the new card from KEY_BUSINESS_CARD_DATA.
     */
    public final void openEditCard() {
        WwUtil.startActivityForResult(this, 4355, NameCardManager.getInstance().obtainIntent_NameCardEditActivity(this, this.mData.card, StringUtils3.bytesToString(this.mData.card.getImageInfo().imageUrl), 2));
    }

    /**
     * Used by both geocoding failure paths; 0 is Toast.LENGTH_SHORT.
     */
    public final void showErrorToast() {
        Toast.makeText(this, Strings.location_failed, 0).show();
    }

    /**
     * Mutable state of one screen instance; async callbacks write into it and buildItemList and
     * updateView read from it.
     */
    public static class Data {
        public Bitmap displayBitmap = null;
        public Bitmap cardBitmap = null;
        public BusinessCard card = null;
        public NameCardDetailAdapter adapter = null;
        public NameCardDetailAdapter.ContactItem2 contactItem = null;
        public List<NameCardDetailAdapter.Item2> infoItems = null;
        /**
         * Stored in any order; buildItemList sorts it by createTime before display.
         */
        public List<NameCardDetailAdapter.Item2> commentItems = new ArrayList();
        public NameCardDetailAdapter.FlagItem flagItem = new NameCardDetailAdapter.FlagItem();
        public NameCardDetailAdapter.TextItem supplyItem = new NameCardDetailAdapter.TextItem();
        public final NameCardDetailAdapter.Item2 spaceItem = new NameCardDetailAdapter.SpaceItem();
        /**
         * The one list instance handed to the adapter; buildItemList clears and refills it.
         */
        public List<NameCardDetailAdapter.Item2> items = new ArrayList();
        public int status = 0;
        public NameCardDetailAdapter.CheckListItem checkListItem = new NameCardDetailAdapter.CheckListItem();
        public String name = "";
        public String secondaryText = "";
        public String tertiaryText = "";
        public User cardUser = null;
        /**
         * Cleared by the flag row's close action and never set true again within this instance.
         */
        public boolean flagVisible = true;
        public boolean isOwner = false;
        public boolean isAdmin = false;
        /**
         * False until loadUserFlags' lookup confirms the same corp, so the comment bar starts
         * hidden.
         */
        public boolean isSameCorp = false;
        /**
         * True while the keyboard is up; updateView shows the send button only then.
         */
        public boolean isEditing = false;
        public boolean needAnimation = false;
        public int enterAnim = Anims.default_enter;
        public int exitAnim = Anims.default_exit;
        public boolean firstEnterAfterCreate = false;
    }

    /**
     * Widget references filled by initUI; every method that touches them needs initUI to have run
     * first.
     */
    public static class Views {
        public TopBarView topBar = null;
        public RecyclerView cardList = null;
        public NameCardRelativeLayout cardLayout = null;
        public PhotoImageView cardImage = null;
        public View cardImageBg = null;
        public View commentBar = null;
        public EditText commentEdit = null;
        public View sendButton = null;
        public DropdownMenu moreMenu = null;
        public KeyboardListenerRelativeLayout rootLayout = null;
        public TagInputView tagInput = null;
        public View tagOptionFirst = null;
        public View tagOptionSecond = null;
        public View tagClose = null;
        public TagRecommendView tagRecommend = null;
        /**
         * Slides cardList up from below the card area on entry; started only when needAnimation is
         * set.
         */
        public AnimatorSet enterAnimator = null;
    }

    /**
     * Handles clicks coming from adapter rows; holderType tells which kind of row was hit and
     * parent which view inside it.
     */
    public class ItemActionListener implements NameCardDetailAdapter.OnItemActionListener {
        public ItemActionListener() {
        }

        @Override
        public void onItemClick4(int holderType, int viewPosition, View parent, View child, NameCardDetailAdapter.Item2 item) {
            switch (holderType) {
                case 0:
                    NameCardDetailAdapter.InfoItem infoItem = (NameCardDetailAdapter.InfoItem) item;
                    if (infoItem != null) {
                        int iconType = infoItem.getIconType();
                        // Types 4 and 5 (mobile and phone rows) open the system-contact dialog
                        // with the number as keyword, offering source 6 as well as 5 when single
                        // PSTN is enabled.
                        if (iconType == 4 || iconType == 5) {
                            ISysContactUtilBuilder sysContactUtilBuilder = ContactNavigator.get().initSysContactUtil_Builder(NameCardDetailActivity.this, new UserSceneType(17, NameCardDetailActivity.this.mData.card.getBusinessCardId().gid, NameCardDetailActivity.this.mData.card.getBusinessCardId().id));
                            sysContactUtilBuilder.setMode(2);
                            if (PopupPstnManager.get().isSinglePstnEnabled()) {
                                sysContactUtilBuilder.setSourceTypes(new int[]{6, 5});
                            } else {
                                sysContactUtilBuilder.setSourceTypes(new int[]{5});
                            }
                            sysContactUtilBuilder.setKeyword(infoItem.getSubtitle());
                            ContactNavigator.get().showDialog_SysContactUtil(NameCardDetailActivity.this, sysContactUtilBuilder);
                            return;
                        } else if (iconType == 6) {
                            // Email rows send mail using the header's primary text as the
                            // recipient name; with no header row the click does nothing.
                            if (NameCardDetailActivity.this.mData.contactItem != null) {
                                MailManager.get().checkAndSendMail(NameCardDetailActivity.this, NameCardDetailActivity.this.mData.contactItem.getPrimaryText(), infoItem.getSubtitle());
                                return;
                            }
                            return;
                        } else if (iconType == 101) {
                            // Address rows geocode the address text and open the location screen
                            // at the returned coordinates, using the address as both title and
                            // detail.
                            TencentSearch tencentSearch = new TencentSearch(NameCardDetailActivity.this);
                            Address2GeoParam param = new Address2GeoParam();
                            param.address(infoItem.getSubtitle());
                            tencentSearch.address2geo(param, new HttpResponseListener() {
                                @Override
                                public void onSuccess(int arg0, BaseObject arg1) {
                                    if (arg1 != null) {
                                        Address2GeoResultObject obj = (Address2GeoResultObject) arg1;
                                        if (obj.result != null) {
                                            Logger7.info(NameCardDetailActivity.LOG_TAG, "OnItemClickListenerImpl.onSuccess " + obj.result.location.toString());
                                            Intent locationIntent = AttendanceManager.get().obtainIntent_ShowLocationActivity(NameCardDetailActivity.this, infoItem.getSubtitle(), infoItem.getSubtitle(), obj.result.location.lat, obj.result.location.lng);
                                            NameCardDetailActivity.this.startActivity(locationIntent);
                                            return;
                                        }
                                    }
                                    // A null response or a null result shows the same error toast
                                    // as a failed request.
                                    NameCardDetailActivity.this.showErrorToast();
                                }

                                @Override
                                public void onFailure(int arg0, String arg1, Throwable arg2) {
                                    Logger7.verbose(NameCardDetailActivity.LOG_TAG, "OnItemClickListenerImpl.onFailure get location failure");
                                    NameCardDetailActivity.this.showErrorToast();
                                }
                            });
                            return;
                        } else if (iconType != 103) {
                            return;
                        } else {
                            // Website rows are formatted by UrlFormatter before opening; custom
                            // (7) and other (102) rows do nothing.
                            String url = UrlFormatter.formatUrl(infoItem.getSubtitle());
                            JsWebLauncher.openUrl(NameCardDetailActivity.this, "", url);
                            return;
                        }
                    }
                    return;
                case 1:
                case 4:
                case 5:
                case 7:
                case 9:
                case 10:
                case 13:
                default:
                    return;
                // Buttons on the row type 2 open a chat, start a voice call or add the card user
                // as a friend.
                case 2:
                    int id = parent.getId();
                    if (id == Ids.chat_button) {
                        NameCardDetailActivity.this.openChat();
                        return;
                    } else if (id == Ids.voip_button) {
                        NameCardDetailActivity.this.startVoipWithCheck();
                        return;
                    } else if (id == Ids.add_friend_button) {
                        NameCardDetailActivity.this.addFriend(NameCardDetailActivity.this.mData.cardUser);
                        return;
                    } else {
                        return;
                    }
                // Buttons on the contact header: adding the first looked-up user through the
                // friend-add screen, or opening that user's contact detail when one is attached.
                case 3:
                    int id2 = parent.getId();
                    if (id2 == Ids.add_contact_button) {
                        StatisticsUtil.report(78502870, "card_mobile_view_add_click", 1);
                        User firstUser = ((NameCardDetailAdapter.ContactItem2) item).getFirstUser();
                        FriendsProvider.get().startFriendAddVerifyActivity(NameCardDetailActivity.this, firstUser, 106, 0, 4354, 0);
                        return;
                    } else if (id2 == Ids.contact_info) {
                        User user = ((NameCardDetailAdapter.ContactItem2) item).getFirstUser();
                        if (user != null) {
                            ContactNavigator.get().startContactDetailActivity(NameCardDetailActivity.this, 4, 0, user.getRemoteId());
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                // Closing the flag row hides it for the rest of this screen's life and rebuilds
                // the list without it.
                case 8:
                    NameCardDetailActivity.this.mData.flagVisible = false;
                    NameCardDetailActivity.this.mData.adapter.bindData(NameCardDetailActivity.this.buildItemList());
                    return;
                case 11:
                    return;
                // The send button of an input row sends that row's text through the same
                // sendComment path as the comment bar.
                case 12:
                    if (parent.getId() == Ids.send_button) {
                        NameCardDetailAdapter.InputItem inputItem = (NameCardDetailAdapter.InputItem) item;
                        NameCardDetailActivity.this.sendComment(inputItem.getText());
                        return;
                    }
                    return;
            }
        }

        /**
         * Long press on comment rows (types 5 and 13) offers delete only to the comment's author
         * or an enterprise admin; returning true consumes the press, otherwise false lets default
         * handling run.
         */
        @Override
        public boolean onItemLongClick(int holderType, int viewPosition, View parent, View child, final NameCardDetailAdapter.Item2 item) {
            if (holderType == 5 || holderType == 13) {
                final WwBusinesscard.SharedCardComment comment = ((NameCardDetailAdapter.CommentItem) item).getComment();
                if (comment.userinfo.vid == MK.service(IAccount.class).getVid() || NameCardDetailActivity.this.mData.isAdmin) {
                    List<String> list = new ArrayList<>();
                    list.add(NameCardDetailActivity.this.getString(Strings.delete));
                    // The list holds a single delete entry, so the chosen index is only logged.
                    DialogUtil.showItemListDialog(NameCardDetailActivity.this, null, list, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Logger7.info(NameCardDetailActivity.LOG_TAG, "NameCardDetailActivity.onClick " + which);
                            NameCardDetailActivity.this.deleteComment(comment);
                        }
                    });
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Removes the deleted comment from commentItems once the server confirms it, matching rows
     * through CommentUtils.isSameComment on the returned bytes.
     */
    public class DelCommentCallback implements ISharedCardCommentCallback {
        public DelCommentCallback() {
        }

        @Override
        public void onResult(int errCode, byte[] comment) {
            NameCardDetailAdapter.Item2 removeItem = null;
            Logger7.info(NameCardDetailActivity.LOG_TAG, "DelCommentCallback.onResult errorCode: " + errCode);
            if (errCode != 0) {
                ToastUtil2.showToastRes(Strings.delete_comment_failed, 0);
                return;
            }
            try {
                WwBusinesscard.SharedCardComment removeComment = WwBusinesscard.SharedCardComment.parseFrom(comment);
                Iterator<NameCardDetailAdapter.Item2> it = NameCardDetailActivity.this.mData.commentItems.iterator();
                while (true) {
                    if (it.hasNext()) {
                        NameCardDetailAdapter.Item2 item = it.next();
                        // Only the first matching row is removed.
                        if (CommentUtils.isSameComment(((NameCardDetailAdapter.CommentItem) item).getComment(), removeComment)) {
                            removeItem = item;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (removeItem != null) {
                    NameCardDetailActivity.this.mData.commentItems.remove(removeItem);
                }
                NameCardDetailActivity.this.mData.adapter.bindData(NameCardDetailActivity.this.buildItemList());
            } catch (Throwable e) {
                Logger7.info(NameCardDetailActivity.LOG_TAG, "DelCommentCallback.onResult " + e);
            }
        }
    }

    /**
     * On success, adds the created comment to commentItems, clears both inputs and scrolls to the
     * end; any error shows a toast.
     */
    public class CreateCommentCallback implements ISharedCardCommentCallback {
        public CreateCommentCallback() {
        }

        @Override
        public void onResult(int errCode, byte[] comment) {
            Logger7.info(NameCardDetailActivity.LOG_TAG, "CreateCommentCallback.onResult errorCode: " + errCode);
            if (errCode == 0) {
                // The tag input is cleared as soon as the server reports success, before the reply
                // is parsed.
                NameCardDetailActivity.this.mViews.tagInput.clear();
                try {
                    WwBusinesscard.SharedCardComment newComment = WwBusinesscard.SharedCardComment.parseFrom(comment);
                    if (NameCardDetailActivity.this.mData.commentItems.isEmpty()) {
                        NameCardDetailActivity.this.mData.commentItems.add(new NameCardDetailAdapter.CommentItem(newComment, 0));
                    } else {
                        // The new row's count continues the first row's count downwards, wrapping
                        // from 0 to 2; a first row with count 0 gives -1, then 2.
                        int count = ((NameCardDetailAdapter.CommentItem) NameCardDetailActivity.this.mData.commentItems.get(0)).getCount() - 1;
                        if (count < 0) {
                            count = 2;
                        }
                        // Inserted at index 0, but buildItemList sorts by createTime, so the new
                        // comment shows by its time.
                        NameCardDetailActivity.this.mData.commentItems.add(0, new NameCardDetailAdapter.CommentItem(newComment, count));
                    }
                    NameCardDetailActivity.this.mViews.commentEdit.setText("");
                    NameCardDetailActivity.this.mViews.commentEdit.clearFocus();
                    NameCardDetailActivity.this.mData.adapter.bindData(NameCardDetailActivity.this.buildItemList());
                    NameCardDetailActivity.this.mViews.cardList.scrollToPosition(NameCardDetailActivity.this.mData.items.size() - 1);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil2.showToastRes(Strings.send_comment_failed, 0);
            }
        }
    }

    /**
     * Replaces commentItems with the server's list; parse failures and null payloads leave the
     * current rows in place.
     */
    public class CommentListCallback implements IGetSharedCardCommentListCallback {
        public CommentListCallback() {
        }

        @Override
        public void onResult(int errCode, byte[] comment, byte[] extDatas) {
            WwBusinesscard.SharedCardCommentList commentList;
            Logger7.info(NameCardDetailActivity.LOG_TAG, "IGetSharedCardCommentListCallbackImpl.onResult errorCode: " + errCode);
            if (errCode == 0) {
                // Right after creation the list may come back empty, so it is polled every 500 ms
                // until a non-empty buffer arrives, which clears the flag.
                if (NameCardDetailActivity.this.mData.firstEnterAfterCreate) {
                    if (comment == null || comment.length == 0) {
                        Logger7.info(NameCardDetailActivity.LOG_TAG, "IGetSharedCardCommentListCallbackImpl.onResult first enter, comment is null");
                        if (NameCardDetailActivity.this.mViews.commentEdit != null) {
                            NameCardDetailActivity.this.mViews.commentEdit.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    NameCardDetailActivity.this.refreshComments();
                                }
                            }, 500);
                        }
                    } else {
                        Logger7.info(NameCardDetailActivity.LOG_TAG, "IGetSharedCardCommentListCallbackImpl.onResult first enter, comment is not null, ok");
                        NameCardDetailActivity.this.mData.firstEnterAfterCreate = false;
                    }
                }
                // An empty but parsed list still clears commentItems and rebinds, so deleted
                // comments disappear.
                if (comment != null) {
                    try {
                        commentList = WwBusinesscard.SharedCardCommentList.parseFrom(comment);
                    } catch (Throwable e) {
                        Logger7.info(NameCardDetailActivity.LOG_TAG, "IGetSharedCardCommentListCallbackImpl.onResult parseException ", e);
                        commentList = null;
                    }
                    if (!(commentList == null || commentList.comment == null)) {
                        Logger7.info(NameCardDetailActivity.LOG_TAG, "IGetSharedCardCommentListCallbackImpl.onResult commentList size: " + commentList.comment.length);
                        NameCardDetailActivity.this.mData.commentItems.clear();
                        if (commentList.comment.length != 0) {
                            // Rows are added from the last comment to the first, each with count i
                            // % 3; five comments give counts 1, 0, 2, 1, 0.
                            for (int i = commentList.comment.length - 1; i >= 0; i--) {
                                NameCardDetailActivity.this.mData.commentItems.add(new NameCardDetailAdapter.CommentItem(commentList.comment[i], i % 3));
                            }
                        }
                        NameCardDetailActivity.this.mData.adapter.bindData(NameCardDetailActivity.this.buildItemList());
                    }
                }
            }
        }
    }

    /**
     * Fills supplyItem from the supplier user looked up in loadCardOwner and rebinds the list.
     */
    public class SupplyUserCallback implements IGetUserByIdCallback {
        public SupplyUserCallback() {
        }

        @Override
        public void onResult(int errCode, User[] users) {
            Logger7.info(NameCardDetailActivity.LOG_TAG, "GetSupplyUserCallback.onResult errorCode: " + errCode);
            if (errCode == 0 && users != null && users.length != 0) {
                NameCardDetailActivity.this.mData.supplyItem.setText(users[0].getDisplayName());
                NameCardDetailActivity.this.mData.supplyItem.onTextChanged(users[0].getHeadUrl());
                NameCardDetailActivity.this.mData.adapter.bindData(NameCardDetailActivity.this.buildItemList());
            }
        }
    }

    /**
     * Registered on the card in onCreate; an update swaps in the new card, rebuilds the field rows
     * and reloads comments.
     */
    public class NameCardObserver implements IBusinessCardObserver {
        public NameCardObserver() {
        }

        @Override
        public void OnUpdate(BusinessCard newData) {
            Logger7.info(NameCardDetailActivity.LOG_TAG, "NameCardObserverImpl.OnUpdate ");
            NameCardDetailActivity.this.mData.card = newData;
            NameCardDetailActivity.this.refreshFields();
            NameCardDetailActivity.this.refreshComments();
        }
    }

    /**
     * Reacts to keyboard show and hide events reported by the root layout.
     */
    public class KeyboardStateListener implements KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener {
        public KeyboardStateListener() {
        }

        @Override
        public void onKeyboardStateChanged(int state) {
            switch (state) {
                // State -3 collapses the card to status 1, scrolls to the end and enters editing
                // mode.
                case -3:
                    NameCardDetailActivity.this.mViews.cardLayout.animateToStatus(1);
                    NameCardDetailActivity.this.mViews.cardList.scrollToPosition(NameCardDetailActivity.this.mData.items.size() - 1);
                    NameCardDetailActivity.this.mData.isEditing = true;
                    NameCardDetailActivity.this.updateView();
                    return;
                case -2:
                    // The comment bar is made visible here, but updateView right after resets its
                    // visibility from isSameCorp.
                    NameCardDetailActivity.this.mViews.commentBar.setVisibility(0);
                    NameCardDetailActivity.this.mViews.commentEdit.clearFocus();
                    NameCardDetailActivity.this.mData.isEditing = false;
                    NameCardDetailActivity.this.updateView();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Sends a comment from the comment field's send or done action.
     */
    public class EditorActionListener implements TextView.OnEditorActionListener {
        public EditorActionListener() {
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            Logger7.info(NameCardDetailActivity.LOG_TAG, "OnEditorActionListenerImpl.onEditorAction actionId: " + actionId);
            // The adapter shares this listener, so the view id check limits it to comment_edit; 4
            // and 6 are EditorInfo.IME_ACTION_SEND and IME_ACTION_DONE.
            if (v.getId() != Ids.comment_edit || (actionId != 4 && actionId != 6)) {
                return false;
            }
            String comment = v.getText().toString().trim();
            // Blank text returns false so the keyboard's default action runs and nothing is sent.
            if (comment.equals("")) {
                return false;
            }
            NameCardDetailActivity.this.sendComment(comment);
            WwUtil.hideKeyboardFromView(v);
            return true;
        }
    }

    /**
     * Tells the card layout whether the list is scrolled fully to its top.
     */
    public class ScrollListener extends RecyclerView.OnScrollListener {
        public ScrollListener() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            View firstVisibleItem = recyclerView.getChildAt(0);
            // At top only when the first child is adapter position 0 and its top edge sits at 0.
            if (recyclerView.getChildAdapterPosition(firstVisibleItem) == 0) {
                if (firstVisibleItem.getTop() == 0) {
                    NameCardDetailActivity.this.mViews.cardLayout.setIsListScrollToTop(true);
                } else {
                    NameCardDetailActivity.this.mViews.cardLayout.setIsListScrollToTop(false);
                }
            } else {
                NameCardDetailActivity.this.mViews.cardLayout.setIsListScrollToTop(false);
            }
        }
    }

    public class TextWatcherImpl implements TextWatcher {
        public TextWatcherImpl() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each text change re-runs updateView so the send button's alpha and enabled state
            // follow whether the text is blank.
            NameCardDetailActivity.this.updateView();
        }
    }

    /**
     * Adds a recommended tag to the tag input and moves focus to its edit text.
     */
    public class RecommendTagListener implements TagRecommendView.OnTagClickListener {
        public RecommendTagListener() {
        }

        @Override
        public void onTagClick(String tag) {
            NameCardDetailActivity.this.mViews.tagInput.addTag(tag);
            NameCardDetailActivity.this.mViews.tagInput.getEditText().requestFocus();
        }
    }

    /**
     * One instance of each listener for the life of the activity; the observer must be the same
     * object in AddObserver and RemoveObserver.
     */
    public class Callbacks {
        public CreateCommentCallback createCommentCallback;
        public DelCommentCallback delCommentCallback;
        public KeyboardStateListener keyboardStateListener;
        public CommentListCallback commentListCallback;
        public EditorActionListener editorActionListener;
        public NameCardObserver nameCardObserver;
        public ItemActionListener itemActionListener;
        public SupplyUserCallback supplyUserCallback;
        public ScrollListener scrollListener;
        public TextWatcherImpl textWatcher;
        public RecommendTagListener recommendTagListener;

        public Callbacks() {
            this.createCommentCallback = new CreateCommentCallback();
            this.delCommentCallback = new DelCommentCallback();
            this.keyboardStateListener = new KeyboardStateListener();
            this.commentListCallback = new CommentListCallback();
            this.editorActionListener = new EditorActionListener();
            this.nameCardObserver = new NameCardObserver();
            this.itemActionListener = new ItemActionListener();
            this.supplyUserCallback = new SupplyUserCallback();
            this.scrollListener = new ScrollListener();
            this.textWatcher = new TextWatcherImpl();
            this.recommendTagListener = new RecommendTagListener();
        }
    }

    /**
     * On success with context 0, sets result code 1 (Activity.RESULT_FIRST_USER) and closes.
     */
    private NameCardQueryCallback mDeleteNameCardCallback = new NameCardQueryCallback() {
        @Override
        public void onResult(int errdoe, int context, List<BusinessCard> result) {
            Logger7.debug("NameCardDetailActivity", "mDeleteNameCardCallback", errdoe, context);
            if (errdoe == 0 && context == 0) {
                NameCardDetailActivity.this.setResult(1);
                NameCardDetailActivity.this.finish();
            }
        }
    };
    /**
     * Initialized with the instance, so the inner listeners in Callbacks exist before onCreate
     * runs.
     */
    private Data mData = new Data();
    private Callbacks mCallback = new Callbacks();
    private Views mViews = new Views();

    /**
     * Maps CardState to extras: businessCard when present, selected to need-animation, sourceType
     * and targetType to the enter and exit animations, pending to first-enter; a null wrapper
     * gives an intent with no extras.
     */
    public static Intent newIntent(Context context, CardState wrapper) {
        Intent intent = new Intent(context, NameCardDetailActivity.class);
        if (wrapper != null) {
            if (wrapper.businessCard != null) {
                intent.putExtra(KEY_BUSINESS_CARD_DATA, wrapper.businessCard);
            }
            intent.putExtra(KEY_NEED_ANIMATION, wrapper.selected);
            intent.putExtra(KEY_ENTER_ANIM_RES, wrapper.sourceType);
            intent.putExtra(KEY_EXIT_ANIM_RES, wrapper.targetType);
            intent.putExtra(KEY_IS_FIRST_ENTER_AFTER_CREATE, wrapper.pending);
        }
        return intent;
    }

    /**
     * The card extra is required: mData.card is dereferenced below with no null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            this.mData.card = (BusinessCard) getIntent().getParcelableExtra(KEY_BUSINESS_CARD_DATA);
            this.mData.needAnimation = getIntent().getBooleanExtra(KEY_NEED_ANIMATION, this.mData.needAnimation);
            this.mData.enterAnim = getIntent().getIntExtra(KEY_ENTER_ANIM_RES, this.mData.enterAnim);
            this.mData.exitAnim = getIntent().getIntExtra(KEY_EXIT_ANIM_RES, this.mData.exitAnim);
            this.mData.firstEnterAfterCreate = getIntent().getBooleanExtra(KEY_IS_FIRST_ENTER_AFTER_CREATE, this.mData.firstEnterAfterCreate);
        }
        overridePendingTransition(this.mData.enterAnim, this.mData.exitAnim);
        // The observer is removed again in onDestroy.
        this.mData.card.AddObserver(this.mCallback.nameCardObserver);
        // initUI must come first, since the loads and updateView use the adapter and views it
        // creates.
        initUI();
        loadUserFlags();
        loadCardImage();
        refreshFields();
        refreshComments();
        long[] vids = this.mData.card.getBusinessVids();
        // The contact lookup runs after refreshFields so its header row, carrying users, replaces
        // the one refreshFields just built.
        loadContactInfo(vids);
        loadUserByScene(vids, this.mData.card.getBusinessCardId().gid, this.mData.card.getBusinessCardId().id);
        loadCardOwner();
        updateView();
        if (this.mData.needAnimation) {
            startAnimation();
        }
    }

    /**
     * Inflates the layout, wires every listener from mCallback, and creates the adapter, dropdown
     * menu and entry animator.
     */
    public final void initUI() {
        setContentView(Layouts.name_card_detail);
        this.mViews.rootLayout = (KeyboardListenerRelativeLayout) findViewById(Ids.root_layout);
        this.mViews.rootLayout.setOnKeyboardStateChangedListener(this.mCallback.keyboardStateListener);
        this.mViews.topBar = (TopBarView) findViewById(Ids.top_bar);
        this.mViews.topBar.setButton(1, Drawables.icon_back, 0);
        this.mViews.topBar.setOnButtonClickedListener(this);
        this.mViews.cardList = (RecyclerView) findViewById(Ids.card_list);
        this.mViews.cardList.addOnScrollListener(this.mCallback.scrollListener);
        this.mViews.cardList.setLayoutManager(new LinearLayoutManager(this));
        this.mData.adapter = new NameCardDetailAdapter(this);
        this.mData.adapter.setEditorActionListener(this.mCallback.editorActionListener);
        this.mData.adapter.setListener(this.mCallback.itemActionListener);
        this.mViews.cardList.setAdapter(this.mData.adapter);
        this.mViews.cardList.setItemAnimator(new DefaultItemAnimator());
        this.mViews.commentBar = findViewById(Ids.comment_bar);
        this.mViews.commentEdit = (EditText) findViewById(Ids.comment_edit);
        // 4 is EditorInfo.IME_ACTION_SEND, one of the actions EditorActionListener accepts.
        this.mViews.commentEdit.setImeActionLabel(WwUtil.getString(Strings.send), 4);
        this.mViews.commentEdit.addTextChangedListener(this.mCallback.textWatcher);
        this.mViews.commentEdit.setOnEditorActionListener(this.mCallback.editorActionListener);
        this.mViews.sendButton = findViewById(Ids.send_button);
        this.mViews.sendButton.setOnClickListener(this);
        this.mViews.moreMenu = new DropdownMenu(this, WwUtil.getDimension(Dimens.dropdown_width));
        this.mViews.cardImage = (PhotoImageView) findViewById(Ids.card_image);
        this.mViews.cardImage.setBackgroundResource(Drawables.card_image_background);
        this.mViews.cardImageBg = findViewById(Ids.card_image_bg);
        this.mViews.cardImageBg.setOnClickListener(this);
        this.mViews.cardLayout = (NameCardRelativeLayout) findViewById(Ids.card_layout);
        // Default scale ratio and height from resources; updateCardImageLayout replaces them once
        // a bitmap is measured.
        float imageAnimation = (((float) getResources().getDimensionPixelSize(Dimens.card_frame_height)) * 1.0f) / ((float) getResources().getDimensionPixelSize(Dimens.card_back_height));
        int totalBgHeight = (WwUtil.getDimension(Dimens.card_padding) * 2) + WwUtil.getDimension(Dimens.card_frame_height) + (WwUtil.getDimension(Dimens.card_margin) * 2);
        Views views = this.mViews;
        NameCardRelativeLayout nameCardRelativeLayout = views.cardLayout;
        RecyclerView recyclerView = views.cardList;
        View view = this.mViews.cardImageBg;
        float f = imageAnimation;
        int i = totalBgHeight;
        nameCardRelativeLayout.init(recyclerView, view, f, (float) i);
        this.mViews.enterAnimator = new AnimatorSet();
        Views views2 = this.mViews;
        // Moves cardList from totalBgHeight down to its current translationY over 300 ms.
        views2.enterAnimator.play(ObjectAnimator.ofFloat(views2.cardList, "translationY", (float) i, this.mViews.cardList.getTranslationY()));
        this.mViews.enterAnimator.setDuration(300L);
        this.mViews.tagInput = (TagInputView) findViewById(Ids.tag_input);
        this.mViews.tagOptionFirst = findViewById(Ids.tag_option_first);
        this.mViews.tagOptionFirst.setOnClickListener(this);
        this.mViews.tagOptionSecond = findViewById(Ids.tag_option_second);
        this.mViews.tagOptionSecond.setOnClickListener(this);
        this.mViews.tagClose = findViewById(Ids.tag_close);
        this.mViews.tagClose.setOnClickListener(this);
        // The close control starts gone (8 is View.GONE).
        this.mViews.tagClose.setVisibility(8);
        this.mViews.tagRecommend = (TagRecommendView) findViewById(Ids.tag_recommend);
        this.mViews.tagRecommend.setRecommendTag(new String[]{WwUtil.getString(Strings.recommend_tag_1), WwUtil.getString(Strings.recommend_tag_2), WwUtil.getString(Strings.recommend_tag_3), WwUtil.getString(Strings.recommend_tag_4), WwUtil.getString(Strings.recommend_tag_5), WwUtil.getString(Strings.recommend_tag_6)});
        this.mViews.tagRecommend.setListener(this.mCallback.recommendTagListener);
    }

    /**
     * Recomputes top bar icon, comment bar visibility, input hints and send button state from
     * mData; safe to call repeatedly.
     */
    public void updateView() {
        // Owners and admins get the more menu; every other viewer gets the share icon, whether or
        // not in the same corp.
        if (this.mData.isOwner || this.mData.isAdmin) {
            this.mViews.topBar.setButton(8, Drawables.icon_more, 0);
        } else if (this.mData.isSameCorp) {
            this.mViews.topBar.setButton(8, Drawables.icon_share, 0);
        } else {
            this.mViews.topBar.setButton(8, Drawables.icon_share, 0);
        }
        if (this.mData.isSameCorp) {
            this.mViews.commentBar.setVisibility(0);
        } else {
            this.mViews.commentBar.setVisibility(8);
        }
        // A blank name gives the generic hint; otherwise the hint includes the name, and the tag
        // input below follows the same rule.
        if (this.mData.name == null || this.mData.name.equals("")) {
            this.mViews.commentEdit.setHint(WwUtil.getString(Strings.comment_hint));
        } else {
            this.mViews.commentEdit.setHint(WwUtil.formatString(Strings.comment_hint_with_name, this.mData.name));
        }
        if (this.mData.isEditing) {
            this.mViews.sendButton.setVisibility(0);
            // Blank text dims the button to 0.4 alpha and disables it.
            if (this.mViews.commentEdit.getText().toString().trim().equals("")) {
                this.mViews.sendButton.setAlpha(0.4f);
                this.mViews.sendButton.setEnabled(false);
            } else {
                this.mViews.sendButton.setAlpha(1.0f);
                this.mViews.sendButton.setEnabled(true);
            }
        } else {
            // 4 is View.INVISIBLE, which keeps the button's layout space while hidden.
            this.mViews.sendButton.setVisibility(4);
        }
        if (this.mData.name == null || this.mData.name.equals("")) {
            this.mViews.tagInput.getEditText().setHint(WwUtil.getString(Strings.comment_hint));
        } else {
            this.mViews.tagInput.getEditText().setHint(WwUtil.formatString(Strings.comment_hint_with_name, this.mData.name));
        }
    }

    /**
     * Handles the tag close, send and card image clicks.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == Ids.tag_close) {
            this.mData.isEditing = false;
            this.mViews.tagInput.getEditText().clearFocus();
            WwUtil.hideKeyboardFromView(this.mViews.tagInput.getEditText());
            updateView();
        } else if (id == Ids.send_button) {
            sendComment(this.mViews.commentEdit.getEditableText().toString().trim());
            WwUtil.hideKeyboardFromView(this.mViews.commentEdit);
        } else if (id == Ids.card_image_bg && this.mData.cardBitmap != null) {
            if (this.mViews.cardLayout.getStatus() == 2) {
                this.mViews.cardLayout.animateToStatus(3);
            } else if (this.mViews.cardLayout.getStatus() == 3) {
                startActivity(NameCardImageViewActivity.newIntent(this, null));
            }
        }
    }

    /**
     * Button 1 closes the screen; button 8 opens the more menu for owners and admins and the
     * forward picker for everyone else.
     */
    @Override
    public void onTopBarViewButtonClicked(View view, int button) {
        if (button == 1) {
            finish();
        } else if (button == 8) {
            if (this.mData.isOwner || this.mData.isAdmin) {
                doMore(view);
                return;
            } else {
                openForwardPicker();
                return;
            }
        }
    }

    public final void confirmDelete() {
        DialogUtil.showAlertDialog(this, WwUtil.getString(Strings.delete_card_confirm), null, WwUtil.getString(Strings.delete), WwUtil.getString(Strings.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE, the delete button.
                if (which == -1) {
                    NameCardDetailActivity.this.unshareCard();
                }
            }
        });
    }

    /**
     * Builds a comment with only the author vid, content and card id; null or blank text sends
     * nothing.
     */
    public final void sendComment(String comment) {
        if (comment != null && !comment.trim().equals("")) {
            WwBusinesscard.SharedCardComment sharedCardComment = new WwBusinesscard.SharedCardComment();
            sharedCardComment.userinfo = new WwBusinesscard.SharedUserInfo();
            sharedCardComment.userinfo.vid = MK.service(IAccount.class).getVid();
            // String.getBytes uses the platform default charset.
            sharedCardComment.content = comment.getBytes();
            sharedCardComment.cardId = this.mData.card.getBusinessCardId();
            SharedCardManager.getInstance().createComment(sharedCardComment, this.mCallback.createCommentCallback);
        }
    }

    /**
     * Deletes by comment id; DelCommentCallback removes the matching row on success.
     */
    public final void deleteComment(WwBusinesscard.SharedCardComment comment) {
        SharedCardManager.getInstance().deleteComment(this.mData.card.getBusinessCardId(), comment.commentId, this.mCallback.delCommentCallback);
    }

    /**
     * Hides the keyboard and plays the same animation pair as onCreate when leaving.
     */
    @Override
    public void finish() {
        super.finish();
        WwUtil.hideKeyboard(this);
        overridePendingTransition(this.mData.enterAnim, this.mData.exitAnim);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the card no longer calls back into this activity.
        this.mData.card.RemoveObserver(this.mCallback.nameCardObserver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4353 comes from openForwardPicker and 4355 from openEditCard; other codes are ignored.
        if (requestCode == 4353) {
            handleShareByForwardMessage(resultCode, data);
        } else if (requestCode == 4355) {
            handleEditResult(resultCode, data);
        }
    }

    public final void startAnimation() {
        this.mViews.enterAnimator.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the keyboard closed whenever the screen returns to the foreground.
        WwUtil.hideKeyboard(this);
    }
}
