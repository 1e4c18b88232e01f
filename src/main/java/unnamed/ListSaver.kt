package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Creates a [Saver] that delegates saving and restoring of the content to the [save] and
 * [restore] functions provided, storing the content as a [List].
 *
 * Every non-null item of the list returned by [save] must be accepted by
 * [SaverScope.canBeSaved], otherwise an [IllegalArgumentException] is thrown.
 * An empty list is saved as null.
 *
 * @param save A function that writes the content into a [List] to be saved.
 * @param restore A function that converts the restored List into the type Original.
 */
@Suppress("UNCHECKED_CAST")
public fun <Original, Saveable> listSaver(
    save: SaverScope.(value: Original) -> List<Saveable>,
    restore: (list: List<Saveable>) -> Original?
): Saver<Original, Any> = Saver(
    save = {
        val list = save(it)
        for (index in list.indices) {
            val item = list[index]
            if (item != null) {
                // Null items pass through unchecked and stay in the saved list. Saving stops at
                // the first item canBeSaved rejects.
                require(canBeSaved(item)) { "item can't be saved" }
            }
        }
        if (list.isNotEmpty()) ArrayList(list) else null
    },
    restore = restore as (Any) -> Original?
)
