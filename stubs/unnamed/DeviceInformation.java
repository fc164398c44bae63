// Stand-in for ExoPlayer's DeviceInfo: the playback device (only local playback here).
package unnamed;

public final class DeviceInformation {}
