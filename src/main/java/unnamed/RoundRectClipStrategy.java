/*
 * initStatic installs a shared ClipHelper drawer that draws rounded rectangles with
 * Canvas.drawRoundRect, using one radius for both the x and y corner radii. Every user of
 * ClipHelper.roundRectDrawer is affected.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class RoundRectClipStrategy extends RoundRectCardDelegate {

    @Override
    public void initStatic() {
        ClipHelper.roundRectDrawer = new ClipHelper.RoundRectDrawer() {
            @Override
            public void drawRoundRect(Canvas canvas, RectF rect, float radius, Paint paint) {
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        };
    }
}
