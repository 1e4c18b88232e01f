/*
 * Holds three LruSlotCache instances, each constructed with 256, and a 32-element CacheSlot array
 * whose entries start null.
 */
package unnamed;

public class MultiCacheHolder {
    SlotCache primaryCache = new LruSlotCache(256);
    SlotCache secondaryCache = new LruSlotCache(256);
    SlotCache tertiaryCache = new LruSlotCache(256);
    CacheSlot[] slots = new CacheSlot[32];
}
