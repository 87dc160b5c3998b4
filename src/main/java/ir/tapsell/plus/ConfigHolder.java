/*
 * Wraps one ConfigSource reference, fixed at construction.
 */
package ir.tapsell.plus;

public final class ConfigHolder {
    public final ConfigSource config;

    public ConfigHolder(ConfigSource config) {
        this.config = config;
    }
}
