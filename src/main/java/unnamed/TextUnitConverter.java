/*
 * Declares the conversion of a value packed in a long into pixels, using the given Compose
 * Density.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface TextUnitConverter {
    float toPixels(long value, Density density);
}
