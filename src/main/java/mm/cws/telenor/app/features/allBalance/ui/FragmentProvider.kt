/*
 * A supplier that returns the same fragment on every call.
 */
package mm.cws.telenor.app.features.allBalance.ui

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = this.fragment
}
