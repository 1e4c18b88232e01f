/*
 * Binds a fixed array of sub-categories to data-bound rows, and each row's click navigates from
 * the category screen to that sub-category's tune list. The array is never changed here, so the
 * item count stays the same for the adapter's life.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.api.model.responsemodel.mytune.SubCategory
import mm.cws.telenor.app.mytune.category.CategoryDirections

/**
 * A category's sub-categories (CategoryFragment); a row opens that sub-category's tunes, titled
 * as the home's categories are ("<label> Tunes").
 */
class SubCategoryAdapter(private val subCategories: Array<SubCategory>) :
    RecyclerView.Adapter<SubCategoryAdapter.Holder>() {

    class Holder(val binding: ItemMyTuneSubCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = subCategories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemMyTuneSubCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val subCategory = subCategories[position]
        holder.binding.setSubCategory(subCategory)
        // The listener captures this position's subCategory, and each bind sets a new one, so a
        // recycled row never opens the item it showed before.
        holder.binding.setClickListener { view ->
            val title = (subCategory.label ?: subCategory.name) + " " + view.context.getString(R.string.tunes)
            // The built title, the fixed text "categories" and the sub-category name are passed as
            // navigation arguments.
            view.findNavController().navigate(CategoryDirections.toTuneList(title, "categories", subCategory.name.toString()))
        }
    }
}
