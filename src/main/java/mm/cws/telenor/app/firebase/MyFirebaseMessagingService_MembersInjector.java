/*
 * Supplies notificationRepository to a MyFirebaseMessagingService. injectMembers takes a value
 * from the stored Provider and writes it straight into the service's package-private field, which
 * works because both classes share a package.
 */
package mm.cws.telenor.app.firebase;

import dagger.MembersInjector;
import unnamed.NotificationRepository;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new MyFirebaseMessagingService_MembersInjector(notificationRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // get is called on every injection, and whatever the Provider returns, new or shared, is
    // assigned.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
  }

  public static void injectNotificationRepository(MyFirebaseMessagingService instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }
}
