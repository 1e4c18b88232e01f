/*
 * Declares one method that takes a CategoryFragment to inject into.
 */
package unnamed;

import mm.cws.telenor.app.mytune.category.CategoryFragment;

public interface CategoryFragmentInjector {
  void inject(CategoryFragment fragment);
}
