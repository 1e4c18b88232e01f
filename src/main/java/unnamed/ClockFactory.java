/*
 * Supplies a Clock through one lazily created shared factory. Both get and provideClock build the
 * Clock with ClockModule.createClock and pass it through a not-null check.
 */
package unnamed;

/**
 * Factory that supplies a Clock instance.
 */
public final class ClockFactory implements InstanceFactory {

  public static ClockFactory getInstance() {
    return ClockFactory.InstanceHolder.INSTANCE;
  }

  public static Clock provideClock() {
    return (Clock) ProvidesChecks.checkNotNullFromProvides(ClockModule.createClock());
  }

  @Override
  public Clock get() {
    return provideClock();
  }

  /**
   * The holder class is loaded only when getInstance first runs, so INSTANCE is created then,
   * once, under class initialization.
   */
  private abstract static class InstanceHolder {
    private static final ClockFactory INSTANCE = new ClockFactory();
  }
}
