// Stand-in for the owner of cached files (FileCacheItem); no members are called.
package unnamed;

public interface CacheOwner {
}
