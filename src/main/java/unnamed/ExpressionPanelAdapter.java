/*
 * Supplies expression panel cells from a PageItemProvider. newView builds either a dynamic image
 * cell or a static text cell, depending on the flag fixed at construction, and bindView fills that
 * cell from the item at the given index. Counting and item lookup go to the source set through
 * setSource, so the adapter reports zero items and null entries until a source is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.views.ExpressionPanelDynamicItemView;
import com.tencent.wework.msg.views.ExpressionPanelStaticItemView;
import com.tencent.wework.msg.views.HScrollExpressionPanel;

public class ExpressionPanelAdapter extends SubItemClickAdapter {
    /**
     * Set once in the constructor; it decides which cell class newView creates, and bindView fills
     * only the matching class.
     */
    public boolean dynamic = false;
    public HScrollExpressionPanel.PageItemProvider source;
    /**
     * Stored from the constructor and only read back through getType.
     */
    public int type;

    public ExpressionPanelAdapter(Context context, int type, boolean isDynamic) {
        super(context);
        this.dynamic = isDynamic;
        this.type = type;
    }

    @Override
    public void bindView(View view, int index, int mode) {
        // Positions whose item is missing or is not an ExpressionItem are left untouched, and the
        // view gets no tag.
        ExpressionManager.ExpressionItem expressionItem = getExpressionItem(index);
        if (expressionItem == null) {
            return;
        }
        if (view instanceof ExpressionPanelStaticItemView) {
            ((ExpressionPanelStaticItemView) view).setText(expressionItem.getSpan());
        } else if (view instanceof ExpressionPanelDynamicItemView) {
            ExpressionPanelDynamicItemView dynamicItemView = (ExpressionPanelDynamicItemView) view;
            // Group value 5 loads the image by URL and file id. A description is shown only for
            // items marked as coming from a cover and is cleared otherwise, so a reused cell does
            // not keep a description from an earlier item.
            if (5 == expressionItem.getGroup2()) {
                dynamicItemView.setImageByFileId(expressionItem.getUrl(), expressionItem.getEmojiInfo().getFileId(), expressionItem.getEmojiInfo().getAeskey());
                if (expressionItem.isFromCover()) {
                    dynamicItemView.setDesc(expressionItem.getDesc());
                    dynamicItemView.setContentDescription(expressionItem.getDesc());
                } else {
                    dynamicItemView.setDesc(null);
                }
            } else if (expressionItem.isAddIcon()) {
                dynamicItemView.setAsAddIcon();
            } else {
                EmojiInfo emojiInfo = expressionItem.getEmojiInfo();
                // An emoji with a non-blank file id loads its image remotely using its GIF cover
                // URL; any other item falls back to a bitmap produced for this view.
                if (emojiInfo != null && !TextUtil.isBlankString(emojiInfo.getFileId())) {
                    dynamicItemView.setImageByFileId(emojiInfo.tryGetGifCoverUrl(), emojiInfo.getFileId(), emojiInfo.getAeskey());
                } else {
                    dynamicItemView.setImageBitmap(expressionItem.getBitmap3(dynamicItemView));
                }
            }
        }
        view.setTag(expressionItem);
    }

    @Override
    public int getCount() {
        if (this.source == null) {
            return 0;
        }
        return this.source.getCount();
    }

    @Override
    public Object getItem(int position) {
        if (this.source == null) {
            return null;
        }
        return this.source.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell items apart.
        return 0L;
    }

    @Override
    public View newView(int index, ViewGroup viewGroup, int mode) {
        RelativeLayout resultView;
        int itemHeight;
        if (this.dynamic) {
            resultView = new ExpressionPanelDynamicItemView(mContext);
            itemHeight = WwUtil.getDimensionPixelSize(R.dimen.expression_dynamic_item_height);
        } else {
            resultView = new ExpressionPanelStaticItemView(mContext);
            itemHeight = WwUtil.getDimensionPixelSize(R.dimen.expression_static_item_height);
        }
        // The height depends on the cell type chosen by the dynamic flag, so the two kinds of
        // panels have different row heights.
        ViewUtil.setLayoutSize(viewGroup, resultView, -1, itemHeight);
        return resultView;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Returns null when there is no source, or when the source's item at that position is not an
     * ExpressionItem.
     */
    public final ExpressionManager.ExpressionItem getExpressionItem(int position) {
        Object o = getItem(position);
        if (o instanceof ExpressionManager.ExpressionItem) {
            return (ExpressionManager.ExpressionItem) o;
        }
        return null;
    }

    public void setSource(HScrollExpressionPanel.PageItemProvider source) {
        this.source = source;
    }
}
