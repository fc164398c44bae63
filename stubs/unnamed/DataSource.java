// Stand-in for ExoPlayer's BaseDataSource: a ByteSource that tells its transfer listeners about its transfers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSource implements ByteSource {
  private final List<TransferListener> listeners = new ArrayList<>();

  @Override
  public void addTransferListener(TransferListener listener) {
    if (!listeners.contains(listener)) listeners.add(listener);
  }

  protected void transferStarted(a00 spec) {
    for (TransferListener l : listeners) l.onTransferStart(this, spec);
  }

  protected void bytesTransferred(a00 spec, int bytes) {
    for (TransferListener l : listeners) l.onBytesTransferred(this, spec, bytes);
  }

  protected void transferEnded(a00 spec) {
    for (TransferListener l : listeners) l.onTransferEnd(this, spec);
  }
}
