package mm.cws.telenor.app.mytune.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.api.model.responsemodel.mytune.Category
import unnamed.ItemMyTuneCategoryBinding
import unnamed.MyTunesAnalytics

/** The caller tunes home's categories, each shown by its label in its colour. */
class CategoryAdapter(private val cleverTapAnalytics: MyTunesAnalytics) :
    ListAdapter<Category, CategoryAdapter.CategoryHolder>(DIFF) {

    class CategoryHolder(val binding: ItemMyTuneCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(ItemMyTuneCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = getItem(position)
        holder.binding.root.text = category.label ?: category.name
        category.color?.let { holder.binding.root.setBackgroundColor(it) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Category>() {
            override fun areItemsTheSame(oldItem: Category, newItem: Category) =
                oldItem.getSimpleListItemId() == newItem.getSimpleListItemId()

            override fun areContentsTheSame(oldItem: Category, newItem: Category) = oldItem == newItem
        }
    }
}
