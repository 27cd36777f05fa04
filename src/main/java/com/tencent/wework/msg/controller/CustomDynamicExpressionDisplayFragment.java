/*
 * Shows the user's custom expressions in a grid with a trailing add or loading tile, and lets the
 * user arrange, delete, add from the album and download them. refreshView rebuilds the grid from
 * ExpressionManager and then syncs the top bar, the selection indicator and the download view with
 * the adapter's edit mode and the loading flag. Adds and deletes go through the emoji manager.
 * Their callbacks post messages to the handler, which refreshes the grid or reports a timeout.
 * dataChanged gathers every change, and finish turns it into the activity result.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SuperGridView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.wework.msg.views.CustomDynamicExpressionMoreView;
import com.tencent.wework.msg.views.CustomDynamicExpressionSelectionIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Callbacks;
import unnamed.CollectLockManager;
import unnamed.ConversationCallback;
import unnamed.DialogUtil;
import unnamed.DrawableIds;
import unnamed.EmojiCallback;
import unnamed.EmojiGridAdapter;
import unnamed.EmojiLoadCallback;
import unnamed.EmojiManagerImpl;
import unnamed.EmojiServices;
import unnamed.ExpressionItem;
import unnamed.ExpressionManager;
import unnamed.LayoutIds;
import unnamed.ListUtil;
import unnamed.Logger;
import unnamed.MediaPathUtil;
import unnamed.StringIds;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.ViewIds;
import unnamed.ViewUtil;

/**
 * Acts as its own listener for grid clicks, top bar buttons, the delete action, the download view,
 * grid inflation and scroll events, and the expression update topic.
 */
public class CustomDynamicExpressionDisplayFragment extends SuperFragment implements AdapterView.OnItemClickListener,
        TopBarView.OnButtonClickListener, CustomDynamicExpressionSelectionIndicatorView.SelectionCallback,
        CustomDynamicExpressionMoreView.OperationCallback, Callbacks.CommonCallback,
        ConversationCallback {
    private static final String TAG = "CustomDynamicExpressionDisplayFragment";
    public TopBarView topBarView;
    public SuperGridView gridView;
    public EmojiGridAdapter adapter;
    public CustomDynamicExpressionSelectionIndicatorView selectionIndicator;
    public CustomDynamicExpressionMoreView moreView;
    /**
     * Registered in initView and unregistered with the same array in onDestroy.
     */
    public static final String[] eventTopics;

    /**
     * Read only by finish: true gives RESULT_OK, false gives RESULT_CANCELED. Deletes, successful
     * adds and the end of a cover download set it, and nothing here clears it.
     */
    public boolean dataChanged = false;

    /**
     * Created lazily and set to null on every dismiss, so the next checkAndShowProgress builds a
     * new dialog.
     */
    public Dialog progressDialog = null;

    static {
        eventTopics = new String[]{
                "event_topic_expression_update"
        };
    }

    /**
     * Each value is used only as a handler message code, and MSG_DONE_COLLECT also serves as the
     * key that commonCallback matches.
     */
    private static final int MSG_REFRESH_DATA = 102;
    private static final int MSG_DONE_COLLECT = 100;
    private static final int MSG_DELAY_DOWNLOAD_CUSTOM_EXPRESSION = 101;

    /**
     * While true the grid ends with a loading tile instead of the add tile, and
     * downloadAllCustomEmojis returns at once.
     */
    public boolean loading = false;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent 60 seconds after an add request starts and removed when the add callback
                // arrives, so it runs only if no callback came in time.
                case MSG_DONE_COLLECT: {
                    dismissProgressDialog();

                    //超时..
                    ToastUtil.showWithIcon(WwUtil.getString(StringIds.addExpressionFailed), DrawableIds.toastIcon);
                }
                break;
                // Every cover callback removes this message and sends it again with a one second
                // delay. The refresh therefore runs once, after one second with no callbacks. For
                // example, covers at 0, 0.4 and 0.9 seconds lead to one refresh at about 1.9
                // seconds.
                case MSG_DELAY_DOWNLOAD_CUSTOM_EXPRESSION: {
                    dataChanged = true;
                    loading = false;
                    refreshView();
                }
                break;
                case MSG_REFRESH_DATA:
                    refreshView();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set when edit mode is toggled and consumed by the next onScrollStopped, which then scrolls
     * to the last tile.
     */
    public boolean scrollPending = false;

    public CustomDynamicExpressionDisplayFragment() {
        Logger.debug(TAG, "new CustomDynamicExpressionDisplayFragment");
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.customDynamicExpressionDisplayFragment, null);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        // The adapter has to exist before initView, because initView attaches it to the grid and
        // refreshView reads its edit mode.
        adapter = new EmojiGridAdapter(getActivity());
    }

    @Override
    public void bindView() {
        topBarView = (TopBarView) mRootView.findViewById(ViewIds.topBar);
        gridView = (SuperGridView) mRootView.findViewById(ViewIds.expressionGrid);
        selectionIndicator = (CustomDynamicExpressionSelectionIndicatorView) mRootView.findViewById(ViewIds.selectionIndicator);
    }

    /**
     * initTopBar runs before refreshView so the title and listener are in place before
     * updateTopBarButton sets the button. The event registration happens before the first refresh.
     */
    @Override
    public void initView() {

        initTopBar();

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setInitializedListener(this);

        selectionIndicator.setCallback(this);

        WwUtil.getEventCenter().register(this, eventTopics);

        refreshView();

        loadCustomEmojisIfReady();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one onItemClick passes to pickFromAlbum, and the picked items
        // come back under the extra key read below.
        if (requestCode == 100 && null != data && Activity.RESULT_OK == resultCode) {
            // 获得结果
            handleCollectedEmojis((List<MediaSendData>) data.getSerializableExtra("album_extra_key_extra_data"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Passing null removes every pending message, so a pending timeout toast, delayed refresh
        // or delete refresh cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);

        adapter.release();

        WwUtil.getEventCenter().unregister(eventTopics, this);
    }

    /**
     * Starts the automatic download only on Wi-Fi with expressions enabled. Otherwise the download
     * view lets the user start it by hand.
     */
    public final void loadCustomEmojisIfReady() {

        if (NetworkUtil.isWifiOn()
                && ExpressionManager.isExpressionEnabled()) {
            downloadAllCustomEmojis();
        }
    }

    /**
     * The order matters: the item list is rebuilt first, so the indicator counts come from the new
     * data, and notifyDataSetChanged runs last.
     */
    @Override
    public void refreshView() {

        Logger.debug(TAG, "refreshView");

        updateTopBarButton();

        refreshAdapterData(adapter.isEditMode());

        updateIndicator();

        updateMoreView();

        adapter.notifyDataSetChanged();
    }

    /**
     * Button id 32 is the id onTopBarViewButtonClicked maps to toggleEditMode. Its label reads
     * cancel in edit mode and arrange otherwise.
     */
    public final void updateTopBarButton() {
        if (adapter.isEditMode()) {
            topBarView.setButton(32, 0, StringIds.cancel);
        } else {
            topBarView.setButton(32, 0, StringIds.arrange);
        }
    }

    /**
     * logDeletedItems must run before clear, because it compares the adapter's current items with
     * the new list.
     */
    public final void refreshAdapterData(boolean editMode) {
        Logger.log(Log.INFO, TAG, "before updateData, count: " + adapter.getCount() + ", isEditMode: " + editMode + ", mIsLoading: " + loading);

        adapter.setEditMode(editMode);

        List<ExpressionItem> itemList = buildItemList();
        logDeletedItems(itemList);
        adapter.clear();

        adapter.updateData(itemList);
    }

    /**
     * The indicator is visible only in edit mode. The selected text changes between the count
     * format and the none text as the selection goes above zero.
     */
    public final void updateIndicator() {
        ViewUtil.setVisibleOrGone(selectionIndicator, adapter.isEditMode());

        if (ViewUtil.isVisible(selectionIndicator)) {
            String summary = WwUtil.formatString(StringIds.expressionCountFormat, ExpressionManager.getInstance().countExpressions(false));
            String selectedText = adapter.getSelectedCount() > 0
                    ? WwUtil.formatString(StringIds.selectedCountFormat, String.valueOf(adapter.getSelectedCount()))
                    : WwUtil.getString(StringIds.selectedNoneText);
            selectionIndicator.setText(summary, selectedText, adapter.getSelectedCount() > 0);
        }
    }

    /**
     * The download view is inflated only once, on the first call where expressions are enabled and
     * Wi-Fi is off. Later calls only switch its visibility with the enabled flag.
     */
    public final void updateMoreView() {
        boolean expressionEnabled = ExpressionManager.isExpressionEnabled();
        if (moreView == null && expressionEnabled && !NetworkUtil.isWifiOn()) {
            moreView = (CustomDynamicExpressionMoreView) ViewUtil.findOrInflate(mRootView, ViewIds.moreViewStub, ViewIds.moreView);
            moreView.setOperationCallback(this);
        }
        Logger.debug(TAG, "updateMoreView", expressionEnabled);
        ViewUtil.setVisibleOrGone(moreView, expressionEnabled);
    }

    /**
     * Gives one item per stored expression and then exactly one trailing tile. For example, three
     * expressions give four items, with the loading or add tile at index 3. An empty or null
     * source gives just that tile.
     */
    @NonNull
    public final List<ExpressionItem> buildItemList() {
        final List<EmojiInfo> allEmojis = ExpressionManager.getInstance().filterEmojiInfos(false);
        List<ExpressionItem> itemList = new ArrayList<>();

        if (!WwUtil.isListEmpty(allEmojis)) {
            for (EmojiInfo emoji : allEmojis) {
                itemList.add(new ExpressionItem(emoji));
            }
        }

        final ExpressionItem extraItem = loading ? ExpressionItem.createLoadingItem() : ExpressionItem.createAddItem();
        itemList.add(extraItem);

        Logger.log(Log.INFO, TAG, "updateData, size: " + WwUtil.sizeOf(itemList));
        return itemList;
    }

    public final void initTopBar() {
        topBarView.setDefaultStyle(StringIds.customExpressionTitle);
        topBarView.setOnButtonClickedListener(this);
    }

    @Override
    public boolean onBackPressed(int requestCode, int resultCode) {
        return false;
    }

    @Override
    public void onStateChanged(boolean state, int code) {
    }

    @Override
    public void onAdapterViewInflated() {

        Logger.debug(TAG, "onAdapterViewInflated", gridView.getCount());

        scrollToBottom();
    }

    /**
     * The max keeps the selection at 0 for an empty grid. For example, 5 items select index 4 and
     * 0 items select index 0.
     */
    public final void scrollToBottom() {
        int selection = Math.max(gridView.getCount() - 1, 0);
        Logger.debug(TAG, "doScrollToBottom", selection);
        gridView.setSelection(selection);
    }

    @Override
    public void onAdapterViewInitialized() {

        Logger.debug(TAG, "onAdapterViewInitialized");
    }

    /**
     * Carries out the scroll that toggleEditMode deferred, only once per toggle, because the flag
     * is cleared first.
     */
    @Override
    public void onScrollStopped() {
        if (isScrollPending()) {
            Logger.warn(TAG, "onScrollStopped");

            setScrollPending(false);

            scrollToBottom();
        }
    }

    /**
     * In edit mode the add tile is ignored and any other tile toggles its selection. In normal
     * mode only the add tile acts, opening the album once ExpressionManager allows another
     * expression.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        final ExpressionItem item = adapter.getExpressionItem(position);

        if (adapter.isEditMode()) {

            if (item.isAddItem()) {
                return;
            }

            adapter.toggleSelection(item);

            updateIndicator();

            adapter.notifyDataSetChanged();


        } else {

            if (item.isAddItem()) {

                if (!ExpressionManager.checkCanAddExpression(getActivity())) {
                    return;
                }

                // Request code 100 routes the album result back to onActivityResult.
                MediaPathUtil.pickFromAlbum(this, 100, 1, false, false, false,  true, false);
            }
        }


    }

    /**
     * Button 1 closes the screen through this class's finish, so the result code is set. Button 32
     * switches edit mode.
     */
    @Override
    public void onTopBarViewButtonClicked(View topBarView, int buttonID) {

        switch (buttonID) {

            case 1: {
                finish();
            }
            break;

            case 32: {
                toggleEditMode();
            }
            break;
        }
    }

    /**
     * Whichever button is pressed, edit mode ends and the grid is rebuilt. Only the positive
     * button deletes the selection first.
     */
    @Override
    public void onActionClicked() {

        DialogUtil.showConfirmDialog(getActivity(), null, WwUtil.getString(StringIds.deleteConfirmMessage),
                WwUtil.getString(StringIds.confirm), WwUtil.getString(StringIds.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == Dialog.BUTTON_POSITIVE) {
                            deleteSelected();
                        }

                        adapter.setEditMode(false);
                        refreshView();
                    }
                });
    }

    /**
     * The scroll to the bottom is not done here. It waits for the next onScrollStopped through the
     * pending flag.
     */
    public final void toggleEditMode() {

        adapter.setEditMode(!adapter.isEditMode());

        Logger.debug(TAG, "onDynamicExpressionArrange", "isEditMode", adapter.isEditMode());

        refreshView();

        setScrollPending(true);
    }

    public final void setScrollPending(boolean scrollPending) {
        this.scrollPending = scrollPending;
    }

    public boolean isScrollPending() {
        return scrollPending;
    }

    /**
     * Returns false and shows an alert when there is no connection. The flag only chooses between
     * the adding and the deleting message.
     */
    public final boolean checkNetworkAvailable(boolean isCollecting) {
        boolean available = NetworkUtil.isNetworkConnected();
        if (!available) {
            int msgId = isCollecting ? StringIds.networkUnavailableWhenAdding : StringIds.networkUnavailableWhenDeleting;
            DialogUtil.showAlertDialog(getActivity(), null, WwUtil.getString(msgId), WwUtil.getString(StringIds.confirm), null);
        }
        return available;
    }

    public final void deleteSelected() {
        if (checkNetworkAvailable(false)) {
            deleteEmojiList();
        }
    }

    /**
     * collectSelectedIds fills md5List and returns the collection ids of the selected items.
     * dataChanged is set at once, without waiting for the manager's change listener, which then
     * posts MSG_REFRESH_DATA to the handler.
     */
    public final void deleteEmojiList() {

        final ArrayList<String> md5List = new ArrayList<>();
        final Set<Integer> collectionIds = adapter.collectSelectedIds(md5List);
        EmojiServices.getEmojiManager().cancelEmojiItems2(collectionIds, md5List, new EmojiManagerImpl.ChangeListener() {
            @Override
            public void onChanged() {
                handler.sendEmptyMessage(MSG_REFRESH_DATA);
            }
        });

        dataChanged = true;
    }

    @Override
    public void onOperationClicked() {
        checkNetworkAndDownload();
    }

    /**
     * Rebuilds the items and redraws the grid without touching the top bar, the indicator or the
     * download view.
     */
    @Override
    public void updateData() {
        refreshAdapterData(adapter.isEditMode());
        adapter.notifyDataSetChanged();
    }

    /**
     * Reuses the current dialog if there is one. Any exception thrown by show is logged and not
     * passed on.
     */
    public final void checkAndShowProgress() {
        if (progressDialog == null) {
            progressDialog = DialogUtil.createProgressDialog(getActivity(), WwUtil.getString(StringIds.addingProgress));
        }

        try {
            progressDialog.show();
        } catch (Exception e) {
            Logger.error(TAG, "checkAndShowProgress ", e);
        }
    }


    /**
     * The finally block drops the reference even if dismiss throws, so a later show creates a new
     * dialog.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            } finally {
                progressDialog = null;
            }
        }
    }

    /**
     * Deletes one expression by its md5 and collection id. The add flow calls it to remove a GIF
     * whose file could not be loaded.
     */
    public final void deleteEmojiItem(EmojiInfo emoji) {

        final ArrayList<String> md5List = new ArrayList<>();
        final HashSet<Integer> collectionIds = new HashSet<>();
        md5List.add(emoji.getMd5());
        collectionIds.add(emoji.mCollectionId);
        EmojiServices.getEmojiManager().cancelEmojiItems2(collectionIds, md5List, new EmojiManagerImpl.ChangeListener() {
            @Override
            public void onChanged() {
                handler.sendEmptyMessage(MSG_REFRESH_DATA);
            }
        });
    }

    /**
     * The loading guard keeps a second call from starting another preload while one is still
     * reporting covers.
     */
    public void downloadAllCustomEmojis() {

        Logger.debug(TAG, "doDownloadAllCustomEmojis", loading);

        if (loading) {
            return;
        }

        EmojiServices.getEmojiManager().preloadGifCovers(new EmojiManagerImpl.CoverCallback() {
            @Override
            public void onCoverLoaded(EmojiInfo emoji) {

                // The first cover callback of a download turns on loading and refreshes, so the
                // add tile becomes the loading tile.
                if (!loading) {
                    loading = true;

                    refreshView();
                }

                // A null cover still re-arms the same one second message, so it also delays the
                // end of loading.
                if (null == emoji) {
                    handler.removeMessages(MSG_DELAY_DOWNLOAD_CUSTOM_EXPRESSION);
                    handler.sendEmptyMessageDelayed(MSG_DELAY_DOWNLOAD_CUSTOM_EXPRESSION, 1000);
                    return;
                }

                Logger.debug(TAG, "doDownloadAllCustomEmojis", "onEmojiLoaded", emoji);
                handler.removeMessages(MSG_DELAY_DOWNLOAD_CUSTOM_EXPRESSION);
                handler.sendEmptyMessageDelayed(MSG_DELAY_DOWNLOAD_CUSTOM_EXPRESSION, 1000);
            }
        });
    }

    /**
     * Returns true only when the file at the emoji's full path exists and the image load has
     * started. A null emoji, a blank path or a missing file gives false, and the callback is not
     * used.
     */
    public final boolean loadEmojiFileIfExists(EmojiInfo emoji, EmojiLoadCallback callback) {
        if (emoji == null) {
            return false;
        }

        String path = emoji.getFullFormatedPath();
        if (StringUtils.isBlankString(path)) {
            return false;
        }

        File file = new File(path);
        if (file.exists()) {
            Logger.debug(TAG, "loadEmojiFile loading task file local to decode direct", path);
            EmojiServices.getEmojiManager().loadEmojiImage(emoji, WwUtil.appContext, path, callback);
            return true;
        }

        return false;
    }

    /**
     * When not on Wi-Fi, asks the user first and downloads only on the positive button. On Wi-Fi
     * this method does nothing.
     */
    public void checkNetworkAndDownload() {
        if (!NetworkUtil.isWifiOn()) {
            DialogUtil.showConfirmDialog(getActivity(), null, WwUtil.getString(StringIds.downloadNoWifiMessage),
                    WwUtil.getString(StringIds.download), WwUtil.getString(StringIds.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                downloadAllCustomEmojis();
                            }
                        }
                    });
        }
    }

    /**
     * Only key 100, the MSG_DONE_COLLECT value, closes the screen. Every other key is ignored.
     */
    @Override
    public void commonCallback(int key, int expireTime, int msgType, String errMsg, Object data) {
        switch (key) {
            case MSG_DONE_COLLECT:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the result before super.finish so the calling activity sees it.
     */
    @Override
    public void finish() {

        if (dataChanged) {
            // 列表内容发生变更
            getActivity().setResult(Activity.RESULT_OK);
        } else {
            getActivity().setResult(Activity.RESULT_CANCELED);
        }

        super.finish();
    }

    /**
     * Handles the album result. It stops on an empty or null list or on no connection, and each
     * picked item is then added on its own.
     */
    public final void handleCollectedEmojis(List<MediaSendData> list) {
        Logger.debug(TAG, "handleCollectCustomEmoji", WwUtil.sizeOf(list));

        if (list == null || list.size() <= 0) {
            return;
        }

        if (!checkNetworkAvailable(true)) {
            return;
        }
        for (MediaSendData mediaSendData : list) {
            // Uses the content path when it is not blank, and otherwise the thumbnail path.
            String targetPath = StringUtils.isBlankString(mediaSendData.getContentPath()) ? mediaSendData.getThumbnailPath() : mediaSendData.getContentPath();
            Logger.debug(TAG, "handleCollectCustomEmoji", "getContentPath", mediaSendData.getContentPath(), "targetPath", targetPath);

            // Returns at once, so the items after this one in the list are not added.
            if (TextUtils.isEmpty(targetPath)) {
                //添加出错..
                ToastUtil.show(WwUtil.getString(StringIds.addExpressionFailed));
                return;
            }

            // The lock is keyed on the file path, so picking the same file again while its add is
            // still in flight is rejected. The lock is released in the add callback, or at once
            // when the add is skipped.
            final String collectKey = "collect_custom_emoji=" + targetPath;
            if (CollectLockManager.isCollecting(collectKey)) {
                //已经在添加了, 稍安勿躁
                ToastUtil.show("正在添加该表情");
                return;
            }

            //增加锁
            CollectLockManager.markCollecting(collectKey);

            // Built before the cache check, so a file already in the cache is rejected before any
            // database write.
            final EmojiInfo emoji = ExpressionManager.createEmojiInfoFromFile(targetPath, true);

            boolean exists = EmojiServices.getEmojiManager().isCustomEmojiCached(emoji);
            if (exists) {
                //已添加
                ToastUtil.showWithIcon(WwUtil.getString(StringIds.expressionAlreadyAdded), DrawableIds.toastIcon);
                CollectLockManager.unmarkCollecting(collectKey);
                return;
            }
            // Every early return after markCollecting releases the lock, so the same file can be
            // picked again.
            if (emoji == null || !canAddEmoji(emoji)) {
                CollectLockManager.unmarkCollecting(collectKey);
                return;
            }

            // The expression is stored before the add request is sent.
            EmojiServices.getEmojiDb().saveEmoji(emoji);

            // Shows the progress dialog and arms the 60 second timeout handled by
            // MSG_DONE_COLLECT.
            checkAndShowProgress();

            handler.sendEmptyMessageDelayed(MSG_DONE_COLLECT, 60 * 1000);

            StatisticsUtil.report(78502536, "makeup_emoticon", 1);

            Logger.debug(TAG, "handleCollectCustomEmoji", "addCustomExpression");

            // The callback removes the timeout and releases the lock whether or not the add
            // succeeded.
            ExpressionManager.getInstance().addCustomExpression(emoji, new EmojiCallback() {
                @Override
                public void onEmojiCollected(boolean success, int errCode, EmojiInfo newEmo) {
                    Logger.debug(TAG, "handleCollectCustomEmoji", "addCustomExpression",
                            "onEmojiItemCollected",
                            "isSuccess", success,
                            "errorCode", errCode);

                    //更新内存状态
                    dataChanged = dataChanged || success;

                    handler.removeMessages(MSG_DONE_COLLECT);
                    CollectLockManager.unmarkCollecting(collectKey);

                    if (success) {
                        // The type is taken from the local emoji. The success toast is shown only
                        // while the dialog is still up, so a timeout that already dismissed it
                        // suppresses the toast.
                        if (emoji.getType() == EmojiInfo.TYPE_GIF) {

                            if (!loadEmojiFileIfExists(newEmo, new EmojiLoadCallback() {
                                @Override
                                public void onEmojiLoaded(EmojiInfo emo, boolean bOnlyDownLoad) {

                                    // Only a loaded image with the same md5 as the picked file
                                    // completes the add.
                                    if (StringUtils.isEqual(emo.getMd5(), emoji.getMd5())) {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            ToastUtil.showSuccess(WwUtil.getString(StringIds.addExpressionSucceeded));
                                        }
                                        dismissProgressDialog();

                                        insertEmoji(emo);
                                    }
                                }
                            })) {
                                // If newEmo's file could not be loaded, the just-added GIF is
                                // deleted again and the add is reported as failed.
                                deleteEmojiItem(emoji);

                                if (progressDialog != null && progressDialog.isShowing()) {
                                    //添加失败
                                    ToastUtil.showWithIcon(WwUtil.getString(StringIds.addExpressionFailed), DrawableIds.toastIcon);
                                }
                                dismissProgressDialog();
                            }
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                ToastUtil.showSuccess(WwUtil.getString(StringIds.addExpressionSucceeded));
                            }
                            dismissProgressDialog();

                            insertEmoji(newEmo);
                        }
                    } else {
                        dismissProgressDialog();

                        // Error code -1001 is reported with the already added message and every
                        // other code with the failure message.
                        if (errCode == -1001) {
                            ToastUtil.showWithIcon(WwUtil.getString(StringIds.expressionAlreadyAdded), DrawableIds.toastIcon);
                        } else {
                            //添加失败
                            ToastUtil.showWithIcon(WwUtil.getString(StringIds.addExpressionFailed), DrawableIds.toastIcon);
                        }
                    }

                    Logger.debug(TAG, "handleCollectCustomEmoji", "addCustomExpression", "onEmojiItemCollected");
                }
            });
        }
    }

    /**
     * The decision uses only the emoji's size.
     */
    public final boolean canAddEmoji(EmojiInfo emoji) {
        return ExpressionManager.canSendExpression(getActivity(), emoji.getSize());
    }

    /**
     * Adds a tile directly without rebuilding the list. Expressions with a blank URL are skipped.
     */
    public void insertEmoji(EmojiInfo emoji) {

        if (adapter != null) {

            if (emoji != null && !StringUtils.isBlankString(emoji.getEmoUrl())) {
                adapter.addItem(emoji);
            }
        }
    }

    /**
     * Logs the file ids of the items in the adapter that are absent from the new list, joined with
     * commas.
     */
    public final void logDeletedItems(List<ExpressionItem> itemList) {

        List<ExpressionItem> deleteItems = ListUtil.difference(adapter.getItems(), itemList);

        StringBuilder sb = new StringBuilder();

        for (ExpressionItem item : deleteItems) {
            // The add and loading tiles hold no expression.
            if (item.getEmojiInfo() == null) {
                continue;
            }
            sb.append(item.getEmojiInfo().getFileId());
            sb.append(", ");
        }

        Logger.log(Log.INFO, TAG, "deleteItems: " + sb.toString());
    }
}
