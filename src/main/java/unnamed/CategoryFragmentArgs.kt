/*
 * Holds the navigation arguments for a category screen and rebuilds them from a Bundle. The label
 * falls back to "Other Tunes" when its key is absent, while subCategories must be present and
 * non-null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import mm.cws.telenor.app.api.model.responsemodel.mytune.SubCategory

data class CategoryFragmentArgs(
    val subCategories: Array<SubCategory>,
    val label: String
): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
            // Sets the class loader first so that getParcelableArray below can unmarshal the
            // SubCategory entries.
            bundle.classLoader = CategoryFragmentArgs::class.java.classLoader
            val label: String = if (bundle.containsKey("label")) {
                bundle.getString("label") ?: throw IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.")
            } else {
                "Other Tunes"
            }
            // Unlike label, subCategories has no default, so a missing key fails here.
            if (!bundle.containsKey("subCategories")) {
                throw IllegalArgumentException("Required argument \"subCategories\" is missing and does not have an android:defaultValue")
            }
            val subCategories: Array<SubCategory>
            // Each Parcelable is cast to SubCategory, so an element of another type throws
            // ClassCastException.
            subCategories = bundle.getParcelableArray("subCategories")?.map{it as SubCategory}?.toTypedArray() ?: throw IllegalArgumentException("Argument \"subCategories\" is marked as non-null but was passed a null value.")
            return CategoryFragmentArgs(subCategories, label)
        }
    }

}
