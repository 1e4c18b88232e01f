package unnamed;

/**
 * The user-data manager of the sign-in screens (LoginActivity, LocalAuthActivity): forgets what is
 * kept on this device for a number, as when the server reports the user deleted.
 */
public interface TextCallback {
    void removeUser(String msisdn);
}
