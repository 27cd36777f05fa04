/*
 * Re-uploads the file or video attachments of a collected item so that they get new file ids, then
 * hands the rewritten item to a ConvertCallback. convertFileIds picks a path from the stored
 * message's contentType: file types go through convertFileContent and convertFileMessage, video
 * types through convertVideoContent and convertVideoMessage, and forwarded bundles through
 * convertForwardMessages, which runs forwardSingleMessage on each entry. Each conversion path
 * looks for a local copy first, downloads it through downloadAndEmit when none exists, then
 * uploads it and writes the returned id, key, size and md5 back into the protobuf message. The
 * work is built as RxJava Observables subscribed with emptySubscriber, so results arrive only
 * through the doOnNext, doOnError and doOnCompleted side effects.
 */
package unnamed;

import android.text.TextUtils;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto.ForwardMessage;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto.ForwardMessages;
import com.tencent.wework.foundation.model.pb.WwFile.WWFileParam;
import com.tencent.wework.foundation.model.pb.WwMessage.Message;
import com.tencent.wework.foundation.model.pb.WwRichmessage.FileMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage.VideoMessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.callback.IFtnUploadCallback;
import com.tencent.weworklocal.foundation.callback.IWWFileUploadCallback;
import com.tencent.weworklocal.foundation.logic.Application;

import java.io.File;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public final class CollectionConvertSaasFileHelper {

    private static final String TAG = "CollectionConvertSaasFileHelper";

    /**
     * Receives the outcome of a conversion; every call in this class passes code 0, with either
     * the original item or a newly built one.
     */
    public interface ConvertCallback {
        /*
         * 转换完成后的回调
         */
        void onConverted(int code, ItemModel2 item);
    }


    /**
     * Makes a deep copy by serialising the message to bytes and parsing them back, so later edits
     * to the copy do not reach the item's own message. If parsing fails, it logs the error and
     * returns the same instance, so callers then change the original.
     */
    public static FileMessage copyFileMessage(FileMessage message) {
        try {
            return FileMessage.parseFrom(MessageNano.toByteArray(message));
        } catch (InvalidProtocolBufferNanoException e) {
            Logger7.error(4, TAG, message.toString(), e);
            return message;
        }
    }

    /**
     * Uses the same byte round-trip copy as copyFileMessage, but returns null for a null input,
     * which convertVideoContent uses to stop early.
     */
    public static VideoMessage copyVideoMessage(VideoMessage message) {
        if (message == null) {
            return null;
        }
        try {
            return VideoMessage.parseFrom(MessageNano.toByteArray(message));
        } catch (InvalidProtocolBufferNanoException e) {
            Logger7.error(4, TAG, message.toString(), e);
            return message;
        }
    }

    public static void convertFileIds(ItemModel2 wj, final ConvertCallback callback) throws InvalidProtocolBufferNanoException {
        // Items without a primary message, or whose message does not pass both hasSaasMessage and
        // isSaasMessage, need no conversion and are reported unchanged with code 0.
        if (wj.primaryItem == null || wj.primaryItem.getMessage() == null || !wj.primaryItem.getMessage().hasSaasMessage()
                || !wj.primaryItem.getMessage().isSaasMessage()) {
            Logger7.info(4, TAG, "convertFileids local collect, mLocalId: " + wj.localId);
            callback.onConverted(0, wj);
            return;
        }

        // Only the first element of contentList is read; an empty array throws
        // ArrayIndexOutOfBoundsException here.
        byte[] content = wj.content.contentList[0];
        Message mes = null;
        try {
            mes = Message.parseFrom(content);
        } catch (Exception e) {
            Logger7.debug(TAG, "exception e=", e);
        }
        // When parsing failed, the method returns here and no callback is made.
        if (null == mes) {
            return;
        }
        int contentType = mes.contentType;
        Logger7.info(4, TAG, "convertFileids, contentType: " + contentType);
        switch (contentType) {
            // These contentType values take the file path, which reports a new item built around
            // the re-uploaded FileMessage with the same contentType.
            case 7:
            case 8:
            case 9:
            case 14:
            case 15:
            case 16:
            case 19:
            case 20:
            case 21:
            case 48:
            case 49:
            case 50: {
                convertFileContent(wj, callback, contentType);
            }
            break;
            // These values and 51 take the video path; convertVideoContent gives the rebuilt item
            // contentType 17 whatever value came in.
            case 17:
            case 22:
            case 23: {
                convertVideoContent(wj, callback, contentType);
            }
            break;
            case 51:
                convertVideoContent(wj, callback, contentType);
                break;
            // The message content holds a ForwardMessages bundle, and parse failures there
            // propagate out of this method as InvalidProtocolBufferNanoException.
            case 4:
                convertForwardMessages(wj, callback);
                break;
            // Any other type needs no conversion and is reported unchanged.
            default:
                if (callback != null) {
                    callback.onConverted(0, wj);
                }
                break;
        }
    }

    /**
     * Converts one entry of a forwarded bundle in place and ends every branch with one null onNext
     * followed by onCompleted, whether conversion succeeded, failed or was skipped, so the buffer
     * in convertForwardMessages gets one item per entry. A file extension is checked before a
     * video extension; nested ForwardMessages and entries with neither are passed through
     * untouched.
     */
    public static void forwardSingleMessage(Subscriber<? super Object> subscriber,
                                            ForwardMessage fwdMessage,
                                            ItemModel2 wj) {
        VideoMessage videoMessage = fwdMessage.getExtension(ForwardMessageProto.vIDEOMESSAGE);
        FileMessage fileMessage = fwdMessage.getExtension(ForwardMessageProto.fILEMESSAGE);
        ForwardMessages messages = fwdMessage.getExtension(ForwardMessageProto.fORWARDMESSAGES);

        if (fileMessage != null) {
            convertFileMessage(wj, fwdMessage.contenttype, fileMessage)
                    .doOnNext(new Action1<FileMessage>() {
                        @Override
                        public void call(FileMessage fileMessage) {
                            // Stores the updated message back into the extension; it is the same
                            // object that convertFileMessage changed and emitted.
                            fwdMessage.setExtension(ForwardMessageProto.fILEMESSAGE, fileMessage);
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        // A failure is logged but still completes this entry, so the entry keeps
                        // its earlier content and the bundle as a whole can still finish.
                        @Override
                        public void call(Throwable throwable) {
                            Logger7.error(4, TAG, "forwardSingleMessage", throwable);
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    })
                    .subscribe(emptySubscriber());
        } else if (videoMessage != null) {
            convertVideoMessage(wj, fwdMessage.contenttype, videoMessage)
                    .doOnNext(new Action1<VideoMessage>() {
                        @Override
                        public void call(VideoMessage videoMessage) {
                            // After a video conversion, the entry's contenttype is rewritten to
                            // 17, whatever it held before.
                            fwdMessage.contenttype = 17;
                            fwdMessage.setExtension(ForwardMessageProto.vIDEOMESSAGE, videoMessage);
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Logger7.error(4, TAG, "forwardSingleMessage", throwable);
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    })
                    .subscribe(emptySubscriber());
        } else if (messages != null) {
            subscriber.onNext(null);
            subscriber.onCompleted();
        } else {
            subscriber.onNext(null);
            subscriber.onCompleted();
        }
    }

    /**
     * Each ForwardMessage becomes an Observable that runs forwardSingleMessage, and flatMap lets
     * these run at the same time. The rewrite is done in doOnCompleted, after every entry has
     * completed, because forwardSingleMessage edits the entries of forwardMessages in place and
     * the whole bundle must be serialised only once.
     */
    public static void convertForwardMessages(ItemModel2 wj, final ConvertCallback callback) throws InvalidProtocolBufferNanoException {
        // Parse failures here propagate to the caller before any Observable is built.
        byte[] content = wj.content.contentList[0];
        Message message = Message.parseFrom(content);
        ForwardMessages forwardMessages = ForwardMessages.parseFrom(message.content);
        Observable.from(forwardMessages.messages)
                .flatMap(new Func1<ForwardMessage, Observable<?>>() {
                    @Override
                    public Observable<Object> call(ForwardMessage fwdMessage) {
                        return Observable.create(new Observable.OnSubscribe<Object>() {
                            @Override
                            public void call(Subscriber<? super Object> subscriber) {
                                forwardSingleMessage(subscriber, fwdMessage, wj);
                            }
                        });
                    }
                })
                .buffer(forwardMessages.messages.length)
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Parses the stored message again and swaps in only its content, so other
                        // fields of the message stay as they were. An entry whose conversion fails
                        // is left as it was, so this step still runs.
                        try {
                            Message message = Message.parseFrom(wj.content.contentList[0]);
                            message.content = MessageNano.toByteArray(forwardMessages);
                            byte[] data = MessageNano.toByteArray(message);
                            wj.content.contentList[0] = data;
                            if (callback != null) {
                                callback.onConverted(0, wj);
                            }
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }

                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger7.error(4, TAG, "downloadForwardMessages", throwable);
                    }
                }).subscribe(emptySubscriber());
    }

    /**
     * Works on a copy of the primary file content. A new ItemModel2 is reported rather than
     * wj. On error a toast is shown and the callback is not called.
     */
    public static void convertFileContent(ItemModel2 wj, final ConvertCallback callback, final int contentType) {
        // The upload rewrites id, key, size, md5 and name on this copy, not on the message stored
        // in wj.
        final FileMessage fileMessage = copyFileMessage(wj.primaryItem.getFileContent());
        convertFileMessage(wj, contentType, fileMessage)
                .doOnNext(new Action1<FileMessage>() {
                    @Override
                    public void call(FileMessage message) {
                        // fileMessage is the same object that convertFileMessage rewrote and
                        // emitted, so the new item carries the uploaded values.
                        IMsgItem item = buildItemForContent(fileMessage, null, wj.primaryItem, contentType);
                        ItemModel2 wj = new ItemModel2(item, 0);
                        if (callback != null) {
                            callback.onConverted(0, wj);
                        }
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil2.show(WwUtil.getString(StringIds.convert_failed), 2);
                    }
                })
                .subscribe(emptySubscriber());
    }

    /**
     * Works on a copy of the primary video message and returns silently when there is none. On
     * success it reports a new item with contentType 17 wrapping the updated copy, while the
     * incoming contentType is still used to find and download the file. On failure a toast is
     * shown and the callback is not called.
     */
    public static void convertVideoContent(ItemModel2 wj, final ConvertCallback callback, final int contentType) {
        final VideoMessage videoMessage = copyVideoMessage(wj.primaryItem.getVideoMessage());
        if (videoMessage == null) {
            return;
        }
        convertVideoMessage(wj, contentType, videoMessage)
                .doOnNext(new Action1<VideoMessage>() {
                    @Override
                    public void call(VideoMessage fileMessage) {
                        // videoMessage is the same object that convertVideoMessage wrote the new
                        // video and preview fields into.
                        IMsgItem item = buildItemForContent(null, videoMessage, wj.primaryItem, 17);
                        ItemModel2 wj = new ItemModel2(item, 0);
                        if (callback != null) {
                            callback.onConverted(0, wj);
                        }
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil2.show(WwUtil.getString(StringIds.convert_failed), 2);
                    }
                })
                .subscribe(emptySubscriber());
    }

    /**
     * Ignores every signal, including onError, so chains that end here do not raise
     * OnErrorNotImplementedException; the doOnNext and doOnError actions placed before it do the
     * real work.
     */
    @NotNull
    public static Subscriber<Object> emptySubscriber() {
        return new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

            }
        };
    }

    /**
     * Starts a download of item's file and passes its DownloadCallback result to subscriber. On
     * errorCode 0 it emits a path resolved from the file id and name; otherwise it sends onError.
     * The name falls back to the file id when the item's content text is empty, and the subscriber
     * is signalled from the thread that invokes onResult.
     */
    public static void downloadAndEmit(Subscriber<? super String> subscriber,
                                       IMsgItem item,
                                       int contentType) {
        String fileid = item.getFileId();
        String name = item.getContent().toString();
        if (TextUtils.isEmpty(name)) {
            name = fileid;
        }

        String fileName = name;
        long fileSize = item.getFileEncryptSize();
        byte[] aesKey = item.getFileEncryptKey();
        byte[] randomKey = item.getFileRandomKey();
        byte[] sessionId = item.getFileSessionId();
        String offset = "";

        // The download directory type is derived from contentType by FileDownloadHelper.
        int dir = FileDownloadHelper.getDownloadType(contentType);
        FileDownloadManager.getInstance().downloadAndEncryptFile_FileDownloadEngine(fileid,
                name, dir, fileSize,
                item.getmAesKey(),
                aesKey, randomKey, sessionId,
                offset, StringUtils3.bytesToUtf8(item.getMd5()),
                new FileDownloadHelper.DownloadCallback() {
                    @Override
                    public void onProgress(String s, long l, long l1) {
                    }

                    @Override
                    public void onResult(String filePath, int errorCode) {
                        Logger7.info(4, TAG, "download saas file, errorCode: " + errorCode + ", fileId: " + filePath);
                        if (errorCode == 0) {
                            // The emitted path is rebuilt from fileid and fileName, not taken from
                            // the callback's filePath argument.
                            String path = FileDownloadHelper.resolveFile(fileid,
                                    fileName,
                                    false,
                                    true);

                            subscriber.onNext(path);
                            subscriber.onCompleted();
                        } else {
                            String message = "downloadFile, errorCode: " + errorCode + ", fileId: " + filePath;
                            Logger7.warn(TAG, message);
                            subscriber.onError(new Throwable(message));
                            subscriber.onCompleted();
                        }
                    }
                });
    }

    /**
     * Returns a cold Observable. When it is subscribed, it looks up the local file for fileMessage
     * on the common scheduler and, if the file is missing, downloads it through TaskExecutor2. It
     * then uploads the file from that path and emits fileMessage itself, with fileName, fileId,
     * aesKey, size and md5 overwritten, so the caller's FileMessage is changed in place. Results
     * are observed on the Android main thread, so the upload call is made from there.
     */
    public static Observable<FileMessage> convertFileMessage(ItemModel2 wj,
                                                             final int contentType,
                                                             final FileMessage fileMessage) {
        if (15 == contentType || 14 == contentType || 16 == contentType || 20 == contentType) {
            final byte[] aesKey = fileMessage.aesKey;
        }
        // The helper item is built once, before subscription, and is shared by the download step
        // and by the fileName assignment after upload.
        final IMsgItem item = buildMessageItem(fileMessage, null, wj.primaryItem, contentType);

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String filePath = MessageManager.getInstance().getFileMsgLocalPath(fileMessage, contentType, false);
                Logger7.info(4, TAG, "convertCollectionFileMessage, filePath: " + filePath + ", isFileExist: " + FileUtil.fileExists(filePath));
                if (FileUtil.fileExists(filePath)) {
                    subscriber.onNext(filePath);
                    subscriber.onCompleted();
                } else {
                    // 如果文件不存在, 则下载
                    TaskExecutor2.execute(() -> downloadAndEmit(subscriber, item, contentType));
                }
            }
        })
                .subscribeOn(ThreadPools.getCommonScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<String, Observable<FileMessage>>() {
                    @Override
                    public Observable<FileMessage> call(String path) {
                        return Observable.create(new Observable.OnSubscribe<FileMessage>() {
                            @Override
                            public void call(Subscriber<? super FileMessage> subscriber) {
                                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getFileService().FtnUploadFileOnPath(true, path, new IFtnUploadCallback() {
                                    @Override
                                    public void onResult(int errorCode, String fileId, byte[] aesKey, String md5) {
                                        long fileSize = FileUtil.getFileSize(path);
                                        Logger7.debug(TAG, "uploadFile onResult", errorCode, fileId, aesKey != null ? aesKey.length : 0, md5, fileSize);

                                        // On an upload failure only onError is sent, and
                                        // fileMessage keeps its earlier values.
                                        if (errorCode != 0) {
                                            subscriber.onError(new Throwable("uploadFile, errorCode: " + errorCode));
                                            return;
                                        }
                                        fileMessage.fileName = item.getName().getBytes();

                                        // getBytes uses the platform default charset, which is
                                        // UTF-8 on Android.
                                        fileMessage.fileId = fileId.getBytes();
                                        fileMessage.aesKey = aesKey;
                                        fileMessage.size = fileSize;
                                        fileMessage.md5 = md5.getBytes();
                                        subscriber.onNext(fileMessage);
                                        subscriber.onCompleted();
                                    }
                                }, null);
                            }
                        });
                    }
                });

    }

    /**
     * Delegates to buildMessageItem with the same arguments.
     */
    public static IMsgItem buildItemForContent(FileMessage fileMessage, VideoMessage videoMessage, IMsgItem from, int fComtentType) {
        IMsgItem item = buildMessageItem(fileMessage, videoMessage, from, fComtentType);
        return item;
    }

    @NotNull
    public static IMsgItem buildMessageItem(FileMessage fileMessage, VideoMessage videoMessage, IMsgItem from, int contentType) {
        IMsgItem item = MessageManager.getInstance().newMessageItem(from);
        item.setContentType(contentType);
        if (fileMessage != null) {
            item.setFileContent(fileMessage);
        } else if (videoMessage != null) {
            item.setVideoContent(videoMessage);
        }
        item.setSenderName(from.getSenderName());
        return item;
    }

    /**
     * Runs three stages. First it finds or downloads the video and its thumbnail as paths[0] and
     * paths[1], then it uploads the video, then it uploads the thumbnail, emitting the caller's
     * videoMessage with the new values written in place. Unlike convertFileMessage, a failed video
     * upload does not stop the chain: the message keeps its old video fields and the thumbnail
     * upload still runs. No subscribeOn or observeOn is set, so the first stage runs on the
     * subscribing thread.
     */
    public static Observable<VideoMessage> convertVideoMessage(ItemModel2 wj,
                                                               final int contentType,
                                                               final VideoMessage videoMessage) {
        return Observable
                .create(new Observable.OnSubscribe<String[]>() {
                    @Override
                    public void call(Subscriber<? super String[]> subscriber) {
                        String[] filePath = MessageManager.getInstance().getVideoMsgLocalPath(videoMessage, contentType);
                        String realFilePath = filePath[0];
                        if (filePath != null && FileUtil.fileExists(realFilePath)) {
                            realFilePath = filePath[0];

                            // A missing thumbnail is rebuilt from the local video only in file-id
                            // thumbnail mode, keyed by the disk-cache hash of the video path.
                            if (filePath.length == 2 && MessageManager.getInstance().isFileIdModeVideoThumbnailPic(contentType) && !FileUtil.fileExists(filePath[1])) {
                                String thumbnailPath = AlbumBucketLoader.getVideoThumbnailPath(ImageCache.hashKeyForDisk(realFilePath), realFilePath, AccountProvider.getInstance().getVid());
                                filePath[1] = thumbnailPath;
                            }
                        }
                        if (FileUtil.fileExists(realFilePath)) {
                            // The array is emitted as it is, and the last stage reads index 1, so
                            // it must hold a thumbnail path.
                            subscriber.onNext(filePath);
                            subscriber.onCompleted();
                        } else {
                            // 视频不存在时先下载
                            IMsgItem item = buildItemForContent(null, videoMessage, wj.primaryItem, contentType);
                            downloadAndEmit(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    subscriber.onError(e);
                                    subscriber.onCompleted();
                                }

                                @Override
                                public void onNext(String filePath) {
                                    // A download reported as successful whose file is not found
                                    // still fails this stage.
                                    if (FileUtil.fileExists(filePath)) {
                                        String[] filePaths = new String[]{filePath,
                                                AlbumBucketLoader.getVideoThumbnailPath(ImageCache.hashKeyForDisk(filePath), filePath,
                                                        AccountProvider.getInstance().getVid())};
                                        subscriber.onNext(filePaths);
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onError(new Throwable("File is not exit."));
                                        subscriber.onCompleted();
                                    }
                                }
                            }, item, contentType);
                        }
                    }
                })
                .flatMap(new Func1<String[], Observable<String[]>>() {
                    @Override
                    public Observable<String[]> call(final String[] paths) {
                        return Observable.create(new Observable.OnSubscribe<String[]>() {
                            @Override
                            public void call(Subscriber<? super String[]> subscriber) {
                                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getFileService().FtnUploadFileOnPath(true, paths[0], new IFtnUploadCallback() {
                                    @Override
                                    public void onResult(int errorCode, String fileId, byte[] aesKey, String md5) {
                                        long fileSize = FileUtil.getFileSize(paths[0]);
                                        Logger7.debug(TAG, "uploadFile onResult", errorCode, fileId, aesKey != null ? aesKey.length : 0, md5, fileSize);
                                        // Only a successful upload replaces the video id, key,
                                        // size and md5; paths are passed on either way.
                                        if (errorCode == 0) {
                                            videoMessage.videoId = fileId.getBytes();
                                            videoMessage.aesKey = aesKey;
                                            videoMessage.size = fileSize;
                                            videoMessage.md5 = md5.getBytes();
                                        }
                                        subscriber.onNext(paths);
                                        subscriber.onCompleted();
                                    }
                                }, null);
                            }
                        });
                    }
                })
                .flatMap(new Func1<String[], Observable<VideoMessage>>() {
                    @Override
                    public Observable<VideoMessage> call(final String[] paths) {
                        return Observable.create(new Observable.OnSubscribe<VideoMessage>() {
                            @Override
                            public void call(final Subscriber<? super VideoMessage> subscriber) {
                                // The thumbnail is sent through the conversation service as a
                                // serialised WWFileParam with forceUpload and forceEmptyAes set,
                                // and the reply bytes are parsed back into a WWFileParam.
                                WWFileParam fileParam = new WWFileParam();
                                fileParam.filePath = StringUtils3.toUtf8BytesOrEmpty(paths[1]);
                                final long fileSize = fileParam.fileSize = FileUtil.getFileSize(paths[1]);

                                File file = new File(paths[1]);
                                fileParam.fileName = StringUtils3.toUtf8BytesOrEmpty(file.getName());
                                fileParam.forceUpload = true;
                                fileParam.forceEmptyAes = true;
                                Logger7.trace(TAG, "WWFileUploadFileOnPath start fileName: ", file.getName(), " fileAes: ", Arrays.toString(fileParam.fileAes));

                                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                                        .GetConversationService()
                                        .WWFileUploadFileOnPath(MessageNano.toByteArray(fileParam), new IWWFileUploadCallback() {
                                            @Override
                                            public void onResult(int errorCode, byte[] out) {
                                                // videoMessage is emitted whatever the errorCode, as
                                                // long as the reply parses; if parsing throws, the
                                                // exception is only logged and nothing is emitted.
                                                try {
                                                    WWFileParam fileParam = WWFileParam.parseFrom(out);
                                                    if (fileParam == null) {
                                                        fileParam = new WWFileParam();
                                                    }
                                                    if (errorCode == 0) {
                                                        videoMessage.previewImgUrl = fileParam.fileId;
                                                        videoMessage.previewImgAesKey = fileParam.fileAes;
                                                        // previewImgSize is an int, so the cast narrows the
                                                        // long fileSize.
                                                        videoMessage.previewImgSize = (int) fileParam.fileSize;
                                                        videoMessage.previewImgMd5 = fileParam.fileMd5;
                                                    }
                                                    // The result is emitted before the trace logging, so
                                                    // an exception while logging cannot hold back the
                                                    // result.
                                                    subscriber.onNext(videoMessage);
                                                    subscriber.onCompleted();

                                                    String md5 = StringUtils3.bytesToString(fileParam.fileMd5);
                                                    String newFileId = StringUtils3.bytesToString(fileParam.fileId);
                                                    Logger7.trace(TAG, "WWFileUploadFileOnPath complete errorCode: ", errorCode
                                                            , " fileId: ", newFileId
                                                            , " realSize: ", fileSize
                                                            , " fileSize: ", fileParam.fileSize
                                                            , " fileAes: ", Arrays.toString(fileParam.fileAes)
                                                            , " url: ", StringUtils3.bytesToString(fileParam.fileUrl)
                                                            , " fileMd5: ", md5
                                                            , "filePath", paths[1]);
                                                } catch (Throwable ex) {
                                                    Logger7.verbose(TAG, "WWFileUploadFileOnPath: ", paths[1], ex);
                                                }

                                            }
                                        }, null);
                            }
                        });
                    }
                });
    }
}
