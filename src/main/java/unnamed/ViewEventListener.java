/*
 * Voip event listener that is also told when a view of type T is updated.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.multitalk.data.IOnVoipEventLisnter;

public interface ViewEventListener<T extends View> extends IOnVoipEventLisnter {

    void onViewUpdated(T viewCreateEvent);
}
