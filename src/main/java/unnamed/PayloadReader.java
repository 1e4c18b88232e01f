/*
 * Defines a reader that is started with a ju8 adjuster, an am2 output and a TrackIdGenerator,
 * consumes se6 data with flags, and can be reset. A PayloadReaderFactory creates readers from a
 * stream type and SectionData. TrackIdGenerator hands out sequential integer ids with an optional
 * session prefix, and TrackSample and SectionData are value holders with final fields.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer2.ParserException;

import java.util.Collections;
import java.util.List;

public interface PayloadReader {
    void consume(se6 data, int flags) throws ParserException;

    void onStart(ju8 adjuster, am2 output, TrackIdGenerator idGenerator);

    void reset();

    interface PayloadReaderFactory {
        SparseArray getPayloadReaders();

        PayloadReader createPayloadReader(int type, SectionData sectionData);
    }

    final class TrackIdGenerator {
        private final int initialId;
        private final int increment;
        private final String prefix;
        private int currentId;
        private String currentIdString;

        public TrackIdGenerator(int initialId, int increment) {
            // Integer.MIN_VALUE marks "no session", so ids carry no prefix: with initialId 0 and
            // increment 1, ids read "0", "1", "2".
            this(Integer.MIN_VALUE, initialId, increment);
        }

        public TrackIdGenerator(int sessionId, int initialId, int increment) {
            this.prefix = sessionId != Integer.MIN_VALUE ? sessionId + "/" : "";
            this.initialId = initialId;
            this.increment = increment;
            // Integer.MIN_VALUE also marks "nothing generated yet", which the getters check.
            this.currentId = Integer.MIN_VALUE;
            this.currentIdString = "";
        }

        private void checkIdGenerated() {
            int i = this.currentId;
            if (i == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }

        public void generateNewId() {
            int i = this.currentId;
            // Example: session 3, initialId 1, increment 10 gives ids 1 then 11, shown as "3/1"
            // then "3/11".
            this.currentId = i == Integer.MIN_VALUE ? this.initialId : i + this.increment;
            this.currentIdString = this.prefix + this.currentId;
        }

        public String getId() {
            checkIdGenerated();
            return this.currentIdString;
        }

        public int getIntId() {
            checkIdGenerated();
            return this.currentId;
        }
    }

    final class TrackSample {
        public final String id;
        public final int index;
        public final byte[] data;

        public TrackSample(String id, int token, byte[] data) {
            this.id = id;
            this.index = token;
            this.data = data;
        }
    }

    final class SectionData {
        public final List entries;
        public final byte[] payload;
        public final int type;
        public final String name;

        public SectionData(int type, String rawName, List entries, byte[] payload) {
            this.type = type;
            this.name = rawName;
            // A null list becomes an empty list; otherwise callers get a read-only view of the
            // caller's list.
            this.entries = entries == null ? Collections.emptyList() : Collections.unmodifiableList(entries);
            this.payload = payload;
        }
    }
}
