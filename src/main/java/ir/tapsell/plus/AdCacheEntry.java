/*
 * Holds one cached ad's request, ad unit context, settings and load time.
 */
package ir.tapsell.plus;

public final class AdCacheEntry {
    public AdRequestPayload adRequest;
    public AdRequestContext adUnit;
    public AdSettingsData adSettings;
    public long loadTimeMillis;
}
