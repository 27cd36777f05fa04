/*
 * Links a section index to a section bar and a RecyclerView: the bar shows the index's section
 * names, and scrollToSection moves the list to the position the index gives for a section. An
 * anonymous ScrollController holds the bar, list and index, and ScrollHelper only forwards to it.
 * Bar and index must be set before attach or refresh shows any sections.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollHelper {

    /**
     * The controller starts with no bar, list or index; of also sets the index.
     */
    public static <T> ScrollHelper create(IndexUtil.Node2<T> node) {
        ScrollHelper scroll = new ScrollHelper();
        scroll.helper = new ScrollController() {

            private SectionPresenter presenter;

            private RecyclerView recyclerView;

            private IndexUtil.Node2<?> indexer;

            @Override
            public void scrollToSection(int index, String tag) {
                if (StringUtil3.isEmpty(tag)) {
                    return;
                }
                int position = 0;
                if (indexer == null) {
                    position = 0;
                } else {
                    position = indexer.getPositionForSection(tag);
                }
                if (recyclerView != null) {
                    final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    // LinearLayoutManager puts the section's first item at the top edge with zero
                    // offset; other managers only scroll it into view.
                    if (manager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
                    } else {
                        recyclerView.scrollToPosition(position);
                    }
                }
            }

            @Override
            public void attachView(SectionPresenter presenter) {
                this.presenter = presenter;
            }

            @Override
            public void attachRecyclerView(RecyclerView recyclerView) {
                this.recyclerView = recyclerView;
            }

            @Override
            public void refreshSections() {
                if (presenter == null) {
                    return;
                }
                presenter.showSections(indexer == null ? new String[0] : indexer.getSections());
            }

            @Override
            public void setIndexer(IndexUtil.Node2<?> node) {
                indexer = node;
            }

        };
        return scroll;
    }

    /** A helper over that index with the index already set on its controller. */
    public static <T> ScrollHelper of(IndexUtil.Node2<T> node) {
        ScrollHelper scroll = create(node);
        scroll.helper.setIndexer(node);
        return scroll;
    }

    /** The bar that shows the sections (withPresenter). */
    public void setIndexerBar(SectionPresenter indexerBar) {
        withPresenter(indexerBar);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        withRecyclerView(recyclerView);
    }

    /** Shows the sections on the bar once bar and list are set. */
    public void attach() {
        refresh();
    }

    /**
     * Set by create; the other instance methods call through it.
     */
    public ScrollController helper;

    public void refresh() {
        helper.refreshSections();
    }

    public ScrollController getHelper() {
        return helper;
    }

    /**
     * Links both ways: the bar gets the controller, and the controller keeps the bar for
     * refreshSections.
     */
    public ScrollHelper withPresenter(SectionPresenter presenter) {
        presenter.setPresenter(helper);
        helper.attachView(presenter);
        return this;
    }

    public ScrollHelper withRecyclerView(RecyclerView recyclerView) {
        helper.attachRecyclerView(recyclerView);
        return this;
    }
}
