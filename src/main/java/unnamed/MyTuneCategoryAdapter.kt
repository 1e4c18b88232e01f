/*
 * Renders each category as a list row whose width is a share of the parent's width, and handles
 * taps on it. createBinding sizes the row and attaches one click listener per binding.
 * onBindViewHolder stores the current category on the binding. On a tap, the listener logs
 * analytics events and then navigates to either the sub-category screen or the tune list.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import mm.cws.telenor.app.api.model.responsemodel.mytune.Category
import mm.cws.telenor.app.api.model.responsemodel.mytune.SubCategory
import mm.cws.telenor.app.mytune.home.HomeNavigation

class MyTuneCategoryAdapter(private val cleverTapAnalytics: MyTunesAnalytics) :
    BaseListAdapter<Category, ItemMyTuneCategoryBinding>() {


    companion object


    /**
     * Builds the destination title from the label and the tunes string. It navigates to the
     * sub-category screen only when subCategories is non-null and non-empty. Otherwise it opens
     * the tune list, keyed by "categories" and the category name.
     */
    private fun openCategory(category: Category, view: View) {
        val title = category.label + " " + view.context.getString(R.string.tunes)
        val rn: NavDirections = if (category.subCategories != null && category.subCategories.isNotEmpty()) {
            HomeNavigation.actionToOtherCategory(category.subCategories.toTypedArray<SubCategory>(), title)
        } else {
            HomeNavigation.actionToTuneList(title, "categories", category.name.toString())
        }
        view.findNavController().navigate(rn)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMyTuneCategoryBinding {
        val binding = ItemMyTuneCategoryBinding.inflate(parent.layoutInflater(), parent, false)
        // Splits the parent's measured width among at most three visible rows. For example, a 1080
        // px parent with 5 items gives 1080 / 3 = 360 px per row, and with 2 items gives 540 px.
        binding.root.layoutParams.width = parent.measuredWidth / Math.min(this.itemCount, 3)
        // The listener reads binding.category when the tap happens, so it acts on whichever item
        // was bound last. The Firebase event needs a non-null name, and the category tracker also
        // needs a non-null label. Navigation runs for any non-null category, whether or not it was
        // logged.
        binding.setClickListener(View.OnClickListener { v: View ->
            val category = binding.category
            if (category != null) {
                category.name?.let {
                    FacebookFirebaseTracker.logEvent("MyTune_Category_$it")
                    category.label?.let {
                        cleverTapAnalytics.trackCategory(it)
                    }
                }
                openCategory(category, v)
            }
        })
        return binding
    }

    override fun onBindViewHolder(item: Category, binding: ItemMyTuneCategoryBinding) {
        binding.category = item
        // Applies the new category right away, so the recycled row shows the new item in this
        // layout pass.
        binding.executePendingBindings()
    }
}
