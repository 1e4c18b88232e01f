package unnamed;

import java.lang.reflect.Type;

/**
 * Deserializes a value of a specific type.
 */
public interface ObjectDeserializer {
    /**
     * Given the target Type and the context, this returns the built value as Object.
     */
    Object deserialize(LevelData start, Type type, JsonContext input);
}
