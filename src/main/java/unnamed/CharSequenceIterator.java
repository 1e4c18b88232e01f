/*
 * Walks the window [beginIndex, endIndex) of a CharSequence as a java.text.CharacterIterator. A
 * single mutable cursor, index, is shared by every navigation method. The position endIndex is a
 * valid cursor meaning past-the-end, and at that position current() yields DONE.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {

    private final CharSequence text;
    private final int beginIndex;
    private final int endIndex;
    private int index;

    /**
     * No bounds are checked here, so the caller must keep 0 <= beginIndex <= endIndex <=
     * text.length(). The cursor starts at beginIndex.
     */
    public CharSequenceIterator(CharSequence text, int beginIndex, int endIndex) {
        this.text = text;
        this.beginIndex = beginIndex;
        this.endIndex = endIndex;
        this.index = beginIndex;
    }

    /**
     * CharacterIterator extends Cloneable, so super.clone() succeeds and the catch is not reached
     * in practice. The copy has its own cursor but shares the same text.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    public char current() {
        return index == endIndex ? DONE : text.charAt(index);
    }

    public char first() {
        index = beginIndex;
        return current();
    }

    public int getBeginIndex() {
        return beginIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getIndex() {
        return index;
    }

    /**
     * An empty window parks the cursor at endIndex and returns DONE. Otherwise the cursor moves to
     * the last character, endIndex - 1.
     */
    public char last() {
        if (beginIndex == endIndex) {
            index = endIndex;
            return DONE;
        } else {
            index = endIndex - 1;
            return text.charAt(index);
        }
    }

    /**
     * The cursor is clamped at endIndex. For example, with begin 0, end 3 and index 2, the
     * increment gives 3, so next() returns DONE and index stays at 3.
     */
    public char next() {
        if (++index >= endIndex) {
            index = endIndex;
            return DONE;
        } else {
            return text.charAt(index);
        }
    }

    /**
     * At beginIndex the cursor does not move and DONE is returned. Otherwise the cursor is
     * decremented before the read.
     */
    public char previous() {
        if (index <= beginIndex) {
            return DONE;
        } else {
            return text.charAt(--index);
        }
    }

    /**
     * Accepts any value from beginIndex through endIndex inclusive. Setting the index to endIndex
     * makes the returned value DONE.
     */
    public char setIndex(int index) {
        if (index > endIndex || beginIndex > index) {
            throw new IllegalArgumentException("invalid position");
        }
        this.index = index;
        return current();
    }
}
