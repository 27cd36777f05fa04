/*
 * Thin wrapper over StrokesRecognizer that exposes its calls under other names. Strokes are
 * converted to FloatArrayStroke objects and added, then submitted or cleared. The listener is
 * registered as the parent's event listener.
 */
package unnamed;

import android.content.Context;

import com.ebensz.epen.Strokes;
import com.ebensz.epen.StrokesRecognizer;
import com.ebensz.recognizer.latest.EventListener;
import com.ebensz.recognizer.latest.Stroke;
import com.ebensz.recognizer.latest.helper.FloatArrayStroke;

public class InkRecognizer extends StrokesRecognizer {

    public InkRecognizer(Context context) {
        super(context);
    }

    public void setListener(RecognizerListener listener) {
        super.setEventListener(listener);
    }

    /**
     * 添加笔迹。
     */
    public void addStrokes(Strokes strokes) {
        // The point array of strokes is wrapped as it is, with no copying or filtering here.
        this.appendStroke(new FloatArrayStroke(strokes.getPoints()));
    }

    /**
     * 添加笔迹。
     */
    public void appendStroke(Stroke stroke) {
        super.addStroke(stroke);
    }

    /**
     * 清除所有的笔迹。
     */
    public void clearStrokes() {
        super.clear();
    }

    /**
     * 提交识别
     */
    public int submitStrokes() {
        // Returns the parent's submit result unchanged.
        return super.submit();
    }

    public interface RecognizerListener extends EventListener {
    }

}
