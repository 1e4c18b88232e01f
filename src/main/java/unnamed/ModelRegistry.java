package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A list of registered {@link DataDecoder}s, grouped by key. */
public class ModelRegistry {
    private final List<String> keys = new ArrayList<>();
    private final Map<String, List<Entry>> entriesByKey = new HashMap<>();

    private synchronized List<Entry> getOrCreateEntries(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<Entry> entries = entriesByKey.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByKey.put(key, entries);
        }
        return entries;
    }

    /**
     * Add a decoder that can decode a specific data type to a specific resource type.
     *
     * @param key The key the decoder is grouped under.
     * @param decoder The {@link DataDecoder} to register.
     * @param dataClass The data class the decoder can decode.
     * @param resourceClass The resource class the decoder can decode the data to.
     */
    public synchronized void register(
            String key,
            DataDecoder decoder,
            Class<?> dataClass,
            Class<?> resourceClass
    ) {
        getOrCreateEntries(key).add(new Entry(dataClass, resourceClass, decoder));
    }

    public synchronized List<DataDecoder> getDecoders(
            Class<?> dataClass, Class<?> resourceClass) {
        List<DataDecoder> result = new ArrayList<DataDecoder>();
        for (String key : keys) {
            List<Entry> entries = entriesByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (Entry entry : entries) {
                if (entry.matches(dataClass, resourceClass)) {
                    result.add(entry.decoder);
                }
            }
        }
        return result;
    }

    public synchronized List<Class<?>> getResourceClasses(
            Class<?> modelClass, Class<?> resourceClass) {
        List<Class<?>> result = new ArrayList<Class<?>>();
        for (String key : keys) {
            List<Entry> entries = entriesByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (Entry entry : entries) {
                if (entry.matches(modelClass, resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }

    /**
     * Sets the key to use to prioritize Decoders. Any previously added Decoders that aren't included
     * in this list will be added, but at a lower priority than any included in this list.
     *
     * @param keyOrder The keys to prioritize.
     */
    public synchronized void setKeyOrder(List<String> keyOrder) {
        List<String> previousKeys = new ArrayList<String>(keys);
        keys.clear();
        for (String key : keyOrder) {
            keys.add(key);
        }
        for (String key : previousKeys) {
            if (!keyOrder.contains(key)) {
                keys.add(key);
            }
        }
    }

    private static class Entry {
        private final Class<?> dataClass;
        final Class<?> resourceClass;
        final DataDecoder decoder;

        public Entry(
                Class<?> dataClass,
                Class<?> resourceClass,
                DataDecoder decoder
        ) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        public boolean matches(Class<?> dataClass, Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
