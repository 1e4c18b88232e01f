/*
 * Resettable reader that reports to a callback and reads via tryRead.
 */
package unnamed;

import java.io.IOException;

interface ReadableSource {

    void reset();

    void setCallback(ExtractorOutput2 listener);

    boolean tryRead(InputReader reader) throws IOException;
}
