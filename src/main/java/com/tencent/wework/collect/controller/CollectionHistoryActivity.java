/*
 * Shows a list of collection records that a remote service returns, lets the user go back from the
 * top bar, and handles a tap on a record in one of two ways chosen by the launch scene. onCreate
 * reads the intent parameter, creates the Adapter (its mode is the scene), builds the views,
 * starts the asynchronous fetch and then renders once. When the fetch answers, the raw
 * CollectDetail array in mDataList is wrapped into CollectionItem rows, bound to the Adapter, and
 * updateView picks the loading, empty or list state. In scene 1 a tap returns the tapped record as
 * serialized bytes, which parseDetail turns back into a record; in scene 2 it opens the collect
 * screen for the current conversation.
 */
package com.tencent.wework.collect.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.collect.api.Collection;
import com.tencent.wework.collect.api.CollectionHistoryActivity_Param;
import com.tencent.wework.collect.api.ICollect;
import com.tencent.wework.common.controller.AbsIntentParam;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;
import com.tencent.weworklocal.foundation.callback.ICommonResponseCallback;
import com.tencent.weworklocal.foundation.logic.RtxRplcService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseViewHolder4;
import unnamed.CollectionStrings;
import unnamed.IconRes;
import unnamed.IdRes13;
import unnamed.ItemAdapter2;
import unnamed.ItemClickListener;
import unnamed.ListItem;
import unnamed.Logger7;
import unnamed.LayoutIds22;
import unnamed.StringUtil3;
import unnamed.TimeFormatUtil;
import unnamed.UserManagerProvider;

/**
 * Keeps the launch parameter, the fetched records and the rows built from them; the loading flag
 * and the row count decide which of the three views updateView shows.
 */
public class CollectionHistoryActivity extends SuperActivity {
    /**
     * Binds CollectionItem rows. Its mode is the launch scene and decides only what the sender
     * line shows.
     */
    public static class Adapter extends ItemAdapter2 {
        /**
         * Holds the views of one row. Only type 1 installs views, so setData can look them up by
         * id without searching again.
         */
        public class ViewHolder extends BaseViewHolder4 {
            public ViewHolder(View view, ItemAdapter2 itemAdapter2, int type) {
                super(view, itemAdapter2, type);
                // Only type 1 installs its views. A holder made for type 2 installs none, and
                // setData renders only type 1 rows.
                switch (type) {
                    case 1:
                        this.installView(IdRes13.item_container);
                        this.installView(IdRes13.item_sender, false);
                        this.installView(IdRes13.item_title, false);
                        this.installView(IdRes13.item_time, false);
                        this.installView(IdRes13.question_layout_1, false);
                        this.installView(IdRes13.question_layout_2, false);
                        this.installView(IdRes13.question_layout_3, false);
                        this.installView(IdRes13.question_text_1, false);
                        this.installView(IdRes13.question_text_2, false);
                        this.installView(IdRes13.question_text_3, false);
                        break;
                }
            }

            @Override
            public void setData(ListItem<?> aboveItem, ListItem<?> item, ListItem<?> belowItem) {
                super.setData(aboveItem, item, belowItem);
                switch (item.type) {
                    case 1: {
                        final CollectionItem collectionItem = (CollectionItem) item;
                        ((TextView) this.getView(IdRes13.item_title)).setText(collectionItem.getTitle());
                        final TextView sender = (TextView) this.getView(IdRes13.item_sender);
                        ((TextView) this.getView(IdRes13.item_time)).setText(collectionItem.formatCreateTime());
                        // Mode 2 shows the creator's display name, which is looked up
                        // asynchronously. Mode 1 shows the room name at once. In any other mode
                        // the sender view is not written, so it keeps whatever text the recycled
                        // holder had before.
                        if (Adapter.this.mode == 2) {
                            // The name arrives asynchronously. The callback writes into the
                            // TextView captured here only if the holder still shows this item.
                            collectionItem.requestUserName(new NameCallback() {
                                @Override
                                public void onNameReady(String name) {
                                    // The holder may have been rebound to another row before the
                                    // lookup answers. Comparing identities stops a late name from
                                    // being written onto the wrong row.
                                    if (ViewHolder.this.getItem() == collectionItem) {
                                        sender.setText(name);
                                    }
                                }
                            });
                        } else if (Adapter.this.mode == 1) {
                            sender.setText(collectionItem.getRoomName());
                        }
                        View container1 = this.getView(IdRes13.question_layout_1);
                        View container2 = this.getView(IdRes13.question_layout_2);
                        View container3 = this.getView(IdRes13.question_layout_3);
                        TextView question1 = (TextView) this.getView(IdRes13.question_text_1);
                        TextView question2 = (TextView) this.getView(IdRes13.question_text_2);
                        TextView question3 = (TextView) this.getView(IdRes13.question_text_3);
                        List<String> questions = collectionItem.getQuestions();
                        // Holders are recycled, so all three question lines are hidden first.
                        // Otherwise a row with fewer questions would still show lines left from an
                        // earlier row.
                        container1.setVisibility(View.GONE);
                        container2.setVisibility(View.GONE);
                        container3.setVisibility(View.GONE);
                        if (questions != null) {
                            if (questions.size() >= 1) {
                                container1.setVisibility(View.VISIBLE);
                                question1.setText(questions.get(0));
                            }
                            if (questions.size() >= 2) {
                                container2.setVisibility(View.VISIBLE);
                                question2.setText(questions.get(1));
                            }
                            if (questions.size() >= 3) {
                                container3.setVisibility(View.VISIBLE);
                                question3.setText(questions.get(2));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    default:
                        return;
                }
            }
        }

        /**
         * Set once from the constructor and read on every bind. Changing it affects only rows
         * bound after the change.
         */
        public int mode = 0;

        public Adapter(int mode) {
            this.mode = mode;
        }

        @Override
        public BaseViewHolder4 onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds22.collection_history_item, parent, false), this, viewType);
                case 2:
                    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds22.collection_history_item_type_two, parent, false), this, viewType);
                default:
                    return null;
            }
        }
    }

    /**
     * Wraps one CollectDetail as a list row of type 1. This is the only type that setData and the
     * click listener handle.
     */
    public static class CollectionItem extends ListItem<RTXReplaceProtocol.CollectDetail> {
        public CollectionItem(RTXReplaceProtocol.CollectDetail collectDetail) {
            super(collectDetail);
            this.type = 1;
        }

        public final String formatCreateTime() {
            // createTime is multiplied by a long literal, so the product is computed in long
            // arithmetic. For example, 1,700,000,000 × 1000 would overflow an int but fits in a
            // long.
            return TimeFormatUtil.formatTime(((RTXReplaceProtocol.CollectDetail) getData()).createTime * 1000L, true, true, true, true, 0);
        }

        /**
         * Delivers the display name on success. On a nonzero error code or a null user it delivers
         * an empty string, so the callback is always given a non-null string. A null callback is
         * ignored.
         */
        private void onUserLoaded(NameCallback callback, int errCode, User user) {
            if (errCode != 0 || user == null) {
                if (callback != null) {
                    callback.onNameReady("");
                }
            } else if (callback != null) {
                formatCreateTime();
                callback.onNameReady(user.getDisplayName());
            }
        }

        /**
         * Looks up the record's creator through the user manager and passes the outcome to
         * onUserLoaded on whatever thread the manager uses for its answer.
         */
        public void requestUserName(NameCallback callback) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(((RTXReplaceProtocol.CollectDetail) getData()).creator, 4, 0L,
                    (errCode, user) -> onUserLoaded(callback, errCode, user));
        }

        public String getRoomName() {
            if (getData() != null) {
                return StringUtil3.asString(((RTXReplaceProtocol.CollectDetail) getData()).roomName);
            }
            return "";
        }

        /**
         * Returns a new list on every call and never null. It is empty when there is no record or
         * no question array, and null entries inside the array are skipped, so positions follow
         * the non-null questions only.
         */
        public List<String> getQuestions() {
            List<String> resList = new ArrayList<>();
            if (getData() == null || ((RTXReplaceProtocol.CollectDetail) getData()).collectQues == null) {
                return resList;
            }
            for (RTXReplaceProtocol.CollectQue q : ((RTXReplaceProtocol.CollectDetail) getData()).collectQues) {
                if (q != null) {
                    resList.add(StringUtil3.asString(q.ques));
                }
            }
            return resList;
        }

        /**
         * Unlike getRoomName and getQuestions, this does not check getData for null.
         */
        public String getTitle() {
            return StringUtil3.asString(((RTXReplaceProtocol.CollectDetail) getData()).title);
        }
    }

    /**
     * Receives the creator's display name, or an empty string when the lookup fails.
     */
    public interface NameCallback {
        void onNameReady(String str);
    }

    private static final String LOG_TAG = "CollectionHistoryActivity";
    /**
     * Parameter decoded from the launch intent. onCreate replaces a missing one with a default
     * instance, so later code reads scene, roomId and conversaionId without null checks.
     */
    private CollectionHistoryActivity_Param mParam = null;
    /**
     * True between requestData and the service answer; updateView shows the loading view while it
     * is set.
     */
    private boolean isLoading = false;
    public Adapter mAdapter;
    /**
     * The rows currently bound to the Adapter. updateList replaces the whole list, and the click
     * listener reads from it.
     */
    public List<ListItem> mAdapterList = new ArrayList();
    public ItemClickListener mRecyclerListener = new ItemClickListener() {
        @Override
        public void onItemClick(int type, int position, View parent, View view, BaseViewHolder4 itemHolder) {
            // The listener's first argument is used as the index into mAdapterList. The checks
            // below make sure the row is a CollectionItem carrying a CollectDetail before it is
            // cast.
            ListItem item = (ListItem) CollectionHistoryActivity.this.mAdapterList.get(type);
            if (item != null && item.type == 1 && (item.getData() instanceof RTXReplaceProtocol.CollectDetail)) {
                RTXReplaceProtocol.CollectDetail detail = (RTXReplaceProtocol.CollectDetail) ((CollectionItem) item).getData();
                // Scene 1 is a picker: it returns the record to the caller with result code -1
                // under the key "data", which is the key parseDetail reads back, and then closes.
                if (CollectionHistoryActivity.this.mParam.scene == 1) {
                    if (detail != null) {
                        Intent respIntent = new Intent();
                        respIntent.putExtra("data", MessageNano.toByteArray(detail));
                        CollectionHistoryActivity.this.setResult(-1, respIntent);
                        CollectionHistoryActivity.this.finish();
                    }
                } else if (CollectionHistoryActivity.this.mParam.scene == 2) {
                    // Scene 2 hands the tapped record and the conversation id to the collect
                    // service, and this screen stays open.
                    MK.service(ICollect.class).startCollect(CollectionHistoryActivity.this, new Collection(detail), CollectionHistoryActivity.this.mParam.conversaionId);
                }
            }
        }

        @Override
        public boolean onItemLongClick(int type, int position, View parent, View view, BaseViewHolder4 itemHolder) {
            return false;
        }
    };
    /**
     * The last record array received from the service. It stays null until the first answer that
     * parses.
     */
    private RTXReplaceProtocol.CollectDetail[] mDataList = null;
    public View loading;
    public EmptyViewStub emptyViewStub;
    public RecyclerView recyclerView;
    public TopBarView topBarView;
    public TopBarView.OnButtonClickListener mOnTopBarClickListener = new TopBarView.OnButtonClickListener() {
        @Override
        public void onTopBarViewButtonClicked(View v, int button) {
            if (button == 1) {
                CollectionHistoryActivity.this.finish();
            }
        }
    };

    /**
     * Makes one CollectionItem for each record in mDataList, in array order. If the array is null
     * the result is an empty list.
     */
    public final List<ListItem> buildItems() {
        List<ListItem> resList = new ArrayList<>();
        if (this.mDataList != null) {
            for (RTXReplaceProtocol.CollectDetail item : this.mDataList) {
                resList.add(new CollectionItem(item));
            }
        }
        return resList;
    }

    /**
     * Must run after mAdapter exists, because it attaches the click listener to it. The title
     * depends on the scene, and button 1 on the top bar is the back button.
     */
    public final void initUI() {
        setContentView(LayoutIds22.activity_collection_history);
        this.topBarView = (TopBarView) findViewById(IdRes13.top_bar);
        this.topBarView.setButton(1, IconRes.icon_back, null);
        if (this.mParam.scene == 2) {
            this.topBarView.setButton(2, 0, WwUtil.getString(CollectionStrings.collect_history_title_room));
        } else {
            this.topBarView.setButton(2, 0, WwUtil.getString(CollectionStrings.collect_history_title));
        }
        this.topBarView.setOnButtonClickedListener(this.mOnTopBarClickListener);
        this.recyclerView = (RecyclerView) findViewById(IdRes13.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mAdapter.setListener(this.mRecyclerListener);
        this.recyclerView.setAdapter(this.mAdapter);
        this.emptyViewStub = (EmptyViewStub) findViewById(IdRes13.empty_view);
        this.emptyViewStub.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        // The empty view is inflated and filled in right away, so updateView can simply show or
        // hide it later.
        this.emptyViewStub.inflateNow();
        this.emptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, IconRes.icon_empty);
        this.emptyViewStub.setTextResById(EmptyViewStub.TEXT_VIEW_ID, CollectionStrings.collect_history_empty);
        this.loading = findViewById(IdRes13.loading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scene and roomId are read only once, here, so later code in this activity keeps the
        // values from the launch intent.
        this.mParam = (CollectionHistoryActivity_Param) AbsIntentParam.fromIntent(getIntent());
        if (this.mParam == null) {
            this.mParam = new CollectionHistoryActivity_Param();
        }
        Logger7.log(LOG_TAG, "CollectionHistoryActivity.onCreate", Integer.valueOf(this.mParam.scene), Long.valueOf(this.mParam.roomId));
        this.mAdapter = new Adapter(this.mParam.scene);
        initUI();
        // The fetch answers asynchronously. The updateList and updateView calls that follow render
        // the state before any answer, normally an empty list under the loading view.
        requestData();
        updateList();
        updateView();
    }

    /**
     * Only scene 2 asks for a particular room. Every other scene sends roomId 0.
     */
    public final void requestData() {
        long roomId;
        if (this.mParam.scene == 2) {
            roomId = this.mParam.roomId;
        } else {
            roomId = 0;
        }
        Logger7.log(LOG_TAG, "CollectionHistoryActivity.requestData", "roomId", Long.valueOf(roomId));
        RtxRplcService.getService().GetCollectMetaList(roomId, new ICommonResponseCallback() {
            @Override
            public void onResult(int errCode, int errType, byte[] body) {
                Logger7.log(CollectionHistoryActivity.LOG_TAG, "CollectionHistoryActivity.onResult", Integer.valueOf(errCode), Integer.valueOf(errType));
                CollectionHistoryActivity.this.isLoading = false;
                // A nonzero error code or type, or a missing body, keeps the previous mDataList.
                // The list is still rebuilt below, so the loading view is always replaced by the
                // list or the empty view.
                if (errCode == 0 && errType == 0 && body != null) {
                    try {
                        RTXReplaceProtocol.GetCollectMetaListRsp rsp = RTXReplaceProtocol.GetCollectMetaListRsp.parseFrom(body);
                        if (rsp != null) {
                            // A parsed response replaces the array as it is; a null
                            // collectMetaList makes buildItems produce no rows.
                            CollectionHistoryActivity.this.mDataList = rsp.collectMetaList;
                        }
                        if (rsp == null || rsp.collectMetaList == null) {
                            Logger7.log(CollectionHistoryActivity.LOG_TAG, "CollectionHistoryActivity.onResult", "null");
                        } else {
                            Logger7.log(CollectionHistoryActivity.LOG_TAG, "CollectionHistoryActivity.onResult", Integer.valueOf(rsp.collectMetaList.length));
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                CollectionHistoryActivity.this.updateList();
                CollectionHistoryActivity.this.updateView();
            }
        });
        // Set after the request call, so it assumes the answer arrives later and not during
        // GetCollectMetaList.
        this.isLoading = true;
    }

    /**
     * Rebuilds every row from mDataList and refreshes the whole list instead of individual
     * changes.
     */
    public final void updateList() {
        this.mAdapterList = buildItems();
        this.mAdapter.bindData(this.mAdapterList);
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows exactly one state: loading while a request is pending, the empty view when there are
     * no rows, otherwise the list. The values 0 and 8 are View.VISIBLE and View.GONE.
     */
    public final void updateView() {
        if (this.isLoading) {
            this.loading.setVisibility(0);
            this.recyclerView.setVisibility(8);
            this.emptyViewStub.setVisibility(8);
            return;
        }
        this.loading.setVisibility(8);
        if (this.mAdapterList == null || this.mAdapterList.size() <= 0) {
            this.recyclerView.setVisibility(8);
            this.emptyViewStub.setVisibility(0);
            return;
        }
        this.recyclerView.setVisibility(0);
        this.emptyViewStub.setVisibility(8);
    }

    /**
     * Reverse of the scene 1 result: reads the "data" bytes and parses them into a CollectDetail.
     * It returns null when the intent or the bytes are missing, or when parsing fails.
     */
    public static RTXReplaceProtocol.CollectDetail parseDetail(Intent data) {
        if (data == null) {
            return null;
        }
        byte[] byt = data.getByteArrayExtra("data");
        if (byt != null) {
            try {
                return RTXReplaceProtocol.CollectDetail.parseFrom(byt);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
