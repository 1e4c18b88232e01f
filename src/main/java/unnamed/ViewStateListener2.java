package unnamed;

import android.view.View;

/**
 * Listener notified when a view is attached, detached or updated.
 */
public interface ViewStateListener2 {
  void onViewAttached(View view);

  void onViewDetached(View view);

  void onViewUpdated(View view);
}
