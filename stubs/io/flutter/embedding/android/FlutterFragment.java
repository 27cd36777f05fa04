// Stand-in for the Flutter engine's Android embedding and plugin API (io.flutter), which no registry serves:
// no Dart VM runs here; the classes carry the calls of the project's code so that it runs.
// The fragment shows the splash view of provideSplashScreen() where the Flutter UI would be drawn, and hands the
// back key to the host activity.
package io.flutter.embedding.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class FlutterFragment extends Fragment {
    protected static final String ARG_FLUTTERVIEW_RENDER_MODE = "flutterview_render_mode";
    protected static final String ARG_FLUTTERVIEW_TRANSPARENCY_MODE = "flutterview_transparency_mode";

    public FlutterFragment() {
        setArguments(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        SplashScreen splashScreen = provideSplashScreen();
        if (splashScreen != null) {
            View splash = splashScreen.createSplashView(inflater.getContext(), savedInstanceState);
            if (splash != null) {
                root.addView(splash);
            }
        }
        return root;
    }

    public SplashScreen provideSplashScreen() {
        return null;
    }

    public RenderMode getRenderMode() {
        Bundle args = getArguments();
        String name = args == null ? null : args.getString(ARG_FLUTTERVIEW_RENDER_MODE);
        return name == null ? RenderMode.surface : RenderMode.valueOf(name);
    }

    public TransparencyMode getTransparencyMode() {
        Bundle args = getArguments();
        String name = args == null ? null : args.getString(ARG_FLUTTERVIEW_TRANSPARENCY_MODE);
        return name == null ? TransparencyMode.transparent : TransparencyMode.valueOf(name);
    }

    public void onPostResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onTrimMemory(int level) {
    }

    public void onUserLeaveHint() {
    }
}
