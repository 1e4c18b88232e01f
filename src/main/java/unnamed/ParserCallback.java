/*
 * Declares the callbacks of a payload reader: setup with output and track IDs, byte consumption,
 * sample commits, finish and reset.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

public interface ParserCallback {
    void commitSample(long j, int i);

    void consume(ParsableBytes parsableBytes) throws ParserException;

    void finish();

    void reset();

    void start(ExtractorOutput extractorOutput, PayloadReader.TrackIdGenerator trackIdGenerator);
}
