package com.heinrichreimersoftware.materialintro.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.heinrichreimersoftware.materialintro.slide.Slide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for material-intro's IntroActivity (not served here): its slides in a pager, with back
 * and next buttons. A slide that can't go forward keeps the user on it; next on the last slide
 * finishes with RESULT_OK.
 */
public class IntroActivity extends AppCompatActivity {
    private final List<Slide> slides = new ArrayList<>();
    private ViewPager pager;
    private Button back;
    private Button next;
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position > current && !canGoForward(current) || position < current && !canGoBackward(current)) {
                    pager.setCurrentItem(current);
                    return;
                }
                current = position;
                applyColors();
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        back = new Button(this);
        back.setText("\u2190");
        back.setOnClickListener(v -> previousSlide());
        next = new Button(this);
        next.setText("\u2192");
        next.setOnClickListener(v -> nextSlide());
        buttons.addView(back, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(next, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    public void addSlide(Slide slide) {
        slides.add(slide);
        pager.getAdapter().notifyDataSetChanged();
        if (slides.size() == 1) {
            applyColors();
        }
    }

    public void setButtonBackVisible(boolean visible) {
        back.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setButtonNextVisible(boolean visible) {
        next.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Goes to the next slide, or finishes with RESULT_OK after the last one. */
    public void nextSlide() {
        if (!canGoForward(current)) {
            return;
        }
        if (current + 1 < slides.size()) {
            pager.setCurrentItem(current + 1);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /** Jumps to the last slide, posted so a slide may ask while it resumes, unless the current slide keeps the user. */
    public void goToLastSlide() {
        pager.post(() -> pager.setCurrentItem(slides.size() - 1));
    }

    public void previousSlide() {
        if (current > 0 && canGoBackward(current)) {
            pager.setCurrentItem(current - 1);
        }
    }

    private Object slideFragment(int position) {
        return pager.getAdapter().instantiateItem(pager, position);
    }

    private boolean canGoForward(int position) {
        Object fragment = slideFragment(position);
        return slides.get(position).canGoForward()
                && (!(fragment instanceof SlideFragment) || ((SlideFragment) fragment).canGoForward());
    }

    private boolean canGoBackward(int position) {
        Object fragment = slideFragment(position);
        return slides.get(position).canGoBackward()
                && (!(fragment instanceof SlideFragment) || ((SlideFragment) fragment).canGoBackward());
    }

    private void applyColors() {
        if (current < slides.size()) {
            Slide slide = slides.get(current);
            pager.setBackgroundColor(ContextCompat.getColor(this, slide.getBackground()));
            if (slide.getBackgroundDark() != 0) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, slide.getBackgroundDark()));
            }
        }
    }
}
