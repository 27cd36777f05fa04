// Stand-in for the maker's OCR scanner library (moai.ocr): its loading dialog, a spinner that the
// user can't dismiss.
package moai.ocr.view.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TipDialog create() {
            return new TipDialog(context);
        }
    }
}
