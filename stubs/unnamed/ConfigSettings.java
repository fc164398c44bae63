// Stand-in for the Remote Config settings object (its fetch interval is not used: every fetch goes to the server).
package unnamed;

public class ConfigSettings {
  public static class Builder {
    public Builder setFetchInterval(long seconds) {
      return this;
    }

    public ConfigSettings build() {
      return new ConfigSettings();
    }
  }
}
