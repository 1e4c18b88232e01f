package unnamed;

public abstract class ColorAlphaKt {
    /**
     * An alpha of one returns the modifier unchanged, adding no graphics layer.
     */
    public static final Modifier applyAlpha(Modifier modifier, float alpha) {
        if (alpha == 1.0f) {
            return modifier;
        }
        return androidx.compose.ui.graphics.b.c(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, alpha, 0.0f, 0L, null, false, null, 0L, 0L, 0, 130815, null);
    }
}
