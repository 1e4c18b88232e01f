/*
 * Wraps a CueTree as a Subtitle. It reads the tree's event times once at construction and answers
 * index and time queries from that array. Cue lookups are passed to the tree along with the three
 * maps given at construction.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Provides the cues of a {@link CueTree}, with access based on time.
 */
final class CueTimeline2 implements Subtitle {

  private final CueTree source;
  private final Map sharedMap;
  private final Map fieldMap;
  private final Map typeMap;
  private final long[] timesUs;

  public CueTimeline2(CueTree source, Map sharedMap, Map fieldMap, Map typeMap) {
    this.source = source;
    this.fieldMap = fieldMap;
    this.typeMap = typeMap;
    // A null sharedMap becomes an empty map. Otherwise it is wrapped read-only, so the tree cannot
    // change it through this reference.
    this.sharedMap = sharedMap != null
      ? Collections.unmodifiableMap(sharedMap)
      : Collections.emptyMap();
    this.timesUs = source.getEventTimes();
  }

  @Override
  public int indexOfTime(long timeUs) {
    int index = ArrayUtils.binarySearchCeil(timesUs, timeUs, false, false);
    // A search result equal to the array length means no event time qualifies, and this is
    // reported as -1.
    return index < timesUs.length ? index : -1;
  }

  @Override
  public List getCues(long timeUs) {
    return source.getCues(timeUs, sharedMap, fieldMap, typeMap);
  }

  @Override
  public long getTimeUs(int i) {
    return timesUs[i];
  }

  @Override
  public int getEventTimeCount() {
    return timesUs.length;
  }
}
