/*
 * Declares clear and a mapping from a touched position to an int position.
 */
package unnamed;

public interface ItemPositioner {
  public void clear();

  public int getPosition(int touchedPosition);
}
