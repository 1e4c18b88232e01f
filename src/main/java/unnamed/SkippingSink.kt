/*
 * Discards everything written by skipping those bytes in the source; flush and close do nothing.
 */
package unnamed

private class SkippingSink : ByteSink {
  override fun write(source: BufferSink, byteCount: Long) {
    source.skip(byteCount)
  }

  override fun flush() {
  }

  override fun close() {
  }

  override fun timeout(): Timeout = Timeout.NONE
}
