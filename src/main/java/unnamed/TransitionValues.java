/*
 * Carries a view, a string-keyed map of captured values and a transitions list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
    public final Map<String, Object> values = new HashMap();
    public View view;
    final ArrayList transitions = new ArrayList<>();

    public TransitionValues(View view) {
        this.view = view;
    }

    public boolean equals(Object other) {
        // The views must be the same instance and the values maps must be equal; transitions are
        // not compared.
        if ((other instanceof TransitionValues) && this.view == ((TransitionValues) other).view) {
            return this.values.equals(((TransitionValues) other).values);
        }
        return false;
    }

    public int hashCode() {
        // Mixes the view's hash with the map's; a null view makes this throw NullPointerException,
        // and toString too, since it calls hashCode.
        return (this.view.hashCode() * 31) + this.values.hashCode();
    }

    public String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        String returnValue2 = (returnValue + "    view = " + this.view + "\n") + "    values:";
        for (String t : this.values.keySet()) {
            returnValue2 = returnValue2 + "    " + t + ": " + this.values.get(t) + "\n";
        }
        return returnValue2;
    }
}
