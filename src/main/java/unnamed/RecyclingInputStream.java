/*
 * InputStream wrapper kept in a shared pool: obtain reuses a pooled instance or creates one and
 * points it at the given stream, each InputStream method forwards to that stream, and release
 * clears it and returns the wrapper to the pool. The read and skip methods store the IOException
 * before rethrowing it, so getException still reports it after a consumer swallowed it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class RecyclingInputStream extends InputStream {
  private static final Queue<RecyclingInputStream> POOL = Utils.createQueue(0);
  private InputStream stream;
  private IOException exception;

  RecyclingInputStream() {}

  public static RecyclingInputStream obtain(InputStream stream) {
    RecyclingInputStream result;
    // Only the queue access is synchronized; the chosen instance stays with the caller until
    // release.
    synchronized (POOL) {
      result = POOL.poll();
    }
    if (result == null) {
      result = new RecyclingInputStream();
    }
    result.setStream(stream);
    return result;
  }

  public IOException getException() {
    return exception;
  }

  @Override
  public int available() throws IOException {
    return stream.available();
  }

  @Override
  public void close() throws IOException {
    stream.close();
  }

  void setStream(InputStream initStream) {
    this.stream = initStream;
  }

  @Override
  public void mark(int readLimit) {
    stream.mark(readLimit);
  }

  @Override
  public boolean markSupported() {
    return stream.markSupported();
  }

  @Override
  public int read() throws IOException {
    try {
      return stream.read();
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  public void release() {
    // Fields are cleared before the instance goes back to the pool, so a reused wrapper starts
    // with no stream and no stale exception; it must not be used after release.
    exception = null;
    stream = null;
    synchronized (POOL) {
      POOL.offer(this);
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    stream.reset();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    try {
      return stream.skip(byteCount);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    try {
      return stream.read(buffer);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    try {
      return stream.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }
}
