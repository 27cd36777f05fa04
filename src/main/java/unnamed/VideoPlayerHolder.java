/*
 * Plays a video message in a SurfaceView once its file has been downloaded. downloadVideo records
 * the message, registers this holder for notification 14 and starts the download; onObserve waits
 * for a finished transfer of the same file id and then calls preparePlayer. preparePlayer creates
 * a MediaPlayer, points it at the downloaded file and prepares it asynchronously, and onPrepared
 * shrinks the surface to fit the screen and starts playback. releasePlayer releases the player and
 * removes the observer.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.tencent.wework.foundation.api.notification.NotificationInfo;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.weworklocal.foundation.model.FtnTransmissionJob;
import com.tencent.weworklocal.foundation.notification.WeworkNotificationListener;

import java.io.IOException;

public class VideoPlayerHolder extends BaseViewHolder3 implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, INotificationObserver {
    public MediaPlayer mediaPlayer;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    public int videoHeight;
    public String videoFileName = null;
    public int videoWidth;
    /**
     * The item whose primary video is being fetched; set by downloadVideo.
     */
    public ItemModel2 message = null;
    /**
     * Non-null from downloadVideo until unregisterListener clears it.
     */
    public WeworkNotificationListener notificationListener = null;

    public VideoPlayerHolder(Context context) {
        super(context);
    }

    @Override
    public void bindView(View view) {
        if (view == null) {
            return;
        }
        // bindView must run before preparePlayer, which reads surfaceView without a null check.
        surfaceView = (SurfaceView) view.findViewById(PlayerViewIds.surface_view);
    }

    @Override
    public void downloadVideo(ItemModel2 collectionEntity) {
        if (collectionEntity == null) {
            return;
        }
        this.message = collectionEntity;
        WwRichmessage.VideoMessage videoMessage = collectionEntity.primaryItem.getVideoMessage();
        // This id string is both the file id onObserve matches against and the name given to the
        // download manager.
        this.videoFileName = StringUtils3.asString(videoMessage.videoId);
        byte[] aesKey = videoMessage.aesKey;
        int contentType = this.message.primaryItem.getContentType();
        WeworkNotificationListener listener = new WeworkNotificationListener();
        this.notificationListener = listener;
        listener.addObserver(14, this);
        // The key fields and session id of the video message go with the request; preparePlayer
        // later looks up the file path by the same two names.
        FileDownloadManager.get().downloadFile(this.videoFileName, this.videoFileName, FileDownloadHelper.getFileType(contentType), this.message.primaryItem.getFileEncryptSize(), aesKey, videoMessage.encryptKey, videoMessage.randomKey, videoMessage.sessionId, "", "", null);
    }

    @Override
    public void releasePlayer() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.release();
        }
        unregisterListener();
    }

    public final void preparePlayer() {
        SurfaceHolder holder = this.surfaceView.getHolder();
        this.surfaceHolder = holder;
        // The player draws into this holder through setDisplay below.
        holder.addCallback(this);
        this.surfaceHolder.setType(3);
        this.mediaPlayer = new MediaPlayer();
        if (this.mediaPlayer == null) {
            return;
        }
        this.mediaPlayer.setOnCompletionListener(this);
        this.mediaPlayer.setOnErrorListener(this);
        this.mediaPlayer.setOnInfoListener(this);
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnSeekCompleteListener(this);
        this.mediaPlayer.setOnVideoSizeChangedListener(this);
        try {
            // Any failure to set the source is logged and the method returns before prepareAsync,
            // so onPrepared never runs for that attempt.
            this.mediaPlayer.setDataSource(FileDownloadManager.get().getDownloadFilePath(this.videoFileName, this.videoFileName));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        this.mediaPlayer.setDisplay(this.surfaceHolder);
        // Successful preparation ends in onPrepared, which starts playback.
        this.mediaPlayer.prepareAsync();
    }

    public void unregisterListener() {
        WeworkNotificationListener listener = this.notificationListener;
        if (listener != null) {
            listener.removeObserver(14, this);
            this.notificationListener = null;
        }
    }

    // Starts playback once the download of this video has completed.
    public void onObserve(int i, NotificationInfo notificationInfo) {
        // A job counts as finished only when progress is positive and equals the file size, so a
        // zero-byte file never starts playback.
        if (i == 14 && notificationInfo.getDetail() instanceof FtnTransmissionJob) {
            FtnTransmissionJob job = (FtnTransmissionJob) notificationInfo.getDetail();
            if (TextUtils.equals(job.fileId, this.videoFileName) && job.progress > 0 && job.progress == job.fileSize) {
                preparePlayer();
            }
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void surfaceChanged(SurfaceHolder holder, int i, int i2, int i3) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void onVideoSizeChanged(MediaPlayer player, int i, int i2) {
    }

    public void onSeekComplete(MediaPlayer player) {
    }

    public void onCompletion(MediaPlayer player) {
    }

    /**
     * Returning false reports the error as unhandled, so MediaPlayer goes on to call onCompletion.
     */
    public boolean onError(MediaPlayer player, int i, int i2) {
        return false;
    }

    public boolean onInfo(MediaPlayer player, int i, int i2) {
        return false;
    }

    public void onPrepared(MediaPlayer player) {
        this.videoWidth = this.mediaPlayer.getVideoWidth();
        this.videoHeight = this.mediaPlayer.getVideoHeight();
        // The default display's full width and height serve as the size limit.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        int i = this.videoWidth;
        // Scale the video down to fit the screen, keeping its aspect ratio.
        if (i > width || this.videoHeight > height) {
            // The larger ratio decides: a 2160x1080 video on a 1080x1920 screen gives ratios 2.0
            // and 0.5625, so it is shown at 1080x540. Videos that already fit keep their layout
            // params.
            float max = Math.max(((float) i) / ((float) width), ((float) this.videoHeight) / ((float) height));
            this.videoWidth = (int) Math.ceil((double) (((float) i) / max));
            this.videoHeight = (int) Math.ceil((double) (((float) this.videoHeight) / max));
            this.surfaceView.setLayoutParams(new LinearLayout.LayoutParams(this.videoWidth, this.videoHeight));
        }
        // Playback starts whether or not the surface was resized.
        player.start();
    }
}
