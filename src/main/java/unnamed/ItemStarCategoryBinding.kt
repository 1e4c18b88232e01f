/*
 * Wraps the rewards heading row from item_star_all_rewards_heading. Its name text and image are
 * looked up once, when the private constructor runs, and the companion's inflate is the only way
 * to create the binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binding for item_star_all_rewards_heading: a rewards category's header row, its name and image. */
class ItemStarCategoryBinding private constructor(private val rootView: View) : ViewBinding {
    val tvCategoryName: TextView = rootView.findViewById(R.id.tvCategoryName)
    val imgCategoryImage: ImageView = rootView.findViewById(R.id.imgCategoryImage)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemStarCategoryBinding {
            // Passing parent with attach false gives the row the parent's layout params without
            // adding it yet.
            val root = inflater.inflate(R.layout.item_star_all_rewards_heading, parent, false)
            // Added only when asked and when a parent exists. With a null parent the row stays
            // detached.
            if (attachToParent) parent?.addView(root)
            return ItemStarCategoryBinding(root)
        }
    }
}
