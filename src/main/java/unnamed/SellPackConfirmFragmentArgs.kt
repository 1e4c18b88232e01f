/*
 * Carries the single required AssociateSellPack navigation argument and rebuilds it from a Bundle,
 * throwing when it is absent, null or of a type a Bundle cannot hold; equality and hashing rest on
 * that one argument.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import java.io.Serializable
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateSellPack

class SellPackConfirmFragmentArgs(
    val associateSellPackArg: AssociateSellPack
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SellPackConfirmFragmentArgs {
            // Set before any read so that the Bundle unparcels the AssociateSellPack with a class
            // loader that can find the app's classes.
            bundle.classLoader = SellPackConfirmFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are told apart: the missing key throws here,
            // a null value throws below.
            if (!bundle.containsKey("associateSellPackArg")) {
                throw IllegalArgumentException("Required argument \"associateSellPackArg\" is missing and does not have an android:defaultValue")
            }
            // Checks the declared class, not the stored value, so if AssociateSellPack is neither
            // Parcelable nor Serializable every call fails the same way.
            if (!Parcelable::class.java.isAssignableFrom(AssociateSellPack::class.java) &&
                !Serializable::class.java.isAssignableFrom(AssociateSellPack::class.java)
            ) {
                throw UnsupportedOperationException(
                    AssociateSellPack::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast accepts null, and the elvis turns a stored null into an
            // IllegalArgumentException, so the constructor only ever receives a non-null pack.
            val associateSellPackArg = bundle.get("associateSellPackArg") as AssociateSellPack?
                ?: throw IllegalArgumentException("Argument \"associateSellPackArg\" is marked as non-null but was passed a null value.")
            return SellPackConfirmFragmentArgs(associateSellPackArg)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is rejects null and subclasses in one step.
        if (javaClass != other?.javaClass) return false

        other as SellPackConfirmFragmentArgs

        if (associateSellPackArg != other.associateSellPackArg) return false

        return true
    }

    override fun hashCode(): Int {
        return associateSellPackArg.hashCode()
    }

    override fun toString(): String {
        return "AtomSellPackConfirmFragmentArgs(associateSellPackArg=$associateSellPackArg)"
    }
}
