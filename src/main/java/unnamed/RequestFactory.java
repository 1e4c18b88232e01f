/*
 * Extends BaseFactory with one method building a BaseListener from a Request.
 */
package unnamed;

public interface RequestFactory extends BaseFactory {
   BaseListener createRequest(Request request);
}
