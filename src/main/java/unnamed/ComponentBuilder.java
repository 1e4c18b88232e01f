package unnamed;

/**
 * Builder contract whose setters return the builder for chaining and whose build yields a
 * ViewComponent.
 */
public interface ComponentBuilder {
  public abstract ViewComponent build();

  public abstract ComponentBuilder setLifecycleOwner(androidx.lifecycle.z lifecycleOwner);

  public abstract ComponentBuilder setViewModel(ViewModelHolder viewModel);
}
