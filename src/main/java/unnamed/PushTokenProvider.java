/*
 * Contract for something that requests a push token of one PushType and reports whether it is
 * supported and available.
 */
package unnamed;

public interface PushTokenProvider {

  void requestToken();

  boolean isSupported();

  boolean isAvailable();

  PushType getPushType();
}
