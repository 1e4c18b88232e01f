package unnamed;

public abstract class ConnectorDefaults {
    // Fills in a zero offset for each argument whose bit is set in the mask.
    public static void linkTo$default(LinkTarget linkTarget, Anchors.AnchorPoint anchorPoint, float firstOffset, float secondOffset, int mask, Object obj) {
        // A non-null obj marks a super call with defaults, which is rejected.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: linkTo-VpY3zN4");
        }
        // Bit 2 controls firstOffset and bit 4 controls secondOffset. A mask of 6 zeroes both
        // offsets.
        if ((mask & 2) != 0) {
            firstOffset = DpValues.of(0);
        }
        if ((mask & 4) != 0) {
            secondOffset = DpValues.of(0);
        }
        linkTarget.linkTo(anchorPoint, firstOffset, secondOffset);
    }
}
