/*
 * Shows one head image page in a pager. setHeadInfo filters the URL, stores the caption, binds the
 * HeadImageBinder and calls refreshHead, which shows the default avatar, starts a PhotoImageView
 * URL load, or starts a CalendarService2 image load. Each loaded bitmap is kept in the bitmap
 * field, which saving, sharing and QR scanning read and recycleBitmap releases. A long press opens
 * a save/share list and, when a bitmap exists, scans it for a QR code and adds a recognize entry
 * if text is found. Taps go to the ItemImageListener; TPF events either save the image or swap the
 * URL for the page whose position matches.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.wxapi.WXSDKEngine;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtil;
import unnamed.BaseDialogUtil;
import unnamed.ItemImageListener;
import unnamed.PermissionHelper;
import unnamed.DrawableRes2;
import unnamed.QrScanner;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.TakePhotoUtil;
import unnamed.TPFEventListener;
import unnamed.ToastUtil2;
import unnamed.CalendarService2;
import unnamed.AccountProvider;
import unnamed.ImageLoadCallback;
import unnamed.HeadImageBinder;

public class ShowMultiHeadPagerItemView extends RelativeLayout implements HeadImageBinder.ItemClickListener, TPFEventListener {

    private RelativeLayout containerLayout;
    private PhotoImageView mainImageView;
    private PhotoImageView textImageView;
    private ProgressBar loadingProgress;

    /**
     * Empty or null means no image. It is set by setHeadInfo after the scheme filter, or by a
     * topic_image_change event.
     */
    private String imageUrl;
    /**
     * Text of the last QR scan and its scan type, written by the scan callback in onLongPress and
     * passed on by scanQrCode.
     */
    private String qrText;
    private String qrSource;
    private String caption;
    /**
     * Page index compared with the pointer of topic_image_change events, so only the matching page
     * reloads.
     */
    private int position;
    /**
     * Side length in pixels applied to textImageView, read once from WwUtil.getHeadImageSize in
     * initViews.
     */
    private int itemSize;

    private Context context;
    private HeadImageBinder headBinder;
    /**
     * Last non-null bitmap from a load. It stays null until an image arrives, and saveImage and
     * shareImageToWx do nothing while it is null.
     */
    private Bitmap bitmap = null;

    private ItemImageListener itemListener = null;

    private Handler handler = new Handler();

    /**
     * Posted with a 500 ms delay and removed when the load finishes, so the spinner appears only
     * for loads slower than half a second.
     */
    private Runnable showProgressTask = new Runnable() {

        @Override
        public void run() {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    };

    public ShowMultiHeadPagerItemView(Context context) {
        // Passing null attributes routes both constructors through the same setup in initViews.
        this(context, null);
    }

    public ShowMultiHeadPagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }

    private boolean isWxCodeUrl(String type, String url) {
        if (type != null && type.toLowerCase().equals("wx_code")) {
            if (StringUtil.isEmpty(url)) {
                return false;
            }
            try {
                String lowstrurl = url.toLowerCase();
                return !lowstrurl.startsWith("http");
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public void setHeadInfo(String imageUrl, String caption) {
        if (imageUrl != null && !imageUrl.startsWith("http://") && !imageUrl.startsWith("https://") && !imageUrl.startsWith("content://")) {
            imageUrl = "";
        }
        this.imageUrl = imageUrl;
        this.caption = caption;

        textImageView.setText(caption);
        textImageView.setContact(this.imageUrl);

        mainImageView.setText(this.caption);
        // Width and height are set on the existing LayoutParams object, so the text view is sized
        // to the square head size.
        ViewGroup.LayoutParams lp = textImageView.getLayoutParams();
        lp.width = lp.height = itemSize;
        // The binder must be bound before refreshHead, because setHeadBitmap hands drawables to
        // it.
        headBinder.bind(this);
        refreshHead();
    }

    public void setOnPagerItemEventListener(ItemImageListener l) {
        itemListener = l;
    }

    public void setPosition(int posotion) {
        this.position = posotion;
    }

    /**
     * After recycling, the field is cleared so that save, share and scan return early instead of
     * using a recycled bitmap.
     */
    public void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public void onItemClick(View paramView) {
    }

    @Override
    public void onItemCheckChanged(View view, boolean ischeck) {
    }

    /**
     * A single tap on the bound head image is forwarded exactly like a click on containerLayout.
     */
    @Override
    public void onSingleTap(View paramView) {
        if (itemListener != null) {
            itemListener.onItemImageSingleTapEvent(paramView);
        }
    }

    @Override
    public void onLongPress(View paramView) {
        // With no image URL there is nothing to save or share, so no menu opens.
        if (StringUtil3.isEmptyString(this.imageUrl)) {
            return;
        }

        // The list starts with two entries. A third, recognize entry may be appended later by the
        // QR callback, which is why case 2 exists in the handler.
        final List<String> items = new ArrayList<>();
        items.add(WwUtil.getString(ResourceIds11.saveImage));
        items.add(WwUtil.getString(ResourceIds11.shareToWechat));

        // 长按保存图片以及二维码识别
        final CustomListDialog itemDialog = BaseDialogUtil.showStringListDialog(getContext(), null, items,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0: // 保存图片
                                ShowMultiHeadPagerItemView.this.saveImage();
                                break;

                            case 1: // 分享到微信
                                shareImageToWx();
                                break;

                            case 2: // 扫描二维码
                                scanQrCode();
                                break;
                        }
                    }
                });

        // Scanning runs only on an already loaded bitmap. The dialog is already showing, and its
        // list is updated in place when a result comes back.
        if (this.bitmap != null) {

            try {
                QrScanner.asyncScan(bitmap, new QrScanner.QrScanCallback() {

                    @Override
                    public void onResult(String qrcodescanType, String resultText) {
                        // The result is stored even when it is blank. scanQrCode therefore always
                        // uses the latest scan.
                        ShowMultiHeadPagerItemView.this.qrSource = qrcodescanType;
                        ShowMultiHeadPagerItemView.this.qrText = resultText;

                        if (!StringUtils3.isBlankString(resultText)) {
                            boolean isAddviewGroup = isWxCodeUrl(qrSource, qrText);

                            // The size guard keeps a repeated callback from adding a second
                            // recognize entry.
                            if (items.size() < 3) {
                                // Chooses the entry label: the WX-code wording when isWxCodeUrl
                                // accepts the type and text, and the generic QR wording otherwise.
                                items.add(WwUtil.getString(isAddviewGroup ? ResourceIds11.recognizeWxCode : ResourceIds11.recognizeQrCode));
                                itemDialog.setListItems(items);
                            }
                        }
                    }

                });
            } catch (Throwable e) {
                Logger3.error("ShowMultiHeadPagerItemView", "QBarUtil asyncScan", e.getMessage());
            }
        }
    }

    /**
     * A null drawable is ignored, so the current head image stays. A drawable whose bitmap is null
     * still goes to the binder, but it leaves the bitmap field unchanged.
     */
    private void setHeadBitmap(BitmapDrawable bm) {
        if (bm == null) {
            return;
        }
        Bitmap tmpBitmap = bm.getBitmap();
        if (tmpBitmap != null) {
            bitmap = tmpBitmap;
        }
        headBinder.setDrawable((BitmapDrawable) bm);
        headBinder.reset();
    }

    /**
     * No URL means the default avatar. Otherwise a non-empty caption selects the PhotoImageView
     * URL load, and an empty caption selects the CalendarService2 load.
     */
    private void refreshHead() {
        if (StringUtil3.isEmptyString(this.imageUrl)) {
            mainImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mainImageView.setContact(this.imageUrl, DrawableRes2.defaultAvatar, true);
            return;
        }
        if (!StringUtil.isEmpty(this.caption)) {
            loadAvatarFromUrl();
        } else {
            loadAvatarFromName();
        }
    }

    private void loadAvatarFromName() {
        // 调用avatar控件来显示图片，需要这里处理img的缓存、预览图等
        handler.postDelayed(showProgressTask, 500);

        // The first call passes false and no callback, and its result is shown at once if it is
        // non-null. The second call, with true and a callback, delivers the final image.
        BitmapDrawable cachedBitmap = CalendarService2.getInstance().loadImage(this.imageUrl, false, false, false, null);
        setHeadBitmap(cachedBitmap);

        CalendarService2.getInstance().loadImage(this.imageUrl, true, false, false, new ImageLoadCallback() {

            @Override
            public void onCallBack(Object loader, int result, BitmapDrawable drawable) {
                handler.removeCallbacks(showProgressTask);
                loadingProgress.setVisibility(View.GONE);
                if (drawable != null) {
                    setHeadBitmap(drawable);
                } else {
                    // If nothing was loaded, the default avatar is shown centered inside the view.
                    mainImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    mainImageView.setContact("", DrawableRes2.defaultAvatar, true);
                }
                mainImageView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * PhotoImageView performs the load itself. The listener swaps the text placeholder for the
     * image view and controls the delayed spinner around it.
     */
    private void loadAvatarFromUrl() {
        mainImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mainImageView.setContact(this.imageUrl, DrawableRes2.defaultAvatar, true);
        mainImageView.setOnUrlLoadListener(new PhotoImageView.UrlLoadListener() {

            @Override
            public void onLoadStart() {
                textImageView.setVisibility(View.VISIBLE);
                mainImageView.setVisibility(View.GONE);
                handler.postDelayed(showProgressTask, 500);
            }

            @Override
            public void onLoadResult(boolean isSuccess, int drawableSrc) {
                handler.removeCallbacks(showProgressTask);
                loadingProgress.setVisibility(View.GONE);
                textImageView.setVisibility(View.GONE);
                // The image view is made visible whether the load succeeded or failed; the result
                // flag is not checked.
                mainImageView.setVisibility(View.VISIBLE);

            }
        });
    }

    private void initViews() {
        // Inflating with attachToRoot true makes the layout children of this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(ResourceIds6.showMultiHeadPagerItem, this, true);
        mainImageView = findViewById(ViewIds4.multiHeadImage);
        textImageView = findViewById(ViewIds4.multiHeadText);
        containerLayout = findViewById(ViewIds4.multiHeadContainer);
        loadingProgress = findViewById(ViewIds4.multiHeadProgress);
        headBinder = new HeadImageBinder(mainImageView);
        itemSize = WwUtil.getHeadImageSize();

        // A tap on the container area outside the image also reports a single tap to the listener.
        containerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramView) {
                if (itemListener != null) {
                    itemListener.onItemImageSingleTapEvent(paramView);
                }
            }
        });
    }

    private void shareImageToWx() {
        if (this.bitmap == null) {
            return;
        }
        // If either side is over 640, the image is scaled so its longer side is 640, keeping the
        // aspect ratio; 1280x720 becomes 640x360. The scaled copy is used only for sharing.
        Bitmap shareBitmap = this.bitmap;
        if (this.bitmap.getWidth() > 640 || this.bitmap.getHeight() > 640) {
            float scale = 640f / Math.max(this.bitmap.getWidth(), this.bitmap.getHeight());
            // Math.max keeps each side at least 1. A 10000x5 image scales by 0.064, its height
            // rounds to 0, and the max raises it to 1.
            int w = Math.max(1, Math.round(this.bitmap.getWidth() * scale));
            int h = Math.max(1, Math.round(this.bitmap.getHeight() * scale));
            shareBitmap = Bitmap.createScaledBitmap(this.bitmap, w, h, true);
        }

        // The share call's return value is logged.
        Logger3.info("ShowMultiHeadPagerItemView", "onShareImageToWx", WXSDKEngine.getInstance().shareImage(getContext(), shareBitmap, null, null, false, null));
    }

    private void saveImage() {
        if (this.bitmap == null) {
            return;
        }
        // If requestPermission returns true, the image is saved at once. Otherwise the callback
        // saves when permission is granted, or shows a no-permission toast.
        if (PermissionHelper.requestPermission(WwUtil.appContext, new PermissionHelper.PermissionCallback2() {

            @Override
            public void call(boolean ok) {
                if (ok) {
                    TakePhotoUtil.saveImageToGallery(bitmap);
                    ToastUtil2.show(ResourceIds11.imageSaved, 1);
                } else {
                    Logger3.error("ShowMultiHeadPagerItemView", "goSaveImage no storage permission");
                    ToastUtil2.show(ResourceIds11.noStoragePermission, 1);
                }
            }
        })) {
            TakePhotoUtil.saveImageToGallery(this.bitmap);
            ToastUtil2.show(ResourceIds11.imageSaved, 1);
        }
    }

    private void scanQrCode() {
        // Hands the stored scan text and type to AccountProvider along with this view's context.
        AccountProvider.getInstance().handleQrRecognized(this.qrText, this.qrSource, this.context, null, null);
    }

    @Override
    public void onTPFEvent(String evnetId, int operation, int pointer, int lparam, Object obj) {
        // "topic_image_save" saves regardless of position. "topic_image_change" applies only to
        // the page whose position equals pointer, and obj must be a String URL.
        if (TextUtils.equals(evnetId, "topic_image_save")) {
            saveImage();
        } else if (TextUtils.equals(evnetId, "topic_image_change")) {
            if (this.position == pointer) {
                // The new URL goes straight to refreshHead, without the scheme filter that
                // setHeadInfo applies.
                this.imageUrl = (String) obj;
                refreshHead();
            }
        }
    }
}
