// Stand-in for a library's factory of provider factories.
package unnamed;

public interface ProviderFactory {
  ProviderRegistry.Factory<Provider> create(ProviderConfig config, ProviderOptions options);

  ProviderRegistry.Factory<Provider> createDefault();
}
