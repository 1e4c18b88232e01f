/*
 * Translates a DataSource into a StorageKind: LOCAL, DATA_DISK_CACHE and RESOURCE_DISK_CACHE
 * become DISK, REMOTE becomes NETWORK and MEMORY_CACHE becomes MEMORY.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public abstract class CacheSourceMapper {
    public static final StorageKind toDataSource(DataSource receiver) {
        return mapDataSource(receiver);
    }

    /**
     * A DataSource constant with no case here throws NoWhenBranchMatchedException, and a null
     * argument throws NullPointerException at the switch itself.
     */
    private static final StorageKind mapDataSource(DataSource dataSource) {
        StorageKind dataSource2;
        switch (dataSource) {
            case LOCAL:
                dataSource2 = StorageKind.DISK;
                break;
            case REMOTE:
                dataSource2 = StorageKind.NETWORK;
                break;
            case DATA_DISK_CACHE:
                dataSource2 = StorageKind.DISK;
                break;
            case RESOURCE_DISK_CACHE:
                dataSource2 = StorageKind.DISK;
                break;
            case MEMORY_CACHE:
                dataSource2 = StorageKind.MEMORY;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return dataSource2;
    }
}
