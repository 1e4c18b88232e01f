/*
 * Wraps File sources in FileResource handles without reading them: canHandle accepts every file
 * and decodeFile ignores width, height and options.
 */
package unnamed;

import java.io.File;

public class FileResourceDecoder implements ResourceDecoder {

    @Override
    public boolean handles(Object source, LoadOptions options) {
        // Any source that is not a File fails this cast.
        return canHandle((File) source, options);
    }

    @Override
    public ResourceHandle decode(Object source, int width, int height, LoadOptions options) {
        return decodeFile((File) source, width, height, options);
    }

    public ResourceHandle decodeFile(File file, int width, int height, LoadOptions options) {
        return new FileResource(file);
    }

    public boolean canHandle(File file, LoadOptions options) {
        return true;
    }
}
