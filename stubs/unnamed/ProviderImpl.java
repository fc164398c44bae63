// Stand-in for a library's provider factory (its config and options are not read).
package unnamed;

public final class ProviderImpl implements ProviderRegistry.Factory<Provider> {
  public ProviderImpl() {
  }

  public ProviderImpl(ProviderConfig config, ProviderOptions options) {
  }
}
