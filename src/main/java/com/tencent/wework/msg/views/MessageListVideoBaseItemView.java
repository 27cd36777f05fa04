/*
 * Base row for video messages built on the image row. Playing silently reports a count and then
 * downloads and opens the viewer, and the more-operations list puts operation 122 ahead of the
 * parent's entries.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.google.common.primitives.Ints;
import com.tencent.wework.msg.model.VideoMessageItem;
import com.tencent.wework.statistics.SS;

public abstract class MessageListVideoBaseItemView extends MessageListImageBaseItemView<VideoMessageItem> {
    public MessageListVideoBaseItemView(Context context) {
        super(context);
    }

    @Override
    public void onPlaySilently() {
        SS.reportCount(SS.EmCountReportItem.CLICK_PLAY_SILENCE_MODE, 1);

        this.downloadAndOpenViewer(false, true);
    }

    @Override
    public int[] getMoreOperationTypes() {
        // 122 comes first, followed by the parent's operations in their own order.
        return Ints.concat(new int[]{122}, super.getMoreOperationTypes());
    }

    @Override
    public abstract int getType();
}
