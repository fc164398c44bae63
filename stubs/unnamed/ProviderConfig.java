// Stand-in for a provider's configuration; no members are called.
package unnamed;

public interface ProviderConfig {
}
