/*
 * Interface for composing content under a key and later releasing whatever is held under that key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ContentHolder {
    void compose(Object key, Function2 content, ItemSource itemSource, int changed);

    void release(Object key);
}
