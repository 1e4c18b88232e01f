/*
 * Collects Glide ImageHeaderParser instances in the order they are added, with both methods
 * synchronized on the registry.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry of {@link ImageHeaderParser}s.
 */
public final class ImageHeaderParserRegistry {
  private final List<ImageHeaderParser> parsers = new ArrayList<>();

  public synchronized void add(ImageHeaderParser parser) {
    parsers.add(parser);
  }

  public synchronized List<ImageHeaderParser> getParsers() {
    // Returns the backing list itself, so parsers added later appear in a list that was fetched
    // earlier.
    return parsers;
  }
}
