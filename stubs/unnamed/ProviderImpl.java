// Stand-in for a library's provider factory: holds its config and options (both null by default).
package unnamed;

public final class ProviderImpl implements ProviderRegistry.Factory<Provider> {
  public final ProviderConfig config;
  public final ProviderOptions options;

  public ProviderImpl() {
    this(null, null);
  }

  public ProviderImpl(ProviderConfig config, ProviderOptions options) {
    this.config = config;
    this.options = options;
  }
}
