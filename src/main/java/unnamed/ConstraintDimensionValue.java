/*
 * Holds a constraint dimension as a base part with optional min and max parts, and converts it to
 * a parser element. When neither bound is set the result is the bare base element; otherwise it is
 * an object with a key for each set bound plus "value". The public constructor fills only the
 * base, from a string, and min and max get no value.
 */
package unnamed;

import androidx.constraintlayout.core.parser.b;
import androidx.constraintlayout.core.parser.d;

public final class ConstraintDimensionValue implements FlowMode.SpreadFlowMode, FlowMode {
    private final ConstraintDimensionPart baseValue;

    private final ConstraintDimensionPart minValue;

    private final ConstraintDimensionPart maxValue;

    private ConstraintDimensionValue(DpValue dp, String str) {
        this.baseValue = new ConstraintDimensionPart(dp, str, "base", null);
        this.minValue = new ConstraintDimensionPart(null, null, "min", null);
        this.maxValue = new ConstraintDimensionPart(null, null, "max", null);
    }

    public final b toParsedValue() {
        b objectV;
        // Example: with only max set, the result is an object with "max" and "value" keys and no
        // "min".
        if (this.minValue.isUnset() && this.maxValue.isUnset()) {
            objectV = this.baseValue.toElement();
        } else {
            d parsedObject = new d(new char[0]);
            objectV = parsedObject;
            if (!this.minValue.isUnset()) {
                parsedObject.Q("min", this.minValue.toElement());
            }
            if (!this.maxValue.isUnset()) {
                parsedObject.Q("max", this.maxValue.toElement());
            }
            parsedObject.Q("value", this.baseValue.toElement());
        }
        return objectV;
    }

    public ConstraintDimensionValue(String dimensionValue) {
        this(null, dimensionValue);
    }
}
