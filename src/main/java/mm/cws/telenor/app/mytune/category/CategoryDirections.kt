/*
 * Builds the NavDirections the category screens use to navigate. Each companion function wraps its
 * arguments in a private data class that pairs a fixed action id with a Bundle holding those
 * arguments under string keys.
 */
package mm.cws.telenor.app.mytune.category

import android.os.Bundle
import androidx.navigation.NavDirections
import mm.cws.telenor.app.R

abstract class CategoryDirections private constructor() {
  companion object {
    fun toSearchFragment(query: String): NavDirections = ActionToSearchFragment(query)

    fun toTuneList(
      label: String,
      category: String,
      query: String,
    ): NavDirections = ActionToTuneList(label, category, query)
  }

  private data class ActionToSearchFragment(
    val query: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_searchFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        return result
      }
  }

  private data class ActionToTuneList(
    val label: String,
    val category: String,
    val query: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_tune_list

    /**
     * A new Bundle is built on every read; the keys label, category and query must match the
     * argument names the destination reads.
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
}
