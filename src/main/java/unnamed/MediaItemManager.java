/*
 * Converts file paths, file messages, message items, video messages and forwarded messages into
 * lists of ShowImageData, and keeps a process-wide holder of two such lists plus an Intent. The
 * static from* methods each return a fresh list, empty when their input is null, and do not touch
 * the singleton. Callers store results with setItems or setPrimaryItems and read copies back with
 * getItems, where list type 2 selects the secondary list and any other value the primary.
 * Forwarded messages are filtered by content type: one set of types is downloaded, and a disjoint
 * set is wrapped as items.
 */
package unnamed;

import android.content.Intent;

import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.MsgEncryptPack;
import com.tencent.wework.msg.model.MessageItem;

import java.util.ArrayList;
import java.util.List;

public class MediaItemManager {
    /**
     * Created lazily by getInstance; it is volatile so that the double-checked locking there
     * publishes a fully constructed manager.
     */
    public static volatile MediaItemManager instance;
    /**
     * Both lists start empty from the constructor; the setters replace them with the caller's own
     * list object, not a copy.
     */
    public List<ShowImageData> primaryItems = null;
    public List<ShowImageData> secondaryItems = null;
    public Intent intent = null;

    public MediaItemManager() {
        initLists();
    }

    /**
     * Makes one plain item per path, all sharing the same type, scene and source, in the order of
     * filePaths.
     */
    public static List<ShowImageData> fromFilePaths(List<String> filePaths, int type, int scene, int source) {
        List<ShowImageData> result = new ArrayList<>();
        if (filePaths == null) return result;
        for (String path : filePaths) {
            result.add(new ShowImageData(path, type, scene, source));
        }
        return result;
    }

    /**
     * The byte-array fields of each message (ids, name, AES key) are converted with
     * StringUtil.fromBytes. The other key fields go into a MsgEncryptPack unchanged, md5 is passed
     * as the raw field, and the encrypted size comes from MessageItem.getFileEncryptSize.
     */
    public static List<ShowImageData> fromFileMessages(List<WwRichmessage.FileMessage> fileMessages, int type, int scene, int source) {
        List<ShowImageData> result = new ArrayList<>();
        if (fileMessages == null) return result;
        for (WwRichmessage.FileMessage msg : fileMessages) {
            MsgEncryptPack pack = new MsgEncryptPack();
            pack.mAesKey = StringUtil.fromBytes(msg.aesKey);
            pack.mEncryptKey = msg.encryptKey;
            pack.mRandomKey = msg.randomKey;
            pack.mSessionId = msg.sessionId;
            ShowImageData item = new ShowImageData(StringUtil.fromBytes(msg.fileId), StringUtil.fromBytes(msg.thumbnailFileId),
                    StringUtil.fromBytes(msg.midThumbnailFileId), msg.size, MessageItem.getFileEncryptSize(msg),
                    msg.isHd, type, pack, msg.md5, scene);
            item.setFileName(StringUtil.fromBytes(msg.fileName));
            item.setSource(source);
            result.add(item);
        }
        return result;
    }

    /**
     * Every element must be a MessageItem because each is cast to one; any other IMsgItem
     * implementation throws ClassCastException. Each item is logged before it is added.
     */
    public static List<ShowImageData> fromMsgItems(List<IMsgItem> items, int type, int scene) {
        List<ShowImageData> result = new ArrayList<>();
        if (items == null) return result;
        for (IMsgItem item : items) {
            MessageItemShowImageData imageItem = new MessageItemShowImageData((MessageItem) item, type, scene);
            Logger7.d("ShowImageEngine", "show image", imageItem.getFileId(), imageItem.getPath(),
                    imageItem.getThumbnailPath(), StringUtil3.fromBytes(imageItem.getMd5()), imageItem.getFileSize(),
                    imageItem.getContentType(), imageItem.getSource());
            result.add(imageItem);
        }
        return result;
    }

    /**
     * Each video message's own flags are passed along with the shared type.
     */
    public static List<ShowImageData> fromVideoMessages(List<WwRichmessage.VideoMessage> videoMessages, int type) {
        List<ShowImageData> result = new ArrayList<>();
        if (videoMessages == null) return result;
        for (WwRichmessage.VideoMessage msg : videoMessages) {
            result.add(new VideoMediaItem(msg, type, msg.flags));
        }
        return result;
    }

    /**
     * The argument order here is source, then scene, unlike fromFilePaths. Each item gets scene
     * when constructed and source afterwards.
     */
    public static List<ShowImageData> fromImagePaths(List<String> paths, int source, int scene) {
        List<ShowImageData> result = new ArrayList<>();
        if (paths == null) return result;
        for (String path : paths) {
            ShowImageData item = new ShowImageData(path, scene);
            item.setSource(source);
            result.add(item);
        }
        return result;
    }

    public static MediaItemManager getInstance() {
        if (instance == null) {
            synchronized (MediaItemManager.class) {
                if (instance == null) {
                    instance = new MediaItemManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts a FileDownloadEngine download for each forwarded file message whose content type
     * passes isDownloadableType. Nothing is added to result, so callers always get an empty list.
     */
    public static List<ShowImageData> downloadForwardedFiles(List<ForwardMessageProto.ForwardMessage> forwardMessages, int type) {
        List<ShowImageData> result = new ArrayList<>();
        if (forwardMessages == null) return result;
        for (ForwardMessageProto.ForwardMessage msg : forwardMessages) {
            // Messages that carry no file-message extension come back null here and are skipped.
            WwRichmessage.FileMessage fileMsg = msg.getExtension(ForwardMessageProto.fILEMESSAGE);
            if (fileMsg != null && isDownloadableType(msg.contenttype)) {
                FileDownloadEngine.getInstance().download(StringUtil3.fromBytes(fileMsg.fileId),
                        StringUtil3.fromBytes(fileMsg.fileName), FileDownloadHelper.getDownloadType(msg.contenttype),
                        fileMsg.size, fileMsg.aesKey, fileMsg.encryptKey, fileMsg.randomKey, fileMsg.sessionId, "",
                        StringUtil3.fromBytes(fileMsg.md5), null);
            }
        }
        return result;
    }

    /**
     * Wraps each forwarded file message whose type passes isForwardableType in a ForwardFileItem;
     * all others are dropped.
     */
    public static List<ShowImageData> fromForwardedMessages(List<ForwardMessageProto.ForwardMessage> forwardMessages, int type) {
        List<ShowImageData> result = new ArrayList<>();
        if (forwardMessages == null) return result;
        for (ForwardMessageProto.ForwardMessage msg : forwardMessages) {
            WwRichmessage.FileMessage fileMsg = msg.getExtension(ForwardMessageProto.fILEMESSAGE);
            if (fileMsg != null && isForwardableType(msg.contenttype)) {
                result.add(new ForwardFileItem(msg, fileMsg, type));
            }
        }
        return result;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    /**
     * Returns a new ArrayList copy, so callers can change it without affecting the stored list.
     * Example: getItems(0) and getItems(1) both copy primaryItems, and only getItems(2) copies
     * secondaryItems.
     */
    public List<ShowImageData> getItems(int listType) {
        return (listType != 2) ? new ArrayList(primaryItems) : new ArrayList(secondaryItems);
    }

    /**
     * Resets both lists to new empty lists; the constructor calls this so neither field starts
     * null.
     */
    public final void initLists() {
        primaryItems = new ArrayList();
        secondaryItems = new ArrayList();
    }

    public void setPrimaryItems(List<ShowImageData> items) {
        primaryItems = (items == null) ? new ArrayList() : items;
    }

    /**
     * A null list becomes an empty one, which keeps getItems from copying null; the same listType
     * rule as getItems applies.
     */
    public void setItems(List<ShowImageData> items, int listType) {
        if (items == null) {
            items = new ArrayList();
        }
        if (listType != 2) {
            primaryItems = items;
        } else {
            secondaryItems = items;
        }
    }

    /**
     * Content types whose file messages downloadForwardedFiles downloads; none of these values
     * appears in isForwardableType.
     */
    public static boolean isDownloadableType(int type) {
        return type == 3 || type == 8 || type == 15 || type == 34 || type == 20 || type == 221 || type == 49 || type == 102;
    }

    public static boolean isForwardableType(int type) {
        return type == 1 || type == 7 || type == 14 || type == 63 || type == 19 || type == 48 || type == 101;
    }
}
