/*
 * Callback through which the component injects a MyFirebaseMessagingService instance.
 */
package mm.cws.telenor.app.firebase;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
