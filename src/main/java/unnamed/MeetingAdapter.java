/*
 * Lays out meeting participants in a ten-column RecyclerView grid. updateData takes the host's
 * member list, sorts and filters it, and has the current scene turn it into list items. It then
 * appends footer and empty items and dispatches a diff against the previous items. The span lookup
 * and the item decoration both defer to that scene, but stretch header items and out-of-range
 * positions across the whole row.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeetingAdapter extends ShareFileAdapter {
    @Nullable
    public ItemLayoutProvider scene;
    @NonNull
    public List<MemberRef> items3 = new ArrayList<>();
    public final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Full-row items take all getSpanCount() columns, 10 here, and every other position
            // gets the scene's own span size.
            return MeetingAdapter.this.isFullSpanItem(position) ? MeetingAdapter.this.getSpanCount() : MeetingAdapter.this.getScene().getSpanSizeLookup().getSpanSize(position);
        }
    };
    public final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            MeetingAdapter.this.getScene().getItemDecoration().getItemOffsets(outRect, view, parent, state);
            if (MeetingAdapter.this.isFullSpanItem(parent.getChildAdapterPosition(view))) {
                int width = parent.getMeasuredWidth();
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                // These are MATCH_PARENT width and WRAP_CONTENT height, so full-span rows stretch
                // across the grid.
                lp.width = -1;
                lp.height = -2;
            }

        }
    };

    public MeetingAdapter(AbstractVoipSdkApi host) {
        super(host);
        if (host.hasCreationTime()) {
            long roomCreationTime = host.getCreationTime();
            long nowTime = AccountManager.getCurrentTime();
            int compare = roomCreationTime < nowTime ? -1 : roomCreationTime == nowTime ? 0 : 1;
        }

    }

    /**
     * Creates the provider class by reflection when none exists yet or when the chosen class has
     * switched with tablet mode. If creation fails, the error is logged and the previous scene,
     * possibly null, is returned.
     */
    public final ItemLayoutProvider getScene() {
        Class<? extends ItemLayoutProvider> clazz = this.chooseSceneClass();

        try {
            if (this.scene == null) {
                this.scene = clazz.newInstance();
            } else if (!clazz.isInstance(this.scene)) {
                this.scene = clazz.newInstance();
            }
        } catch (Throwable e) {
            Logger3.error("VoipMeetingAdapter", "chooseScene error:", e);
        }

        return this.scene;
    }

    // A position past the end of the list also spans the full row
    public final boolean isFullSpanItem(int position) {
        try {
            return this.items.get(position) instanceof HeaderItem;
        } catch (IndexOutOfBoundsException e) {
            return true;
        }
    }

    public final boolean hasExtraItem() {
        return this.host.isFooterVisible();
    }

    public Class<? extends ItemLayoutProvider> chooseSceneClass() {
        return shouldUseTabletScene(this.host) ? TabletScene.class : GridItemLayout.class;
    }

    @Override
    public boolean isDataChanged() {
        List<MemberRef> list2 = this.host.getRefList();
        // Compares the stored snapshot with the host's current list by item id and by the member
        // equality comparator.
        return ListUtils.differs(this.items3, list2, ShareFileAdapter.itemIdProvider, MemberRef.sEqualityComparator);
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // A null view is ignored; otherwise each call installs a new ten-column layout manager and
        // adds the decoration again.
        if (recyclerView != null) {
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), this.getSpanCount());
            layoutManager.setSpanSizeLookup(this.spanSizeLookup);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(this.itemDecoration);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(this);
        }
    }

    @Override
    public void updateData() {
        List<MemberRef> list = this.host.getRefList();

        try {
            // Sorts the host's list in place. A comparator failure is swallowed, and the list is
            // then used in whatever order it has.
            Collections.sort(list, this.getComparator());
        } catch (Throwable ignored) {
        }

        List<MemberRef> list2 = new ArrayList<>();
        for (MemberRef item : list) {
            if (item.isCorpMember) {
                list2.add(item);
            }

            // Corp members are always kept, and others pass only under strict comparison with the
            // same department or title. The two tests exclude each other, so no member is added
            // twice.
            if (!item.isCorpMember && MemberRef.sStrictCompare && (item.hasSameDepartment || item.hasSameTitle)) {
                list2.add(item);
            }
        }

        this.items3 = list2;
        List<ListItem4> oldItems = this.items;
        // oldItems is held so the diff at the end can compare the old and new lists.
        this.items = this.getScene().buildItems(this, list2);
        if (this.hasExtraItem()) {
            this.items.add(new FooterItem(this.host));
        }

        List<Long> members = new ArrayList<>();
        for (MemberRef member : list2) {
            if (member.isCorpMember && member.isSelfCorp && member.isFriendMarked) {
                members.add(Long.valueOf(member.member.vid));
            }
        }

        if (!Config2.skipEmptyItem) {
            // The empty item goes after the footer, so when present it is the last entry.
            this.items.add(new EmptyItem());
        }

        this.dispatchDiff(oldItems, this.items, ShareFileAdapter.diffCallback);
    }

    public static boolean shouldUseTabletScene(AbstractVoipSdkApi host) {
        return host.isTabletMode();
    }

    public int getSpanCount() {
        return 10;
    }
}
