/*
 * Hands out ProviderImpl instances as registry factories, built from the given config and options
 * or with no arguments for the default.
 */
package unnamed;

public final class ProviderFactoryImpl implements ProviderFactory {

  @Override
  public ProviderRegistry.Factory<Provider> create(ProviderConfig config, ProviderOptions options) {
    return new ProviderImpl(config, options);
  }

  @Override
  public ProviderRegistry.Factory<Provider> createDefault() {
    return new ProviderImpl();
  }
}
