/*
 * Modifier element that exposes a Presenter through getPresenter.
 */
package unnamed;

public interface PresenterHost extends Modifier.Element {
  Presenter getPresenter();
}
