/*
 * Builds the navigation action from the sell pack list to the confirm screen and carries the
 * chosen pack in its argument bundle. The bundle key associateSellPackArg matches the property the
 * confirm fragment reads from its navigation args. Callers get an instance only through create.
 */
package mm.cws.telenor.app.associate.sellPack

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mm.cws.telenor.app.R
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateSellPack

abstract class SellPackDirections {
    /**
     * The class is private, so the only way to obtain this action is the companion create method.
     */
    private class ActionToConfirmFragment(
        private val associateSellPackArg: AssociateSellPack
    ) : NavDirections {
        override val actionId: Int = R.id.action_associateSellPackFragment_to_atomSellPackConfirmFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage type is chosen at runtime, and Parcelable is tried before
                // Serializable. If the pack implements neither, the exception is thrown when
                // arguments is read, not when create is called.
                if (Parcelable::class.java.isAssignableFrom(AssociateSellPack::class.java)) {
                    result.putParcelable("associateSellPackArg", this.associateSellPackArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AssociateSellPack::class.java)) {
                    result.putSerializable("associateSellPackArg", this.associateSellPackArg as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        AssociateSellPack::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        /**
         * Two actions are equal when their packs are equal, and hashCode uses only the pack, which
         * keeps the two consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToConfirmFragment) return false
            if (associateSellPackArg != other.associateSellPackArg) return false

            return true
        }

        override fun hashCode(): Int {
            return associateSellPackArg.hashCode()
        }

        override fun toString(): String {
            return "ActionAssociateSellPackFragmentToAtomSellPackConfirmFragment(associateSellPackArg=$associateSellPackArg)"
        }
    }

    companion object {
        fun create(associateSellPackArg: AssociateSellPack): NavDirections {
            return ActionToConfirmFragment(associateSellPackArg)
        }
    }
}
