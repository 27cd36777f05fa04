/*
 * Shows a hint by putting the fixed hint_text string resource, in the hint_text_color color, into
 * the inherited hintTextView and making that view visible.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.wework.common.utils.WwUtil;

public class HintTextView extends BaseHintController {
    public HintTextView(final Context context, final int type, final RelativeLayout relativeLayout) {
        super(context, type, relativeLayout);
    }

    @Override
    public void showHint(final CharSequence text) {
        this.hintTextView.setText(StringIds.hint_text);
        this.hintTextView.setTextColor(WwUtil.getColor(ColorIds.hint_text_color));
        this.hintTextView.setVisibility(View.VISIBLE);
    }
}
