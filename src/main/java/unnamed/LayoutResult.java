/*
 * Measured layout: its width, height, alignment lines, measure block and change callback.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface LayoutResult {

    int getHeight();

    int getWidth();

    void onLayoutChanged();

    Function1 getMeasureBlock();

    Map getAlignmentLines();
}
