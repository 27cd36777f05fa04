/*
 * Records one touch, with pointer id, position and time, as a track entry created with type code
 * 6. It joins visitor filtering through ActionVisitor.visit. It writes its class tag, x, y and
 * touchTime into the extra JSON; pointerId is stored but not written there.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class TouchAction extends ViewTrackInfo {
    public int pointerId;
    public float posX;
    public float posY;
    public long touchTime;

    public TouchAction() {
        super(6);
    }

    @Override
    public boolean matchesFilter(ActionVisitor filter) {
        // Double dispatch: the visitor's overload for TouchAction decides whether it matches.
        return filter.visit(this);
    }

    @Override
    public JSONObject fillExtra(JSONObject obj) throws JSONException {
        obj.put("class", "TouchAction");
        obj.put("x", this.posX);
        obj.put("y", this.posY);
        obj.put("touchTime", this.touchTime);
        return obj;
    }

    public int getPointerId() {
        return this.pointerId;
    }

    public long getTouchTime() {
        return this.touchTime;
    }

    public float getPosX() {
        return this.posX;
    }

    public float getPosY() {
        return this.posY;
    }

    public void setPointerId(int pointerId) {
        this.pointerId = pointerId;
    }

    public void setTouchTime(long touchTime) {
        this.touchTime = touchTime;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }
}
