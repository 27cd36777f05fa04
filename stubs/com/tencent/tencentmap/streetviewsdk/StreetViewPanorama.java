// Stand-in for the maker's street view SDK (com.tencent.tencentmap.streetviewsdk), which no registry serves;
// the panorama renderer and its data service are not rebuilt: a position is kept, and loading it ends with an
// error (no panorama is shown), told to the finish listener on the view's thread.
package com.tencent.tencentmap.streetviewsdk;

import android.view.View;

public class StreetViewPanorama {
    private final View view;
    private double latitude;
    private double longitude;
    private OnStreetViewPanoramaChangeListener changeListener;
    private OnStreetViewPanoramaFinishListner finishListener;

    StreetViewPanorama(View view) {
        this.view = view;
    }

    /** Moves to the panorama nearest the position; the load ends once the view's thread runs again. */
    public void setPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        view.post(new Runnable() {
            @Override
            public void run() {
                if (finishListener != null) {
                    finishListener.OnStreetViewPanoramaFinish(true);
                }
            }
        });
    }

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnStreetViewPanoramaFinishListener(OnStreetViewPanoramaFinishListner listener) {
        this.finishListener = listener;
    }

    /** Told the id of each panorama shown; none is shown here. */
    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(String panoId);
    }

    /** Told when loading a position ends; error is true when no panorama could be shown. */
    public interface OnStreetViewPanoramaFinishListner {
        void OnStreetViewPanoramaFinish(boolean error);
    }
}
