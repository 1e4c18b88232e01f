/*
 * Immutable holder of an OptionSettings, built through OptionsBuilder; a builder given no settings
 * yields Options whose getSettings returns null.
 */
package unnamed;

public final class Options {
  /**
   * Built once at class load from an empty builder, so its settings are null.
   */
  private static final Options DEFAULT = builder().build();
  private final OptionSettings settings;

  Options(OptionSettings settings) {
    this.settings = settings;
  }

  public static OptionsBuilder builder() {
    return new OptionsBuilder();
  }

  public OptionSettings getSettings() {
    return settings;
  }

  public static final class OptionsBuilder {

    private OptionSettings settings = null;

    OptionsBuilder() {}

    public OptionsBuilder setSettings(OptionSettings settings) {
      this.settings = settings;
      return this;
    }

    public Options build() {
      return new Options(settings);
    }
  }
}
