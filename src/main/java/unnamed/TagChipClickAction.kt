/*
 * Chip click handler that stores its own index in the shared selection state, then asks the view
 * model to select that category.
 */
package unnamed

import androidx.compose.runtime.MutableState
import mm.cws.telenor.app.mvp.view.shop.pack.tagPackLanding.TagPackLandingViewModel

internal class TagChipClickAction(
    private val index: Int,
    private val model: TagPackLandingViewModel,
    private val indexState: MutableState<Int?>) : () -> Unit {
    override fun invoke() {
        indexState.value = index
        model.selectCategory(index)
    }

}
