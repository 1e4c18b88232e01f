package unnamed

import androidx.navigation.fragment.findNavController

/** A Compose screen on the shared compose layout that can close itself; its fields are injected on attach. */
abstract class BaseComposeFragment : BaseComposeBindingFragment() {

    override fun inject() {
        (generatedComponent() as? ComposeFragmentInjector)?.inject(this)
    }

    fun finish() {
        findNavController().navigateUp()
    }
}

/** Sets a compose screen's injected fields. */
interface ComposeFragmentInjector {
    fun inject(fragment: BaseComposeFragment)
}
