package ir.welratix.hodhod.ui.widgets.blinkingloader;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import ir.welratix.hodhod.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row (or column) of dots that light up one after another while the loader is shown: the lit dot
 * takes the blinking colour, the others the neutral one. An optional dot_animator also runs on each
 * dot as it lights up.
 */
public class BlinkingLoader extends LinearLayout {
    private static final long STEP_MILLIS = 300L;

    private final int neutralColor;
    private final int blinkingColor;
    private final boolean autoStart;
    private final boolean reverse;
    private final int animatorRes;
    private final List<View> dots = new ArrayList<>();
    private ValueAnimator blinker;
    private int litDot = -1;

    public BlinkingLoader(Context context) {
        this(context, null);
    }

    public BlinkingLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BlinkingLoader);
        int numDots;
        int dotWidth;
        int dotHeight;
        int dotMargin;
        int background;
        try {
            autoStart = a.getBoolean(R.styleable.BlinkingLoader_auto_start, true);
            animatorRes = a.getResourceId(R.styleable.BlinkingLoader_dot_animator, 0);
            reverse = a.getBoolean(R.styleable.BlinkingLoader_dot_animator_reverse, false);
            background = a.getResourceId(R.styleable.BlinkingLoader_dot_background, 0);
            blinkingColor = a.getColor(R.styleable.BlinkingLoader_dot_blinkingColor, 0xFF3F51B5);
            neutralColor = a.getColor(R.styleable.BlinkingLoader_dot_neutralColor, 0xFFBDBDBD);
            setGravity(a.getInt(R.styleable.BlinkingLoader_dot_gravity, Gravity.CENTER));
            dotWidth = a.getDimensionPixelSize(R.styleable.BlinkingLoader_dot_width, (int) (10 * density));
            dotHeight = a.getDimensionPixelSize(R.styleable.BlinkingLoader_dot_height, (int) (10 * density));
            dotMargin = a.getDimensionPixelSize(R.styleable.BlinkingLoader_dot_margin, (int) (4 * density));
            numDots = a.getInt(R.styleable.BlinkingLoader_dot_num_dots, 3);
            setOrientation(a.getInt(R.styleable.BlinkingLoader_dot_orientation, HORIZONTAL));
        } finally {
            a.recycle();
        }
        for (int i = 0; i < numDots; i++) {
            View dot = new View(context);
            Drawable shape;
            if (background != 0) {
                shape = ContextCompat.getDrawable(context, background).mutate();
            } else {
                GradientDrawable oval = new GradientDrawable();
                oval.setShape(GradientDrawable.OVAL);
                oval.setColor(0xFFFFFFFF);
                shape = oval;
            }
            shape.setTint(neutralColor);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(dotWidth, dotHeight);
            params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
            addView(dot, params);
            dots.add(dot);
        }
    }

    private void light(int index) {
        if (index == litDot) {
            return;
        }
        litDot = index;
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).getBackground().setTint(i == index ? blinkingColor : neutralColor);
        }
        if (animatorRes != 0) {
            Animator animator = AnimatorInflater.loadAnimator(getContext(), animatorRes);
            animator.setTarget(dots.get(index));
            animator.start();
        }
    }

    private void updateBlinking() {
        boolean shown = autoStart && isAttachedToWindow() && isShown() && !dots.isEmpty();
        if (shown && blinker == null) {
            int count = dots.size();
            blinker = ValueAnimator.ofInt(0, count);
            blinker.setDuration(STEP_MILLIS * count);
            blinker.setInterpolator(new LinearInterpolator());
            blinker.setRepeatCount(ValueAnimator.INFINITE);
            blinker.addUpdateListener(animation -> {
                int step = Math.min(count - 1, (Integer) animation.getAnimatedValue());
                light(reverse ? count - 1 - step : step);
            });
            blinker.start();
        } else if (!shown && blinker != null) {
            blinker.cancel();
            blinker = null;
            litDot = -1;
            for (View dot : dots) {
                dot.getBackground().setTint(neutralColor);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateBlinking();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (blinker != null) {
            blinker.cancel();
            blinker = null;
            litDot = -1;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateBlinking();
    }
}
