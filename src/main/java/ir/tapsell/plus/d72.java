package ir.tapsell.plus;

import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

/**
 * Builder of a plain intro slide (material-intro's SimpleSlide.Builder): a background and b dark
 * background colour, c title, d description, e image, f page layout; a() builds the slide.
 */
public final class d72 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;

    public SimpleSlide a() {
        return new SimpleSlide(a, b, c, d, e);
    }
}
