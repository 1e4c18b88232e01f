/*
 * Returns a new NamedService labelled "IntegrityService" on each call.
 */
package unnamed;

public final class IntegrityServiceFactory implements Wrapper {
  @Override
  public final Object create() {
    return new NamedService("IntegrityService");
  }
}
