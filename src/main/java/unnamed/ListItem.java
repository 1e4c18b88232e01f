package unnamed;

/**
 * A row of a list that mixes headers and content rows (HeaderAdapter binds and types each row by
 * its isHeader flag).
 */
public interface ListItem extends SimpleListItem {
    boolean getIsHeader();
}
