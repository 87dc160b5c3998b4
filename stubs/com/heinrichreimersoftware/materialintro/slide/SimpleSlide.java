package com.heinrichreimersoftware.materialintro.slide;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for material-intro's SimpleSlide (not served here): a page with an image, a title and
 * a description, given as resources.
 */
public class SimpleSlide implements Slide {
    private final int background;
    private final int backgroundDark;
    private final int title;
    private final int description;
    private final int image;

    public SimpleSlide(int background, int backgroundDark, int title, int description, int image) {
        this.background = background;
        this.backgroundDark = backgroundDark;
        this.title = title;
        this.description = description;
        this.image = image;
    }

    @Override
    public Fragment getFragment() {
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("description", description);
        args.putInt("image", image);
        Fragment fragment = new SimpleSlideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBackground() {
        return background;
    }

    @Override
    public int getBackgroundDark() {
        return backgroundDark;
    }

    @Override
    public boolean canGoForward() {
        return true;
    }

    @Override
    public boolean canGoBackward() {
        return true;
    }

    /**
     * background = background colour, backgroundDark = status bar colour, title, description and
     * image = the page's resources, layout = the page layout; build() makes the slide.
     */
    public static class Builder {
        public int background;
        public int backgroundDark;
        public int title;
        public int description;
        public int image;
        public int layout;

        public SimpleSlide build() {
            return new SimpleSlide(background, backgroundDark, title, description, image);
        }
    }

    /** The page: image, then title, then description, centred. */
    public static class SimpleSlideFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle args = requireArguments();
            LinearLayout page = new LinearLayout(inflater.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);
            if (args.getInt("image") != 0) {
                ImageView image = new ImageView(inflater.getContext());
                image.setImageResource(args.getInt("image"));
                page.addView(image);
            }
            for (String key : new String[]{"title", "description"}) {
                if (args.getInt(key) != 0) {
                    TextView text = new TextView(inflater.getContext());
                    text.setGravity(Gravity.CENTER);
                    text.setText(args.getInt(key));
                    page.addView(text);
                }
            }
            return page;
        }
    }
}
