// Stand-in for the generated value class behind FileCacheItem.create.
package unnamed;

import java.io.File;

final class FileCacheItemImpl extends FileCacheItem {
  private final CacheOwner owner;
  private final String key;
  private final File file;

  FileCacheItemImpl(CacheOwner owner, String key, File file) {
    this.owner = owner;
    this.key = key;
    this.file = file;
  }

  @Override
  public CacheOwner getOwner() {
    return owner;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public File getFile() {
    return file;
  }
}
