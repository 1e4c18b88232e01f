/*
 * Single-method contract that hands callers a java.security KeyPair on request.
 */
package unnamed;

import java.security.KeyPair;

public interface KeyPairProvider
{
    KeyPair getKeyPair();
}
