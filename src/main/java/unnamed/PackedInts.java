package unnamed;

public abstract class PackedInts {
	public static final int unpackFirst(long value) {
		return (int) (value >> 32);
	}

	public static final int unpackSecond(long value) {
		return (int) (value & 4294967295L);
	}

	// The first value goes to the high 32 bits, the second to the low 32 bits.
	public static long pack(int first, int second) {
		// The mask stops a negative second value from sign-extending over the high half. Example:
		// pack(1, 2) is 0x0000000100000002, and pack(0, -1) is 0x00000000FFFFFFFF rather than -1.
		return identity(second & 4294967295L | (long) first << 32);
	}

	private static long identity(long value) {
		return value;
	}
}
