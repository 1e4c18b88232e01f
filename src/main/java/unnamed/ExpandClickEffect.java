package unnamed;

import android.view.View;

/** The short fade a tapped expand toggle shows. */
public final class ExpandClickEffect {
    private ExpandClickEffect() {
    }

    public static void apply(View view) {
        if (view == null) {
            return;
        }
        view.setAlpha(0.5f);
        view.animate().alpha(1f).setDuration(200L).start();
    }
}
