/*
 * Forwards a back press to the view model only while its state reports back handling as enabled.
 */
package unnamed

class FragmentBackHandler(val viewModel: BackHandlerViewModel) : Dismissable {
    override fun isDismissable() = viewModel.getState().isEnabled()

    companion object {
        val backAction: (FragmentBackHandler) -> Unit = {
            if (it.isDismissable()) {
                it.viewModel.onBackPressed()
            }
        }
    }
}
