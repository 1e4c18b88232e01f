/*
 * Paints text spans with a Compose ShaderBrush at a fixed alpha. The shader is derived from the
 * size field, so the brush has no effect until a real size is set.
 */
package unnamed

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ShaderBrush

internal class ShaderCharacterStyle(
  val brush: ShaderBrush,
  private val alpha: Float,
) : CharacterStyle(), UpdateAppearance {
  private var sizeState = mutableStateOf(Size.Unspecified)

  var size: Size
    get() = sizeState.value
    set(value) {
      sizeState.value = value
    }

  /**
   * Cached and recomputed only when size changes; an unspecified or zero-area size gives null,
   * which clears the paint's shader.
   */
  private val shaderState = derivedStateOf<Shader?> {
    if (size.isUnspecified || size.isEmpty()) null else brush.createShader(size)
  }

  override fun updateDrawState(paint: TextPaint) {
    paint.setAlpha(alpha)
    paint.shader = shaderState.value
  }
}
