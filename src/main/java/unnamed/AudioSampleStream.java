/*
 * Writes each buffer it receives as one sample on an output track, timed by a TimestampAdjuster.
 * onStart must run before consume, because it keeps the adjuster, opens the track and sends the
 * starting format. consume waits until both the adjusted timestamp and the offset are set. It then
 * re-sends a rebuilt format whenever the offset changes and writes all remaining bytes as a single
 * sample at the adjusted time.
 */
package unnamed;

import com.google.android.exoplayer2.y0;

public final class AudioSampleStream implements SampleSink {

    private TimestampAdjuster output;
    private SampleQueue trackOutput;
    private y0 format;

    public AudioSampleStream(String language) {
        format = new y0.b().g0(language).G();
    }

    private void ensureReady() {
        Assertions.checkNotNull(output);
        ArrayUtils.requireNonNull(trackOutput);
    }

    @Override
    public void consume(ParsableBytes dataArray) {
        ensureReady();

        long pesTimeUs = output.getAdjustedLastTimestamp();
        long sampleDurationUs = output.getTimestampOffset();
        // -9223372036854775807L marks a time that is not set
        if (pesTimeUs == -9223372036854775807L || sampleDurationUs == -9223372036854775807L) {
            // The timing info is not known yet, so no format or samples can be produced.
            return;
        }
        if (sampleDurationUs != format.p) {
            // Update the sample format
            format = format.b().k0(sampleDurationUs).G();
            trackOutput.format(format);
        }

        // The whole remaining buffer forms one sample, so its size is also the sample size given
        // to sampleMetadata.
        int bytesToWrite = dataArray.bytesLeft();
        trackOutput.sampleData(dataArray, bytesToWrite);
        trackOutput.sampleMetadata(pesTimeUs, 1, bytesToWrite, 0, null);

    }

    @Override
    public void onStart(
            TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, PayloadReader.TrackIdGenerator trackIdGenerator) {
        output = timestampAdjuster;
        trackIdGenerator.generateNewId2();
        trackOutput = extractorOutput.track(trackIdGenerator.getIntId(), 5);
        trackOutput.format(format);

    }
}
