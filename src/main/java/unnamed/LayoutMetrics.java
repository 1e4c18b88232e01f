/*
 * Declares a layout-data accessor and four measure methods, each taking and returning one int.
 */
package unnamed;

public interface LayoutMetrics {
   Object getLayoutData();

   int measureDepth(int depth);

   int measureHeight(int height);

   int measureRadius(int radius);

   int measureWidth(int width);
}
