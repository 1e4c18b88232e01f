/*
 * Inflates a row binding without attaching it to the parent. For each OtherStarInfoItem, it copies
 * the label and description into two text views and sets the star status drawable on the icon.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import mm.cws.telenor.app.star.data.model.OtherStarInfoItem

class OtherStarInfoAdapter : BaseListAdapter<OtherStarInfoItem, ItemOtherStarInfoBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemOtherStarInfoBinding {
        return ItemOtherStarInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewHolder(item: OtherStarInfoItem, binding: ItemOtherStarInfoBinding) {
        binding.labelText.text = item.label
        binding.descText.text = item.desc
        binding.statusIcon.setImageResource(item.starStatusIcon)
    }
}
