/*
 * Static entry points that forward each call to the matching method of the IntrinsicMeasurements
 * instance and return its int result. The element, scope, metrics and offset are passed along
 * unchanged. No state is kept here, so every result comes from that instance.
 */
package unnamed;

public abstract class SampleReaders {
    public static int readSampleData(MeasureElement element, LayoutScope layoutScope, LayoutMetrics layoutMetrics, int relOffsetX) {
        return IntrinsicMeasurements.INSTANCE.readSampleData(element, layoutScope, layoutMetrics, relOffsetX);
    }

    public static int readSampleMetadata(MeasureElement element, LayoutScope layoutScope, LayoutMetrics layoutMetrics, int relOffsetX) {
        return IntrinsicMeasurements.INSTANCE.readSampleMetadata(element, layoutScope, layoutMetrics, relOffsetX);
    }

    public static int skipSampleData(MeasureElement element, LayoutScope layoutScope, LayoutMetrics layoutMetrics, int relOffsetX) {
        return IntrinsicMeasurements.INSTANCE.skipSampleData(element, layoutScope, layoutMetrics, relOffsetX);
    }

    public static int seekSample(MeasureElement element, LayoutScope layoutScope, LayoutMetrics layoutMetrics, int relOffsetX) {
        return IntrinsicMeasurements.INSTANCE.seekSample(element, layoutScope, layoutMetrics, relOffsetX);
    }
}
