package ir.tapsell.plus;

import androidx.fragment.app.Fragment;

/**
 * material-intro's FragmentSlide.Builder under its shrunk name: a = background colour, b = status
 * bar colour, c = whether the slide lets the user go forward, d = the page fragment.
 */
public final class vc3 {
    public int a;
    public int b;
    public boolean c = true;
    public Fragment d;
}
