package unnamed;

/**
 * An item that has size and capacity properties.
 */
public interface SizedItem extends SizedRange {

  /**
   * Size of the item.
   */
  int getSize();

  /**
   * Capacity of the item.
   */
  int getCapacity();
}
