/*
 * Holds session settings, and every constructor routes through applyValues so all fields are set
 * together. applyValues always sets volume 7, speed 30 and flag true, whatever the caller passes.
 * The constructors differ only in which of id, width and height come from ThemeColors rather than
 * SessionDefaults.
 */
package ir.tapsell.plus;

public final class SessionConfig {
    public String subtitle;
    public int channelCount;
    public float volume;
    public int width;
    public int height;
    public boolean flag;
    public int bitrate;
    public float speed;
    public int id;
    public String title;

    public SessionConfig() {

        // Uses id 0, the title "Test", an empty subtitle and default channel count, size and
        // bitrate.
        applyValues(0, "Test", "", SessionDefaults.DEFAULT_CHANNEL_COUNT, SessionDefaults.DEFAULT_WIDTH, SessionDefaults.DEFAULT_HEIGHT, SessionDefaults.DEFAULT_BITRATE);
    }

    public final void applyValues(int id, String title, String description, int channelCount, int width, int height, int bitrate) {
        this.id = id;
        this.title = title;
        // The description argument is stored in subtitle.
        this.subtitle = description;
        this.channelCount = channelCount;
        this.volume = 7.0f;
        this.width = width;
        this.height = height;
        this.flag = true;
        this.bitrate = bitrate;
        this.speed = 30.0f;
    }

    public SessionConfig(String title, String description, ThemeColors colors) {

        applyValues(0, title, description, SessionDefaults.DEFAULT_CHANNEL_COUNT, colors.width, SessionDefaults.DEFAULT_HEIGHT, SessionDefaults.DEFAULT_BITRATE);
    }

    public SessionConfig(int id, String title, String description, ThemeColors colors) {

        applyValues(id, title, description, SessionDefaults.DEFAULT_CHANNEL_COUNT, colors.width, colors.height, SessionDefaults.DEFAULT_BITRATE);
    }
}
