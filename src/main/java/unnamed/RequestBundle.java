/*
 * Pairs a BitMatrix request with its RequestPart array; getParts returns the stored array itself.
 */
package unnamed;

public class RequestBundle {

  private final BitMatrix request;
  private final RequestPart[] parts;

  public RequestBundle(BitMatrix request, RequestPart[] parts) {
    this.request = request;
    this.parts = parts;
  }

  public final BitMatrix getRequest() {
    return this.request;
  }

  public final RequestPart[] getParts() {
    return this.parts;
  }
}
