/*
 * Extends the in-app fragment class c so that the view it creates gets window insets applied as
 * margins. onCreateView lets the superclass build the view and then, only if one was returned,
 * passes applyInsetsMargins to WindowInsetsHelper.applyAsMargins.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;

import kotlin.Unit;

public class InsetAwareInAppFragment extends com.clevertap.android.sdk.inapp.c {

    /**
     * Copies each of the four inset sides into the matching margin, replacing whatever margin that
     * side had before.
     */
    private static Unit applyInsetsMargins(Insets insets, ViewGroup.MarginLayoutParams marginLayoutParams) {
        marginLayoutParams.leftMargin = insets.left;
        marginLayoutParams.rightMargin = insets.right;
        marginLayoutParams.topMargin = insets.top;
        marginLayoutParams.bottomMargin = insets.bottom;
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The superclass may return null, and then no insets are applied and null is returned
        // unchanged.
        if (onCreateView != null) {
            WindowInsetsHelper.applyAsMargins(onCreateView, InsetAwareInAppFragment::applyInsetsMargins);
        }
        return onCreateView;
    }
}
