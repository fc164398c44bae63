// Stand-in for a library's registry of providers; Factory marks what makes a provider of T.
package unnamed;

public interface ProviderRegistry {
  interface Factory<T> {
  }
}
