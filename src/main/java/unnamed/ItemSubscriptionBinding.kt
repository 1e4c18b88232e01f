/*
 * Binds one package choice whose layout root is itself a RadioButton, so the binding's root and
 * its only field are the same view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.viewbinding.ViewBinding

/** Binding for item_subscription: one Sone Lin package as a radio button. */
class ItemSubscriptionBinding private constructor(val radioButton: RadioButton) : ViewBinding {
    override fun getRoot(): RadioButton = radioButton

    companion object {
        /**
         * The cast throws ClassCastException if item_subscription's root is not a RadioButton. The
         * view is added only when asked and when parent is non-null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemSubscriptionBinding(inflater.inflate(R.layout.item_subscription, parent, false) as RadioButton)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
