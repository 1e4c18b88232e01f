/*
 * Builds the NavDirections the My Tune home screen hands to the Navigation component. Each private
 * data class pairs one action id with a Bundle made from its constructor values. Callers reach
 * these classes only through the companion factories, which return the NavDirections interface.
 * The two actions without arguments use ActionOnlyNavDirections instead of a class of their own.
 */
package mm.cws.telenor.app.mytune.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.api.model.responsemodel.mytune.SubCategory

private data class ActionToTuneList(
    private val label: String,
    private val category: String,
    private val query: String
) : NavDirections {
    /**
     * Fixed per class; the Navigation component looks this id up in the graph to choose the
     * destination.
     */
    override val actionId: Int = R.id.action_to_tune_list

    /**
     * A new Bundle is built on every read, so these key strings are the only link to the receiving
     * side, which must read the same names.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("label", this.label)
            result.putString("category", this.category)
            result.putString("query", this.query)
            return result
        }
}

private data class ActionToSearchFragment(private val query: String) : NavDirections {
    override val actionId: Int = R.id.action_to_searchFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("query", this.query)
            return result
        }
}

/**
 * Because the properties are arrays, the generated equals and hashCode compare them by reference,
 * so two instances holding equal but separate arrays are not equal.
 */
private data class ActionToOtherCategory(
    private val subCategories: Array<SubCategory>,
    private val label: String
) : NavDirections {
    override val actionId: Int = R.id.action_to_other_category

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // putParcelableArray requires SubCategory to be Parcelable, and the compiler checks
            // that here.
            result.putParcelableArray("subCategories", this.subCategories)
            result.putString("label", this.label)
            return result
        }
}

private data class ActionToViewAllSongs(
    private val label: String,
    private val tuneList: Array<MyTuneSong>
) : NavDirections {
    override val actionId: Int = R.id.action_to_view_all_songs

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("label", this.label)
            result.putParcelableArray("tuneList", this.tuneList)
            return result
        }
}

/**
 * The class is abstract and has no members of its own, so it works only as a namespace for the
 * companion factories.
 */
abstract class HomeNavigation {
    companion object {
        fun actionToOtherCategory(
            subCategories: Array<SubCategory>,
            label: String
        ): NavDirections {
            return ActionToOtherCategory(subCategories, label)
        }

        fun actionToSearch(query: String): NavDirections {
            return ActionToSearchFragment(query)
        }

        fun actionToTuneList(
            label: String,
            category: String,
            query: String
        ): NavDirections {
            return ActionToTuneList(label, category, query)
        }

        /**
         * Actions without arguments need no class: ActionOnlyNavDirections carries just the id and
         * an empty argument Bundle.
         */
        fun actionToMyAccount(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_my_account)
        }

        fun actionToFavorites(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_FavoriteFragment)
        }

        fun actionToViewAllSongs(label: String, tuneList: Array<MyTuneSong>): NavDirections {
            return ActionToViewAllSongs(label, tuneList)
        }
    }

}
