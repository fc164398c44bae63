// Stand-in for a provider's options; no members are called.
package unnamed;

public interface ProviderOptions {
}
