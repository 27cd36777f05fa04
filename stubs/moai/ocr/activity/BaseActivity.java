// Stand-in for the maker's OCR scanner library (moai.ocr), which no registry serves: the base of its
// scanner screens. It holds the screen's bitmap cache (frames and crops by id) and the loading hooks
// that a screen overrides to show its own loading dialog.
package moai.ocr.activity;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;

import moai.ocr.model.ImageCache;

public abstract class BaseActivity extends Activity {

    public ImageCache imageCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        imageCache = new ImageCache(new File(getCacheDir(), "ocr_images"));
        super.onCreate(savedInstanceState);
        initLoadingView();
    }

    /** Makes the screen's loading view; called once from onCreate. */
    public void initLoadingView() {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }
}
