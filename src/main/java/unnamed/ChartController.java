/*
 * Front for a chart view: the constructor creates one IndicatorStyle and shares it with the
 * ChartRenderer and the StyleReader, so attributes read by applyAttributes land in the model the
 * renderer draws from. Drawing, touch, listener and formatter calls go straight to the renderer,
 * and resolvePoint passes that same model with the given coordinates to PointResolver.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

public class ChartController {
	private IndicatorStyle dataModel;
	private ChartRenderer renderer;
	private PointResolver pointResolver;
	private StyleReader styleReader;

	public ChartController() {
		dataModel = new IndicatorStyle();
		renderer = new ChartRenderer(dataModel);
		pointResolver = new PointResolver();
		styleReader = new StyleReader(dataModel);
	}

	public void draw(Canvas canvas) {
		renderer.draw(canvas);
	}

	public IndicatorStyle getDataModel() {
		if (dataModel == null){
			dataModel = new IndicatorStyle();
		}
		return dataModel;
	}

	public void applyAttributes(Context context, AttributeSet attributeSet) {
		styleReader.readAttributes(context, attributeSet);
	}

	public Pair resolvePoint(int x, int y) {
		return pointResolver.resolve(dataModel, x, y);
	}

	public void setListener(ChartRenderer.Listener listener) {
		renderer.setListener(listener);
	}

	public void handleTouch(MotionEvent touch) {
		renderer.handleTouch(touch);
	}

	public void setFormatter(IndicatorItem item) {
		renderer.setFormatter(item);
	}
}
