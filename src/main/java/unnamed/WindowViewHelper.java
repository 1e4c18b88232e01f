/*
 * Window-level view operations: reading a view's global visible rectangle into a Rect, adding a
 * view through a WindowManager, and moving a view to a position.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public interface WindowViewHelper {
    void getGlobalVisibleRect(View view, Rect rect);

    void addView(WindowManager windowManager, View view, ViewGroup.LayoutParams params);

    void moveView(View view, int posX, int posY);
}
