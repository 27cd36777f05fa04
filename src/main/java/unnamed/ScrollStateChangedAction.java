/*
 * Tracking record for a scroll-state change that carries the raw scrollState value into its JSON
 * extras and into visitor dispatch.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScrollStateChangedAction extends ViewTrackInfo {

    public int scrollState;

    public ScrollStateChangedAction() {
        super(4);
    }

    @Override
    public final boolean matchesFilter(ActionVisitor actionVisitor) {
        // Double dispatch: the visitor's visitScrollStateChanged result decides whether this
        // action passes the filter.
        return actionVisitor.visitScrollStateChanged(this);
    }

    @Override
    public JSONObject fillExtra(JSONObject jsonObject) throws JSONException {
        // The "class" key tags the record type so this JSON can be told apart from other actions.
        jsonObject.put("class", "ScrollStateChangedAction");
        jsonObject.put("scrollState", scrollState);
        return jsonObject;
    }

    public final int getScrollState() {
        return scrollState;
    }

    public final void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

}
