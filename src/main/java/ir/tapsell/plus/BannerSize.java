package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzr;

public final class BannerSize
{

    public int type;
    public int height;
    public int width;

    public BannerSize() {
        type = 0;
        height = 0;
        width = 0;
    }

    /**
     * Flags are checked in order and the first one set decides. Types 3, 2 and 0 carry no size;
     * type 1 takes width and height from params.
     */
    public static BannerSize fromRequestParams(zzr params) {
        if (params.zzd) {
            return new BannerSize(3, 0, 0);
        } else if (params.zzi) {
            return new BannerSize(2, 0, 0);
        } else if (params.zzh) {
            return new BannerSize(0, 0, 0);
        }
        return new BannerSize(1, params.zzf_2, params.zzc_2);
    }

    public boolean isFluid() {
        return type == 3;
    }

    /**
     * Takes width before height, unlike the four-argument form.
     */
    public BannerSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    /**
     * Takes height before width; the boolean is ignored.
     */
    public BannerSize(int type, int height, int width, boolean unused) {
        this.type = type;
        this.height = height;
        this.width = width;
    }
}
