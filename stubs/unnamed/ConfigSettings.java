// Stand-in for the Remote Config settings object: holds the minimum fetch interval in seconds.
package unnamed;

public class ConfigSettings {

  private final long fetchInterval;

  private ConfigSettings(long fetchInterval) {
    this.fetchInterval = fetchInterval;
  }

  public long getFetchInterval() {
    return fetchInterval;
  }

  public static class Builder {
    private long fetchInterval;

    public Builder setFetchInterval(long seconds) {
      this.fetchInterval = seconds;
      return this;
    }

    public ConfigSettings build() {
      return new ConfigSettings(fetchInterval);
    }
  }
}
