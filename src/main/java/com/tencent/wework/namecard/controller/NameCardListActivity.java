/*
 * Shows the user's business cards grouped into folders by company name, and lets one folder open
 * over the list. refreshData loads the cards from NameCardService, parseCards turns them into
 * rows, and updateView sets the view state from ActivityState. There are three recycler views. The
 * main list holds one header per folder plus the last folder's cards. An overlay slides up from a
 * tapped header to show that folder. A touch-disabled list of the rows below the header slides
 * down. Animations move mode through 3 to 2 and back to 1, and detail-screen results and
 * event-center topics remove or reload rows.
 */
package com.tencent.wework.namecard.controller;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.wework.namecard.view.NameCardFolderView;
import com.tencent.wework.namecard.view.WwRecyclerView;
import com.tencent.weworklocal.foundation.model.BusinessCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.AccountProvider;
import unnamed.BaseRecyclerAdapter;
import unnamed.CardItemAnimator;
import unnamed.CardState;
import unnamed.ImageSourcePicker;
import unnamed.Logger7;
import unnamed.NameCardDrawables;
import unnamed.NameCardFolder;
import unnamed.NameCardIds;
import unnamed.NameCardLayouts;
import unnamed.NameCardListAdapter;
import unnamed.NameCardManager;
import unnamed.NameCardQueryCallback;
import unnamed.NameCardService;
import unnamed.NameCardStrings;
import unnamed.StringUtils3;
import unnamed.TPFEventListener;

/**
 * The activity handles clicks on the scan button and the floating folder header, top bar buttons,
 * and event-center topics. Screen state lives in mData and view references in mViews, and the
 * inner listener classes read both.
 */
public class NameCardListActivity extends SuperActivity
  implements View.OnClickListener, TopBarView.OnButtonClickListener, TPFEventListener
{
  private static final String LOG_TAG = "NameCardListActivity";
  /**
   * This is the same topic string that onCreate subscribes to; an event on it makes onTPFEvent
   * reload the cards.
   */
  public static final String TOPIC_LIST_CHANGE = "topic_name_card_list_change";
  /**
   * Feeds the main list: one header row per folder, with only the last folder's cards listed
   * inline.
   */
  private NameCardListAdapter mAdapter1 = null;
  /**
   * Feeds the folder overlay with mData.folderItems, whose row 0 is always the folder header.
   */
  private NameCardListAdapter mAdapter2 = null;
  /**
   * Shows the rows below a tapped header so they can slide off the bottom while a folder opens; it
   * gets no click listener.
   */
  private NameCardListAdapter mAdapter3 = null;
  private LinearLayoutManager mLayoutManager1 = null;
  private LinearLayoutManager mLayoutManager2 = null;
  private LinearLayoutManager mLayoutManager3 = null;
  private Views mViews = new Views();
  private ActivityState mData = new ActivityState();
  /**
   * Handles taps on the main list (id 1) and on the folder overlay (id 2); updateView turns the
   * first one off during animations.
   */
  private OnItemClickListenerImpl mList1ItemClickListener = new OnItemClickListenerImpl(1);
  private OnItemClickListenerImpl mList2ItemClickListener = new OnItemClickListenerImpl(2);
  /**
   * Shared by the main list and the folder overlay; onScrolled tells them apart by view identity.
   */
  private RecyclerViewScrollListener mOnScrollListenerImpl = new RecyclerViewScrollListener();
  /**
   * Used only by the close animation, to return to mode 1 when it ends.
   */
  private AnimatorListenerImpl mAnimatorListenerImpl = new AnimatorListenerImpl();

  /**
   * Builds an explicit intent for this activity; no extras are put into it.
   */
  public static Intent createIntent(Context paramContext, LaunchArgs paramLaunchArgs)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(paramContext, NameCardListActivity.class);
    return localIntent;
  }

  /**
   * Slides the folder overlay and the floating header from 0 back down to the tapped header's top,
   * reversing animateFolderIn. Mode stays 3 for the 300 ms, so updateView keeps both overlays
   * visible and main-list taps off. mAnimatorListenerImpl then sets mode 1, which hides the
   * overlays.
   */
  public final void animateFolderClose()
  {
    this.mData.mode = 3;
    AnimatorSet localAnimatorSet = new AnimatorSet();
    ArrayList localArrayList = new ArrayList();
    localArrayList.add(ObjectAnimator.ofFloat(this.mViews.folderListView, "translationY", new float[] { 0.0F, this.mData.folderTop }));
    // For a folder that is not inline, the detail list was parked at the main list's bottom edge
    // and now rises back to the header's bottom. For the inline last folder it stays off screen.
    if (!this.mData.folderExpanded)
    {
      Views localViews2 = this.mViews;
      localArrayList.add(ObjectAnimator.ofFloat(localViews2.detailListView, "translationY", new float[] { localViews2.listView.getHeight(), this.mData.folderBottom }));
    }
    Views localViews1 = this.mViews;
    localArrayList.add(ObjectAnimator.ofFloat(localViews1.folderView, "translationY", new float[] { 0.0F, this.mData.folderTop }));
    localAnimatorSet.playTogether(localArrayList);
    localAnimatorSet.setDuration(300L);
    localAnimatorSet.addListener(this.mAnimatorListenerImpl);
    localAnimatorSet.start();
    // Runs at once with mode 3, so the overlays are shown during the animation and not only after
    // it.
    updateView();
  }

  /**
   * Rebuilds mData.items by grouping cards on the trimmed values of field list 2. Folders are made
   * in first-seen order, with repeated names skipped. A trailing folder then collects cards whose
   * value is blank. Example: cards A "X", B "Y", C "" and D "X" give folders X (A, D), Y (B) and
   * no-company (C). Items then become header X, header Y, header no-company, card C.
   */
  public final void parseCards(List<BusinessCard> paramList)
  {
    List localList1 = this.mData.items;
    if (localList1 == null)
    {
      this.mData.items = new ArrayList();
    }
    else
    {
      localList1.clear();
    }
    // A null or empty list leaves items empty and keeps the previous hasSingleFolder,
    // currentFolder and lastFolder values.
    if ((paramList != null) && (paramList.size() != 0))
    {
      ArrayList localArrayList = new ArrayList();
      HashMap localHashMap = new HashMap();
      Iterator localIterator1 = paramList.iterator();
      while (localIterator1.hasNext())
      {
        List localList2 = ((BusinessCard)localIterator1.next()).getFieldList(2);
        // Cards with no field 2 entries get no folder at all, not even the no-company one.
        if ((localList2 == null) || (localList2.size() == 0))
          continue;
        Iterator localIterator2 = localList2.iterator();
        while (localIterator2.hasNext())
        {
          String str = StringUtils3.bytesToString(((WwBusinesscard.FieldInfo)localIterator2.next()).fieldValue).trim();
          // The map only serves as a set of names already seen.
          if ((str.equals("")) || (localHashMap.containsKey(str)))
            continue;
          NameCardFolder localFolder = new NameCardFolder();
          Logger7.info("NameCardListActivity", "NameCardListActivity.parseData corpName: " + str);
          localFolder.setName(str);
          localArrayList.add(localFolder);
          localHashMap.put(str, Integer.valueOf(1));
        }
      }
      // trailing folder for cards without a company name
      NameCardFolder localOtherFolder = new NameCardFolder();
      localOtherFolder.setName(getString(NameCardStrings.no_company_folder));
      localArrayList.add(localOtherFolder);
      if (localArrayList.size() == 1)
      {
        this.mData.hasSingleFolder = true;
        this.mData.currentFolder = ((NameCardFolder)localArrayList.get(0));
      }
      else
      {
        this.mData.hasSingleFolder = false;
      }
      Iterator localIterator3 = paramList.iterator();
      while (localIterator3.hasNext())
      {
        BusinessCard localCard = (BusinessCard)localIterator3.next();
        List localList3 = localCard.getFieldList(2);
        // Same skip as in the first pass, so such cards appear in no folder.
        if ((localList3 == null) || (localList3.size() == 0))
          continue;
        Iterator localIterator4 = localList3.iterator();
        while (localIterator4.hasNext())
        {
          String str = StringUtils3.bytesToString(((WwBusinesscard.FieldInfo)localIterator4.next()).fieldValue).trim();
          if (str.equals(""))
          {
            localOtherFolder.getCards().add(localCard);
            continue;
          }
          // Names are unique after the first pass, so a non-blank value matches a single folder.
          Iterator localIterator5 = localArrayList.iterator();
          while (localIterator5.hasNext())
          {
            NameCardFolder localFolder = (NameCardFolder)localIterator5.next();
            if (!localFolder.getName().equals(str))
              continue;
            Logger7.info("NameCardListActivity", "NameCardListActivity.parseData image: " + new String(localCard.getImageInfo().imageUrl));
            localFolder.getCards().add(localCard);
          }
        }
      }
      // Drops the no-company folder when nothing went into it. With only A "X" and B "Y", folders
      // are X and Y, and items become header X, header Y, card B.
      if (localOtherFolder.getCards().size() == 0)
        localArrayList.remove(localArrayList.size() - 1);
      // Recomputed because the removal above can turn two folders into one.
      this.mData.hasSingleFolder = (localArrayList.size() == 1);
      if (this.mData.hasSingleFolder)
        this.mData.currentFolder = ((NameCardFolder)localArrayList.get(0));
      // lastFolder and lastFolderIndex name the folder whose cards are inline. Every header comes
      // before those cards, so the header's row index equals its folder index.
      if (!localArrayList.isEmpty())
      {
        this.mData.lastFolder = ((NameCardFolder)localArrayList.get(localArrayList.size() - 1));
        this.mData.lastFolderIndex = (localArrayList.size() - 1);
      }
      else
      {
        this.mData.lastFolder = null;
        this.mData.lastFolderIndex = -1;
      }
      for (int i = 0; i < localArrayList.size(); i++)
      {
        this.mData.items.add(new NameCardListAdapter.CardListItem((NameCardFolder)localArrayList.get(i)));
        // Only the last folder gets card rows; the other folders show their cards only when opened
        // into the overlay.
        if (i != localArrayList.size() - 1)
          continue;
        Iterator localIterator6 = ((NameCardFolder)localArrayList.get(i)).getCards().iterator();
        while (localIterator6.hasNext())
        {
          BusinessCard localCard = (BusinessCard)localIterator6.next();
          this.mData.items.add(new NameCardListAdapter.CardListItem(localCard));
        }
      }
    }
  }

  /**
   * Loads the cards first, then asks the service to sync; the sync callback only logs.
   */
  public final void initData()
  {
    refreshData();
    syncNameCards();
  }

  /**
   * Binds the three recycler views to their adapters and layout managers. It sets
   * mData.initialized last, and updateView does nothing before that. The visibility values are 0
   * visible, 4 invisible (keeps its layout space) and 8 gone.
   */
  public final void initUI()
  {
    setContentView(NameCardLayouts.name_card_list);
    this.mViews.topBar = ((TopBarView)findViewById(NameCardIds.top_bar));
    // Button ids 1, 16 and 8 are the cases handled in onTopBarViewButtonClicked.
    this.mViews.topBar.setButton(1, NameCardDrawables.icon_back, 0);
    this.mViews.topBar.setButton(16, NameCardDrawables.icon_search, null);
    this.mViews.topBar.setButton(8, NameCardDrawables.icon_scan, null);
    this.mViews.topBar.setOnButtonClickedListener(this);
    this.mViews.topBar.setOnTopBarClickListener(new TopBarView.OnTopBarClickListener()
    {
      @Override
      public void onTopBarClicked()
      {
        // A tap on the bar scrolls whichever list is in front back to the top; in mode 3 it does
        // nothing.
        int mode = NameCardListActivity.this.mData.mode;
        if (mode == 1)
          NameCardListActivity.this.mLayoutManager1.scrollToPosition(0);
        else if (mode == 2)
          NameCardListActivity.this.mLayoutManager2.scrollToPosition(0);
      }
    });
    this.mViews.listView = ((WwRecyclerView)findViewById(NameCardIds.card_list));
    this.mViews.listView.addOnScrollListener(this.mOnScrollListenerImpl);
    this.mLayoutManager1 = new LinearLayoutManager(this);
    this.mViews.listView.setLayoutManager(this.mLayoutManager1);
    this.mAdapter1 = new NameCardListAdapter("list1", 1);
    this.mAdapter1.setOnItemClickListener(this.mList1ItemClickListener);
    this.mAdapter1.setHasStableIds(true);
    this.mViews.listView.setAdapter(this.mAdapter1);
    this.mViews.listView.setItemAnimator(new CardItemAnimator());
    // Hands over the shared items list; refreshData's callback hands the same list again after
    // parseCards has refilled it.
    this.mAdapter1.setData(this.mData.items);
    this.mAdapter1.notifyDataSetChanged();
    this.mViews.emptyView = findViewById(NameCardIds.empty_view);
    this.mViews.emptyView.setVisibility(8);
    this.mViews.folderListView = ((WwRecyclerView)findViewById(NameCardIds.folder_card_list));
    this.mViews.folderListView.addOnScrollListener(this.mOnScrollListenerImpl);
    this.mLayoutManager2 = new LinearLayoutManager(this);
    this.mViews.folderListView.setLayoutManager(this.mLayoutManager2);
    this.mAdapter2 = new NameCardListAdapter("list2", 2);
    this.mAdapter2.setOnItemClickListener(this.mList2ItemClickListener);
    this.mViews.folderListView.setAdapter(this.mAdapter2);
    this.mViews.folderListView.setVisibility(4);
    this.mViews.detailListView = ((WwRecyclerView)findViewById(NameCardIds.remaining_list));
    // The detail list is only shown during the open and close slides, so it takes no touches.
    this.mViews.detailListView.setEnableTouchEvent(false);
    this.mLayoutManager3 = new LinearLayoutManager(this);
    this.mViews.detailListView.setLayoutManager(this.mLayoutManager3);
    this.mAdapter3 = new NameCardListAdapter("list3", 3);
    this.mViews.detailListView.setAdapter(this.mAdapter3);
    this.mViews.detailListView.setVisibility(4);
    this.mViews.scanButton = findViewById(NameCardIds.scan_button);
    this.mViews.scanButton.setOnClickListener(this);
    this.mViews.loadingView = findViewById(NameCardIds.loading_view);
    this.mViews.folderView = ((NameCardFolderView)findViewById(NameCardIds.folder_header));
    this.mViews.folderView.setOnClickListener(this);
    this.mData.initialized = true;
  }

  /**
   * Copies the main list's last top offset and first visible position, as recorded by the scroll
   * listener; handleListClick calls this when a header is tapped.
   */
  public final void saveScrollState()
  {
    this.mData.savedScrollTop = this.mOnScrollListenerImpl.scrollTop;
    this.mData.savedScrollIndex = this.mOnScrollListenerImpl.firstVisibleIndex;
  }

  /**
   * The callback only logs the two result codes and the list size; nothing here rebuilds the rows.
   */
  public final void syncNameCards()
  {
    Logger7.info("NameCardListActivity", "NameCardListActivity.syncNameCards ");
    NameCardService.getInstance().syncNameCards(new NameCardQueryCallback()
    {
      @Override
      public void onResult(int paramInt1, int paramInt2, List<BusinessCard> paramList)
      {
        Logger7.info("NameCardListActivity", String.format(Locale.CHINA, "NameCardListActivity.onResult syncNameCards lc: %d sc: %d list: %s", new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), paramList == null ? "null" : Integer.valueOf(paramList.size()) }));
      }
    });
  }

  /**
   * Shows the floating header for mData.currentFolder once the front list is scrolled off its very
   * top, and hides it otherwise. currentFolder is always set before scrolled can turn true. The
   * main list drives the flag only with a single folder, which parseCards stores as currentFolder.
   * The overlay drives it only after handleListClick sets currentFolder.
   */
  public final void updateFolderHeader()
  {
    if (this.mData.scrolled)
    {
      this.mViews.folderView.setVisibility(0);
      this.mViews.folderView.setFolderName(this.mData.currentFolder.getName());
      this.mViews.folderView.setCount(this.mData.currentFolder.getCards().size());
      this.mViews.folderView.setBottomShadowShow(false);
      this.mViews.folderView.setHeaderStyle(true);
      return;
    }
    this.mViews.folderView.setVisibility(8);
    // Clears the offset left by the close animation, which also moves this header.
    this.mViews.folderView.setTranslationY(0.0F);
  }

  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Request 1 is the scan screen; the list is reloaded whatever the result code.
    if (paramInt1 == 1)
    {
      refreshData();
      return;
    }
    // Only a detail screen (request 2) returning result code 1 changes the rows here; the branches
    // below remove the shown card in place.
    if ((paramInt1 != 2) || (paramInt2 != 1))
      return;
    int mode = this.mData.mode;
    if (mode == 1)
    {
      // Main-list card rows come only from the last folder. Removing its only card would leave an
      // empty header, so the whole list is reloaded instead.
      if (this.mData.lastFolder.getCards().size() == 1)
      {
        refreshData();
        return;
      }
      NameCardListAdapter.CardListItem localItem = this.mData.items.get(this.mData.clickedIndex);
      this.mData.lastFolder.getCards().remove(localItem.getCard());
      this.mData.items.remove(this.mData.clickedIndex);
      this.mAdapter1.notifyItemRemoved(this.mData.clickedIndex);
      // Redraws the last folder's header row so its count drops.
      this.mAdapter1.notifyItemChanged(this.mData.lastFolderIndex);
      return;
    }
    if (mode != 2)
      return;
    // The inline last folder also shows its cards in the main list, right after its header.
    if (this.mData.folderExpanded)
    {
      // Two overlay rows mean the header plus the card being removed, so the folder would be left
      // empty.
      if (this.mAdapter2.getItemCount() <= 2)
      {
        refreshData();
        return;
      }
      // folderItems was copied from items starting at expandedIndex, so overlay row detailIndex is
      // items row expandedIndex + detailIndex. For example, 2 + 1 removes items row 3.
      this.mData.items.remove(this.mData.expandedIndex + this.mData.detailIndex);
      this.mAdapter1.notifyItemRemoved(this.mData.expandedIndex + this.mData.detailIndex);
    }
    // For a folder that is not inline, two rows mean its last card is going. The screen returns to
    // mode 1 and drops the folder's header from the main list.
    if (this.mAdapter2.getItemCount() <= 2)
    {
      this.mData.mode = 1;
      updateView();
      this.mData.items.remove(this.mData.expandedIndex);
      this.mAdapter1.setData(this.mData.items);
      this.mAdapter1.notifyItemRemoved(this.mData.expandedIndex);
      return;
    }
    // Row 0 of folderItems is the header, so overlay row detailIndex is the folder's card
    // detailIndex - 1.
    this.mData.items.get(this.mData.expandedIndex).getFolder().getCards().remove(this.mData.detailIndex - 1);
    this.mAdapter1.setData(this.mData.items);
    this.mAdapter1.notifyItemChanged(this.mData.expandedIndex);
    this.mData.folderItems.remove(this.mData.detailIndex);
    this.mAdapter2.setData(this.mData.folderItems);
    // Overlay row 0 is the header, redrawn for its new count.
    this.mAdapter2.notifyItemChanged(0);
    this.mAdapter2.notifyItemRemoved(this.mData.detailIndex);
  }

  @Override
  public void onClick(View paramView)
  {
    // The scan button opens the same scan screen as the top bar button, under request 1.
    int id = paramView.getId();
    if (id == NameCardIds.scan_button)
    {
      startActivityForResult(ImageSourcePicker.getInstance().obtainIntent_ScanRegionCameraActivity(this, 2), 1);
      return;
    }
    // Only the floating folder header is handled below. In mode 1 it scrolls the main list up, in
    // mode 2 it closes the folder, and in mode 3 it does nothing.
    if (id != NameCardIds.folder_header)
      return;
    int mode = this.mData.mode;
    if (mode == 1)
    {
      this.mLayoutManager1.scrollToPosition(0);
    }
    else if (mode == 2)
    {
      this.mViews.folderView.setHeaderStyle(false);
      this.mLayoutManager2.scrollToPosition(0);
      animateFolderClose();
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // initData runs before initUI, so the updateView calls reached from refreshData return early
    // on the initialized flag. The last updateView then shows the loading state.
    super.onCreate(paramBundle);
    WwUtil.getEventCenter().subscribe(this, new String[] { "topic_name_card_image_downloaded", "topic_name_card_list_change" });
    initData();
    initUI();
    updateView();
  }

  @Override
  public void onTPFEvent(String paramString, int paramInt1, int paramInt2, int paramInt3, Object paramObject)
  {
    if (paramString.equals("topic_name_card_image_downloaded"))
    {
      // This topic's payload is cast to a cache entry and only logged; no row is redrawn.
      NameCardImageCacheEngine.CacheEntry localEntry = (NameCardImageCacheEngine.CacheEntry)paramObject;
      Logger7.info("NameCardListActivity", String.format(Locale.CHINA, "NameCardListActivity.onTPFEvent new Image downloaded: %s", new Object[] { localEntry.toString() }));
      return;
    }
    if (paramString.equals("topic_name_card_list_change"))
    {
      Logger7.info("NameCardListActivity", "NameCardListActivity.onTPFEvent " + paramString);
      refreshData();
    }
  }

  @Override
  public void onTopBarViewButtonClicked(View paramView, int paramInt)
  {
    // The ids match the buttons set in initUI: 1 back, 16 search, 8 scan.
    switch (paramInt)
    {
    default:
      return;
    case 1:
      finish();
      return;
    case 16:
      startActivity(NameCardSearchActivity.obtainIntent4(this, null));
      return;
    case 8:
      startActivityForResult(ImageSourcePicker.getInstance().obtainIntent_ScanRegionCameraActivity(this, 2), 1);
    }
  }

  /**
   * Shows the loading state, then loads the cards for the current account's gid. The callback
   * resets mode to 1, so an open folder is dropped. It then rebuilds items and refreshes the main
   * adapter in full.
   */
  public final void refreshData()
  {
    Logger7.info("NameCardListActivity", "NameCardListActivity.refreshData ");
    this.mData.loading = true;
    updateView();
    NameCardService.getInstance().loadNameCards(AccountProvider.getInstance().getGid(), new NameCardQueryCallback()
    {
      @Override
      public void onResult(int paramInt1, int paramInt2, List<BusinessCard> paramList)
      {
        Logger7.info("NameCardListActivity", String.format(Locale.CHINA, "NameCardListActivity.onResult lc: %d sc: %d list: %s", new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), paramList == null ? "null" : Integer.valueOf(paramList.size()) }));
        NameCardListActivity.this.mData.loading = false;
        NameCardListActivity.this.mData.mode = 1;
        NameCardListActivity.this.parseCards(paramList);
        NameCardListActivity.this.updateView();
        NameCardListActivity.this.mAdapter1.setData(NameCardListActivity.this.mData.items);
        NameCardListActivity.this.mAdapter1.notifyDataSetChanged();
      }
    });
  }

  /**
   * Sets visibility from mData. It returns early until initUI has set initialized, so calls made
   * during initData leave the views alone.
   */
  public final void updateView()
  {
    if (!this.mData.initialized)
      return;
    if ((this.mData.items != null) && (this.mData.items.size() != 0))
    {
      this.mViews.emptyView.setVisibility(8);
      this.mViews.listView.setVisibility(0);
    }
    else
    {
      this.mViews.emptyView.setVisibility(0);
      this.mViews.listView.setVisibility(8);
    }
    if (this.mData.loading)
      this.mViews.loadingView.setVisibility(0);
    else
      this.mViews.loadingView.setVisibility(8);
    // Main-list clicks are turned back on only in mode 1. Mode 3 turns them off, so they stay off
    // while a folder is open in mode 2.
    switch (this.mData.mode)
    {
    case 1:
      this.mViews.listView.setEnableTouchEvent(true);
      this.mList1ItemClickListener.setClickEnabled(true);
      this.mViews.folderListView.setVisibility(4);
      this.mViews.folderListView.setTranslationY(0.0F);
      this.mViews.detailListView.setVisibility(4);
      break;
    case 2:
      this.mViews.folderListView.setEnableTouchEvent(true);
      this.mViews.folderListView.setVisibility(0);
      this.mViews.detailListView.setVisibility(4);
      break;
    case 3:
      this.mList1ItemClickListener.setClickEnabled(false);
      this.mViews.folderListView.setEnableTouchEvent(false);
      this.mViews.folderListView.setVisibility(0);
      this.mViews.detailListView.setVisibility(0);
      break;
    default:
      break;
    }
    // Called last so the floating header follows the latest mode and scroll flag.
    updateFolderHeader();
  }

  /**
   * Holds screen state shared by the activity and its inner listener classes.
   */
  public static final class ActivityState
  {
    public List<NameCardListAdapter.CardListItem> items = new ArrayList();
    public List<NameCardListAdapter.CardListItem> folderItems = new ArrayList();
    public NameCardFolder currentFolder = null;
    public NameCardFolder lastFolder = null;
    /**
     * folderTop and folderBottom are the tapped header's bounds. expandedIndex is the opened
     * folder's position in items, detailIndex a position in folderItems, and
     * clickedIndex a position in items.
     */
    public int lastFolderIndex = 0;
    public int folderTop = 0;
    public int folderBottom = 0;
    public int expandedIndex = 0;
    public int detailIndex = 0;
    public int clickedIndex = 0;
    public int savedScrollTop;
    public int savedScrollIndex;
    /**
     * 1 is the plain list, 2 a folder open in the overlay, 3 an open or close animation.
     */
    public int mode = 1;
    /**
     * True while the front list is scrolled off its top; it drives the floating header.
     */
    public boolean scrolled = false;
    public boolean loading = true;
    /**
     * True when parseCards ends with exactly one folder; only then does the main list's scroll
     * drive the floating header.
     */
    public boolean hasSingleFolder = false;
    /**
     * True when the opened folder is the inline last folder, whose cards also sit in items after
     * its header.
     */
    public boolean folderExpanded = false;
    /**
     * Set at the end of initUI; until then updateView does nothing.
     */
    public boolean initialized = false;
  }

  /**
   * Finishes animateFolderClose: it clears the scroll flag, which hides the floating header, and
   * sets mode 1.
   */
  public class AnimatorListenerImpl
    implements Animator.AnimatorListener
  {
    public AnimatorListenerImpl()
    {
    }

    @Override
    public void onAnimationCancel(Animator paramAnimator)
    {
    }

    @Override
    public void onAnimationEnd(Animator paramAnimator)
    {
      NameCardListActivity.this.mData.scrolled = false;
      NameCardListActivity.this.mData.mode = 1;
      NameCardListActivity.this.updateView();
    }

    @Override
    public void onAnimationRepeat(Animator paramAnimator)
    {
    }

    @Override
    public void onAnimationStart(Animator paramAnimator)
    {
    }
  }

  public class OnItemClickListenerImpl
    implements BaseRecyclerAdapter.OnItemClickListener
  {
    /**
     * 1 is the main list and 2 the folder overlay; any other value ignores clicks.
     */
    public int listId = 0;
    public boolean clickEnabled = true;

    public OnItemClickListenerImpl(int paramInt)
    {
      this.listId = paramInt;
    }

    /**
     * Slides the overlay from the tapped header's top up to 0. With true, the detail list holding
     * the rows below the header slides from the header's bottom down to the main list's height,
     * off screen. With false it is placed there at once. Start sets mode 3 and end sets mode 2.
     */
    public final void animateFolderIn(boolean paramBoolean)
    {
      AnimatorSet localAnimatorSet = new AnimatorSet();
      ArrayList localArrayList = new ArrayList();
      NameCardListActivity.this.mViews.folderListView.setTranslationY(NameCardListActivity.this.mData.folderTop);
      localArrayList.add(ObjectAnimator.ofFloat(NameCardListActivity.this.mViews.folderListView, "translationY", new float[] { NameCardListActivity.this.mData.folderTop, 0.0F }));
      if (paramBoolean)
      {
        NameCardListActivity.this.mViews.detailListView.setTranslationY(NameCardListActivity.this.mData.folderBottom);
        localArrayList.add(ObjectAnimator.ofFloat(NameCardListActivity.this.mViews.detailListView, "translationY", new float[] { NameCardListActivity.this.mData.folderBottom, NameCardListActivity.this.mViews.listView.getHeight() }));
      }
      else
      {
        NameCardListActivity.this.mViews.detailListView.setTranslationY(NameCardListActivity.this.mViews.listView.getHeight());
      }
      localAnimatorSet.addListener(new Animator.AnimatorListener()
      {
        @Override
        public void onAnimationCancel(Animator paramAnimator)
        {
        }

        @Override
        public void onAnimationEnd(Animator paramAnimator)
        {
          NameCardListActivity.this.mData.mode = 2;
          NameCardListActivity.this.updateView();
        }

        @Override
        public void onAnimationRepeat(Animator paramAnimator)
        {
        }

        @Override
        public void onAnimationStart(Animator paramAnimator)
        {
          NameCardListActivity.this.mData.mode = 3;
          NameCardListActivity.this.updateView();
        }
      });
      localAnimatorSet.setDuration(300L);
      localAnimatorSet.playTogether(localArrayList);
      localAnimatorSet.start();
    }

    /**
     * Overlay position 0 is the folder header, and tapping it closes the folder. Other rows of
     * view type 1 are cards, which open the detail screen under request 2. They store detailIndex,
     * which onActivityResult uses to remove the card.
     */
    public final void handleDetailClick(int paramInt1, int paramInt2, View paramView, NameCardListAdapter.CardListItem parama)
    {
      if (paramInt1 == 0)
      {
        ((NameCardFolderView)paramView).setHeaderStyle(false);
        NameCardListActivity.this.animateFolderClose();
        return;
      }
      if (paramInt2 == 1)
      {
        NameCardListActivity.this.mData.detailIndex = paramInt1;
        CardState localState = new CardState();
        localState.businessCard = parama.getCard();
        NameCardListActivity.this.startActivityForResult(NameCardManager.getInstance().obtainIntent_NameCardDetailActivity(NameCardListActivity.this, localState), 2);
      }
    }

    /**
     * Card rows (type 1) store clickedIndex and open the detail screen under request 2. Header
     * rows (type 0) open their folder in the overlay, and the row after the header decides how.
     */
    public final void handleListClick(int paramInt1, int paramInt2, View paramView, NameCardListAdapter.CardListItem parama)
    {
      Log.i("NameCardListActivity", String.format(Locale.CHINA, "NameCardListActivity.onListOnItemClick1 position: %s viewType: %s", new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(paramInt2) }));
      // The row is read from items by position. For headers, the passed item's folder becomes
      // currentFolder.
      NameCardListAdapter.CardListItem clickedItem = NameCardListActivity.this.mData.items.get(paramInt1);
      int type = clickedItem.getType();
      if (type == 1)
      {
        NameCardListActivity.this.mData.clickedIndex = paramInt1;
        CardState localState = new CardState();
        localState.businessCard = clickedItem.getCard();
        NameCardListActivity.this.startActivityForResult(NameCardManager.getInstance().obtainIntent_NameCardDetailActivity(NameCardListActivity.this, localState), 2);
        return;
      }
      if (type != 0)
        return;
      NameCardListActivity.this.mData.currentFolder = parama.getFolder();
      NameCardListActivity.this.saveScrollState();
      NameCardListActivity.this.mData.folderTop = paramView.getTop();
      NameCardListActivity.this.mData.folderBottom = paramView.getBottom();
      // A header in the last row has nothing listed after it, so nothing opens.
      if (paramInt1 == NameCardListActivity.this.mData.items.size() - 1)
        return;
      int next = paramInt1 + 1;
      int nextType = NameCardListActivity.this.mData.items.get(next).getType();
      // A card right after a header means this is the inline last folder.
      if (nextType == 1)
      {
        // At position 0 it is the only folder and its cards already fill the list, so nothing
        // opens.
        if (paramInt1 == 0)
          return;
        NameCardListActivity.this.mData.folderExpanded = true;
        NameCardListActivity.this.mData.expandedIndex = paramInt1;
        NameCardListActivity.this.mData.folderItems.clear();
        // Copies the header and its inline cards from items. The overlay and main list then share
        // row objects, and onActivityResult maps positions by adding expandedIndex.
        for (int i = paramInt1; i < NameCardListActivity.this.mData.items.size(); i++)
          NameCardListActivity.this.mData.folderItems.add(NameCardListActivity.this.mData.items.get(i));
        NameCardListActivity.this.mAdapter2.setData(NameCardListActivity.this.mData.folderItems);
        NameCardListActivity.this.mAdapter2.notifyDataSetChanged();
        NameCardListActivity.this.mViews.folderListView.setTranslationY(NameCardListActivity.this.mData.folderTop);
        NameCardListActivity.this.mViews.folderListView.setVisibility(0);
        animateFolderIn(false);
        NameCardListActivity.this.updateView();
      }
      else if (nextType == 0)
      {
        // A header followed by another header is a folder whose cards are not inline. The overlay
        // gets that header plus new card rows built from the folder, and the detail list gets
        // every row after the header.
        NameCardListActivity.this.mData.folderExpanded = false;
        NameCardListActivity.this.mData.expandedIndex = paramInt1;
        NameCardListActivity.this.mData.folderItems.clear();
        NameCardListActivity.this.mData.folderItems.add(clickedItem);
        Iterator localIterator = clickedItem.getFolder().getCards().iterator();
        while (localIterator.hasNext())
        {
          BusinessCard localCard = (BusinessCard)localIterator.next();
          NameCardListActivity.this.mData.folderItems.add(new NameCardListAdapter.CardListItem(localCard));
        }
        NameCardListActivity.this.mAdapter2.setData(NameCardListActivity.this.mData.folderItems);
        NameCardListActivity.this.mAdapter2.notifyDataSetChanged();
        List<NameCardListAdapter.CardListItem> localList = new ArrayList();
        for (int i = next; i < NameCardListActivity.this.mData.items.size(); i++)
          localList.add(NameCardListActivity.this.mData.items.get(i));
        NameCardListActivity.this.mAdapter3.setData(localList);
        NameCardListActivity.this.mAdapter3.notifyDataSetChanged();
        animateFolderIn(true);
        NameCardListActivity.this.updateView();
      }
    }

    @Override
    public void onItemClick(int paramInt1, int paramInt2, View paramView1, View paramView2, BaseRecyclerAdapter.ListItem parama)
    {
      // updateView turns this off during animations, so a tap can't start a second open or close.
      if (!this.clickEnabled)
      {
        Logger7.info("NameCardListActivity", String.format(Locale.CHINA, "OnItemClickListenerImpl.onItemClick enalbe: %s which: %d", new Object[] { Boolean.valueOf(this.clickEnabled), Integer.valueOf(this.listId) }));
        return;
      }
      switch (this.listId)
      {
      case 1:
        // paramView2 is the tapped row's view; its top and bottom mark where the overlay starts
        // and where the detail list begins.
        handleListClick(paramInt1, paramInt2, paramView2, (NameCardListAdapter.CardListItem)parama);
        return;
      case 2:
        handleDetailClick(paramInt1, paramInt2, paramView2, (NameCardListAdapter.CardListItem)parama);
        return;
      default:
        return;
      }
    }

    public void setClickEnabled(boolean paramBoolean)
    {
      this.clickEnabled = paramBoolean;
    }
  }

  public class RecyclerViewScrollListener extends RecyclerView.OnScrollListener
  {
    public int scrollTop = 0;
    public int firstVisibleIndex = 0;

    public RecyclerViewScrollListener()
    {
    }

    /**
     * Counts the list as scrolled unless its first child is adapter position 0 with its top
     * exactly at 0. It calls updateView only when the flag flips.
     */
    public final void updateScrollState(RecyclerView paramRecyclerView)
    {
      View localView = paramRecyclerView.getChildAt(0);
      int i = paramRecyclerView.getChildAdapterPosition(localView);
      boolean scrolled = true;
      if (i == 0)
        scrolled = localView.getTop() != 0;
      if (NameCardListActivity.this.mData.scrolled != scrolled)
      {
        NameCardListActivity.this.mData.scrolled = scrolled;
        NameCardListActivity.this.updateView();
      }
    }

    @Override
    public void onScrollStateChanged(RecyclerView paramRecyclerView, int paramInt)
    {
      super.onScrollStateChanged(paramRecyclerView, paramInt);
    }

    @Override
    public void onScrolled(RecyclerView paramRecyclerView, int paramInt1, int paramInt2)
    {
      super.onScrolled(paramRecyclerView, paramInt1, paramInt2);
      if (paramRecyclerView == NameCardListActivity.this.mViews.listView)
      {
        View localView = paramRecyclerView.getChildAt(0);
        // Records the first child's top offset and adapter position for saveScrollState.
        this.scrollTop = localView.getTop();
        this.firstVisibleIndex = paramRecyclerView.getChildAdapterPosition(localView);
        Logger7.info("NameCardListActivity", String.format(Locale.CHINA, "RecyclerViewScrollListener.onScrolled dx: %d dy: %d top: %d index: %d", new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), Integer.valueOf(this.scrollTop), Integer.valueOf(this.firstVisibleIndex) }));
        // With several folders the main list shows many headers, so it drives the floating header
        // only when there is a single folder.
        if (NameCardListActivity.this.mData.hasSingleFolder)
          updateScrollState(paramRecyclerView);
      }
      else if (paramRecyclerView == NameCardListActivity.this.mViews.folderListView)
      {
        // The overlay always shows currentFolder, so it always drives the floating header.
        updateScrollState(paramRecyclerView);
      }
    }
  }

  /**
   * Holds no fields.
   */
  public static final class LaunchArgs
  {
  }

  /**
   * View references, all filled by initUI.
   */
  public static final class Views
  {
    public TopBarView topBar;
    public WwRecyclerView listView;
    public WwRecyclerView folderListView;
    public WwRecyclerView detailListView;
    public View emptyView;
    public View scanButton;
    public View loadingView;
    public NameCardFolderView folderView;
  }
}
