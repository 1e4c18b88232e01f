/*
 * Inflates the placeholder binding without attaching it to the parent, leaving all behaviour to
 * StatefulBindingFragment.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.StatefulBindingFragment
import unnamed.CinemaPlaceHolderBinding

class CinemaPlaceHolderFragment : StatefulBindingFragment<CinemaPlaceHolderBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CinemaPlaceHolderBinding {
        return CinemaPlaceHolderBinding.inflate(inflater, parent, false)
    }
}
