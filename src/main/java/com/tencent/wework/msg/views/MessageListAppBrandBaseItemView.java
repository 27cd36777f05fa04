/*
 * Base for message list items that show a mini program card parsed from a link message. bindData
 * stores the link and the SaaS flag, drops the cached parse when the link object changes, parses
 * again through getWeAppMessage and then calls the subclass's bindExtraViews, which uses the bind
 * helpers here for icon, name, title, thumbnail and bottom bar. A content click launches the mini
 * program from the parsed fields, and the context menu offers forward, favorite, multi-select and
 * delete plus subclass hooks. Thumbnails downloaded by file id are written to a local cache, and
 * the message's thumbUrl is then pointed at that file.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.mm.api.AppBrandVisitScene;
import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import unnamed.BaseDialogUtil;
import unnamed.CollectionCardHelper;
import unnamed.DrawableRes2;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.ResourceIds11;
import unnamed.StringUtil;
import unnamed.ThreadUtil;
import unnamed.UserManagerProvider;
import unnamed.AppConfig;
import unnamed.AppletNavigator;
import unnamed.TuringOaidManager;

public abstract class MessageListAppBrandBaseItemView extends MessageListCommonItemView {
    public ConfigurableTextView titleView;
    public ImageView appIconView;
    public ConfigurableTextView appNameView;
    public ImageView thumbnailView;
    public MessageListItemViewBottomBar bottomBar;
    public WeAppMessageProto.WeAppMessage weAppMessage;
    public LinkMessageProto.LinkMessage linkMessage;
    /**
     * Reset to false on each bindData and set to true later by an asynchronous user lookup, so
     * reading it right after bindData can still give false.
     */
    public boolean outFriend;
    /**
     * Set from the message in bindData; it selects which AES key and SaaS flag loadThumbnail puts
     * into the image request.
     */
    public boolean saasMessage = false;
    /** The session id the placeholder app's enter path takes; nothing in the tree gives one. */
    public String esid;

    public MessageListAppBrandBaseItemView(Context context) {
        super(context);
    }

    /**
     * Gives the link URL, or an empty string when reading it throws, e.g. when no link message is
     * bound.
     */
    private String getFailsafeUrl() {
        try {
            return StringUtil.nullToEmpty(getLinkMessage().linkUrl);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Parses the link message once and caches the result, and bindData clears the cache when the
     * link object changes. A null parse result is not kept, so the next call parses again.
     */
    private WeAppMessageProto.WeAppMessage getWeAppMessage() {
        if (this.weAppMessage != null) {
            return this.weAppMessage;
        }
        this.weAppMessage = CollectionCardHelper.parseWeAppMessage(getLinkMessage());
        return this.weAppMessage;
    }

    @Override
    public void onContentClick() {
        openMiniProgram();
    }

    @Override
    public boolean buildContextMenu() {
        // Items are added in display order: forward, the subclass's leading items, favorite when
        // canFavorite allows it, middle items, multi-select, delete, trailing items and, with the
        // debug menu enabled, an appid dump.
        BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        itemList.addItem(DrawableRes2.menuForwardIcon, WwUtil.getString(ResourceIds11.menuForward), new Runnable() {
            public void run() {
                MessageListAppBrandBaseItemView.this.forwardMessage();
            }
        });
        addLeadingMenuItems(itemList);
        if (canFavorite()) {
            itemList.addItem(DrawableRes2.menuFavoriteIcon, WwUtil.getString(ResourceIds11.menuFavorite), new Runnable() {
                public void run() {
                    MessageListAppBrandBaseItemView.this.addToFavorites();
                }
            });
        }
        addMiddleMenuItems(itemList);
        itemList.addItem(DrawableRes2.menuMultiSelectIcon, WwUtil.getString(ResourceIds11.menuMultiSelect), new Runnable() {
            public void run() {
                MessageListAppBrandBaseItemView.this.enterMultiSelect(true);
            }
        });
        itemList.addItem(DrawableRes2.menuDeleteIcon, WwUtil.getString(ResourceIds11.menuDelete), new Runnable() {
            public void run() {
                MessageListAppBrandBaseItemView.this.deleteMessage();
            }
        });
        addTrailingMenuItems(itemList);
        if (AppConfig.DEBUG_MENU.isEnabled()) {
            itemList.addTextItem("appid", new Runnable() {
                public void run() {
                    MessageListAppBrandBaseItemView.this.dumpWeAppMessage();
                }
            });
        }
        showOperationMenu(getMenuAnchor(), itemList);
        return true;
    }

    /**
     * Shows appId and appName as JSON indented by three spaces. A null message does nothing, and
     * any exception while building or showing the JSON is dropped.
     */
    public final void dumpWeAppMessage() {
        WeAppMessageProto.WeAppMessage message = getWeAppMessage();
        if (message == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("appId", message.appid);
            json.put("appName", message.appName);
            WwUtil.showTextDialog("dump", json.toString(3));
        } catch (Exception ignored) {
        }
    }

    /**
     * Picks one thumbnail source in this order: the default image when both thumbUrl and
     * thumbFileId are empty, an existing local file at an absolute thumbUrl, a remote thumbUrl,
     * and otherwise a download by file id. Each branch returns, so at most one load starts per
     * call.
     */
    public void loadThumbnail(final ImageView imageView, final WeAppMessageProto.WeAppMessage message)
    {
        if (imageView == null) {
            return;
        }
        if (message == null) {
            return;
        }
        if ((TextUtils.isEmpty(message.thumbUrl)) && (TextUtils.isEmpty(message.thumbFileId)))
        {
            imageView.setImageResource(PhotoImageView.DEFAULT_RES);
            return;
        }
        Context context = imageView.getContext();

        // A thumbUrl that names an existing file, such as one written by saveThumbnailFile, loads
        // directly with no network request.
        if ((FileUtil.isAbsolutePath(message.thumbUrl)) && (FileUtil.fileExists(message.thumbUrl)))
        {
            ImageLoader.getInstance().loadIntoView(context, message.thumbUrl, imageView);
            return;
        }
        if (!TextUtils.isEmpty(message.thumbUrl))
        {
            ImageLoader.getInstance().displayResized(context, message.thumbUrl, -1, 3, imageView, null);
            return;
        }
        // Reached only with an empty thumbUrl, so the request carries no URL and identifies the
        // image by file id, size, key and MD5.
        if (!TextUtils.isEmpty(message.thumbFileId))
        {
            ImageRequest.Builder builder = new ImageRequest.Builder();
            builder.setFileId(message.thumbFileId);
            builder.setFileSize(message.thumbSize);
            // SaaS messages send the bytes of the string key; other messages send the byte-array
            // local key.
            builder.setAesKey(this.saasMessage ? message.thumbAESKey.getBytes() : message.localThumbAESKey);
            builder.setUrl(null);
            builder.setSessionKey(null);
            builder.setExtraInfo(null);
            builder.setMd5(message.thumbMD5.getBytes());
            builder.setImageType(3);
            builder.setSaasMessage(this.saasMessage);
            ImageRequest request = builder.build();
            // On success the bitmap is set on the main thread and also cached to disk, and
            // returning true marks the result as handled. A failure returns false, so Glide's
            // normal failure handling runs.
            ImageLoader.getInstance().loadBitmapByResource(context, request, PhotoImageView.DEFAULT_RES, new RequestListener<Bitmap>()
            {
                public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource)
                {
                    return false;
                }

                public boolean onResourceReady(final Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
                {
                    ThreadUtil.runOnMainThread(new Runnable()
                    {
                        public void run()
                        {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                    // Runs on the callback's thread, outside the runnable posted to the main
                    // thread.
                    MessageListAppBrandBaseItemView.this.saveThumbnailFile(bitmap, message);
                    return true;
                }
            });
        }
    }

    @Override
    public abstract int getType();

    /**
     * Launches the parsed mini program with its user name, app id, page path, package type and
     * version. Without a parsed message it does nothing, and any exception during the launch is
     * dropped.
     */
    public final void openMiniProgram() {
        WeAppMessageProto.WeAppMessage message = getWeAppMessage();
        if (message == null) {
            return;
        }
        String enterPath = message.pagepath;
        // For the placeholder app id the esid parameter is appended; e.g. pagepath
        // "pages/index?x=1" with esid "abc" becomes "pages/index?x=1&esid=abc".
        if ("wx_app_id_placeholder".equals(message.appid)) {
            enterPath = enterPath + "&esid=" + this.esid;
        }
        try {
            // The scene code is 1007 when the conversation is active and 1008 otherwise. It is
            // combined with the app-specific scene, which is computed from the app id and the
            // original pagepath, not the path with esid.
            int scene = ConversationEngine.getInstance().isConversationActive2(this.conversationLocalId) ? 1007 : 1008;
            AppletNavigator.getInstance().obtain(message.username, message.appid).enterPath(enterPath).pkgType(message.pkginfoType).version(message.version).fromScene(IdKey_78503230.FromScene.CONVERSATION).visitScene(AppBrandVisitScene.transformScene(CollectionCardHelper.getWeAppScene(message.appid, message.pagepath), scene)).observeOn(TuringOaidManager.getInstance().new_WebUrlFutureCallback(getActivity(), getFailsafeUrl())).launch(getActivity());
        } catch (Exception e) {
        }
    }

    public void setBottomBarContent(MessageListItemViewBottomBar bar) {
        if (bar == null) {
            return;
        }
        // Writes the fixed mini program icon and label; nothing from the message is used.
        bar.setContent(DrawableRes2.miniProgramIcon, WwUtil.getString(ResourceIds11.miniProgram));
    }

    /**
     * A null or empty title hides the view after the text is set. With no parsed message the view
     * is not touched and keeps what an earlier bind put there.
     */
    public void bindTitle(TextView textView) {
        if (textView == null) {
            return;
        }
        WeAppMessageProto.WeAppMessage message = getWeAppMessage();
        if (message == null) {
            return;
        }
        String title = message.title;
        textView.setText(title);
        textView.setVisibility(StringUtil.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void bindThumbnail(ImageView imageView) {
        WeAppMessageProto.WeAppMessage message = getWeAppMessage();
        loadThumbnail(imageView, message);
    }

    /**
     * Both target views are optional. With no parsed message neither is touched.
     */
    public void bindAppIcon(ImageView imageView, TextView textView) {
        WeAppMessageProto.WeAppMessage message = getWeAppMessage();
        if (message == null) {
            return;
        }
        if (imageView != null) {
            ImageLoader.getInstance().displayAvatar(getContext(), message.weappIconUrl, DrawableRes2.defaultMiniProgramIcon, false, imageView, null);
        }
        if (textView != null) {
            textView.setText(message.appName);
        }
    }

    // caches the downloaded thumbnail on disk so later binds load it locally
    public final void saveThumbnailFile(Bitmap bitmap, WeAppMessageProto.WeAppMessage message) {
        // The file name is the thumbnail MD5 appended to the directory path. isInsideDir stops the
        // save when that path resolves outside the directory, e.g. for an MD5 value containing
        // "../".
        String dir = FileUtil.getDirPath("imagecache/screenshots");
        String path = dir + message.thumbMD5;
        if (!isInsideDir(dir, path)) {
            return;
        }
        // An existing file is kept, not overwritten, but thumbUrl still points at it, so the next
        // loadThumbnail takes the local-file branch.
        if (!FileUtil.fileExists(path)) {
            FileUtil.saveBitmap(bitmap, path);
        }
        message.thumbUrl = path;
    }

    /**
     * Canonical paths are compared with a trailing separator, so a sibling such as "screenshots2"
     * is not counted as inside "screenshots", and neither is the directory itself. An I/O error
     * while resolving the paths counts as outside.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void bindData(final ConversationItem item, final MessageItem messageItem) {
        super.bindData(item, messageItem);

        // The link and the parse cache are swapped only when the link object differs by identity,
        // so rebinding the same object keeps the parsed message and any thumbUrl it was given.
        this.saasMessage = messageItem.getMessage().isSaasMessage();
        LinkMessageProto.LinkMessage newLinkMessage = messageItem.getLinkMessage();
        if (this.linkMessage != newLinkMessage)
        {
            this.weAppMessage = null;
            this.linkMessage = newLinkMessage;
        }
        this.outFriend = false;
        // The result arrives through the callback. outFriend becomes true only for a successful,
        // non-empty result whose first user is an out-friend and for which isWeixinXidUser is
        // false.
        long sender = messageItem.getMessageInfo().sender;
        UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{sender}, 10, 0L, new IGetUserByIdCallback()
        {
            public void onResult(int errorCode, User[] users)
            {
                if ((errorCode == 0) && (users != null) && (users.length > 0) && (users[0].isOutFriend()) && (!users[0].isWeixinXidUser())) {
                    MessageListAppBrandBaseItemView.this.outFriend = true;
                }
            }
        });
        // Parsing here, before bindExtraViews, gives the subclass binders the current message from
        // the cache.
        getWeAppMessage();
        bindExtraViews();
    }

    public abstract void bindExtraViews();

    public LinkMessageProto.LinkMessage getLinkMessage() {
        return this.linkMessage;
    }

    @Override
    public boolean canMultiSelect() {
        return true;
    }
}
