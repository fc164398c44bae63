// Stand-in for Firebase's LibraryVersion: a library name and its version.
package unnamed;

public final class ComponentDependency {
  private final String name;
  private final String version;

  /**
   * Null name or version is accepted here; Firebase's LibraryVersion throws.
   */
  public ComponentDependency(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public String getName() {
    return name;
  }

  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ComponentDependency
        && name.equals(((ComponentDependency) o).name)
        && version.equals(((ComponentDependency) o).version);
  }

  @Override
  public int hashCode() {
    return name.hashCode() * 31 + version.hashCode();
  }
}
