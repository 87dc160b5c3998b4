package ir.welratix.hodhod.classes.market;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.joda.time.DateTime;

/**
 * One offer of the market as the server lists it: a coin pack bought by sku at price (finalPrice
 * while a discount runs until discountExpiry), or a free offer (price 0). bitmap and
 * imageListener hold the picture while the market loads it.
 */
public class Coin {
    public String sku;
    public String description;
    public int price;
    public int finalPrice;
    public long amount;
    public int multiplier = 1;
    public int discountPercent;
    public String discountTitle = "";
    public DateTime discountExpiry;
    public String image;
    public Bitmap bitmap;
    public ImageLoadingListener imageListener;

    public String getImageUrl() {
        return image;
    }
}
