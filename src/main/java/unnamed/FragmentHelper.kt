/*
 * Creates a FragmentPropertyViewModelDelegate bound to this fragment and the optional producer.
 */
package unnamed

import androidx.fragment.app.Fragment

public fun Fragment.lazyViewModel(
    viewModelProducer: (() -> Any?)?
): FragmentPropertyViewModelDelegate =
    FragmentPropertyViewModelDelegate(
        this,
        viewModelProducer
    )
