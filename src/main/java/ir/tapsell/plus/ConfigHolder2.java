/*
 * Holds one AppConfig in a final field, set once by the constructor.
 */
package ir.tapsell.plus;

public final class ConfigHolder2 {
    public final AppConfig config;

    public ConfigHolder2(AppConfig config) {
        this.config = config;
    }
}
