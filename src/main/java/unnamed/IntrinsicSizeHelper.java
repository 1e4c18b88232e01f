/*
 * Computes intrinsic sizes by running a MeasurePolicy's measure over wrapped children. Each method
 * wraps every child in a DefaultIntrinsicMeasurable tagged Min or Max and Width or Height. It then
 * builds an IntrinsicsMeasureScope from the layout scope and its layout direction, and reads one
 * dimension of the result. The four methods differ only in those two tags, in which constraint
 * argument carries the given size, and in whether height or width is read back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class IntrinsicSizeHelper {

	public static int measureMaxIntrinsicHeight(MeasurePolicy measurePolicy, LayoutScope layoutScope, List list, int width) {
		// Every list element must be an IntrinsicMeasurable or the cast below throws
		// ClassCastException; an empty list still runs measure, with no children.
		ArrayList arrayList = new ArrayList(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			IntrinsicMeasurable measurable = (IntrinsicMeasurable) list.get(i);
			arrayList.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
		}
		// The given width goes into the second argument of ConstraintsFactory.create, and the
		// height of the resulting layout is the answer.
		return measurePolicy.measure_3p2s80s(new IntrinsicsMeasureScope(layoutScope, layoutScope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, width, 0, 0, 13, null)).getHeight();
	}

	public static int measureMaxIntrinsicWidth(MeasurePolicy measurePolicy, LayoutScope layoutScope, List list, int height) {
		ArrayList arrayList = new ArrayList(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			IntrinsicMeasurable measurable = (IntrinsicMeasurable) list.get(i);
			arrayList.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
		}
		// Here the known height fills the fourth argument instead, and the result's width is
		// returned.
		return measurePolicy.measure_3p2s80s(new IntrinsicsMeasureScope(layoutScope, layoutScope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, 0, 0, height, 7, null)).getWidth();
	}

	public static int measureMinIntrinsicHeight(MeasurePolicy measurePolicy, LayoutScope layoutScope, List list, int width) {
		ArrayList arrayList = new ArrayList(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			IntrinsicMeasurable measurable = (IntrinsicMeasurable) list.get(i);
			arrayList.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
		}
		return measurePolicy.measure_3p2s80s(new IntrinsicsMeasureScope(layoutScope, layoutScope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, width, 0, 0, 13, null)).getHeight();
	}

	public static int measureMinIntrinsicWidth(MeasurePolicy measurePolicy, LayoutScope layoutScope, List list, int height) {
		ArrayList arrayList = new ArrayList(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			IntrinsicMeasurable measurable = (IntrinsicMeasurable) list.get(i);
			arrayList.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
		}
		return measurePolicy.measure_3p2s80s(new IntrinsicsMeasureScope(layoutScope, layoutScope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, 0, 0, height, 7, null)).getWidth();
	}
}
