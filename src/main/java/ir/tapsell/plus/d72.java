package ir.tapsell.plus;

import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

/**
 * material-intro's SimpleSlide.Builder under its shrunk name: a = background colour, b = status
 * bar colour, c = title, d = description, e = image, f = layout; a() builds the slide.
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
