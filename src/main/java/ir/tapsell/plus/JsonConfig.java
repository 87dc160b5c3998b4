package ir.tapsell.plus;

import org.json.JSONObject;

/**
 * Holds a JSON configuration together with its {@link AdSlot} and metadata.
 */
public final class JsonConfig {

    public static final ConfigFactory EMPTY = new ConfigFactory(9);

    public final AdSlot adSlot;
    public final JSONObject json;
    public final ConfigMetadata metadata;

    /**
     * Instantiates a new {@link JsonConfig} object with the specified properties.
     *
     * @param adSlot {@link AdSlot} associated with this config object.
     * @param json   {@link JSONObject} containing the configuration json.
     * @param metadata {@link ConfigMetadata} containing metadata of this json object.
     */
    public JsonConfig(AdSlot adSlot, JSONObject json, ConfigMetadata metadata) {
        this.adSlot = adSlot;
        this.json = json;
        this.metadata = metadata;
    }
}
