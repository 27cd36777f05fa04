/*
 * Shows a list of images in a swipeable pager and handles what the user does with a single page.
 * Launchers pack the image URLs, encryption packs, start index and behaviour flags into intent
 * extras. onCreate reads them back, turns each entry into a MediaItem and hands the list to an
 * ImagePagerAdapter, whose zoom helpers send single taps and long presses back to this activity. A
 * long press builds an action dialog around the page's downloaded bitmap and starts an
 * asynchronous QR scan that can add a scan entry to that same dialog. Deleting a page edits
 * mImageList in place, and with the set-result flag on, finish and onDestroy both report the
 * remaining URLs through saveResultData.
 */
package com.tencent.wework.common.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.tencent.wework.common.model.ImageEncryptPack;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.msg.controller.ImageEditActivity;
import com.tencent.wework.msg.views.AlbumViewPagerItemView;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.logic.LocalEncryptUtil;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountProvider;
import unnamed.AnimIds;
import unnamed.BitmapSaver;
import unnamed.ContactSelectRouter;
import unnamed.DialogListItem;
import unnamed.DialogUtil;
import unnamed.DrawableIds;
import unnamed.EnterpriseMgrProvider;
import unnamed.FileDownloadManager;
import unnamed.FileTypeUtil;
import unnamed.FileUtils2;
import unnamed.ImageFileHelper;
import unnamed.ImagePagerAdapter;
import unnamed.ImageUtils;
import unnamed.LayoutIds;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MediaItem;
import unnamed.MessageImageCache;
import unnamed.MessageManager2;
import unnamed.PermissionHelper;
import unnamed.QrScanner;
import unnamed.QyDiskProvider;
import unnamed.ScanActionCallback;
import unnamed.SendOptions;
import unnamed.StringIds;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.TaskExecutor2;
import unnamed.ToastUtil2;
import unnamed.ViewIds;
import unnamed.ViewUtil;
import unnamed.ZoomHelper;

/**
 * Full-screen pager over a list of images. It builds MediaItem pages from intent extras and lets the
 * user delete pages when editable. A long press offers forward, favorite, cloud disk, save, edit,
 * share and QR-scan actions. When extra_key_set_result is set, the remaining URLs are returned as
 * the result on finish and on destroy.
 */
public class CommonImagePagerActivity extends SuperActivity
                                      implements ViewPager.OnPageChangeListener, TopBarView.OnButtonClickListener {
    private static final String TAG = "CommonImagePagerActivity";
    private ViewPager mViewPager = null;
    private TopBarView mTopBarView = null;
    private TextView mPageDisplay = null;
    private ImagePagerAdapter mAdapter = null;
    /**
     * When true, saveResultData puts the remaining page URLs into the activity result. It comes
     * from extra_key_set_result, which the launchers set from either a save bundle or the editable
     * flag.
     */
    private boolean mRequestSetResult = false;
    /**
     * Read from extra_key_fullscreen. It hides the top bar and page counter at start, and hides
     * the status bar on each resume and after each long press.
     */
    private boolean mRequestFullscreen = false;
    /**
     * When true, a single tap closes the pager instead of toggling the top bar and counter.
     */
    private boolean mSingleTapPopOut = false;
    /**
     * Starts true, so the favorite action is offered unless the intent says otherwise. Of the
     * launchers here, only startWithEncryptPacksFavorite puts extra_key_can_favorite.
     */
    private boolean mCanFavorite = true;
    /**
     * Adds the delete button (id 8) to the top bar; initTopBarView reads it once at setup.
     */
    private boolean mEditable = false;
    /**
     * Pages in display order. The adapter is built over this list object, and deletion removes
     * entries from it directly.
     */
    private ArrayList<MediaItem> mImageList = new ArrayList<>();
    /**
     * Page now shown. It starts at the intent's init index and then follows onPageSelected and
     * deletions; both the counter and delete read it.
     */
    private int mCurrentSelectedIndex = 0;
    /**
     * Returned by shouldShowWaterMask so the base activity can decide on the watermark.
     */
    private boolean mOpenWaterMask = false;

    /**
     * Prefix that marks an entry as a file id rather than a plain URL; createEncryptedMediaData
     * strips it off again.
     */
    public final static String SCHEMA_FILEID_HEADER = "--fileid--";

    /**
     * onCreate uses this to choose between the encrypted and the plain-URL page builders; a null
     * entry counts as a plain URL.
     */
    public static boolean isFileIdUrl(String url) {
        if (url == null) {
            return false;
        }

        return url.startsWith(SCHEMA_FILEID_HEADER);
    }

    /**
     * Counterpart of the prefix strip in createEncryptedMediaData: toFileIdUrl("abc") gives
     * "--fileid--abc", which maps back to file id "abc".
     */
    public static String toFileIdUrl(String fileId) {
        return SCHEMA_FILEID_HEADER + fileId;
    }

    /**
     * Builds the viewer intent without starting it, so the caller decides how to launch it.
     * Returns null for a null or empty URL array, or if building the intent throws. The long-press
     * and share flags are stored exactly as given, and result reporting is turned on only when
     * saveData is non-null.
     */
    public static Intent buildViewIntent(
            final Activity activity,
            final String[] imageUrls,
            final ImageEncryptPack[] encryptPacks,
            int initIndex,
            boolean editable,
            boolean allowLongPress,
            boolean canShareWx,
            final Bundle saveData) {

        if (imageUrls == null || imageUrls.length < 1) {
            Logger3.error(TAG, "startCommonImagePagerActivity null");
            return null;
        }

        // An out-of-range start index opens the first page instead of failing; for example, index
        // 5 with three URLs opens page 0. Every launcher below applies the same rule.
        if (initIndex < 0 || initIndex >= imageUrls.length) {
            initIndex = 0;
        }

        Intent i = null;

        try {
            i = new Intent();
            i.setClass(activity, CommonImagePagerActivity.class);
            i.putExtra("extra_key_image_urls", imageUrls);
            i.putExtra("extra_key_image_encrypt_pack", encryptPacks);
            i.putExtra("extra_key_init_index", initIndex);
            i.putExtra("extra_key_editable", editable);
            i.putExtra("extra_key_allow_long_press", allowLongPress);
            i.putExtra("extra_key_can_share_wx", canShareWx);

            // A non-null bundle turns on result reporting, and saveResultData passes it back to
            // the caller under the same key.
            if (saveData != null) {
                i.putExtra("extra_key_set_result", true);
                i.putExtra("extra_key_saved_data", saveData);
            }

        } catch (final Exception ex) {
            Logger3.error(TAG, "startCommonImagePagerActivity err: ", ex);
            return null;
        }

        return i;
    }

    /**
     * Returns null when the extra is missing or reading it throws. A null intent also yields null,
     * because the resulting NullPointerException is caught here.
     */
    public static String[] getImageUrlsFromIntent(final Intent intent) {
        try {
            return intent.getStringArrayExtra("extra_key_image_urls");
        }
        catch (final Exception ex) {
            return null;
        }
    }

    /**
     * Starts the pager for a result. Returns false for an empty URL list or when the launch
     * throws, and true once startActivityForResult has been called. In this launcher, result
     * reporting depends on saveData and not on editable.
     */
    public static boolean startForResultWithSaveData(
            final Activity activity,
            final int requestCode,
            final String[] imageUrls,
            int initIndex,
            boolean editable,
            final Bundle saveData,
            final boolean openWaterMark) {
        if (imageUrls == null || imageUrls.length < 1) {
            Logger7.warn(TAG, "startCommonImagePagerActivity null");
            return false;
        }

        if (initIndex < 0 || initIndex >= imageUrls.length) {
            initIndex = 0;
        }

        try {
            Intent i = new Intent();
            i.setClass(activity, CommonImagePagerActivity.class);
            i.putExtra("extra_key_image_urls", imageUrls);
            i.putExtra("extra_key_init_index", initIndex);
            i.putExtra("extra_key_editable", editable);

            if (saveData != null) {
                i.putExtra("extra_key_set_result", true);
                i.putExtra("extra_key_saved_data", saveData);
            }

            i.putExtra("extra_key_open_water_mask", openWaterMark);

            activity.startActivityForResult(i, requestCode);

        } catch (final Exception ex) {
            Logger7.warn(TAG, "startCommonImagePagerActivity err: ", ex);
            return false;
        }

        return true;
    }


    /**
     * Same as startForResultWithWaterMask with the watermark turned off.
     */
    public static boolean startForResult(
            final Activity activity,
            final int requestCode,
            final String[] imageUrls,
            int initIndex,
            boolean editable,
            boolean fullScreen,
            boolean isSingleTapPopOut) {
        return startForResultWithWaterMask(activity, requestCode, imageUrls, initIndex, editable, fullScreen, isSingleTapPopOut, false);
    }

    /**
     * In this launcher, result reporting follows editable. An editable pager returns its remaining
     * URLs, while a read-only one never calls setResult, and no save bundle is carried.
     */
    public static boolean startForResultWithWaterMask(
            final Activity activity,
            final int requestCode,
            final String[] imageUrls,
            int initIndex,
            boolean editable,
            boolean fullScreen,
            boolean isSingleTapPopOut,
            boolean isOpenWaterMask) {
        if (imageUrls == null || imageUrls.length < 1) {
            Logger7.warn(TAG, "startCommonImagePagerActivity null");
            return false;
        }

        if (initIndex < 0 || initIndex >= imageUrls.length) {
            initIndex = 0;
        }

        try {
            Intent i = new Intent();
            i.setClass(activity, CommonImagePagerActivity.class);
            i.putExtra("extra_key_image_urls", imageUrls);
            i.putExtra("extra_key_init_index", initIndex);
            i.putExtra("extra_key_editable", editable);
            i.putExtra("extra_key_fullscreen", fullScreen);
            i.putExtra("extra_key_single_tap_pop_out", isSingleTapPopOut);
            i.putExtra("extra_key_open_water_mask", isOpenWaterMask);

            // The caller gets the list of surviving URLs back only when deleting was possible.
            if (editable) {
                i.putExtra("extra_key_set_result", true);
            }

            activity.startActivityForResult(i, requestCode);

        } catch (final Exception ex) {
            Logger7.warn(TAG, "startCommonImagePagerActivity err: ", ex);
            return false;
        }

        return true;
    }

    /**
     * Same as startWithEncryptPacksOperate with canOperate set to true.
     */
    public static boolean startWithEncryptPacks(
            final Activity activity,
            final int requestCode,
            final String[] imageUrls,
            final ImageEncryptPack[] encryptPacks,
            int initIndex,
            boolean editable,
            final Bundle saveData) {
        return startWithEncryptPacksOperate(activity, requestCode, imageUrls, encryptPacks, initIndex, editable, true, saveData);
    }

    /**
     * Launches with encryption packs so that prefixed file-id entries can find their pack in
     * onCreate. Returns false for an empty URL list or a failed launch.
     */
    public static boolean startWithEncryptPacksOperate(
            final Activity activity,
            final int requestCode,
            final String[] imageUrls,
            final ImageEncryptPack[] encryptPacks,
            int initIndex,
            boolean editable,
            boolean canOperate,
            final Bundle saveData) {

        if (imageUrls == null || imageUrls.length < 1) {
            Logger3.error(TAG, "startCommonImagePagerActivity null");
            return false;
        }

        if (initIndex < 0 || initIndex >= imageUrls.length) {
            initIndex = 0;
        }

        try {
            Intent i = new Intent();
            i.setClass(activity, CommonImagePagerActivity.class);
            i.putExtra("extra_key_image_urls", imageUrls);
            i.putExtra("extra_key_image_encrypt_pack", encryptPacks);
            i.putExtra("extra_key_init_index", initIndex);
            i.putExtra("extra_key_editable", editable);
            // In this launcher, long press and editing never go together: an editable pager gets
            // no long-press flag.
            i.putExtra("extra_key_allow_long_press", !editable);
            i.putExtra("extra_key_can_operate", canOperate);

            if (saveData != null) {
                i.putExtra("extra_key_set_result", true);
                i.putExtra("extra_key_saved_data", saveData);
            }

            activity.startActivityForResult(i, requestCode);

        } catch (final Exception ex) {
            Logger3.error(TAG, "startCommonImagePagerActivity err: ", ex);
            return false;
        }

        return true;
    }


    /**
     * Like startWithEncryptPacksOperate, but it also carries the fullscreen, single-tap and
     * favorite flags. Result reporting follows editable instead of a save bundle.
     */
    public static boolean startWithEncryptPacksFavorite(
            final Activity activity,
            final int requestCode,
            final String[] imageUrls,
            final ImageEncryptPack[] encryptPacks,
            int initIndex,
            boolean editable,
            boolean fullScreen,
            boolean isSingleTapPopOut,
            boolean isShowFavorite) {

        if (imageUrls == null || imageUrls.length < 1) {
            Logger3.error(TAG, "startCommonImagePagerActivity null");
            return false;
        }

        if (initIndex < 0 || initIndex >= imageUrls.length) {
            initIndex = 0;
        }

        try {
            Intent i = new Intent();
            i.setClass(activity, CommonImagePagerActivity.class);
            i.putExtra("extra_key_image_urls", imageUrls);
            i.putExtra("extra_key_image_encrypt_pack", encryptPacks);
            i.putExtra("extra_key_init_index", initIndex);
            i.putExtra("extra_key_editable", editable);
            i.putExtra("extra_key_allow_long_press", !editable);
            i.putExtra("extra_key_fullscreen", fullScreen);
            i.putExtra("extra_key_single_tap_pop_out", isSingleTapPopOut);
            i.putExtra("extra_key_can_favorite", isShowFavorite);

            if (editable) {
                i.putExtra("extra_key_set_result", true);
            }

            activity.startActivityForResult(i, requestCode);

        } catch (final Exception ex) {
            Logger3.error(TAG, "startCommonImagePagerActivity err: ", ex);
            return false;
        }

        return true;
    }
    
    /**
     * Builds a plain-URL page. Its url is what saveResultData later returns for this page.
     */
    public static MediaItem createUrlMediaData(String url) {
        MediaItem mediaData = new MediaItem();
        mediaData.url = url;
        mediaData.bucketType = 3;
        return mediaData;
    }

    /**
     * Builds a page from separate file id and thumbnail id extras; thumbId may be null when the
     * thumbnails cannot be paired.
     */
    public static MediaItem createFileMediaData(String fileId, String thumbId) {
        MediaItem mediaData = new MediaItem();
        mediaData.fileId = fileId;
        mediaData.thumbFileId = thumbId;
        mediaData.bucketType = 3;
        return mediaData;
    }
    
    /**
     * With a null url or null packs, returns an empty MediaItem whose bucketType is never set. A URL
     * without the prefix leaves fileId null, so url also ends up null.
     */
    public static MediaItem createEncryptedMediaData(String url, ImageEncryptPack[] encryptPacks) {
        MediaItem mediaData = new MediaItem();
        if (url == null || encryptPacks == null) {
            return mediaData;
        }

        // replaceFirst treats the prefix as a regular expression. That works here because the
        // prefix has no special characters; "--fileid--abc" becomes file id "abc".
        if (isFileIdUrl(url)) {
            mediaData.fileId = url.replaceFirst(SCHEMA_FILEID_HEADER, "");
        }

        // The first pack whose mKey equals the stripped id is attached. With no match, no pack is
        // attached and the page is still added.
        for (ImageEncryptPack encryptPack : encryptPacks) {
            if (StringUtils3.isEqual(mediaData.fileId, encryptPack.mKey)) {
                mediaData.encryptPack = encryptPack;
                break;
            }
        }
        // The bare file id doubles as url, so saveResultData returns "abc" for an input of
        // "--fileid--abc", without the prefix.
        mediaData.url = mediaData.fileId;
        mediaData.bucketType = 3;
        return mediaData;
    }

    /**
     * Reads the flags and image sources from the intent, builds mImageList, then wires the views,
     * the adapter and the zoom callbacks. The list must be complete before the adapter is created,
     * and the views must be found before the pager is configured.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent i = this.getIntent();

        // Each flag falls back to its field's initial value when the extra is absent.
        mRequestSetResult = i.getBooleanExtra("extra_key_set_result", mRequestSetResult);
        mEditable = i.getBooleanExtra("extra_key_editable", mEditable);
        mRequestFullscreen = i.getBooleanExtra("extra_key_fullscreen", mRequestFullscreen);
        mSingleTapPopOut = i.getBooleanExtra("extra_key_single_tap_pop_out", mSingleTapPopOut);
        mCanFavorite = i.getBooleanExtra("extra_key_can_favorite", mCanFavorite);
        mCurrentSelectedIndex = i.getIntExtra("extra_key_init_index", 0);
        // ViewPager keeps this many pages alive on each side of the current one, so neighbouring
        // images stay loaded while swiping.
        int offscreenPageLimit = 3;
        mOpenWaterMask = i.getBooleanExtra("extra_key_open_water_mask", false);

        final String[] imageUrls = i.getStringArrayExtra("extra_key_image_urls");
        // When file-id extras are present they take priority, and the URL array is not read at
        // all.
        final String[] imageFileIdUrls = i.getStringArrayExtra("extra_key_image_fileid");
        final String[] imageFileThumbIdUrls = i.getStringArrayExtra("extra_key_image_filetumid");

        if (WwUtil.arrayLength(imageFileIdUrls) > 0) {
            // Thumbnails are paired by index only when both arrays have the same length. Otherwise
            // every page gets a null thumbnail; for example, three ids with two thumbnails give
            // three pages, none with a thumbnail.
            final boolean isFileThumbNotNull = WwUtil.arrayLength(imageFileIdUrls) == WwUtil.arrayLength(imageFileThumbIdUrls);
            for (int j = 0; j < imageFileIdUrls.length; ++j) {
                String thumbUrl = isFileThumbNotNull ? imageFileThumbIdUrls[j] : null;
                mImageList.add(createFileMediaData(imageFileIdUrls[j], thumbUrl));
            }
        } else {
            // The packs are read once and shared by all prefixed entries. Entries without the
            // prefix become plain URL pages.
            final ImageEncryptPack[] encryptPacks = getEncryptPacksFromIntent(i);
            for (String url : imageUrls) {
                if (isFileIdUrl(url)) {
                    mImageList.add(createEncryptedMediaData(url, encryptPacks));
                } else {
                    mImageList.add(createUrlMediaData(url));
                }
            }
        }

        // The layout must be set before initUI looks up the pager, top bar and counter views.
        setContentView(LayoutIds.common_image_pager_activity);

        initUI();
        // The adapter is handed mImageList itself, and the delete handler later builds a new
        // adapter over the same list.
        mAdapter = new ImagePagerAdapter(this, mImageList);
        mAdapter.setZoomEnabled(true);

        mViewPager.setOffscreenPageLimit(offscreenPageLimit);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
        // Opens the start page; its counter text comes from the updateView call at the end of
        // onCreate.
        mViewPager.setCurrentItem(mCurrentSelectedIndex);

        mAdapter.setZoomHelperType(AlbumViewPagerItemView.ZoomHelperType.IMAGE_VIEW_ZOOM_HELPER);
        // Each zoom helper passed to this callback gets the activity's tap and long-press
        // handlers, and its image view gets a width cap.
        mAdapter.setZoomHelperCallback(new AlbumViewPagerItemView.ZoomHelperCallback() {
            // Screen width is read once, when the callback is created, and used as the maximum
            // width of each image view.
            public final int maxWidth = WwUtil.getScreenWidth();
            @Override
            public void onCreateZoomHelper(ZoomHelper zoomHelper, ImageView targetView) {
                if (zoomHelper != null) {
                    zoomHelper.setOnViewTapListener(getOnSingleTapListener(CommonImagePagerActivity.this));
                    zoomHelper.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            onLongPress(v);
                            // Returning true consumes the long press, so it is not passed on to
                            // other handlers.
                            return true;
                        }
                    });
                    if (targetView != null) {
                        targetView.setMaxWidth(maxWidth);
                    }
                }
            }
        });
        // Shows the counter for the start page; for example, index 0 of three pages shows "1/3".
        updateView();
    }
    /**
     * Single-tap handler shared by the zoom helpers. In pop-out mode it closes the pager;
     * otherwise it shows or hides the top bar and the counter together, based on the bar's current
     * visibility.
     */
    private ZoomHelper.OnSingleTapListener mOnSingleTapListener = new ZoomHelper.OnSingleTapListener() {
        @Override
        public void onViewTap(View view, float x, float y) {
            if (mSingleTapPopOut) {
                finish();
                return;
            }

            if (mTopBarView.getVisibility() == View.VISIBLE) {
                ViewUtil.setBarsVisible(CommonImagePagerActivity.this, false, mTopBarView, mPageDisplay);
            } else {
                ViewUtil.setBarsVisible(CommonImagePagerActivity.this, true, mTopBarView, mPageDisplay);
            }
        }
    };

    @Override
    public boolean shouldShowWaterMask() {
        return mOpenWaterMask;
    }

    /**
     * A true return from the check saves at once. The callback covers the answer that arrives
     * later: it saves when permission is granted and shows a toast when it is refused.
     */
    public final void checkStoragePermissionThenSave(final View view) {
        if (PermissionHelper.checkStoragePermission(this, new PermissionHelper.PermissionCallback2() {
            @Override
            public void call(final boolean isGranted) {
                if (isGranted) {
                    saveImage(view);
                } else {
                    ToastUtil2.showText(WwUtil.getString(StringIds.save_file_external_storage_permission_failure), 1);
                }
            }
        })) {
            saveImage(view);
        }
    }

    /**
     * The counter is 1-based: index 0 of four pages shows "1/4".
     */
    public final void updateView() {
        final int index = mCurrentSelectedIndex;
        mPageDisplay.setText(index + 1 + "/" + mImageList.size());
    }

    /**
     * Saves the bitmap already shown on the page. It does nothing if no page view is found above
     * the given view or if the page has no downloaded bitmap yet.
     */
    public final void saveImage(final View view) {
        final AlbumViewPagerItemView albumViewPagerItemView = findPagerItemView(view);
        if (albumViewPagerItemView == null) {
            return;
        }

        final Bitmap bitmap = albumViewPagerItemView.getDownloadedBitmap();

        if (bitmap == null) {
            return;
        }

        CommonImagePagerActivity.this.showProgress("");
        // Writing to the album runs off the main thread. The finally block dismisses the progress
        // on every path, including an empty save path and a thrown exception.
        TaskExecutor2.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    final String savePath = FileTypeUtil.saveToAlbum(bitmap);
                    if (TextUtils.isEmpty(savePath)) {
                        ToastUtil2.showText(WwUtil.getString(StringIds.msg_view_img_save_failed), 1);
                        return;
                    }

                    FileTypeUtil.notifyAlbum(CommonImagePagerActivity.this, savePath);

                    ToastUtil2.showText(WwUtil.getString(StringIds.msg_view_img_save_seccess), 1);
                } catch (Exception e) {
                    // An exception is only logged; unlike an empty save path, it shows no toast.
                    Logger7.error(TAG, "保存图片失败", e);
                } finally {
                    dismissProgress();
                }
            }
        });

    }

    /**
     * Request code 256 is the one editBitmap passes to ImageEditActivity, and a successful edit
     * closes the pager. Request code 101 is the contact picker opened by the forward action.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger7.debug(TAG, "onActivityResult", requestCode, resultCode, data);

        switch (requestCode) {
            case 256:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;

            case 101:
                // mPath holds the temp file written for forwarding; without it there is nothing to
                // send.
                if (data != null && !TextUtils.isEmpty(mPath)) {
                    final int opType = ContactSelectRouter.getInstance()
                            .getForwardOpTypeFromIntent(data);
                    // The op type picks the send mode: -1 and 0 go to the batch path, and any
                    // other value sends to each contact separately.
                    if (opType != -1 && opType != 0) {
                        forwardToContactsIndividually(data);
                    } else {
                        forwardToContactsBatch(data);
                    }
                }
                break;

            default:
                break;
        }


    }

    /**
     * Sends mPath to each selected contact on its own and shows one success toast if at least one
     * send succeeded. A type 1 contact without a user is skipped, and other types are ignored.
     */
    public final void forwardToContactsIndividually(final Intent data) {
        IContactItem[] contactItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
        final SendOptions sendOptions = MessageManager2.getSendOptions(data);
        if (contactItems == null) {
            return;
        }

        boolean isDispatchToMsgCached = false;
        for (IContactItem contactItem : contactItems) {
            boolean isWxMsgForwardSuc = false;
            switch (contactItem.getType()) {
                case 3:
                    isWxMsgForwardSuc = MessageManager2.getInstance()
                            .forwardImageToConversation(contactItem.getItemId(), mPath, sendOptions);
                    // The flag only ever moves from false to true, so a single success is enough
                    // for the toast.
                    if (isWxMsgForwardSuc || isDispatchToMsgCached) {
                        isDispatchToMsgCached = true;
                    }

                    break;

                case 1:
                    if (contactItem.getUser() == null) {
                        continue;
                    }

                    isWxMsgForwardSuc = MessageManager2.sendImageToUsers(this, new User[]{ contactItem.getUser() }, mPath, null);
                    if (isWxMsgForwardSuc || isDispatchToMsgCached) {
                        isDispatchToMsgCached = true;
                    }
                    break;
            }
        }
        if (isDispatchToMsgCached){
            ToastUtil2.showRes(StringIds.wx_forward_message_suc);
        }
    }

    /**
     * Collects type 1 users and then sends to them. The first type 3 contact instead forwards to
     * that conversation, shows the toast and returns at once, before any collected users are sent
     * to.
     */
    public final void forwardToContactsBatch(final Intent data) {
        IContactItem[] contactItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
        final SendOptions sendOptions = MessageManager2.getSendOptions(data);
        if (contactItems == null) {
            return;
        }

        final int mOpType = ContactSelectRouter.getInstance()
                .getForwardOpTypeFromIntent(data);
        boolean isDispatchToMsgCached = false;
        List<User> userList = new ArrayList<>();
        for (IContactItem contactItem : contactItems) {
            switch (contactItem.getType()) {
                case 3:
                    MessageManager2.getInstance().forwardImageToConversation(contactItem.getItemId(), mPath, sendOptions);
                    ToastUtil2.showRes(StringIds.wx_forward_message_suc);
                    return;

                case 1:
                    userList.add(contactItem.getUser());
                    break;
            }
        }

        if (!WwUtil.isEmpty(userList)) {
            // -1 and 0 send one message to all collected users at once; any other op type sends to
            // each user separately.
            if (mOpType == -1 || mOpType == 0) {
                final User[] users = userList.toArray(new User[userList.size()]);
                final boolean dispatchRet = MessageManager2.sendImageToUsers(this, users, mPath, null);
                isDispatchToMsgCached = dispatchRet || isDispatchToMsgCached;

            } else {
                boolean isWxMsgForwardSuc = false;
                for (User user : userList) {
                    // The OR keeps the flag true once any single send succeeds; for example, a
                    // failure after a success still ends with the toast.
                    isWxMsgForwardSuc = MessageManager2.sendImageToUsers(this, new User[] { user }, mPath, null) || isWxMsgForwardSuc;
                    isDispatchToMsgCached = isWxMsgForwardSuc || isDispatchToMsgCached;
                }
            }

            if (isDispatchToMsgCached) {
                ToastUtil2.showRes(StringIds.wx_forward_message_suc);
            }
        }
    }


    @Override
    public void onPageScrolled(final int i, final float v, final int i2) {
    }

    /**
     * Keeps mCurrentSelectedIndex in step with the pager, because both the counter and the delete
     * action read it.
     */
    @Override
    public void onPageSelected(final int i) {
        Logger7.info(TAG, "onPageSelected: " + i);
        mCurrentSelectedIndex = i;
        updateView();
    }

    @Override
    public void onPageScrollStateChanged(final int i) {
    }

    /**
     * Applies the stay and exit transition pair when the pager goes to the background; onResume
     * applies the matching enter pair.
     */
    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(AnimIds.pager_stay, AnimIds.pager_exit);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(AnimIds.pager_enter, AnimIds.pager_stay);
        // In fullscreen mode the status bar is hidden again on each resume.
        if (mRequestFullscreen) {
            ViewUtil.setStatusBarVisible(this, false);
        }
    }

    /**
     * The result is set before super.finish so the caller receives the edited list; onDestroy
     * repeats the call for teardown that does not go through finish.
     */
    @Override
    public void finish() {
        saveResultData();
        super.finish();
    }

    @Override
    public void onDestroy() {
        saveResultData();
        super.onDestroy();
    }

    /** The image urls that the pager's result (saveResultData) gives back, in page order; null without them. */
    public static String[] obtainPostEditImagePaths(Intent intent) {
        return intent == null ? null : intent.getStringArrayExtra("extra_key_image_urls");
    }

    /**
     * Rebuilds the URL array from the surviving pages in order, so deletions show up in the
     * result; for example, deleting the middle page of a, b, c returns a, c. The launcher's saved
     * bundle is passed back under the same key when it was given.
     */
    public final void saveResultData() {
        if (mRequestSetResult) {
            Intent i = new Intent();

            String[] imageUrls = new String[mImageList.size()];

            int j = 0;
            for (MediaItem mediaData : mImageList) {
                imageUrls[j++] = mediaData.url;
            }

            i.putExtra("extra_key_image_urls", imageUrls);

            Intent in = getIntent();

            if (in != null) {
                if (in.hasExtra("extra_key_saved_data")) {
                    i.putExtra("extra_key_saved_data", in.getBundleExtra("extra_key_saved_data"));
                }
            }

            setResult(RESULT_OK, i);
        }
    }

    /**
     * The bars start hidden in fullscreen mode and visible otherwise. Back (id 1) is always added
     * and delete (id 8) only when editable; both report to onTopBarViewButtonClicked.
     */
    public final void initTopBarView() {
        if (mRequestFullscreen) {
            ViewUtil.setBarsVisible(this, false, mTopBarView, mPageDisplay);
        } else {
            ViewUtil.setBarsVisible(this, true, mTopBarView, mPageDisplay);
        }

        mTopBarView.setButton(1, DrawableIds.main_icon_back, 0);
        if (mEditable) {
            mTopBarView.setButton(8, 0,
                    StringIds.common_action_delete);
        }
        mTopBarView.setOnButtonClickedListener(this);

        // Outside fullscreen the top bar is moved down by the status bar height so that it is not
        // drawn under it.
        if (!mRequestFullscreen) {
            ((ViewGroup.MarginLayoutParams)mTopBarView.getLayoutParams()).topMargin =
                    ViewUtil.getStatusBarHeight(WwUtil.dip2px(25.0F));
        }
    }

    /**
     * Must run after setContentView, because initTopBarView uses the views found here.
     */
    public final void initUI() {
        mViewPager = super.findViewById(ViewIds.common_image_pager_view_pager);
        mTopBarView = super.findViewById(ViewIds.common_image_pager_top_bar_view);
        mPageDisplay = super.findViewById(ViewIds.common_image_pager_page_display);

        initTopBarView();
    }

    /**
     * Button 1 closes the pager, and button 8 deletes the current page after the user confirms.
     */
    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        switch (buttonId) {
            case 1:
                finish();
                break;

            case 8:
                Logger7.info(TAG, "remove index: " + mCurrentSelectedIndex);
                final Runnable removeTask = new Runnable() {
                    @Override
                    public void run() {
                        // Removes the page at the current index. If it was the last page, the
                        // pager closes and, with set-result on, returns an empty URL array.
                        mImageList.remove(mCurrentSelectedIndex);
                        if (mImageList.size() == 0) {
                            finish();
                        } else {
                            // A new adapter over the same list makes the pager rebuild its pages
                            // after the removal.
                            mAdapter = new ImagePagerAdapter(CommonImagePagerActivity.this, mImageList);
                            mViewPager.setAdapter(mAdapter);
                            // Moves back one page unless already on the first. Deleting index 2 of
                            // three leaves index 1, while deleting index 0 stays at 0, which now
                            // shows the former second page.
                            if (mCurrentSelectedIndex != 0) {
                                mCurrentSelectedIndex--;
                            }
                            mViewPager.setCurrentItem(mCurrentSelectedIndex, false);
                            updateView();
                        }
                    }
                };
                DialogUtil.showConfirmDialog(this, null, WwUtil.getString(StringIds.delete_confirm_message),
                        WwUtil.getString(StringIds.delete_confirm_ok), WwUtil.getString(StringIds.delete_confirm_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button deletes; any other button leaves the
                                // list unchanged.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    removeTask.run();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Reads the packs as an ImageEncryptPack array. If that cast throws, the value is read again
     * as Object[] and each element is cast one by one. A missing extra or a second failure yields
     * null, and createEncryptedMediaData treats null as having no packs.
     */
    @Nullable
    public final ImageEncryptPack[] getEncryptPacksFromIntent(final Intent i) {
        try {
            return (ImageEncryptPack[])i.getSerializableExtra("extra_key_image_encrypt_pack");
        } catch (final Exception ex) {
            try {
                final Object[] objects = (Object[])i.getSerializableExtra("extra_key_image_encrypt_pack");

                if (objects == null) {
                    return null;
                }

                final ImageEncryptPack[] encryptPacks = new ImageEncryptPack[objects.length];

                for (int j = 0; j < objects.length; ++j) {
                    encryptPacks[j] = (ImageEncryptPack)objects[j];
                }

                return encryptPacks;
            } catch (final Exception ex2) {}
        }

        return null;
    }

    /**
     * Favoriting needs the downloaded bitmap. Its width and height are captured here and carried
     * through FavoriteImagePreparer into the favorite message, and FavoriteUploadCallback
     * dismisses the progress shown here when the upload completes.
     */
    public final void addToFavorite(View view) {
        AlbumViewPagerItemView albumViewPagerItemView = findPagerItemView(view);
        if (albumViewPagerItemView == null) return;

        Bitmap bitmap = albumViewPagerItemView.getDownloadedBitmap();
        if (bitmap == null) return;

        showProgress("");

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        TaskExecutor2.runInBackground(new FavoriteImagePreparer(this, bitmap, width, height));
    }

    /**
     * Sends a local copy of the page image to the cloud disk. The file id is preferred over the
     * url when looking up the cached file. With neither, it logs and sends nothing. The bitmap may
     * be null, in which case prepareLocalImagePath depends on the cached file alone.
     */
    public final void forwardToCloudDisk2(View view)
    {
        AlbumViewPagerItemView albumViewPagerItemView = findPagerItemView(view);
        if (albumViewPagerItemView == null) return;

        MediaItem mediaData = albumViewPagerItemView.getMediaData();
        if (mediaData == null) return;

        Bitmap bitmap = albumViewPagerItemView.getDownloadedBitmap();

        if (!StringUtils3.isBlankString(mediaData.fileId)) {
            String localPath = prepareLocalImagePath(mediaData.fileId, true, bitmap);
            QyDiskProvider.getInstance().forwardToCloudDisk(this, localPath,
                    ImageFileHelper.getInstance().generateImageFileName(localPath));
        }
        else if (!StringUtils3.isBlankString(mediaData.url)) {
            String localPath = prepareLocalImagePath(mediaData.url, false, bitmap);
            QyDiskProvider.getInstance().forwardToCloudDisk(this, localPath,
                    ImageFileHelper.getInstance().generateImageFileName(localPath));
        }
        else {
            Logger3.error(TAG, "handleImageToQyDisk Exception. localPath is null.", mediaData.fileId, mediaData.url);
            return;
        }
    }

    /**
     * Holds the activity while decoding. For a decode that is not in the default format, it passes
     * the activity's last scanned content and type to handleQrRecognized, not the decodeText
     * argument, and it always reports the decode as handled.
     */
    static class ScanQrActionCallback implements ScanActionCallback.DecodeCallback {
        private CommonImagePagerActivity activity;
        ScanQrActionCallback(CommonImagePagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean handleDecode(String decodeText, String formatKey, boolean isDefaultFormat, int qrType) {
            if (!isDefaultFormat) {
                AccountProvider.getInstance().handleQrRecognized(activity.mQrContent, activity.mQrContentType, activity, null, null);
            }

            return true;
        }
    }

    /**
     * Last QR content and type found by the long-press scan. They are read by scanQrCode,
     * isMiniProgramQr and ScanQrActionCallback.
     */
    private String mQrContent;

    private String mQrContentType;

    /**
     * Temp file written by the forward action. It is cleared at each long press and sent when the
     * contact picker returns.
     */
    private String mPath = null;

    /**
     * Uses the content and type stored by the last scan, so a scan must have finished before this
     * runs.
     */
    public final void scanQrCode() {
        AccountProvider.getInstance().needGetUrlActionCodeWithCheck_ScanHelper(this, mQrContent, mQrContentType, new ScanQrActionCallback(this));
    }

    /**
     * True when the type equals "wx_code" ignoring case and the content is non-empty and does not
     * start with "http" ignoring case. For example, type "WX_CODE" with content "abc" gives true,
     * while an http-prefixed content gives false.
     */
    public final boolean isMiniProgramQr() {
        boolean isMiniProgram = false;

        if (mQrContentType != null && mQrContentType.toLowerCase().equals("wx_code")
                && !StringUtil.isEmpty(mQrContent)) {
            try {
                if (mQrContent.toLowerCase().startsWith("http")) {
                    return false;
                } else {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }

        return isMiniProgram;
    }

    /**
     * Clears mPath so that a temp file from an earlier forward is not reused. It then builds the
     * action list from what the enterprise settings and the installed apps allow, shows the list,
     * and starts a QR scan of the same bitmap. A page with no downloaded bitmap shows no dialog.
     */
    public final void onLongPress(View view) {
        ToastUtil2.showDebugText("on long press", 1);
        mPath = null;

        AlbumViewPagerItemView albumViewPagerItemView = findPagerItemView(view);
        if (albumViewPagerItemView == null) {
            return;
        }

        final Bitmap bitmap = albumViewPagerItemView.getDownloadedBitmap();
        if (bitmap == null) {
            return;
        }

        // The capacity is only a starting size; the list grows as the optional items and the later
        // scan entry are added.
        List<DialogListItem> items = new ArrayList<DialogListItem>(2);

        items.add(new DialogListItem(WwUtil.getString(StringIds.forward_to), 1));

        if (mCanFavorite) {
            items.add(new DialogListItem(WwUtil.getString(StringIds.favorite_messange), 4));
        }

        if (QyDiskProvider.getInstance().isCloudDiskAppEnabled()) {
            items.add(new DialogListItem(QyDiskProvider.getInstance().ReplaceNameWithAdministrator(WwUtil.getString(StringIds.transmit_to_cloud_disk_root_dept)), 20));
        }

        if (EnterpriseMgrProvider.getInstance().isSecureAllowSave()) {
            items.add(new DialogListItem(WwUtil.getString(StringIds.common_action_file_save), 2));
        }

        items.add(new DialogListItem(WwUtil.getString(StringIds.send_from_where_pic_edit), 16));

        if (EnterpriseMgrProvider.getInstance().isSecureAllowShareToWx() && WXSDKEngine.getInstance().isWXAppInstalled()) {
            items.add(new DialogListItem(WwUtil.getString(StringIds.common_wx_share), 7));
        }

        // Item ids match the switch cases below, and each action works on the bitmap or view
        // captured at this press.
        final CustomListDialog dialog = DialogUtil.showListDialog(this, null, items, new CustomListDialog.ListItemClickListener() {
            @Override
            public void onListItemClick(final DialogListItem item) {
                switch (item.id) {
                    case 16:
                        editBitmap(bitmap);
                        break;

                    case 2:
                        checkStoragePermissionThenSave(view);
                        break;

                    case 1:
                        // Forwarding writes a temp file in the background, stores it in mPath for
                        // onActivityResult, and then opens the contact picker on the main thread
                        // with request code 101. An empty path opens no picker, but the progress
                        // is dismissed either way.
                        CommonImagePagerActivity.this.showProgress("");
                        TaskExecutor2.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                final String path = FileTypeUtil.saveToTempFile(bitmap);
                                if (!TextUtils.isEmpty(path)) {
                                    mPath = path;
                                    TaskExecutor2.runOnMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            final String title = WwUtil.getString(StringIds.msg_forward_to);
                                            ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(CommonImagePagerActivity.this,
                                                    101,
                                                    1, 0L,
                                                    1L, null, "", title, null);
                                        }
                                    });
                                }
                                CommonImagePagerActivity.this.dismissProgress();
                            }
                        });
                        break;

                    case 20:
                        forwardToCloudDisk2(view);
                        break;

                    case 4:
                        addToFavorite(view);
                        break;

                    // Id 6 is the QR entry that the scan callback adds after the dialog is already
                    // shown.
                    case 6:
                        scanQrCode();
                        break;

                    case 7:
                        shareToWx(view);
                        break;
                }
            }
        });

        try {
            // For a non-blank result, it stores the type and content for scanQrCode and
            // isMiniProgramQr, picks the mini-program or generic label, and reports the
            // mini-program case.
            final QrScanner.QrScanCallback qrScanCallback = new QrScanner.QrScanCallback() {
                @Override
                public void onScanResult(final String qrType, final String qrContent) {
                    mQrContentType = StringUtils3.toStringSafe(qrType);
                    mQrContent = StringUtils3.toStringSafe(qrContent);

                    if (!StringUtils3.isBlankString(qrContent)) {
                        final boolean isMiniProgramQr = isMiniProgramQr();

                        if (isMiniProgramQr) {
                            SS.report(79503255, "miniprogram_code_scan_appear_from_picpress_meg", 1);
                        }

                        final int actionStringId = isMiniProgramQr ? StringIds.send_from_where_pic_miniprogram_scan_qr
                                : StringIds.send_from_where_pic_qr_action;

                        DialogListItem dLI = new DialogListItem(WwUtil.getString(actionStringId), 6);

                        // Adds the entry only when no equal item is already in the list, then
                        // hands the updated list to the dialog already on screen.
                        if (!items.contains(dLI)) {
                            items.add(dLI);

                            dialog.setItemModels(items);
                        }
                    }
                }
            };

            // Any throwable from the scanner is caught and logged, so the dialog still works
            // without a QR entry.
            QrScanner.asyncScan(bitmap, qrScanCallback);
        } catch (Throwable e) {
            Logger3.error(TAG, "QBarUtil asyncScan", e.getMessage());
        }

        // Hides the status bar again in fullscreen mode after the dialog is shown.
        if (mRequestFullscreen) {
            ViewUtil.setStatusBarVisible(this, false);
        }

    }

    /**
     * 分享
     *
     */
    public final void shareToWx(View view) {
        AlbumViewPagerItemView albumViewPagerItemView = findPagerItemView(view);
        if (albumViewPagerItemView == null) return;

        Bitmap bitmap = albumViewPagerItemView.getDownloadedBitmap();
        if (bitmap == null) return;

        boolean result = false;

        // This local mPath shadows the forwarding field and leaves that field untouched. Sharing
        // by file path is tried first, and the bitmap itself is shared when the path route is not
        // possible or returns false.
        final String mPath = albumViewPagerItemView.getDownloadedPath();
        if (!TextUtils.isEmpty(mPath) && FileUtils2.fileExists(mPath)
                && ImageUtils.loadScaledBitmap(mPath, 300f, null) != null) {
            result = WXSDKEngine.getInstance().shareImageByPath(this, mPath, null, null, false, null);
            Logger3.info(TAG, "onShareImageToWx via localPath:", result);
        } else {
            Logger3.error(TAG, "onShareImageToWx localPath is empty or not exist ", mPath);
        }

        if (!result) {
            result = WXSDKEngine.getInstance().shareImageByBitmap(this, bitmap, null, null, false, new WXSDKEngine.WxSdkRespCallback() {
                @Override
                public void onWxSdkRespCallback(int code, String msg) {
                    Logger3.info(TAG, code, msg);
                }
            });
            Logger3.info(TAG, "onShareImageToWx via bitmap:" + result);
        }
    }


    /**
     * Writes the bitmap to a temp file off the main thread, then opens ImageEditActivity on the
     * main thread with request code 256, which onActivityResult treats as a finished edit. No
     * progress is shown, and an empty path opens nothing.
     */
    public final void editBitmap(final Bitmap bitmap) {
        TaskExecutor2.runInBackground(new Runnable() {
            @Override
            public void run() {
                final String path = FileTypeUtil.saveToTempFile(bitmap);
                if (!TextUtils.isEmpty(path)) {
                    TaskExecutor2.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            ImageEditActivity.start(CommonImagePagerActivity.this, null, path, 256);
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns a new temp copy of the image for sending, or "" when none can be made. It first
     * decrypts the cached file for the url or file id to a temp path. The copy's name uses the
     * same time value as any newly written source file, which lets the check below tell a freshly
     * written source apart from a cached one.
     */
    public final String prepareLocalImagePath(String serverUrl, boolean isFileId, Bitmap bitmap) {
        if (StringUtils3.isBlankString(serverUrl))
            return "";

        String fullPath = LocalEncryptUtil.decryptLocalFileToTempPath(
                MessageImageCache.getInstance().getImagePathByUrl(serverUrl, isFileId));

        long now = System.currentTimeMillis();
        // When the cache gives nothing usable, the bitmap is written as a JPEG at quality 100 to a
        // new download path ending in the current time and ".jpg". Without a bitmap, or if writing
        // fails, the method returns "".
        if (fullPath.isEmpty() || !FileUtils2.fileExists(fullPath)) {
            //如果不存在，生成一个新的图片路径
            fullPath = FileDownloadManager.getInstance().generateDownloadFilePath(serverUrl, now + ".jpg", true);
            if (bitmap != null) {
                try {
                    BitmapSaver.saveBitmap(bitmap, 100, Bitmap.CompressFormat.JPEG, fullPath, false);
                } catch (Exception ex) {
                    Logger3.warn(TAG, "generateNewImagePath saveBitmapToImage", ex);
                }
            }
            if (!FileUtils2.fileExists(fullPath)) {
                return "";
            }
        }

        // The temp copy is what callers receive, so deleting the source below does not affect
        // them.
        String resultPath = ImageFileHelper.getInstance().getTempCacheImagePath(String.valueOf(now));
        FileUtil.copyFile(fullPath, resultPath);
        if (fullPath.contains(Long.toString(now))) {
            //如果当前生成的文件包含时间戳，则删除，否则认为是原图，不予处理
            FileUtil.deleteFile(fullPath);
        }
        return resultPath;
    }

    /**
     * Walks up the parent chain until it reaches the page view, so a press on any child inside a
     * page resolves to that page. Returns null once the parents stop being views.
     */
    public final AlbumViewPagerItemView findPagerItemView(View view) {
        if (view instanceof AlbumViewPagerItemView) {
            return (AlbumViewPagerItemView) view;
        }

        if (view.getParent() instanceof View) {
            return findPagerItemView((View) view.getParent());
        }

        return null;
    }

    /**
     * The static accessors from here on give other classes access to the activity's private
     * handlers and state.
     */
    public static ZoomHelper.OnSingleTapListener getOnSingleTapListener(CommonImagePagerActivity activity) {
        return activity.mOnSingleTapListener;
    }

    public static void handleLongPress(CommonImagePagerActivity activity, View view) {
        activity.onLongPress(view);
    }

    public static void shareToWxFromView(CommonImagePagerActivity activity, View view) {
        activity.shareToWx(view);
    }

    public static void forwardToCloudDiskFromView(CommonImagePagerActivity activity, View view) {
        activity.forwardToCloudDisk2(view);
    }

    public static void addToFavoriteFromView(CommonImagePagerActivity activity, View view) {
        activity.addToFavorite(view);
    }

    public static void editBitmapFromView(CommonImagePagerActivity activity, Bitmap bitmap) {
        activity.editBitmap(bitmap);
    }

    public static void scanQrCodeFromActivity(CommonImagePagerActivity activity) {
        activity.scanQrCode();
    }

    public static boolean isSingleTapPopOut(CommonImagePagerActivity activity) {
        return activity.mSingleTapPopOut;
    }

    public static boolean isMiniProgramQrFromActivity(CommonImagePagerActivity activity) {
        return activity.isMiniProgramQr();
    }

    public static TopBarView getTopBarView(CommonImagePagerActivity activity) {
        return activity.mTopBarView;
    }

    public static TextView getPageDisplay(CommonImagePagerActivity activity) {
        return activity.mPageDisplay;
    }

    public static int getCurrentIndex(CommonImagePagerActivity activity) {
        return activity.mCurrentSelectedIndex;
    }

    /**
     * Post-decrement: returns the index as it was before lowering it; for example, 2 becomes 1,
     * but 2 is returned.
     */
    public static int decrementCurrentIndex(CommonImagePagerActivity activity) {
        return activity.mCurrentSelectedIndex--;
    }

    /**
     * Returns the live page list, so changes made through it affect the pager and the returned
     * result.
     */
    public static ArrayList getImageList(CommonImagePagerActivity activity) {
        return activity.mImageList;
    }

    public static ImagePagerAdapter getAdapter(CommonImagePagerActivity activity) {
        return activity.mAdapter;
    }

    /**
     * Stores the adapter on the activity without attaching it to the pager, and returns it for
     * inline use.
     */
    public static ImagePagerAdapter setAdapter2(CommonImagePagerActivity activity, ImagePagerAdapter adapter) {
        activity.mAdapter = adapter;
        return adapter;
    }

    public static ViewPager getViewPager(CommonImagePagerActivity activity) {
        return activity.mViewPager;
    }

    public static void updateViewFromActivity(CommonImagePagerActivity activity) {
        activity.updateView();
    }

    public static void saveImageFromView(CommonImagePagerActivity activity, View view) {
        activity.saveImage(view);
    }

    public static void saveImageWithPermissionFromView(CommonImagePagerActivity activity, View view) {
        activity.checkStoragePermissionThenSave(view);
    }

    public static String getQrContent(CommonImagePagerActivity activity) {
        return activity.mQrContent;
    }

    public static String getQrContentType(CommonImagePagerActivity activity) {
        return activity.mQrContentType;
    }

    /**
     * Each of these setters stores the value on the activity and returns that same value.
     */
    public static String setQrContent(CommonImagePagerActivity activity, String string) {
        activity.mQrContent = string;
        return string;
    }

    public static String setQrContentType(CommonImagePagerActivity activity, String string) {
        activity.mQrContentType = string;
        return string;
    }

    /**
     * Sets the forwarding temp path that onActivityResult sends when the contact picker returns.
     */
    public static String setDownloadPath(CommonImagePagerActivity activity, String string) {
        activity.mPath = string;
        return string;
    }
}
