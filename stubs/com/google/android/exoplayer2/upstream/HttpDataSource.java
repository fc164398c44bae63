// Stand-in for ExoPlayer's HttpDataSource: its Factory (a factory of HTTP data sources), HttpDataSourceException (a source could not be read) and InvalidResponseCodeException (the server answered with a bad status).
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

import unnamed.ByteSource;

public interface HttpDataSource extends ByteSource {
  interface Factory extends ByteSource.DataSourceFactory {}

  class HttpDataSourceException extends IOException {
    public final DataSpec dataSpec; // the spec that failed

    public HttpDataSourceException(IOException cause, DataSpec dataSpec) {
      super(cause);
      this.dataSpec = dataSpec;
    }

    public HttpDataSourceException(String message, DataSpec dataSpec) {
      super(message);
      this.dataSpec = dataSpec;
    }
  }

  class InvalidResponseCodeException extends HttpDataSourceException {
    public final int responseCode;
    public final String responseMessage;

    public InvalidResponseCodeException(int responseCode, String responseMessage, DataSpec dataSpec) {
      super("Response code: " + responseCode, dataSpec);
      this.responseCode = responseCode;
      this.responseMessage = responseMessage;
    }
  }
}
