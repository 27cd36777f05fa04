/*
 * Shows the colleague board's post list: a cached snapshot is drawn first, then notice posts and
 * the first page of posts are fetched and replace it, and more pages are appended as the user
 * scrolls. loadNoticePosts resets mLastRsp and chains into loadPostList, which builds its request
 * with buildPostListReq and, on the first successful page, clears mDataCache and adds the notice
 * posts before the fetched ones. mLastRsp, mOrderType and mNotifyList are the shared state: paging
 * reads the last response's order data, and picking a new sort order in the top-bar dialog clears
 * both the cache and mLastRsp before reloading. Leaving the screen marks posts and the
 * conversation read.
 */
package com.tencent.wework.colleague.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WWPullRefreshLayout;
import com.tencent.wework.common.views.WeWorkPullRefreshLayout;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountProvider;
import unnamed.ActivityStackManager2;
import unnamed.ColleagueBbsManager;
import unnamed.ColleagueColors;
import unnamed.ColleagueEmptyIcons;
import unnamed.ColleagueEmptyTexts;
import unnamed.ColorCompat;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.DensityUtil;
import unnamed.DialogUtil;
import unnamed.IconSpanText;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.PostConverter;
import unnamed.PostItem;
import unnamed.ToastUtil2;

public class ColleaguePostListActivity extends ColleaguePostListBaseActivity implements WeWorkPullRefreshLayout.OnPullListener {



    private static final String TAG = "ColleaguePostListActivity";
    /**
     * Key passed to the manager's getDataSource in loadPostData to select this list's data cache.
     */
    private static final int DATA_SOURCE_TYPE = 0;


    private boolean isLoading;
    /**
     * Sort order sent with every request; overwritten from the manager's stored value in
     * initData(Context, AttributeSet) and changed by the order dialog. Order type 2 is the only
     * one under which notice posts are kept and added.
     */
    public int mOrderType = 2;

    /**
     * Notice posts converted from the last notice fetch, kept only under order type 2; onRefresh
     * nulls it so a refresh that returns no notices does not reuse earlier ones.
     */
    private List<PostItem> mNotifyList = null;
        private CustomListDialog mOrderTypeDialog;
        // dialog index -> order type
        private static Map<Integer, Integer> mDialogIndexToOrderTypeMap = new HashMap<>();




    /**
     * Read from the launching intent and passed, with the fixed remote id, to the activity-stack
     * helper on both the top-bar back button and the hardware back key.
     */
    private boolean isFromConvList = false;

    static {
        // Static and shared by every instance: dialog row 0 maps to order type 2, row 1 to 1 and
        // row 2 to 3, matching the update, create and hot title order built in
        // showOrderTypeDialog.
        mDialogIndexToOrderTypeMap.put(0, 2);
        mDialogIndexToOrderTypeMap.put(1, 1);
        mDialogIndexToOrderTypeMap.put(2, 3);
    }

    /**
     * Reached from the top-bar button with id 16.
     */
    public void onSearchClicked() {
        Intent intent = new Intent(this, SearchPostActivity.class);
        startActivity(intent);
    }


    /**
     * Same singleton as ColleagueBbsManager.getInstance(); assigned in initData(Context,
     * AttributeSet) and used by loadPostList.
     */
    private ColleagueBbsManager mManager;//代理控制



    /**
     * Null means the next successful page starts a new round, so loadPostList clears the cache;
     * loadNoticePosts and reloadOnOrderChange reset it to null.
     */
    private ColleagueBbsProtocol.GetPostCompleteListRsp mLastRsp;//上次请求响应，请求下一轮数据的时候会用到


    @Override
    public void loadMorePosts(){
        int lastUpdateTime = getLastUpdateTime(); //上次请求的最后的一个更新时间戳
        Logger7.logWithValue(Log.INFO, TAG, "loadMore, lastUpdateTime: ", lastUpdateTime);
        // An empty list gives 0 here, so nothing is requested; otherwise the footer shows loading
        // until the page returns with its isEnd flag.
        if(lastUpdateTime <= 0) {
            return;
        }
        updateFooterLoading(true, mLoadComplete);
        // isRefresh is false, so once a first response exists the request continues from the last
        // post's update time instead of starting over.
        loadPostList(false, new ColleaguePostListBaseActivity.OnLoadListener() {
            @Override
            public void onLoadResult(int lastReqTime, boolean complete) {
                Logger7.log(Log.INFO, TAG, "loadMore onLoad, lastReqTime: " + lastReqTime + ", lastUpdateTime: " + lastUpdateTime + ", complete: " + complete);
                updateFooterLoading(false, complete);
            }
        });
    }





    /**
     * Paging cursor taken from the adapter's last post; 0 when the adapter holds no posts.
     */
    public final int getLastUpdateTime(){
        PostItem lastPost = mListAdapter.getLastPost();
        if(lastPost == null){
            return 0;
        } else {
            return lastPost.info.updateTime;
        }
    }



    @Override
    public void initTopBarView() {
        super.initTopBarView();
        // Sort and search buttons appear only while the board is enabled; the more button and the
        // top mark are set regardless.
        if(ColleagueBbsManager.getInstance().isEnabled()) {
            mTopBarView.setButton(64, ColleagueEmptyTexts.icon_sort, null);
            mTopBarView.setButton(16, ColleagueEmptyTexts.icon_search, null);
        }

        //设置置顶按钮icon
        updateTopBarIcon();
        mTopBarView.setButton(8, ColleagueEmptyTexts.icon_more, null);
        mTopBarView.setCustomColorAndStatusBar(this, WwUtil.getColor(ColleagueColors.top_bar_background));
    }

    /**
     * Shows the top-mark drawable on button 2 only when the conversation with the fixed remote id
     * exists and is marked top; passing 0 clears it. onResume calls this again so the mark follows
     * changes made elsewhere, such as in the conversation menu.
     */
    public void updateTopBarIcon(){
        if (mTopBarView == null) {
            return;
        }
        //判断是否置顶
        ConversationItem2 item = ConversationManager2.getInstance().getConversationItemByRemoteId(10034L);
        int konwledgeHeadTopIcon = item != null && item.isTop() ? ColleagueEmptyTexts.icon_top_mark : 0;
        mTopBarView.setButtonExtraDrawable(2, konwledgeHeadTopIcon);
    }


    /**
     * Opens the shared conversation menu for the same fixed remote id with request code 0.
     */
    public final void openConvMenuActivity() {
        MessageManager.getInstance().startActivityForResult_CommonAppConvMenuActivity(this, 10034L, 0);
    }


    @Override
    public void initTopBarListener() {
        mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View topBarView, int buttonId) {
                switch (buttonId){
                    case 1:
                        // Before closing, the activity-stack helper gets the remote id and whether
                        // the list was opened from the conversation list; onKeyDown repeats these
                        // steps for the hardware back key.
                        ActivityStackManager2.getInstance().isNeedOpenNotificationPage_WeworkUtil(getApplicationContext(), 10034L, isFromConvList);
                        onBackClick();
                        break;
                    case 16:
                        onSearchClicked();
                        break;
                    case 8:
                        openConvMenuActivity();
                        break;
                    case 64:
                        showOrderTypeDialog();
                        break;
                    default:
                        break;
                }
            }
        });
    }



    @Override
    public void initData() {
        // The cached list is drawn without waiting for the network; the notice fetch then starts a
        // refresh-style page load that clears the cache and replaces these posts when it succeeds.
        loadCachedPosts();
        loadNoticePosts(new OnLoadListener() {
            @Override
            public void onLoadResult(int lastReqTime, boolean complete) {
                updateFooterLoading(false, complete);
                Logger7.verbose(TAG, "reloadData end");
            }
        });
    }


    @Override
    public int getTopBarBackgroundColor() {
        return WwUtil.getColor(ColleagueColors.top_bar_background);
    }



    @Override
    public void initData(Context context, AttributeSet attrs){
        // Restores the order last saved by reloadOnOrderChange, so the list reopens in the order
        // last chosen in the dialog.
        mOrderType = ColleagueBbsManager.getInstance().getOrderType();
        mManager = ColleagueBbsManager.getInstance();
        isFromConvList = getIntent().getBooleanExtra("extra_key_is_from_conv_list", false);
        super.initData(context, attrs);
    }




    @Override
    public void initView() {

        super.initView();

        updateWaterMask();


        mPostButton.setVisibility(View.VISIBLE);
        // The post button label is an icon span built from the new-post string and drawable, with
        // 12 dp converted to pixels for this screen's density.
        CharSequence text = IconSpanText.buildIconText(true, DensityUtil.dip2px(this, 12), getResources().getString(ColleagueEmptyIcons.new_post), ColorCompat.getDrawable(this, ColleagueEmptyTexts.icon_post));
        mPostButton.setText(text);
        mPostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNewPost();
            }
        });
    }




    /**
     * Every request asks for 20 posts in the current order. Paging fields are copied only when a
     * previous response exists and isRefresh is false: after a first page whose last post has
     * updateTime 1000, a load-more sends lastUpdateTime 1000 with that response's orderData and
     * isGetHot, while a refresh sends lastUpdateTime 0 and no order data.
     */
    public ColleagueBbsProtocol.GetPostListReq buildPostListReq(boolean isRefresh){
        ColleagueBbsProtocol.GetPostListReq request = new ColleagueBbsProtocol.GetPostListReq();
        request.corpId = AccountProvider.getInstance().getBbsId();
        request.limit = 20;
        request.orderType = mOrderType;

        if(mLastRsp != null && !isRefresh){
            request.lastUpdateTime = getLastUpdateTime();
            request.orderData = mLastRsp.orderData;
            request.isGetHot = mLastRsp.isGetHot;
        } else {
            request.lastUpdateTime = 0;
        }
        return request;
    }



    /**
     * Reverse lookup over the map entries; an order type missing from the map falls back to row 0.
     */
    public final int getDialogIndexByOrderType(int orderType){
        for(Map.Entry entry:mDialogIndexToOrderTypeMap.entrySet()){
            if(orderType == (int)entry.getValue()){
                return (int)entry.getKey();
            }
        }
        return 0;
    }


    public final void showOrderTypeDialog(){
        int choosedIndex = getDialogIndexByOrderType(mOrderType);
        if(mOrderTypeDialog == null) {
            List<String> titles = new ArrayList<>();
            titles.add(WwUtil.getString(ColleagueEmptyIcons.sort_by_update));
            titles.add(WwUtil.getString(ColleagueEmptyIcons.sort_by_create));
            titles.add(WwUtil.getString(ColleagueEmptyIcons.sort_by_hot));
            DialogUtil.showListDialog(this, null, titles, false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int dialogIndex = which;
                    // The hint toast shows even when the same order is picked again, but the list
                    // reloads only when the order actually changed.
                    int orderType = mDialogIndexToOrderTypeMap.get(dialogIndex);
                    showOrderTypeHint(orderType);
                    if(orderType != mOrderType) {
                        mOrderType = orderType;
                        reloadOnOrderChange();
                    }
                }
            }, choosedIndex);
        } else {
            mOrderTypeDialog.setSingleChoiceItem(choosedIndex);
        }
    }

    /**
     * Order type 1 shows the sorted-by-create hint, 3 the sorted-by-hot hint, and 2 or any other
     * value keeps the sorted-by-update default.
     */
    public final void showOrderTypeHint(int orderType){
        int hint = ColleagueEmptyIcons.sorted_by_update;
        switch (orderType){
            case 1:
                hint = ColleagueEmptyIcons.sorted_by_create;
                break;
            case 3:
                hint = ColleagueEmptyIcons.sorted_by_hot;
                break;
            default:
                break;
        }
        ToastUtil2.showToast(WwUtil.getString(hint), ColleagueEmptyTexts.icon_toast);
    }

    public final void reloadOnOrderChange() {
        // Saves the new order in the manager, empties the cache and gives it a comparator for that
        // order before the reload. mShouldShowEmptyView stays false until loadPostList's next
        // successful page sets it again.
        ColleagueBbsManager.getInstance().setOrderType(mOrderType);
        mDataCache.clear();
        mDataCache.setComparator(ColleagueBbsManager.getInstance().createComparator(mOrderType));
        mLastRsp = null;
        mShouldShowEmptyView = false;
        loadNoticePosts(new OnLoadListener() {
            @Override
            public void onLoadResult(int lastReqTime, boolean complete) {
                updateFooterLoading(false, complete);
                Logger7.verbose(TAG, "Order type change reloadData end");
            }
        });
    }

    @Override
    public void onRefresh() {
        Logger7.log(Log.INFO, TAG, "onRefresh");
        // Clearing the notices first means the first page after this refresh adds only the notices
        // this fetch returns.
        mNotifyList = null;
        // Held weakly so the callback does not keep the layout alive; finishRefresh runs 500 ms
        // after the result, and not at all if the layout was collected.
        final WeakReference<WWPullRefreshLayout> layoutRef = new WeakReference<>(mPullRefreshLayout);
        updateFooterLoading(true, false);
        loadNoticePosts(new OnLoadListener() {
            @Override
            public void onLoadResult(int lastReqTime, boolean complete) {
                Logger7.log(Log.INFO, TAG, "onRefresh onLoad, lastReqTime: " + lastReqTime + ", complete: " + complete);
                updateFooterLoading(false, complete);
                final WWPullRefreshLayout layout = layoutRef.get();
                if(layout != null) {
                    layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layout.finishRefresh();
                        }
                    }, 500);
                }
            }
        });
    }




    public void loadPostList(boolean isRefresh, final OnLoadListener listener) {
        ColleagueBbsProtocol.GetPostListReq request = buildPostListReq(isRefresh);
        Logger7.debug(TAG, "getPostList, orderType: ", request.orderType + ", isInit: ", isRefresh, "order data :",request.orderData,"tagId:", request.tagId);
        mManager.getPostList2(request, new ColleagueBbsManager.PostCompleteListCallback() {
            @Override
            public void onResult(int errorCode, ColleagueBbsProtocol.GetPostCompleteListRsp rsp) {

                Logger7.debug(TAG, "getPostList error code ",errorCode);

                // Errors and null responses return without touching the cache or calling the
                // listener, so the footer keeps the loading state last set.
                if(errorCode == 0 && rsp != null){
                    if(mLastRsp == null){
                        //是第一次加载
                        mDataCache.clear();
                        // Under order type 2 the notice posts are added to the cleared cache ahead
                        // of this page's posts.
                        if(mOrderType == 2 && mNotifyList != null){
                            mDataCache.addPosts(mNotifyList);
                        }
                    }

                    //成功，刷新界面
                    mLastRsp = rsp;

                // 转换列表
                    List<ColleagueBbsProtocol.PostCompleteInfo> list = Arrays.asList(rsp.postCompleteList);
                    Logger7.debug(TAG, "getPostList size ", list.size(),"is_end",rsp.isEnd);

                    mDataCache.addPosts(PostConverter.convert(list));

                    // Set true only here, after a successful page.
                    mShouldShowEmptyView = true;
                    refreshView();


                    // 回调结果
                    if (listener != null && list != null) {
                        // isEnd becomes the listener's complete flag, which every caller passes to
                        // updateFooterLoading.
                        listener.onLoadResult(errorCode, rsp.isEnd);
                    }
                }
            }
        });
    }





    public void loadNoticePosts(final OnLoadListener listener){
        mLastRsp = null; //本轮数据从头拉起
        ColleagueBbsService.getService().getNoticePostList(new ColleagueBbsService.GetPostListCallBack() {
            @Override
            public void onResult(int result, List<ColleagueBbsProtocol.PostCompleteInfo> list) {
                // An empty notice list leaves any earlier mNotifyList in place. The page load
                // follows in every case, whatever result the notice call reports.
                if (mOrderType == 2 && list.size() > 0) {
                    mNotifyList = PostConverter.convert(list);
                }
                loadPostList(true, listener);
            }
        });
    }



    public void loadCachedPosts() {
        ColleagueBbsService.getService().getCachedPostList(new ColleagueBbsService.GetPostListCallBack() {
            @Override
            public void onResult(int result, List<ColleagueBbsProtocol.PostCompleteInfo> list) {
                Logger7.verbose(TAG, "loadCache code", result, "size", getPostCount(list));
                // A failed cache read leaves the list as it is; on success the cache is replaced
                // outright with the cached posts.
                if (result != 0) {
                    return;
                }
                mDataCache.clear();
                mDataCache.addPosts(PostConverter.convert(list));
                refreshView();
            }
        });
    }

    /**
     * 主要目的是标记已读
     */
    public void markAllPostsRead() {
    // Besides marking posts and the conversation read, the manager's cache is dropped.
    ColleagueBbsService.getService().markAllPostRead();
    ColleagueBbsService.getService().markReadConversation();
    ColleagueBbsManager.getInstance().clearCache();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs every time the screen is destroyed, after the base class teardown.
        markAllPostsRead();
    }


    @Override
    public void onAddPostInfo(ArrayList<ColleagueBbsProtocol.PostCompleteInfo> posts) {
        refreshView();
    }

    public void openNewPost() {
        Intent i = new Intent(this, ColleagueNewPostActivity.class);
        startActivity(i);
    }

    @Override
    public void onPullStateChanged(int errCode) {

    }

    @Override
    public void onPullOffsetChanged(int errCode) {

    }

    @Override
    public void disablePullRefresh() {
        mPullRefreshLayout.setOnPullListener(this);
    }


    @Override
    public void loadPostData() {
        // The cache comes from the manager by source type 0 rather than being created here;
        // reloadOnOrderChange later swaps in a comparator for a new order.
        mDataCache = ColleagueBbsManager.getInstance().getDataSource(DATA_SOURCE_TYPE);
        mDataCache.setComparator(ColleagueBbsManager.getInstance().createComparator(mOrderType));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode){
            // The back key is consumed and returns true, so super.onKeyDown is skipped for it;
            // every other key goes to the base class.
            case KeyEvent.KEYCODE_BACK:
                ActivityStackManager2.getInstance().isNeedOpenNotificationPage_WeworkUtil(getApplicationContext(), 10034L, isFromConvList);
                onBackClick();
                result = true;
                break;
        }
        return result || super.onKeyDown(keyCode, event);
    }





    @Override
    public void onResume() {
        super.onResume();
        updateTopBarIcon();
    }

    @Override
    public void initEmptyView() {
        // The empty view is inflated and shown at once, and its subtext opens the same new-post
        // screen as the post button.
        mEmptyViewStub.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        mEmptyViewStub.inflateNow();
        mEmptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, ColleagueEmptyTexts.icon_empty);
        mEmptyViewStub.setTextResById(EmptyViewStub.TEXT_VIEW_ID, ColleagueEmptyIcons.empty_post_list);
        mEmptyViewStub.setTextResById(EmptyViewStub.SUB_TEXT_VIEW_ID, ColleagueEmptyIcons.new_post);
        mEmptyViewStub.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openNewPost();
                    }
                });
        mEmptyViewStub.show();
    }

}
