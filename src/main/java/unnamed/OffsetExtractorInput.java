/*
 * Subtracts one fixed offset from each position-like value the wrapped input reports.
 */
package unnamed;

// Reports positions relative to a start offset within the wrapped input.
final class OffsetExtractorInput extends ForwardingInput {
	private final long offset;

	public OffsetExtractorInput(InputSource input, long offset) {
		super(input);
		// The offset may not lie past the current position, so getPosition starts at zero or
		// above; for example, position 1000 with offset 200 reads as 800.
		Assertions.checkArgument(input.getPosition() >= offset);
		this.offset = offset;
	}

	@Override
	public long getLength() {
		return super.getLength() - this.offset;
	}

	@Override
	public long getPosition() {
		return super.getPosition() - this.offset;
	}

	@Override
	public long getPeekPosition() {
		return super.getPeekPosition() - this.offset;
	}
}
