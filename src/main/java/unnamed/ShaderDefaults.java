/*
 * Singleton that supplies shader defaults: a sample count taken from ot8, and DECAL tiling, which
 * draws nothing outside the shader's original bounds.
 */
package unnamed;

import android.graphics.Shader;

import org.jetbrains.annotations.NotNull;

final class ShaderDefaults {
    public static final ShaderDefaults INSTANCE = new ShaderDefaults();

    private ShaderDefaults() {
    }

    public final int getSampleCount() {
        return ot8.a.b();
    }

    @NotNull
    public final Shader.TileMode getTileMode() {
        return Shader.TileMode.DECAL;
    }
}
