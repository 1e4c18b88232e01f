/*
 * Turns a click on a text span into an accessibility action. The span's ID goes into a Bundle, and
 * the stored delegate performs the action for the stored view ID.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    private final AccessibilityDelegate delegate;
    private final int spanId;
    private final int viewId;

    public AccessibilityClickableSpan(int i, AccessibilityDelegate delegate, int viewId) {
        this.spanId = i;
        this.delegate = delegate;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        delegate.performAction(viewId, bundle);
    }
}
