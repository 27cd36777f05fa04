/*
 * Binds one file item into a list row that shows its name, size and icon, and drives an action
 * button, a progress bar and a downloaded hint from the state code reported by the shared
 * file-download service. initViews must run before bindEntity, which dereferences the view fields
 * it fills. A click on the action button starts a download or requests a preview; download
 * callbacks and stop clicks feed back into updateState, and previews arrive as a message on a
 * main-looper Handler that this object handles itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.controller.PreviewFileParems;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.DownloadProgressBar;
import com.tencent.wework.msg.api.IFileDownload;

import java.util.ArrayList;
import java.util.List;

public class FileDownloadViewHolder extends BaseViewHolder implements Handler.Callback, DownloadProgressBar.ProgressBarListener, View.OnClickListener {
    /**
     * Rebuilt with two localized strings on each bind.
     */
    public List<String> labels;
    public Button actionButton;
    public DownloadProgressBar progressBar;
    public ImageView fileIconView;
    public TextView fileNameView;
    public TextView fileSizeView;
    public TextView downloadedHintView;
    /**
     * These four byte arrays are copied from the bound item and handed unchanged to downloadFile.
     */
    public byte[] aesKey;
    public byte[] fileEncryptKey;
    public byte[] fileRandomKey;
    public byte[] fileSessionId;
    public int contentType;
    public int fileTypeImageId;
    public String fileId;
    /**
     * Created on every bind with the main looper and this object as callback, so handleMessage
     * runs on the UI thread.
     */
    public Handler handler;
    public String fileName = null;
    public long fileSize = 0;
    /**
     * Passed to downloadFile, while fileSize is what the row displays and what the state and
     * progress lookups use.
     */
    public long fileEncryptSize = 0;

    public FileDownloadViewHolder(Context context) {
        super(context);
        this.fileIconView = null;
        this.fileNameView = null;
        this.fileSizeView = null;
        this.downloadedHintView = null;
        this.actionButton = null;
    }

    public final int getFileState() {
        IFileDownload download = FileDownloadManager.getFileDownload();
        // The returned code selects the view layout in updateState and the action taken in
        // onClick.
        return download.getFileState(this.fileId, this.fileId, this.fileName, this.fileSize, this.aesKey);
    }

    public final float getDownloadProgress() {
        return FileDownloadManager.getFileDownload().getDownloadFileProgress_FileDownloadEngine(this.fileId, this.fileName, this.fileSize);
    }

    public final void bindEntity(ItemModel2 collectionEntity) {
        // A null item leaves the previous binding, fields and views alike, in place.
        if (collectionEntity == null) {
            return;
        }
        this.labels = new ArrayList<>();
        this.labels.add(WwUtil.getString(StringIds.otherAction));
        this.labels.add(WwUtil.getString(StringIds.openFile));
        this.fileName = collectionEntity.primaryItem.getContent().toString();
        this.fileSize = collectionEntity.primaryItem.getFileSize();
        this.fileEncryptSize = collectionEntity.primaryItem.getFileEncryptSize();
        this.aesKey = collectionEntity.primaryItem.getmAesKey();
        this.contentType = collectionEntity.primaryItem.getContentType();
        this.fileTypeImageId = collectionEntity.primaryItem.getFileTypeImageId();
        this.fileId = collectionEntity.primaryItem.getFileId();
        this.fileEncryptKey = collectionEntity.primaryItem.getFileEncryptKey();
        this.fileRandomKey = collectionEntity.primaryItem.getFileRandomKey();
        this.fileSessionId = collectionEntity.primaryItem.getFileSessionId();
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.actionButton.setOnClickListener(this);
        this.fileNameView.setText(this.fileName);
        this.fileSizeView.setText(FileUtil.formatSize(this.fileSize));
        this.fileIconView.setImageResource(getFileIconResId(this.fileTypeImageId));
        this.progressBar.setProgressBarListener(this);
        // Progress is read before the state so the 258 case can place the bar at once.
        float progress = getDownloadProgress();
        updateState(getFileState(), progress);
    }

    public final void updateState(int state, float progress) {
        // Each listed state sets which of button, bar and hint are visible; a state outside 256 to
        // 259 leaves the views as they are.
        switch (state) {
            case 256:
                this.actionButton.setText(StringIds.download);
                ViewUtil.show(this.actionButton);
                ViewUtil.hide(this.progressBar);
                ViewUtil.hide(this.downloadedHintView);
                break;
            case 257:
                this.actionButton.setText(StringIds.openFile);
                ViewUtil.show(this.actionButton);
                ViewUtil.hide(this.progressBar);
                ViewUtil.show(this.downloadedHintView);
                break;
            case 258:
                ViewUtil.hide(this.actionButton);
                ViewUtil.show(this.progressBar);
                ViewUtil.hide(this.downloadedHintView);
                // Only values in [0, 1) reach the bar: 512 of 1024 bytes gives 0.5 and is shown,
                // while -1, 1.0, NaN and infinity leave the bar at its last value.
                if (progress >= 0.0f && progress < 1.0f) {
                    this.progressBar.setProgress(progress);
                    break;
                }
                break;
            case 259:
                this.actionButton.setText(StringIds.retryDownload);
                ViewUtil.show(this.actionButton);
                ViewUtil.hide(this.progressBar);
                ViewUtil.hide(this.downloadedHintView);
                break;
        }
    }

    public final void schedulePreview(boolean immediate) {
        Message obtainMessage = this.handler.obtainMessage();
        obtainMessage.what = 256;
        obtainMessage.arg1 = immediate ? 1 : 0;
        // Dropping any pending preview first keeps at most one queued, so a delayed request
        // followed by an immediate one previews once.
        this.handler.removeMessages(256);
        // An immediate request is sent with no delay; otherwise it waits 500 ms.
        this.handler.sendMessageDelayed(obtainMessage, immediate ? 0L : 500L);
    }

    public static int getFileIconResId(int typeImageId) {
        // Compares the type id with sixteen known constants in order and returns the paired icon;
        // any id matching none of them gets the default icon.
        return typeImageId == CollectionConstants.fileTypeImage1 ? CollectionConstants.fileIcon1 : typeImageId == CollectionConstants.fileTypeImage2 ? CollectionConstants.fileIcon2 : typeImageId == CollectionConstants.fileTypeImage3 ? CollectionConstants.fileIcon3 : typeImageId == CollectionConstants.fileTypeImage4 ? CollectionConstants.fileIcon4 : typeImageId == CollectionConstants.fileTypeImage5 ? CollectionConstants.fileIcon5 : typeImageId == CollectionConstants.fileTypeImage6 ? CollectionConstants.fileIcon6 : typeImageId == CollectionConstants.fileTypeImage7 ? CollectionConstants.fileIcon7 : typeImageId == CollectionConstants.fileTypeImage8 ? CollectionConstants.fileIcon8 : typeImageId == CollectionConstants.fileTypeImage9 ? CollectionConstants.fileIcon9 : typeImageId == CollectionConstants.fileTypeImage10 ? CollectionConstants.fileIcon10 : typeImageId == CollectionConstants.fileTypeImage11 ? CollectionConstants.fileIcon11 : typeImageId == CollectionConstants.fileTypeImage12 ? CollectionConstants.fileIcon12 : typeImageId == CollectionConstants.fileTypeImage13 ? CollectionConstants.fileIcon13 : typeImageId == CollectionConstants.fileTypeImage14 ? CollectionConstants.fileIcon14 : typeImageId == CollectionConstants.fileTypeImage15 ? CollectionConstants.fileIcon15 : typeImageId == CollectionConstants.fileTypeImage16 ? CollectionConstants.fileIcon16 : CollectionConstants.fileIconDefault;
    }

    public void release() {
    }

    @Override
    public void initViews(View view) {
        // Most of these fields are dereferenced in bindEntity without a null check, so each id
        // must exist in the inflated layout.
        this.fileIconView = (ImageView) view.findViewById(ViewIds.fileIcon);
        this.fileNameView = (TextView) view.findViewById(ViewIds.fileName);
        this.fileSizeView = (TextView) view.findViewById(ViewIds.fileSize);
        this.downloadedHintView = (TextView) view.findViewById(ViewIds.downloadedHint);
        this.actionButton = (Button) view.findViewById(ViewIds.actionButton);
        this.progressBar = (DownloadProgressBar) view.findViewById(ViewIds.progressBar);
    }

    @Override
    public void bindData(ItemModel2 collectionEntity) {
        bindEntity(collectionEntity);
    }

    @Override
    public void onRecycle() {
        release();
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        // Returning false for other codes lets the Handler fall back to its own handleMessage.
        if (message.what != 256) {
            return false;
        }
        // The downloaded path serves as both file path and original path; getContext must return
        // an Activity or the cast throws.
        String downloadFilePath = FileDownloadManager.getFileDownload().getDownloadFilePath(this.fileId, this.fileName);
        PreviewFileParems.Param param = new PreviewFileParems.Param();
        param.filePath = downloadFilePath;
        param.originalPath = downloadFilePath;
        FileDownloadManager.getFileDownload().previewKnownFile((Activity) getContext(), param);
        return true;
    }

    @Override
    public void onStopClicked() {
        // After suspending, the row shows the same retry layout as a failed download; -1 keeps the
        // bar untouched.
        FileDownloadManager.getFileDownload().suspendDownload_FileDownloadEngine(this.fileId, "", FileDownloadHelper.getDownloadType(this.contentType));
        updateState(259, -1.0f);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == ViewIds.actionButton) {
            // States 256 and 259 fall through to start a download, 257 previews at once, and every
            // other state, including 258, is ignored.
            int state = getFileState();
            if (state != 256) {
                if (state != 257) {
                    if (state != 259) {
                        return;
                    }
                } else {
                    schedulePreview(true);
                    return;
                }
            }
            FileDownloadManager.getFileDownload().downloadFile(this.fileId, this.fileName, FileDownloadHelper.getDownloadType(this.contentType), this.fileEncryptSize, this.aesKey, this.fileEncryptKey, this.fileRandomKey, this.fileSessionId, "", "", new FileDownloadHelper.DownloadCallback() {
                @Override
                public void onDownloadCompleted(String id, int result) {
                    // fileId is read when the callback fires, so if this holder has been rebound
                    // to another file in the meantime, events for the old file are ignored.
                    if (TextUtils.equals(id, FileDownloadViewHolder.this.fileId)) {
                        // A zero result shows the downloaded layout and queues a preview 500 ms
                        // later.
                        if (result == 0) {
                            FileDownloadViewHolder.this.updateState(257, -1.0f);
                            FileDownloadViewHolder.this.schedulePreview(false);
                        } else {
                            FileDownloadViewHolder.this.updateState(259, -1.0f);
                        }
                    }
                }

                @Override
                public void onProgress(String id, long current, long total) {
                    if (TextUtils.equals(id, FileDownloadViewHolder.this.fileId)) {
                        // Float division: with total 0 the ratio is NaN or infinity, which the
                        // range check in updateState keeps off the bar.
                        FileDownloadViewHolder.this.updateState(258, ((float) current) / ((float) total));
                    }
                }
            });
            // Re-reads state and progress right after the request instead of waiting for a
            // callback.
            float progress = getDownloadProgress();
            updateState(getFileState(), progress);
        }
    }
}
