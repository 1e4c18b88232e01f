package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Individual MP4 atom. Atoms either act as containers for other atoms ({@link
 * ContainerAtom}) or wrap an encapsulated {@link ParsableBytes} ({@link LeafAtom}).
 */
/* package */ abstract class Atom {

  /** The type of the atom. */
  public final int type;

  public Atom(int type) {
    this.type = type;
  }

  /** Converts integer to a four-character string. */
  public static String fourCcToString(int fourCc) {
    // The highest byte becomes the first character. For example, 0x41424344 gives "ABCD".
    return "" + (char) ((fourCc >> 24) & 0xFF) + (char) ((fourCc >> 16) & 0xFF)
        + (char) ((fourCc >> 8) & 0xFF) + (char) (fourCc & 0xFF);
  }

  /** Returns the lower 24 bits of the integer. */
  public static int getLower24Bits(int fullAtom) {
    // For example, 0x01000005 gives 5 here, and getHighByte gives 1 for the same value.
    return fullAtom & 0x00FFFFFF;
  }

  /** Returns the most significant byte of the integer. */
  public static int getHighByte(int fullAtom) {
    // The mask is needed because >> keeps the sign. Without it, a high byte of 0x80 or more would
    // come out negative.
    return (fullAtom >> 24) & 0xFF;
  }

  @Override
  public String toString() {
    return fourCcToString(type);
  }

  /**
   * Atom with children atoms, depicted as a tree.
   */
  static final class ContainerAtom extends Atom {

    public final long timestamp;
    /**
     * Leaves and containers are kept in separate lists, so the order between a leaf and a
     * container is not kept.
     */
    public final List leaves;
    public final List containers;

    public ContainerAtom(int type, long timestamp) {
      super(type);
      this.timestamp = timestamp;
      leaves = new ArrayList<>();
      containers = new ArrayList<>();
    }

    public void addContainer(ContainerAtom container) {
      this.containers.add(container);
    }

    public void addLeaf(LeafAtom leaf) {
      this.leaves.add(leaf);
    }

    /** Returns the child container of the specified type, or null if no child of the required type exists. */
    public ContainerAtom getContainer(int type) {
      int childCount = containers.size();
      // A linear scan in insertion order returns the first match. Later children of the same type
      // are not reachable through this method.
      for (int i = 0; i < childCount; i++) {
        ContainerAtom atom = (ContainerAtom) this.containers.get(i);
        if (atom.type == type) {
          return atom;
        }
      }
      return null;
    }

    /** Returns the child leaf of the specified type, or null if no child of the required type exists. */
    public LeafAtom getLeaf(int type) {
      int childLeafCount = leaves.size();
      for (int i = 0; i < childLeafCount; i++) {
        LeafAtom atom = (LeafAtom) this.leaves.get(i);
        if (atom.type == type) {
          return atom;
        }
      }
      return null;
    }

    @Override
    public String toString() {
      return Atom.fourCcToString(type)
          + " leaves: "
          + Arrays.toString(leaves.toArray())
          + " containers: "
          + Arrays.toString(containers.toArray());
    }

  }

  static final class LeafAtom extends Atom {

    public final ParsableBytes payload;

    public LeafAtom(int type, ParsableBytes payload) {
      super(type);
      this.payload = payload;
    }
  }
}
