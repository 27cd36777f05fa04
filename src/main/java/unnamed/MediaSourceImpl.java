/*
 * A single-period media source that builds ProgressiveMediaPeriod objects from a URI, a data
 * source factory and an extractors factory, and reports timelines to a listener. prepareSource
 * stores the listener and at once publishes a timeline carrying the marker duration
 * -9223372036854775807L. refreshSourceInfo is the Listener2 callback, and this source passes
 * itself into each period as that listener. Only a changed duration or flag produces a new
 * SinglePeriodTimeline. prepareSource must run before any refresh, because
 * notifySourceInfoRefreshed calls the listener without a null check and releaseSource clears it.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import java.io.IOException;

public final class MediaSourceImpl implements MediaSource, ProgressiveMediaPeriod.Listener2 {
    public final String customCacheKey;
    public final DataSource2.Factory dataSourceFactory;
    public final Handler eventHandler;
    public final LoadErrorListener eventListener;
    public final ExtractorsFactory extractorsFactory;
    public final int minLoadableRetryCount;
    public final Uri uri;
    public boolean isLive;
    public final int continueLoadingCheckIntervalBytes;
    public long timeUs;
    public Listener sourceInfoListener;

    public MediaSourceImpl(Uri uri, DataSource2.Factory dataSourceFactory, ExtractorsFactory extractorsFactory, Handler eventHandler, LoadErrorListener eventListener) {
        this(uri, dataSourceFactory, extractorsFactory, eventHandler, eventListener, null);
    }

    public MediaSourceImpl(Uri uri, DataSource2.Factory dataSourceFactory, ExtractorsFactory extractorsFactory, Handler eventHandler, LoadErrorListener eventListener, String customCacheKey) {
        // Defaults are a retry count of -1 and a check interval of 1048576 bytes, which is 1024 ×
        // 1024.
        this(uri, dataSourceFactory, extractorsFactory, -1, eventHandler, eventListener, customCacheKey, 1048576);
    }

    public MediaSourceImpl(Uri uri, DataSource2.Factory dataSourceFactory, ExtractorsFactory extractorsFactory, int minLoadableRetryCount, Handler eventHandler, LoadErrorListener eventListener, String customCacheKey, int continueLoadingCheckIntervalBytes) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.minLoadableRetryCount = minLoadableRetryCount;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.customCacheKey = customCacheKey;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
    }

    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator) {
        // Only period index 0 is accepted, matching the one-period timeline this source publishes.
        Assertions.checkArgument(id.periodIndex == 0);
        // Each period gets the result of its own call to each factory, plus this source as its
        // refresh listener.
        return new ProgressiveMediaPeriod(uri, dataSourceFactory.createDataSource(), extractorsFactory.createExtractors(), minLoadableRetryCount, eventHandler, eventListener, this, allocator, customCacheKey, continueLoadingCheckIntervalBytes);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((ProgressiveMediaPeriod) mediaPeriod).release();
    }

    @Override
    public void releaseSource() {
        sourceInfoListener = null;
    }

    @Override
    public void prepareSource(Timeline timeline, boolean isSourceLive, Listener sourceInfoListener) {
        this.sourceInfoListener = sourceInfoListener;
        // The timeline and isSourceLive arguments are not used; the first timeline always carries
        // the marker duration and false.
        this.notifySourceInfoRefreshed(-9223372036854775807L, false);
    }

    @Override
    public void refreshSourceInfo(long durationUs, boolean isSeekable) {
        // The marker duration means keep the stored one: with timeUs 5000000, a call with the
        // marker and true becomes 5000000 and true, and is published only because the flag
        // changed.
        if (durationUs == -9223372036854775807L) {
            durationUs = this.timeUs;
        }
        // Nothing is published when both the duration and the flag match the last published
        // values.
        if (this.timeUs == durationUs && this.isLive == isSeekable) {
            return;
        }
        if (this.timeUs != -9223372036854775807L && durationUs == -9223372036854775807L) {
            return;
        }
        this.notifySourceInfoRefreshed(durationUs, isSeekable);
    }

    public interface LoadErrorListener {
        void onLoadError(IOException exception);
    }

    public final void notifySourceInfoRefreshed(long durationUs, boolean isLive) {
        // Fields are updated before the listener call so the new timeline and later comparisons in
        // refreshSourceInfo use the new values.
        this.timeUs = durationUs;
        this.isLive = isLive;
        this.sourceInfoListener.onSourceInfoRefreshed(new SinglePeriodTimeline(this.timeUs, this.isLive), null);
    }
}
