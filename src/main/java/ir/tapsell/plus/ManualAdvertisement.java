package ir.tapsell.plus;

import com.google.gson.annotations.SerializedName;

/** The manual advertisement, read as JSON from the "manual_advertise_details" remote setting. */
public final class ManualAdvertisement {
    @SerializedName("action_url")
    private String actionUrl;
    @SerializedName("banner_name")
    private String bannerName;
    @SerializedName("description")
    private String description;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("title")
    private String title;

    /** Link opened when the ad is clicked. */
    public final String a() {
        return actionUrl;
    }

    /** Name of the banner, reported with the ad analytics. */
    public final String b() {
        return bannerName;
    }

    public final String c() {
        return description;
    }

    public final String d() {
        return imageUrl;
    }

    public final String e() {
        return title;
    }
}
