// Stand-in for ExoPlayer's BaseDataSource: a ByteSource that takes transfer listeners (none reads figures here, so none is told).
package unnamed;

public abstract class DataSource implements ByteSource {
  public void addTransferListener(TransferListener listener) {
  }
}
