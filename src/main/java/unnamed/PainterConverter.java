/*
 * Chooses a Painter by the type of image source: a tinted vector painter, a painter over a loaded
 * drawable, or DrawablePainter2 for any other source. It can also turn a DrawScope into an Android
 * Canvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public abstract class PainterConverter {
    public static final Painter toPainter(ImageSource imageSource, Context context, int i) {
        // mutate gives this painter its own drawable state, so changes to it do not reach other
        // users of the same resource.
        return (imageSource instanceof VectorSource) ? VectorPainterFactory.create(ColorConverter.convert(((VectorSource) imageSource).getTintColor()), 0L, 0L, i, 6, null)
                : (imageSource instanceof BitmapSource ? new DrawablePainter(DrawableLoader.load(imageSource, context.getResources()).mutate()) : new DrawablePainter2(imageSource));
    }


    public static Painter toPainterDefault(ImageSource imageSource, Context context, int i, int i2, Object obj) {
        // Bit 2 of i2 means i was omitted, so the default value replaces it. obj is ignored.
        if ((i2 & 2) != 0) {
            i = ImageDefaults.DEFAULT.getDefaultValue();
        }
        return toPainter(imageSource, context, i);
    }

    public static final Canvas toCanvas(DrawScope drawScope) {
        return CanvasKt.toAndroidCanvas(drawScope);
    }
}
