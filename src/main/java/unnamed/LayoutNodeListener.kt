/*
 * Declares setters for a node's properties. The companion object wraps each setter as a lambda
 * with this interface as receiver, so an update can be passed around as a value and applied to any
 * listener. Constructor and VirtualConstructor are factories for nm4.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

interface LayoutNodeListener {

    fun setModifier(modifier: Modifier)

    fun setDensity(density: Density)
    fun setLayoutDirection(layoutDirection: ml4)
    fun setIndex(index: Int)
    fun setTextStyle(value: k85)

    fun setShape(value: k61)

    fun setSemantics(value: dk9)

    companion object {

        val Constructor: () -> nm4 = nm4.Z.a()
        // Differs from Constructor only in building nm4 through its constructor with true.
        val VirtualConstructor: () -> nm4 = { nm4(true) }

        val ModifierSetter: LayoutNodeListener.(Modifier) -> Unit = { setModifier(it) }
        private val DensitySetter: LayoutNodeListener.(Density) -> Unit = { setDensity(it) }

        val ShapeSetter: LayoutNodeListener.(k61) -> Unit =
            { setShape(it) }
        val TextStyleSetter: LayoutNodeListener.(k85) -> Unit = { setTextStyle(it) }
        private val LayoutDirectionSetter: LayoutNodeListener.(ml4) -> Unit =
            { setLayoutDirection(it) }
        private val SemanticsSetter: LayoutNodeListener.(dk9) -> Unit =
            { setSemantics(it) }
        val IndexSetter: LayoutNodeListener.(Int) -> Unit = { setIndex(it) }
    }
}
