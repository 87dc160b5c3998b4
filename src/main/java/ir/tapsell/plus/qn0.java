package ir.tapsell.plus;

import androidx.fragment.app.Fragment;

import com.heinrichreimersoftware.materialintro.slide.Slide;

/** material-intro's FragmentSlide under its shrunk name: the page that the builder vc3 describes. */
public final class qn0 implements Slide {
    private final vc3 a;

    public qn0(vc3 builder) {
        this.a = builder;
    }

    @Override
    public Fragment getFragment() {
        return a.d;
    }

    @Override
    public int getBackground() {
        return a.a;
    }

    @Override
    public int getBackgroundDark() {
        return a.b;
    }

    @Override
    public boolean canGoForward() {
        return a.c;
    }

    @Override
    public boolean canGoBackward() {
        return true;
    }
}
