package unnamed;

/** A scheduler to be used for scheduling events for delivery. */
public interface EventScheduler {

  /**
   * Schedules delivery work for the given context.
   *
   * @param attemptNumber the number of the current attempt
   */
  void schedule(DeliveryContext transportContext, int attemptNumber);

  /**
   * Schedules delivery work for the given context.
   *
   * @param attemptNumber the number of the current attempt
   */
  void scheduleWithFlag(
      DeliveryContext transportContext, int attemptNumber, boolean noNetworkRequirement);
}
