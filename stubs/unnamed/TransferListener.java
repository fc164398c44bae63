// Stand-in for ExoPlayer's TransferListener: told when a source starts, moves bytes in and ends a transfer.
package unnamed;

public interface TransferListener {
  void onTransferStart(ByteSource source, a00 spec);

  void onBytesTransferred(ByteSource source, a00 spec, int bytes);

  void onTransferEnd(ByteSource source, a00 spec);
}
