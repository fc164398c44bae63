// Stand-in for ExoPlayer's TransferListener (type only: nothing here reads transfer figures).
package unnamed;

public interface TransferListener {
}
