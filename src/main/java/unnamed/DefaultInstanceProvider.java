/*
 * Declares one method returning a default MessageLite instance for its type.
 */
package unnamed;

public interface DefaultInstanceProvider {
   androidx.datastore.preferences.protobuf.MessageLite getDefaultInstanceForType();
}
