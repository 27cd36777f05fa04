// Stand-in for the handwriting recognizer of the Ebensz pen device SDK (not served by a registry; a
// recognition engine is not rebuilt): it collects the strokes, and a submit reports to the listener
// that nothing could be recognized.
package com.ebensz.epen;

import android.content.Context;

import com.ebensz.recognizer.latest.EventListener;
import com.ebensz.recognizer.latest.Stroke;

import java.util.ArrayList;
import java.util.List;

public class StrokesRecognizer {
    private final List<Stroke> strokes = new ArrayList<>();
    private EventListener listener;

    public StrokesRecognizer(Context context) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void addStroke(Stroke stroke) {
        strokes.add(stroke);
    }

    public void clear() {
        strokes.clear();
    }

    /** Returns -1: there is no engine, so the listener is told the recognition failed. */
    public int submit() {
        if (listener != null) {
            listener.onRecognizeStart();
            listener.onRecognizeFail();
        }
        return -1;
    }
}
