/*
 * Immutable holder for one ActiveStateProvider, exposed as a public field.
 */
package unnamed;

final class ModelWrapper {
  public final ActiveStateProvider data;

  public ModelWrapper(ActiveStateProvider data) {
    this.data = data;
  }
}
