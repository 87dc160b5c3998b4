/*
 * Stand-in for Firebase Remote Config's settings task under its obfuscated name (see xh0): the
 * call new gm(4, config, settings) makes, run on the config's executor, applies the settings.
 */
package ir.tapsell.plus;

import java.util.concurrent.Callable;

public final class gm implements Callable<Void> {
    private final xh0 config;
    private final ei0 settings;

    public gm(int id, xh0 config, ei0 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.setConfigSettings(settings);
        return null;
    }
}
