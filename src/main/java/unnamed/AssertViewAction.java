/*
 * Records an assertion on a view as a tracked action of kind 7. It dispatches to the visitor's
 * assert-view callback and tags its JSON extra with class AssertAction.
 */
package unnamed;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class AssertViewAction extends ViewTrackInfo {
    public AssertViewAction(View view) {
        super(7);
        setView(view);
    }

    @Override
    public boolean matchesFilter(ActionVisitor visitor) {
        return visitor.visitAssertView(this);
    }

    @Override
    public JSONObject fillExtra(JSONObject jsonObject) throws JSONException {
        jsonObject.put("class", "AssertAction");
        return jsonObject;
    }
}
