/*
 * A deferred result that settles from an activity callback. Only the first callback while pending
 * takes effect: it resolves with the arguments cast to IMsgItem, or rejects with code 1 and the
 * error message.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.msg.api.IMsgItem;

import java.util.Arrays;
import java.util.List;
import org.jdeferred.impl.DeferredObject;

public class MsgItemsCallback extends DeferredObject<List<IMsgItem>, CgiError, Void> implements ActivityCallback {
    public final IMsgItem[] toMsgItems(Object[] by) {
        // The lambda allocates an array of the requested length for the cast helper.
        return SafeCastKt.castArray(by, IMsgItem.class, value -> new IMsgItem[(int) value]);
    }

    @Override
    public final void onCallback(Activity activity, Object[] args) {
        // Later callbacks are ignored, since the deferred can settle only once.
        if (!isPending()) {
            return;
        }

        try {
            resolve(Arrays.asList(toMsgItems(args)));
        } catch (Throwable e) {
            try {
                reject(CgiError.makeReturn(1, e.getMessage()));
            } catch (Exception ignored) {
            }
        }
    }
}
