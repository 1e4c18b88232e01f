/*
 * Float and color helpers: a NaN fallback, interpolation between foreground styles, and alpha
 * scaling of packed color longs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class FloatUtils
{
	public static final float coalesceNaN( final float n, final Function0 fallback ) {
		return coalesceNaNLazy(n, fallback);
	}

	public static final ForegroundStyle lerpBrush( final ForegroundStyle from, final ForegroundStyle to, final float f ) {
		ForegroundStyle solid;
		boolean fromIsBrush = from instanceof BrushForegroundStyle;
		// Two solid styles blend their colors; two brush styles blend their shader brushes and
		// alphas separately; a mixed pair falls back to a generic lerp of the styles.
		if(!fromIsBrush && !(to instanceof BrushForegroundStyle)) {
			solid = ForegroundStyle.Companion.solid(ColorLerp.lerp(from.getColor(), to.getColor(), f));
		}
		else if(fromIsBrush && to instanceof BrushForegroundStyle) {
			solid = ForegroundStyle.Companion.shader((ShaderBrush)Lerp.lerp(((BrushForegroundStyle)from).getValue(), ((BrushForegroundStyle)to).getValue(), f), FloatLerp.lerp(from.getAlpha(), to.getAlpha(), f));
		}
		else {
			solid = (ForegroundStyle)Lerp.lerp(from, to, f);
		}
		return solid;
	}

	public static final long applyAlpha( long l, final float n ) {
		float alpha;
		// NaN or any factor of 1 or more leaves the color as is; alpha 0.8 with n 0.5 gives 0.4.
		if(!Float.isNaN(n) && n < 1.0f) {
			alpha = Color3.getAlpha(l);
			l = Color3.copy$default(l, alpha * n, 0.0f, 0.0f, 0.0f, 14, null);
		}
		return l;
	}

	private static final float coalesceNaNLazy( final float n, final Function0 fallback ) {
		// The fallback is invoked only for NaN.
		return Float.isNaN(n) ? ( (Number)fallback.invoke() ).floatValue() : n;
	}
}
