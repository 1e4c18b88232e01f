/*
 * Fills one star-point row per item: BaseListAdapter gets each row's views from createBinding and
 * then passes every item with its binding to onBindViewHolder, which writes the three texts.
 */
package mm.cws.telenor.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mm.cws.telenor.app.star.data.model.StarPointActivityItem
import unnamed.BaseListAdapter
import unnamed.ItemViewStarPointActivityBinding

/**
 * The star-point activity list (StarPointActivityFragment): each entry's title, its validity line
 * and its signed points (hidden when it has none).
 */
class StarPointActivityAdapter : BaseListAdapter<Any, ItemViewStarPointActivityBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemViewStarPointActivityBinding =
        ItemViewStarPointActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindViewHolder(item: Any, binding: ItemViewStarPointActivityBinding) {
        // An item of any other type returns early, so a reused row keeps the texts of whatever it
        // showed before.
        val entry = item as? StarPointActivityItem ?: return
        binding.tvPointActionTitle.text = entry.pointTitle
        binding.tvPointActionSubTitle.text = entry.subTitle
        binding.tvIconPointAction.text = entry.iconText
        // Visibility is set both ways because rows are reused: a null or empty iconText hides the
        // points, and any other value shows them again.
        binding.tvIconPointAction.visibility = if (entry.iconText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
