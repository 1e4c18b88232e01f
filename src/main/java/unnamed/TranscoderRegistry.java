/*
 * Keeps transcoders in registration order and answers lookups under the instance lock.
 * getTranscoder and getTranscodeClasses share one rule: a requested class already assignable from
 * the resource class skips the list. Otherwise entries are tested with matches in the order they
 * were registered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
  private final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

  public synchronized <Z, R> ca7<Z, R> getTranscoder(Class<Z> resourceClass,
                                                    Class<R> transcodedClass) {
    if (transcodedClass.isAssignableFrom(resourceClass)) {
      // Same-type or widening requests get c99.b() without consulting registrations.
      return (ca7<Z, R>) c99.b();
    }
    for (TranscoderEntry<?, ?> entry : transcoders) {
      // First match wins: an entry from Object to String answers a request from Integer to
      // CharSequence, and later matching entries are ignored.
      if (entry.matches(resourceClass, transcodedClass)) {
        return (ca7<Z, R>) entry.transcoder;
      }
    }
    // Unlike getTranscodeClasses, which returns an empty list, no match here is an error.
    throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass
        + " to " + transcodedClass);
  }

  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> resourceClass,
                                                                Class<R> transcodedClass) {
    List<Class<R>> transcodeClasses = new ArrayList<>();
    if (transcodedClass.isAssignableFrom(resourceClass)) {
      transcodeClasses.add(transcodedClass);
      return transcodeClasses;
    }
    for (TranscoderEntry<?, ?> entry : transcoders) {
      if (entry.matches(resourceClass, transcodedClass)
          && !transcodeClasses.contains(entry.transcodedClass)) {
        transcodeClasses.add((Class<R>) entry.transcodedClass);
      }
    }
    return transcodeClasses;
  }

  public synchronized <Z, R> void register(Class<Z> firstClass, Class<R> secondClass,
                                           ca7<Z, R> transcoder) {
    // Registration never replaces an earlier entry; duplicates are kept and the earliest stays
    // first.
    transcoders.add(new TranscoderEntry<Z, R>(firstClass, secondClass, transcoder));
  }

  private static final class TranscoderEntry<Z, R> {
    final Class<Z> fromClass;
    final Class<R> transcodedClass;
    final ca7<Z, R> transcoder;

    TranscoderEntry(Class<Z> fromClass, Class<R> transcodedClass, ca7<Z, R> transcoder) {
      this.fromClass = fromClass;
      this.transcodedClass = transcodedClass;
      this.transcoder = transcoder;
    }

    // True if this entry accepts the given resource class and yields a subtype of the requested class.
    public <Z, R> boolean matches(Class<Z> fromClass, Class<R> transcodedClass) {
      return this.fromClass.isAssignableFrom(fromClass)
          && transcodedClass.isAssignableFrom(this.transcodedClass);
    }
  }
}
