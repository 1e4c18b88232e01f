/*
 * Shows the marketplace categories as a vertical list of rows, each with its own horizontal list
 * of partners built by PartnerAdapter. setPartners replaces the categories and redraws every row.
 * onBindViewHolder reads the category at the position, fills its name and image, and gives its
 * inner list a fresh layout manager and adapter. Partner taps inside a row pass through a wrapper
 * listener, so both selection taps and link taps reach the outer listener's onPartnerLinkClick.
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
import mm.cws.telenor.app.mvp.model.telenor_zay.Partner
import mm.cws.telenor.app.mvp.model.telenor_zay.PartnerX

/**
 * The marketplace's categories one under another, each with its partners' banners; a banner tapped
 * opens that partner's link (PartnerClickListener.onPartnerLinkClick).
 */
class PartnerListAdapter(
    private val context: Context,
    private val listener: PartnerClickListener
) : RecyclerView.Adapter<PartnerListAdapter.CategoryHolder>() {
    private var partners: MutableList<Partner>? = null

    fun getPartners(): MutableList<Partner>? = partners

    fun setPartners(list: List<Partner>?) {
        // A null list leaves partners null, and getItemCount then reports 0. Otherwise the copy
        // means later changes to the caller's list are not shown.
        partners = list?.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = partners?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds3.item_telenor_zay_category, parent, false)
    )

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        // The !! holds because getItemCount is 0 while partners is null, so no row is bound
        // without a list.
        val category = partners!![position]
        holder.name.text = category.catName
        Glide.with(context).load(category.catImage?.image2x).into(holder.image)
        // the row's banners open the partner's link rather than its offer
        val linkOpener = object : PartnerClickListener {
            // A selection tap from the inner list becomes a link tap and drops the category name.
            // onPartnerClick is not overridden, so it keeps the interface's empty default.
            override fun onPartnerSelected(partner: PartnerX, categoryName: String) = listener.onPartnerLinkClick(partner)

            override fun onPartnerLinkClick(partner: PartnerX) = listener.onPartnerLinkClick(partner)
        }
        // Each bind replaces both the layout manager and the adapter, so a recycled row does not
        // keep the previous category's partners.
        holder.partners.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.partners.adapter = PartnerAdapter(context, category.partner, category.catName, linkOpener)
    }

    class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(ResourceIds.tvCategoryName)
        val image: ImageView = view.findViewById(ResourceIds.imgCategoryImage)
        val partners: RecyclerView = view.findViewById(ResourceIds.rvZayShops)
    }
}
