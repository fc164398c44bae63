// Stand-in for ExoPlayer's ExoPlayer interface (type only), with its event listener type.
package unnamed;

public interface PlayerEngine {
  interface EventListener {}
}
