/*
 * Inflates the all-rewards layout without attaching it, adds it to the parent afterwards when
 * asked, and looks up the list and spinner once, in the constructor, so callers read them as plain
 * fields.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding for fragment_game_golden_farm_all_rewards (a rewards tab): the list and its spinner. */
class GoldenFarmAllRewardsBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * These properties are non-null, so an id absent from the layout makes construction throw
     * rather than leaving a null field.
     */
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GoldenFarmAllRewardsBinding {
            // With attach false, inflate returns the layout's own root rather than the parent,
            // which the lookups need.
            val root = inflater.inflate(R.layout.fragment_game_golden_farm_all_rewards, parent, false)
            if (attachToParent) parent?.addView(root)
            return GoldenFarmAllRewardsBinding(root)
        }
    }
}
