/*
 * Holds mutable float coordinates and writes them to JSON under "x" and "y". org.json rejects NaN
 * or infinite values, and the swallowed exception leaves later keys out.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class FloatPoint {

    public float x;

    public float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("x", this.x);
            jSONObject.put("y", this.y);
        } catch (JSONException unused) {
        }
        return jSONObject;
    }
}
