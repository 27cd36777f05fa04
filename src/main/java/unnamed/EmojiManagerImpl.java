/*
 * Keeps the expression panel's list of groups and adds custom expressions to the user's
 * collection. getEmotionGroups builds the list lazily from preset-group protobuf bytes held by the
 * collection protocol. It keeps type 5 groups only when the profile's emotion-list setting names
 * them (minus hidden and HongBao groups) and puts a GroupInfoItem first. Adding an expression
 * checks for a duplicate, stores it as group 3, may upload the file and a PNG thumbnail, then
 * passes it to EmojiCollectionManager. The result reaches the caller when favoriteObserver
 * receives OnCollectionEmotionChanged, which reads pendingCallback and needsRefresh.
 * setCapabilities must run before any hidden-group or HongBao check.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwCollection;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.weworklocal.foundation.callback.IFetchPresetGrpsCallack;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.CollectionProtocol;
import com.tencent.weworklocal.foundation.observer.ICollectionFavoriteServiceObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 表情管理类
 */
public class EmojiManagerImpl {
    private static final String tag = "EmojiMgrImpl";
    /**
     * Converts the emoji dimension from pixels to density-independent units, doubles it and
     * rounds. For example, 96 px at density 3.0 gives 32, and 32 × 2 = 64. It is computed once
     * when the class loads, so WwUtil must already be able to read resources then.
     * buildEmotionMessage uses it as the size limit for width and height.
     */
    public static final int maxEmojiSize = Math.round((WwUtil.getDimension(R.dimen.emoji_size) / WwUtil.getDensity()) * 2.0F);
    /**
     * Static and null until setCapabilities is called. isHiddenGroup, isHiddenGroupInList and
     * getToShowGroupIds dereference it without a check.
     */
    public static CorpAccountCapabilities capabilities;

    /**
     * Holds the md5 and callback of the add in progress. Each new add overwrites it, so one
     * pending add is tracked at a time. When needsRefresh is true, the observer reads first from
     * it, so it must be set before the collection change arrives.
     */
    public Pair<String, EmojiCallback> pendingCallback;

    /**
     * Null means not loaded. getEmotionGroups rebuilds it on the next call, and clearGroupCache
     * resets it to null.
     */
    public List<EmojiGroup> emotionGroups = null;
    public final Object lock = new Object();

    /**
     * Selects the observer's branch: true after an add, false after cancelEmojiItems2. The
     * observer does not change it, so it keeps its value until the next add or cancel.
     */
    public boolean needsRefresh = false;

    public static String hiddenGroupId = "10";
    public static String favoriteGroupId = "100";

    //红包分组
    public static String hongBaoGroupId = "101";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile EmojiManagerImpl sInstance;

    /** The one emoji manager: the expression panel's groups, bitmaps and the adding of expressions. */
    public static EmojiManagerImpl getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made while
        // holding the class lock, stops two racing threads from each creating an instance.
        if (sInstance == null) {
            synchronized (EmojiManagerImpl.class) {
                if (sInstance == null) {
                    sInstance = new EmojiManagerImpl();
                }
            }
        }
        return sInstance;
    }

    /**
     * Decides hiding from the capability's hide list, whereas isHiddenGroupId only compares
     * against the fixed id "10".
     */
    public static boolean isHiddenGroup(String groupId) {
        boolean hidden = capabilities.getHideEmoticonList().contains(groupId);
        return hidden;
    }

    public static boolean isHongBaoGroup(String groupId) {
        // equals is called on the argument, so groupId must not be null; the same holds for
        // isHiddenGroupId and isFavoriteGroup.
        return groupId.equals(hongBaoGroupId);
    }

    public static boolean isHiddenGroupId(String groupId) {
        boolean hidden = groupId.equals(hiddenGroupId);
        return hidden;
    }

    public static boolean isHiddenGroupInList() {
        // Reports whether the fixed hidden id "10" appears in the capability's hide list.
        boolean has = capabilities.getHideEmoticonList().contains(hiddenGroupId);
        return has;
    }

    public static boolean isFavoriteGroup(String groupId) {
        boolean favorite = groupId.equals(favoriteGroupId);
        return favorite;
    }

    /**
     * Used as a one-shot notice. favoriteObserver calls it after a cancel and then clears the
     * field.
     */
    public interface ChangeListener {
        void onChanged();
    }

    /**
     * Set by cancelEmojiItems2. It is cleared after each OnCollectionEmotionChanged, so it fires
     * at most once per change.
     */
    public ChangeListener listener = null;

    public static void setCapabilities(CorpAccountCapabilities c) {
        capabilities = c;
    }

    /**
     * One shared instance that the add and cancel methods register with the collection protocol;
     * unregisterObserver is what removes it. Of its four callbacks, only
     * OnCollectionEmotionChanged does any work.
     */
    public final ICollectionFavoriteServiceObserver favoriteObserver = new ICollectionFavoriteServiceObserver() {
        @Override
        public void OnCollectionFavoriteDataChanged() {

        }

        @Override
        public void OnCollectionEmotionChanged() {
            Logger7.d(tag, "addCustomEmojiInfo OnCollectionEmotionChanged");
            // After an add, the pending md5 and callback go to GroupInfoItem.onEmojiAdded, which
            // is skipped when the md5 is blank. After a cancel, the add placeholder is rebuilt and
            // the listener is told.
            if (needsRefresh) {
                if (!StringUtils3.isBlankString(pendingCallback.first)) {
                    GroupInfoItem.onEmojiAdded(pendingCallback.first, pendingCallback.second);
                }
            } else {
                resetAddPlaceholder();
                if (listener != null) {
                    listener.onChanged();
                }
            }

            // Cleared on both branches, so a listener set by one cancel is not called again on a
            // later change.
            listener = null;
        }

        @Override
        public void OnCollectionFavoriteUsageChanged() {

        }

        @Override
        public void OnGetServerHistoryFinished() {

        }
    };

    /**
     * Reports failure with the error code and no emoji. pendingCallback is cleared only when a
     * callback was supplied.
     */
    public final void reportFailure(int errorCode, EmojiCallback callback) {
        if (callback != null) {
            callback.onResult(false, errorCode, null);
            pendingCallback = null;
        }
    }

    // Utils
    public static WwRichmessage.EmotionMessage buildEmotionMessage(EmojiInfo emojiInfo) {
        // Returns null when there is no info or when both the md5 and the emoji URL are blank.
        // Callers must allow for a null message.
        if (emojiInfo == null || (StringUtils3.isBlankString(emojiInfo.getMd5()) && StringUtils3.isBlankString(emojiInfo.getEmoUrl()))) {
            return null;
        }

        final WwRichmessage.EmotionMessage emotionMessage = new WwRichmessage.EmotionMessage();
        // Sets the message type to 3 for game emojis, 2 for GIFs and 1 for anything else.
        if (emojiInfo.isGame()) {
            emotionMessage.type = 3;
        } else {
            emotionMessage.type = emojiInfo.isGif() ? 2 : 1;
        }
        // Uses the file id when present and the emoji URL otherwise. fileId and url are assigned
        // the same byte array. uploadAndCollect later gives fileId a new array, and url keeps the
        // old one.
        String contentfieldid = TextUtils.isEmpty(emojiInfo.getFileId()) ? emojiInfo.getEmoUrl() : emojiInfo.getFileId();
        emotionMessage.fileId = emotionMessage.url = contentfieldid.getBytes();
        emotionMessage.size = emojiInfo.getSize();
        emotionMessage.aesKey = emojiInfo.getAeskey();
        emotionMessage.md5 = emojiInfo.getMd5().getBytes();
        // A width or height of zero or less falls back to the default dynamic emoji size.
        emotionMessage.width = emojiInfo.getImageWidth() > 0 ? emojiInfo.getImageWidth() : EmojiInfo.getDefaultDynamicEmojiSize();
        emotionMessage.height = emojiInfo.getImageHeight() > 0 ? emojiInfo.getImageHeight() : EmojiInfo.getDefaultDynamicEmojiSize();

        // Scales only when a side exceeds maxEmojiSize. With a limit of 64, a 200×100 image is
        // replaced by the point calcScaledSize returns, while a 50×40 image is sent unchanged.
        if (emotionMessage.width > maxEmojiSize || emotionMessage.height > maxEmojiSize) {
            Point point = ImageUtils.calcScaledSize(emotionMessage.width, emotionMessage.height, maxEmojiSize, true);
            emotionMessage.width = point.x;
            emotionMessage.height = point.y;
        }

        // An empty description is replaced by the default resource string. The description is
        // encoded as UTF-8, while the URL, md5 and cover fields use the platform default charset
        // of getBytes().
        String desc = TextUtils.isEmpty(emojiInfo.getDesc()) ? WwUtil.getString(R.string.emoji_default_desc) : emojiInfo.getDesc();
        Logger7.info(tag, "buildEmotionMessage", desc);

        emotionMessage.description = StringUtils3.toUtf8Bytes(desc);
        emotionMessage.staticUrl = emojiInfo.getCoverUrl().getBytes();
        Logger7.d(tag, "buildEmotionMessage coverUrl", emojiInfo.getCoverUrl(), "desc", desc);
        // Maps the emoji's group to a message source type: group 5 gives 1, group 3 gives 2 and
        // group 7 gives 103. Any other group keeps the emoji's own source type.
        if (emojiInfo.getGroup() == 5) {
            emotionMessage.sourceType = 1;
        } else if (emojiInfo.getGroup() == 3) {
            emotionMessage.sourceType = 2;
        } else if (emojiInfo.getGroup() == 7) {
            emotionMessage.sourceType = 103;
        } else {
            emotionMessage.sourceType = emojiInfo.getSourceType();
        }

        // A group id is attached only for group 5 (the raw id) or for game emojis (genGroupId). If
        // both apply, the game value wins because it is assigned second.
        if (emojiInfo.getGroupId() != null) {
            if (emojiInfo.getGroup() == 5) {
                emotionMessage.groupId = emojiInfo.getGroupId().getBytes();
            }
            if (emojiInfo.isGame()) {
                emotionMessage.groupId = emojiInfo.genGroupId().getBytes();
            }
        }
        return emotionMessage;
    }

    /**
     * 获取表情分组列表
     */
    public List<EmojiGroup> getEmotionGroups() {
        // Returns null when the profile has no emotion-list setting. In that case filterGroups
        // leaves emotionGroups untouched, so a first call returns null.
        HashSet<String> toShowGroupIds = getToShowGroupIds();

        if (emotionGroups == null) {
            loadGroups(toShowGroupIds);
            return emotionGroups;
        }

        // Reloads when a group id to show is missing from the loaded list. Clearing emotionGroups
        // first is required: loadPresetGroups parses the presets only while it is null, and
        // otherwise returns an empty list that filterGroups would store.
        if (emotionGroups != null && isGroupSetChanged(toShowGroupIds)) {
            emotionGroups = null;
            loadGroups(toShowGroupIds);
            return emotionGroups;
        }

        return emotionGroups;
    }

    /**
     * Parses the stored preset bytes on each call and returns the first group whose id equals the
     * emoji's group id. It returns null when the bytes are missing, parsing fails or no group
     * matches.
     */
    public WwCollection.EmotionGroupInfo findPresetGroup(EmojiInfo emojiInfo) {
        byte[] grpPreset = getCollectionProtocol().getEmotionGrpPreset();
        if (grpPreset == null) {
            Logger7.d(tag, "getGrpPresetEmojiPromotionInfo", grpPreset != null ? grpPreset.length : 0);
            return null;
        }

        WwCollection.EmotionGroupList groupList = null;
        try {
            groupList = WwCollection.EmotionGroupList.parseFrom(grpPreset);
        } catch (Exception e) {
            Logger7.v(tag, "getGrpPresetEmojiPromotionInfo exception", e.getMessage());
        }

        if (groupList != null && groupList.emotionGroupList != null) {
            for (WwCollection.EmotionGroupInfo group : groupList.emotionGroupList) {
                String groupId = StringUtils3.bytesToString(group.groupId);
                if (!TextUtils.isEmpty(groupId)) {
                    if (groupId.equals(emojiInfo.getGroupId())) {
                        return group;
                    }
                }
            }

        }
        return null;
    }

    /**
     * Decodes each id in the profile's emotion-list setting as UTF-8. Ids hidden by capabilities
     * are dropped, and so is the HongBao group when the account lacks that capability. Returns
     * null, not an empty set, when the setting is absent; duplicate ids collapse in the set.
     */
    public HashSet<String> getToShowGroupIds() {
        HashSet<String> ids = new HashSet<String>();
        Common.GlobalEmotionList globalEmotionList = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getEmotionListSetting();
        if (globalEmotionList == null) {
            return null;
        }

        for (byte[] id : globalEmotionList.emotionid) {
            String groupId = StringUtils3.bytesToUtf8(id);
            if (!isHiddenGroup(groupId)) {
                if (isHongBaoGroup(groupId) && !capabilities.hasHongBao()) {
                    continue;
                }
                ids.add(groupId);
                Logger7.v(tag, "getToShowGrpPresetIds grpIdToShow:", groupId);
            }
        }
        return ids;
    }

    /**
     * Replaces emotionGroups with a new list. It keeps each group whose type is not 5, and each
     * type 5 group whose id is to be shown, in their original order. If either argument is null,
     * it returns without changing emotionGroups.
     */
    public final void filterGroups(ArrayList<EmojiGroup> groups, HashSet<String> toShowGroupIds) {
        if (groups == null || toShowGroupIds == null) {
            return;
        }
        emotionGroups = new ArrayList<>();
        for (EmojiGroup groupInfoItem : groups) {
            if (groupInfoItem.type == 5) {
                if (toShowGroupIds.contains(groupInfoItem.groupId)) {
                    emotionGroups.add(groupInfoItem);
                }
            } else {
                emotionGroups.add(groupInfoItem);
            }
        }
    }

    public final void loadGroups(HashSet<String> toShowGroupIds) {
        ArrayList<EmojiGroup> groups = loadPresetGroups();
        Logger7.log(Log.INFO, tag, "grpToShow size:" + groups.size());
        filterGroups(groups, toShowGroupIds);
        // Loads GIF covers on TaskExecutor2 with no callback, so the caller does not wait on image
        // loading.
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                preloadGifCovers(null);
            }
        });
    }

    /**
     * Compares only in one direction. With loaded ids {A,B}, a show set of {A,C} returns true
     * because C is missing, {A} returns false, and a null set returns false. The loaded ids
     * include groups of every type, not just presets.
     */
    public final boolean isGroupSetChanged(HashSet<String> toShowGroupIds) {
        HashSet<String> existGroups = new HashSet<>();
        for (EmojiGroup groupInfoItem : emotionGroups) {
            existGroups.add(groupInfoItem.groupId);
        }
        if (toShowGroupIds != null) {
            String[] groupIds = toShowGroupIds.toArray(new String[toShowGroupIds.size()]);
            for (String groupId : groupIds) {
                if (!existGroups.contains(groupId)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns false for a missing emoji or empty md5, and when no groups are loaded; it never
     * loads groups itself. Type 5 groups are skipped, so a match counts only in the other groups.
     * The add methods use this to reject duplicates with -1001.
     */
    public boolean isCustomEmojiCached(EmojiInfo emojiInfo) {
        if (emojiInfo == null || TextUtils.isEmpty(emojiInfo.getMd5())) {
            Logger7.v(tag, "isCustomEmojiInfoCached", "emojiInfo is invalid");
            return false;
        }
        synchronized (lock) {
            int count = WwUtil.sizeOf(emotionGroups);
            Logger7.d(tag, "isCustomEmojiInfoCached", "groupCount", count);
            if (count > 0) {
                for (EmojiGroup tempGrpInfo : emotionGroups) {
                    if (tempGrpInfo.type == 5) {
                        continue;
                    }
                    if (WwUtil.contains(tempGrpInfo.emojis, emojiInfo)) {
                        Logger7.d(tag, "isCustomEmojiInfoCached", "emojiInfo", emojiInfo);
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Builds a list only while emotionGroups is null; otherwise it returns an empty list. The list
     * starts with a GroupInfoItem, then one EmojiGroup per preset group in the order of the parsed
     * bytes. If parsing fails, only the GroupInfoItem remains. The lock is held while parsing.
     */
    public final ArrayList<EmojiGroup> loadPresetGroups() {
        ArrayList<EmojiGroup> groups = new ArrayList<>();

        synchronized (lock) {
            if (emotionGroups == null) {
                groups.add(new GroupInfoItem());

                byte[] grpPresetBytes = getCollectionProtocol().getEmotionGrpPreset();
                if (grpPresetBytes != null) {
                    WwCollection.EmotionGroupList groupList = null;
                    try {
                        groupList = WwCollection.EmotionGroupList.parseFrom(grpPresetBytes);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }

                    if (groupList != null && groupList.emotionGroupList != null) {

                        // Starts the database comparison in the background before the groups are
                        // built. It receives the same parsed list.
                        syncEmojiDb(groupList);

                        for (WwCollection.EmotionGroupInfo grp : groupList.emotionGroupList) {
                            groups.add(new EmojiGroup(grp));
                        }
                    }
                }
            }

            return groups;
        }
    }

    /**
     * Swaps the first type 3 group for a new GroupInfoItem at the same index. For [X, T, Y] with T
     * of type 3, T is removed at index 1 and the new item is inserted there. If no group has type
     * 3, the index ends at the list size and the item is appended.
     */
    public void resetAddPlaceholder() {
        synchronized (lock) {
            if (emotionGroups != null && emotionGroups.size() > 0) {
                int order = 0;
                for (EmojiGroup group : emotionGroups) {
                    if (group.type == 3) {
                        emotionGroups.remove(group);
                        // Leaving the loop right after remove keeps the for-each from stepping on
                        // a list it has just changed, which would throw
                        // ConcurrentModificationException.
                        break;
                    }
                    ++order;
                }
                emotionGroups.add(order, new GroupInfoItem());
            }
        }
    }

    public void fetchPresetGroups() {
        // On error code 0, it rereads the stored preset bytes. Group icons are warmed in
        // MessageImageCache at once on the callback thread, and emotion covers are loaded on
        // TaskExecutor2. emotionGroups is not cleared here, so the panel keeps its current groups
        // until a reload is triggered.
        getCollectionProtocol().tryToFetchEmotionGrpPreset(new IFetchPresetGrpsCallack() {
            @Override
            public void onResult(int errorCode) {
                if (errorCode == 0) {
                    byte[] grpPresetBytes = getCollectionProtocol().getEmotionGrpPreset();
                    if (grpPresetBytes == null) {
                        Logger7.v(tag, "tryToFetchEmotionGrpPreset srv return null data");
                        return;
                    }
                    WwCollection.EmotionGroupList groupList = null;
                    try {
                        groupList = WwCollection.EmotionGroupList.parseFrom(grpPresetBytes);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                    if (groupList != null) {
                        ArrayList<String> coverUrls = new ArrayList<>();
                        for (WwCollection.EmotionGroupInfo emotionGroupInfo : groupList.emotionGroupList) {
                            String groupiconUrl = StringUtils3.bytesToUtf8String(emotionGroupInfo.groupiconUrl);
                            if (!StringUtils3.isBlankString(groupiconUrl)) {
                                Logger7.d(tag, "tryToFetchEmotionGrpPreset iconurl download direct", groupiconUrl);
                                MessageImageCache.getInstance().loadDrawableByType(groupiconUrl, 3, null);
                            }

                            if (emotionGroupInfo.infoList == null) {
                                continue;
                            }

                            for (WwCollection.EmotionInfo emotionInfo : emotionGroupInfo.infoList) {
                                String coverUrl = StringUtils3.bytesToString(emotionInfo.coverUrl);
                                if (!StringUtils3.isBlankString(coverUrl)) {
                                    coverUrls.add(coverUrl);
                                }
                            }
                        }

                        // The background task receives this list of every non-blank cover URL from
                        // all groups.
                        ArrayList<String> coverUrlList = new ArrayList<>(coverUrls);
                        TaskExecutor2.execute(new Runnable() {
                            @Override
                            public void run() {
                                Logger7.v(tag, "tryToFetchEmotionGrpPreset coverurl :", coverUrlList.size());
                                for (String coverUrl : coverUrlList) {
                                    MessageImageCache.getInstance().loadDrawableByType(coverUrl, 3, null);
                                }
                            }
                        });

                    }
                    // Runs after any successful fetch, even when parsing failed, and itself
                    // returns early unless Wi-Fi is on.
                    preloadAllEmojis();
                } else {
                    Logger7.v(tag, "tryToFetchEmotionGrpPreset srv return err:", errorCode);
                }
            }
        });
    }

    public interface CoverCallback {
        void onCoverLoaded(EmojiInfo emojiInfo);
    }

    /**
     * Collects emojis from type 3 groups while holding the lock, then starts image loads after
     * releasing it, so slow loads do not block other users of the lock. The callback, which may be
     * null, is called once per emoji whose cover load calls back.
     */
    public void preloadGifCovers(final CoverCallback callback) {
        ArrayList<EmojiInfo> emos = new ArrayList<>();
        synchronized (lock) {
            if (emotionGroups != null && emotionGroups.size() > 0) {
                for (EmojiGroup group : emotionGroups) {
                    if (group != null && group.type == 3) {
                        emos.addAll(group.emojis);
                    }
                }
            }
        }

        if (emos.size() > 0) {
            for (final EmojiInfo e : emos) {
                MessageImageCache.getInstance().loadMemoryDrawable(e.tryGetGifCoverUrl(), 0L, e.getAeskey(), 0, null, null, null, new ImageLoadCallback() {
                    @Override
                    public void onCallBack(Object o, int i, BitmapDrawable bitmapDrawable) {
                        if (callback != null) {
                            callback.onCoverLoaded(e);
                        }
                    }
                });
            }
        }
    }

    /**
     * Does nothing unless Wi-Fi is on. Both byte arrays are read on the calling thread, and the
     * parsing and file work run on TaskExecutor2.
     */
    public void preloadAllEmojis() {
        if (!NetworkUtil.isWifiOn()) {
            return;
        }

        final byte[] collectBytes = getCollectionProtocol().getEmotionGrpPreset();
        final byte[] collectionBytes = getCollectionProtocol().getEmotionCollection();
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                // Keyed by md5, so an emoji that appears in several groups is kept once. A
                // collection entry replaces a preset entry with the same md5 because collection
                // entries are put later.
                HashMap<String, EmojiInfo> allEmojis = new HashMap<>();

                try {
                    // Any failure while parsing presets, including missing bytes, is caught and
                    // logged, and the collection items are still processed.
                    WwCollection.EmotionGroupList groupList = WwCollection.EmotionGroupList.parseFrom(collectBytes);
                    if (groupList != null && groupList.emotionGroupList != null && groupList.emotionGroupList.length > 0) {
                        for (WwCollection.EmotionGroupInfo groupInfo : groupList.emotionGroupList) {
                            if (groupInfo.infoList != null && groupInfo.infoList.length > 0) {
                                for (WwCollection.EmotionInfo info : groupInfo.infoList) {
                                    EmojiInfo newEmoji = EmojiDbHelper.getStorage().createEmojiInfo(5, StringUtils3.bytesToString(info.md5), StringUtils3.bytesToUtf8String(info.description), "",
                                            StringUtils3.bytesToUtf8String(info.coverUrl), StringUtils3.bytesToUtf8String(info.emoUrl),
                                            StringUtils3.bytesToUtf8String(groupInfo.groupId), info.width, info.height);
                                    allEmojis.put(newEmoji.getMd5(), newEmoji);
                                }
                            }
                        }
                    }
                } catch (Throwable ex) {
                    Logger7.v(tag, "tryToLoadAllEmoGifs exception", ex);
                }
                WwCollection.WWCollectionItem[] array = GroupInfoItem.parseCollectionItems(collectionBytes);
                if (array != null && array.length > 0) {
                    for (WwCollection.WWCollectionItem collectionItem : array) {
                        if (collectionItem != null) {
                            EmojiInfo emojiInfo = EmojiCollectionManager.getInstance().getEmojiInfo(collectionItem);
                            if (emojiInfo != null) {
                                allEmojis.put(emojiInfo.getMd5(), emojiInfo);
                            }

                        }
                    }
                }

                // Returns when there is nothing to check, which avoids an empty md5 query.
                if (allEmojis.size() <= 0) {
                    return;
                }

                Set<String> keys = allEmojis.keySet();
                // 查询缓存
                HashMap<String, EmojiInfo> cachedInfo = EmojiDbHelper.getStorage().queryByMd5s(keys);

                ArrayList<EmojiInfo> validEmojis = new ArrayList<>();
                // Preloads an emoji when storage has no record for its md5 or has one that is not
                // decoded. For md5s {a,b,c}, with a stored decoded and b stored undecoded, b and c
                // are preloaded.
                for (EmojiInfo newEmoij : allEmojis.values()) {
                    EmojiInfo cacheInfo = cachedInfo.get(newEmoij.getMd5());
                    if (cacheInfo != null) {
                        if (!cacheInfo.isDecoded()) {
                            validEmojis.add(newEmoij);
                        }
                        continue;
                    }
                    validEmojis.add(newEmoij);
                }
                for (EmojiInfo entry : validEmojis) {
                    EmojiFileCache.getInstance().preloadEmojiFile(entry);
                }
            }
        });
    }

    /**
     * Resolves the protocol through the current profile on each call instead of caching it.
     */
    public final CollectionProtocol getCollectionProtocol() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetCollectionProtocol();
    }

    /**
     * For groups 1 and 2 it returns the game cover. Group 4 gets a static bitmap only when it has
     * a cover URL, and otherwise null. Group 3 returns the custom add icon for the add-icon type,
     * a static bitmap for non-GIFs and for GIFs with a cover URL, and the storage manager's bitmap
     * for GIFs without one. Any other group returns null.
     */
    public Bitmap getEmojiBitmap(EmojiInfo emojiInfo, EmojiInfo.BitmapCallback bitmapCallback) {
        Bitmap emojiBitmap = null;
        int group = emojiInfo.getGroup();
        if (group == 1 || group == 2) {
            emojiBitmap = emojiInfo.getGameBitmapCover();
        } else if (group != 3) {
            if (group == 4 && !StringUtils3.isBlankString(emojiInfo.getCoverUrl())) {
                emojiBitmap = emojiInfo.getStaticBitmap(WwUtil.appContext, true, bitmapCallback, false, true);
                if (emojiBitmap == null) {
                    Logger7.d(tag, "bindView no bitmap valid temp null gif cover", emojiBitmap == null);
                }
            }
        } else if (emojiInfo.getType() == EmojiInfo.TYPE_ADD_ICON) {
            emojiBitmap = emojiInfo.getCustomAddIcon();
        } else if (!emojiInfo.isGif()) {
            emojiBitmap = emojiInfo.getStaticBitmap(WwUtil.appContext, true, bitmapCallback, false, true);
            if (emojiBitmap == null) {
                Logger7.d(tag, "bindView no bitmap valid temp null not gif", emojiBitmap == null);
            }
        } else if (!StringUtils3.isBlankString(emojiInfo.getCoverUrl())) {
            emojiBitmap = emojiInfo.getStaticBitmap(WwUtil.appContext, true, bitmapCallback, false, true);
            if (emojiBitmap == null) {
                Logger7.d(tag, "bindView no bitmap valid temp null gif cover", emojiBitmap == null);
            }
        } else {
            emojiBitmap = EmojiDbHelper.getManager().getBitmap(WwUtil.appContext, 0, emojiInfo, false, true);
            if (emojiBitmap == null) {
                Logger7.d(tag, "bindView no bitmap valid temp null gif ani first", emojiBitmap == null);
            }
        }
        return emojiBitmap;
    }

    public EmojiInfo findEmojiByMessage(WwRichmessage.EmotionMessage content) {
        EmojiInfo emojiInfo = null;
        // For type 3, the md5 string equal to the literal selects game emoji 1, and any other md5
        // selects game emoji 2. Other types are looked up by md5 in storage.
        if (content.type == 3) {
            if (StringUtils3.bytesToString(content.md5).equals("234567890")) {
                emojiInfo = EmojiDbHelper.getStorage().getGameEmoji(1);
            } else {
                emojiInfo = EmojiDbHelper.getStorage().getGameEmoji(2);
            }
        } else {
            emojiInfo = EmojiDbHelper.getStorage().getByMd5(StringUtil.fromBytes(content.md5));
        }

        if (emojiInfo != null) {
            // Changes the stored emoji object in place to carry the message's source type. Returns
            // null when no emoji is found.
            emojiInfo.setSourceType(content.sourceType);
        }
        return emojiInfo;
    }

    public int getGroupCount() {
        // Loads the groups while holding the lock. Java monitors are reentrant, so the nested lock
        // in loadPresetGroups does not deadlock. The size is read after the lock is released.
        synchronized (lock) {
            if (emotionGroups == null) {
                getEmotionGroups();
            }
        }
        return WwUtil.sizeOf(emotionGroups);
    }

    public boolean isEnabled() {
        return false;
    }

    /**
     * A duplicate is reported as false with -1001 along with the converted info.
     */
    public void addCustomEmojiFromFile(WwRichmessage.FileMessage fileMessage, final EmojiCallback callback) {
        final EmojiInfo info = CollectionMessageConverter.toEmojiInfo(fileMessage);
        boolean isCached = isCustomEmojiCached(info);
        Logger7.d(tag, "addCustomEmojiInfo FileMessage:", isCached, " md5:", StringUtils3.bytesToString(fileMessage.md5));
        if (isCached) {
            if (callback != null) {
                callback.onResult(false, -1001, info);
            }
            return;
        }

        // The message is built before the group is set to 3, so its source type and group id
        // reflect the emoji's original group.
        final WwRichmessage.EmotionMessage emotionMessage = buildEmotionMessage(info);
        info.setGroup(3);

        boolean result = EmojiDbHelper.getStorage().insert(info);
        // Registers the observer, records the pending md5 and callback and sets needsRefresh only
        // after a successful insert. The item is added without upload flags, and the caller learns
        // the result through the observer.
        if (result) {
            // 添加收藏服务监听器
            getCollectionProtocol().AddFavoriteServiceObserver(favoriteObserver);
            pendingCallback = new Pair<>(info.getMd5(), callback);
            needsRefresh = true;
            EmojiCollectionManager.getInstance().addEmojiItem(emotionMessage, false, false);
        }
    }

    /**
     * Returns false only for a duplicate; every other path returns true.
     */
    public boolean addEmojiInfo(EmojiInfo emojiInfo, EmojiCallback callback) {

        boolean isCached = isCustomEmojiCached(emojiInfo);
        Logger7.d(tag, "addCustomEmojiInfo EmojiInfo:", isCached, " md5:", emojiInfo.getMd5());

        if (isCached) {
            if (callback != null) {
                callback.onResult(false, -1001, emojiInfo);
            }
            return false;
        }

        WwRichmessage.EmotionMessage emotionMessage = buildEmotionMessage(emojiInfo);
        // An emoji already in group 3 is uploaded first. The observer and an initial
        // pendingCallback are set only when a callback exists. After a successful upload,
        // uploadAndCollect replaces the pair with the server md5.
        if (emojiInfo.getGroup() == 3) {
            if (callback != null) {
                getCollectionProtocol().AddFavoriteServiceObserver(favoriteObserver);
                pendingCallback = new Pair<>(emojiInfo.getMd5(), callback);
            }
            uploadAndCollect(emojiInfo, emotionMessage, callback);
        } else {
            // Other groups are moved to group 3, stored and added directly. pendingCallback
            // carries a null callback here, and the caller is told of success at once instead of
            // through the observer.
            Logger7.d(tag, "addCustomEmojiInfo FileMessage not custom collect:", emojiInfo.getGroup(), emojiInfo.getMd5());
            emojiInfo.setGroup(3);
            EmojiDbHelper.getStorage().insert(emojiInfo);
            // 添加收藏服务监听器
            getCollectionProtocol().AddFavoriteServiceObserver(favoriteObserver);

            pendingCallback = new Pair<>(emojiInfo.getMd5(), null);
            needsRefresh = true;
            EmojiCollectionManager.getInstance().addEmojiItem(emotionMessage, false, false);
            if (callback != null) {
                callback.onResult(true, 0, emojiInfo);
            }
        }

        return true;
    }

    /**
     * The group is always set to 3 and the emoji inserted before the result is checked. The upload
     * starts only when the insert succeeded and a message could be built, but the method returns
     * true in every non-duplicate case.
     */
    public boolean addEmojiFromFile(EmojiInfo info, EmojiCallback callback) {
        boolean isCached = isCustomEmojiCached(info);
        Logger7.d(tag, "addCustomEmojiInfo EmojiInfo:", isCached, " md5:", info.getMd5());

        if (isCached) {
            if (callback != null) {
                callback.onResult(false, -1001, info);
            }
            return false;
        }

        final WwRichmessage.EmotionMessage emotionMessage = buildEmotionMessage(info);

        Logger7.d(tag, "addCustomEmojiInfo FileMessage not custom collect:", info.getGroup(), info.getMd5());
        info.setGroup(3);
        boolean result = EmojiDbHelper.getStorage().insert(info);
        if (result && emotionMessage != null) {

            // 添加收藏服务监听器
            getCollectionProtocol().AddFavoriteServiceObserver(favoriteObserver);

            pendingCallback = new Pair<>(info.getMd5(), callback);

            // When the file at the full path exists, the file is uploaded at once. Otherwise
            // EmojiFileCache loads it first and the upload runs in its callback.
            if (FileUtil.fileExists(info.getFullFormatedPath())) {
                uploadAndCollect(info, emotionMessage, callback);
            } else {
                EmojiFileCache.getInstance().loadEmojiFile(info, new EmojiLoadCallback() {
                    @Override
                    public void onLoaded(EmojiInfo emojiInfo, boolean success) {
                        // The success flag is not checked, so the upload is attempted whichever
                        // way the load ended.
                        uploadAndCollect(emojiInfo, emotionMessage, callback);
                    }
                });
            }
        }
        return true;
    }

    /**
     * Each upload gets a fresh random UUID as its key. The upload type comes from toUploadType(29)
     * and is reused for the thumbnail.
     */
    public final void uploadAndCollect(final EmojiInfo emojiInfo, final WwRichmessage.EmotionMessage emotionMessage, final EmojiCallback callback) {
        Logger7.d(tag, "addCustomEmojiInfo FileMessage custom collect", emojiInfo.getMd5());
        final int uploadIdType = FileDownloadHelper.toUploadType(29);
        FileDownloadHelper.getInstance().uploadFile(UUID.randomUUID().toString(), uploadIdType, emojiInfo.getFullFormatedPath(), String.valueOf(FeatureSwitch.currentId()), true, new FileDownloadHelper.UploadCallback() {
            @Override
            public void onProgressChanged(int progress, int total) {
            }

            @Override
            public void onUploadCompleted(int errCode, String fileid, byte[] aeskey, String md5) {
                Logger7.info(tag, "addCustomEmojiInfo onUploadCompleted err: " + errCode + ", md5: " + emojiInfo.getMd5(), "upload md5：" + md5);
                // On success, the server's file id, AES key and md5 replace the values on both the
                // emoji and the message. pendingCallback is reset to the server md5 so the
                // observer matches what the collection stores.
                if (errCode == 0) {
                    emojiInfo.setFileId(fileid);
                    emojiInfo.setAeskey(aeskey);
                    emojiInfo.setMd5(md5);

                    pendingCallback = new Pair<>(md5, callback);

                    emotionMessage.fileId = fileid.getBytes();
                    emotionMessage.aesKey = aeskey;
                    emotionMessage.md5 = md5.getBytes();
                    // A GIF needs a static thumbnail uploaded before it is saved; other images are
                    // saved at once.
                    if (emojiInfo.isGif()) {
                        uploadThumbAndCollect(errCode, emojiInfo, uploadIdType, emotionMessage, callback);
                    } else {
                        saveAndAddEmoji(emojiInfo, emotionMessage);
                    }
                } else {
                    reportFailure(errCode, callback);
                }
            }
        });
    }

    /**
     * Renders the emoji through getBitmap and writes it as a PNG at quality 100 to the thumb path.
     * It then uploads that file encrypted with the main file's AES key, Base64-encoded with flag
     * 2. The thumbnail's file id becomes the message's staticUrl.
     */
    public final void uploadThumbAndCollect(int errCode, final EmojiInfo emojiInfo, int uploadIdType, final WwRichmessage.EmotionMessage emotionMessage, final EmojiCallback callback) {
        Bitmap bitmap = getBitmap(WwUtil.appContext, 0, emojiInfo, false, true);
        try {
            BitmapSaver.saveBitmap(bitmap, 100, Bitmap.CompressFormat.PNG, emojiInfo.getThumbPathName(), false);
            FileDownloadHelper.getInstance().uploadFileWithKey(UUID.randomUUID().toString(), Base64Util.encode(emotionMessage.aesKey, 2), uploadIdType, emojiInfo.getThumbPathName(), String.valueOf(FeatureSwitch.currentId()), true, new FileDownloadHelper.UploadCallback() {
                @Override
                public void onProgressChanged(int progress, int total) {
                }

                @Override
                public void onUploadCompleted(int errCode, String fileid, byte[] aeskey, String md5) {
                    if (errCode == 0) {
                        emotionMessage.staticUrl = fileid.getBytes();
                        saveAndAddEmoji(emojiInfo, emotionMessage);
                    } else {
                        reportFailure(errCode, callback);
                    }
                }
            });

        } catch (IOException e) {
            // A failure while saving the thumbnail is reported through reportFailure with the
            // errCode passed in.
            reportFailure(errCode, callback);
            Logger7.v(tag, "addCustomEmojiInfo", e.toString());
        }
    }

    /**
     * Saves the emoji with its server values, then sets needsRefresh before adding the item. That
     * order makes the coming collection change go to GroupInfoItem.onEmojiAdded.
     */
    public final void saveAndAddEmoji(final EmojiInfo emojiInfo, final WwRichmessage.EmotionMessage emotionMessage) {
        EmojiDbHelper.getStorage().save(emojiInfo);
        needsRefresh = true;
        EmojiCollectionManager.getInstance().addEmojiItem(emotionMessage, true, true);
    }

    public void loadEmojiImage(EmojiInfo emojiInfo, Context context, String aesKey, EmojiLoadCallback callback) {
        EmojiLoader.enqueueDecode(emojiInfo, context, aesKey, callback);
    }

    public void loadEmojiImageBytes(EmojiInfo emojiInfo, Context context, byte[] content, EmojiLoadCallback callback) {
        EmojiLoader.decodeBytes(emojiInfo, context, content, callback);
    }

    public void unregisterObserver() {
        // The one place that removes favoriteObserver from the collection protocol.
        getCollectionProtocol().RemoveFavoriteServiceObserver(favoriteObserver);
    }

    /**
     * Storage is updated, needsRefresh is cleared and the listener is set before the cancel is
     * sent. That order makes the resulting change take the placeholder-reset branch and call this
     * listener. A null listener leaves any earlier listener in place.
     */
    public void cancelEmojiItems2(Set<Integer> collectIds, ArrayList<String> md5s, ChangeListener listener) {
        Logger7.v(tag, "cancelEmojiItems", collectIds, md5s);
        onEmojiCancelled(collectIds);
        EmojiDbHelper.getStorage().deleteByMd5s(md5s);
        needsRefresh = false;
        if (listener != null) {
            this.listener = listener;
        }
        getCollectionProtocol().AddFavoriteServiceObserver(favoriteObserver);
        EmojiCollectionManager.getInstance().cancelEmojiItems(collectIds);
    }

    /**
     * Called with the collect ids before storage is changed.
     */
    public void onEmojiCancelled(Set<Integer> collectIds) {
        // Do Nothing
    }


    public void clearGroupCache() {
        synchronized (lock) {
            // Taken under the lock so it does not race with loaders. The next getEmotionGroups
            // rebuilds the list.
            emotionGroups = null;
        }
    }


    /**
     * Runs on TaskExecutor2 and compares storage's preset emojis with the server list by md5. For
     * storage {a,b} and server {b,c}, c is built with fromEmotionInfo and batch-saved, b is left
     * alone and a goes into batchDelete.
     */
    public final void syncEmojiDb(final WwCollection.EmotionGroupList groupList) {
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                if (groupList != null && groupList.emotionGroupList != null && groupList.emotionGroupList.length > 0) {
                    // first查询已经请求的动画
                    HashMap<String, EmojiInfo> dbEmojis = EmojiDbHelper.getStorage().getAllPresetEmojis();
                    HashMap<String, WwCollection.EmotionInfo> newEmojis = new HashMap<>();
                    HashMap<String, EmojiInfo> batchSave = new HashMap<>();
                    ArrayList<String> batchDelete = new ArrayList<>();
                    for (WwCollection.EmotionGroupInfo groupInfo : groupList.emotionGroupList) {
                        if (groupInfo.infoList != null && groupInfo.infoList.length > 0) {
                            for (WwCollection.EmotionInfo info : groupInfo.infoList) {
                                String md5 = StringUtils3.bytesToString(info.md5);
                                if (dbEmojis == null || !dbEmojis.containsKey(md5)) {
                                    EmojiInfo newEmoji = EmojiDbHelper.getStorage().fromEmotionInfo(info, StringUtils3.bytesToString(groupInfo.groupId));
                                    // Keyed by md5, so an md5 listed in several groups is saved
                                    // once, with the group id of the last group that lists it.
                                    batchSave.put(md5, newEmoji);
                                }
                                // Every server md5 is recorded, including ones already stored, so
                                // only stored md5s absent from the server list reach batchDelete.
                                newEmojis.put(StringUtils3.bytesToString(info.md5), info);
                            }
                        }
                    }

                    if (dbEmojis != null && dbEmojis.size() > 0) {
                        for (EmojiInfo dbEmoji : dbEmojis.values()) {
                            if (!newEmojis.containsKey(dbEmoji.getMd5())) {
                                Logger7.v(tag, "batchCompareDbInfo delete old invalid gif", dbEmoji.getMd5(), dbEmoji.getEmoUrl(), dbEmoji.getGroupId());
                                batchDelete.add(dbEmoji.getMd5());
                            }
                        }
                    }

                    if (batchSave.size() > 0) {
                        EmojiDbHelper.getStorage().batchSave(batchSave);
                    }

                    // old entries are collected but not deleted
                    batchDelete.size();
                }
            }
        });
    }

    /**
     * Passes through to storage. uploadThumbAndCollect uses it to render the GIF thumbnail it
     * saves.
     */
    public Bitmap getBitmap(Context context, int groupId, EmojiInfo info, boolean forEdit, boolean forSend) {
        return EmojiDbHelper.getStorage().getBitmap(context, groupId, info, forEdit, forSend);
    }

}
