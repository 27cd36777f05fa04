/*
 * Searches name cards as the user types in the top bar and shows the results in a RecyclerView.
 * Each text change stores the trimmed query and calls performSearch, which either clears the list
 * for a blank query or asks NameCardEngine to search. The callback builds the adapter items,
 * either as a flat list or, in merged mode, as titled groups that are cut to their first five rows
 * until their more button is pressed. updateView then decides whether the list or the empty view
 * is shown, and onResume repeats the search for the current query.
 */
package com.tencent.wework.namecard.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.namecard.view.WwRecyclerView;
import com.tencent.weworklocal.foundation.model.BusinessCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.NameCardIds;
import unnamed.NameCardLayouts;
import unnamed.NameCardStrings;
import unnamed.NameCardManager;
import unnamed.CardState;
import unnamed.StringUtils3;
import unnamed.NameCardSearchAdapter;
import unnamed.NameCardEngine;
import unnamed.NameCardGroupUtil;
import unnamed.Logger7;
import unnamed.BaseListAdapter;
import unnamed.NameCardDrawables;

/**
 * 名片搜索页面
 */
public class NameCardSearchActivity extends SuperActivity implements TopBarView.OnButtonClickListener, BaseListAdapter.OnItemClickListener {

    public static final class SearchParams {
    }

    /**
     * SearchParams carries no fields; the intent only names this activity.
     */
    static public Intent obtainIntent4(Context context, SearchParams params) {
        Intent intent = new Intent(context, NameCardSearchActivity.class);
        return intent;
    }

    public static final class SearchViews {
        public TopBarView topBarView;
        public WwRecyclerView recyclerView;
        public View emptyView;
        public View placeholderView;
    }

    /**
     * Holds the result state shared by the bind, rebuild and click methods; every list starts null
     * until a search result arrives.
     */
    public static final class SearchData {
        /**
         * The exact list handed to the adapter; null or empty means there are no results to show.
         */
        public List<BaseListAdapter.Item> displayItems = null;
        /**
         * Used only in merged mode: for each card from cardList, a header item followed by the
         * card.
         */
        public List<BaseListAdapter.Item> cardItems = null;
        /**
         * Merged mode only: maps a group title to its header item plus its cards.
         */
        public HashMap<String, List<BaseListAdapter.Item>> sectionItems = null;
        /**
         * True for a group with more than five cards, which makes rebuildDisplayList show it cut
         * short; pressing the group's more button sets it back to false.
         */
        public HashMap<String, Boolean> sectionExpanded = null;

        public String query = null;
    }

    private SearchViews mViews = new SearchViews();
    private SearchData mData = new SearchData();

    private LinearLayoutManager mLayoutManager = null;
    private NameCardSearchAdapter mAdapter = null;

    private static final String LOG_TAG = "NameCardSearchActivity";

    /**
     * Selects bindMergedResults over bindResults; as initialised, results go to the flat
     * bindResults.
     */
    private boolean MERGE = false; //是否分组显示

    public class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}

    }

    private ScrollListener mOnScrollListenerImpl = new ScrollListener();

    private NameCardEngine.SearchCallback mSearchNameCardCallback = new NameCardEngine.SearchCallback() {
        @Override
        public void onSearchResult(int ec, List<BusinessCard> cardList, List<BusinessCard> groupedCards) {
            Logger7.debug(LOG_TAG, "mSearchNameCardCallback", ec, cardList == null ? 0 : cardList.size(), groupedCards == null ? 0 : groupedCards.size());
            // On a non-zero code the previous results stay on screen.
            if (ec != 0) {
                return;
            }

            if (MERGE)
                bindMergedResults(cardList, groupedCards);
            else
                bindResults(cardList, groupedCards);
        }
    };

    /**
     * Appends cardList and then groupedCards as plain card items, in that order and with no
     * headers; either list may be null.
     */
    public final void bindResults(List<BusinessCard> cardList, List<BusinessCard> groupedCards) {
        mData.displayItems = new ArrayList<BaseListAdapter.Item>();

        if (cardList != null)
            for (BusinessCard card : cardList)
                mData.displayItems.add(new NameCardSearchAdapter.CardItem(card));

        if (groupedCards != null)
            for (BusinessCard card : groupedCards)
                mData.displayItems.add(new NameCardSearchAdapter.CardItem(card));

        mAdapter.setData(mData.displayItems);
        mAdapter.notifyDataSetChanged();

        updateView();
    }

    public final void bindMergedResults(List<BusinessCard> cardList, List<BusinessCard> groupedCards) {
        mData.cardItems = new ArrayList<BaseListAdapter.Item>();
        mData.sectionItems = new HashMap<String, List<BaseListAdapter.Item>>();
        mData.sectionExpanded = new HashMap<String, Boolean>();

        // Each card here gets its own header, using the default group title when its title is
        // blank, so two cards with the same title still show two headers.
        if (cardList != null) {
            for (BusinessCard card : cardList) {
                String name = NameCardGroupUtil.getGroupTitle(card);
                if (StringUtils3.isBlankString(name)) {
                    name = WwUtil.getString(NameCardStrings.default_group_title);
                }
                mData.cardItems.add(new NameCardSearchAdapter.HeaderItem(name, false));
                mData.cardItems.add(new NameCardSearchAdapter.CardItem(card));
            }
        }

        // Groups runs of consecutive cards that share a title; a title that reappears after a
        // different one replaces its earlier list in the map.
        if (groupedCards != null) {
            List<BaseListAdapter.Item> subList = new ArrayList<BaseListAdapter.Item>();

            String lastKey = "";
            String key = null;

            int c = 0;

            final int MAX = 5;

            for (BusinessCard card : groupedCards) {
                key = NameCardGroupUtil.getGroupTitle(card);

                if (!key.equals(lastKey)) {
                    // Closes the previous run under lastKey; on the first card this stores the
                    // initial empty list under the empty key, which adds no rows.
                    mData.sectionItems.put(lastKey, subList);
                    subList = new ArrayList<BaseListAdapter.Item>();
                    subList.add(0, new NameCardSearchAdapter.HeaderItem(key, false));
                    lastKey = key;
                    c = 0;
                    mData.sectionExpanded.put(key, false);
                }
                subList.add(new NameCardSearchAdapter.CardItem(card));
                // c counts the cards in the current run, and the sixth card marks the group for
                // cutting. For example, seven cards give a list of eight items (header plus seven)
                // that is flagged true.
                if (++c > MAX) {
                    mData.sectionExpanded.put(key, true);
                }
            }
            // Stores the last run, which no title change closes.
            mData.sectionItems.put(lastKey, subList);
        }

        rebuildDisplayList();

        mAdapter.setData(mData.displayItems);
        mAdapter.notifyDataSetChanged();

        updateView();
    }

    /**
     * Needs cardItems, sectionItems and sectionExpanded, which only bindMergedResults creates.
     * Ungrouped cards come first, then each group in the HashMap's iteration order, so group order
     * need not match the order of groupedCards.
     */
    public final void rebuildDisplayList() {
        mData.displayItems = new ArrayList<BaseListAdapter.Item>();

        mData.displayItems.addAll(mData.cardItems);

        for (String key : mData.sectionItems.keySet()) {
            List<BaseListAdapter.Item> list = mData.sectionItems.get(key);
            if (list == null)
                continue;
            // A flagged group shows its first five items, the header plus four cards, and its
            // header is marked folded; for example, eight items show as five.
            if (mData.sectionExpanded.containsKey(key) && mData.sectionExpanded.get(key) && list.size() > 5) {
                if (list.get(0) instanceof NameCardSearchAdapter.HeaderItem) {
                    ((NameCardSearchAdapter.HeaderItem) list.get(0)).folded = true;
                }

                mData.displayItems.addAll(list.subList(0, 5));
            } else {
                mData.displayItems.addAll(list);
            }
        }
    }


    @Override
    public void onItemClick(int headerCount, int position, View view, View itemView, BaseListAdapter.Item item) {
        // The branch follows the position argument: 0 opens the detail page for a card item, and 1
        // handles the more button on a header.
        if (position == 0) {
            if (item instanceof NameCardSearchAdapter.CardItem) {
                CardState cardState = new CardState();
                cardState.businessCard = ((NameCardSearchAdapter.CardItem) item).getBusinessCard();
                startActivity(NameCardManager.get().obtainIntent_NameCardDetailActivity(this, cardState));
            }
        } else if (position == 1) {
            if (item instanceof NameCardSearchAdapter.HeaderItem && view.getId() == NameCardIds.header_more_button) {
                String key = ((NameCardSearchAdapter.HeaderItem) item).title;
                Logger7.debug(LOG_TAG, "onItemClick NameCardSearchHeaderItem", key);
                if (mData.sectionItems != null && mData.sectionItems.containsKey(key)) {
                    List<BaseListAdapter.Item>  list = mData.sectionItems.get(key);
                    // Unfolds the header and clears the flag so the rebuild below shows the full
                    // group.
                    if (list != null && list.size() > 0 && list.get(0) instanceof NameCardSearchAdapter.HeaderItem) {
                        ((NameCardSearchAdapter.HeaderItem) list.get(0)).folded = false;
                        mData.sectionExpanded.put(key, false);
                    }

                    rebuildDisplayList();

                    mAdapter.setData(mData.displayItems);
                    mAdapter.notifyDataSetChanged();

                    updateView();
                }

            }
        }
    }

    public final void performSearch() {
        // A blank query clears the adapter and hides both the list and the empty view instead of
        // searching.
        if (StringUtils3.isBlankString(mData.query)) {
            mData.displayItems = null;
            mAdapter.setData(null);
            mAdapter.notifyDataSetChanged();
            updateView();
        } else {
            NameCardEngine.getInstance().searchNameCard(mData.query, mSearchNameCardCallback);
        }
    }

    // 搜索完成后, 调用这个函数控制各个区域的显示状态
    public final void updateView() {
        // The empty view appears only for a non-blank query with no results; the list is shown
        // whenever there is at least one item.
        if (mData.displayItems == null || mData.displayItems.size() == 0) {
            // 搜索结果为空
            int visibility = StringUtils3.isBlankString(mData.query) ? View.GONE : View.VISIBLE;
            mViews.emptyView.setVisibility(visibility);
            mViews.recyclerView.setVisibility(View.GONE);
        } else {
            mViews.emptyView.setVisibility(View.GONE);
            mViews.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including the back button, goes through this override and gets the exit
        // animation.
        WwUtil.applyExitAnimation(this);
    }

    public final void initUI() {
        setContentView(NameCardLayouts.name_card_search);

        mViews.topBarView = findViewById(NameCardIds.top_bar);
        mViews.topBarView.setButton(1, NameCardDrawables.back_icon, 0);
        mViews.topBarView.setOnButtonClickedListener(this);
        mViews.topBarView.setSearchMode(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, down to a single keystroke, triggers a new search with the trimmed
                // text.
                mData.query = s.toString().trim();
                performSearch();
            }
        });
        mViews.recyclerView = findViewById(NameCardIds.search_list);
        mViews.recyclerView.addOnScrollListener(mOnScrollListenerImpl);

        mLayoutManager = new LinearLayoutManager(this);
        mViews.recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new NameCardSearchAdapter();
        mAdapter.setOnItemClickListener(this);
        mViews.recyclerView.setAdapter(mAdapter);

        mViews.emptyView = findViewById(NameCardIds.empty_view);
        mViews.placeholderView = findViewById(NameCardIds.placeholder_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen and searches again with the current query.
        performSearch();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            finish();
        }
    }
}
