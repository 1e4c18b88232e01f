/*
 * Adapts a Navigator to two abstract index steps, where -1 means there is no neighbour. Plain next
 * and previous delegate directly. The skipping variants return the one-step neighbour only when a
 * second step from it also exists.
 */
package unnamed;

public abstract class IndexNavigator implements Navigator {
  public abstract int getNextIndex(int currentIndex);

  public abstract int getPreviousIndex(int currentIndex);

  @Override
  public int getNext(int currentIndex) {
    return getNextIndex(currentIndex);
  }

  @Override
  public int getPrevious(int currentIndex) {
    return getPreviousIndex(currentIndex);
  }

  @Override
  public int getNextSkippingGap(int currentIndex) {
    int nextIndex = getNextIndex(currentIndex);
    if (nextIndex == -1) {
      return -1;
    }
    // Example: if getNextIndex gives i+1 up to 4 and -1 after that, then from 3 the next index is
    // 4, 4 has no next, so -1 is returned.
    int secondNextIndex = getNextIndex(nextIndex);
    if (secondNextIndex == -1) {
      return -1;
    }
    return nextIndex;
  }

  @Override
  public int getPreviousSkippingGap(int currentIndex) {
    int previousIndex = getPreviousIndex(currentIndex);
    if (previousIndex == -1) {
      return -1;
    }
    int secondPreviousIndex = getPreviousIndex(previousIndex);
    if (secondPreviousIndex == -1) {
      return -1;
    }
    return previousIndex;
  }
}
