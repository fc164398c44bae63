package unnamed;

import java.io.File;

/**
 * Ties a cached file to its key and owner. create returns a FileCacheItemImpl.
 */
public abstract class FileCacheItem {
    /** Creates a new instance. */
    public static FileCacheItem create(CacheOwner owner, String key, File file) {
        return new FileCacheItemImpl(owner, key, file);
    }

    /** Returns the owner of this item. */
    public abstract CacheOwner getOwner();

    /** Returns the key of this item. */
    public abstract String getKey();

    /** Returns the file of this item. */
    public abstract File getFile();
}
