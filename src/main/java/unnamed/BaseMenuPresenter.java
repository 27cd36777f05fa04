/*
 * Presents a MenuBuilder's visible items inside a MenuView container. getMenuView inflates the
 * container once and fills it. After that, updateMenuView walks the visible items: at each
 * position it reuses the child when that child is already an item view, creates one otherwise, and
 * binds it through the subclass's bindItemView, then removes any surplus children. Subclasses
 * decide which items get a view (shouldIncludeItem) and how each item is bound. initForMenu must
 * run before getMenuView so the container is initialized with the menu and items are inflated with
 * the menu's context. Close and submenu events go to the callback given to setCallback, when there
 * is one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;

import java.util.ArrayList;

/**
 * Base presenter that inflates a {@link MenuView} and binds one item view per included menu item.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class BaseMenuPresenter implements MenuPresenter {
    /**
     * Context given at construction, used only to build the first inflater.
     */
    public Context baseContext;

    /**
     * Context from initForMenu; the inflater built from it replaces the constructor's one.
     */
    public Context context;
    public LayoutInflater inflater;
    public MenuPresenter.Callback callback;

    public MenuBuilder menu;
    /**
     * Inflated lazily by getMenuView, and updateMenuView does nothing while it is null; it is cast
     * to ViewGroup, so the menu layout's root must be one.
     */
    public MenuView menuView;

    public int menuLayoutId;
    public int itemLayoutId;

    public int id;

    /**
     * The inflater starts from the constructor's context and is replaced by initForMenu.
     */
    public BaseMenuPresenter(Context context, int menuLayoutId, int itemLayoutId) {
        this.baseContext = context;
        this.inflater = LayoutInflater.from(baseContext);
        this.menuLayoutId = menuLayoutId;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        if (callback != null) {
            // A null submenu is reported to the callback as the root menu being opened.
            return callback.onOpenSubMenu(subMenu != null ? subMenu : this.menu);
        }
        return false;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.menu = menu;
    }

    @Override
    public void setCallback(MenuPresenter.Callback cb) {
        this.callback = cb;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        // Returning false reports that this presenter did not handle the action-view change;
        // subclasses override it to handle one.
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        final ViewGroup parent = (ViewGroup) menuView;
        if (parent == null) return;

        int childIndex = 0;
        if (this.menu != null) {
            // Lets the menu mark its action items before the visible list is read, so subclasses'
            // inclusion checks see current flags.
            this.menu.flagActionItems();
            final ArrayList<MenuItemImpl> visibleItems = this.menu.getVisibleItems();
            final int itemCount = visibleItems.size();
            for (int i = 0; i < itemCount; i++) {
                MenuItemImpl item = visibleItems.get(i);
                // childIndex counts only included items, so it is both the position passed to
                // shouldIncludeItem and the child slot to reuse; e.g. if items 0 and 2 are
                // included, item 2 is bound into child 1.
                if (shouldIncludeItem(childIndex, item)) {
                    // getChildAt returns null past the last child, which makes getItemView create
                    // a new view.
                    final View convertView = parent.getChildAt(childIndex);
                    final MenuItemImpl oldItem =
                            convertView instanceof MenuView.ItemView
                                    ? ((MenuView.ItemView) convertView).getItemData()
                                    : null;
                    View itemView = getItemView(item, convertView, parent);
                    if (item != oldItem) {
                        // Don't let old states linger with new data.
                        itemView.setPressed(false);
                        itemView.jumpDrawablesToCurrentState();
                    }
                    // A reused child is already in its slot; only a freshly created view needs
                    // attaching at this index.
                    if (itemView != convertView) {
                        attachView(itemView, childIndex);
                    }
                    childIndex++;
                }
            }
        }

        // Remove leftover views.
        while (childIndex < parent.getChildCount()) {
            // No included item is left for any child from childIndex on; each successful removal
            // shifts the next child down into the same index, so the index advances only when a
            // subclass keeps a view.
            if (!removeItemView(parent, childIndex)) {
                // removeItemView() returned false.  Skip over this item.
                childIndex++;
            }
        }
    }

    public void attachView(View itemView, int childIndex) {
        // Detaches the view from any previous parent first, because addView refuses a view that
        // still has one.
        ViewGroup currentParent = (ViewGroup) itemView.getParent();
        if (currentParent != null) {
            currentParent.removeView(itemView);
        }
        ((ViewGroup) menuView).addView(itemView, childIndex);
    }

    public abstract void bindItemView(MenuItemImpl item, MenuView.ItemView itemView);

    public MenuView.ItemView createItemView(ViewGroup parent) {
        // Inflated without attaching so attachView can insert it at the right index; the item
        // layout's root must implement MenuView.ItemView.
        return (MenuView.ItemView) inflater.inflate(itemLayoutId, parent, false);
    }

    public abstract boolean shouldIncludeItem(int childIndex, MenuItemImpl item);

    /**
     * The default always removes; an override that returns false keeps the child and makes
     * updateMenuView step past it.
     */
    public boolean removeItemView(ViewGroup menuParent, int childIndex) {
        menuParent.removeViewAt(childIndex);
        return true;
    }

    /**
     * Gets the callback associated with getting notifications about menu presentations.
     *
     * @return The callback.
     */
    public MenuPresenter.Callback getCallback() {
        return callback;
    }

    public View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
        MenuView.ItemView itemView;
        // Reuses the convert view when it is already an item view, so binding overwrites the old
        // item's data in place.
        if (convertView instanceof MenuView.ItemView) {
            itemView = (MenuView.ItemView) convertView;
        } else {
            itemView = createItemView(parent);
        }
        bindItemView(item, itemView);
        return (View) itemView;
    }

    public MenuView getMenuView(ViewGroup root) {
        if (menuView == null) {
            // Inflated only once, and later calls return the same container; the first fill runs
            // with cleared set to true.
            menuView = (MenuView) inflater.inflate(menuLayoutId, root, false);
            menuView.initialize(menu);
            updateMenuView(true);
        }
        return menuView;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }
}
