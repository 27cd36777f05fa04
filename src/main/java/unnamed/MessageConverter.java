/*
 * Converts chat messages, and the children of forwarded chat records, so that their media can be
 * sent into a conversation of another deploy type; getDeployType maps a conversation to 0 (local),
 * 1 (cross) or 2 (SaaS). prepareMessageForward and convertForwardMessage pick a handler by content
 * type. The file, video, emotion and link handlers download, upload or re-point media, edit the
 * parsed rich-message proto in place, and finish through a MessageCallback. A handler given a
 * whole Message answers with a rebuilt WwMessage copy, while one given a ForwardMessage child
 * writes the proto back into the child's extension and answers with a null message. Nested records
 * fan out through RxJava flatMap and are re-serialized only after every child signals completion;
 * convertMessage and convertMessageList give a lighter Observable path that only touches emotions,
 * personal cards, quotes and network status.
 */
package unnamed;

import static com.tencent.wework.foundation.model.pb.ForwardMessageProto.eMOTIONMESSAGE;
import static com.tencent.wework.foundation.model.pb.ForwardMessageProto.fILEMESSAGE;
import static com.tencent.wework.foundation.model.pb.ForwardMessageProto.fORWARDMESSAGES;
import static com.tencent.wework.foundation.model.pb.ForwardMessageProto.lINKMESSAGE;
import static com.tencent.wework.foundation.model.pb.ForwardMessageProto.oRIGINALFILEID;
import static com.tencent.wework.foundation.model.pb.ForwardMessageProto.vIDEOMESSAGE;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto.ForwardMessage;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto.ForwardMessages;
import com.tencent.wework.foundation.model.pb.LinkMessageProto.LinkMessage;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwMessage.ExtraContent;
import com.tencent.wework.foundation.model.pb.WwMessage.ExtraSourceNet;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage.EmotionMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage.FileMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage.PersonalCard;
import com.tencent.wework.foundation.model.pb.WwRichmessage.VideoMessage;
import com.tencent.wework.msg.api.DeployType;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.QuotableMessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IHttpDownloadCallback;
import com.tencent.weworklocal.foundation.callback.IProgressCallback;
import com.tencent.weworklocal.foundation.callback.IUploadImageCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.FileCheckService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;

import java.io.File;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 消息处理工具类
 */
public class MessageConverter {

    /**
     * Log tag shared by every Logger2 call in this class, so all conversion steps can be filtered
     * under one name.
     */
    private static final String TAG = "MessageConvertUtil";

    /**
     * SendOptions.forwardType: 1 sends the messages to each chat one by one; 2 sends them merged
     * into one chat record (the type the favourites' record forward asks the selector for); 3 is
     * the merge that the app makes by itself.
     */
    public static final int FORWARD_MERGE = 2;
    public static final int FORWARD_AUTO_MERGE = 3;

    /**
     * Only value 2 counts here; the app-made merge (3) is a separate case and must be tested with
     * isAutoMergeForward.
     */
    public static boolean isMergeForward(int forwardType) {
        return forwardType == FORWARD_MERGE;
    }

    /**
     * True only for 3, so a caller that wants both merge styles has to check both predicates.
     */
    public static boolean isAutoMergeForward(int forwardType) {
        return forwardType == FORWARD_AUTO_MERGE;
    }

    /**
     * In this class every caller passes either 0 or -1 as errorCode. -1 always comes with a null
     * message. 0 usually comes with a rebuilt proto copy, but it comes with null when the result
     * was written into a ForwardMessage extension, or when a record had no outer Message to copy.
     */
    public interface MessageCallback {
        void onResult8(int errorCode, WwMessage.Message message);
    }


// ===== Region: File =====

    /**
     * 下载文件并更新url字段内容。
     *
     * @param origin         源部署的类型
     * @param message        自定义消息
     * @param forwardMessage ForwardMessage
     * @param options        发送消息的参数
     * @param callback       回调
     * @param fileMessage    proto消息
     */
    public static void downloadFileBeforeForward(@DeployType int origin,
                                                 Message message,
                                                 ForwardMessageProto.ForwardMessage forwardMessage,
                                                 Conversation conversation,
                                                 ForwardOptions options,
                                                 MessageCallback callback,
                                                 WwRichmessage.FileMessage fileMessage) {
        // The url field may hold a local path, an http address, or, after an upload below, the
        // server file id itself, so it is read as a string and its form decides the branch.
        final String fileId = StringUtils3.bytesToUtf8(fileMessage.fileId);
        final String fileUrl = StringUtils3.bytesToUtf8(fileMessage.url);
        // The thumbnail ids are mapped to their decrypted image-cache paths, so that a url that
        // merely points at a thumbnail is not mistaken for the full file in the check below.
        final String midThumbnailFileId = getLocalFilePath(fileMessage.midThumbnailFileId);
        final String thumbnailFileId = getLocalFilePath(fileMessage.thumbnailFileId);

        // 本地已经存在
        if (FileUtil.fileExists(fileUrl) && !fileUrl.equals(thumbnailFileId) && !fileUrl.equals(midThumbnailFileId)) {
            if (callback != null) {
                // A SaaS target gets clearFileIdentifiers, which keeps the sizes but resets
                // fileState. Other targets get clearFileContent, which also zeroes size and
                // encryptSize, and then the content type is adjusted for the given origin.
                if (isSaasDeploy(options.deployType)) {
                    clearFileIdentifiers(fileMessage);
                } else {
                    clearFileContent(fileMessage);
                    adjustWeChatContentType(origin, message, forwardMessage);
                }
                notifyFileResult(message, forwardMessage, callback, fileMessage);
            }
            return;//不再继续下载
        }

        // Taken now, before the asynchronous callbacks run applyFileMessageUrl, whose adjust steps
        // may rewrite contentType; the image checks and thumbnail update need the value as it was.
        int originContentType = message == null ? forwardMessage.contenttype : message.getInfo().contentType;

        // The plain "http" prefix also matches "https", so any remote address takes this branch
        // and the download code after it never runs.
        if (fileUrl.startsWith("http")) {
            if (isSaasDeploy(options.deployType)) {
                // A SaaS target can use the remote address as it is, so the unchanged proto is
                // reported at once.
                Logger2.info(TAG, "downloadFileBeforeForward isDeploySaas");
                finishFileForward(message, forwardMessage, callback, fileMessage);
            } else if (isLocalDeploy(options.deployType) || isCrossDeploy(options.deployType)) {
                // 先下载到本地，再上传到目标服务器
				EmojiFileCache.getInstance().loadFile(fileUrl, null,
                        null, new DownloadCallback2() {
					@Override
					public void onDownloaded(String url, String path) {
						// The upload file type always comes from content type 7, whatever the
						// message's own type is.
						int type = FileDownloadHelper.getFileType(7);
						// A random UUID serves as the upload task id. The local file that the
						// download callback returned becomes the new source on the target server.
						FileDownloadHelper.getInstance().upload(UUID.randomUUID().toString(), type, path, String.valueOf(FeatureSwitch.getId()), true, origin, new FileDownloadHelper.UploadCallback() {
							@Override
							public void onUploadCompleted(int errorCode, String fileId, byte[] aesKey, String md5) {
								Logger2.info(TAG, "downloadFileBeforeForward onUploadCompleted",
										errorCode, fileId, md5);
								// On success the returned server id replaces both fileId and url,
								// together with the new aesKey and md5. Otherwise the fields stay
								// as they were, and finishFileForward still reports code 0.
								if (errorCode == 0 && !TextUtils.isEmpty(fileId)) {
									fileMessage.fileId = fileId.getBytes();
									fileMessage.url = fileId.getBytes();
									fileMessage.aesKey = aesKey;
									fileMessage.md5 = md5.getBytes();
									updateFileMessageUrl(origin, fileMessage, path, message, forwardMessage, originContentType);
								}
								finishFileForward(message, forwardMessage, callback, fileMessage);
							}

							@Override
							public void onProgressChanged(int progress, int max) {
								// ignore
							}
						});
					}
				});
            } else {
                // Reached when the target deploy type is none of 0, 1 or 2; unlike the local-file
                // shortcut, callback is not checked for null here.
                callback.onResult8(-1, null);
            }

            return;//不再继续下载
        }


        // The size prefers encryptSize and falls back to size when encryptSize is 0. The four key
        // fields are passed to the download unchanged.
        long size = getFileSize(fileMessage);
        byte[] aesKey = fileMessage.aesKey;
        byte[] encryptkey = fileMessage.encryptKey;
        byte[] datakey = fileMessage.randomKey;
        byte[] datasign = fileMessage.sessionId;

        //如果目标是saas，需要下载转发
        if (isSaasDeploy(options.deployType)) {
            final String futureFileId = StringUtils3.bytesToUtf8(fileMessage.fileId);
            final String fileName = StringUtils3.bytesToUtf8(fileMessage.fileName);
            // Falls back to the file id when the name is empty; for example, fileName "" and
            // fileId "abc" give the destination "abc".
            final String destinationFileId = TextUtils.isEmpty(fileName) ? futureFileId : fileName;

            // For images, a copy already in the SaaS download folder or the image cache is reused.
            // A true result means the callback has already been answered, so no download may
            // start.
            if (tryForwardLocalImage(origin, message, forwardMessage, conversation, options, callback, fileMessage, originContentType, futureFileId, destinationFileId)) {
                return;
            }

            // The SaaS file type is derived from the original content type, and the md5 string
            // goes with the request; the empty string argument is the same one the other branches
            // pass.
            FileDownloadEngine.getInstance().download(futureFileId, destinationFileId,
                    FileDownloadHelper.getSaasFileType(originContentType),
                    size, aesKey, encryptkey, datakey, datasign, "",
                    StringUtils3.bytesToUtf8(fileMessage.md5),
                    new FileDownloadHelper.DownloadCallback() {
                        @Override
                        public void onDownloadResult(String fileId, int errorCode) {
                            // Identifiers are cleared before the result is checked, so even after
                            // a failed download the reported proto has empty fileId, aesKey and
                            // thumbnail ids.
                            clearFileInfo(fileMessage);
                            if (errorCode == 0) {
                                String futureForwardPath = FileDownloadHelper.getSaasDownloadPath(futureFileId, destinationFileId,
                                        false, true);
                                // Image sizes are zeroed here, as tryForwardLocalImage also does,
                                // while other files keep their size because clearFileIdentifiers
                                // leaves it alone.
                                if (MessageItem.isImageMessage(originContentType)) {
                                    fileMessage.size = 0;
                                }
                                // The url now holds the local download path, and the content type
                                // adjusts run with the origin value that was passed in.
                                updateFileMessageUrl(origin, fileMessage, futureForwardPath, message, forwardMessage, originContentType);
                                Logger2.info(TAG, "downloadFile success fileId: " + fileId + ", path: " + futureForwardPath);
                            } else {
                                Logger2.error(TAG, "downloadFile error", fileId);
                            }
                            // Runs on both outcomes; after an error the callback still receives
                            // code 0 with the cleared proto.
                            finishFileForward(message, forwardMessage, callback, fileMessage);
                        }

                        @Override
                        public void onProgress(String fileId, long current, long total) {

                        }
                    });

        } else if (isLocalDeploy(options.deployType) || isCrossDeploy(options.deployType)) {
            //目标是本地部署或者跨企业
            FileDownloadEngine.getInstance().download(fileId, StringUtils3.bytesToUtf8(fileMessage.fileName),
                    0, size,
                    aesKey,
                    encryptkey,
                    datakey,
                    datasign,
                    "",
                    "",
                    new FileDownloadHelper.DownloadCallback() {
                        @Override
                        public void onDownloadResult(String fileId, int errorCode) {
                            // Local and cross targets use clearFileContent, which zeroes the sizes
                            // too. This request passes file type 0 and an empty md5, unlike the
                            // SaaS branch.
                            clearFileInfoForWechat(fileMessage);
                            if (errorCode == 0) {
                                // The path is rebuilt from the same fileId and fileName the
                                // request used, so it names the file the engine just wrote.
                                String path = FileDownloadEngine.getDownloadPath(fileId, StringUtils3.bytesToUtf8(fileMessage.fileName), true);
                                updateFileMessageUrl(origin, fileMessage, path, message, forwardMessage, originContentType);
                                Logger2.info(TAG, "forwardLocalMessageToSaas, path: " + path
                                        + ", isFileExist: " + FileUtil.fileExists(path));
                            }
                            // Reported on both outcomes; on an error, url is left as it was and
                            // only the content fields are cleared.
                            finishFileForward(message, forwardMessage, callback, fileMessage);
                        }

                        @Override
                        public void onProgress(String fileId, long current, long total) {

                        }
                    });
        } else {
            // Unknown target deploy type: failure without a message.
            callback.onResult8(-1, null);
        }
    }


// ===== Region: Forward Conversion =====

    /**
     * 转发前按目标部署类型转换消息内容
     */
    public static void prepareMessageForward(Message message, Conversation conversation, ForwardOptions options,
                                             MessageCallback callback) throws InvalidProtocolBufferNanoException {
        // The content type of the source message drives every branch below.
        int contentType = message.getInfo().contentType;
        // 已带原文件id的文件、图片、视频消息直接返回
        if (MessageItem.isFileMessage(contentType) || MessageItem.isImageMessage(contentType)) {
            if (!StringUtils3.isEmpty(MessageItem.parseAsFileMessage(message.getInfo()).originFileId)) {
                callback.onResult8(0, message.getInfo());
                return;
            }
        } else if (MessageItem.isVideoMessage(contentType)
                && !StringUtils3.isEmpty(MessageItem.parseAsVideoMessage(message.getInfo()).originFileId)) {
            callback.onResult8(0, message.getInfo());
            return;
        }

        // The conversation's deploy type is used later as the origin argument for the handlers.
        int deployType = getDeployType(conversation);
        // With no options, or with the same deploy type on both sides, the answer is -1 with no
        // message, the same answer unsupported types get; -1 therefore does not tell "nothing to
        // convert" apart from failure.
        if (options == null || options.deployType == deployType) {
            callback.onResult8(-1, null);
            return;
        }

        switch (contentType) {
            case 4:
            case 123: {
                // The record is parsed from the message content. options.contentType is set first
                // because convertForwardMessage reads it, through the shared options object, to
                // decide whether emotion children are handled.
                ForwardMessages forwardMessages = ForwardMessages.parseFrom(message.getInfo().content);
                options.contentType = contentType;
                downloadForwardMessages(deployType, message, conversation, options, callback, forwardMessages);
                return;
            }
            case 5:
            case 17:
            case 22:
            case 23:
            case 51: {
                VideoMessage videoMessage = VideoMessage.parseFrom(message.getInfo().content);
                if (videoMessage == null) {
                    callback.onResult8(-1, null);
                    return;
                }
                // Passing the whole message with a null child makes notifyVideoResult build a new
                // WwMessage rather than write an extension.
                downloadVideoBeforeForward(message, null, options, callback, videoMessage);
                return;
            }
            case 7:
            case 8:
            case 14:
            case 15:
            case 19:
            case 20:
            case 48:
            case 49: {
                FileMessage fileMessage = FileMessage.parseFrom(message.getInfo().content);
                if (fileMessage == null) {
                    callback.onResult8(-1, null);
                    return;
                }
                // Of the types grouped in this case, only those that isFileMessage or
                // isImageMessage accept are downloaded; the rest get -1.
                if (MessageItem.isFileMessage(contentType) || MessageItem.isImageMessage(contentType)) {
                    downloadFileBeforeForward(deployType, message, null, conversation, options, callback, fileMessage);
                } else {
                    callback.onResult8(-1, null);
                }
                return;
            }
            // The emotion proto is parsed from the content and handed on with both deploy types.
            case 29: {
                EmotionMessage emotionMessage = EmotionMessage.parseFrom(message.getInfo().content);
                if (emotionMessage == null) {
                    callback.onResult8(-1, null);
                    return;
                }
                // The source deploy type is the origin and the options value is the target, so the
                // handler can choose its upload path.
                downloadEmotionBeforeForward(deployType, options.deployType, message, emotionMessage, callback);
                return;
            }
            case 13: {
                // Links are rewritten only for a local target; the callback null check exists only
                // on the failure path below.
                if (isLocalDeploy(options.deployType)) {
                    LinkMessage linkMessage = LinkMessage.parseFrom(message.getInfo().content);
                    if (linkMessage == null) {
                        callback.onResult8(-1, null);
                        return;
                    }
                    convertLinkMessage(message, linkMessage, callback, null);
                    return;
                }
                if (callback != null) {
                    callback.onResult8(-1, null);
                }
                return;
            }
            case 101:
            case 102:
            case 103:
                // These three types are rebuilt from a fresh download whatever the target deploy
                // type is.
                downloadWeChatMessage(message, callback);
                return;
            // Any other content type has no conversion and reports -1 when a callback is given.
            default:
                if (callback != null) {
                    callback.onResult8(-1, null);
                }
        }
    }

    /**
     * 转换单条ForwardMessage
     *
     * @param origin         源Conversation部署类型
     * @param subscriber     Subscriber对象 用于传回处理的ForwardMessage数据
     * @param forwardMessage 需要转换的ForwardMessage
     * @param message        消息
     * @param options        转发参数
     */
    public static void convertForwardMessage(@DeployType int origin, Subscriber<? super Object> subscriber, ForwardMessage forwardMessage,
                                             Message message, Conversation conversation, ForwardOptions options) {
        //微信来的
        int type = forwardMessage.contenttype;
        // Children whose type isWechatAppMessage accepts are rebuilt from a fresh download; all
        // other children go through the deploy-type handlers below. Both routes emit the outer
        // message, not the child, and downloadForwardMessages only counts those emissions.
        if (MessageItem.isWechatAppMessage(type)) {
            //微信来的文件/图片，下载到本地后替换扩展
            if (MessageItem.isWechatFile(type) || MessageItem.isWechatImage(type)) {
                FileMessage wechatFileMessage = forwardMessage.getExtension(fILEMESSAGE);
                // On success the new content is re-parsed into a FileMessage and put on the child;
                // a parse failure stores null as the extension.
                buildWeChatFileMessage(wechatFileMessage, type, (errorCode, newMessage) -> {
                    if (errorCode == 0 && newMessage != null) {
                        WwRichmessage.FileMessage convertedMessage = null;
                        try {
                            convertedMessage = WwRichmessage.FileMessage.parseFrom(newMessage.content);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                        forwardMessage.setExtension(fILEMESSAGE, convertedMessage);
                        // A file goes through adjustWeChatContentType and an image through
                        // adjustEmotionContentType, both with origin as the deploy type.
                        if (MessageItem.isWechatFile(type)) {
                            adjustWeChatContentType(origin, null, forwardMessage);
                        } else {
                            adjustEmotionContentType(origin, null, forwardMessage);
                        }
                    }
                    // Emitted whether or not the rebuild worked, so the enclosing record can still
                    // complete.
                    subscriber.onNext(message);
                    subscriber.onCompleted();
                });
            } else if (MessageItem.isWechatVideo(type)) {

                // Video children are rebuilt through buildWeChatVideoMessage; here onNext and
                // onCompleted are called only when errorCode is 0 and newMessage is non-null.
                VideoMessage wechatVideoMessage = forwardMessage.getExtension(vIDEOMESSAGE);
                buildWeChatVideoMessage(wechatVideoMessage, (errorCode, newMessage) -> {
                    if (errorCode == 0 && newMessage != null) {
                        WwRichmessage.VideoMessage videoMessage = null;
                        try {
                            videoMessage = WwRichmessage.VideoMessage.parseFrom(newMessage.content);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                        forwardMessage.setExtension(vIDEOMESSAGE, videoMessage);
                        // The type is set to 5, the same value buildWeChatVideoMessage gives its
                        // rebuilt message.
                        forwardMessage.contenttype = 5;
                        subscriber.onNext(message);
                        subscriber.onCompleted();
                    }
                });
            }
        } else {

            // All four extensions are read, but at most one is used, in the order video, file,
            // link, emotion, nested record.
            VideoMessage videoMessage = forwardMessage.getExtension(vIDEOMESSAGE);
            FileMessage fileMessage = forwardMessage.getExtension(fILEMESSAGE);
            LinkMessage linkMessage = forwardMessage.getExtension(lINKMESSAGE);
            EmotionMessage emotionMessage;
            // The emotion extension is looked at only when the outer record's type, carried in
            // options.contentType, passes isPicTxtMessage; otherwise emotion children fall through
            // to the nested or empty branch.
            if (message.getInfo() != null && MessageItem.isPicTxtMessage(options.contentType)) {
                emotionMessage = forwardMessage.getExtension(eMOTIONMESSAGE);
            } else {
                emotionMessage = null;
            }

            //开启文件检查时记录原文件id
            if (FileCheckService.getService().isOpenFileCheck() && MessageItem.isFileMessage(forwardMessage.contenttype)) {
                if (MessageItem.isFileMessage(forwardMessage.contenttype)
                        && fileMessage != null
                        && isSaasDeploy(origin)) {
                    if (!ArrayUtil3.isEmpty(fileMessage.fileId)) {
                        forwardMessage.setExtension(oRIGINALFILEID, fileMessage.fileId);
                    } else if (!ArrayUtil3.isEmpty(fileMessage.url)) {
                        forwardMessage.setExtension(oRIGINALFILEID, fileMessage.url);
                    }
                }
            }

            // A nested record is read here and converted in place by the recursive call, so
            // setting the same object back in the callback stores the converted children.
            ForwardMessages forwardMessages = forwardMessage.getExtension(fORWARDMESSAGES);
            EmotionMessage finalEmotionMessage = emotionMessage;
            // One callback serves every branch. For a child that is not a record, newMessage is
            // used only for emotions, where it replaces the outer message's info; the other
            // results were already written into the child's extension.
            MessageCallback callback = new MessageCallback() {
                @Override
                public void onResult8(int errorCode, WwMessage.Message newMessage) {
                    if (forwardMessages == null || forwardMessages.messages.length == 0) {
                        if (finalEmotionMessage != null) {
                            if (errorCode == 0 && newMessage != null) {
                                message.setInfo(newMessage);
                            }
                        }
                    } else {
                        //设置转换后的forwardMessages
                        forwardMessage.setExtension(fORWARDMESSAGES, forwardMessages);
                    }
                    subscriber.onNext(message);
                    subscriber.onCompleted();
                }
            };
            // Only the first non-null extension in this chain is converted.
            if (videoMessage != null) {
                downloadVideoBeforeForward(null, forwardMessage, options, callback, videoMessage);
            } else if (fileMessage != null) {
                downloadFileBeforeForward(origin, null, forwardMessage, conversation, options,
                        callback, fileMessage);
            } else if (linkMessage != null) {
                convertLinkMessage(null, linkMessage, callback, forwardMessage);
            } else if (emotionMessage != null) {
                // With a SaaS origin, an emotion without fileId fails. Otherwise the url is
                // resolved and copied into a proto clone of the outer message.
                if (isSaasDeploy(origin)) {
                    if (emotionMessage.fileId == null || emotionMessage.fileId.length == 0) {
                        callback.onResult8(-1, null);
                    } else {
                        // convertEmotionFileIdToUrl emits once and completes on every path, so
                        // this completion always reports 0. After a failed upload ("" emitted),
                        // the emotion fields are left as they were.
                        convertEmotionFileIdToUrl(emotionMessage, options).doOnCompleted(() -> {
                            WwMessage.Message newMessage = getWwMessage(message);
                            newMessage.content = MessageNano.toByteArray(finalEmotionMessage);
                            callback.onResult8(0, newMessage);
                        }).subscribe();
                    }

                } else {
                    downloadEmotionBeforeForward(origin, options.deployType, message, emotionMessage, callback);
                }
            } else if (forwardMessages != null) {
                // The child's type replaces options.contentType before the recursion. Because
                // options is one object shared by all siblings, later siblings see the new value.
                options.contentType = type;
                downloadForwardMessages(origin, message, conversation, options, callback, forwardMessages);

            } else {
                // A child with no convertible extension emits null rather than the message; the
                // emission only counts toward completion.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }
    }

    /**
     * Converts every child concurrently and then re-serializes the record. Each child is turned
     * into an Observable that calls convertForwardMessageAsync. buffer collects as many emissions
     * as there are children, and doOnCompleted runs once every inner Observable has completed, so
     * a child that never completes holds back the callback. Errors are only logged, and the
     * callback is not called for them.
     */
    public static void downloadForwardMessages(@DeployType int origin, Message message, Conversation conversation, ForwardOptions options, MessageCallback callback, ForwardMessages forwardMessages) {
        // An absent or empty child list reports 0 at once with the record re-serialized unchanged;
        // the buffered path below needs at least one child.
        if (forwardMessages.messages == null || forwardMessages.messages.length == 0) {
            if (callback != null) {
                callback.onResult8(0, buildForwardMessage(message, forwardMessages));
            }
            return;
        }
        // 子消息转换
        Observable.from(forwardMessages.messages).flatMap(new Func1<ForwardMessage, Observable<?>>() {
                    @Override
                    public Observable<Object> call(ForwardMessage forwardMessage) {
                        return Observable.create(new Observable.OnSubscribe<Object>() {
                            @Override
                            public void call(Subscriber<? super Object> subscriber) {
                                // The emitted values are not read; the children were changed in
                                // place, so completion is the only signal that matters.
                                convertForwardMessageAsync(
                                        origin,
                                        subscriber,
                                        forwardMessage,
                                        message,
                                        conversation,
                                        options);
                            }
                        });
                    }
                }
        ).buffer(forwardMessages.messages.length).doOnCompleted(new Action0() {
            @Override
            public void call() {
                if (callback != null) {
                    // Built from the same forwardMessages object whose children the conversions
                    // mutated, so the copy carries the converted media.
                    WwMessage.Message newMessage = buildForwardProto(message, forwardMessages);
                    callback.onResult8(0, newMessage);
                }
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On error the record is dropped without calling back.
                Logger2.logThrowable(Log.INFO, TAG, "downloadForwardMessages", throwable);
            }
        }).subscribe();
    }

    /**
     * Works on either a whole message or one record child (message null). The content type comes
     * from whichever is present. Local and cross targets reuse an existing file after a permission
     * check, or else download it and point url at it. SaaS targets reuse an existing file with its
     * ids cleared, or else download it with the SaaS type and md5.
     */
    public static void downloadVideoBeforeForward(@Nullable Message message, ForwardMessage forwardMessage,
                                                  ForwardOptions options,
                                                  MessageCallback callback, VideoMessage videoMessage) {
        final String futureFileId = StringUtils3.bytesToUtf8(videoMessage.videoId);
        int videoType = message == null ? forwardMessage.contenttype : message.getInfo().contentType;
        long size = getVideoSize(videoMessage);
        String path = StringUtils3.bytesToUtf8(videoMessage.url);

        // Local and cross targets share this branch; only SaaS differs.
        if (isLocalDeploy(options.deployType) || isCrossDeploy(options.deployType)) {

            if (FileUtil.fileExists(path)) {
                Observable.<Boolean>create(subscriber -> {
                    // Permission is requested only for files under the app root folder; a path
                    // outside it goes on as if permission were granted.
                    if (path.contains(AppDirectory.getRootDir().getPath())) {
                        PermissionHelper.requestPermission(ActivityStackManager2.getInstance().getTopActivity(), new PermissionHelper.PermissionCallback() {
                            @Override
                            public void call(boolean result) {
                                subscriber.onNext(result);
                                subscriber.onCompleted();
                            }
                        });
                    } else {
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }
                }).doOnNext(granted -> {
                    // Refused permission ends with -1 and leaves the video proto untouched.
                    if (!granted) {
                        callback.onResult8(-1, null);
                        return;
                    }
                    // The preview is refreshed from the local path, and then only videoId and
                    // aesKey are emptied; url keeps the existing local path.
                    fillPreviewImage(path, videoMessage);
                    clearVideoIds(videoMessage);
                    notifyVideoResult(message, forwardMessage, callback, videoMessage);
                }).subscribe();
            } else {
                FileDownloadEngine.getInstance().download(futureFileId,
                        MessageItem.getVideoName(futureFileId),
                        FileDownloadHelper.getFileType(videoType),
                        size, videoMessage.aesKey,
                        videoMessage.encryptKey,
                        videoMessage.randomKey,
                        videoMessage.sessionId,
                        "", "",
                        new FileDownloadHelper.DownloadCallback() {
                            @Override
                            public void onDownloadResult(String fileId, int errorCode) {
                                // On a download error nothing is changed, and the callback below
                                // still gets code 0 with the original proto, unlike the SaaS
                                // branch, which reports -1.
                                if (errorCode == 0) {
                                    String filePath = FileDownloadEngine.getDownloadPath(futureFileId,
                                            MessageItem.getVideoName(futureFileId), true);
                                    videoMessage.url = filePath.getBytes();
                                    fillPreviewImageAsync(filePath, videoMessage);
                                    clearVideoKeys(videoMessage);
                                }
                                // Runs on both outcomes.
                                notifyVideoResultAsync(message, forwardMessage, callback, videoMessage);
                            }

                            @Override
                            public void onProgress(String fileId, long current, long total) {

                            }
                        });
            }
        } else if (isSaasDeploy(options.deployType)) {
            // A SaaS target can take the local path in url as it is.
            if (FileUtil.fileExists(path)) {
                // 视频文件已存在，可以直接当做url字段
                clearVideoInfo(videoMessage);
                notifyVideoResult(message, forwardMessage, callback, videoMessage);
            } else {
                FileDownloadEngine.getInstance().download(futureFileId,
                        MessageItem.getVideoName(futureFileId),
                        FileDownloadHelper.getSaasFileType(videoType),
                        size, videoMessage.aesKey,
                        videoMessage.encryptKey, videoMessage.randomKey, videoMessage.sessionId, "",
                        StringUtils3.bytesToString(videoMessage.md5),
                        new FileDownloadHelper.DownloadCallback() {
                            @Override
                            public void onDownloadResult(String fileId, int errorCode) {
                                // A failed SaaS download ends with -1, so the child or message is
                                // not forwarded with stale ids.
                                if (errorCode != 0) {
                                    callback.onResult8(-1, null);
                                    return;
                                }
                                String filePath = FileDownloadHelper.getSaasDownloadPath(futureFileId,
                                        MessageItem.getVideoName(futureFileId), false, true);
                                fillPreviewImageAsync(filePath, videoMessage);
                                Logger2.log(Log.INFO, TAG, "downloadVideofileBeforeForward, fileId: "
                                        + fileId + ", videoPath: " + filePath);
                                // url is pointed at the download path before the ids and sizes are
                                // cleared, so the reported proto refers only to the local file.
                                videoMessage.url = filePath.getBytes();
                                clearVideoFields(videoMessage);
                                notifyVideoResultAsync(message, forwardMessage, callback, videoMessage);
                            }

                            @Override
                            public void onProgress(String fileId, long current, long total) {

                            }
                        });
            }
        } else {
            // Unknown target deploy type.
            callback.onResult8(-1, null);
        }
    }

    /**
     * Sets previewImgUrl to a local image path for the given video.
     */
    public static void fillPreviewImage(String videoPath, VideoMessage vm) {

        String previewImgUrl = StringUtils3.bytesToUtf8(vm.previewImgUrl);
        // An existing preview file is decrypted into the image cache folder and its returned path
        // is stored.
        if (FileUtil.fileExists(previewImgUrl)) {
            vm.previewImgUrl = WwFileCrypto
                    .decryptFileWithDir(FileUtil.getImageCacheDirName(),
                            FileUtil.getFileName(previewImgUrl), previewImgUrl).getBytes();
        } else {
            // Otherwise the thumbnail path comes from AlbumBucketLoader, keyed by the disk hash of
            // the video path and the current account vid.
            String cacheKey = ImageCache.hashKeyForDisk(videoPath);
            String thumbnailPath = AlbumBucketLoader.getVideoThumbnailPath(cacheKey, videoPath, AccountProvider.getInstance().getVid());
            vm.previewImgUrl = thumbnailPath.getBytes();
        }

    }


// ===== Region: Public API =====

    public static WwMessage.Message toProtoMessage(Message message) {
        // Returns a deep copy by serializing the info and parsing the bytes back, so callers can
        // replace content without touching the original message.
        WwMessage.Message pbMessage = null;
        try {
            pbMessage = WwMessage.Message.parseFrom(MessageNano.toByteArray(message.getInfo()));
        } catch (InvalidProtocolBufferNanoException e) {
            Logger2.logThrowable(Log.INFO, TAG, message.toString(), e);
            // On a parse failure the original info object is returned, so edits made by the caller
            // then reach the source message.
            pbMessage = message.getInfo();
        }
        return pbMessage;
    }

    /**
     * Emits the corp name of the user with the given vid. getUser may return a result directly and
     * also answer through its callback; each path emits a name or an error on its own.
     */
    public static Observable<String> getCorpName3(long vid) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // In the callback, only the first element of the returned array is read; a
                // non-zero code or a null first user becomes an error.
                WeworkMember ua = ConversationManager2.getInstance().getUser(vid,
                        new UserSceneType(15, 0L),
                        (errorCode, uas) -> {
                            Logger2.debug(TAG, "convertCorpName errorCode", errorCode);
                            if (errorCode == 0) {
                                if (uas != null && uas[0] != null) {
                                    subscriber.onNext(uas[0].getCorpName());
                                } else {
                                    subscriber.onError(new Exception("convertCorpName callback user null"));
                                }
                            } else {
                                subscriber.onError(new Exception("convertCorpName callback ua.getUser() == null"));
                            }
                            subscriber.onCompleted();
                        }, false);
                // A non-null direct result emits at once: its user's corp name, or an error when
                // it has no user.
                if (ua != null) {
                    if (ua.getUser() == null) {
                        subscriber.onError(new Exception("convertCorpName ua.getUser() == nul"));
                    } else {
                        subscriber.onNext(ua.getUser().getCorpName());
                    }
                    subscriber.onCompleted();
                }
            }
        });
    }


// ===== Region: Content Type Adjustment =====

    /**
     * 修改自定义消息的contentType字段
     *
     * @param message        自定义消息
     * @param forwardMessage ForwardMessage
     */
    public static void adjustWeChatContentType(@DeployType int targetType, @Nullable Message message, ForwardMessage forwardMessage) {
        // Rewrites only exact values, so a second call does nothing; for example, 15 becomes 49
        // and 49 is left alone. For a child (message null), SaaS maps 15 to 49 and local maps 102
        // to 8. For a whole message only the SaaS rule applies, and cross targets change nothing
        // in either case.
        if (message == null) {
            if (isSaasDeploy(targetType)) {
                if (forwardMessage.contenttype == 15) {
                    forwardMessage.contenttype = 49;
                }
            } else if (isLocalDeploy(targetType)) {
                if (forwardMessage.contenttype == 102) {
                    forwardMessage.contenttype = 8;
                }
            }
            return;
        }
        // Whole messages have no local rule; a local target keeps the type unchanged.
        if (isSaasDeploy(targetType)) {
            if (message.getInfo().contentType == 15) {
                message.getInfo().contentType = 49;
            }
        }
    }

    /**
     * 修改自定义消息的contentType字段
     *
     * @param message 自定义消息
     */
    public static void adjustEmotionContentType(@DeployType int targetType, Message message, ForwardMessage forwardMessage) {
        // For a child (message null), SaaS maps 48 to 14, and local or cross maps both 48 and 101
        // to 7. For a whole message, SaaS maps 48 to 14, while local or cross maps 14 back to 48,
        // so the two whole-message rules are inverses.
        if (message == null) {
            if (isSaasDeploy(targetType)) {
                // 48=>14
                if (forwardMessage.contenttype == 48) {
                    forwardMessage.contenttype = 14;
                }
            } else if (isLocalDeploy(targetType) || isCrossDeploy(targetType)) {
                if (forwardMessage.contenttype == 48 || forwardMessage.contenttype == 101) {
                    forwardMessage.contenttype = 7;
                }
            }
            return;
        }

        // 48=>14
        if (isSaasDeploy(targetType)) {
            // Only the exact value 48 changes; every other type is kept.
            if (message.getInfo().contentType == 48) {
                message.getInfo().contentType = 14;
            }
        } else if (isLocalDeploy(targetType) || isCrossDeploy(targetType)) {
            // 14=>48
            if (message.getInfo().contentType == 14) {
                message.getInfo().contentType = 48;
            }
        }
    }

    /**
     * 本地fileId转换远端SaaS Url
     * @param emotionMessage 自定义消息
     * @param options 转发参数
     * @return 上传后的url
     */
    public static Observable<String> convertEmotionFileIdToUrl(EmotionMessage emotionMessage, ForwardOptions options) {
        // fileId and aesKey are read when the method is called, not when the Observable is
        // subscribed, so later edits to the proto do not change which file is downloaded.
        final String fileId = StringUtils3.bytesToUtf8(emotionMessage.fileId);
        final byte[] aesKey = emotionMessage.aesKey;
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Sources are tried in order: an http originUrl from options is used as it is,
                // then an existing options.filePath is uploaded, then the emotion file is
                // downloaded by fileId and uploaded. Every path emits exactly one string and
                // completes; "" means failure.
                if (options != null && StringUtils3.isHttpUrl(options.originUrl)) {
                    Logger2.info(TAG, "convertLocalFileIdToSaasUrl: origin url is " + options.originUrl);
                    subscriber.onNext(options.originUrl);
                    subscriber.onCompleted();
                } else if (options != null && FileUtil.fileExists(options.filePath)) {
                    Logger2.info(TAG, "convertLocalFileIdToSaasUrl: file path is " + options.filePath);
                    uploadImageAsync(options.filePath, subscriber);
                } else {
                    // options may be null here; string concatenation logs it as "null".
                    Logger2.info(TAG, "convertLocalFileIdToSaasUrl: upload emoji " + options);
                    String uploadedPath = FileDownloadEngine.getCachePath(fileId, "convertLocalFileIdToSaasUrl");
                    FileDownloadHelper fileDownloadHelper = FileDownloadHelper.getInstance();
                    fileDownloadHelper.downloadFile(fileId, 0, 0, uploadedPath,
                            aesKey, null, null, null, "", "",
                            new FileDownloadHelper.DownloadCallback() {
                                @Override
                                public void onDownloadResult(String fileId, int errorCode) {
                                    if (errorCode != 0) {
                                        // A failed download emits "" so that the doOnNext below
                                        // leaves the emotion untouched and subscribers still
                                        // complete.
                                        subscriber.onNext("");
                                        subscriber.onCompleted();
                                    } else {
                                        uploadImageAsync(uploadedPath, subscriber);
                                    }
                                }

                                @Override
                                public void onProgress(String fileId, long current, long total) {

                                }
                            });
                }
            }
        }).doOnNext(url -> {
            // A non-empty result becomes url, fileId and staticUrl at once and is cached against
            // the emotion's md5 key; an empty one changes nothing.
            if (!TextUtils.isEmpty(url)) {
                    emotionMessage.url = url.getBytes();
                    emotionMessage.fileId = url.getBytes();
                    emotionMessage.staticUrl = url.getBytes();
                    EmojiOriginalCache.putOriginal(StringUtil.toCacheKey(emotionMessage.md5), url);
            }
        });
    }

    // 加载image图片获取文件path
    public static Observable<String> loadImagePath(String url) {

        // Resolves a remote image through Glide to a file and uploads it, emitting the upload key
        // or "" when loading or uploading fails.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ImageLoader.getInstance().downloadFileRequest(WwUtil.appContext, url, false)
                        .listener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target,
                                    boolean isFirstResource) {
                                subscriber.onNext("");
                                subscriber.onCompleted();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                // Only a non-empty path to an existing file is uploaded;
                                // uploadImageAsync then emits and completes the subscriber.
                                if (resource.getAbsolutePath() != null && !resource.getAbsolutePath().isEmpty()
                                        && FileUtil.fileExists(resource.getAbsolutePath())) {
                                    //local file, upload;
                                    uploadImageAsync(resource.getAbsolutePath(), subscriber);
                                    // Returning true tells Glide the resource was handled here, so
                                    // the request target is not notified as well.
                                    return true;
                                } else {
                                    subscriber.onNext("");
                                    subscriber.onCompleted();
                                    return false;
                                }
                            }
                        }).submit();
            }
        });
    }


// ===== Region: Message Conversion =====

    public static Observable<Message> convertMessageForForward(Message message, Conversation conversation) {
        // Uses no options, so the emotion and special paths fall back to the emotion's own fileId
        // download.
        return convertMessage(message, conversation, null);
    }

    /**
     * Defers the conversion until subscription. A null message or a null info passes through
     * unchanged.
     */
    public static Observable<Message> convertMessage(Message message, Conversation conversation, ForwardOptions options) {
        return Observable.create(new Observable.OnSubscribe<Message>() {
            @Override
            public void call(Subscriber<? super Message> subscriber) {
                //解析类型然后异步处理转换
                if (message == null || message.getInfo() == null) {
                    subscriber.onNext(message);
                    subscriber.onCompleted();
                    return;
                }
                // The conversation's deploy type picks the path: 1 converts emotions, 2 converts
                // cards and emotions, and any other value only stamps network status and copies
                // quotes.
                int deployType = getForwardDeployType(conversation);
                switch (deployType) {
                    case 1:
                        convertEmotionMessageAsync(message, options, subscriber);
                        break;
                    case 2:
                        convertSpecialMessageAsync(message, options, subscriber);
                        break;
                    default:
                        convertNormalMessageAsync(message, subscriber);
                        break;
                }
            }
        });
    }

    /**
     * Converts the single-emotion type through downloadEmotionBeforeForward and passes other types
     * on as copyQuotableMessage gives them. It always emits one message, converted or not, and
     * completes.
     */
    public static void convertEmotionMessage(Message message, ForwardOptions options, Subscriber<? super Message> subscriber) {
        WwMessage.Message pbMessage = message.getInfo();
        if (pbMessage.contentType != 29) {
            subscriber.onNext(copyQuotableMessage(message));
            subscriber.onCompleted();
        } else {
            EmotionMessage emotionMessage;
            try {
                emotionMessage = EmotionMessage.parseFrom(pbMessage.content);
                // The deploy types are fixed here: origin 1 and target 0, so the handler takes its
                // local or cross upload path whatever the conversation is.
                downloadEmotionBeforeForward(1,
                        0,
                        message,
                        emotionMessage,
                        new MessageCallback() {
                            @Override
                            public void onResult8(int errorCode, WwMessage.Message newMessage) {
                                if (errorCode == 0 && newMessage != null) {
                                    // The new info is used only on success; on failure the
                                    // original message goes on unchanged.
                                    message.setInfo(newMessage);
                                }
                                subscriber.onNext(message);
                                subscriber.onCompleted();
                            }
                        });
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                subscriber.onNext(message);
                subscriber.onCompleted();
            }
        }
    }

    /**
     * The network status is stamped onto the original info before any quote copy is made, so both
     * objects share the stamped info.
     */
    public static void convertNormalMessage(Message message, Subscriber<? super Message> subscriber) {
        attachNetStatus(message);
        subscriber.onNext(copyQuotableMessage(message));
        subscriber.onCompleted();
    }

    /**
     * Type 41 cards from the current corp get their corp name refreshed, and type 29 emotions with
     * a fileId get remote urls. The new proto is written back into the message's own info, not a
     * copy. Everything else is passed on through copyQuotableMessage.
     */
    public static void convertSpecialMessage(Message message, ForwardOptions options, Subscriber<? super Message> subscriber) {
        WwMessage.Message pbMessage = message.getInfo();
        int contentType = pbMessage.contentType;
        if (contentType == 41) {
            try {
                PersonalCard personalCard = PersonalCard.parseFrom(pbMessage.content);
                // Cards from another corp are emitted unchanged.
                if (personalCard.corpid == Application.getInstance().getCorpId()) {
                    // onErrorResumeNext turns a failed lookup into an empty stream, so
                    // doOnCompleted still runs; an empty name leaves the card's old corpName.
                    getCorpName3(personalCard.vid).onErrorResumeNext(Observable.<String>empty()).doOnNext(corpName -> {
                        if (!TextUtils.isEmpty(corpName)) {
                            personalCard.corpName = corpName.getBytes();
                        }
                    }).doOnCompleted(() -> {
                        // Runs even when no name arrived, so the card is re-serialized either way.
                        updatePersonalCard(pbMessage, personalCard, message);
                        subscriber.onNext(message);
                        subscriber.onCompleted();
                    }).subscribe();
                } else {
                    subscriber.onNext(message);
                    subscriber.onCompleted();
                }
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                subscriber.onNext(message);
                subscriber.onCompleted();
            }
        } else if (contentType == 29) {
            // An unreadable emotion, like an unreadable card, is emitted unchanged after its stack
            // trace is printed.
            try {
                EmotionMessage emotionMessage = EmotionMessage.parseFrom(pbMessage.content);
                // Emotions without a fileId have nothing to upload and pass on as they are.
                if (emotionMessage.fileId == null || emotionMessage.fileId.length == 0) {
                    subscriber.onNext(message);
                    subscriber.onCompleted();
                } else {
                    convertEmotionFileIdToUrl(emotionMessage, options).doOnCompleted(() -> {
                        // The edited emotion is written into the original info object, which is
                        // then set back on the message.
                        pbMessage.content = MessageNano.toByteArray(emotionMessage);
                        message.setInfo(pbMessage);
                        subscriber.onNext(message);
                        subscriber.onCompleted();
                    }).subscribe();
                }
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                subscriber.onNext(message);
                subscriber.onCompleted();
            }
        } else {
            // Other types take no conversion beyond the quote copy.
            subscriber.onNext(copyQuotableMessage(message));
            subscriber.onCompleted();
        }
    }

    /**
     * Converts every message of the list and emits them together as one list once all have
     * completed.
     */
    public static Observable<List<Message>> convertMessageList(List<Message> messages, Conversation conversation) {

        // flatMap merges results as they arrive, so the emitted list may not follow the input
        // order.
        return Observable.from(messages)
                .flatMap(new Func1<Message, Observable<Message>>() {
                    @Override
                    public Observable<Message> call(Message message) {

                        return convertMessageForForward(message, conversation);
                    }
                })
                .buffer(messages.size());
    }
    /**
     * 解析成表情并下载
     *
     */
    public static void downloadEmotionBeforeForward(@DeployType int origin, @DeployType int target, Message message,
                                                    WwRichmessage.EmotionMessage emotionMessage, MessageCallback callback) {
        // Re-hosts an emotion image for the target deploy type and answers with a proto copy of
        // message carrying the new emotion. Local and cross targets need a fileId, and SaaS
        // targets need a url; anything else reports -1.
        Logger2.debug(TAG, "downloadEmotionfileBeforeForward start", origin, target);
        // Local and cross targets fetch the file by fileId, using aesKey, into a named cache path.
        if (isCrossDeploy(target) || isLocalDeploy(target)) {
            if (emotionMessage.fileId != null && emotionMessage.fileId.length != 0) {
                String fileId = new String(emotionMessage.fileId);
                String path = FileDownloadEngine.getCachePath(fileId, "convertLocalFileId2CrossFileId");
                // 判断已经下载过了直接使用
                if (FileUtil.fileExists(path)) {
                    // A file already in the cache path is uploaded without downloading it again.
                    Logger2.debug(TAG, "downloadEmotionfileBeforeForward cross file exit", fileId, path);
                    uploadEmotionAndModify(origin, path, message, emotionMessage, callback);
                } else {
                    FileDownloadHelper.getInstance().downloadFile(fileId, 0, 0,
                            path, emotionMessage.aesKey, null, null,
                            null, "", "",
                            new FileDownloadHelper.DownloadCallback() {
                                @Override
                                public void onDownloadResult(String fileId, int errorCode) {
                                    Logger2.debug(TAG, "downloadEmotionfileBeforeForward cross loadFile onCallBack", fileId, path);
                                    // The callback uploads from the cache path once the download
                                    // has reported.
                                    uploadEmotionFile(origin, path, message, emotionMessage, callback);
                                }

                                @Override
                                public void onProgress(String fileId, long fileSize, long fileDownloadSize) {

                                }
                            });
                }
                return;
            }
        } else if (isSaasDeploy(target)) {
            // A SaaS target loads the image through EmojiFileCache from its url, then uploads the
            // returned local path.
            if (emotionMessage.url != null && emotionMessage.url.length > 0) {
                // 目标是云服务器，需要重新下载后上传
                EmojiFileCache.getInstance().loadFile(new String(emotionMessage.url), null,
                        null, new DownloadCallback2() {
                            @Override
                            public void onDownloaded(String url, String path) {
                                uploadEmotionFile(origin, path, message, emotionMessage, callback);
                            }
                        });
                return;
            }
        }
        // Reached with an empty fileId for local or cross targets, an empty url for SaaS, or an
        // unknown target type.
        if (callback != null) {
            callback.onResult8(-1, null);
        }
    }


    /**
     * Despite the name, calls convertSpecialMessage directly with no scheduler.
     */
    public static void convertSpecialMessageAsync(Message message, ForwardOptions options,
                                                  Subscriber subscriber) {
        convertSpecialMessage(message, options, subscriber);
    }

    /**
     * Delegates to clearVideoInfo, which also resets size and fileState.
     */
    public static void clearVideoFields(VideoMessage videoMessage) {
        clearVideoInfo(videoMessage);
    }

    /**
     * Straight delegation to uploadEmotionAndModify.
     */
    public static void uploadEmotionFile(@DeployType int origin, String path, Message message,
                                         EmotionMessage emotionMessage, MessageCallback callback) {
        uploadEmotionAndModify(origin, path, message, emotionMessage, callback);
    }

    /**
     * Returns the proto copy made by toProtoMessage.
     */
    public static WwMessage.Message getWwMessage(Message message) {
        return toProtoMessage(message);
    }

    /**
     * Straight delegation to applyFileMessageUrl.
     */
    public static void updateFileMessageUrl(int deployType, WwRichmessage.FileMessage fileMessage, String path, Message message,
                                            ForwardMessage forwardMessage, int originContentType) {
        applyFileMessageUrl(deployType, fileMessage, path, message, forwardMessage, originContentType);
    }

    /**
     * Straight delegation to notifyFileResult.
     */
    public static void finishFileForward(Message message, ForwardMessage forwardMessage,
                                         MessageCallback callback, FileMessage fileMessage) {
        notifyFileResult(message, forwardMessage, callback, fileMessage);
    }

    /**
     * Resets the ids, keys and fileState but keeps the sizes.
     */
    public static void clearFileInfo(FileMessage fileMessage) {
        clearFileIdentifiers(fileMessage);
    }

    /**
     * Resets the ids and keys and zeroes both sizes, leaving fileState.
     */
    public static void clearFileInfoForWechat(FileMessage fileMessage) {
        clearFileContent(fileMessage);
    }

    /**
     * Despite the name, calls convertEmotionMessage directly with no scheduler.
     */
    public static void convertEmotionMessageAsync(Message message, ForwardOptions options,
                                                  Subscriber subscriber) {
        convertEmotionMessage(message, options, subscriber);
    }

    /**
     * Despite the name, runs convertNormalMessage directly.
     */
    public static void convertNormalMessageAsync(Message message, Subscriber subscriber) {
        convertNormalMessage(message, subscriber);
    }

    /**
     * Delegates to uploadImageForSaas, which emits one key or "" and completes.
     */
    public static void uploadImageAsync(String path, Subscriber subscriber) {
        uploadImageForSaas(path, subscriber);
    }

    /**
     * Returns null when message is null; otherwise a proto copy whose content is the serialized
     * record.
     */
    public static WwMessage.Message buildForwardProto(Message message, ForwardMessages forwardMessages) {
        return buildForwardMessage(message, forwardMessages);
    }

    /**
     * The same test prepareMessageForward uses to refuse conversion: no options, or equal deploy
     * types on both sides.
     */
    public static boolean isSameDeployType(Conversation conversation, ForwardOptions options) {
        return options == null || options.deployType == getDeployType(conversation);
    }

    /**
     * Straight delegation to convertForwardMessage, which must emit and complete the subscriber
     * for the enclosing record to finish.
     */
    public static void convertForwardMessageAsync(@DeployType int origin, Subscriber<? super Object> subscriber, ForwardMessage forwardMessage, Message message,
                                                  Conversation conversation, ForwardOptions options) {
        convertForwardMessage(origin, subscriber, forwardMessage, message, conversation, options);
    }

    /**
     * Despite the name, runs fillPreviewImage directly.
     */
    public static void fillPreviewImageAsync(String videoPath, VideoMessage videoMessage) {
        fillPreviewImage(videoPath, videoMessage);
    }

    /**
     * Clears only videoId and aesKey.
     */
    public static void clearVideoKeys(VideoMessage videoMessage) {
        clearVideoIds(videoMessage);
    }

    /**
     * The same deployType feeds both content type adjusts. For example, a local child of type 102
     * becomes 8 in the first adjust, and the second adjust leaves 8 alone; a SaaS child of type 48
     * passes the first unchanged and becomes 14 in the second.
     */
    public static void applyFileMessageUrl(@DeployType int deployType,
                                           WwRichmessage.FileMessage fileMessage,
                                           String path, Message message,
                                           ForwardMessage forwardMessage, int originContentType) {
        // url is set first so that the thumbnail update below sees the new local path in the
        // proto.
        fileMessage.url = path.getBytes();
        adjustWeChatContentType(deployType, message, forwardMessage);
        // Uses originContentType, the type before any adjust, so thumbnails follow the message's
        // original kind.
        MessageManager2.updateImageThumbnailPaths(fileMessage, originContentType, path);
        adjustEmotionContentType(deployType, message, forwardMessage);
    }

    /**
     * A quote message gets a new Message built from its info; any other message is returned as the
     * same instance.
     */
    public static Message copyQuotableMessage(Message message) {
        WwMessage.Message pbMessage = message.getInfo();
        if (QuotableMessageItem.isQuoteMessage(pbMessage)) {
            return Message.newMessage(pbMessage);
        }
        return message;
    }

    /**
     * Writes the serialized card into the given info and sets that info back on message, changing
     * it in place.
     */
    public static Message updatePersonalCard(WwMessage.Message pbMessage, PersonalCard personalCard, Message message) {
        pbMessage.content = MessageNano.toByteArray(personalCard);
        message.setInfo(pbMessage);
        return message;
    }

    public static void notifyVideoResultAsync(Message message, ForwardMessage forwardMessage,
                                              MessageCallback callback,
                                              VideoMessage videoMessage) {
        notifyVideoResult(message, forwardMessage, callback, videoMessage);
    }

    /**
     * Unlike clearFileIdentifiers, this also zeroes both sizes and leaves fileState as it is.
     */
    public static void clearFileContent(FileMessage fileMessage) {
        fileMessage.encryptSize = 0;
        fileMessage.size = 0;
        fileMessage.fileId = new byte[0];
        fileMessage.aesKey = new byte[0];
        fileMessage.thumbnailFileId = new byte[0];
        fileMessage.midThumbnailFileId = new byte[0];
    }

    /**
     * Stamps a source network status into the info's extra content. A status already on the
     * message wins, then the current non-zero status from NetStatusManager; with neither, nothing
     * is added. For example, an existing status of 3 is kept even when the current status is 5.
     */
    public static void attachNetStatus(Message message) {
        WwMessage.Message info = message.getInfo();
        ExtraSourceNet extraSourceNet = MessageItem.getMessageSourceNet(message);
        int netStatus = NetStatusManager.getInstance().getNetStatus();
        Integer source;
        if (extraSourceNet != null) {
            source = extraSourceNet.netStatus;
        } else if (netStatus != 0) {
            source = netStatus;
        } else {
            source = null;
        }
        if (source != null) {
            // The extra content is created on demand so the extension can be set.
            if (info.extraContent == null) {
                info.extraContent = new ExtraContent();
            }
            // A fresh ExtraSourceNet holding only netStatus replaces the extension; other fields
            // of an earlier one are not carried over.
            ExtraSourceNet newNet = new ExtraSourceNet();
            newNet.netStatus = source;
            info.extraContent.setExtension(WwMessage.sOURCENET, newNet);
            message.setInfo(info);
        }
    }

    /**
     * Only the id and key are emptied; size and fileState stay, unlike clearVideoInfo.
     */
    public static void clearVideoIds(VideoMessage videoMessage) {
        videoMessage.videoId = new byte[0];
        videoMessage.aesKey = new byte[0];
    }

    /**
     * For pic-text records, copies each emotion child's url into an empty fileId, so handlers that
     * need a fileId can work. Messages of other types, and content that fails to parse, are left
     * unchanged.
     */
    public static void fixEmotionFileIds(Message message) {
        if (message == null || message.getInfo() == null) {
            return;
        }
        if (!MessageItem.isPicTxtMessage(message.getInfo().contentType)) {
            return;
        }

        WwMessage.Message info = message.getInfo();

        // A parse failure leaves the record null, and the method returns without touching the
        // message.
        ForwardMessages forwardMessages = null;
        try {
            forwardMessages = ForwardMessages.parseFrom(info.content);
        } catch (InvalidProtocolBufferNanoException e) {
            // 解析失败时不做处理
        }
        if (forwardMessages == null) {
            return;
        }
        ForwardMessage[] messages = forwardMessages.messages;
        if (messages == null) {
            return;
        }
        for (ForwardMessage child: messages) {
            if (child == null) {
                continue;
            }
            EmotionMessage emotionMessage = child.getExtension(eMOTIONMESSAGE);
            if (emotionMessage == null) {
                continue;
            }

            // Only an empty fileId is filled in; a non-empty one is kept even if it differs from
            // url.
            if (emotionMessage.fileId.length == 0) {
                emotionMessage.fileId = emotionMessage.url;
            }
        }

        // Re-serialized even when no child changed.
        info.content = MessageNano.toByteArray(forwardMessages);
        message.setInfo(info);
    }

    /**
     * Unlike clearFileContent, keeps both sizes and also resets fileState.
     */
    public static void clearFileIdentifiers(FileMessage fileMessage) {
        fileMessage.fileId = new byte[0];
        fileMessage.fileState = 0;
        fileMessage.aesKey = new byte[0];
        fileMessage.thumbnailFileId = new byte[0];
        fileMessage.midThumbnailFileId = new byte[0];
    }

    /**
     * Link
     *
     * @param message        Message
     * @param callback       回调
     * @param linkMessage    LinkMessage
     * @param forwardMessage ForwardMessage
     */
    public static void convertLinkMessage(Message message, LinkMessage linkMessage, MessageCallback callback,
                                          ForwardMessage forwardMessage) {

        // Both the link and the image url pass through the url helper's normalizeUrl before being
        // stored back as bytes.
        String linkUrl = StringUtils3.bytesToString(linkMessage.linkUrl);
        linkMessage.linkUrl = WwUtil.urlHelper.normalizeUrl(linkUrl).getBytes();
        String imageUrl = StringUtils3.bytesToString(linkMessage.imageUrl);
        linkMessage.imageUrl = WwUtil.urlHelper.normalizeUrl(imageUrl).getBytes();
        // Without a whole message the link goes back into the child's extension and the result is
        // 0 with no message; otherwise a proto copy carries the new link content.
        if (message == null) {
            forwardMessage.setExtension(lINKMESSAGE, linkMessage);
            callback.onResult8(0, null);
        } else {
            WwMessage.Message newMessage = toProtoMessage(message);
            newMessage.content = MessageNano.toByteArray(linkMessage);
            callback.onResult8(0, newMessage);
        }
    }


// ===== Region: Clear Fields =====

    public static void clearVideoInfo(VideoMessage videoMessage) {
        // Clears ids, size, key and state, so only url and preview fields remain to describe the
        // video.
        videoMessage.videoId = new byte[0];
        videoMessage.size = 0;
        videoMessage.aesKey = new byte[0];
        videoMessage.fileState = 0;
    }


// ===== Region: WeChat Conversion =====

    public static void buildWeChatFileMessage(FileMessage fileMessage, int type,
                                              MessageCallback callback) {

        // A null proto is logged and returns without calling back, which leaves a waiting caller
        // with no answer.
        if (fileMessage == null) {
            Logger2.log(Log.ERROR, TAG, "buildWeChatForwardFileMessage fileMessage is null");
            return;
        }

        // Type 102 is fetched as a file into a cache path built from the fileId and fileName. Type
        // 101 is fetched over HTTP and rebuilt as an image. Any other type returns without calling
        // back.
        if (type == 102) {
            // The target path is fixed before the download, so the success callback can build the
            // new file message from it.
            final String localPath = FileDownloadEngine.getCachePath(StringUtils3.bytesToUtf8(fileMessage.fileId),
                    StringUtils3.bytesToUtf8(fileMessage.fileName));
            // The url is queued with WechatDownloadManager before BuildFlags.downloadWechatFile is
            // started on the same url.
            WechatDownloadManager.getInstance().enqueue(new WechatDownloadRequest.Params(StringUtils3.bytesToUtf8(fileMessage.url)));
            BuildFlags.downloadWechatFile(type, StringUtils3.bytesToUtf8(fileMessage.url),
                    StringUtils3.bytesToUtf8(fileMessage.aesKey),
                    StringUtils3.bytesToUtf8(fileMessage.wechatAuthKey),
                    fileMessage.size,
                    localPath,
                    StringUtils3.bytesToUtf8(fileMessage.md5),
                    false,
                    new IProgressCallback() {
                        @Override
                        public void onProgress(long curLength, long totalLength) {
                        }
                    }, new ICommonResultCallback() {
                        @Override
                        public void onResult(int errorCode) {
                            Logger2.logArgs(Log.INFO, TAG, "buildWeChatForwardFileMessage kWechatFile onResult errorCode", errorCode);
                            if (errorCode == 0) {
                                // The rebuilt message comes from the downloaded file alone; none
                                // of the old proto's fields are copied.
                                Message newMessage = MessageManager2.buildFileMessage(localPath);
                                callback.onResult8(0, newMessage.getInfo());
                            } else {
                                callback.onResult8(-1, null);
                            }
                        }
                    });
        } else if (type == 101) {
            // The url, auth key and aes key are passed as strings along with the expected size.
            FileDownloadHelper.getInstance().httpDownload(StringUtils3.bytesToUtf8(fileMessage.url),
                    "", fileMessage.size,
                    StringUtils3.bytesToUtf8(fileMessage.wechatAuthKey),
                    StringUtils3.bytesToUtf8(fileMessage.aesKey),
                    null, null, true, new IHttpDownloadCallback() {
                        @Override
                        public void onResult(int resultCode, String fileId, String path) {
                            if (resultCode != 0) {
                                callback.onResult8(-1, null);
                            } else {
                                // The real image size is read from the downloaded file and passed
                                // to buildImageMessage together with the old isHd flag; the result
                                // is stored with content type 7.
                                Point realImageResolution = ImageUtils.getImageSizeFromFile(path);
                                FileMessage imageMessage = MessageManager2.buildImageMessage(path, realImageResolution.x, realImageResolution.y, 0, fileMessage.isHd);
                                WwMessage.Message newMessage = new WwMessage.Message();
                                newMessage.contentType = 7;
                                newMessage.content = MessageNano.toByteArray(imageMessage);
                                callback.onResult8(0, newMessage);
                            }

                        }
                    }, new FileDownloadHelper.ProgressCallback() {
                        @Override
                        public void onProgress(String localPath, String remoteUrl, int current, int total) {
                        }
                    });
        }
    }

    /**
     * After forwarding, hands the local media paths in the converted proto to MessageManager2 for
     * the original message. It does nothing for equal deploy types, no options, a null converted
     * proto or a null original.
     */
    public static void updateFileMessageUrls(WwMessage.Message forwardMessage, Message message, Conversation conversation, ForwardOptions options) throws InvalidProtocolBufferNanoException {

        // Uses the same test prepareMessageForward applies, so only converted messages are
        // visited.
        if (isSameDeployType(conversation, options)) {
            return;
        }

        if (forwardMessage == null) {
            return;
        }

        if (message == null) {
            return;
        }

        // The original message's type, not the converted one, selects how the converted content is
        // parsed.
        int type = message.getInfo().contentType;
        switch (type) {
            case 7:
            case 8:
            case 14:
            case 15:
            case 19:
            case 20:
            case 48:
            case 49:
                FileMessage fileMessage = FileMessage.parseFrom(forwardMessage.content);
                if (fileMessage == null) {
                    return;
                }

                String fileUrl = StringUtils3.bytesToUtf8(fileMessage.url);
                // Files and images get the same call; the other file-group types are parsed but
                // skipped.
                if (MessageItem.isFileMessage(type)) {
                    MessageManager2.saveMessageMedia(message, fileUrl, null);
                } else if (MessageItem.isImageMessage(type)) {
                    MessageManager2.saveMessageMedia(message, fileUrl, null);
                }
                break;

            case 5:
            case 17:
            case 22:
            case 23:
            case 51:
                VideoMessage videoMessage = VideoMessage.parseFrom(forwardMessage.content);
                if (videoMessage == null) {
                    return;
                }
                MessageManager2.saveMessageMedia(message,
                        StringUtils3.bytesToUtf8(videoMessage.url),
                        StringUtils3.bytesToUtf8(videoMessage.previewImgUrl));
                break;

            // Among record types only 4 is walked; the converted and original records are read
            // side by side.
            case 4:
                ForwardMessages forwardMessages = ForwardMessages.parseFrom(forwardMessage.content);
                ForwardMessages originalForwardMessages = ForwardMessages.parseFrom(message.getInfo().content);
                updateForwardMessageUrls(forwardMessages, originalForwardMessages);
                break;

            default://其余类型不处理
        }
    }

    /**
     * 下载微信消息
     *
     * @param message  Message
     * @param callback MessageCallback
     */
    public static void downloadWeChatMessage(Message message, MessageCallback callback) {
        // Types 101 and 102 go to the file rebuild and 103 to the video rebuild; any other type
        // returns without calling back.
        int type = message.getInfo().contentType;
        switch (type) {
            case 103:
                VideoMessage videoMessage = MessageItem.parseAsVideoMessage(message.getInfo());
                buildWeChatVideoMessage(videoMessage, callback);
                break;
            case 102:
            case 101:
                FileMessage fileMessage = MessageItem.parseAsFileMessage(message.getInfo());
                buildWeChatFileMessage(fileMessage, type, callback);
                break;
            // No callback here either.
            default:
                // do nothing
                break;
        }
    }

    /**
     * Walks the converted record and the original record by the same index and assumes both have
     * the same number of children in the same order. The converted child's extension decides the
     * action, and the original child's type decides file versus image; nested records recurse in
     * step.
     */
    public static void updateForwardMessageUrls(ForwardMessages forwardMessages, ForwardMessages originalForwardMessages) {
        for (int i = 0; i < forwardMessages.messages.length; i++) {
            final ForwardMessage forwardMessage = forwardMessages.messages[i];
            final VideoMessage videoMessage = forwardMessage.getExtension(vIDEOMESSAGE);
            final FileMessage fileMessage = forwardMessage.getExtension(fILEMESSAGE);
            final ForwardMessages extraForwardMessages1 = forwardMessage.getExtension(fORWARDMESSAGES);

            // Indexes the original record with the converted record's position, so a shorter
            // original record would fail here.
            final ForwardMessage originalForwardMessage = originalForwardMessages.messages[i];
            final VideoMessage originalVideoMessage = originalForwardMessage.getExtension(vIDEOMESSAGE);
            final FileMessage originalFileMessage = originalForwardMessage.getExtension(fILEMESSAGE);
            final ForwardMessages extraForwardMessages2 = originalForwardMessage.getExtension(fORWARDMESSAGES);

            // The original type is used because the conversion may have rewritten the converted
            // child's type.
            int contentType = originalForwardMessage.contenttype;

            if (videoMessage != null) {
                MessageManager2.cacheVideoMessage(originalVideoMessage, contentType, StringUtils3.bytesToUtf8(videoMessage.url),
                        StringUtils3.bytesToUtf8(videoMessage.previewImgUrl));
            } else if (fileMessage != null) {
                final String url = StringUtils3.bytesToUtf8(fileMessage.url);
                if (MessageItem.isFileMessage(contentType)) {
                    MessageManager2.downloadFileMessage(originalFileMessage, url);
                } else if (MessageItem.isImageMessage(contentType)) {
                    MessageManager2.saveFileMessageThumbnails(originalFileMessage, url);
                }
            } else if (extraForwardMessages1 != null) {
                updateForwardMessageUrls(extraForwardMessages1, extraForwardMessages2);
            }
        }
    }

    /**
     * A null proto is logged and returns without calling back. The download path is named after
     * the md5, not the video id, so two videos with the same md5 share one path.
     */
    public static void buildWeChatVideoMessage(VideoMessage videoMessage, MessageCallback callback) {
        if (videoMessage == null) {
            Logger2.log(Log.ERROR, TAG, "buildWeChatForwardVideoMessage videoMessage is null");
            return;
        }

        // Built before the download so that the success callback can read the same file.
        final String downloadFilePath = FileDownloadEngine.getDownloadPath(StringUtils3.bytesToUtf8(videoMessage.md5),
                MessageItem.getVideoName(StringUtils3.bytesToUtf8(videoMessage.md5)), true);
        WechatDownloadManager.getInstance().enqueue(new WechatDownloadRequest.Params(StringUtils3.bytesToUtf8(videoMessage.url)));
        BuildFlags.downloadWechatFile(103,
                StringUtils3.bytesToUtf8(videoMessage.url),
                StringUtils3.bytesToUtf8(videoMessage.aesKey),
                StringUtils3.bytesToUtf8(videoMessage.wechatAuthKey), videoMessage.size,
                downloadFilePath, StringUtils3.bytesToUtf8(videoMessage.md5), false, new IProgressCallback() {
                    @Override
                    public void onProgress(long curLength, long totalLength) {
                    }
                }, new ICommonResultCallback() {
                    @Override
                    public void onResult(int errorCode) {
                        Logger2.log(Log.INFO, TAG, "buildWeChatForwardVideoMessage kWechatVideo onResult errorCode " + errorCode);
                        // On success the thumbnail comes from AlbumBucketLoader, and a new video
                        // proto with content type 5 is built; a null build reports -1.
                        if (errorCode == 0) {
                            String cacheKey = ImageCache.hashKeyForDisk(downloadFilePath);
                            String thumbnailPath = AlbumBucketLoader.getVideoThumbnailPath(cacheKey, downloadFilePath,
                                    AccountProvider.getInstance().getVid());
                            // 新的videoMessage
                            WwRichmessage.VideoMessage newVideoMessage = MessageManager2.buildVideoMessage(downloadFilePath, thumbnailPath);
                            Logger2.log(Log.INFO, TAG, "buildWeChatForwardVideoMessage kWechatVideo onResult  vm isNull "
                                    + (newVideoMessage == null) + ", thumbnailPath :" + thumbnailPath + ", downloadFilePath:" + downloadFilePath);
                            if (newVideoMessage == null) {
                                callback.onResult8(-1, null);
                            } else {
                                WwMessage.Message newMessage = new WwMessage.Message();
                                newMessage.contentType = 5;
                                newMessage.content = MessageNano.toByteArray(newVideoMessage);
                                callback.onResult8(0, newMessage);
                            }
                        } else {
                            callback.onResult8(-1, null);
                        }
                    }
                });
    }


// ===== Region: Internal Helpers =====

    public static void uploadEmotionAndModify(@DeployType int origin, String path, Message message,
                                              EmotionMessage emotionMessage, MessageCallback callback) {
        // Uploads a local emotion file and, on success, writes the returned server id into fileId,
        // url and staticUrl with the new aesKey and md5. It answers with a proto copy of message
        // holding the edited emotion, or -1 on failure.
        Logger2.debug(TAG, "uploadFileAndModifyEmotionMessage start", origin);

        // The upload type comes from content type 29 whatever the message's own type is.
        int type = FileDownloadHelper.getFileType(29);
        FileDownloadHelper.getInstance().upload(UUID.randomUUID().toString(), type, path,
                String.valueOf(FeatureSwitch.getId())
                , true, origin, new FileDownloadHelper.UploadCallback() {
                    @Override
                    public void onUploadCompleted(int errorCode, String fileId, byte[] aesKey, String md5) {
                        Logger2.debug(TAG, "uploadFileAndModifyEmotionMessage onUploadCompleted",
                                errorCode, fileId, md5);
                        // An empty returned id counts as failure even when errorCode is 0.
                        if (errorCode == 0 && !TextUtils.isEmpty(fileId)) {
                            emotionMessage.fileId = fileId.getBytes();
                            emotionMessage.url = fileId.getBytes();
                            emotionMessage.staticUrl = fileId.getBytes();
                            emotionMessage.aesKey = aesKey;
                            emotionMessage.md5 = md5.getBytes();
                            if (callback != null) {
                                WwMessage.Message newMessage = getWwMessage(message);
                                newMessage.content = MessageNano.toByteArray(emotionMessage);
                                callback.onResult8(0, newMessage);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult8(-1, null);
                            }
                        }
                    }

                    @Override
                    public void onProgressChanged(int progress, int max) {
                        // ignore
                    }
                });
    }

    /**
     * A null source gives null, which the callbacks receive as the record result.
     */
    public static WwMessage.Message buildForwardMessage(Message srcMessage, ForwardMessages modifiedFMessages) {
        if (srcMessage == null) {
            return null;
        }

        WwMessage.Message newMessage = toProtoMessage(srcMessage);
        newMessage.content = MessageNano.toByteArray(modifiedFMessages);
        return newMessage;
    }

    /**
     * Uploads a local image through the current profile's department service and emits exactly one
     * value, the image key or "" on error, followed by completion. convertEmotionFileIdToUrl and
     * loadImagePath rely on that single emission.
     */
    public static void uploadImageForSaas(String path, Subscriber<? super String> subscriber) {
        Application.getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager()
                .GetDepartmentService()
                .UploadImageForSaas(path, new IUploadImageCallback() {

                    @Override
                    public void onResult(int errorCode, String imageKey) {
                        if (errorCode != 0) {
                            subscriber.onNext("");
                        } else {
                            subscriber.onNext(imageKey);
                        }
                        subscriber.onCompleted();
                    }
                });
    }

    /**
     * Unlike buildVideoMessage, this has no null check for srcMessage.
     */
    public static WwMessage.Message buildFileMessage(Message srcMessage, FileMessage fileMessage) {
        WwMessage.Message newMessage = toProtoMessage(srcMessage);
        newMessage.content = MessageNano.toByteArray(fileMessage);
        return newMessage;
    }

    public static WwMessage.Message buildVideoMessage(Message srcMsg, VideoMessage videoMessage) {
        if (srcMsg == null) {
            return null;
        }

        WwMessage.Message newMessage = toProtoMessage(srcMsg);
        newMessage.content = MessageNano.toByteArray(videoMessage);
        return newMessage;
    }


// ===== Region: Misc =====

    // 获取文件大小，若加密后大小为0，取原始大小
    public static long getFileSize(FileMessage fileMessage) {
        // For example, encryptSize 0 and size 1024 give 1024, while encryptSize 1040 gives 1040.
        long encryptSize = fileMessage.encryptSize;
        return  (encryptSize == 0) ? fileMessage.size : encryptSize;
    }

    /**
     * Turns an id into its image-loader cache key and then into the decrypted path in the image
     * cache folder.
     */
    public static String getLocalFilePath(byte[] thumbnailFileId) {
        String id = StringUtils3.bytesToString(thumbnailFileId);
        String path = ImageLoader.getInstance().toCacheKey(id);
        return WwFileCrypto.getFileDecryptPath(path, FileUtil.getImageCacheDirName());
    }

    /**
     * Same rule as getFileSize: encryptSize unless it is 0, in which case size.
     */
    public static long getVideoSize(VideoMessage vm) {
        long encryptSize = vm.encryptSize;
        long size = (encryptSize == 0) ? vm.size : encryptSize;
        return size;
    }

    /**
     * Child case (newMsg null): the proto goes back into the child's extension and the result is 0
     * with no message. The extension is set even without a callback.
     */
    public static void notifyFileResult(Message newMsg, ForwardMessage forwardMessage,
                                        MessageCallback callback, FileMessage fileMessage) {
        // forwardMessage must be non-null whenever newMsg is null.
        if (newMsg == null) {
            forwardMessage.setExtension(fILEMESSAGE, fileMessage);
            if (callback != null) {
                callback.onResult8(0, null);
            }
        } else {
            if (callback != null) {
                WwMessage.Message newMessage = buildFileMessage(newMsg, fileMessage);
                callback.onResult8(0, newMessage);
            }
        }
    }

    /**
     * Same split as notifyFileResult, for the video extension.
     */
    public static void notifyVideoResult(Message newMsg, ForwardMessage forwardMessage,
                                         MessageCallback callback,
                                         VideoMessage videoMessage) {
        if (newMsg == null) {
            forwardMessage.setExtension(vIDEOMESSAGE, videoMessage);
            if (callback != null) {
                callback.onResult8(0, null);
            }
        } else {
            if (callback != null) {
                WwMessage.Message newMessage = buildVideoMessage(newMsg, videoMessage);
                callback.onResult8(0, newMessage);
            }
        }
    }

    /**
     * Reuses a local image instead of downloading it. It returns true after answering the
     * callback, and false for non-images or when no local copy exists, so the caller then
     * downloads.
     */
    public static boolean tryForwardLocalImage(@DeployType int origin, Message message, ForwardMessage forwardMessage,
                                               Conversation conversation, ForwardOptions options,
                                               MessageCallback callback, FileMessage fileMessage,
                                               int originContentType,
                                               String futureFileId, String destinationFileId) {
        // The first place looked at is the SaaS download path the download would write to.
        if (MessageItem.isImageMessage(originContentType)) {
            String futureForwardPath = FileDownloadHelper.getSaasDownloadPath(futureFileId, destinationFileId,
                    false, true);
            if (!FileUtil.fileExists(futureForwardPath)) {
                // 尝试使用图片缓存中的文件
                int type = MessageManager.getInstance().isFtnPic(originContentType) ? 0 : 3;
                // Next the image cache is tried, with cache type 0 for pictures that isFtnPic
                // accepts and 3 otherwise; a hit is decrypted into the image cache folder.
                File tmpPath = ImageLoader.getInstance().getCacheFile(futureFileId, type);
                if (tmpPath != null && tmpPath.exists()) {
                    futureForwardPath = WwFileCrypto.decryptFileWithDir(
                            FileUtil.getImageCacheDirName(), futureFileId, tmpPath.getAbsolutePath());
                } else {
                    // Nothing local: the caller goes on with the network download.
                    return false;
                }
            }

            // Handled like a finished SaaS download: identifiers cleared, size zeroed, url set,
            // result reported.
            clearFileIdentifiers(fileMessage);
            fileMessage.size = 0;
            applyFileMessageUrl(origin, fileMessage, futureForwardPath, message, forwardMessage, originContentType);
            notifyFileResult(message, forwardMessage, callback, fileMessage);
            return true;
        }

        return false;
    }

    /**
     * Straight delegation to getDeployType.
     */
    public static int getForwardDeployType(Conversation conversation) {
        return getDeployType(conversation);
    }


// ===== Region: Deploy Helpers =====

    public static int getDeployType(Conversation conversation) {
        // SaaS gives 2 and anything else gives 0; the cross check below then overrides both.
        int type = conversation.isSaasConversation() ? 2 : 0;
        // Cross wins: a conversation that is both SaaS and cross gets 1.
        type = conversation.isCrossDeployConversation() ? 1 : type;
        return type;
    }

    /**
     * These values match getDeployType: 2 SaaS, 0 local, 1 cross. Any other value fails all three
     * checks, which the handlers answer with -1.
     */
    public static boolean isSaasDeploy(@DeployType int type) {
        return type == 2;
    }

    public static boolean isLocalDeploy(@DeployType int type) {
        return type == 0;
    }

    public static boolean isCrossDeploy(@DeployType int type) {
        return type == 1;
    }

}
