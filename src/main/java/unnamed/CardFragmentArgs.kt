/*
 * Holds a nullable card id for navigation; fromBundle reads it from the "card_id" key of a Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardFragmentArgs(
        val cardId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardFragmentArgs {
            bundle.setClassLoader(CardFragmentArgs::class.java.classLoader)
            val __cardId : String?
            if (bundle.containsKey("card_id")) {
                __cardId = bundle.getString("card_id")
            } else {
                // An absent key gives null, the same result as a key stored with a null value.
                __cardId = null
            }
            return CardFragmentArgs(__cardId)
        }
    }
}
