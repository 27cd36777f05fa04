// Stand-in for the face liveness SDK (not in the tree, the maker's): called members only.
package com.tencent.youtu.sdkkit.uicommon.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.youtu.sdkkit.uicommon.component.TitleBar;

/**
 * The SDK's camera page: the page builds its view in setFragmentView (with setView), opens and
 * closes the camera and starts its preview as the SDK's surface holder asks; the back key is the
 * title bar's left button.
 */
public abstract class BaseFragment extends Fragment {

    private LayoutInflater inflater;
    private ViewGroup container;
    private View rootView;
    private TitleBar.TitleBarClick titleBarClick;

    public abstract void setFragmentView();

    public abstract void openCamera();

    public abstract void closeCamera();

    public abstract void startPreview(SurfaceHolder holder);

    /** The page was left without a result. */
    public abstract void onCancel();

    /** Inflates the page's layout as its view. */
    public View setView(int layoutId) {
        rootView = inflater.inflate(layoutId, container, false);
        return rootView;
    }

    /** The view of that id in the page's view; null before setView or when there is none. */
    public View $(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void setClickListener(TitleBar.TitleBarClick click) {
        titleBarClick = click;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        setFragmentView();
        if (rootView != null) {
            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && titleBarClick != null) {
                    titleBarClick.onLeftClick();
                    return true;
                }
                return false;
            });
        }
        return rootView;
    }
}
