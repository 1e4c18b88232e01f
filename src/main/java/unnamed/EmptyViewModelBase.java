/*
 * Abstract view model base that adds nothing to BaseViewModel.
 */
package unnamed;

public abstract class EmptyViewModelBase extends BaseViewModel {
}
