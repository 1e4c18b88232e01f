/*
 * Getter and setter pairs for paint settings (alpha, color, stroke width, cap, miter limit, style,
 * blend mode, filter quality, shader, path effect and color filter), plus access to the underlying
 * android.graphics.Paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public interface PaintProperties {
    float getAlpha();

    void setStrokeWidth( float f);

    long getColor();

    void setBlendMode( int i);

    void setStrokeCap( int i);

    void setPathEffect( PathEffectSpec pathEffect);

    void setFilterQuality( int i);

    int getStrokeCap();

    void setStyle( int i);

    /**
     * The color is a packed long, read back through getColor.
     */
    void setColorValue( long j);

    PathEffectSpec getPathEffect();

    Brush getColorFilter();

    int getFilterQuality();

    float getStrokeWidth();

    Paint getPaint();

    void setShader( Shader shader);

    Shader getShader();

    void setMiterLimit( float f);

    void setColorFilter( Brush brush);

    int getStyle();

    void setBlendModeValue(int i);

    void setAlpha( float f);

    float getMiterLimit();

    int getBlendMode();
}
