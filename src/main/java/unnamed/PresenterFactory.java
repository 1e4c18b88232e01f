/*
 * Builds a Presenter from a context provider and a model provider, querying both on each get call.
 * newPresenter casts the model to Repository, so a provider giving another type throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class PresenterFactory implements Factory {
  private final Provider contextProvider;

  private final Provider modelProvider;

  public PresenterFactory(Provider contextProvider, Provider modelProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public Presenter get() {
    return newPresenter((Context) contextProvider.get(), modelProvider.get());
  }

  public static PresenterFactory create(Provider contextProvider, Provider modelProvider) {
    return new PresenterFactory(contextProvider, modelProvider);
  }

  public static Presenter newPresenter(Context context, Object model) {
    return new Presenter(context, (Repository) model);
  }
}
