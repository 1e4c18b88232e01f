/*
 * Receives parsed elements by ID: an element start, and typed values that are integer, float,
 * string, binary or a start-end range. The parser asks getElementType and isSupported for each ID,
 * and binary content is read from the supplied input.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

public interface ExtractorOutput2 {

    void onStartElement(int id) throws ParserException;

    void onFloatElement(int id, double value) throws ParserException;

    void onBinaryElement(int id, int contentSize, ElementInput input) throws IOException;

    void onIntegerElement(int id, long value) throws ParserException;

    int getElementType(int id);

    boolean isSupported(int id);

    void onStringElement(int id, String value) throws ParserException;

    void onRangeElement(int id, long start, long end) throws ParserException;

}
