package unnamed;

import android.view.Menu;

/**
 * Extension of {@link Menu}.
 */
public interface ExtendedMenu extends Menu {
}
