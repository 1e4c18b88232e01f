package unnamed;

/**
 * Takes the sources as varargs, so any number may be passed.
 */
public interface MediaSourceMerger {

  /** Combines the given sources into one. */
  com.google.android.exoplayer2.source.b0 merge(com.google.android.exoplayer2.source.b0... mediaSources);
}
