package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ViewIds4;

/**
 * Base for recommend-corp items. Subclasses set corpId while binding and read it when join is
 * tapped.
 */
public abstract class MessageListVirtualRecommNewCorpBaseItemView extends MessageListBaseItemView {

    public static interface RecommCorpIds extends ResourceIds {
        /**
         * Id that subclasses check in onClick to detect the join button.
         */
        int joinBtnId = ViewIds4.joinBtn;

    }

    public long corpId;

    public MessageListVirtualRecommNewCorpBaseItemView(Context context) {
        super(context);
    }

    public MessageListVirtualRecommNewCorpBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Refreshes the row (refreshView, the card rows' name). */
    @Override
    public void onRefresh() {
        refreshView();
    }

    /** Refreshes the row's card; the common row's refresh by default. */
    public void refreshView() {
        super.onRefresh();
    }

    @Override
    public abstract int getType();

}
