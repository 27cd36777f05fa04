package com.solbetix.ofdview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.solbetix.ofdview.document.Document;

/**
 * The SDK's annotation layer of a reader view, placed inside an OFDView (the page ratio and
 * annotation lookups go through that parent; see DataWrapper.getAnnotationModelInside).
 * Stand-in, like OFDView: the layer itself draws nothing.
 */
public class OFDView2 extends RelativeLayout {

    private Document document;

    public OFDView2(Context context) {
        super(context);
    }

    public OFDView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in lays out nothing, so a document can be decoded at once. */
    public boolean isReadyToDecode() {
        return true;
    }

    /** Keeps the decoded document (DocumentDecodeTask hands it over from its worker thread). */
    public void onDocumentDecoded(Document document) {
        this.document = document;
    }
}
