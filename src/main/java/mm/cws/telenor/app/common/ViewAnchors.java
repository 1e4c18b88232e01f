/*
 * Static helpers that place a view inside a RelativeLayout according to an AnchorPosition.
 * readPosition turns an integer attribute into an AnchorPosition by its ordinal. setAnchorPosition
 * uses it to set visibility and then the horizontal and vertical alignment rules. placeBelow adds
 * a rule that puts one view under another. Rule changes apply only when the view's layout params
 * are RelativeLayout.LayoutParams.
 */
package mm.cws.telenor.app.common;

import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public abstract class ViewAnchors {

    public static void setAnchorPosition(View view, AnchorPosition anchor) {
        // Set visibility
        boolean hidden = (anchor == AnchorPosition.HIDDEN);
        // Visibility is set before the params check, so it changes even when the parent is not a
        // RelativeLayout.
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);

        ViewGroup.LayoutParams rawParams = view.getLayoutParams();
        RelativeLayout.LayoutParams params = (rawParams instanceof RelativeLayout.LayoutParams)
                ? (RelativeLayout.LayoutParams) rawParams : null;

        if (params == null) return;

        // Horizontal
        switch (anchor) {
            // Each branch clears the two competing rules before adding its own, so moving from
            // TOP_LEFT to TOP_RIGHT does not leave both ALIGN_PARENT_START and ALIGN_PARENT_END
            // set.
            case LEFT:
            case TOP_LEFT:
            case BOTTOM_LEFT:
                params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                params.removeRule(RelativeLayout.ALIGN_PARENT_END);
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
                break;
            case RIGHT:
            case TOP_RIGHT:
            case BOTTOM_RIGHT:
                params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                params.removeRule(RelativeLayout.ALIGN_PARENT_START);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                break;
            case CENTER:
                params.removeRule(RelativeLayout.ALIGN_PARENT_END);
                params.removeRule(RelativeLayout.ALIGN_PARENT_START);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            // TOP, BOTTOM, HIDDEN and BELOW_LOGO keep whatever horizontal rules the view already
            // had.
            default:
                break;
        }

        // Vertical
        switch (anchor) {
            case TOP:
            case TOP_LEFT:
            case TOP_RIGHT:
                params.removeRule(RelativeLayout.CENTER_VERTICAL);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case BOTTOM:
            case BOTTOM_LEFT:
            case BOTTOM_RIGHT:
                params.removeRule(RelativeLayout.CENTER_VERTICAL);
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case CENTER:
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            // LEFT and RIGHT keep the existing vertical rules. HIDDEN and BELOW_LOGO reach both
            // default branches, so this method only changes their visibility.
            default:
                break;
        }
    }

    public static void placeBelow(View target, View anchorView) {
        ViewGroup.LayoutParams rawParams = target.getLayoutParams();
        RelativeLayout.LayoutParams params = (rawParams instanceof RelativeLayout.LayoutParams)
                ? (RelativeLayout.LayoutParams) rawParams : null;

        if (params == null) return;

        // Existing rules are kept; only the BELOW rule keyed to anchorView's id is added or
        // overwritten.
        params.addRule(RelativeLayout.BELOW, anchorView.getId());
    }

    public static AnchorPosition readPosition(TypedArray a, int styleable) {
        // The stored integer is used as an index into the enum's declaration order. A missing
        // attribute gives 0, which is HIDDEN, and 3 gives CENTER. A value outside 0 to 10 throws
        // ArrayIndexOutOfBoundsException.
        int i = a.getInt(styleable, 0);
        return AnchorPosition.values()[i];
    }
}
