/*
 * Records event IDs with the current wall-clock time and converts such records into Bundles under
 * the keys event_type and event_timestamp, one Bundle per event in list order.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public abstract class EventBundleMapper {

    public static final List<Bundle> toBundleList(final List<TimestampedId> events) {
        final List<Bundle> list = new ArrayList<>();
        for (TimestampedId event : events) {
            final Bundle bundle = new Bundle();
            bundle.putInt("event_type", event.getId());
            bundle.putLong("event_timestamp", event.getTimestamp());
            list.add(bundle);
        }
        return list;
    }

    public static final void addEventWithTimestamp(final int eventId, final List<TimestampedId> events) {
        // The timestamp is milliseconds since the epoch, taken at the moment of the call, and the
        // record is appended to the caller's list.
        events.add(TimestampedId.create(eventId, System.currentTimeMillis()));
    }
}
