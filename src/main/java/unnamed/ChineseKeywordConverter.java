/*
 * Turns a search keyword into a list of converted variants by asking FileTransferService
 * asynchronously and blocking the caller until the callback delivers a result or 500 ms pass. If
 * no result arrives in time, the caller gets the keyword itself. The last successful conversion is
 * kept in a static cache keyed by keyword, so a repeated lookup for the same keyword returns at
 * once.
 */
package unnamed;

import android.util.Pair;

import com.tencent.qqmail.utilities.log.QMLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ChineseKeywordConverter {
    /**
     * Written from the callback thread and read by callers, hence volatile; holds the keyword and
     * the list it converted to.
     */
    public static volatile Pair<String, List<String>> cache = null;

    public static List<String> convertKeyword(final String keyword) {
        final List<String> res = new ArrayList<>();
        if (AppEnvironment.shouldSkipConversion()) {
            res.add(keyword);
            return res;
        }
        // An empty cached list is not used and triggers a fresh conversion.
        if (cache != null && cache.first.equals(keyword) && !cache.second.isEmpty()) {
            QMLog.info("ChsChtUtil", "convertChineseKeyword get from cache");
            return cache.second;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        FileTransferService.getInstance().convertChineseKeyword(keyword, new ChineseKeywordCallback() {
            @Override
            public void onSuccess(List<String> list) {
                List<String> converted = new ArrayList<>(list);
                ChineseKeywordConverter.setCache(Pair.create(keyword, converted));
                synchronized (res) {
                    // A count of zero means the caller has already stopped waiting and returned
                    // res, so a late result is not added to it.
                    if (latch.getCount() > 0) {
                        res.addAll(converted);
                        latch.countDown();
                    }
                }
            }
        });
        // wait at most 500 ms for the conversion result
        try {
            // Waits up to 500 ms. A callback arriving later only replaces the cache; res is
            // left as it was when this method returned.
            latch.await(500L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            QMLog.error("ChsChtUtil", e.toString());
        }
        synchronized (res) {
            // Counting down under the same lock closes the window: a callback that runs after this
            // point sees zero and leaves res alone.
            latch.countDown();
            // With no result in time, or an empty one, the original keyword becomes the only
            // entry, so the returned list has at least one element.
            if (res.isEmpty()) {
                res.add(keyword);
            }
        }
        return res;
    }

    public static Pair setCache(Pair pair) {
        cache = pair;
        return pair;
    }
}
