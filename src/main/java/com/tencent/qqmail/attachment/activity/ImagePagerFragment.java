/*
 * Shows one image of a paged viewer and fetches it when no local copy is on disk.
 * startDownloadForCurrentImage reads the page's ImageData from ImageDataProvider, renders a cached
 * local file if one exists, and otherwise builds a DownloadInfo, either starting it directly or
 * first resolving the real URL and cookie through FtnManager. Download callbacks hand their work
 * to ThreadUtil2.runOnMainThread, which leads to renderImage, the progress text or an error
 * layout. The renderable flag and the single bitmapDrawable are shared state: onDestroy clears the
 * flag so late callbacks skip drawing, and releaseBitmap recycles the old bitmap before a new one
 * replaces it.
 */
package com.tencent.qqmail.attachment.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.tencent.qqmail.attachment.model.ImageData;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.observer.QMNotification;
import com.tencent.qqmail.utilities.qmnetwork.QMHttpUtilKt;
import com.tencent.qqmail.utilities.ui.QMLoading;
import com.tencent.qqmail.view.imageview.QMGestureImageView;
import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;

import okhttp3.Cookie;

import unnamed.AccountBoundTask;
import unnamed.AccountManager2;
import unnamed.CallbackHolder2;
import unnamed.DownloadInfo;
import unnamed.DownloadManager;
import unnamed.FileUtil2;
import unnamed.FtnDataManager;
import unnamed.FtnErrorUtil;
import unnamed.FtnManager;
import unnamed.FtnUrlCallback;
import unnamed.FtnUrlResponse;
import unnamed.FtnXmailInfo;
import unnamed.IdRes12;
import unnamed.ImageDataList;
import unnamed.ImageDataProvider;
import unnamed.ImageGestureListener;
import unnamed.ImageUtil2;
import unnamed.LayoutIds15;
import unnamed.LocalFileInfo;
import unnamed.ProtocolDownloadManager;
import unnamed.StringUtil2;
import unnamed.ThreadUtil2;
import unnamed.TransferCallback;

/**
 * Expects to be hosted by ImagePagerActivity: onCreateView and the click listeners cast
 * getActivity() to it.
 */
public class ImagePagerFragment extends Fragment {
    public static final String TAG = "ImagePagerFragment";
    /**
     * Stored in the arguments by newInstance but not read back anywhere in this class.
     */
    private static final String ARG_PAGE_TAG = "arg_page_tag";
    /**
     * Key under which newInstance stores the page index; onCreate reads the index back with this
     * same key.
     */
    private static final String ARG_EXTRA_DATA = "arg_extra_data";

    /**
     * Position of this page in ImageDataProvider.dataList; -1 when the fragment has no arguments.
     */
    private int pageIndex;
    private ImageData imageData;
    private QMGestureImageView imageView;
    private ImageView gifView;
    private TextView progressText;
    private View placeholderView;
    private ImageView loadingIcon;
    private ImageView errorIcon;
    private LinearLayout fetchErrorView;
    private LinearLayout decodeErrorView;
    private QMLoading loadingView;
    private RelativeLayout loadingContainer;

    /**
     * Cleared in onDestroy so that render callbacks arriving after destruction return before
     * touching views.
     */
    private boolean renderable = true;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment; retry and the URL-success observer queue their work on it.
     */
    private Handler handler;
    /**
     * The only bitmap this fragment owns; releaseBitmap recycles it before it is replaced or when
     * the fragment is destroyed.
     */
    private BitmapDrawable bitmapDrawable;
    private ImageGestureListener gestureListener;

    public ImagePagerFragment() {
        handler = new Handler();
        bitmapDrawable = null;
    }

    /**
     * Use this factory rather than the bare constructor so that onCreate finds the page index in
     * the arguments.
     */
    public static ImagePagerFragment newInstance(int pageIndex, String pageTag) {
        final ImagePagerFragment fragment = new ImagePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_EXTRA_DATA, pageIndex);
        bundle.putString(ARG_PAGE_TAG, pageTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The download starts only under ImagePagerActivity, because startDownloadForCurrentImage
        // and the UI code depend on that activity.
        if (ImagePagerActivity.class.isInstance(getActivity())) {
            startDownloadForCurrentImage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRenderable(true);
        // A missing Bundle yields -1, which startDownloadForCurrentImage rejects, so no download
        // starts.
        pageIndex = getArguments() != null ? getArguments().getInt(ARG_EXTRA_DATA) : -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds15.fragment_image_pager, container, false);
        // Cast assumes the host is ImagePagerActivity; onResume later calls resume() on this
        // listener, so onCreateView must have run first.
        gestureListener = new ImageGestureListener((ImagePagerActivity) getActivity());

        gifView = (ImageView) root.findViewById(IdRes12.gif_image_view);
        imageView = (QMGestureImageView) root.findViewById(IdRes12.gesture_image_view);
        imageView.setGestureImageViewListener(gestureListener);
        // renderImage may later switch this to CENTER for small bitmaps.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        progressText = (TextView) root.findViewById(IdRes12.progress_text);
        placeholderView = root.findViewById(IdRes12.placeholder_view);
        loadingIcon = (ImageView) root.findViewById(IdRes12.loading_icon);
        errorIcon = (ImageView) root.findViewById(IdRes12.error_icon);
        fetchErrorView = (LinearLayout) root.findViewById(IdRes12.fetch_error_layout);
        decodeErrorView = (LinearLayout) root.findViewById(IdRes12.decode_error_layout);
        loadingContainer = (RelativeLayout) root.findViewById(IdRes12.loading_container);

        Button retry1 = (Button) root.findViewById(IdRes12.retry_button);
        Button retry2 = (Button) root.findViewById(IdRes12.back_button);

        // The spinner is built in code and added to loadingContainer; showLoadingView and the
        // error views toggle that container's visibility.
        loadingView = new QMLoading(WwUtil.applicationContext, QMLoading.DEFAULT_SIZE);
        loadingContainer.addView(loadingView);

        // Taps on the placeholder, the image or the GIF all go through backClickListener to the
        // activity's image-click handling.
        placeholderView.setOnClickListener(backClickListener);
        imageView.setOnClickListener(backClickListener);
        gifView.setOnClickListener(backClickListener);

        retry1.setOnClickListener(retryClickListener);
        // The back button skips the click checks of backClickListener and calls goBack on the
        // activity directly.
        retry2.setOnClickListener(view -> onBackClicked(view));

        return root;
    }

    /**
     * Does nothing when the host is not ImagePagerActivity, for example after the fragment has
     * been detached and getActivity() returns null.
     */
    private void onBackClicked(View view) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ImagePagerActivity) {
            ImagePagerActivity pagerActivity = (ImagePagerActivity) activity;
            pagerActivity.goBack();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // imageData is set only once startDownloadForCurrentImage or the URL observer has run,
        // hence the null check before cancelling by URL.
        if (imageData != null) {
            ProtocolDownloadManager.getInstance().cancel(imageData.getDownUrl());
        }

        // The drawable is taken off the view before releaseBitmap recycles its bitmap, so the view
        // is not left holding a recycled bitmap.
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
        releaseBitmap();

        // Any render callback still queued on the main thread sees this flag and returns without
        // drawing.
        setRenderable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Observers are registered only while the fragment is resumed; a URL result broadcast
        // while paused is not seen by this page.
        unregisterObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        gestureListener.resume();
        registerObservers();
    }

    /**
     * Safe to call again: retry uses it to restart the whole lookup, cache check and download.
     */
    public void startDownloadForCurrentImage() {
        ImageDataList dataList = ImageDataProvider.dataList;
        int dataCount = dataList == null ? 0 : dataList.size();
        // Both bounds are checked before indexing; a null list counts as size 0, so every index
        // fails the first test.
        if (pageIndex >= dataCount) {
            return;
        } else if (pageIndex < 0) {
            return;
        }

        imageData = ImageDataProvider.getImageData(ImagePagerActivity.mUin, pageIndex);

        // A local copy recorded for this file id is rendered directly and no network request is
        // made.
        LocalFileInfo localFileInfo = FtnDataManager.getInstance().getLocalFileInfo(imageData.getFid());
        // With no recorded info the path falls back to an empty string, which is also what
        // DownloadInfo.setLocalPath receives below.
        final String localPath = localFileInfo != null ? localFileInfo.getPath() : "";
        if (FileUtil2.fileExists(localPath)) {
            postRenderImage(new File(localPath));
            return;
        }

        // For names ending in heic (case-insensitive) the URL is replaced by the one from
        // FtnXmailInfo when such info exists; other names keep their original URL.
        if (imageData.getName().toLowerCase().endsWith("heic")) {
            FtnXmailInfo xmailInfo = FtnDataManager.getInstance().getXmailInfo(imageData.getFid());
            if (xmailInfo != null) {
                imageData.setDownUrl(xmailInfo.getDownloadUrl());
            }
        }
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setAccountId(imageData.getAccountId());
        downloadInfo.setFid(imageData.getFid());
        // The download request URL starts equal to the download URL; the FtnManager branch
        // overwrites both with the resolved URL.
        downloadInfo.setSize(Long.valueOf(imageData.getSize()));
        downloadInfo.setDownUrl(imageData.getDownUrl());
        downloadInfo.setRequestUrl(imageData.getDownUrl());
        downloadInfo.setKey(imageData.getKey());
        downloadInfo.setCode(imageData.getCode());
        downloadInfo.setSizeText(StringUtil2.formatSize(imageData.getSize()));
        downloadInfo.setName(imageData.getName());
        downloadInfo.setLocalPath(localPath);
        downloadInfo.setNeedNotify(false);
        downloadInfo.setDownloadType(1);
        downloadInfo.setTaskType(2);
        downloadInfo.setCallback(new TransferCallback() {
            @Override
            public void onBeforeSend(String dataId) {
            }

            @Override
            public void onProgress(String dataId, long sendAmount, long totalAmount) {
                // Progress is handed to runOnMainThread and then to updateDownloadProgress, which
                // posts a message to progressHandler.
                ThreadUtil2.runOnMainThread(() -> reportProgress(dataId, sendAmount, totalAmount));
            }

            @Override
            public void onError(String dataId, Object data) {
                showFetchImageError("download error");
            }

            @Override
            public void onSuccess(String dataId, File file, String key, Boolean needHash) {
                // Records where the file was saved so that the next call to
                // startDownloadForCurrentImage finds it and skips the network.
                LocalFileInfo localFileInfo = new LocalFileInfo(imageData.getFid(), file.getAbsolutePath(),
                        imageData.getCreateTime(), Long.valueOf(imageData.getSize()));
                FtnDataManager.getInstanceForAccount(imageData.getAccountId()).saveLocalFileInfo(localFileInfo);
                postRenderImage(file);
            }

            private void reportProgress(String dataId, long sendAmount, long totalAmount) {
                updateDownloadProgress(dataId, sendAmount, totalAmount);
            }
        });

        // Accounts that are AccountBoundTask download with the URL already stored; any other
        // account first needs FtnManager to resolve a URL.
        if (AccountManager2.getInstance().getAccountService().getAccount(imageData.getAccountId()) instanceof AccountBoundTask) {
            DownloadManager.getInstance().startDownload(downloadInfo);
        } else {
            // Resolve the real download url (and cookie) first, then start the download
            FtnManager.fetchDownloadUrl(downloadInfo.getFid(), downloadInfo.getKey(), downloadInfo.getCode(),
                    downloadInfo.getAuthToken(), downloadInfo.getSid(), new FtnUrlCallback() {
                        @Override
                        public void onError(int cgiErrorCode, int logicErrorCode, int httpErrorCode, String description) {
                            QMLog.log(Log.ERROR, TAG,
                                    "Ftn get download url error:" + FtnErrorUtil.formatError(cgiErrorCode, logicErrorCode,
                                            httpErrorCode, description));
                            showFetchImageError("download error");
                        }

                        @Override
                        public void onSuccess(byte[] reqData, byte[] rspData) {
                            try {
                                FtnUrlResponse response = new FtnUrlResponse();
                                // A parse failure throws IOException, which shows the same fetch
                                // error as a failed request.
                                response.parse(rspData);

                                downloadInfo.setDownUrl(response.downloadUrl);
                                downloadInfo.setRequestUrl(response.downloadUrl);
                                // A cookie is attached only when both its name and value are
                                // non-empty.
                                if (!StringUtil2.isEmpty(response.cookieName) && !StringUtil2.isEmpty(response.cookieValue)) {
                                    ArrayList<Cookie> cookies = new ArrayList<>();
                                    cookies.add(QMHttpUtilKt.createCookie(response.cookieName, response.cookieValue));
                                    downloadInfo.setCookies(cookies);
                                }

                                DownloadManager.getInstance().startDownload(downloadInfo);
                            } catch (IOException e) {
                                QMLog.log(Log.ERROR, TAG, "Ftn get download url error:" + e.toString());
                                showFetchImageError("download error");
                            }
                        }
                    });
        }
    }

    /**
     * Reacts to the broadcast sent under actiongetdownloadurlsucc. It handles only broadcasts
     * whose paramfid equals this page's file id, then downloads from imageData's URL with account
     * -1 and no local path.
     */
    private CallbackHolder2 downloadUrlSuccessObserver = new CallbackHolder2(null) {
        @Override
        public void update(Observable obj, Object arg) {
            HashMap<Object, Object> hashMap = (HashMap)arg;
            // Guards against an empty list or an index past its end before getImageData is called.
            if (ImageDataProvider.dataList.size() == 0) {
                return;
            }
            if (pageIndex >= ImageDataProvider.dataList.size()) {
                return;
            }

            // Re-reads the page's ImageData so that the URL used below is the current value from
            // the provider.
            imageData = ImageDataProvider.getImageData(ImagePagerActivity.mUin, pageIndex);

            final String paramFid = (String)hashMap.get("paramfid");
            String fid = imageData.getFid();

            if (!paramFid.equals(fid)) {
                return;
            }

            // The activity is captured now; the posted runnable checks it and shows the fetch
            // error when it is null.
            final ImagePagerActivity d = (ImagePagerActivity) getActivity();
            handler.post(new Runnable() {
                public void run(){
                    if (d != null) {
                        final DownloadInfo downloadInfo = new DownloadInfo();
                        downloadInfo.setAccountId(-1);
                        downloadInfo.setDownUrl(imageData.getDownUrl());
                        downloadInfo.setRequestUrl(imageData.getDownUrl());
                        downloadInfo.setName(imageData.getName());
                        downloadInfo.setLocalPath("");
                        downloadInfo.setNeedNotify(false);
                        downloadInfo.setDownloadType(1);
                        downloadInfo.setTaskType(2);
                        downloadInfo.setCallback(new TransferCallback() {
                            @Override
                            public void onBeforeSend(String dataId) {
                            }

                            @Override
                            public void onProgress(String dataId, long sendAmount, long totalAmount) {
                            }

                            // On failure this path shows the placeholder and spinner again rather
                            // than the fetch error layout.
                            @Override
                            public void onError(String dataId, Object data) {
                                ThreadUtil2.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        placeholderView.setVisibility(View.VISIBLE);
                                        loadingView.show();
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(final String dataId, final File file, String key, Boolean needHash) {
                                ThreadUtil2.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked before decoding, so a destroyed fragment does
                                        // not decode or draw.
                                        if (!isRenderable()) {
                                            return;
                                        }
                                        // The bitmap is decoded here rather than through
                                        // renderImage, so the GIF handling and small-image scaling
                                        // are not applied on this path.
                                        Bitmap bmp = ImageUtil2.decodeBitmap(file.getAbsolutePath(), 1, 1.0f);
                                        if (bmp == null) {
                                            showDecodeImageError();
                                            return;
                                        }
                                        placeholderView.setVisibility(View.GONE);
                                        loadingView.hide();
                                        // The previous bitmap is recycled before the new drawable
                                        // takes its place, keeping at most one owned bitmap.
                                        releaseBitmap();
                                        bitmapDrawable = new BitmapDrawable(getResources(), bmp);
                                        imageView.setImageDrawable(bitmapDrawable);
                                    }
                                });
                            }
                        });
                        DownloadManager.getInstance().startDownload(downloadInfo);
                    } else {
                        showFetchImageError("imagePager null");
                    }
                }
            });
        }
    };

    /**
     * Only logs the four error fields of the broadcast; the page's views stay unchanged.
     */
    private CallbackHolder2 downloadUrlErrorObserver = new CallbackHolder2(null) {
        @Override
        public void update(Observable obs, Object data) {
            HashMap<Object, Object> hashMap = (HashMap<Object, Object>) data;
            QMLog.log(Log.ERROR, TAG, "getDownloadUrl error : " +
                    hashMap.get("paramerrorcgiexceptioncode") + "; " +
                    hashMap.get("paramerrorlogiccode") + "; " +
                    hashMap.get("paramerrortype") + "; " +
                    hashMap.get("paramerrordescription"));
        }
    };

    /**
     * Decodes first, then returns if the fragment was destroyed meanwhile; a null bitmap counts as
     * a decode failure even for GIF files.
     */
    private void renderImage(File file) {
        Bitmap bmp = ImageUtil2.decodeBitmap(file.getAbsolutePath(), 1, 1.0f);
        String filePath = file.getAbsolutePath();
        if (!isRenderable()) {
            return;
        }
        if (bmp != null) {
            loadingView.hide();
            placeholderView.setVisibility(View.GONE);
            releaseBitmap();
            // The endsWith test is case-sensitive, so a path ending in GIF goes down the bitmap
            // branch; for gif paths Glide loads the file into gifView and the decoded bitmap is
            // not shown.
            if (filePath != null && filePath.endsWith("gif")) {
                gifView.setVisibility(View.VISIBLE);
                Glide.with(this).asGif().load(filePath).into(gifView);
            } else {
                bitmapDrawable = new BitmapDrawable(getResources(), bmp);
                imageView.setImageDrawable(bitmapDrawable);
                // Small images are centered and given their scale factors to fill the view
                if ((2.0f * bmp.getHeight() < placeholderView.getHeight()) && (1.8f * bmp.getWidth() < placeholderView.getWidth())) {
                    float wScale = placeholderView.getWidth()*1.0f/bmp.getWidth();
                    float hScale = placeholderView.getHeight()*1.0f/bmp.getHeight();
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageView.setFactorWidth(wScale);
                    imageView.setFactorHeight(hScale);
                }
            }
        } else {
            QMLog.log(Log.WARN, TAG, "renderImage failed! bitmap is null! file: " + file);
            showDecodeImageError();
        }
        // The percentage text is hidden on success and on decode failure alike.
        hideProgressText();
    }

    /**
     * The download restart is posted to the handler, while the loading view is shown at once,
     * before the posted runnable runs.
     */
    private void retry() {
        ImagePagerActivity d = (ImagePagerActivity) getActivity();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (d != null) {
                    startDownloadForCurrentImage();
                } else {
                    showFetchImageError("imagePager null");
                }
            }
        });
        showLoadingView();
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImagePagerActivity d = (ImagePagerActivity) getActivity();
            // Taps are ignored while the activity reports clicks disabled or is being dismissed.
            if (d != null && !d.isClickDisabled() && !d.isDismissing()) {
                d.handleImageClick(null, d);
            }
        }
    };

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            retry();
        }
    };

    /**
     * Handles only messages with what == 1 whose obj is a ProgressHolder; other messages are
     * ignored.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Messages sent without an object, from sendProgressMessage with a null obj, fall
                // through here and change nothing.
                if (progressText != null && msg.obj != null) {
                    progressText.setVisibility(View.VISIBLE);
                    ImagePagerFragment.ProgressHolder data = (ImagePagerFragment.ProgressHolder) msg.obj;
                    progressText.setText(data.progress + "%");
                }
            }
        }
    };

    /**
     * A null obj sends an empty message; otherwise the object rides in msg.obj for handleMessage.
     */
    private void sendProgressMessage(int what, Object obj) {
        if (obj == null) {
            progressHandler.sendEmptyMessage(what);
        } else {
            Message msg = progressHandler.obtainMessage();
            msg.what = what;
            msg.obj = obj;
            progressHandler.sendMessage(msg);
        }
    }

    private void hideProgressText() {
        if (progressText != null) {
            progressText.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses showFetchErrorView: loading icon and spinner visible, error icon and fetch error
     * layout hidden.
     */
    private void showLoadingView() {
        loadingIcon.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        errorIcon.setVisibility(View.GONE);
        fetchErrorView.setVisibility(View.GONE);
        loadingView.show();
    }

    private void showFetchErrorView() {
        loadingIcon.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        errorIcon.setVisibility(View.VISIBLE);
        fetchErrorView.setVisibility(View.VISIBLE);
        loadingView.hide();
    }

    /**
     * Same as showFetchErrorView but reveals the decode error layout, used when the file was
     * fetched but could not be decoded.
     */
    private void showDecodeErrorView() {
        loadingIcon.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        errorIcon.setVisibility(View.VISIBLE);
        decodeErrorView.setVisibility(View.VISIBLE);
        loadingView.hide();
    }

    private boolean isRenderable() {
        return renderable;
    }

    private void setRenderable(boolean enable) {
        renderable = enable;
    }

    /**
     * A no-op when nothing is held. The bitmap is recycled only if it is not already recycled, and
     * the drawable's callback is cleared before the reference is dropped.
     */
    private void releaseBitmap() {
        if (bitmapDrawable == null) {
            return;
        }
        Bitmap bitmap = bitmapDrawable.getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmapDrawable.setCallback(null);
        bitmapDrawable = null;
    }

    /**
     * Paired with unregisterObservers in onPause; both use the same two action names and observer
     * instances.
     */
    private void registerObservers() {
        QMNotification.registerObserver("actiongetdownloadurlsucc", downloadUrlSuccessObserver);
        QMNotification.registerObserver("actiongetdownloadurlerror", downloadUrlErrorObserver);
    }

    private void unregisterObservers() {
        QMNotification.unregisterObserver("actiongetdownloadurlsucc", downloadUrlSuccessObserver);
        QMNotification.unregisterObserver("actiongetdownloadurlerror", downloadUrlErrorObserver);
    }

    /**
     * Download callbacks can arrive on other threads, so rendering goes through runOnMainThread.
     */
    private void postRenderImage(final File file) {
        ThreadUtil2.runOnMainThread(() -> renderImage(file));
    }

    /**
     * The message only goes to the log; the user sees the generic fetch error layout.
     */
    private void showFetchImageError(String errorMsg) {
        QMLog.log(Log.WARN, TAG, "showFetchImageError, errorMsg: " + errorMsg);
        ThreadUtil2.runOnMainThread(() -> showFetchErrorView());
    }

    private void showDecodeImageError() {
        QMLog.log(Log.WARN, TAG, "showDecodeImageError");
        ThreadUtil2.runOnMainThread(() -> showDecodeErrorView());
    }

    /**
     * Computes a whole percentage in double arithmetic and truncates it; 512 of 2048 bytes gives
     * 25. Values over 100 are clamped to 100, and the key is not used.
     */
    private void updateDownloadProgress(String key, long completedSize, long totalSize){
        ProgressHolder progress = new ProgressHolder();
        progress.progress = (int) (completedSize*1.0/ (totalSize*1.0) * 100);
        if (progress.progress >= 100) {
            progress.progress = 100;
        }
        sendProgressMessage(1, progress);
    }

    /**
     * Carries the percentage from updateDownloadProgress to progressHandler inside Message.obj.
     */
    private static class ProgressHolder {
        public long progress;
    }

}
