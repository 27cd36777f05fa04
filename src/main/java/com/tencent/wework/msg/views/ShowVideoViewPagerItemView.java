/*
 * A view pager page that shows one chat video. setVideoInfo copies the fields of an ImageInfo2
 * into member state, sets the thumbnail on mImageView and prepares the embedded
 * JZVideoPlayerStandard2 with a resolved local path. Taps on the play button, the thumbnail and
 * the player controls go through getFileState, which either plays an existing local file or starts
 * a FileDownloadEngine download whose callbacks are republished on topic_download. onTPFEvent
 * listens on separate show-image-video topics for progress, finish, failure, cancel, trigger and
 * stop events and updates visibility or playback for the matching video id or page position. A
 * long press builds a menu whose entries depend on mChatType and on service checks, and dispatches
 * to forwarding, favorites, DLNA push, cloud disk, message location or saving to the media store.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.DownloadProgressBar;
import com.tencent.wework.common.views.JZVideoPlayerStandard2;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.RoundProgressBar;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.logic.ConversationService;

import java.util.ArrayList;
import java.util.List;

import unnamed.DlnaNavigator;
import unnamed.ConversationItem2;
import unnamed.ImageRequest;
import unnamed.ItemImageListener;
import unnamed.PermissionHelper;
import unnamed.ContactSelectRouter;
import unnamed.AlbumEngine;
import unnamed.ViewIds4;
import unnamed.QyDiskProvider;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;
import unnamed.ImageInfo2;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.TPFEventListener;
import unnamed.DialogListItem;
import unnamed.CollectionForwardService;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ImageLoader;
import unnamed.ThreadUtil;
import unnamed.CollectionEntity;
import unnamed.ToastUtil2;
import unnamed.FavoriteManager;
import unnamed.MessageManager2;
import unnamed.Logger7;
import unnamed.AppComponents;
import unnamed.FileDownloadHelper;
import unnamed.ConversationManager2;

/**
 * Serves as click listener for the delete button, thumbnail, play button and the player's own
 * views, as the progress bar listener through onStopClicked, and as an event center listener
 * through onTPFEvent.
 */
public class ShowVideoViewPagerItemView extends RelativeLayout implements View.OnClickListener, DownloadProgressBar.ProgressBarListener, TPFEventListener {
  public PhotoImageView mImageView;
  /**
   * Compared with param1 of the trigger-download event, so that only the page at that position
   * starts its download.
   */
  public int mPosition;
  public Context mContext;
  public ImageInfo2 mVideoInfo;
  /**
   * Stays null until setOnPagerItemEventListener is called, and every single-tap forward checks
   * for null first.
   */
  public ItemImageListener mEventListener = null;
  
  /**
   * Selects the menu entries, the conversation id mapping in resolveConversationId, the forward
   * request code and the cloud disk rules, so most user actions branch on it.
   */
  public int mChatType;
  public String mImagePath = null;
  /**
   * The path supplied by the caller; getVideoPath prefers it only when it exists under a
   * "/decript/" folder, and otherwise uses it as a fallback.
   */
  public String mVideoPath = null;
  public String mVideoId = null;
  public long mConvId;
  public long mMsgId;
  public long mMsgSeq;
  public long mMsgIndex;
  public long mVideoSize;
  public JZVideoPlayerStandard2 mVideoPlayer;
  public ImageView mVideoPlayView;
  public RoundProgressBar mProgressBar;
  public TextView mDeleteBtn;
  /**
   * Hash values copied from the video info and passed unchanged to every download and thumbnail
   * request.
   */
  public byte[] mMd5, sha1, sha256, crc;
  public byte[] mAesKey;
  public long mFileSize;
  public String mImageId;
  /**
   * When true, startDownloadLegacy hands off to startDownloadNewFlow, which also passes the AES
   * key.
   */
  public boolean mUseNewFlow = false;

  /**
   * When true, setupVideoPlayer switches the player to silent play before setting it up.
   */
  public boolean mShowAndPlay = false;

  public ShowVideoViewPagerItemView(Context context) {
    this(context, null);
  }

  public ShowVideoViewPagerItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;

    // Inflation and player setup run in the constructor, so every child view lookup is valid
    // before setVideoInfo is called.
    initView();
  }

  /**
   * Clears the ids, sizes and paths but leaves the hashes, key, chat type, mMsgSeq, flags and
   * error count as they were; mVideoPath becomes "", which TextUtils.isEmpty treats the same as
   * null.
   */
  public void resetState() {
    mVideoInfo = null;
    mImagePath = null;
    mVideoId = null;
    mVideoPath = "";
    mConvId = 0;
    mMsgId = 0;
    mMsgIndex = 0;
    mFileSize = 0;
    mVideoSize = 0;
  }

  public final void initView() {
    // Inflating with attachToRoot true adds the layout to this view, which is why findViewById on
    // this finds the children.
    LayoutInflater.from(getContext()).inflate(ResourceIds6.show_video_view_pager_item, this, true);
    mImageView = (PhotoImageView) findViewById(ViewIds4.video_thumb_image);
    mImageView.setCircularMode(false);
    mVideoPlayView = (ImageView) findViewById(ViewIds4.video_play_btn);
    mProgressBar = (RoundProgressBar) findViewById(ViewIds4.download_progress);

    mDeleteBtn = (TextView)findViewById(ViewIds4.delete_btn);
    mDeleteBtn.setOnClickListener(this);
    // Must follow the inflation because initPlayer looks up video_player in the inflated layout.
    initPlayer();
  }

  public final void initPlayer() {
    mVideoPlayer = (JZVideoPlayerStandard2)findViewById(ViewIds4.video_player);
    // Routes clicks on the player's own views to onClick, which is where the player_back_btn
    // branch is handled.
    mVideoPlayer.setSelfViewClickListener(this);

    mVideoPlayer.setOnUIClickListener(new JZVideoPlayerStandard2.OnUIClickListener() {
      @Override
      public void onClick(int type) {
        // Only UI click type 1 publishes the replay topic; all other types are ignored here.
        if(type == 1) {
          WwUtil.getEventCenter().publish(TOPIC_VIDEO_RE_PLAY, 0, 0, 0, null);
        }
      }
    });

    // A single listener instance serves both player views; each view is null-checked because
    // either field can be unset.
    LongPressListener listener = new LongPressListener();
    if (mVideoPlayer.r0 != null) {
      mVideoPlayer.r0.setOnLongClickListener(listener);
    }
    if (mVideoPlayer.p != null) {
      mVideoPlayer.p.setOnLongClickListener(listener);
    }
    
    mVideoPlayer.setPlayCallback(new JZVideoPlayerStandard2.PlayCallback() {
      @Override
      public void onError(int what, int extra) {
        Logger7.log(4, TAG, "onError, what: " + what + ", extra: " + extra);
        // Only error code what == 1 increments the counter; other codes are logged and nothing
        // else happens.
        if(what == 1) {
          mErrorCount ++;
        }
        // after the third playback error drop the cached files so they get fetched again
        if(mErrorCount == 3) {
          // Deletes both the undecrypted download path (needDecript false) and the caller's path,
          // so the next getFileState no longer finds a local file and a fresh download can start.
          FileUtil.deleteFile(getDownloadFilePath(false));
          FileUtil.deleteFile(mVideoPath);
        }
      }
    });
  }
  
  public void setOnPagerItemEventListener(ItemImageListener listener) {
    mEventListener = listener;
  }
  
  /**
   * videoInfo must not be null. When it has no image path, image data or image source, only
   * mVideoInfo and mImagePath change, the other fields keep the previous video's values, and the
   * thumbnail and player are not set up.
   */
  public void setVideoInfo(ImageInfo2 videoInfo) {
    mVideoInfo = videoInfo;
    mImagePath = videoInfo.imagePath;
    if (mImagePath == null && videoInfo.imageData == null && videoInfo.imageSource == null) {
      return;
    }
    
    mVideoId = videoInfo.videoId;
    mImageId = videoInfo.imageId;
    mVideoPath = videoInfo.videoPath;
    Logger7.d(TAG, "setVideoInfo mImagePath: ", mImagePath, " mVideoPath: ", mVideoPath);
    mConvId = videoInfo.convId;
    mMsgId = videoInfo.msgId;
    mMsgSeq = videoInfo.msgSeq;
    mMsgIndex = videoInfo.msgIndex;
    mFileSize = videoInfo.fileSize;
    mVideoSize = videoInfo.videoSize;
    int w = videoInfo.width;
    int h = videoInfo.height;
    long size = videoInfo.size;
    mChatType = videoInfo.chatType;
    mMd5 = videoInfo.md5;
    mAesKey = videoInfo.aesKey;
    mUseNewFlow = videoInfo.useNewFlow;
    sha1 = videoInfo.sha1;
    sha256 = videoInfo.sha256;
    crc = videoInfo.crc;
    mContentType = videoInfo.contentType;
    mShowAndPlay = videoInfo.showAndPlay;
    // Runs last because the thumbnail, player path and click wiring all read the fields copied
    // above.
    setupBitmapCheck();
  }
  
  /**
   * Returns 0 when ConversationEngine finds no conversation for the remote id.
   */
  public final long getConversationDbId(long serverId) {
    long dbId = 0;
    ConversationItem convItem = ConversationEngine.getInstance().getConversationByRemoteId(serverId);
    if (convItem != null) {
      dbId = convItem.getId();
    }
    
    return dbId;
  }

  /**
   * Only chat type 5 treats the id as a remote id and maps it to a database id; for example, type
   * 5 with an unknown id 42 gives 0, while type 2 with id 42 gives 42 unchanged.
   */
  public final long resolveConversationId(long serverId) {
    long dbId = 0;
    if (mChatType == 5) {
      dbId = getConversationDbId(serverId);
    }
    else {
      dbId = serverId;
    }

    return dbId;
  }

  @Override
  public void onClick(View v) {
    
    // Dispatches by the id of the clicked view, covering the play button, thumbnail, player back
    // button and delete button.
    int id = v.getId();
    if (id == ViewIds4.video_play_btn) {
      onFileActionClicked();
    } else if (id == ViewIds4.video_thumb_image) {
      // Any state other than 257 cancels the download and moves the view to 259, even when no
      // download is running.
      int state = getFileState();
      if (state != 257) {
        onDownloadInterrupted();
      }

      // The tap is passed on only while the player is hidden, so taps on a visible player do not
      // reach the listener.
      if(mVideoPlayer.getVisibility() != VISIBLE) {
        if (mEventListener != null) {
          mEventListener.onItemImageSingleTapEvent(v);
        }
      }
    } else if (id == ViewIds4.player_back_btn) {
      if (mEventListener != null) {
        try {
          // Rewinds the shared media player and calls the player's F() before passing on the tap;
          // any throwable is printed and the tap is still passed on.
          AppComponents.getInstance().mediaPlayer.seekTo(0L);
          mVideoPlayer.F();
        } catch (Throwable tr) {
          tr.printStackTrace();
        }

        mEventListener.onItemImageSingleTapEvent(v);
      }
    } else if (id == ViewIds4.delete_btn) {
      if(mEventListener != null) {
        mEventListener.onItemImageSingleTapEvent(v);
      }
    }
  }
  
  public final void onFileActionClicked() {
    // States 256 and 259 start a download when a network is present, and 257 plays; any other
    // state, such as 258 while progress events arrive, is ignored.
    int state = getFileState();
    if (state == 256 || state == 259) {
      updateNetworkState();
      // Wi-Fi (1) and other connected networks (2) both allow the download; only 0 shows the
      // no-network toast.
      if (mNetworkState != 0) {
        startDownloadLegacy();
      } else {
        ToastUtil2.showResText(ResourceIds11.no_network_tip, 1);
      }
    } else if (state == 257) {
      reloadAndPlay();
    }
  }
  
  public final void reloadAndPlay() {
    // The player is set up again so that it picks up the path resolved now, for example a file
    // that has just finished downloading, before P() is called.
    setupVideoPlayer();
    mVideoPlayer.P();
  }
  
  /**
   * Set only by updateNetworkState: 0 when not connected, 1 on Wi-Fi, 2 when connected otherwise.
   */
  public int mNetworkState = 0;
  
  public final void updateNetworkState() {
    if (NetworkUtil.isNetworkConnected()) {
      if (NetworkUtil.isWifiOn()) {
        mNetworkState = 1;
      } else {
        mNetworkState = 2;
      }
    } else {
      mNetworkState = 0;
    }
  }
  
  /**
   * Same call as the legacy download, except that the AES key is converted with bytesToString and
   * passed where the legacy path passes "".
   */
  public final void startDownloadNewFlow() {
    FileDownloadEngine.getInstance().download(mVideoId, MessageItem.getVideoName(mVideoId),
        FileDownloadHelper.getDownloadType(mContentType),
        mVideoSize, mMd5, sha1, sha256, crc, "",
        StringUtils3.bytesToString(mAesKey), new FileDownloadHelper.DownloadCallback() {
          @Override
          public void onFinish(String fileId, int errCode) {
            // The error code travels as param1 and the file id as the object; a failure is only
            // logged, and only for chat types 3 and 4.
            WwUtil.getEventCenter().publish(TOPIC_DOWNLOAD, TOPIC_DOWNLOAD_FINISHED_IND, errCode, 0, fileId);
            if (errCode != 0) {
              if (mChatType == 3 || mChatType == 4) {
                Logger3.logError(TAG, "FILE_LOAD_OR_DOWNLOAD video item error, callback null, and src key", fileId);
              }
            }
          }

          @Override
          public void onProgress(String fileId, long current, long total) {
            int cur = 0;
            int all = 0;
            // sizes beyond the int range are scaled down to fit the event parameters
            if (total > Integer.MAX_VALUE) {
              // For example, total 3,000,000,000 and current 1,500,000,000 give 0.5 in float times
              // Integer.MAX_VALUE promoted to float, so cur is 1073741824 and all is 2147483647;
              // totals up to Integer.MAX_VALUE pass through unchanged.
              cur = Long.valueOf((long) (current * 1.0f / total * Integer.MAX_VALUE)).intValue();
              all = Integer.MAX_VALUE;
            } else {
              cur = Long.valueOf(current).intValue();
              all = Long.valueOf(total).intValue();
            }

            WwUtil.getEventCenter().publish(TOPIC_DOWNLOAD, TOPIC_DOWNLOAD_PROGRESS_UPDATED_IND,
                cur, all, fileId);
          }
        });
  }

  /**
   * Entry point used by onFileActionClicked; it checks mUseNewFlow first so that only one of the
   * two download calls runs.
   */
  public void startDownloadLegacy() {
    if (mUseNewFlow) {
      startDownloadNewFlow();
      return;
    }
    FileDownloadEngine.getInstance().download(mVideoId,
        MessageItem.getVideoName(mVideoId),
        FileDownloadHelper.getDownloadType(mContentType), mVideoSize,
        mMd5, sha1, sha256, crc, "", "", new FileDownloadHelper.DownloadCallback() {
      @Override
      public void onFinish(String fileId, int errCode) {
        // Publishes the same finish event as the new flow, with the error code as param1 and the
        // file id as the object.
        WwUtil.getEventCenter().publish(TOPIC_DOWNLOAD, TOPIC_DOWNLOAD_FINISHED_IND, errCode, 0, fileId);
        if (errCode != 0) {
          if (mChatType == 3 || mChatType == 4) {
            Logger7.error(TAG, "FILE_LOAD_OR_DOWNLOAD video item error, callback null, and src key", fileId);
          }
        }
      }

      @Override
      public void onProgress(String fileId, long current, long total) {
        int cur = 0;
        int all = 0;
        // sizes beyond the int range are scaled down to fit the event parameters
        if (total > Integer.MAX_VALUE) {
          // Same scaling as the new flow: totals above Integer.MAX_VALUE are mapped onto 0 to
          // Integer.MAX_VALUE using float arithmetic.
          cur = Long.valueOf((long) (current * 1.0f / total * Integer.MAX_VALUE)).intValue();
          all = Integer.MAX_VALUE;
        } else {
          cur = Long.valueOf(current).intValue();
          all = Long.valueOf(total).intValue();
        }

        WwUtil.getEventCenter().publish(TOPIC_DOWNLOAD, TOPIC_DOWNLOAD_PROGRESS_UPDATED_IND,
            cur, all, fileId);
      }
    });
  }

  /**
   * Reached from a thumbnail tap when the file state is not 257 and from the progress bar stop
   * button; it cancels the download and moves the view to 259.
   */
  public final void onDownloadInterrupted() {
    Logger7.d(TAG, "onDownloadInterupt onBackClick");
    cancelDownload();
    updateViewState(259);
  }
  
  public void cancelDownload() {
    // Uses the same id, "" argument and download type as the download call, so the cancel targets
    // the same task.
    FileDownloadEngine.getInstance().cancelDownload(mVideoId, "", FileDownloadHelper.getDownloadType(mContentType));
  }
  
  /**
   * Builds the long-press menu from the current fields each time it fires; the same class is
   * attached to the thumbnail and to the two player views.
   */
  public class LongPressListener implements OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
      ToastUtil2.showDebugText("on long press", 1);

      // Returning false leaves the long press unconsumed when a type 1 chat has no conversation
      // id.
      if (mConvId == 0 && mChatType == 1) {
        return false;
      }

      if (mChatType == 5) {
        // For type 5 the selected favorite entity is set before the favorite state is read below.
        FavoriteManager.getInstance().setSelectedChatImageEntity(mMsgId, mMsgIndex);
      }

      boolean isFavorited = FavoriteManager.getInstance().checkSelectMessageFavoriteState(mMsgId);

      // Item ids are 0 forward, 1 save video, 2 favorite, 3 locate message, 4 DLNA push and 6
      // cloud disk, and the click switch below dispatches on these ids; forward is always the
      // first entry.
      List<DialogListItem> items = new ArrayList<DialogListItem>(2);
      DialogListItem item = new DialogListItem(WwUtil.getString(ResourceIds11.menu_forward), 0);
      items.add(item);
      ConversationItem2 conversationItem2 = ConversationManager2.getInstance().getConversationItem(mConvId);

      boolean isRoom = conversationItem2 != null && conversationItem2.isRoom();
      // Reads mVideoInfo, so setVideoInfo must have run first. The favorite entry is left out for
      // type 4, for videos with favorites disabled, and for room conversations.
      if (mChatType != 4 && !mVideoInfo.disableFavorite && !isRoom) {
        // The cancel label appears only for type 3 when the message is already favorited; every
        // other case offers add.
        if (mChatType == 3 && isFavorited) {
          item = new DialogListItem(WwUtil.getString(ResourceIds11.menu_cancel_favorite), 2);
        } else {
          item = new DialogListItem(WwUtil.getString(ResourceIds11.menu_add_favorite), 2);
        }
        items.add(item);
      }

      if (WwUtil.dlnaController.isInNetwork()) {
        item = new DialogListItem(WwUtil.getString(ResourceIds11.menu_dlna_push), 4);
        items.add(item);
      }

      if (canForwardToCloudDisk()) {
        item = new DialogListItem(QyDiskProvider.getInstance().ReplaceNameWithAdministrator(
                WwUtil.getString(ResourceIds11.menu_save_to_cloud_disk)) ,6);
        items.add(item);
      }

      if(mChatType == 2 || mChatType == 5) {
        item = new DialogListItem(WwUtil.getString(ResourceIds11.menu_locate_message), 3);
        items.add(item);
      }

      if (EnterpriseMgrProvider.getInstance().isSecureAllowSave()) {
        item = new DialogListItem(WwUtil.getString(ResourceIds11.menu_save_video), 1);
        items.add(item);
      }
      
      DialogUtil.showListDialog(mContext, null, items, new CustomListDialog.ListItemClickListener() {
        @Override
        public void onListItemClick(DialogListItem item) {
          switch (item.id) {
            case 6:
              forwardToCloudDisk5();
              break;
            case 4:
              DlnaNavigator dlnaNavigator = DlnaNavigator.INSTANCE;
              dlnaNavigator.openWithDefaults(mContext, mVideoId, mMd5, mFileSize,
                      FileUtil.getFileName(mVideoPath));
              break;
            case 0:
              openForwardSelector();
              break;
            case 1:
              checkPermissionAndSave();
              break;
            case 3:
              // Uses the resolved conversation id, so type 5 locates by the database id rather
              // than the remote id.
              long realConvId = resolveConversationId(mConvId);
              MessageListActivity.locateMessage(realConvId, mMsgId, mMsgSeq, false);
              break;
            case 2: {
              // isFavorited was captured when the menu was built, so the action follows the state
              // at menu time, not at click time.
              if (mChatType == 3) {
                CollectionEntity entity = FavoriteManager.getInstance().getSelectedMessageEntity();
                if (entity == null) {
                  Logger7.v(TAG, "invalid entity!");
                  return;
                }

                if (isFavorited) {
                  FavoriteManager.getInstance().cancelFavoriteByLocalId((int) entity.getLocalId());
                  // Finishing and publishing the detail refresh happen only when the context is an
                  // Activity; the entity's local id is cast to int.
                  if (mContext instanceof Activity) {
                    ((Activity)mContext).finish();
                    WwUtil
                        .getEventCenter()
                        .publish(TOPIC_REFRESH_DETAIL_PAGE, TOPIC_REFRESH_DETAIL_PAGE_REFRESH_IND,
                            0, 0, null);
                  }
                } else {
                  // Casts getContext() to Activity, so this path needs an Activity context.
                  FavoriteManager.getInstance().addSingleFavoriteItem(entity, 1,
                          (Activity) getContext());
                }
              } else {
                // Other chat types favorite by conversation, message id and index, and show the
                // added toast right away.
                FavoriteManager.getInstance().addSingleFavoriteItem(mConvId, mMsgId, (int)mMsgIndex, null);
                ToastUtil2.showResText(ResourceIds11.favorite_added_tip, 3);
              }
              break;
            }
          }
        }
      });
      
      // Returning true consumes the long press once the dialog is shown.
      return true;
    }
    
  }
  
  private static final String TAG = "ShowVideoViewPagerItemView";
  
  /**
   * Topic and type codes used with the event center; the topic_download pair is published by the
   * download callbacks, and the show-image-video topics are matched in onTPFEvent.
   */
  private static final String TOPIC_DOWNLOAD = "topic_download";
  private static final int TOPIC_DOWNLOAD_PROGRESS_UPDATED_IND = 0x1;
  private static final int TOPIC_DOWNLOAD_FINISHED_IND = 0x2;
  
  private static final String TOPIC_SHOW_IMAGE_VIDEO_DOWNLOAD = "topic_show_image_video_download";
  private static final int TOPIC_SHOW_IMAGE_VIDEO_DOWNLOAD_PROGRESS_UPDATED_IND = 0x100;
  private static final int TOPIC_SHOW_IMAGE_VIDEO_DOWNLOAD_DOWNLOADED_IND = 0x101;
  private static final int TOPIC_SHOW_IMAGE_VIDEO_DOWNLOAD_FAILED_IND = 0x102;
  private static final int TOPIC_SHOW_IMAGE_VIDEO_DOWNLOAD_CANCELD_IND = 0x103;//已取消下载

  private static final String TOPIC_SHOW_IMAGE_VIDEO_SELECTED = "topic_show_image_video_selected";
  private static final int TOPIC_SHOW_IMAGE_VIDEO_SELECTED_TRIGGER_DOWNLOAD_IND = 0x104;
  private static final int TOPIC_SHOW_IMAGE_VIDEO_SELECTED_STOP_VIDEO_PLAY_IND = 0x105;

  private static final String TOPIC_REFRESH_DETAIL_PAGE = "topic_refresh_detail_page";
  private static final int TOPIC_REFRESH_DETAIL_PAGE_REFRESH_IND = 100;
  
  /**
   * Published with all-zero parameters from the UI click callback and from the player tap handler.
   */
  private static final String TOPIC_VIDEO_RE_PLAY = "ShowVideoViewPagerItemView" + "_TOPIC_VIDEO_RE_PLAY";

  /**
   * Returns 257 whenever getVideoPath gives a non-blank path that exists; otherwise the download
   * engine reports the state, keyed by the video id that is passed as both of its first two
   * arguments.
   */
  public int getFileState() {
    String videoPath = getVideoPath();
    if (StringUtils3.isBlankString(videoPath) || !FileUtil.fileExists(videoPath)) {
      FileDownloadEngine down = FileDownloadEngine.getInstance();
      return down.getDownloadState(mVideoId, mVideoId, MessageItem.getVideoName(mVideoId),
          mFileSize, mMd5);
    }

    return 257;
  }

  /**
   * Worked order: an existing caller path containing "/decript/" wins; otherwise an existing
   * decrypted download path; otherwise a non-empty caller path even if missing; otherwise the
   * missing download path.
   */
  public String getVideoPath() {
    String videoPath;
    if (!TextUtils.isEmpty(mVideoPath) && FileUtil.fileExists(mVideoPath) &&
            mVideoPath.contains("/decript/")) {//优先用decript文件夹的
      videoPath = mVideoPath;
    } else {
      videoPath = getDownloadFilePath(true);
      if (FileUtil.fileExists(videoPath)) {
      } else {
        //有固定路径，就用固定路径,否则用默认路径
        videoPath = (!TextUtils.isEmpty(mVideoPath)) ? mVideoPath : videoPath;
      }
    }
    return videoPath;
  }


  public final void updateViewState(int state) {    
    // Progress -1 fails the range check in updateStateWithProgress, so the progress bar value is
    // not touched.
    updateStateWithProgress(state, -1);
  }

  public final void updateStateWithProgress(int state, float progress) {
    // Player and thumbnail visibility are set first, then the play button and progress bar for the
    // same state.
    updatePlayerVisibility(state);
    updateThumbVisibility(state);
    switch (state) {
      case 256:
      case 257:
      case 259:
        ViewUtil.setVisible(mVideoPlayView);
        ViewUtil.setGone(mProgressBar);
        break;
      case 258:
        ViewUtil.setGone(mVideoPlayView);
        ViewUtil.setVisible(mProgressBar);
        
        // Only progress in [0, 1) updates the bar, for example 0.42 sets 42; 1.0, negative values
        // and NaN leave it unchanged.
        if (progress >= 0 && progress < 1) {
          mProgressBar.setProgress((int)(progress * 100));          
        }
        break;
    }
  }
  
  public final void updateThumbVisibility(int state) {
    // All four known states hide the thumbnail; any other value leaves its visibility unchanged.
    switch(state) {
      case 256:
      case 257:
      case 258:
      case 259:
        ViewUtil.setGone(mImageView);
        break;
    }
  }
  
  public final void updatePlayerVisibility(int state) {
    // Only 256 and 257 show the player; every other value, including 258 and 259, hides it.
    switch(state) {
      case 256:
      case 257:
        ViewUtil.setVisible(mVideoPlayer);
        break;
      default:
        ViewUtil.setGone(mVideoPlayer);
    }
  }

  public void setPosition(int pos) {
    this.mPosition = pos;
  }

  /**
   * Delegates straight to the engine, so both branches of getDownloadFilePath produce the same
   * path for the same arguments.
   */
  public final String getDecryptedFilePath(String videoId, String videoName, boolean needDecrypt) {
    return FileDownloadEngine.generateDownloadFilePath(videoId, videoName, needDecrypt);
  }

  public String getDownloadFilePath(boolean needDecript) {
    String videoId = mVideoId;
    // The name is derived from mVideoId before the empty check, and it is replaced only when the
    // message lookup below succeeds.
    String videoName = MessageItem.getVideoName(videoId);
    if(TextUtils.isEmpty(mVideoId)) {
      // With no video id, the file id and name come from the stored message found by conversation,
      // sequence, id and index.
      MessageItem messageItem = MessageManager2.getInstance().findMessage(mConvId, mMsgSeq, mMsgId, (int) mMsgIndex);
      if (messageItem != null) {
        videoId = messageItem.getFileId();
        videoName = messageItem.getName();
      }
    }
    Logger7.log(3, TAG, "getDownloadFilePath, mVideoId: " + mVideoId
        + ", videoName: " + videoName + ", needDecript: " + needDecript);

    String tempPath = "";
    if (mUseNewFlow) {
      tempPath = getDecryptedFilePath(videoId, videoName, needDecript);
    } else {
      tempPath = FileDownloadEngine.generateDownloadFilePath(videoId, videoName, needDecript);
    }
    
    return tempPath; 
  }
  
  /**
   * Called from setupBitmapCheck and reloadAndPlay; each call sets up the resolved path again and
   * attaches new click listeners that replace the earlier ones.
   */
  public final void setupVideoPlayer() {
    String videoPath;
    videoPath = getVideoPath();
    Logger7.d(TAG, "is video exist " + FileUtil.fileExists(videoPath) + ", videoPath: " + videoPath);

    if(mShowAndPlay) {
      // Applied before setUp so that the silent setting is in place when the path is loaded.
      mVideoPlayer.setSilentPlay();
    }
    mVideoPlayer.setUp(videoPath, 0);

    loadThumbnail();
    
    mVideoPlayer.setFullScreenShow(false);
    
    mVideoPlayer.h.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // When the player's n() is false the tap falls through to onFileActionClicked; in both
        // cases the replay topic is published afterwards.
        if (mVideoPlayer.n()) {
          if (mVideoPlayer.d == 3) {
            mVideoPlayer.m0();
          } else if (mVideoPlayer.d == 5) {
            mVideoPlayer.n0();
          } else if (mVideoPlayer.d == 6) {
            String path;
            // With a blank video id the caller path is used; otherwise the decrypted download path
            // is used, and the player is then set up again and P() is called.
            if(ShowVideoViewPagerItemView.this.isFileIdEmpty()) {
              path = mVideoPath;
            } else {
              path = getDownloadFilePath(true);
            }

            mVideoPlayer.setUp(path, 0);
            mVideoPlayer.P();
          }
          // q0() runs after every branch taken while n() is true, including d values not handled
          // above.
          mVideoPlayer.q0();

        } else {
          onFileActionClicked();
        }
        WwUtil.getEventCenter().publish(TOPIC_VIDEO_RE_PLAY, 0, 0, 0, null);
      }
    });
    
    mVideoPlayer.z0.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only d == 7 restarts playback, using the decrypted download path; other values do
        // nothing.
        if (mVideoPlayer.d == 7) {
          String path = getDownloadFilePath(true);
          mVideoPlayer.setUp(path, 0);
          mVideoPlayer.P();
        }
      }
      
    });
  }

  /**
   * Treats a blank string the same as a missing id.
   */
  public boolean isFileIdEmpty() {
    return StringUtils3.isBlankString(mVideoId);
  }

  public void setDeleteBtnVisiable(boolean isMyInfo) {
    // Shows the delete button when the flag is true and removes it from layout otherwise.
    ViewUtil.setVisibleOrGone(mDeleteBtn, isMyInfo);
  }
  
  @Override
  public void onTPFEvent(String topic, int type, int param1, int param2, Object obj) {
    
    // Events are matched first by topic string and then by type code; unknown types on either
    // topic are ignored.
    if (TextUtils.equals(topic, TOPIC_SHOW_IMAGE_VIDEO_DOWNLOAD)) {
      switch (type) {
        case TOPIC_SHOW_IMAGE_VIDEO_DOWNLOAD_PROGRESS_UPDATED_IND:          
          if (isSameFileId(obj)) {
            // The float division means param2 == 0 gives Infinity or NaN, which the [0, 1) check
            // rejects, so the bar is not updated.
            updateStateWithProgress(258,
                ((float)param1 / param2));
          }
          break;
        case TOPIC_SHOW_IMAGE_VIDEO_DOWNLOAD_FAILED_IND:
          Logger7.log(4, TAG, " video downLoadFail errorCode: " + param1);
          // Casts obj to String and matches it against mVideoId; code 3000 shows the expired tip
          // and marks the id expired through ConversationService, while other codes pick a toast
          // by connectivity.
          if (TextUtils.equals((String)obj, mVideoId)) {
            if (3000 == param1) {
              ToastUtil2.showText(WwUtil.getString(ResourceIds11.file_expired_tip), 1);
              ConversationService.getService().SetFileExpired(new String[]{mVideoId});
            } else {
              if (!NetworkUtil.isNetworkConnected()) {
                ToastUtil2.showResText(ResourceIds11.download_fail_no_network, 1);
              } else {
                ToastUtil2.showText(WwUtil.getString(ResourceIds11.download_fail_tip), 1);
              }
            }
            updateViewState(259);
          }
          break;
        case TOPIC_SHOW_IMAGE_VIDEO_DOWNLOAD_CANCELD_IND: {
          if (TextUtils.equals((String) obj, mVideoId)) {
            updateViewState(259);
          }
          break;
        }
        case TOPIC_SHOW_IMAGE_VIDEO_DOWNLOAD_DOWNLOADED_IND:
          if (isSameFileId(obj)) {
            // Plays first and then sets state 257, which shows the player and the play button and
            // hides the progress bar.
            reloadAndPlay();
            updateViewState(257);
          }
          break;
        default:
          break;
      }
    } else if (TextUtils.equals(topic, TOPIC_SHOW_IMAGE_VIDEO_SELECTED)) {
      switch (type) {
        case TOPIC_SHOW_IMAGE_VIDEO_SELECTED_TRIGGER_DOWNLOAD_IND:
          // The event is broadcast to every page, and only the page at that position acts on it.
          if (mPosition == param1) {
            onFileActionClicked();
          }
          break;
        case TOPIC_SHOW_IMAGE_VIDEO_SELECTED_STOP_VIDEO_PLAY_IND: {
          // Every page pauses on this event regardless of position.
          pausePlayerIfPlaying();
          break;
        }
        default:
          break;
      }
    }    
  }

  public final void pausePlayerIfPlaying() {
    // Calls m0() only when the player exists and its d is 3; any throwable from the call is
    // swallowed.
    if (mVideoPlayer != null && mVideoPlayer.d == 3) {
      try {
        mVideoPlayer.m0();
      } catch (Throwable tr) {
      }
    }
  }

  public void loadThumbnail() {
    // With no video id, or a content type outside file-id thumbnail mode, the source comes from
    // mImagePath: HTTP URLs as avatar, existing absolute files directly, anything else as a
    // request keyed by the path.
    if(TextUtils.isEmpty(mVideoId) || !MessageItem.isFileIdModeVideoThumbnailPic(mContentType)) {
      ImageRequest.Builder builder = new ImageRequest.Builder();
      builder.setFileId(mImagePath);
      ImageRequest request = builder.build();

      if(StringUtils3.isHttpUrl(mImagePath)) {
        ImageLoader.getInstance().displayAvatar(getContext(), mImagePath,
            PhotoImageView.DEFAULT_RES, false, mVideoPlayer.r0, null);
      } else if(FileUtil.isAbsolutePath(mImagePath) && FileUtil.fileExists(mImagePath)) {
        ImageLoader.getInstance().loadIntoView(WwUtil.appContext, mImagePath, mVideoPlayer.r0);
      } else {
        ImageLoader.getInstance().displayWithPlaceholder(getContext(), request, -1, mVideoPlayer.r0, null);
      }
    } else {
      // FTN thumbnails are requested by image id with md5 null and mode 0; others by video id with
      // md5 and mode 1, all loaded into the player's r0 view.
      if(MessageItem.isFtnVideoThumbnailPic(mContentType)) {
        ImageRequest.Builder builder = new ImageRequest.Builder();
        builder.setFileId(mImageId);
        builder.setFileSize(mVideoSize);
        builder.setMd5(null);
        builder.setSha1(sha1);
        builder.setSha256(sha256);
        builder.setCrc(crc);
        builder.setExtra(null);
        builder.setMode(0);
        builder.setFlag(false);
        ImageRequest request = builder.build();
        ImageLoader.getInstance().displayWithPlaceholder(getContext(), request, PhotoImageView.DEFAULT_RES, mVideoPlayer.r0, null);
      } else {
        ImageRequest.Builder builder = new ImageRequest.Builder();
        builder.setFileId(mVideoId);
        builder.setFileSize(mVideoSize);
        builder.setMd5(mMd5);
        builder.setSha1(sha1);
        builder.setSha256(sha256);
        builder.setCrc(crc);
        builder.setExtra(null);
        builder.setMode(1);
        builder.setFlag(false);
        ImageRequest request = builder.build();
        ImageLoader.getInstance().displayWithPlaceholder(getContext(), request, PhotoImageView.DEFAULT_RES, mVideoPlayer.r0, null);
      }
    }
  }

  /**
   * Copied from the video info and used to choose the download type, the thumbnail mode and the
   * forward intent.
   */
  public int mContentType;

  /**
   * Uses the same rules as loadThumbnail but targets mImageView, with the HTTP and local cases
   * keyed on the path argument; the chat type is applied last.
   */
  private void setVideoLocalPath(String videoPath) {
    if (!TextUtils.isEmpty(mVideoId) && MessageItem.isFileIdModeVideoThumbnailPic(mContentType)) {
      if(MessageItem.isFtnVideoThumbnailPic(mContentType)) {
        mImageView.setImageByFileId(mImageId, mVideoSize, mMd5, 0, sha1, sha256, crc);
      } else {
        mImageView.setImageByFileId(mVideoId, mVideoSize, mMd5, 1, sha1, sha256, crc);
      }
    } else if (StringUtils3.isHttpUrl(videoPath)) {
      mImageView.setImage(videoPath, PhotoImageView.DEFAULT_RES);
    } else {
      mImageView.setImageByFileId(-1, videoPath, 0L, mMd5, 3, null, null, null, null, false);
    }
    mImageView.setFromType(mChatType);
  }

  /**
   * Order matters: the thumbnail and its listeners come first, then the player is set up, then the
   * play button is wired.
   */
  public final void setupBitmapCheck() {
    setVideoLocalPath(mImagePath);
    mImageView.setOnClickListener(this);
    mImageView.setOnLongClickListener(new LongPressListener());

    setupVideoPlayer();
    initPlayViewClick();
  }

  public final void initPlayViewClick() {
    mVideoPlayView.setOnClickListener(this);
  }

  @Override
  public void onStopClicked() {
    onDownloadInterrupted();
  }

  public void saveVideoToMedia() {
    // Prefers the decrypted download path and falls back to the caller path when that file does
    // not exist.
    String filePath = getDownloadFilePath(true);
    Logger7.d(TAG, "saveVideoToMediaStroe tempPath", filePath);
    if (!FileUtil.fileExists(filePath)) {
      filePath = mVideoPath;
      Logger7.d(TAG, "saveVideoToMediaStroe mVideoPath", filePath);
    }

    // Copied into a final local so that the background runnable can capture it.
    final String safePath = StringUtils3.toStringSafe(filePath);
    ThreadUtil.runInBackground(new Runnable() {
      @Override
      public void run() {
        boolean saveSucc = false;
        // Existence is checked again on the background thread, and a non-null inserted path counts
        // as success.
        String insertPath = AlbumEngine.exportVideoToMediaStore(
                FileUtil.fileExists(safePath) ? safePath
                        : StringUtils3.toStringSafe(mVideoPath));

        if (insertPath != null) {
          saveSucc = true;
        }

        final boolean finalSaveSucc = saveSucc;
        // The toast is posted back to the UI thread because it follows work done off the main
        // thread.
        ThreadUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (finalSaveSucc) {
              ToastUtil2.showResText(ResourceIds11.save_video_success, 1);
            } else {
              ToastUtil2.showResText(ResourceIds11.save_video_fail, 1);
            }
          }
        });
      }
    });
  }

  /**
   * Chat type 3 forwards the selected favorite's message, type 4 does nothing, type 9 forwards
   * the local file only when a path is set, and all other types forward the message.
   */
  public final void forwardToCloudDisk5() {
    if (mChatType == 3) {
      CollectionEntity entity = FavoriteManager.getInstance().getSelectedMessageEntity();
      if (entity != null) {
        QyDiskProvider.getInstance().forwardToCloudDisk((Activity)mContext, entity.getItem());
      }
    }
    else if (mChatType != 4) {
      if (mChatType == 9) {
        if (!StringUtils3.isBlankString(mVideoPath)) {
          QyDiskProvider.getInstance().forwardToCloudDisk((Activity)mContext, mVideoPath, "");
        }
      } else {
        forwardMessageToCloudDisk();
      }
    }
  }

  /**
   * Looks up the message with the same resolved id and index as isCloudDiskAllowed, so the menu
   * check and the forward refer to the same message.
   */
  public void forwardMessageToCloudDisk() {
    Logger7.d(TAG, "onMessageToQyDisk");
    long convId = resolveConversationId(mConvId);
    MessageItem msgItem = MessageManager2.getInstance().getMessage(convId, mMsgId, (int)mMsgIndex);
    QyDiskProvider.getInstance().forwardToCloudDisk((Activity)mContext, msgItem);
  }

  public final void openForwardSelector() {
    final String title = WwUtil.getString(ResourceIds11.forward_select_title);
    Intent selectIntent = new Intent();
    long convId = 0L;
    String msgSeq = null;
    int requestCode;
    // Types 2, 3, 5 and 4 all adjust the intent for collection forwarding but get different
    // request codes; every other type passes its own conversation id and uses 101.
    if (mChatType == 2 || mChatType == 3 || mChatType == 5) {
      CollectionForwardService.getInstance().modifySelectIntentForCollectionMessageForward(mContentType, selectIntent);
      requestCode = 102;
    }
    else if (mChatType == 4) {
      CollectionForwardService.getInstance().modifySelectIntentForCollectionMessageForward(mContentType, selectIntent);
      requestCode = 103;
    } else {
      // The sequence string is built from mMsgIndex, not from mMsgSeq.
      msgSeq = String.valueOf(mMsgIndex);
      convId = mConvId;
      CollectionForwardService.getInstance().modifySelectIntentParamsForCrossDeployAndExternalSceneByConversationItem(mConvId, selectIntent);
      requestCode = 101;
    }
    ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti((Activity) mContext, requestCode, 1, convId, mMsgId, msgSeq, "", title, selectIntent);
  }

  public final void checkPermissionAndSave() {
    // A true return saves at once; otherwise the callback saves when hasPermission is true and
    // shows the denied tip when it is false.
    if (PermissionHelper.checkOrRequestPermission(getContext(), new PermissionHelper.PermissionCallback2() {
      @Override
      public void call(boolean hasPermission) {
        if (hasPermission) {
          saveVideoToMedia();
        } else {
          ToastUtil2.showTip(WwUtil.getString(ResourceIds11.permission_denied_tip), 1);
        }
      }
    })) {
      saveVideoToMedia();
    }
  }

  public final boolean canForwardToCloudDisk() {
    if (!QyDiskProvider.getInstance().isCloudDiskAppEnabled()) return false; //没开直接返回
    return isCloudDiskAllowed();
  }

  /**
   * Chat types not listed here always get false. Types 1, 2 and 5 are blocked by either encryption
   * flag, types 3 and 4 only by the file encryption flag, and type 9 needs video info and a
   * non-blank path.
   */
  public final boolean isCloudDiskAllowed() {
    boolean allowed = false;
    if (mChatType == 2 || mChatType == 5 || mChatType == 1) {
      // A missing message still allows the entry; only a found encrypted message blocks it.
      MessageItem item = MessageManager2.getInstance().getMessage(resolveConversationId(mConvId), mMsgId, (int)mMsgIndex);
      if (item == null || (!item.isEncryptMessage() && !item.isEncryptFileMessage())) {
        allowed = true;
      }
    }
    else if (mChatType == 3) {
      CollectionEntity selectedEntity = FavoriteManager.getInstance().getSelectedMessageEntity();
      if (selectedEntity == null || selectedEntity.getMessageItem() == null ||
              !selectedEntity.getMessageItem().isEncryptFileMessage()) {
        allowed = true;
      }
    }
    else if (mChatType == 4) {
      CollectionEntity selectedEntity = FavoriteManager.getInstance().getSelectedMessageEntity();
      if (selectedEntity == null || selectedEntity.getMessageItem() == null ||
              !selectedEntity.getMessageItem().isEncryptFileMessage()) {
        allowed = true;
      }
    }
    else if (mChatType == 9) {
      if (mVideoInfo != null && !StringUtils3.isBlankString(mVideoPath)) {
        allowed = true;
      }
    }
    return allowed;
  }

  /**
   * A null object gives false, and so does a null mVideoId, since equals is called on the event
   * object.
   */
  public boolean isSameFileId(Object obj) {
    return obj != null ? obj.equals(mVideoId) : false;
  }

  public void setOpenWaterMask(boolean openWaterMask) {
  }

  /**
   * Counts playback errors with what == 1 from the play callback; resetState does not change it.
   */
  public int mErrorCount = 0;
}
