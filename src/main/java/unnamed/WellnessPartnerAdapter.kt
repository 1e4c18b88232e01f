/*
 * Lists the categories one under another, each row holding a horizontal list of that category's
 * partners. setItems replaces the whole list and redraws every row. Each bind of a category row
 * gives its nested RecyclerView a new layout manager and a PartnersOfCategory adapter. That
 * adapter carries the category name down, so a partner's tap can report both the partner and its
 * category to the listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mm.cws.telenor.app.mvp.model.telenor_wellness.Partner
import mm.cws.telenor.app.mvp.model.telenor_wellness.PartnerX

/**
 * The wellness (or classroom) academy's categories one under another, each with its partners'
 * images; a partner tapped goes to PartnerClickListener.onPartnerClick with its category's name.
 */
class WellnessPartnerAdapter(
    private val context: Context,
    private val listener: PartnerClickListener
) : RecyclerView.Adapter<WellnessPartnerAdapter.CategoryHolder>() {
    /**
     * Only setItems writes this, so every change is followed by a full refresh.
     */
    var items: List<Partner>? = null
        private set

    fun setItems(list: List<Partner>?) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * A null list counts as zero rows, so no row is bound before setItems supplies a list.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds3.item_telenor_zay_category, parent, false)
    )

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        // Rows are only bound while getItemCount is above zero, which requires a non-null list.
        val category = items!![position]
        holder.name.text = category.catName
        Glide.with(context).load(category.catImage?.image2x).into(holder.image)
        // Holders are recycled across categories, so each bind installs a fresh layout manager and
        // adapter rather than reusing the previous category's.
        holder.partners.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Null partner entries are dropped, and a null category name is passed on as an empty
        // string.
        holder.partners.adapter = PartnersOfCategory(category.partner?.filterNotNull().orEmpty(), category.catName.orEmpty())
    }

    class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(ResourceIds.tvCategoryName)
        val image: ImageView = view.findViewById(ResourceIds.imgCategoryImage)
        val partners: RecyclerView = view.findViewById(ResourceIds.rvZayShops)
    }

    /**
     * An inner class, so each partner row reaches the outer adapter's context for Glide and its
     * listener for taps.
     */
    private inner class PartnersOfCategory(private val partners: List<PartnerX>, private val catName: String) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = partners.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds3.item_telenor_zay_partner, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val partner = partners[position]
            Glide.with(context).load(partner.partnerImage?.image2x)
                .into(holder.itemView.findViewById<ImageView>(ResourceIds.imgPartnerBanner))
            // The click listener is set again on every bind, so a recycled row reports the partner
            // now shown in it rather than an earlier one.
            holder.itemView.setOnClickListener { listener.onPartnerClick(partner, catName) }
        }
    }
}
