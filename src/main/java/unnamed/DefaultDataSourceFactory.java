package unnamed;

import android.content.Context;

/**
 * Creates {@link DefaultDataSource} instances around sources made by an upstream factory.
 */
@Deprecated
public final class DefaultDataSourceFactory implements ByteSource.DataSourceFactory {

  private final Context appContext;
  private final TransferListener transferListener;
  private final ByteSource.DataSourceFactory upstreamFactory;

  /**
   * Constructs a DefaultDataSourceFactory.
   *
   * @param context A context.
   * @param listener An optional listener.
   * @param baseDataSourceFactory The factory whose sources are wrapped.
   */
  public DefaultDataSourceFactory(
      Context context,
      TransferListener listener,
      ByteSource.DataSourceFactory baseDataSourceFactory) {
    // Keeps the application context, so the factory does not hold a shorter-lived context such as
    // an Activity.
    this.appContext = context.getApplicationContext();
    this.transferListener = listener;
    this.upstreamFactory = baseDataSourceFactory;
  }

  @Override
  public DefaultDataSource create() {
    // Each call wraps a new upstream source. The listener is attached only when one was given.
    DefaultDataSource dataSource =
        new DefaultDataSource(appContext, upstreamFactory.create());
    if (transferListener != null) {
      dataSource.addTransferListener(transferListener);
    }
    return dataSource;
  }

}
