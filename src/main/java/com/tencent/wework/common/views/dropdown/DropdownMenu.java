/*
 * Shows a list of ItemData rows in a focusable PopupWindow dropped below an anchor view. setItems
 * orders the items and removes duplicates by key, then passes them to the DropdownView's adapter.
 * Clicks come back through onItemClick, which dismisses the popup and then runs the item's own
 * action, or, if it has none, the listener given to setOnItemClickListener. A touch that reaches
 * the content view itself, or the back key, also dismisses the popup.
 */
package com.tencent.wework.common.views.dropdown;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.DimenIds;

/**
 * 下拉列表菜单组件
 */
public class DropdownMenu implements AdapterView.OnItemClickListener {

    public static class ItemData {
        /**
         * Display position codes 1, 2 and 3. showType stores the code, not the constant.
         */
        public static enum  ShareDialogShowTypes{
            ShowTop(1),showBottom(2),showMore(3);
            private final int type;

            ShareDialogShowTypes(int type){
                this.type = type;
            }
            public int getType(){
                return this.type;
            }
        }
        public int value = 0;
        public String text = null;
        /**
         * setItems orders rows and removes duplicates by key. Constructors without a key leave it
         * at 0, so several such items given to setItems collapse into one.
         */
        public int key = 0;
        public boolean selected;
        /**
         * When set, a click runs this instead of the menu's item click listener.
         */
        public Runnable action;
        public boolean highlighted = false;
        public int showType = ShareDialogShowTypes.ShowTop.getType();
        public int flags = 0;

        public ItemData(final int value, final String text) {
            this.value = value;
            this.text = text;
            this.key = 0;
        }

        public ItemData(final int value, final String text, final int key) {
            this.value = value;
            this.text = text;
            this.key = key;
        }

        public ItemData(final int value, final String text, final int key, final Runnable action) {
            this.value = value;
            this.text = text;
            this.key = key;
            this.action = action;
        }

        public ItemData(final int value, final String text, final int key, final int flags) {
            this.value = value;
            this.text = text;
            this.key = key;
            this.flags = flags;
        }

        public ItemData(final int value, final String text, final int key, final int flags, final Runnable action) {
            this.value = value;
            this.text = text;
            this.key = key;
            this.flags = flags;
            this.action = action;
        }

        public ItemData(final int value, final String text, final int key, final int flags, boolean highlighted, final Runnable action){
            this.value = value;
            this.text = text;
            this.key = key;
            this.flags = flags;
            this.action = action;
            this.highlighted  = highlighted;
        }



    }
     /**下拉菜单视图*/
    public DropdownView dropdownView = null;
    /**弹出窗口*/
    public PopupWindow popupWindow = null;
    /**条目点击回调*/
    public AdapterView.OnItemClickListener itemClickListener = null;

    /**
     * 下拉列表菜单组件
     */
    public DropdownMenu(final Context context) {
        this(context, WwUtil.getDimensionPixelSize(DimenIds.dropdownPadding));
    }

    /**
     * 下拉列表菜单组件
     */
    public DropdownMenu(final Context context, final int padding) {
        dropdownView = new DropdownView(context);
        // Wrap-content size lets DropdownListView's own measurement decide the popup's size.
        popupWindow =
                new PopupWindow(dropdownView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isMenuShowing()) {
                    dismissMenu();
                }
                // Returning false leaves the touch unconsumed after dismissing.
                return false;
            }
        });
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of a back press, so one press dismisses once.
                if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onBackPressed();
                }
                return false;
            }
        });
        // The content view must be able to hold focus in touch mode to receive the back-key events
        // handled above.
        popupWindow.getContentView().setFocusableInTouchMode(true);
        popupWindow.update();
    }

    public void dismissMenu() {
        if (isMenuShowing()) {
            popupWindow.dismiss();
        }
    }

    public int getDataCount() {
        return dropdownView.getDataCount();
    }

    public boolean isMenuShowing() {
        return popupWindow.isShowing();
    }

    public void onBackPressed() {
        dismissMenu();
    }

    /** The items in dataList order. */
    public void setItems(final Collection<ItemData> dataList) {
        setItems(dataList, new int[0]);
    }

    public void setItems(final Collection<ItemData> dataList, final int[] keyList) {
        final LinkedHashMap<Integer, ItemData> configs = new LinkedHashMap<Integer, ItemData>();
        // Keys listed in keyList take the first slots, in that order, still empty. A LinkedHashMap
        // keeps a key's first position when the same key is put again.
        for (int i = 0; i < keyList.length; ++i) {
            configs.put(keyList[i], null);
        }
        // Each item fills its key's slot or is appended in order; a repeated key replaces the
        // earlier item at the earlier position. For example, keyList [3, 1] with items keyed 1, 2,
        // 3 gives the order 3, 1, 2.
        for (final ItemData data : dataList) {
            configs.put(data.key, data);
        }

        final ArrayList<ItemData> dataArray = new ArrayList<ItemData>();
        for (final ItemData data : configs.values()) {
            // Keys from keyList that no item filled are dropped here.
            if (data == null) {
                continue;
            }
            dataArray.add(data);
        }

        setData(dataArray);
    }

    public void setData(final List<ItemData> data) {
        dropdownView.setData(data);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListner) {
        this.itemClickListener = onItemClickListner;
        // The view reports clicks to this menu, so onItemClick can dismiss the popup and run item
        // actions before passing the click on.
        dropdownView.setOnItemClickListener(this);
    }

    public void show(final View anchor) {
        if (null == anchor) {
            return;
        }
        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        dismissMenu();
        // getItem gives null when the adapter lookup fails or the item is not an ItemData. In that
        // case only the listener is called.
        ItemData itemData = dropdownView.getItem(position);
        if (itemData != null) {
            final Runnable action = itemData.action;
            if (itemData.action != null) {
                action.run();
                return;
            }
        }
        if (null != itemClickListener) {
            itemClickListener.onItemClick(parent, view, position, id);
        }
    }
}
