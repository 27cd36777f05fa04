/*
 * Acts as the shared entry point for the colleague forum. It loads forum config (tags and
 * show-party settings) first from the local cache and then from the server. It turns user actions
 * on posts and comments into numbered operations sent to ColleagueBbsService, and keeps one
 * PostDataSource per source type, whose posts it looks up, updates, removes and recycles. Post
 * lists and searches arrive as raw bytes and are parsed into GetPostCompleteListRsp before
 * reaching the caller. As a registered forum observer it drops deleted posts from every data
 * source and pushes updated post info into source 0.
 */
package unnamed;

import android.util.SparseArray;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.colleague.util.ColleagueBbsPostComparator;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.IUploadImageCallback;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.observer.IForumServiceObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * getInstance hands out one shared instance, but the constructor is public and each construction
 * registers another observer with the service.
 */
public class ColleagueBbsManager implements IForumServiceObserver {
    /**
     * Declared volatile so the unlocked null check in getInstance sees a fully built instance
     * published by another thread.
     */
    public static volatile ColleagueBbsManager instance = null;

    /**
     * Once true, loadBbsConfig answers at once without requests, and onBbsConfigResult ignores
     * every later result, cached ones included.
     */
    public boolean configLoaded; // set once the config is loaded from server, or when BBS is disabled

    /**
     * Null until the first config result is applied; setShowParty never stores null.
     */
    public ColleagueBbsProtocol.BBSShowParty showParty;

    /**
     * tagCache holds every tag by id whatever its status, while tagList holds only tags with
     * status 0, in arrival order.
     */
    public ConvMemberList<ColleagueBbsProtocol.BBSTagInfo> tagCache = new ConvMemberList<>();
    public List<ColleagueBbsProtocol.BBSTagInfo> tagList = new ArrayList<>();

    /**
     * Keyed by source type and filled lazily by getDataSource; the loops below walk it in
     * ascending key order.
     */
    public final SparseArray<PostDataSource> dataSources = new SparseArray<>();
    /**
     * Keyed by PostConverter.toKey of the post id, not by the id message itself.
     */
    public final ConvMemberList<ViewPosition> viewPositions = new ConvMemberList<>();

    public interface PostCompleteListCallback {
        void onResult(int errCode, ColleagueBbsProtocol.GetPostCompleteListRsp res);
    }

    public interface ConfigCallback {
        void onResult(boolean success);
    }

    public ColleagueBbsManager() {
        ColleagueBbsService.getService().addPostListObserver(this);
    }

    /**
     * The first occurrence of a tag id wins, and later duplicates are skipped until the caches are
     * cleared. Example: ids [7, 7, 8] with statuses 0, 0, 1 leave 7 and 8 in tagCache but only 7
     * in tagList.
     */
    public final void saveTagInfos(ColleagueBbsProtocol.BBSTagInfo[] tagInfos) {
        if (tagInfos == null) return;
        Logger7.debug("ColleagueBbsManager", "BBS tag size:", tagInfos.length);
        for (ColleagueBbsProtocol.BBSTagInfo tag : tagInfos) {
            if (null == tagCache.get(tag.tagId)) {
                if (tag.status == 0) {
                    tagList.add(tag);
                }
                tagCache.put(tag.tagId, tag);
            }
        }
    }

    /**
     * A null argument is replaced with a freshly built default message, so the field is non-null
     * after any applied config.
     */
    public final void setShowParty(ColleagueBbsProtocol.BBSShowParty showParty) {
        if (showParty == null) {
            showParty = new ColleagueBbsProtocol.BBSShowParty();
        }
        Logger7.info("ColleagueBbsManager", "initShowParty,show party", showParty.isShow, ",level:", showParty.showLevel, ",type:", showParty.type);
        this.showParty = showParty;
    }

    // Bbs 是否允许
    public boolean isEnabled() {
        return WwUtil.config.isBbsEnabled();
    }

    /**
     * Static relay used by the anonymous callbacks in loadBbsConfig.
     */
    public static void dispatchBbsConfig(ColleagueBbsManager manager, int errCode, byte[] data, boolean isFetchFromServer, ConfigCallback callback) {
        manager.onBbsConfigResult(errCode, data, isFetchFromServer, callback);
    }

    /**
     * Both the cached and the server answer arrive here. The cached one (isFetchFromServer false)
     * applies tags and show party but leaves configLoaded false, so the server answer can still
     * replace them. Once a server answer is applied, later results are dropped. The callback can
     * thus run twice (false, then true), or once with true if the server answers first. A nonzero
     * error code changes nothing. A parse failure happens after the tag caches are cleared, so
     * they stay empty and the callback is not called.
     */
    public final void onBbsConfigResult(int errCode, byte[] data, boolean isFetchFromServer, ConfigCallback callback) {
        Logger7.debug("ColleagueBbsManager", "onGetBBSConfig:", errCode, ",isFetchFromServer:", isFetchFromServer);
        if (errCode != 0) return;
        if (configLoaded) return;

        try {
            // Clearing first lets a server answer replace the cached tags; without it,
            // saveTagInfos' first-wins rule would keep the cached versions.
            tagCache.clear();
            tagList.clear();

            ColleagueBbsProtocol.GetBBSconfigRsp rsp = ColleagueBbsProtocol.GetBBSconfigRsp.parseFrom(data);
            saveTagInfos(rsp.tagList);
            setShowParty(rsp.showParty);

            if (isFetchFromServer) {
                // 认为读取到服务器数据后才算配置读取过了
                configLoaded = true;
            }
            if (callback != null) callback.onResult(isFetchFromServer);
        } catch (Exception ex) {
            Logger7.error("ColleagueBbsManager", "parse GetBBSconfigRsp error");
        }
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads from both constructing it.
     */
    public static ColleagueBbsManager getInstance() {
        if (instance == null) {
            synchronized (ColleagueBbsManager.class) {
                if (instance == null) {
                    instance = new ColleagueBbsManager();
                }
            }
        }
        return instance;
    }

    /**
     * With the forum disabled, config counts as loaded and the callback gets true with no request
     * made. Otherwise both requests start back to back, and the order of their replies depends on
     * the service.
     */
    public void loadBbsConfig(ConfigCallback callback) {
        if (!isEnabled()) {
            configLoaded = true;
        }
        if (configLoaded) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        // first, read cache
        ColleagueBbsService.getService().getCachedBBSConfig(new ICommonResultDataCallback() {
            @Override
            public void onResult(int errCode, byte[] data) {
                dispatchBbsConfig(ColleagueBbsManager.this, errCode, data, false, callback);
            }
        });

        // then read remote
        ColleagueBbsService.getService().getBBSConfig(new ICommonResultDataCallback() {
            @Override
            public void onResult(int errCode, byte[] data) {
                dispatchBbsConfig(ColleagueBbsManager.this, errCode, data, true, callback);
            }
        });
    }

    public List<ColleagueBbsProtocol.BBSTagInfo> getTagList() {
        // Returns a copy, so callers cannot change tagList.
        return new ArrayList<>(tagList);
    }

    public ColleagueBbsProtocol.BBSShowParty getShowParty() {
        return showParty;
    }

    /* -------------- 操作相关 START ----------------- */

    public void createComment(ColleagueBbsProtocol.BBSPostId postId, String content, boolean fromAnonymousTab, ColleagueBbsProtocol.PostCommentId replyTarget, ColleagueBbsService.OperateCommentCallback callback) {
        // Operation 1 creates a comment.
        ColleagueBbsProtocol.CreateCommentInfo info = new ColleagueBbsProtocol.CreateCommentInfo();
        info.postId = postId;
        info.content = content;
        // The flag adds bit 1 for the anonymous tab and bit 4 for a reply; an anonymous reply
        // sends 5 and a plain top-level comment sends 0.
        info.flag = (fromAnonymousTab ? 1 : 0) + (replyTarget != null ? 4 : 0);
        info.commentId = replyTarget;
        ColleagueBbsService.getService().operateComment(1, MessageNano.toByteArray(info), callback);
    }

    public void deleteComment(ColleagueBbsProtocol.PostCommentId commentId, ColleagueBbsService.OperateCommentCallback callback) {
        // Operation 2 deletes a comment.
        operateComment2(2, commentId, callback);
    }

    public void createPost(String title, String content, ColleagueBbsProtocol.BBSUserInfo userInfo, String[] pictureUrls, boolean fromAnonymousTab, long[] tagIds, ColleagueBbsService.OperatePostCallback callback) {
        // Without pictures, the create request (operation 1) is sent at once. With pictures, every
        // path is uploaded in parallel, and the post is sent only when the success count reaches
        // the picture count. The first failed upload reports local error 1000. After any failure
        // the success count can no longer reach the total, so no post is sent.
        int pictureCount = pictureUrls == null ? 0 : pictureUrls.length;
        if (pictureCount == 0) {
            ColleagueBbsProtocol.CreatePostInfo info = new ColleagueBbsProtocol.CreatePostInfo();
            PostItem.ContentBuilder contentBuilder = new PostItem.ContentBuilder();
            contentBuilder.setTitle(title);
            contentBuilder.setContent(content);
            info.content = contentBuilder.build();
            info.anonyInfo = userInfo;
            info.flag = fromAnonymousTab ? 1 : 0;
            info.corpId = AccountProvider.getInstance().getBbsId();
            info.tagIds = tagIds;
            ColleagueBbsService.getService().operatePost(1, MessageNano.toByteArray(info), callback);
        } else {
            final int total = pictureCount;
            // Both counters and the result list are shared by all upload callbacks of this call.
            AtomicInteger successCount = new AtomicInteger();
            AtomicInteger errorCount = new AtomicInteger();

            final int C_LOCAL_ERROR_CODE = 1000;
            // A copy-on-write list, so callbacks can add entries while others are being added or
            // read.
            final List<Pair2<String, String>> res = new CopyOnWriteArrayList<>();
            for (final String path : pictureUrls) {
                // upload image
                DepartmentService.getDepartmentService().uploadImage(path, new IUploadImageCallback() {
                    @Override
                    public void onResult(int state, String url) {
                        if (state == 0) {
                            int success = successCount.incrementAndGet();
                            Logger7.info("ColleagueBbsManager", "uploadImage success, total: " + total + ", success: " + success + ", path: " + path + ", url: " + url);
                            res.add(Pair2.of(path, url));
                            if (success == total) {
                                // Entries are copied in completion order, not input order; each
                                // path stays paired with its own url.
                                String[] paths = new String[total];
                                String[] urls = new String[total];
                                for (int i = 0; i < total; i++) {
                                    paths[i] = res.get(i).first;
                                    urls[i] = res.get(i).second;
                                }
                                ColleagueBbsProtocol.CreatePostInfo info = new ColleagueBbsProtocol.CreatePostInfo();
                                PostItem.ContentBuilder contentBuilder = new PostItem.ContentBuilder();
                                contentBuilder.setTitle(title);
                                contentBuilder.setContent(content);
                                info.content = contentBuilder.build();
                                info.anonyInfo = userInfo;
                                info.pictureList = PostConverter.toPictureList(paths, urls, true);
                                info.flag = fromAnonymousTab ? 1 : 0;
                                info.corpId = AccountProvider.getInstance().getBbsId();
                                info.tagIds = tagIds;
                                ColleagueBbsService.getService().operatePost(1, MessageNano.toByteArray(info), callback);
                            }
                        } else {
                            int error = errorCount.incrementAndGet();
                            Logger7.verbose("ColleagueBbsManager", "uploadImage failed, errorCode: " + state + ", total: " + total + ", error: " + error + ", path: " + path + ", url: " + url);
                            // Comparing with 1 lets only the first failure reach the callback;
                            // later failures are only logged.
                            if (error == 1) { // 先不重试，失败就整体失败
                                callback.onResult(1, C_LOCAL_ERROR_CODE, null);
                            }
                        }
                    }
                });
            }
        }
    }

    public void deletePost(ColleagueBbsProtocol.BBSPostId postId, ColleagueBbsService.OperatePostCallback callback) {
        operatePost2(2, postId, callback);
    }

    public void likePost(ColleagueBbsProtocol.BBSPostId postId, ColleagueBbsService.OperatePostCallback callback) {
        operatePost2(3, postId, callback);
    }

    public void reportPost(ColleagueBbsProtocol.BBSPostId postId, ColleagueBbsService.OperatePostCallback callback) {
        operatePost2(5, postId, callback);
    }

    /**
     * Shared by the post operations above: 2 deletes, 3 likes, 4 marks read and 5 reports. Only
     * the post id is sent; creation (1) uses CreatePostInfo instead.
     */
    public final void operatePost2(int operateType, ColleagueBbsProtocol.BBSPostId postId, ColleagueBbsService.OperatePostCallback callback) {
        ColleagueBbsProtocol.OperatePostInfo info = new ColleagueBbsProtocol.OperatePostInfo();
        info.postId = postId;
        ColleagueBbsService.getService().operatePost(operateType, MessageNano.toByteArray(info), callback);
    }

    /**
     * Comment operations other than creation send only the comment id.
     */
    public final void operateComment2(int operateType, ColleagueBbsProtocol.PostCommentId commentId, ColleagueBbsService.OperateCommentCallback callback) {
        ColleagueBbsProtocol.OperateCommentInfo info = new ColleagueBbsProtocol.OperateCommentInfo();
        info.id = commentId;
        ColleagueBbsService.getService().operateComment(operateType, MessageNano.toByteArray(info), callback);
    }

    /* -------------- 操作相关 END ----------------- */

    /* -------------- 获取 Post START ----------------- */

    public interface PostCallback {
        void onResult(int errCode, PostItem post);
    }

    /**
     * Wraps one post in a list for getPostMetaInfoList. A null post yields error -1. The post
     * passed back is the one held by a data source, or null if no source holds it.
     */
    public void getPostInfo(PostItem post, PostCallback callback) {
        if (callback == null) return;
        if (post == null) {
            callback.onResult(-1, null);
            return;
        }
        List<PostItem> posts = new ArrayList<>();
        posts.add(post);

        getPostMetaInfoList(posts, new PostListCallback() {
            @Override
            public void onResult(int errCode, List<PostItem> posts) {
                PostItem post = posts == null || posts.size() <= 0 ? null : posts.get(0);
                callback.onResult(errCode, post);
            }
        });
    }

    public interface PostListCallback {
        void onResult(int errCode, List<PostItem> posts);
    }

    public void getPostMetaInfoList(List<PostItem> posts, PostListCallback callback) {
        // With no callback, no request is made.
        if (callback == null) return;
        List<ColleagueBbsProtocol.BBSPostId> ids = PostConverter.toIds(posts);
        ColleagueBbsService.getService().getPostMetaInfo(ids, new ColleagueBbsService.GetPostMetaListCallBack() {
            @Override
            public void onResult(int errCode, List<ColleagueBbsProtocol.PostMetaInfo> metaInfos) {
                // On success each meta is merged into every source first, so the returned list
                // holds the source posts, updated, in the service's order. An entry is null if no
                // source holds that post.
                if (errCode == 0) { // 成功
                    List<PostItem> res = new ArrayList<>(metaInfos.size());
                    for (ColleagueBbsProtocol.PostMetaInfo meta : metaInfos) {
                        updatePostMeta(meta);
                        PostItem dataSourcePost = getPost(meta.id); // get from data source
                        res.add(dataSourcePost);
                    }
                    callback.onResult(errCode, res);
                } else {
                    callback.onResult(errCode, null);
                }
            }
        });
    }

    /* -------------- 获取 Post END ----------------- */

    /* -------------- 获取 PostList START ----------------- */

    public static PostDataSource.PostFilter createPostFilter(int postDataSourceType) {
        // test returns true for posts to drop. Type 1 also drops posts not followed; every other
        // type drops only null posts, posts without info and deleted posts.
        if (1 == postDataSourceType) {
            // drops posts that are not followed or are deleted
            return new PostDataSource.PostFilter() {
                @Override
                public boolean test(PostItem post) {
                    return post == null || post.info == null || !post.info.hasFollowed || post.info.isDeleted;
                }
            };
        }
        // DELETE 不要
        return new PostDataSource.PostFilter() {
            @Override
            public boolean test(PostItem post) {
                return post == null || post.info == null || post.info.isDeleted;
            }
        };
    }

    /**
     * Static relay shared by searchPosts and getPostList2.
     */
    public static void dispatchPostList(ColleagueBbsManager manager, int errCode, byte[] data, PostCompleteListCallback callback) {
        manager.onPostListResult(errCode, data, callback);
    }

    public final void onPostListResult(int errCode, byte[] data, PostCompleteListCallback callback) {
        Logger7.debug("ColleagueBbsManager", "getPostList errorCode", errCode);
        // With no callback, the data is not parsed.
        if (callback == null) return;

        ColleagueBbsProtocol.GetPostCompleteListRsp res = null;
        try {
            // A parse failure passes a null response along with the service's error code
            // unchanged.
            ColleagueBbsProtocol.GetPostCompleteListRsp rsp = ColleagueBbsProtocol.GetPostCompleteListRsp.parseFrom(data);
            res = rsp;
        } catch (Exception ex) {
            res = null;
        }
        callback.onResult(errCode, res);
    }

    public void searchPosts(ColleagueBbsProtocol.SearchPostReq req, PostCompleteListCallback callback) {
        Logger7.debug("ColleagueBbsManager", "getPostList begin...");
        ColleagueBbsService.getService().searchPost(req, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errCode, byte[] data) {
                dispatchPostList(ColleagueBbsManager.this, errCode, data, callback);
            }
        });
    }

    public void getPostList2(ColleagueBbsProtocol.GetPostListReq req, PostCompleteListCallback callback) {
        Logger7.debug("ColleagueBbsManager", "getPostList begin...");
        ColleagueBbsService.getService().getPostList(req, new ICommonCallback() {
            @Override
            public void call(int errCode, long first, long second, byte[] data) {
                // The two long values from the service are not used.
                dispatchPostList(ColleagueBbsManager.this, errCode, data, callback);
            }
        });
    }

    public int getOrderType() {
        // Returns 2 when the forum is disabled; createComparator maps 2 to its default
        // comment-time order.
        if (!isEnabled()) {
            return 2;
        }
        int orderType = ColleagueBbsService.getService().getPostOrderType();
        Logger7.debug("ColleagueBbsManager", "getOrderType:", orderType);
        return orderType;
    }

    public void setOrderType(int type) {
        Logger7.debug("ColleagueBbsManager", "setOrderType:", type);
        ColleagueBbsService.getService().setPostOrderType(type);
    }

    /* -------------- 获取 PostDataSource & PostList END ----------------- */

    public PostDataSource getDataSource(int dataSourcetype) {
        // Created on first request and cached, so each call for the same type returns the same
        // instance.
        PostDataSource ds = dataSources.get(dataSourcetype);
        if (ds == null) {
            ds = new PostDataSource();
            ds.sourceType = dataSourcetype;
            dataSources.put(dataSourcetype, ds);
        }
        return ds;
    }

    public PostItem getPost(ColleagueBbsProtocol.BBSPostId _id) {
        // Returns the first match in ascending source-type order; copies in other sources are not
        // checked.
        for (int i = 0, size = dataSources.size(); i < size; ++i) {
            PostDataSource ds = dataSources.valueAt(i);
            PostItem item = ds.getPost(_id);
            if (item != null) {
                Logger7.verbose("ColleagueBbsManager", "getPost from dataSource=", ds.sourceType, " postid=", _id);
                return item;
            }
        }
        return null;
    }

    public boolean updatePostInSources(PostItem value) {
        if (value == null) return false;
        // Only source 0 receives pushed updates. The method returns false whichever branch runs.
        PostDataSource ds = dataSources.get(0);
        if (ds != null) {
            ds.updateInfo(value.info);
        }
        return false;
    }

    public boolean updatePostMeta(ColleagueBbsProtocol.PostMetaInfo metaInfo) {
        boolean found = false;
        for (int i = 0, size = dataSources.size(); i < size; ++i) {
            PostDataSource ds = dataSources.valueAt(i);
            // find is computed before the OR, so every source gets the update even after a match.
            boolean find = ds.updateMeta(metaInfo);
            found = found || find;
        }
        return found;
    }

    public void removePost(ColleagueBbsProtocol.BBSPostId _id) {
        // Every source is asked to remove its own copy of the post.
        for (int i = 0, size = dataSources.size(); i < size; ++i) {
            PostDataSource ds = dataSources.valueAt(i);
            ds.removePost(ds.getPost(_id));
        }
    }

    public void clearCache() {
        Logger7.verbose("ColleagueBbsManager", "clearCache");
        for (int i = 0, size = dataSources.size(); i < size; ++i) {
            PostDataSource ds = dataSources.valueAt(i);
            ds.clearCache();
        }
    }

    public void markPostRead(ColleagueBbsProtocol.BBSPostId _id, ColleagueBbsService.OperatePostCallback callback) {
        // Steps run in order: the server gets operation 4, the service then marks the first found
        // copy read locally, and every copy is recycled.
        operatePost2(4, _id, callback);
        PostItem item = getPost(_id);
        if (item != null) {
            ColleagueBbsService.getService().markReadPost(item.info);
        }
        notifyPostChanged(_id);
    }

    public final void notifyPostChanged(ColleagueBbsProtocol.BBSPostId _id) {
        // Unlike getPost, this does not stop at the first match; each source's copy is recycled.
        for (int i = 0, size = dataSources.size(); i < size; ++i) {
            PostDataSource ds = dataSources.valueAt(i);
            PostItem item = ds.getPost(_id);
            if (item != null) {
                Logger7.verbose("ColleagueBbsManager", "getPost from dataSource=", ds.sourceType, " postid=", _id);
                item.recycle();
            }
        }
    }

    public void putViewPosition(ColleagueBbsProtocol.BBSPostId _id, ViewPosition pos) {
        long key = PostConverter.toKey(_id);
        Logger7.debug("ColleagueBbsManager", "view position", "put", key);
        viewPositions.put(key, pos);
    }

    public void removeViewPosition(ColleagueBbsProtocol.BBSPostId _id) {
        long key = PostConverter.toKey(_id);
        viewPositions.remove(key);
    }

    public ViewPosition getViewPosition(ColleagueBbsProtocol.BBSPostId _id) {
        long key = PostConverter.toKey(_id);
        // Falls back to a new ViewPosition when none is stored; peekViewPosition has no fallback.
        return viewPositions.getOrDefault(key, new ViewPosition());
    }

    public ViewPosition peekViewPosition(ColleagueBbsProtocol.BBSPostId _id) {
        long key = PostConverter.toKey(_id);
        Logger7.debug("ColleagueBbsManager", "view position", "get", key);
        return viewPositions.get(key);
    }

    /**
     * Repeated ids are skipped and unknown ids dropped, keeping first-seen order. Example: tagIds
     * [3, 5, 3, 9] with 9 not in tagCache yields tags 3 and 5.
     */
    public List<ColleagueBbsProtocol.BBSTagInfo> getTagsForPost(ColleagueBbsProtocol.PostCompleteInfo info) {
        List<ColleagueBbsProtocol.BBSTagInfo> result = new ArrayList();
        if (info == null || info.tagIds.length == 0) return result;
        Set<Long> tagSet = new HashSet<>();
        for (long tagId : info.tagIds) {
            if (!tagSet.contains(tagId)) {
                tagSet.add(tagId);
                ColleagueBbsProtocol.BBSTagInfo tag = tagCache.get(tagId);
                if (tag != null) result.add(tag);
            }
        }
        return result;
    }

    /**
     * New posts are only logged; they are not put into any data source.
     */
    @Override
    public void onAddPostInfo(ArrayList<ColleagueBbsProtocol.PostCompleteInfo> postArray) {
        Logger7.verbose("ColleagueBbsManager", "onAddPostInfo size=", postArray.size());
    }

    /**
     * Each deleted post is removed from every data source.
     */
    @Override
    public void onDeletePostInfo(ArrayList<ColleagueBbsProtocol.PostCompleteInfo> postArray) {
        Logger7.verbose("ColleagueBbsManager", "onDeletePostInfo size=", postArray.size());
        for (ColleagueBbsProtocol.PostCompleteInfo info : postArray) {
            removePost(info.id);
        }
    }

    /**
     * Each updated post is rebuilt from its complete info and applied to source 0 only.
     */
    @Override
    public void onUpdatePostInfo(ArrayList<ColleagueBbsProtocol.PostCompleteInfo> postArray) {
        Logger7.verbose("ColleagueBbsManager", "onUpdatePostInfo size=", postArray.size());
        for (ColleagueBbsProtocol.PostCompleteInfo info : postArray) {
            updatePostInSources(PostItem.fromCompleteInfo(info));
        }
    }

    /**
     * Order type 1 sorts by creation time and 3 by popularity; 2 and any other value sort by
     * comment time.
     */
    public ColleagueBbsPostComparator createComparator(int orderType) {
        ColleagueBbsPostComparator.OrderType type = ColleagueBbsPostComparator.OrderType.ORDER_TYPE_COMMENT_TIME_PRIORITY;
        switch (orderType) {
            case 1:
                type = ColleagueBbsPostComparator.OrderType.ORDER_TYPE_CREATE_TIME_PRIORITY;
                break;
            case 3:
                type = ColleagueBbsPostComparator.OrderType.ORDER_TYPE_HOT_PRIORITY;
                break;
            default:
                type = ColleagueBbsPostComparator.OrderType.ORDER_TYPE_COMMENT_TIME_PRIORITY;
                break;
        }

        return ColleagueBbsPostComparator.create(type);
    }
}
