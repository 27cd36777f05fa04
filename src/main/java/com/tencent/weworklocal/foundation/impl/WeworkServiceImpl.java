/*
 * Implements IWeworkLocalServiceApi, answering requests for conversation lookups, CDN upload and
 * renewal, message media paths, device and network facts, log and monitor file content, and
 * statistics records. getInstance hands out one lazily created instance. Most methods pass
 * straight through to app-wide singletons such as the message, conversation, download,
 * image-loader and statistics helpers, and turn their answers into strings, byte arrays or lists
 * of key/path pairs. Upload and renewal run on a background executor and report back through
 * static ConversationService callbacks that carry the caller's chat task pointer. getLocalPaths is
 * the shared core of both forwarding-path lookups, and addCommonRecordByVid passes each record on
 * to the private KV and OSS report helpers at the end of the class.
 */
package com.tencent.weworklocal.foundation.impl;

import android.content.res.AssetManager;

import com.google.gson.JsonObject;
import com.google.protobuf.nano.MessageNano;
import com.tencent.mm.normsg.WCProbe;
import com.tencent.pb.adaptation.phone.IssueSettings;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.controller.imageloader.glide.cache.CacheFolder;
import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwNetworkUtils;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.ILinkMeetingPermissionPromise;
import com.tencent.wework.foundation.model.ILinkMeetingRoomAlertPromise;
import com.tencent.wework.foundation.model.WeatherAssistantPushLocationPromise;
import com.tencent.wework.foundation.model.pb.AudioStreamModel;
import com.tencent.wework.foundation.model.pb.IlinkliveModel;
import com.tencent.wework.foundation.model.pb.Wcsecurity;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage.EmotionMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage.FileMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage.VideoMessage;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.model.WechatVideoMessageItem;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.IWeworkLocalServiceApi;
import com.tencent.weworklocal.foundation.model.DomainInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import moai.oss.local.KvDefine;
import moai.oss.local.OssDefine;

import org.wwchromium.base.PathUtils;

import unnamed.ActivityStackManager2;
import unnamed.WxConstants;
import unnamed.FileDownloadManager;
import unnamed.LogPaths;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.SystemInfo;
import unnamed.LogUploadUtil;
import unnamed.SystemInfoUtil;
import unnamed.BrandUtil2;
import unnamed.ReportUtils;
import unnamed.EmojiDbHelper;
import unnamed.ImageLoader;
import unnamed.AlbumBucketLoader;
import unnamed.ImageUtils;
import unnamed.AppConfig;
import unnamed.MessageManager;
import unnamed.EmojiInfoFactory;
import unnamed.TaskExecutor2;
import unnamed.SharedPreferenceUtil;
import unnamed.MessageImageCache;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.FeatureFlags4;
import unnamed.FileDownloadHelper;
import unnamed.ConversationManager2;
import unnamed.AccountManager;
import unnamed.FeatureSwitch;

public class WeworkServiceImpl implements IWeworkLocalServiceApi {
    private static final String TAG = "WeworkServiceImpl";
    private static final String ProxyCGITAG = "ProxyCGI";
    /**
     * Holds the single instance. It is volatile so that the unlocked read in getInstance sees a
     * fully built object once another thread has published it.
     */
    private static volatile WeworkServiceImpl sharedInstance = null;

    /**
     * 获取文件名对应在glide中的地址
     */
    private String getGlideImagePath(String fileName, int option, boolean isGetFromGlide) {
        String imagePath;
        // Picks between the image loader's disk-cache path, which depends on option, and a plain
        // file under the contact image cache folder, which ignores option. getLocalPaths passes
        // isGetFromGlide through from its caller, so get_backward_local_path gets the folder form
        // and get_forward_local_path gets the cache form.
        if (isGetFromGlide) {
            imagePath = ImageLoader.getInstance().getDiskCachePath(fileName, option);
        } else {
            // Option plays no part here, so one file name maps to the same file whatever option is
            // passed; for example, fileId "abc" with options 3, 2 and 1 gives the same folder path
            // "<folder>/abc" each time.
            imagePath = FileUtil.getImageCachePath(CacheFolder.CONTACHT.cacheDirName) + "/" + fileName;
        }
        return imagePath;
    }

    /**
     * Double-checked locking. The first null test keeps later calls free of the lock, and the
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static WeworkServiceImpl getInstance() {
        if (sharedInstance == null) {
            synchronized (WeworkServiceImpl.class) {
                if (sharedInstance == null) {
                    sharedInstance = new WeworkServiceImpl();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * 初始化服务
     */
    @Override
    public void initServiceEngine() {
        Logger7.d(TAG, "initServiceEngine()...");
        // Records whether the network is Wi-Fi once, when the engine starts; nothing else in this
        // class sets that flag again.
        StatisticsUtil.setNetworkIsWifi(NetworkUtil.isWifi(WwUtil.appContext));
    }

    /*-----------------------------------------------------------------------------------------------*/
    /*                                                                                               *
     *                                         ConversationService   					             *
     *                                                                                               */
    /*-----------------------------------------------------------------------------------------------*/

    /**
     * 根据remote_id获取已存在的会话的名称
     */
    @Override
    public String getConversationNameByRemoteId(long remote_id) {
        // Hands the remote id straight to ConversationManager2 and returns its answer unchanged;
        // there is no fallback value here when no conversation matches.
        return unnamed.ConversationManager2.getInstance().getConversationNameByRemoteId(remote_id);
    }

    /**
     * 根据remote_id获取已存在的会话头像地址
     */
    @Override
    public String getConversationPhotoByRemoteId(long remote_id) {
        return unnamed.ConversationManager2.getInstance().getConversationPhotoPathByRemoteId(remote_id);
    }

    /**
     * 在后台线程上传CDN文件，进度与结果回调给ChatTask
     */
    @Override
    public void chatTaskDoUploadCdnBin(final long chat_task_thisPtr,
                                       final boolean use_safe_proto,
                                       final String file_path,
                                       final String thumbnail_path,
                                       final String midsize_thumbnail_path,
                                       final String file_id,
                                       final String aes_key,
                                       final int fileKeyType,
                                       final long midimage_raw_filesize,
                                       final String toUser) {
        // Returns at once. The logging, the upload and both callbacks all run later on the
        // background executor, so the upload may not have started by the time this method returns.
        TaskExecutor2.runInBackground(new Runnable() {
            @Override
            public void run() {
                Logger7.d(TAG, "SendMessage cdn filePath: ", file_path,
                        " midsize_thumbnail_path: ", midsize_thumbnail_path,
                        " thumbnail_path: ", thumbnail_path,
                        " fileType: ", fileKeyType,
                        " midImageRawfileSize: ", midimage_raw_filesize,
                        " toUser: ", toUser,
                        " use_safe_proto: ", use_safe_proto,
                        " fileId: ", file_id);

                // The start time is taken before the upload begins, so the completion callback can
                // log the elapsed milliseconds when performance logging is on.
                final long uploadStartTime = System.currentTimeMillis();
                // Each upload gets a fresh random task id, and every progress report to the chat
                // task carries it.
                String taskId = UUID.randomUUID().toString();
                // The mid-size raw file size is cast from long to int, so values above
                // Integer.MAX_VALUE wrap around; for example, 3,000,000,000 becomes -1,294,967,296
                // on the way to the helper.
                FileDownloadHelper.getInstance().uploadCdnFile(taskId, fileKeyType, file_path, midsize_thumbnail_path, thumbnail_path, toUser
                        , file_id, aes_key, use_safe_proto, (int) midimage_raw_filesize, false, 0, new FileDownloadHelper.UploadCallback() {
                            @Override
                            public void onProgressChanged(int finished, int total) {
                                Logger7.d(TAG, "SendMessage cdn onProgressChanged finished: ", finished, " total: ", total);
                                // Every progress step is passed on with no filtering. The chat
                                // task is identified only by the pointer value captured when
                                // chatTaskDoUploadCdnBin was called.
                                ConversationService.ChatTaskOnUploadCdnBinProgress(chat_task_thisPtr, taskId, finished, total);
                            }

                            @Override
                            public void onUploadCompleted(int uploaded, String file_id, byte[] aes_key, String md5) {
                                Logger7.d(TAG, "SendMessage cdn errorCode:", uploaded, " fileType: ", fileKeyType, " fileid: ", file_id,
                                        " filePath: ", file_path, " md5: ", md5);
                                // The timing log is written only when
                                // AppConfig.performanceLogEnabled is set; the completion report
                                // below runs either way.
                                if (AppConfig.performanceLogEnabled) {
                                    final long uploadEndTime = System.currentTimeMillis();
                                    Logger7.d(TAG, "PERFORMANCE cdn upload time: ", uploadEndTime - uploadStartTime, " filePath: ", file_path, " fileid: ", file_id, " fileType: ", fileKeyType);
                                }
                                // The helper returns the key as bytes but the completion API takes
                                // a string, so the bytes go through StringUtils3.bytesToString
                                // first.
                                String fileKeyHex = StringUtils3.bytesToString(aes_key);
                                // The callback's file_id and aes_key parameters shadow the request
                                // parameters of the same names, so the values reported are those
                                // from the upload result, not the request. The uploaded value is
                                // the error code logged above and is passed on unchanged.
                                ConversationService.ChatTaskOnUploadCdnBinComplete(chat_task_thisPtr, uploaded, file_id, fileKeyHex, md5);
                            }
                        });
            }
        });
    }

    @Override
    public void chatTaskDoRenewCdnBin(final long chat_task_thisPtr, final String toUser, String[] file_ids, int[] fileKeyTypes) {
        // Logs the request on the caller's thread, then does the renewal on the background
        // executor and returns at once.
        Logger7.d(TAG, "chatTaskDoRenewCdnBin SendMessage cdn toUser: ", toUser, Arrays.toString(file_ids), Arrays.toString(fileKeyTypes));
        TaskExecutor2.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Each renewal gets a new random id. The callback logs it, but only errorCode and
                // the returned arrays go on to ChatTaskOnRenewCdnBinComplete.
                String taskID = UUID.randomUUID().toString();
                FileDownloadHelper.getInstance().renewCdnFiles(taskID, toUser, file_ids, fileKeyTypes, new FileDownloadHelper.RenewCallback() {
                    @Override
                    public void onResult(String taskId, int errorCode, String[] fileIds, int[] fileKeyTypes) {
                        Logger7.v(TAG, "chatTaskDoRenewCdnBin SendMessage cdn onResult  errorCode: ", errorCode,
                                " fileKey: ", taskId, " toUser: ", toUser, Arrays.toString(fileIds), Arrays.toString(fileKeyTypes));
                        ConversationService.ChatTaskOnRenewCdnBinComplete(chat_task_thisPtr, errorCode, fileIds, fileKeyTypes);
                    }
                });
            }
        });
    }
    /*-----------------------------------------------------------------------------------------------*/
    /*                                                                                               *
     *                                         MessageService   					                 *
     *                                                                                               */
    /*-----------------------------------------------------------------------------------------------*/

    /**
     * 创建消息缩略图
     */
    @Override
    public String createImageThumbnailPath(String message_path) {
        // The result stays an empty string, never null, when the source file is missing or
        // compression fails, so an empty result means no thumbnail was made.
        String thumbnail_path = "";
        try {
            if (FileUtil.fileExists(message_path)) {
                // Compresses into a temp path derived from the source path, with the limit from
                // MessageImageCache.getCompressSize(); whatever compressImageTo returns becomes
                // the result.
                thumbnail_path = unnamed.ImageUtils.compressImageTo(message_path, MessageImageCache.getThumbTempPath(message_path), MessageImageCache.getCompressSize());
            }
        } catch (Throwable e) {
            Logger7.v(TAG, "createImageThumbnailPath t: ", e);
        }
        Logger7.d(TAG, "createImageThumbnailPath  thumbnailPath: ", thumbnail_path, FileUtil.fileExists(message_path), message_path);
        return thumbnail_path;
    }

    /**
     * 创建消息中缩略图
     */
    @Override
    public String createImageMidthumbnailPath(String message_path) {
        String thumbnail_path = "";
        try {
            if (FileUtil.fileExists(message_path)) {
                // Same flow as createImageThumbnailPath, but it writes to the mid-image temp path
                // and passes a fixed limit of 1280 to compressImageTo.
                thumbnail_path = ImageUtils.compressImageTo(message_path, MessageImageCache.getMidImageTempPath(message_path), 1280);
            }
        } catch (Throwable e) {
            Logger7.v(TAG, "createImageMidthumbnailPath file: ");
        }
        Logger7.d(TAG, "createImageMidthumbnailPath  midThumbnailPath: ", thumbnail_path, FileUtil.fileExists(message_path), message_path);
        return thumbnail_path;
    }


    @Override
    public String createImageCompressPath(String message_path) {
        // Always returns null, while the thumbnail methods around it return an empty string when
        // they produce nothing.
        return null;
    }

    /**
     * 创建Video缩略图
     */
    @Override
    public String createVideothumbnailPath(String message_path) {
        String videoThumbnailPath = "";
        try {
            if (FileUtil.fileExists(message_path)) {
                // The thumbnail is resolved from a disk-cache hash key of the source path, the
                // path itself, false, and the current account's vid.
                String panelName = ImageCache.hashKeyForDisk(message_path);
                videoThumbnailPath = unnamed.AlbumBucketLoader.resolveVideoThumbnailPath(panelName, message_path, false, AccountProvider.getInstance().getVid());
            }
        } catch (Throwable t) {
            // Any failure leaves the result as an empty string, and the path is still logged with
            // whether the source file exists.
            Logger7.v(TAG, "createVideothumbnailPath t:", t);
        }
        Logger7.d(TAG, "createVideothumbnailPath  path: ", videoThumbnailPath,
                FileUtil.fileExists(message_path), message_path);
        return videoThumbnailPath;
    }

    @Override
    public byte[] getEncryptedClientBuff(String bitInfo) {
        try {
            long startTime = System.currentTimeMillis();
            byte[] encryted = null;
            int bit = 0;
            // An empty bitInfo leaves bit at 0, which passes the negative check below. A
            // non-numeric or null bitInfo throws here, and the outer catch turns that into an
            // empty array.
            if (!bitInfo.isEmpty()) {
                bit = Integer.parseInt(bitInfo);
            }
            // Any negative value, for example "-1", turns collection off and returns an empty
            // array before the key asset is opened.
            if (bit < 0) {
                Logger7.v(TAG, "getEncryptedClientBuff  bitInfo is close", bit);
                return new byte[]{};
            }
            // On SDK levels below 21 nothing is collected and an empty array is returned.
            if (WwUtil.getSdkVersion() < 21) {
                Logger7.v(TAG, "getEncryptedClientBuff  is false WwUtil.getSDKVersion()", WwUtil.getSdkVersion());
                return new byte[]{};
            }
            Logger7.v(TAG, "getEncryptedClientBuff bitInfo", bitInfo);
            // A handle of 0 means the key asset could not be opened and ends the call with an
            // empty array. Any other handle is closed once the check data has been read.
            int fd = WCProbe.Crypto.openWBAESKeyFromAsset("wbaes");
            if (fd == 0) {
                Logger7.d(TAG, "reportEncryptedClientCheckData Open wbaes key failed. last error: ", WCProbe.getLastError());
                return new byte[]{};
            }
            encryted = WCProbe.Info.getEncryptedClientCheckData(fd, bit);
            if (fd != 0) {
                WCProbe.Crypto.closeWBAESKey(fd);
            }
            // The result is always wrapped in a spambuff message. A null payload becomes an empty
            // array so the field is never null, and the channel is stored as the bytes of its
            // string form in the platform's default charset.
            Wcsecurity.spambuff spamBuff = new Wcsecurity.spambuff();
            spamBuff.sdkbuff = encryted == null ? new byte[]{} : encryted;
            spamBuff.channel = String.valueOf(WwUtil.getChannel()).getBytes();
            long endtime = System.currentTimeMillis();
            Logger7.d(TAG, "getEncryptedClientBuff bitInfo cost time", endtime - startTime);
            // Every early return and the catch give a zero-length array, never null; only this
            // line returns the encoded message.
            return MessageNano.toByteArray(spamBuff);
        } catch (Exception e) {
            Logger3.logException(TAG, e);
            return new byte[]{};
        }
    }

    /**
     * 获取消息内的视频本地路径
     */
    @Override
    public String getVideoLocalPath(byte[] message, int contentType) {
        String videoPath = "";
        try {
            VideoMessage videoInfo = VideoMessage.parseFrom(message);
            String localPath = StringUtils3.bytesToString(videoInfo.url);
            // The url field is used only when it names an existing file with a size above zero. A
            // zero-byte file counts as missing and falls through to the manager lookup.
            if (FileUtil.fileExists(localPath) && FileUtil.getFileSize(localPath) > 0) {
                videoPath = localPath;
            } else {
                String[] strings = unnamed.MessageManager.getInstance().getVideoMsgLocalPath(videoInfo, contentType);
                // Only a two-element answer is accepted, and its first element is taken as the
                // path; null or any other length leaves the result empty.
                if (strings != null && strings.length == 2) {
                    videoPath = strings[0];
                }
            }
        } catch (Throwable t) {
            // A parse failure ends here with an empty string, and the raw message is logged
            // through WwUtil.toLogString.
            Logger7.v(TAG, "getVideoLocalPath video: ", WwUtil.toLogString(message), contentType);
        }
        Logger7.d(TAG, "getVideoLocalPath contentType: ", contentType, " videoPath: ", videoPath);
        return videoPath;
    }

    /**
     * 获取消息内视频的兜底下载地址
     */
    @Override
    public String getMessageVideoDownloadPath(byte[] message, int contentType) {
        String videoPath = "";
        try {
            VideoMessage pbMessage = VideoMessage.parseFrom(message);
            if (pbMessage != null) {
                String localPath = StringUtils3.bytesToString(pbMessage.url);
                // Only the size is checked here, whereas getVideoLocalPath also calls fileExists.
                // A url whose file has a positive size is returned as it is.
                if (FileUtil.getFileSize(localPath) > 0) {
                    videoPath = localPath;
                } else {
                    String key;
                    // The download key depends on content type: the url bytes for types accepted
                    // by isWechatVideo, the videoId for all others. getVideoName derives the file
                    // name from that same key.
                    if (unnamed.MessageManager.getInstance().isWechatVideo(contentType)) {
                        key = StringUtils3.bytesToString(pbMessage.url);
                    } else {
                        key = StringUtils3.bytesToString(pbMessage.videoId);
                    }

                    // No existence check is made on this download path here. getLocalPaths and
                    // get_forward_local_path check whether the file exists afterwards.
                    videoPath = FileDownloadManager.getInstance().getDownloadFilePath(key, unnamed.MessageManager.getInstance().getVideoName(key));
                }
                Logger7.info(TAG, "getWechatMsgVideoDownloadPath contentType: ", contentType, "size",
                        pbMessage.size, "exist size", FileUtil.getFileSize(videoPath), " videoPath: ", videoPath);
            }
        } catch (Throwable t) {
            Logger7.v(TAG, "getWechatMsgVideoDownloadPath video: ", WwUtil.toLogString(message), contentType);
        }
        return videoPath;
    }

    @Override
    public String getWeDriveFileThumbPath(long driveDentryId) {
        // This and the path lookups just below return null rather than the empty string used
        // above, so callers of this API see both null and empty as meaning no path.
        return null;
    }

    @Override
    public String getPreviewUrlLocalPath(WwRichmessage.VideoMessage previewMsg, int contentType) {
        return null;
    }

    @Override
    public String getMessageFileDownloadPath(byte[] message, int contentType) {
        return null;
    }


    @Override
    public String getImageMessageThumbnailDownloadPath(byte[] message, int contentType) {
        return null;
    }

    @Override
    public String getVideoThumbnailPath(String videoUrl) {
        return null;
    }

    /**
     * Turns a serialised message into (key, path) pairs. The branch is chosen by content-type
     * checks in a fixed order: isFtnPic, isWechatImage, isImageMessage, isVideoMessage, then
     * emotion entity, isVoiceMessage, and everything else as a plain file. Keys 2, 3 and 4 hold
     * image paths, 5 a video thumbnail, 1 a video or emotion file, and 6 a downloaded file. Any
     * Throwable is caught and logged, and the pairs gathered so far are returned, so the method
     * never throws.
     */
    public List<AbstractMap.SimpleEntry<Integer, String>> getLocalPaths(byte[] weworkMessage, boolean needServiceUrl, boolean isGetFromGlide) {
        List<AbstractMap.SimpleEntry<Integer, String>> messageList = new ArrayList<AbstractMap.SimpleEntry<Integer, String>>();
        try {
            IMsg msg = unnamed.MessageManager.getInstance();
            WwMessage.Message message = WwMessage.Message.parseFrom(weworkMessage);
            // The temporary item built from the parsed message supplies the content type, file
            // content and entity for every branch. fileMessage is read before any branch runs, so
            // a null value there is caught and gives an empty list.
            IMsgItem item = msg.buildTemp(null, message);
            FileMessage fileMessage = item.getFileContent();
            MessageNano contentMessageNano = (MessageNano) item.getMessageEntity();
            EmotionMessage emotionMessage = null;
            // The entity counts as an emotion only when it is an EmotionMessage instance. That
            // test runs after the image and video checks, so those content types take priority.
            if (contentMessageNano instanceof EmotionMessage) {
                emotionMessage = (EmotionMessage) contentMessageNano;
            }
            int contentType = item.getContentType();
            String fileId = StringUtils3.bytesToString(fileMessage.fileId);
            String midthumbnailFileId = StringUtils3.bytesToString(fileMessage.midThumbnailFileId);
            String thumbnailFileId = StringUtils3.bytesToString(fileMessage.thumbnailFileId);
            String url = StringUtils3.bytesToString(fileMessage.url);
            if (unnamed.MessageManager.getInstance().isFtnPic(contentType)) {
                // All three keys use option 0 but different ids: the full file id for key 2, the
                // mid thumbnail id for key 3 and the thumbnail id for key 4.
                messageList.add(new AbstractMap.SimpleEntry<Integer, String>(2, getGlideImagePath(fileId, 0, isGetFromGlide)));
                messageList.add(new AbstractMap.SimpleEntry<Integer, String>(3, getGlideImagePath(midthumbnailFileId, 0, isGetFromGlide)));
                messageList.add(new AbstractMap.SimpleEntry<Integer, String>(4, getGlideImagePath(thumbnailFileId, 0, isGetFromGlide)));
            } else if (unnamed.MessageManager.getInstance().isWechatImage(contentType)) {
                // This branch produces no key 3; key 2 comes from the url and key 4 from the
                // wechatCdnLdUrl field.
                messageList.add(new AbstractMap.SimpleEntry<Integer, String>(2,
                        getGlideImagePath(url, 0, isGetFromGlide)));
                messageList.add(new AbstractMap.SimpleEntry<Integer, String>(4,
                        getGlideImagePath(StringUtils3.bytesToString(fileMessage.wechatCdnLdUrl), 0, isGetFromGlide)));
            } else if (unnamed.MessageManager.getInstance().isImageMessage(contentType)) {
                // 内容类型7使用url，其余使用fileId
                boolean isLinkImage = 7 == contentType;
                String imagePath = isLinkImage ? url : fileId;
                // One image name serves all three keys, which differ only by option: key 2 uses 3,
                // key 3 uses 2 and key 4 uses 1. When isGetFromGlide is false, option is ignored
                // and all three keys name the same file.
                messageList.add(new AbstractMap.SimpleEntry<Integer, String>(2, getGlideImagePath(imagePath, 3, isGetFromGlide)));
                messageList.add(new AbstractMap.SimpleEntry<Integer, String>(3, getGlideImagePath(imagePath, 2, isGetFromGlide)));
                messageList.add(new AbstractMap.SimpleEntry<Integer, String>(4, getGlideImagePath(imagePath, 1, isGetFromGlide)));

            } else if (unnamed.MessageManager.getInstance().isVideoMessage(contentType)) {
                // The cast expects getMessageEntity to be a VideoMessage for every type
                // isVideoMessage accepts. Otherwise the ClassCastException is caught and the list
                // comes back empty, since this branch has added nothing yet.
                VideoMessage videoContent = (VideoMessage) item.getMessageEntity();
                // The entity is serialised again because getMessageVideoDownloadPath and
                // getVideoLocalPath parse a VideoMessage, not the outer Message passed in.
                byte[] weworkMessageData = MessageNano.toByteArray(videoContent);
                String videoId = StringUtils3.bytesToString(videoContent.videoId);
                String thumbnailFileIdVideo = StringUtils3.bytesToString(videoContent.thumbnailFileId);
                String previewImgUrl = StringUtils3.bytesToString(videoContent.previewImgUrl);
                // Key 5 comes from one of four sources: thumbnailFileId with option 0 for
                // isFtnVideoThumbnailPic types, videoId with option 1 for other file-id mode
                // types, the item's preview url for isWechatVideo types (which requires the item
                // to be a WechatVideoMessageItem), or previewImgUrl for the rest.
                if (unnamed.MessageManager.getInstance().isFileIdModeVideoThumbnailPic(contentType)) {
                    if (unnamed.MessageManager.getInstance().isFtnVideoThumbnailPic(contentType)) {
                        messageList.add(new AbstractMap.SimpleEntry<Integer, String>(5, getGlideImagePath(thumbnailFileIdVideo, 0, isGetFromGlide)));
                    } else {
                        messageList.add(new AbstractMap.SimpleEntry<Integer, String>(5, getGlideImagePath(videoId, 1, isGetFromGlide)));
                    }

                } else {
                    if (unnamed.MessageManager.getInstance().isWechatVideo(contentType)) {
                        WechatVideoMessageItem wechatMessageEntity = (WechatVideoMessageItem) item;
                        messageList.add(new AbstractMap.SimpleEntry<Integer, String>(5, getGlideImagePath(wechatMessageEntity.getPreviewUrl(), 0, isGetFromGlide)));
                    } else {
                        messageList.add(new AbstractMap.SimpleEntry<Integer, String>(5, getGlideImagePath(previewImgUrl, 0, isGetFromGlide)));
                    }

                }
                // The download path is tried first. Only when needServiceUrl is true and that file
                // does not exist is the local path used instead. get_forward_local_path passes
                // true, while get_backward_local_path passes false and so always gets the download
                // path.
                String path = getMessageVideoDownloadPath(weworkMessageData, contentType);
                if (needServiceUrl) {
                    if (!FileUtil.fileExists(path)) {
                        path = getVideoLocalPath(weworkMessageData, contentType);
                    }
                }
                // Key 1 is added after key 5, so in the video case the video path always follows
                // its thumbnail in the list.
                messageList.add(new AbstractMap.SimpleEntry<Integer, String>(1, path));
            } else if (emotionMessage != null) {
                // EmojiDbHelper.init() is called before the emoji info is built, on every emotion
                // lookup.
                EmojiDbHelper.init();
                String fullFormatedPath = EmojiInfoFactory.fromEmotionMessage(emotionMessage, false).getFullFormatedPath();
                messageList.add(new AbstractMap.SimpleEntry<Integer, String>(1, fullFormatedPath));
            } else if (unnamed.MessageManager.getInstance().isVoiceMessage(contentType)) {
                String fileName;
                // Voice files use the fileId both as the download key and as the file name.
                fileName = unnamed.FileDownloadManager.getInstance().getDownloadFilePath(fileId, fileId);
                messageList.add(new AbstractMap.SimpleEntry<Integer, String>(6, fileName));
            } else {
                String fileName;
                // Other files are keyed by fileId but keep the name from the message's fileName
                // field.
                fileName = unnamed.FileDownloadManager.getInstance().getDownloadFilePath(fileId, StringUtils3.bytesToString(fileMessage.fileName));
                messageList.add(new AbstractMap.SimpleEntry<Integer, String>(6, fileName));
            }
        } catch (Throwable t) {
            // Only the throwable's message is logged, and the method goes on to return the pairs
            // collected before the failure.
            Logger7.warn(TAG, "getLocalPaths", t.getMessage());
        }
        return messageList;
    }

    @Override
    public String getFileLocalPath(byte[] message, int contentType) {
        String localFilePath = "";
        try {
            FileMessage fileMessage = FileMessage.parseFrom(message);
            localFilePath = StringUtils3.bytesToString(fileMessage.url);
            // The url is kept only if it names an existing file with a positive size; otherwise
            // getFileMsgLocalPath is asked, with false as its third argument.
            if (!FileUtil.fileExists(localFilePath) || FileUtil.getFileSize(localFilePath) <= 0) {
                localFilePath = unnamed.MessageManager.getInstance().getFileMsgLocalPath(fileMessage, contentType, false);
            }
        } catch (Throwable t) {
            Logger7.v(TAG, "getFileLocalPath file: ", WwUtil.toLogString(message), contentType);
            // The path is reset to empty because the url may already have been assigned before a
            // later step threw.
            localFilePath = "";
        }
        Logger7.d(TAG, "getFileLocalPath contentType: ", contentType, " path: ", localFilePath);
        return localFilePath;
    }

    /**
     * 获取文件后向转发路径
     */
    @Override
    public String get_backward_local_path(byte[] weworkMessage, int jsUrlType) {
        try {
            // Both flags are false, so video paths are never swapped for the local path, and
            // images get the contact cache folder form. File existence is not checked on this
            // path.
            List<AbstractMap.SimpleEntry<Integer, String>> retList = getLocalPaths(weworkMessage, false, false);
            for (AbstractMap.SimpleEntry<Integer, String> pair : retList) {
                // getKey() returns an Integer, which is unboxed and compared with the int by
                // value. The first matching pair wins; no match, or any exception, gives an empty
                // string.
                if (pair.getKey() == jsUrlType) {
                    return pair.getValue();
                }
            }
        } catch (Throwable t) {
        }
        return "";

    }

    /**
     * 获取文件前向转发路径
     */
    @Override
    public List<AbstractMap.SimpleEntry<Integer, String>> get_forward_local_path(byte[] weworkMessage) {
        List<AbstractMap.SimpleEntry<Integer, String>> retList = new ArrayList<AbstractMap.SimpleEntry<Integer, String>>();
        try {
            IMsg msg = unnamed.MessageManager.getInstance();
            WwMessage.Message message = WwMessage.Message.parseFrom(weworkMessage);
            IMsgItem item = msg.buildTemp(null, message);
            FileMessage fileContent = item.getFileContent();

            int contentType = item.getContentType();
            String url = StringUtils3.bytesToString(fileContent.url);
            // Unlike the backward lookup, this asks for image-loader cache paths and the
            // local-path fallback, then keeps only the pairs whose file exists, in the order
            // getLocalPaths produced them.
            List<AbstractMap.SimpleEntry<Integer, String>> caches = getLocalPaths(weworkMessage, true, true);
            for (int i = 0; i < caches.size(); i++) {
                AbstractMap.SimpleEntry<Integer, String> cache = caches.get(i);
                String cacheFile = cache.getValue();
                if (FileUtil.fileExists(cacheFile)) {
                    retList.add(cache);
                }
            }

            // The raw url is used only when no cached file exists and the url file does; it goes
            // under key 2 for image types and key 1 for everything else.
            if (retList.size() <= 0 && FileUtil.fileExists(url)) {
                if (unnamed.MessageManager.getInstance().isImageMessage(contentType)) {
                    retList.add(new AbstractMap.SimpleEntry<Integer, String>(2, url));
                } else {
                    retList.add(new AbstractMap.SimpleEntry<Integer, String>(1, url));
                }
            }
        } catch (Throwable t) {
            Logger7.warn(TAG, "get_forward_local_path", t.getMessage());
        }
        if (retList.size() <= 0) {
            // The list is never empty. When nothing was found, including after an exception before
            // any pair was added, it holds the single pair (-1, "").
            retList.add(new AbstractMap.SimpleEntry<Integer, String>(-1, ""));
        }
        return retList;
    }

    /**
     * 获取视频信息
     */
    @Override
    public VideoMessage getVideoInfo(String url) {
        // A null from buildVideoMessage is replaced with an empty VideoMessage, so callers never
        // receive null.
        VideoMessage videoMessage = unnamed.MessageManager.getInstance().buildVideoMessage(url, "");
        if (videoMessage == null) {
            return new VideoMessage();
        }
        return videoMessage;
    }

    /**
     * 将图片加入磁盘缓存
     */
    @Override
    public boolean addImageToDiskCache(String url, String image_path) {
        // An empty url or path gives false, and a null argument throws from isEmpty. Otherwise
        // true is returned once addToDiskCache has been called, without checking its outcome.
        if (url.isEmpty() || image_path.isEmpty()) {
            return false;
        }
        ImageLoader.getInstance().addToDiskCache(url, image_path, "", "");
        return true;
    }

    @Override
    public byte[] fixImageOrientationByPath(String srcPath, String dstPath) {
        // Returns a zero-length array and uses neither path.
        return new byte[0];
    }

    /*-----------------------------------------------------------------------------------------------*/
    /*                                                                                               *
     *                                         DeviceService/Config   					             *
     *                                                                                               */
    /*-----------------------------------------------------------------------------------------------*/

    /**
     * 返回deviceId
     */
    @Override
    public String getDeviceId() {
        String sessionId = WwUtil.getDeviceId();
        // The WwUtil device id is replaced by the DEVICE_ID_OVERRIDE flag value whenever that
        // value is not the empty string; the flag is read twice, once to test and once to assign.
        if (!FeatureFlags4.DEVICE_ID_OVERRIDE.get().equals("")) {
            sessionId = FeatureFlags4.DEVICE_ID_OVERRIDE.get();
        }
        Logger7.info("Application", "getDeviceId: ", sessionId);
        return sessionId;
    }

    /**
     * 返回deviceId, 用于登录
     */
    @Override
    public String getDeviceIdOnlyLogin(boolean isLogin) {
        boolean isPrivacy = SharedPreferenceUtil.hasAgreedPrivacy();
        // An empty id is returned only when isLogin is false and privacy has not been agreed. In
        // every other case the WwUtil id is returned, and unlike getDeviceId the override flag is
        // never consulted.
        if (!isLogin && !isPrivacy) {
            Logger7.d("Application", "getDeviceIdOnlyLogin: return empty becase not agreed.", isLogin, isPrivacy);
            return "";
        }
        String sessionId = WwUtil.getDeviceId();
        Logger7.d("Application", "getDeviceIdOnlyLogin: ", sessionId, isLogin, isPrivacy);
        return sessionId;
    }

    /**
     * 返回sysdevid
     */
    @Override
    public String GetSysDevId() {
        // Same source as getDeviceId, but with no override and no logging.
        return WwUtil.getDeviceId();
    }

    /**
     * 返回客户端ip
     */
    @Override
    public String getClientIp() {
        String ipAddress = WwNetworkUtils.getCurrentIpAddress();
        Logger7.d(TAG, "getCliIpAddress", ipAddress);
        return ipAddress;
    }

    /**
     * 返回device type: Android + osVersion
     */
    @Override
    public String getDeviceType() {
        String deviceType = "Android";
        String osVersion = getOs();
        // Built as "Android", a space, then getOs(); for example, an OS version of "10" gives
        // "Android 10".
        deviceType = deviceType + " " + osVersion;
        Logger7.d(TAG, "getDeviceType  os: ", osVersion);
        return deviceType;
    }

    /**
     * 获取crash文件内容
     */
    @Override
    public String getCrashFileContent() {
        String content = "";
        try {
            File crashFile = LogUploadUtil.getCrashFile();
            content = LogUploadUtil.readCrashFile(crashFile);
        } catch (Exception e) {
            Logger7.v(TAG, "getCrashFileContent e: ", e);
        }
        Logger7.d(TAG, "getCrashFileContent: ", content);
        // Any exception while reading leaves content empty, and a null read result is also turned
        // into an empty string, so this never returns null.
        return content != null ? content : "";
    }

    @Override
    public String getZipFileContent(int type) {
        String content = "";
        Logger7.info(TAG, "getZipFileContent start");
        try {
            // The type argument plays no part; the same zip file is read whatever type is passed.
            content = LogUploadUtil.readZipFile(LogUploadUtil.getZipFile());
        } catch (Exception e) {
            Logger7.v(TAG, "getZipFileContent e: ", e);
        }
        Logger7.info(TAG, "getZipFileContent: ", content);
        // A null from readZipFile is turned into an empty string, as for the crash file.
        return content != null ? content : "";
    }

    @Override
    public String getNetworkDetectZipLogPath() {
        String path;
        try {
            // An exception while zipping gives an empty path; on success the helper's return value
            // is passed back unchanged.
            path = LogUploadUtil.zipNetworkDetectLog(LogUploadUtil.getNetworkDetectFile());
        } catch (Exception e) {
            Logger7.v(TAG, "getNetworkDetectFilePath e: ", e);
            path = "";
        }
        return path;
    }

    /**
     * JSON property names written by getDeviceStatusInfo.
     */
    public interface ReportReqDevKey {
        public static final String DEVKEY_CPU = "cpu";
        public static final String DEVKEY_BATTERY = "battery";
        public static final String DEVKEY_MEM_USED = "mem_used";
        public static final String DEVKEY_MEM_FREE = "mem_free";
        public static final String DEVKEY_STORAGE_USED = "storage_used";
        public static final String DEVKEY_STORAGE_FREE = "storage_free";
    }

    /**
     * JSON property names written by getNetworkStatusInfo.
     */
    public interface ReportReqNetKey {
        public static final String NetKEY_MODE = "mode";
        public static final String NETKEY_TELE_OPERATOR = "tele_operator";
        public static final String NETKEY_CLI_IP = "cli_ip";
        public static final String NETKEY_IP_PORT = "ip_port";
    }

    @Override
    public String getDeviceStatusInfo() {
        SystemInfo.Status sysInfo = SystemInfoUtil.getStatus();
        JsonObject deviceJson = new JsonObject();
        deviceJson.addProperty(ReportReqDevKey.DEVKEY_CPU, sysInfo.cpu);
        // Used memory and used storage are computed as total minus free and written as strings;
        // for example, totalMem 8000 and freeMem 3000 give mem_used "5000" and mem_free "3000".
        deviceJson.addProperty(ReportReqDevKey.DEVKEY_MEM_USED, String.valueOf(sysInfo.totalMem - sysInfo.freeMem));
        deviceJson.addProperty(ReportReqDevKey.DEVKEY_MEM_FREE, String.valueOf(sysInfo.freeMem));
        deviceJson.addProperty(ReportReqDevKey.DEVKEY_STORAGE_USED, String.valueOf(sysInfo.totalStorage - sysInfo.freeStorage));
        deviceJson.addProperty(ReportReqDevKey.DEVKEY_STORAGE_FREE, String.valueOf(sysInfo.freeStorage));
        deviceJson.addProperty(ReportReqDevKey.DEVKEY_BATTERY, sysInfo.battery);
        Logger7.d("Application", "getDeviceStatusInfo: ", deviceJson.toString());
        return deviceJson.toString();
    }


    @Override
    public String getNetworkStatusInfo() {
        WwLoginKeys.DomainsInfo domainsInfo = DomainInfo.get();
        String ip = "0.0.0.0";
        int port = 0;
        if (domainsInfo != null) {
            ip = domainsInfo.longHost;
            port = domainsInfo.longPort;
            if (port == 0) {
                ip = domainsInfo.shortHost;
                port = domainsInfo.shortPort;
            }
        }
        StringBuffer ipPort = new StringBuffer();
        ipPort.append(ip);
        ipPort.append(":");
        // Written as host, colon, port; for example, host "h" with port 443 gives "h:443".
        ipPort.append(port);
        JsonObject networkJson = new JsonObject();
        networkJson.addProperty(ReportReqNetKey.NetKEY_MODE, WwNetworkUtils.getNetworkType().getTypeName());
        networkJson.addProperty(ReportReqNetKey.NETKEY_TELE_OPERATOR, WwNetworkUtils.getOperatorType().getTypeName());
        // The client IP is read again here rather than taken from getClientIp, so this call does
        // not write that method's log line.
        networkJson.addProperty(ReportReqNetKey.NETKEY_CLI_IP, WwNetworkUtils.getCurrentIpAddress());
        networkJson.addProperty(ReportReqNetKey.NETKEY_IP_PORT, ipPort.toString());
        Logger7.d("Application", "getNetworkStatusInfo: ", networkJson.toString());
        return networkJson.toString();
    }


    /**
     * 获取设备信息
     */
    @Override
    public String getDevice() {
        String manufaturer = WwUtil.getManufacturer();
        String model = WwUtil.getModel();
        StringBuffer dev = new StringBuffer();
        dev.append(manufaturer);
        dev.append("_");
        // Manufacturer and model are joined with an underscore; for example, "M" and "X1" give
        // "M_X1".
        dev.append(model);
        Logger7.d(TAG, "getDevice manufaturer: ", manufaturer, " model: ", model);
        return dev.toString();
    }

    /**
     * 获取新的app version
     */
    @Override
    public String getNewAppVersion() {
        StringBuffer version = new StringBuffer();
        version.append(WwUtil.getVersionName());
        version.append(".");
        version.append(WwUtil.getBuildNumber());
        Logger7.d("Application", "getNewAppVersion: ", version.toString());
        return version.toString();
    }

    /**
     * 获取app version
     */
    @Override
    public String getAppVersion() {
        String versionName = WwUtil.getVersionName();
        int buildNumber = WwUtil.getBuildNumber();
        StringBuffer version = new StringBuffer();
        version.append(versionName);
        version.append(".");
        version.append(buildNumber);
        Logger7.d("Application", "getAppVersion: ", version.toString(), versionName, buildNumber);
        return version.toString();
    }

    /**
     * 获取appid
     */
    @Override
    public String getAppId() {
        return WxConstants.APP_ID;
    }

    @Override
    public String GetAndroidID() {
        return null;
    }

    @Override
    public boolean IsAvailableMakeIlinkMt() {
        // Reports the feature as unavailable. Together with IsAudioPermissionGranted returning
        // false and the two Ask methods below doing nothing with their promise, no permission is
        // ever granted from this class.
        return false;
    }

    @Override
    public boolean IsAudioPermissionGranted() {
        return false;
    }

    @Override
    public void AskAudioPermission(ILinkMeetingPermissionPromise promise) {

    }

    @Override
    public void AskVideoPermission(ILinkMeetingPermissionPromise promise) {

    }

    /**
     * 获取os
     */
    @Override
    public String getOs() {
        String os = WwUtil.getOsVersion();
        Logger7.d(TAG, "getOs: ", os);
        return os;
    }

    /**
     * 获取应用包名
     */
    @Override
    public String getPackageName() {
        // Reads from WwUtil.appContext, so the application context must be set before this is
        // called.
        return WwUtil.appContext.getPackageName();
    }

    @Override
    public String getChannelId() {
        return null;
    }

    /**
     * mem
     */
    @Override
    public String getTotalMem() {
        StringBuffer mem = new StringBuffer();
        mem.append(SystemInfoUtil.getTotalMemKb());
        // The kilobyte count from SystemInfoUtil gets a "KB" suffix; for example, 4000000 becomes
        // "4000000KB".
        mem.append("KB");
        Logger7.d("Application", "getRAMSize: ", mem.toString());
        return mem.toString();
    }

    /**
     * rom
     */
    @Override
    public String getTotalStorage() {
        StringBuffer rom = new StringBuffer();
        rom.append(SystemInfoUtil.getTotalStorageKb());
        // Same format as getTotalMem, applied to the total storage count.
        rom.append("KB");
        Logger7.d("Application", "getROMSize: ", rom.toString());
        return rom.toString();
    }

    @Override
    public String getManufaturer() {
        String manufaturer = WwUtil.getManufacturer();
        Logger7.d(TAG, "getManufaturer: ", manufaturer);
        return manufaturer;
    }

    /**
     * 系统 modle 返回值：String
     */
    @Override
    public String getModel() {
        String model = WwUtil.getModel();
        Logger7.d(TAG, "getModel: ", model);
        return model;
    }

    /**
     * rom
     */
    @Override
    public String getRom() {
        return BrandUtil2.getRomName();
    }

    /**
     * 返回language
     */
    @Override
    public String getLanguage() {
        String language = WwUtil.getLanguage();
        return language;
    }

    @Override
    public boolean isDebug() {
        return AppConfig.isDebug();
    }

    /**
     * 获取monitor文件内容
     */
    @Override
    public String getMonitorFileContent() {
        String content = "";
        try {
            File file = LogUploadUtil.getMonitorFile();
            content = LogUploadUtil.readMonitorFile(file);
        } catch (Exception e) {
            Logger7.v(TAG, "getMonitorFileContent e: ", e);
        }
        Logger7.d(TAG, "getMonitorFileContent: ", content);
        // Mirrors getCrashFileContent: a read failure or a null result both give an empty string.
        return content != null ? content : "";
    }

    @Override
    public void deleteMonitorFileContent() {
        try {
            // The monitor files are moved to the target directory rather than deleted. The log
            // records whether moveDir succeeded, and any Throwable is only logged.
            Logger7.d(TAG, "deleteMonitorFileContent moveDirSuccess: ", FileUtil.moveDir(LogPaths.getMonitorDir(), LogPaths.getMonitorTargetDir()));
        } catch (Throwable t) {
            Logger7.v(TAG, "deleteMonitorFileContent ", t);
        }
    }

    @Override
    public boolean IsUseNativeAudioEnable() {
        return false;
    }

    @Override
    public IlinkliveModel.ILinkDeviceInfo GetDeviceInfo() {
        return null;
    }

    @Override
    public void OnRoomNeedPlayAlert(int roomtype, ILinkMeetingRoomAlertPromise promise) {

    }

    @Override
    public int getNetType() {
        // Returns NetworkUtil's numeric network type for the app context unchanged.
        int netWorkType = NetworkUtil.getNetworkType(WwUtil.appContext);
        return netWorkType;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    /**
     * conversation
     */
    @Override
    public WwConversation.Conversation getConversationByRemoteId(long conversationId) {
        // Looks up by remote id in ConversationManager2 and returns its result as is.
        return unnamed.ConversationManager2.getInstance().getConversationByRemoteId(conversationId);
    }

    /**
     * conversation
     */
    @Override
    public WwConversation.Conversation getConversationBySessionId(String conversationId) {
        return unnamed.ConversationManager2.getInstance().getConversationBySessionId(conversationId);
    }

    @Override
    public byte[] getConversationAvatarData(Conversation conversation) {
        // Returns a zero-length array for any conversation.
        return new byte[0];
    }

    @Override
    public String getSaasCgiWhitelist() {
        return null;
    }

    @Override
    public boolean is24Hour() {
        return false;
    }

    @Override
    public boolean isBetaPackage() {
        return false;
    }

    @Override
    public boolean isAndroidBox() {
        return false;
    }

    /**
     * app is on foreground
     */
    @Override
    public boolean isAppForeground() {
        // Foreground is the negation of ActivityStackManager2's background state.
        return !unnamed.ActivityStackManager2.getInstance().isBackground();
    }

    @Override
    public void startRequestLocationForWeatherAssistant(WeatherAssistantPushLocationPromise promise) {

    }

    @Override
    public AudioStreamModel.AudioManagerConfiguration GetAudioManagerConfiguration() {
        return null;
    }

    @Override
    public AudioStreamModel.AudioStreamConfiguration GetAudioStreamConfiguration(int type) {
        return null;
    }

    @Override
    public void addCommonRecordByVid(int type, String key, String value) {
        // Type 80000148 is handled separately: value is parsed as an int error code (0 if it is
        // not numeric), recorded under the fixed key "gap_tips" with "gap", then reported at once.
        // The caller's key plays no part in that record.
        if (80000148 == type) {
            int errCode = 0;
            try {
                errCode = Integer.parseInt(value);
            } catch (Exception e) {
            }
            StatisticsUtil.addRecordByVidWithValue(80000148, "gap_tips", errCode, "gap");
            // The immediate report applies only to this type; records of other types are added
            // without it.
            StatisticsUtil.reportImmediately(false);
        } else {
            // Every other type is recorded with key and value exactly as given.
            StatisticsUtil.addRecordByVid(type, key, value);
        }

        // Each reportKv and reportOss call fires only when its definition's id and name equal type
        // and key, so one record triggers only the definitions that match. These checks run for
        // every type, 80000148 included.
        reportKv(type, key, KvDefine.DB_ERROR);
        reportKv(type, key, KvDefine.DNS_RESOLVE_COST_BETWEEN_0_AND_500MS);
        reportKv(type, key, KvDefine.DNS_RESOLVE_COST_BETWEEN_500MS_AND_1S);
        reportKv(type, key, KvDefine.DNS_RESOLVE_COST_BETWEEN_1s_AND_3S);
        reportKv(type, key, KvDefine.DNS_RESOLVE_COST_BETWEEN_LONGER_THAN_3S);
        reportKv(type, key, KvDefine.HTTP_DNS_RESOLVE_CNT);
        reportKv(type, key, KvDefine.NEW_SESSION_MODE);
        reportOss(type, key, value, OssDefine.DNS_RESOLVE_COST);
        reportOss(type, key, value, OssDefine.HTTP_DNS_RESOLVE);
        // The corp id and gid variants are tried last; that helper returns after its first match,
        // so at most one of its three branches reports.
        reportOssWithCorpIdAndGid(type, key, value);
    }

    @Override
    public void addCommonRecordPbByVid(int type, String key, int value) {

    }

    @Override
    public void addCommonRecordByGid(int type, String gid, String value) {
        // Passes the record to StatisticsUtil keyed by gid, with no special cases.
        StatisticsUtil.addRecordByGid(type, gid, value);
    }

    @Override
    public void addCommonRecordByCorpid(int type, String corpid, String value) {
        StatisticsUtil.addRecordByCorpId(type, corpid, value);
    }

    @Override
    public void addCommonRecordPbById(int type, String key, long ToSvrSeq, String rspBuf) {

    }

    @Override
    public void echoNetworkInfo(String isWifi) {
        // The isWifi argument is used as the log text, followed by NetworkUtil's network info
        // string.
        Logger7.d(TAG, isWifi, NetworkUtil.getNetworkInfoString());
    }

    @Override
    public void addOssLogInfo(String info) {
        unnamed.ReportUtils.addOssLog(info);
    }

    @Override
    public void addOssPbLogInfo(int type, byte[] WeworkMessage) {
        ReportUtils.addOssPbLog(type, WeworkMessage);
    }

    @Override
    public boolean isNetCapabilityValidated() {
        // Answers from NetworkUtil.isNetworkAvailable(); no separate check of a validated
        // capability is made here.
        return NetworkUtil.isNetworkAvailable();
    }

    @Override
    public String getMailServerConfigPath() {
        String path = PathUtils.getCacheDirectory();
        String fileName = path + "/" + "MailServerConfig.json";
        // The bundled asset is copied into the cache directory only when the file is not already
        // there; once it exists, its path is returned without reading it again.
        if (!FileUtil.fileExists(fileName)) {
            InputStream inStream = null;
            FileOutputStream fs = null;
            try {
                AssetManager assets = WwUtil.appContext.getResources().getAssets();
                inStream = assets.open("MailServerConfig.json");
                fs = new FileOutputStream(new File(fileName));
                // Copies in chunks of 100 × 1024 = 102,400 bytes, and the loop ends when read
                // returns -1.
                byte[] buffer = new byte[100 * 1024];
                int byteread = 0;
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                // Flushing before the streams are closed pushes any buffered bytes to the file
                // while failures are still caught by the IOException handler.
                fs.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // An I/O failure while opening or copying makes the result an empty string instead
                // of the cache path.
                fileName = "";
            } finally {
                // Each stream is closed in its own try, so a failure closing the input stream does
                // not skip closing the output stream.
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fs != null) {
                    try {
                        fs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

        }
        return fileName;

    }

    @Override
    public String getMessageLinkDownloadPath(byte[] message, int contentType) {
        return null;
    }

    @Override
    public void addCommonRecordByVid2(int type, String key, long value, String strinfo) {
        // Passes all four values to StatisticsUtil.addRecordByVid2 unchanged.
        StatisticsUtil.addRecordByVid2(type, key, value, strinfo);
    }

    @Override
    public void addMiniteErrorReport(int type, String key, int intValue1, String strValue1, int intValue2,
                                     String strValue2, String strValue3, int intValue3, int intValue4,
                                     String strValue4, String strValue5, String strValue6, int intValue5) {
        StatisticsUtil.addMinuteErrorReport(type, key, intValue1, strValue1, intValue2, strValue2, strValue3, intValue3, intValue4, strValue4);
    }

    @Override
    public String ApiDeviceId() {
        return null;
    }

    @Override
    public boolean isOnlyIntranalNetwork() {
        return WwUtil.isOnlyIntranalNetwork;
    }

    @Override
    public boolean isUseDeparmentNewMode() {
        return BuildConfig.SUPPORT_DEPARTMENT_NEW_MODE;
    }

    @Override
    public void startAutoCheckin(long taskid, int accessMode, byte[] point_range) {

    }

    @Override
    public void showStrongReminder(WwRichmessage.CheckinPushMessage checkMessage, boolean shouldAlert, boolean shouldCheckin) {

    }

    @Override
    public int getPushType() {
        // Brand checks run in order and the first match decides: 2 when BrandUtil2.isMiui(), 12 or
        // 3 when isHuawei(), 4 when isOppoFamilyDevice(), 5 when isVivoOrBbk, and 0 when none
        // match.
        int type = 0;
        if (BrandUtil2.isMiui()) {
            type = 2;
        } else if (BrandUtil2.isHuawei()) {
            // Inside the isHuawei branch, a lowercased manufacturer name containing the checked
            // substring, together with AppConfig.honorPushEnabled, gives 12; any other case gives
            // 3, including a matching name with the flag off.
            type = WwUtil.getManufacturer().toLowerCase().indexOf("honor") >= 0 ? 1 : 0;
            if (type != 0 && AppConfig.honorPushEnabled) {
                type = 12;
            } else {
                type = 3;
            }
        } else if (IssueSettings.isOppoFamilyDevice()) {
            type = 4;
        } else if (IssueSettings.isVivoOrBbk) {
            type = 5;
        }
        Logger7.log(4, TAG, "getPushType, type: " + type);
        return type;

    }

    @Override
    public int performDecodePlatform(final String param, String flag) {
        // Returns 0 and uses neither param nor flag.
        return 0;
    }

    @Override
    public void deleteJsMonitorFileContent() {

    }

    @Override
    public String getJsMonitorFileContent() {
        return null;
    }

    @Override
    public boolean deleteAppData() {
        return false;
    }

    @Override
    public void setPerformanceMonitor(int from, long time, long value, String desc) {

    }

    @Override
    public boolean startAlarm(int intvalSec, int from) {
        return false;
    }

    @Override
    public boolean stopAlarm(int from) {
        return false;
    }

    @Override
    public void setDebugPerformanceMonitor(int stat, long time, long value, String desc, String model) {

    }

    @Override
    public long getSystemTimeMilliSec() {
        return 0;
    }

    @Override
    public void autoCheckinFailNotify(String msg) {

    }

    @Override
    public byte[] getSDKSignBuff(byte[] data) {
        return new byte[0];
    }

    @Override
    public byte[] GetBeautyResourceInfo() {
        return new byte[0];
    }

    /**
     * 获取wifi BSSID 返回值：String
     */
    @Override
    public String getWifiBssid() {
        // Reads the BSSID through WwUtil, using the application context.
        return WwUtil.getWifiBssid(WwUtil.appContext);
    }

    /**
     * 是否是政务版本
     */
    @Override
    public boolean isGovernmentApp() {
        return false;
    }

    @Override
    public boolean shouldLimitCall(String cmd) {
        return false;
    }

    @Override
    public void onCgiCall(String cmd) {

    }

    @Override
    public void PreDownloadImageWithURL(String url) {

    }

    @Override
    public boolean videoCompress_needCompress(long fileSize) {
        return false;
    }

    @Override
    public boolean videoCompress_compressing(String srcFile, String dstFile) {
        return false;
    }

    @Override
    public String videoCompress_getCompressVideoPath(String srcFile) {
        return null;
    }

    @Override
    public String debugGetFdUsage() {
        return null;
    }

    @Override
    public void onGetSecretMediaFileThumbPath(String fileId, String md5, byte[] aesKeys, String filePath) {

    }

    @Override
    public String GetOaid() {
        return null;
    }

    /**
     * 是否RDM
     */
    @Override
    public boolean isRDM() {
        return AppConfig.isRdm();
    }

    @Override
    public boolean isRegularTest() {
        // True only for a test build that is not also a release build.
        return AppConfig.testBuild && !AppConfig.releaseBuild;
    }

    /**
     * archive alert
     */
    @Override
    public String GetArchiveAlertPath() {
        return null;
    }

    @Override
    public boolean isPad() {
        return WwUtil.isPad();
    }

    @Override
    public String GetFacebookAttributionid() {
        return null;
    }

    @Override
    public void onCgiCallStateChange(long key, int flag, int errorCode) {

    }

    @Override
    public String getCalLanguage() {
        return null;
    }

    @Override
    public byte[] DiskNativeCommonChannel(byte[] data) {
        return new byte[0];
    }

    private void reportKv(int type, String key, KvDefine kvDefine) {
        // Reports this KV definition only when its stat key equals type and its item name equals
        // key; any mismatch returns with no effect. A null key does not throw here because it is
        // passed to equals rather than called on.
        if (kvDefine.mStatKey != type || !kvDefine.mItemName.equals(key)) {
            return;
        }

        kvDefine.report();
    }

    private void reportOss(int type, String key, String value, OssDefine ossDeine) {
        // Same matching as reportKv, using logId and taskId. On a match, value is reported with an
        // empty string as the first argument.
        if (ossDeine.logId() != type || !ossDeine.taskId().equals(key)) {
            return;
        }

        ossDeine.report("", value);
    }

    /**
     * Checks the performance, DB and login definitions in that order and reports the first whose
     * logId equals type, as one comma-joined line. For example, corp id "c1", gid "g1", key "k"
     * and value "v" give "c1,g1,k,v" for performance, "c1,g1,v" for DB with no key, and
     * "c1,g1,k,v," with a trailing comma for login.
     */
    private void reportOssWithCorpIdAndGid(int type, String key, String value) {
        OssDefine ossDeine = OssDefine.PERFORMANCE_MONITOR;
        if (type == ossDeine.logId()) {
            ossDeine.reportNew(AccountManager.getCorpId() + "," + FeatureSwitch.getGid() + "," + key + "," + value);
            return;
        }

        ossDeine = OssDefine.DB_MONITOR;
        if (type == ossDeine.logId()) {
            ossDeine.reportNew(AccountManager.getCorpId() + "," + FeatureSwitch.getGid() + "," + value);
            return;
        }

        ossDeine = OssDefine.LOGIN_REPORT;
        if (type == ossDeine.logId()) {
            ossDeine.reportNew(AccountManager.getCorpId() + "," + FeatureSwitch.getGid() + "," + key + "," + value + ",");
            return;
        }
    }
}
