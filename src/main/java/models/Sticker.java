package models;

import android.graphics.Bitmap;

import api.StickerApi;

/**
 * A sticker set of the sticker store: name, description, its pages (pictures) shown in columns,
 * price (0 = free) and sales count. purchased: bought by this device; installed: added to the
 * sticker panel. bitmap keeps the list picture once loaded.
 */
public class Sticker {
    public int id;
    public String name;
    public String description;
    public int pageCount;
    public int columns;
    public int price;
    public int salesCount;
    public boolean purchased;
    public boolean installed;
    public Bitmap bitmap;

    /** The set's list picture on the sticker server. */
    public String getImageUrl() {
        return StickerApi.baseUrl() + id + "/icon.png";
    }

    /** The picture of a page, counted from 1. */
    public String getPageUrl(int page) {
        return StickerApi.baseUrl() + id + "/" + page + ".png";
    }

    /** One page of the set on the set's screen; bitmap keeps the picture once loaded. */
    public static class Page {
        public Bitmap bitmap;
    }

    /** The "status" extra of a "sticker_download" broadcast, as its ordinal. */
    public enum Status {
        DOWNLOADING, DOWNLOADED, FAILED
    }
}
