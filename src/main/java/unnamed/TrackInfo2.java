/*
 * Exposes a length, a MediaTrackGroup, and for each index a format plus a period start and end.
 */
package unnamed;

public interface TrackInfo2 {

    com.google.android.exoplayer2.y0 getFormat(
            int index);

    int getPeriodStart(
            int index);

    int getPeriodEnd(
            int index);

    int length();

    MediaTrackGroup getTrackGroup();
}
