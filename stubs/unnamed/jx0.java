// Stand-in for ExoPlayer's HttpDataSource.Factory: a factory of HTTP data sources.
package unnamed;

public interface jx0 extends ByteSource.DataSourceFactory {}
