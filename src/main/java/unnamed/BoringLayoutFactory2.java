/*
 * Builds BoringLayout instances and measures text for them, but only when the text is not
 * right-to-left. The metrics this class returns are meant to be passed back into
 * createBoringLayout.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

 final class BoringLayoutFactory2 {
	@NotNull
	public static final BoringLayoutFactory2 INSTANCE;

	private BoringLayoutFactory2() {
	}

	@NotNull
	public static final BoringLayout createBoringLayout(
			@NotNull CharSequence text,
			@NotNull TextPaint paint,
			int width,
			@NotNull Layout.Alignment alignment,
			float spacingMultiplier,
			float spacingAddition,
			@NotNull BoringLayout.Metrics metrics,
			boolean includePadding,
			TextUtils.TruncateAt ellipsize,
			int ellipsizedWidth
	) {
		// Every argument is passed through unchanged. The metrics should describe the same text
		// and paint.
		return new BoringLayout(
				text,
				paint,
				width,
				alignment,
				spacingMultiplier,
				spacingAddition,
				metrics,
				includePadding,
				ellipsize,
				ellipsizedWidth
		);
	}

	public static final BoringLayout.Metrics getMetricsIfNotRtl(
			@NotNull CharSequence text,
			@NotNull TextPaint paint,
			@NotNull TextDirectionHeuristic defaultTextDirectionHeuristic
	) {
		// Right-to-left text yields null without being measured. Other text gets whatever
		// BoringLayout.isBoring returns, which is null when the text cannot use a boring layout.
		return defaultTextDirectionHeuristic.isRtl(text, 0, text.length()) ? null : BoringLayout.isBoring(text, paint, null);
	}

	static {
		BoringLayoutFactory2 instance = new BoringLayoutFactory2();
		INSTANCE = instance;
	}
}
