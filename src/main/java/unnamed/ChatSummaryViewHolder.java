/*
 * Shows up to two forwarded-item senders in a collection row, each as a name line ending in a
 * colon above a content line. createView looks up the four text views and tags the root view with
 * this holder. bindData casts its data to ItemModel2 and passes forwardItems to bindSenders. reset
 * clears and hides all four views, so a row bound with a single sender keeps its second pair
 * hidden. Items with errorCode 2 show their raw message cut to fit; all other items show the text
 * the item builds itself.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

public class ChatSummaryViewHolder extends CollectionViewHolder {


    public TextView firstNameView = null;
    public TextView secondNameView = null;
    public TextView firstContentView = null;
    public TextView secondContentView = null;

    /**
     * The views are built here, so the view fields are set before any bindData call.
     */
    public ChatSummaryViewHolder(Context context, int mode, RelativeLayout container) {
        super(context, mode, container);

        createView(mode);
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);

        ItemModel2 item = (ItemModel2) data;
        ErrorInfo3[] senders = item.forwardItems;

        bindSenders(senders);
    }

    @Override
    public void reset() {
        if (this.firstNameView != null) {
            this.firstNameView.setText(null);
            this.firstNameView.setVisibility(View.GONE);
        }
        if (this.secondNameView != null) {
            this.secondNameView.setText(null);
            this.secondNameView.setVisibility(View.GONE);
        }

        if (this.firstContentView != null) {
            this.firstContentView.setText(null);
            this.firstContentView.setVisibility(View.GONE);
        }
        if (this.secondContentView != null) {
            this.secondContentView.setText(null);
            this.secondContentView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemType() {
        return 6;
    }

    @Override
    public View createView(int mode) {
        View result = super.createView(mode);

        this.firstNameView = (TextView) rootView.findViewById(ViewIds.firstNameText);
        this.firstContentView = (TextView) rootView.findViewById(ViewIds.firstContentText);

        this.secondNameView = (TextView) rootView.findViewById(ViewIds.secondNameText);
        this.secondContentView = (TextView) rootView.findViewById(ViewIds.secondContentText);

        rootView.setTag(this);

        return result;
    }

    public final void bindSenders(ErrorInfo3[] senders) {
        // When WwUtil.isEmpty reports no senders, nothing changes, and the views keep the state
        // reset left them in.
        if (WwUtil.isEmpty(senders)) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.setLength(0);

        if (senders.length == 1) {
            this.firstNameView.setVisibility(View.VISIBLE);
            final StringBuilder sb = stringBuilder.append(getDisplayName(senders[0].timestamp, senders[0].detail)).append(":");
            this.firstNameView.setText(sb);

            if (senders[0].errorCode == 2) {
                setEllipsizedText(this.firstContentView, senders[0].message);
            } else {
                this.firstContentView.setText(getContentText(senders[0]));
            }

            this.firstContentView.setVisibility(View.VISIBLE);
        } else {
            this.firstNameView.setVisibility(View.VISIBLE);
            this.firstContentView.setVisibility(View.VISIBLE);

            this.secondNameView.setVisibility(View.VISIBLE);
            this.secondContentView.setVisibility(View.VISIBLE);

            // The builder is cleared before each name so that a name never carries text from the
            // one before it.
            stringBuilder.setLength(0);
            stringBuilder.append(getDisplayName(senders[0].timestamp, senders[0].detail));
            stringBuilder.append(":");
            this.firstNameView.setText(stringBuilder);

            if (senders[0].errorCode == 2) {
                setEllipsizedText(this.firstContentView, senders[0].message);
            } else {
                this.firstContentView.setText(getContentText(senders[0]));
            }


            stringBuilder.setLength(0);
            final StringBuilder sb = stringBuilder.append(getDisplayName(senders[1].timestamp, senders[1].detail)).append(":");
            this.secondNameView.setText(sb);

            if (senders[1].errorCode == 2) {
                setEllipsizedText(this.secondContentView, senders[1].message);
            } else {
                this.secondContentView.setText(getContentText(senders[1]));
            }
        }
    }

    /**
     * Tries getUserNameWithoutUpdate first, then the name of the conversation item with that id,
     * and falls back to defName when both are empty. The result can still be empty if defName is.
     */
    public final String getDisplayName(long remoteId, String defName) {
        String name = ConversationManager2.getInstance().getUserNameWithoutUpdate(remoteId, 9, 0L, true);
        if (TextUtils.isEmpty(name)) {
            ConversationItem2 conv = ConversationManager2.getInstance().getConversationItemByRemoteId(remoteId);
            if (conv != null) {
                name = conv.getName();
            }
        }
        name = TextUtils.isEmpty(name) ? defName : name;

        return name;
    }

    public final CharSequence getContentText(ErrorInfo3 error) {
        // A null item shows the empty-message string resource instead of text.
        if (error == null) {
            return context.getResources().getString(StringIds.emptyMessage);
        }

        return error.buildMessage();
    }

    /**
     * Cuts text to fit about two rows of 320 dp each, keeping room for the ellipsis, and makes the
     * view visible. Null or empty text leaves the view untouched.
     */
    public void setEllipsizedText(TextView textView, CharSequence text) {
        if (text == null || text.length() <= 0) {
            return;
        }
        StringBuilder copyBuilder = new StringBuilder(text);
        float wholeWidth = 0;
        TextPaint paint = textView.getPaint();
        paint.setTextSize(textView.getTextSize());
        wholeWidth += paint.measureText("...");

        final int index = copyBuilder.indexOf("\n");
        final int width = WwUtil.dp2px(640 / 2.0F);
        // When the first line break comes after the first character, the unused rest of the first
        // row is also subtracted, since the break leaves it empty. A break at index 0, or no break
        // at all, skips this step.
        if (index > 0) {
            float subWidth = paint.measureText(copyBuilder.substring(0, index));
            if (subWidth < width) {
                wholeWidth += width - subWidth;
            }
        }

        // Example at 640 px per row: an ellipsis of 20 px and a first line of 200 px give
        // wholeWidth 20 + 440 = 460. The text may then take 1280 - 460 = 820 px, which is the
        // first line plus one row minus the ellipsis.
        float ellipsizedWidth = 2 * width - wholeWidth;
        CharSequence ellipsized = TextUtils.ellipsize(text, paint, ellipsizedWidth, TextUtils.TruncateAt.END);
        textView.setText(ellipsized);
        textView.setVisibility(View.VISIBLE);
    }
}
