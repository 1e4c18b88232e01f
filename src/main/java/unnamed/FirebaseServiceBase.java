/*
 * Abstract base that joins the messaging-service injector with the component, injection and
 * callback interfaces.
 */
package unnamed;

import mm.cws.telenor.app.firebase.MyFirebaseMessagingService_GeneratedInjector;

public abstract class FirebaseServiceBase implements MyFirebaseMessagingService_GeneratedInjector, ComponentManager, ServiceInjector, ServiceCallbacks {
}
