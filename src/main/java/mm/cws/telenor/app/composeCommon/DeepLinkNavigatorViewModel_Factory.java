/*
 * Builds DeepLinkNavigatorViewModel instances from four eu6 providers. The providers are stored
 * once, through the constructor or the static create method. Each get() call then asks every
 * provider for a value, casts each result to the type the view model constructor expects, and
 * passes all four to newInstance in a fixed order.
 */
package mm.cws.telenor.app.composeCommon;

import unnamed.CardClickTracker;
import unnamed.DeepLinkHandler;
import unnamed.FnfViewModel;
import unnamed.HomeSessionManager;
import unnamed.eu6;

public final class DeepLinkNavigatorViewModel_Factory implements eu6 {
  private final eu6 deeplinkMapperProvider;

  private final eu6 deeplinkRepositoryProvider;

  private final eu6 eventLoggerProvider;

  private final eu6 dataManagerProvider;

  public DeepLinkNavigatorViewModel_Factory(eu6 deeplinkMapperProvider,
      eu6 deeplinkRepositoryProvider,
      eu6 eventLoggerProvider,
      eu6 dataManagerProvider) {
    this.deeplinkMapperProvider = deeplinkMapperProvider;
    this.deeplinkRepositoryProvider = deeplinkRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeepLinkNavigatorViewModel get() {
    // Every call queries all four providers again, so whether instances are shared depends on the
    // providers themselves. A provider that returns an unexpected type fails here with a
    // ClassCastException. The argument order must match the parameter order of newInstance.
    return newInstance((DeepLinkHandler) deeplinkMapperProvider.get(), (FnfViewModel) deeplinkRepositoryProvider.get(), (CardClickTracker) eventLoggerProvider.get(), (HomeSessionManager) dataManagerProvider.get());
  }

  public static DeepLinkNavigatorViewModel_Factory create(
      eu6 deeplinkMapperProvider,
      eu6 deeplinkRepositoryProvider,
      eu6 eventLoggerProvider,
      eu6 dataManagerProvider) {
    return new DeepLinkNavigatorViewModel_Factory(deeplinkMapperProvider, deeplinkRepositoryProvider, eventLoggerProvider, dataManagerProvider);
  }

  /**
   * Callers that already hold the four dependencies can use this to build the view model without
   * going through providers.
   */
  public static DeepLinkNavigatorViewModel newInstance(DeepLinkHandler deeplinkMapper,
      FnfViewModel deeplinkRepository, CardClickTracker eventLogger,
      HomeSessionManager dataManager) {
    return new DeepLinkNavigatorViewModel(deeplinkMapper, deeplinkRepository, eventLogger, dataManager);
  }
}
