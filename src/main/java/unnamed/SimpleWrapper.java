/*
 * Passes the target to the base wrapper and adds nothing else.
 */
package unnamed;

class SimpleWrapper extends BaseWrapper {
   SimpleWrapper(WrappedTarget target) {
      super(target);
   }
}
