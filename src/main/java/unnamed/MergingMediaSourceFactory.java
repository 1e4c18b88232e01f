package unnamed;

/** A {@link MediaSourceMerger} that merges using a {@link MergingMediaSource}. */
public final class MergingMediaSourceFactory implements MediaSourceMerger {

  @Override
  public com.google.android.exoplayer2.source.b0 merge(com.google.android.exoplayer2.source.b0... mediaSources) {
    // Each call wraps the given sources in a new MergingMediaSource.
    return new MergingMediaSource(mediaSources);
  }
}
