/*
 * Three config flags under string keys for the lite SDK retriever: two booleans created with false
 * and one long created with 232400000.
 */
package ir.tapsell.plus;

public abstract class RetrieverFlags {
  public static final ConfigFlag ADAPTER_ENABLED;
  public static final ConfigFlag DYNAMITE_VERSION;
  public static final ConfigFlag VERSION_NUMBER_ENABLED;

  static {
    ADAPTER_ENABLED = ConfigFlag.ofBoolean("gads:lite_sdk_retriever:adapter:enable", false);
    // Unlike ofBoolean, ofLong takes the value first and the key second.
    DYNAMITE_VERSION = ConfigFlag.ofLong(232400000L, "gads:lite_sdk_retriever:dynamite_version");
    VERSION_NUMBER_ENABLED = ConfigFlag.ofBoolean("gads:lite_sdk_retriever:version_number:enable", false);
  }
}
