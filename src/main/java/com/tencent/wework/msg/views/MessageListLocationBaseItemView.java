/*
 * Base class for message rows that show a shared location in an embedded map view, with a
 * long-press menu and a tap that opens the location display. findViews looks up the map view.
 * initClickListener then sends its taps and long presses back to this row, and bindData pushes
 * each bound message into it. The tap, the edit action and canEditLocation all read the map view's
 * data, so they all see the location that was bound last. Subclasses supply only getType, which is
 * also passed to the map view.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprise.attendance.api.ShareLocationActivity_Param;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.LocationMessageItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.AttendanceManager;
import unnamed.BaseDialogUtil;
import unnamed.DrawableRes2;
import unnamed.MessageListItemView;
import unnamed.ResourceIds11;
import unnamed.ViewIds4;

public abstract class MessageListLocationBaseItemView extends MessageListCommonItemView<LocationMessageItem> {

    /**
     * Set by findViews. Every other method here dereferences it, so findViews has to run before
     * initClickListener, bindData or any click.
     */
    public MessageListItemView mapView;

    public MessageListLocationBaseItemView(final Context context) {
        super(context);
    }

    @Override
    public abstract int getType();

    @Override
    public void initClickListener() {
        super.initClickListener();
        this.mapView.setOnLongClickListener(this);
        this.mapView.setOnClickListener(this);
        this.mapView.setViewType(getType());
    }

    @Override
    public void showLongClickMenu() {

        // When the base refuses a menu, nothing is built or shown.
        if (!canShowMenu()) {
            return;
        }

        super.showLongClickMenu();

        // Menu order is fixed by insertion: forward, then whatever addLeadingMenuItems adds, edit
        // location, whatever addMiddleMenuItems adds, multi-select, recall, delete, and whatever
        // addTrailingMenuItems adds. Forward and multi-select are always present; edit, recall and
        // delete appear only when their check passes.
        final BaseDialogUtil.ItemList itemlist = new BaseDialogUtil.ItemList();

        itemlist.addItem(DrawableRes2.icon_forward, WwUtil.getString(ResourceIds11.menu_forward), new Runnable() {

            @Override
            public void run() {
                MessageListLocationBaseItemView.this.forwardMessage();
            }
        });

        addLeadingMenuItems(itemlist);

        if (canEditLocation()) {
            itemlist.addItem(DrawableRes2.icon_edit_location, WwUtil.getString(ResourceIds11.menu_edit_location), new Runnable() {

                @Override
                public void run() {
                    MessageListLocationBaseItemView.this.editLocation();
                }
            });
        }

        addMiddleMenuItems(itemlist);

        itemlist.addItem(DrawableRes2.icon_multi_select, WwUtil.getString(ResourceIds11.menu_multi_select), new Runnable() {

            @Override
            public void run() {
                MessageListLocationBaseItemView.this.onMultiSelectMenuClicked();
            }
        });

        if (canRecall()) {
            itemlist.addItem(DrawableRes2.icon_recall, WwUtil.getString(ResourceIds11.menu_recall), new Runnable() {

                @Override
                public void run() {
                    MessageListLocationBaseItemView.this.doRecall();
                }
            });
        }

        if (canDelete()) {
            itemlist.addItem(DrawableRes2.icon_delete, WwUtil.getString(ResourceIds11.menu_delete), new Runnable() {

                @Override
                public void run() {
                    MessageListLocationBaseItemView.this.deleteMessage();
                }
            });
        }

        addTrailingMenuItems(itemlist);

        showOperationMenu(getMenuAnchor(), itemlist);
    }

    @Override
    public View getHighlightView() {
        // Only the map preview is highlighted, not the whole row.
        return this.mapView.getMapPreview();
    }

    @Override
    public void bindData(final ConversationItem conversationItem, final MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        // The map is filled only after the base binding has run. It reads getMessageItem() rather
        // than the raw argument, because setLocationData needs the location message type.
        setLocationData(getMessageItem());
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // Only taps on the location view open the display; other ids are handled by super.onClick
        // alone.
        if (v.getId() == ViewIds4.location_view) {
            // The display receives the conversation and message ids plus the map view's current
            // location data.
            AttendanceManager.get().startShowLocationActivity(getContext(), conversationLocalId, messageLocalId,
                    messageRemoteId, 1, this.mapView.getData());
        }
    }

    @Override
    public boolean onLongClick(final View v) {
        boolean ret = false;
        if (v.getId() == ViewIds4.location_view) {
            showLongClickMenu();
            ret = true;
        }
        // A long press on the location view is consumed here; for any other view the base decides
        // the result.
        return ret || super.onLongClick(v);
    }

    /** A location the user sent may be edited: the location picker opens at it. */
    public boolean canEditLocation() {
        // mapView is null before findViews, and its data is null until a location has been bound,
        // so both are checked before the menu item is offered.
        return isSentByLoginUser() && this.mapView != null && this.mapView.getData() != null;
    }

    /** Opens the location picker at this message's location, its pin movable, to choose the place anew. */
    public void editLocation() {
        // Assumes canEditLocation held; with no location data this dereference fails.
        final LocationDataItem location = this.mapView.getData();
        final ShareLocationActivity_Param param = new ShareLocationActivity_Param();
        param.item = location;
        // The target is set to the stored coordinates, so the picker starts at the message's own
        // point.
        param.targetLatitude = location.latitude;
        param.targetLongitude = location.longitude;
        getContext().startActivity(AttendanceManager.get().obtainIntent_ShareLocationActivity(getContext(), param));
    }

    public void setLocationData(final LocationMessageItem data) {
        // The three ids come from the base row and identify the message that the map belongs to.
        this.mapView.setData(data, conversationLocalId, messageLocalId, messageRemoteId);
    }

    @Override
    public void findViews() {
        super.findViews();
        // Looked up under the row's content view, not the whole row.
        this.mapView = ((MessageListItemView) getContentView().findViewById(ViewIds4.location_view));
    }
}
