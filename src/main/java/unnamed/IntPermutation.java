package unnamed;

import java.util.Arrays;
import java.util.Random;

/** A permutation */
public interface IntPermutation {
    IntPermutation removeRange(int first, int last);

    int size();

    int getPrevious(int i);

    int getNext(int i);

    int getLast();

    IntPermutation shuffled();

    int getFirst();

    IntPermutation insertRange(int index, int count);

    /**
     * Stores the order in indices and each value's position in inverse. Every change returns a new
     * instance.
     */
    class RandomPermutation implements IntPermutation {
        private final int[] indices;
        private final Random random;
        private final int[] inverse;

        /**
         * Create a new permutation of size `size` using a new source of randomness.
         *
         * @param size the size of the permutation
         */
        public RandomPermutation(int size) {
            this(size, new Random());
        }

        private static int[] createShuffledIndices(int size, Random random) {
            int[] result = new int[size];
            for (int i = 0; i < size; i++) {
                // Inside-out shuffle: i goes to a random slot j among the first i+1, and the old
                // occupant of j moves to i.
                int j = random.nextInt(i + 1);
                result[i] = result[j];
                result[j] = i;
            }
            return result;
        }

        /**
         * Returns the size of the permutation.
         *
         * <pre>{@code
         * IntPermutation permutation = new RandomPermutation(10);
         * assert permutation.size() == 10;
         * }</pre>
         */
        @Override
        public int size() {
            return indices.length;
        }

        /**
         * Create a new permutation with the range [`first`, `last`) removed.
         *
         * @param first the first index of the range to remove
         * @param last  the last index of the range to remove
         * @return a new permutation with the range removed
         */
        @Override
        public IntPermutation removeRange(int first, int last) {
            // Assumes first <= last and that both lie within 0..size, so every removed value is
            // present.
            int[] result = new int[indices.length - (last - first)];
            int j = 0;
            for (int i = 0; i < indices.length; i++) {
                int filtered = indices[i];
                // j counts values dropped so far, so the survivors close up at i - j.
                if (filtered >= first && filtered < last) {
                    j++;
                } else {
                    // Values at or above last shift down, keeping the set 0..n-1. Example: [3, 0,
                    // 4, 1, 2] minus [1, 3) gives [1, 0, 2].
                    result[i - j] = filtered >= first ? filtered - (last - first) : filtered;
                }
            }
            // The new generator is seeded from this one, so the two do not share state.
            return new RandomPermutation(result, new Random(random.nextLong()));
        }

        /**
         * 返回i在排列中的前驱元素。
         *
         * @param i 一个元素
         * @return i在排列中的前驱元素，如果i是第一个元素，则返回-1
         */
        @Override
        public int getPrevious(int i) {
            // inverse gives i's position, so i must lie in 0..size-1.
            int j = inverse[i] - 1;
            return j >= 0 ? indices[j] : -1;
        }

        /**
         * 返回index在排列中的后继元素，如果index是最后一个元素，则返回-1。
         *
         * @param index 元素的索引
         */
        @Override
        public int getNext(int index) {
            int j = inverse[index] + 1;
            return j < indices.length ? indices[j] : -1;
        }

        /** 返回排列中的最后一个元素，如果排列为空则返回-1。 */
        @Override
        public int getLast() {
            return indices.length > 0 ? indices[indices.length - 1] : -1;
        }

        /**
         * Returns a reshuffled permutation of the same size whose source of randomness is seeded
         * from this one.
         *
         * @return a reshuffled permutation of the same size
         */
        @Override
        public IntPermutation shuffled() {
            // The size of this permutation is carried over.
            return new RandomPermutation(indices.length, new Random(random.nextLong()));
        }

        /** 返回排列中的第一个元素，如果排列为空则返回-1。 */
        @Override
        public int getFirst() {
            return indices.length > 0 ? indices[0] : -1;
        }

        /**
         * Insert a range of values at the given `index`.
         *
         * @param index the index at which to insert the range
         * @param count the number of values to insert
         * @return a new permutation with the range inserted
         */
        @Override
        public IntPermutation insertRange(int index, int count) {
            int[] insertionIndices = new int[count];
            int[] insertionValues = new int[count];
            for (int i = 0; i < count; i++) {
                // Slots are drawn independently and may repeat. Sorting lets the merge below take
                // them in order, and equal slots place values side by side.
                insertionIndices[i] = random.nextInt(indices.length + 1);
                // Same inside-out shuffle, applied to the new values index..index+count-1.
                int j = random.nextInt(i + 1);
                insertionValues[i] = insertionValues[j];
                insertionValues[j] = i + index;
            }
            Arrays.sort(insertionIndices);

            int[] result = new int[indices.length + count];
            int i = 0;
            int j = 0;
            for (int k = 0; k < indices.length + count; k++) {
                // j counts old elements emitted so far; an inserted value goes in once that count
                // reaches its slot.
                if (i < count && j == insertionIndices[i]) {
                    result[k] = insertionValues[i];
                    i++;
                } else {
                    result[k] = indices[j];
                    j++;
                    // Old values at or above index move up by count, freeing index..index+count-1
                    // for the inserted ones.
                    if (result[k] >= index) {
                        result[k] += count;
                    }
                }
            }
            return new RandomPermutation(result, new Random(random.nextLong()));
        }

        /**
         * 构造函数，根据指定的大小和随机数生成器创建一个新的置换对象。
         *
         * @param size   置换的大小
         * @param random 用于生成置换的随机数生成器
         */
        private RandomPermutation(int size, Random random) {
            this(createShuffledIndices(size, random), random);
        }

        /**
         * 构造函数，接收一个整数数组 indices 和一个随机数生成器 random 作为参数。
         * 该构造函数创建一个新的随机排列对象，并初始化成员变量 indices、random 和 inverse。
         * inverse 是 indices 的逆排列：如果 indices[j] = i，那么 inverse[i] = j。
         *
         * @param indices 一个包含元素编号的整数数组，通常是原始元素集合的一个排列。
         * @param random  用于生成随机数的随机数生成器。
         */
        private RandomPermutation(int[] indices, Random random) {
            this.indices = indices;
            this.random = random;
            inverse = new int[indices.length];
            for (int i = 0; i < indices.length; i++) {
                // indices must hold each of 0..n-1 exactly once, or this throws or leaves inverse
                // inconsistent.
                inverse[indices[i]] = i;
            }
        }
    }
}
