package unnamed

/** The injector of the screens on BindingBaseFragment (the program's fragment component implements it). */
interface BindingFragmentInjector {
    fun inject(fragment: BindingBaseFragment<*>)
}
