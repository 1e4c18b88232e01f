/*
 * Player.Listener base with no members; subclasses override only the callbacks they need.
 */
package unnamed;

import androidx.media3.common.Player;

public abstract class PlayerListenerBase implements Player.Listener {
}
