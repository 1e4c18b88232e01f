/*
 * Closable byte source that reads into a BufferSink and exposes a Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {

  long read(BufferSink sink, long byteCount);

  Timeout timeout();

  @Override
  void close() throws IOException;
}
