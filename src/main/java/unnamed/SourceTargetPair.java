/*
 * Pairs a RememberObserver with an Anchor; both are set in the constructor and only read
 * afterwards.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

public final class SourceTargetPair {
	private RememberObserver source;
	private Anchor target;

	public SourceTargetPair(RememberObserver source, Anchor target) {
		this.source = source;
		this.target = target;
	}

	public final Anchor getTarget() {
		return target;
	}

	public final RememberObserver getSource() {
		return source;
	}
}
