/*
 * Opens a document in the background once the view reports it is ready. decodeDocument polls
 * isReadyToDecode, then builds the Document from the source and hands it to the view on the worker
 * thread. The Throwable it returns reaches onPostExecute, where deliverResult reports either the
 * error or the finished document to the matching listener.
 */
package com.solbetix.ofdview.tasks;

import android.os.AsyncTask;

import com.solbetix.ofdview.OFDView2;
import com.solbetix.ofdview.document.Document;
import com.solbetix.ofdview.interfaces.DocumentSource;
import com.solbetix.ofdview.interfaces.OnOpenCompleteListener;
import com.solbetix.ofdview.interfaces.OnOpenErrorListener;
import unnamed.Logger2;

public class DocumentDecodeTask extends AsyncTask<Void, Void, Throwable> {

    private OFDView2 view;
    private DocumentSource source;
    private OnOpenCompleteListener completeListener;
    private OnOpenErrorListener errorListener;
    private Document document;
    private boolean cancelled;

    public DocumentDecodeTask(OFDView2 view, DocumentSource source,
                              OnOpenCompleteListener completeListener, OnOpenErrorListener errorListener) {
        this.view = view;
        this.source = source;
        this.completeListener = completeListener;
        this.errorListener = errorListener;
        cancelled = false;
        Logger2.log("DecodingAsyncTask", "create decode task");
    }

    @Override
    public Throwable doInBackground(Void... params) {
        return decodeDocument(params);
    }

    public Throwable decodeDocument(Void... params) {
        // Loops without sleeping until the view is ready or the task is cancelled; if cancelled
        // first, null is returned.
        while (!isCancelled()) {
            if (view.isReadyToDecode()) {
                try {
                    document = source.createDocument();
                    Logger2.log("DecodingAsyncTask", "decode file success");
                    view.onDocumentDecoded(document);
                    return null;
                } catch (Throwable t) {
                    Logger2.log("DecodingAsyncTask", "decode file fail");
                    // Any Throwable is returned rather than thrown, so it reaches the error
                    // listener.
                    return t;
                }
            }
        }
        return null;
    }

    @Override
    public void onCancelled() {
        cancelled = true;
    }

    @Override
    public void onPostExecute(Throwable t) {
        deliverResult(t);
    }

    /**
     * A non-null cause goes to the error listener whether or not onCancelled has run; a success is
     * delivered only when it has not.
     */
    public void deliverResult(Throwable cause) {
        if (cause != null) {
            if (errorListener != null) {
                errorListener.onError(cause);
            }
        } else if (!cancelled) {
            if (completeListener != null) {
                completeListener.openComplete(document);
            }
        }
    }
}
