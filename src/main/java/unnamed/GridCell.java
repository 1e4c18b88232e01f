/*
 * Holds a start–end span and x/y offsets, mapping the offsets to a cell number in a three-column
 * grid.
 */
package unnamed;

final class GridCell {
private int cellIndex = -1;

private final int end;

private final int offsetX;

private final int offsetY;

private final int start;

GridCell(int start, int end, int offsetX, int offsetY) {
this.start = start;
this.end = end;
this.offsetX = offsetX;
this.offsetY = offsetY;
}

int getOffsetX() {
return this.offsetX;
}

int getEnd() {
return this.end;
}

int getCellIndex() {
return this.cellIndex;
}

int getStart() {
return this.start;
}

int getOffsetY() {
return this.offsetY;
}

int getLength() {
return end - start;
}

boolean isCurrentCell() {
return matchesCell(this.cellIndex);
}

// -1 marks an unassigned cell index.
boolean matchesCell(int cell) {
// Compares columns only: cell 8 gives 8 % 3 * 3 = 6, matching offsetX 6 for any offsetY.
return cell != -1 && this.offsetX == (cell % 3) * 3;
}

void setCellIndex(int cellIndex) {
this.cellIndex = cellIndex;
}

void computeCellIndex() {
// Example: offsetX 6, offsetY 60 gives 60/30*3 + 6/3 = 8.
this.cellIndex = ((this.offsetY / 30) * 3) + (this.offsetX / 3);
}

@Override // java.lang.Object
public String toString() {
return cellIndex + "|" + offsetY;
}
}
