/*
 * Implements RandomSource's number methods by forwarding each one to the java.util.Random that a
 * subclass returns from getRandom.
 */
package unnamed;

import java.util.Random;

public abstract class BaseRandom extends RandomSource {
    public BaseRandom() {
    }

    @Override
    public int nextIntMasked(int bits) {
        // Draws a full 32-bit int, then passes it with the bit count to RandomUtil.takeUpperBits.
        return RandomUtil.takeUpperBits(this.getRandom().nextInt(), bits);
    }

    @Override
    public double nextDouble2() {
        return this.getRandom().nextDouble();
    }

    @Override
    public int nextInt2() {
        return this.getRandom().nextInt();
    }

    @Override
    public int nextIntBounded(int bound) {
        return this.getRandom().nextInt(bound);
    }

    /**
     * Called again on every draw, so the subclass decides whether one Random is reused.
     */
    public abstract Random getRandom();
}
