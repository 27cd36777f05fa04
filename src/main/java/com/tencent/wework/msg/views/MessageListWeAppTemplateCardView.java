/*
 * Lays out the body of a WeApp template card: app icon and nickname, title, description, one
 * highlighted key-value pair and a RecyclerView of the remaining pairs. setData splits the
 * message's kv items by uitype, feeds the plain ones to KVAdapter, then uses a one-shot layout
 * listener to measure the rendered keys so that all rows are redrawn with one shared key width.
 * onMeasure stores the card width in a static field that every KVViewHolder reads to cap its key
 * at 40% of the card. bindView must run before setData, since setData uses the views and the
 * adapter it looks up.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.recyclerview.FrameLayoutForRecyclerItemView;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseViewHolder4;
import unnamed.ItemAdapter2;
import unnamed.DimenRes;
import unnamed.DrawableRes;
import unnamed.ItemClickListener;
import unnamed.LayoutRes;
import unnamed.ListItem;
import unnamed.LogUtil;
import unnamed.ViewIds;
import unnamed.ViewUtil;

public class MessageListWeAppTemplateCardView extends BaseLinearLayout implements ItemClickListener {
    /**
     * Static, so it holds the width of whichever card was measured last and is shared by the rows
     * of every card; 0 until the first measure.
     */
    public static int cachedWidth;

    /**
     * Widest measured key in pixels, reset to 0 on each setData and grown by the layout listener.
     */
    public int maxKeyWidth = 0;
    public MessageListWeAppTemplateCardView.KVAdapter adapter;
    /**
     * Holds whichever listener was passed last to setChildOnClickListener; row clicks are
     * forwarded to it.
     */
    public OnClickListener childClickListener = null;

    public List<WwRichmessage.WeAppTemplateMsgKVItem> kvItems = new ArrayList<>();

    public List<ListItem> adapterItems = new ArrayList<>();

    /**
     * The item with uitype 1, or null when none is present.
     */
    public WwRichmessage.WeAppTemplateMsgKVItem highlightKvItem = null;

    public PhotoImageView iconImage;
    public TextView nicknameView;
    public TextView titleView;
    public TextView descriptionView;
    public TextView kvKeyView;
    public TextView kvValueView;
    public RecyclerView recyclerView;

    public View enterSpacer;
    public View enterArrow;

    /**
     * Kept so a later setData can remove the previous listener before adding a new one.
     */
    private OnLayoutChangeListener kvLayoutListener;

    public MessageListWeAppTemplateCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static int getCachedWidth() {
        return cachedWidth;
    }

    //将kv 拆分成列表的key value 和 右边高亮的key value
    public final void splitKvItems(WwRichmessage.WeAppTemplateMsgKVItem[] kvItems) {
        this.kvItems.clear();
        this.highlightKvItem = null;

        // A null array leaves both the list and the highlight empty after the resets above.
        if (kvItems == null) return;
        for (WwRichmessage.WeAppTemplateMsgKVItem item : kvItems) {
            // uitype 0 goes to the list and uitype 1 becomes the highlight; if several items carry
            // 1 the last one wins, and any other uitype is dropped.
            if (item.uitype == 0) {
                this.kvItems.add(item);
            } else if (item.uitype == 1) {
                highlightKvItem = item;
            }
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        iconImage = findViewById(ViewIds.weapp_icon);
        nicknameView = findViewById(ViewIds.weapp_nickname);
        titleView = findViewById(ViewIds.weapp_title);
        descriptionView = findViewById(ViewIds.weapp_description);
        kvKeyView = findViewById(ViewIds.highlight_kv_key);
        kvValueView = findViewById(ViewIds.highlight_kv_value);
        recyclerView = findViewById(ViewIds.kv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reports row clicks to this view's onItemClick.
        adapter = new KVAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        enterArrow = findViewById(ViewIds.enter_arrow);
        enterSpacer = findViewById(ViewIds.enter_spacer);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(LayoutRes.im_weapp_template_card_layout, this);
    }

    @Override
    public void onItemClick(int position, int groupPos, View host, View view, BaseViewHolder4 holder) {
        if (childClickListener != null) {
            // Any row click, whatever its position, is reported as a click on the whole
            // RecyclerView, so the receiver sees the kv_list id.
            childClickListener.onClick(recyclerView);
        }
    }

    @Override
    public boolean onItemLongClick(int position, int groupPos, View host, View view, BaseViewHolder4 holder) {
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        cachedWidth = getMeasuredWidth();
        LogUtil.log("MessageListWeAppTemplateCardView", "MessageListWeAppTemplateCardView.onMeasure", cachedWidth);
        // Rows are rebound once a non-zero width is known, since each row computes its key cap
        // from cachedWidth.
        if (cachedWidth != 0) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setChildOnClickListener(int childViewId, @Nullable OnClickListener listener) {
        // The listener is stored even when no child has that id, so the last call always decides
        // where row clicks go.
        View view = findViewById(childViewId);
        childClickListener = listener;
        if (view == null) return;
        view.setOnClickListener(listener);
    }

    public static class KVAdapter extends ItemAdapter2 {

        /**
         * Shared key width in pixels; 0 makes rows use WRAP_CONTENT keys.
         */
        public int keyWidth = 0;

        public static int getKeyWidth(KVAdapter adapter) {
            return adapter.keyWidth;
        }

        @Override
        public BaseViewHolder4 onCreateViewHolder(ViewGroup parent, int type) {
            KVView view = new KVView(parent.getContext());
            return new KVViewHolder(view, this, 0);
        }

        public void setKeyWidth(int keyWidth) {
            this.keyWidth = keyWidth;
        }

        public static class KVViewHolder extends BaseViewHolder4 {
            public KVAdapter adapter;

            public KVViewHolder(View itemView, ItemAdapter2 adapter, int type) {
                super(itemView, adapter, type);
                this.adapter = (KVAdapter) adapter;
                this.installView(ViewIds.kv_item_root);
            }

            @Override
            public void setData(ListItem<?> listItem, ListItem<?> listItem_, ListItem<?> listItem__) {
                super.setData(listItem, listItem_, listItem__);
                KVView view = (KVView) this.itemView;
                // The second ListItem argument is treated as the row's KVItemData.
                KVItemData data = (KVItemData) listItem_;
                // Key cap is 40% of the cached card width in integer math, e.g. 1080 / 100 * 40 =
                // 400 px, and 1099 also gives 400 because the remainder is dropped first; before
                // any measure it falls back to 61 dp in pixels.
                view.bindData(data.getData().key, data.getData().value, cachedWidth == 0 ? WwUtil.dip2px(61) : cachedWidth / 100 * 40, getKeyWidth(adapter));
            }
        }
    }

    public static class KVView extends FrameLayoutForRecyclerItemView {
        public TextView keyView;
        public TextView valueView;

        public KVView(@NonNull Context context) {
            super(context);
            initViews();
        }

        public KVView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initViews();
        }

        public KVView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initViews();
        }

        public void initViews() {
            LayoutInflater.from(getContext()).inflate(LayoutRes.im_weapp_template_card_kv_item_layout, this, true);
            keyView = findViewById(ViewIds.kv_key);
            valueView = findViewById(ViewIds.kv_value);
        }

        public void bindData(String key, String value, int maxWidth, int keyMaxWidth) {
            keyView.setText(key);
            valueView.setText(value);
            // With a shared width the key takes it but never less than the fit_dp_61 dimension,
            // e.g. max(120, 160) = 160; with 0 the key wraps its text.
            if (keyMaxWidth != 0) {
                int w = WwUtil.getDimensionPixelSize(DimenRes.fit_dp_61);
                ViewUtil.setLayoutWidth(keyView, Math.max(keyMaxWidth, w));
            } else {
                ViewUtil.setLayoutWidth(keyView, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The cap from the holder is applied in both branches.
            keyView.setMaxWidth(maxWidth);
        }
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
    }

    public void setData(WwRichmessage.WeAppTemplateMsg templateMsg) {
        // A null message leaves every view as it was.
        if (templateMsg != null) {
            iconImage.setImage(templateMsg.weappInfo.iconurl, DrawableRes.avatar_def_weapp);
            nicknameView.setText(templateMsg.weappInfo.nickname);
            titleView.setText(templateMsg.title);
            descriptionView.setText(templateMsg.description);
            if (TextUtils.isEmpty(templateMsg.weappInfo.enterPath)) {
                enterArrow.setVisibility(GONE);
                // The spacer becomes INVISIBLE rather than GONE, so it keeps its space while the
                // arrow disappears.
                enterSpacer.setVisibility(INVISIBLE);
            } else {
                enterArrow.setVisibility(VISIBLE);
                enterSpacer.setVisibility(VISIBLE);
            }
            // With no kv items both highlight views are hidden and the list is emptied before the
            // method returns.
            if (templateMsg.kvItems == null || templateMsg.kvItems.length == 0) {
                kvKeyView.setVisibility(GONE);
                kvValueView.setVisibility(GONE);
                adapterItems.clear();
                adapter.bindData(adapterItems);
                adapter.notifyDataSetChanged();
                return;
            }
            // Shown here, then hidden again below when splitKvItems finds no uitype 1 item.
            kvKeyView.setVisibility(VISIBLE);
            kvValueView.setVisibility(VISIBLE);
            splitKvItems(templateMsg.kvItems);
            if (highlightKvItem == null) {
                //隐藏右边的kv
                kvKeyView.setVisibility(GONE);
                kvValueView.setVisibility(GONE);
            } else {
                kvKeyView.setVisibility(VISIBLE);
                kvValueView.setVisibility(VISIBLE);
                kvKeyView.setText(highlightKvItem.key);
                kvValueView.setText(highlightKvItem.value);
            }
            // Rebuilt on every call; each uitype 0 item becomes one KVItemData row.
            adapterItems.clear();
            if (this.kvItems != null && this.kvItems.size() > 0) {
                for (WwRichmessage.WeAppTemplateMsgKVItem item : this.kvItems) {
                    adapterItems.add(new KVItemData(item));
                }
            }
            // Resetting both widths lets the new rows lay out with wrapped keys first, which the
            // listener then measures.
            maxKeyWidth = 0;
            adapter.setKeyWidth(0);
            adapter.bindData(adapterItems);
            // Removing the previous listener keeps at most one measuring listener attached across
            // repeated setData calls.
            if (kvLayoutListener != null) {
                recyclerView.removeOnLayoutChangeListener(kvLayoutListener);
            }
            recyclerView.addOnLayoutChangeListener(kvLayoutListener = new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Takes the widest key among the rows currently attached, e.g. keys measuring
                    // 90, 140 and 120 px give 140.
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        TextView keyTV = (TextView) recyclerView.getChildAt(i).findViewById(ViewIds.kv_key);
                        maxKeyWidth = Math.max(keyTV.getMeasuredWidth(), maxKeyWidth);
                        LogUtil.log("MessageListWeAppTemplateCardView", "MessageListWeAppTemplateCardView.onLayoutChange", keyTV.getText(), keyTV.getMeasuredWidth());
                    }
                    // While no key has a width yet, the listener stays attached and tries again on
                    // the next layout.
                    if (maxKeyWidth != 0) {
                        adapter.setKeyWidth(maxKeyWidth);
                        //统一key的宽度，后面不管怎么变化都不监听了
                        recyclerView.removeOnLayoutChangeListener(this);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            // Triggers the first bind and layout of the rows, which in turn fires the listener.
            adapter.notifyDataSetChanged();
        }
    }

    public static class KVItemData extends ListItem<WwRichmessage.WeAppTemplateMsgKVItem> {
        public KVItemData(WwRichmessage.WeAppTemplateMsgKVItem weAppTemplateMsgKVItem) {
            super(weAppTemplateMsgKVItem);
        }
    }
}
