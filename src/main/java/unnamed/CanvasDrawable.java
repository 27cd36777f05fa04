/*
 * Contract for objects that draw onto a Canvas and report their size.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * 可绘制到canvas的接口
 * */
public interface CanvasDrawable {
	
	public void draw(Canvas canvas,int extra);
	
	public int getWidth();
	
	public int getHeight();
	
}
