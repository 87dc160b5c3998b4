package ir.welratix.hodhod.utils.helpers.patternlockview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.AnimationState;
import ir.tapsell.plus.PatternLockAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock screen's pattern input: a square grid of dots that the finger joins. Listeners in
 * patternListeners hear when a pattern starts, grows, is completed (finger up) and is cleared.
 */
public class PatternLockView extends View {
    /** One dot of the grid, counted from the top left; id = row * dotCount + column. */
    public static final class Dot {
        public final int row;
        public final int column;
        public final int id;

        Dot(int row, int column, int dotCount) {
            this.row = row;
            this.column = column;
            this.id = row * dotCount + column;
        }
    }

    public interface PatternLockViewListener {
        void onStarted();

        void onProgress(List<Dot> progressPattern);

        void onComplete(List<Dot> pattern);

        void onCleared();
    }

    private static final int ASPECT_RATIO_SQUARE = 0;
    private static final int ASPECT_RATIO_WIDTH_BIAS = 1;
    /** The share of a cell around a dot's centre that catches the finger. */
    private static final float HIT_FACTOR = 0.6f;

    public final List<PatternLockViewListener> patternListeners = new ArrayList<>();
    private final int dotCount;
    private final int aspectRatio;
    private final boolean aspectRatioEnabled;
    private final int correctStateColor;
    private int normalStateColor;
    private final float dotNormalSize;
    private final float dotSelectedSize;
    private final int dotAnimationDuration;
    private final int pathEndAnimationDuration;
    private boolean tactileFeedbackEnabled = true;
    private final AnimationState[][] dotStates;
    private final boolean[][] selected;
    private final ArrayList<Dot> pattern = new ArrayList<>();
    private boolean inProgress;
    private float touchX;
    private float touchY;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PatternLockView);
        try {
            dotCount = Math.max(1, a.getInt(R.styleable.PatternLockView_dotCount, 3));
            aspectRatioEnabled = a.getBoolean(R.styleable.PatternLockView_aspectRatioEnabled, false);
            aspectRatio = a.getInt(R.styleable.PatternLockView_aspectRatio, ASPECT_RATIO_SQUARE);
            normalStateColor = a.getColor(R.styleable.PatternLockView_normalStateColor, 0xFFFFFFFF);
            correctStateColor = a.getColor(R.styleable.PatternLockView_correctStateColor, 0xFFFFFFFF);
            dotNormalSize = a.getDimension(R.styleable.PatternLockView_dotNormalSize, 10 * density);
            dotSelectedSize = a.getDimension(R.styleable.PatternLockView_dotSelectedSize, 24 * density);
            dotAnimationDuration = a.getInt(R.styleable.PatternLockView_dotAnimationDuration, 190);
            pathEndAnimationDuration = a.getInt(R.styleable.PatternLockView_pathEndAnimationDuration, 100);
            pathPaint.setStrokeWidth(a.getDimension(R.styleable.PatternLockView_pathWidth, 3 * density));
        } finally {
            a.recycle();
        }
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        dotStates = new AnimationState[dotCount][dotCount];
        selected = new boolean[dotCount][dotCount];
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                dotStates[row][column] = new AnimationState();
            }
        }
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setNormalStateColor(int color) {
        this.normalStateColor = color;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        this.tactileFeedbackEnabled = enabled;
    }

    /** Removes the drawn pattern and tells the listeners. */
    public void clearPattern() {
        resetPattern();
        for (PatternLockViewListener listener : new ArrayList<>(patternListeners)) {
            listener.onCleared();
        }
    }

    private void resetPattern() {
        pattern.clear();
        inProgress = false;
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                selected[row][column] = false;
                AnimationState state = dotStates[row][column];
                if (state.animator != null) {
                    state.animator.cancel();
                }
                state.progress = 0f;
                state.startValue = Float.MIN_VALUE;
                state.endValue = Float.MIN_VALUE;
            }
        }
        invalidate();
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) dotCount;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) dotCount;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    /** The unselected dot whose hit area holds the point, or null. */
    private Dot hitDot(float x, float y) {
        int column = (int) ((x - getPaddingLeft()) / cellWidth());
        int row = (int) ((y - getPaddingTop()) / cellHeight());
        if (x < getPaddingLeft() || y < getPaddingTop() || row >= dotCount || column >= dotCount || selected[row][column]) {
            return null;
        }
        if (Math.abs(x - centerX(column)) > cellWidth() * HIT_FACTOR / 2f
                || Math.abs(y - centerY(row)) > cellHeight() * HIT_FACTOR / 2f) {
            return null;
        }
        return new Dot(row, column, dotCount);
    }

    /** Selects the dot under the point, and any unselected dot that the line to it passes over. */
    private void detectAndAdd(float x, float y) {
        Dot hit = hitDot(x, y);
        if (hit == null) {
            return;
        }
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            int dRow = hit.row - last.row;
            int dColumn = hit.column - last.column;
            int steps = gcd(Math.abs(dRow), Math.abs(dColumn));
            for (int i = 1; i < steps; i++) {
                int row = last.row + dRow / steps * i;
                int column = last.column + dColumn / steps * i;
                if (!selected[row][column]) {
                    addDot(new Dot(row, column, dotCount));
                }
            }
        }
        addDot(hit);
    }

    private static int gcd(int a, int b) {
        return b == 0 ? Math.max(a, 1) : gcd(b, a % b);
    }

    private void addDot(Dot dot) {
        Dot previous = pattern.isEmpty() ? null : pattern.get(pattern.size() - 1);
        selected[dot.row][dot.column] = true;
        pattern.add(dot);
        AnimationState state = dotStates[dot.row][dot.column];
        ValueAnimator grow = ValueAnimator.ofFloat(0f, 1f);
        grow.setDuration(dotAnimationDuration);
        grow.addUpdateListener(animation -> {
            state.progress = (Float) animation.getAnimatedValue();
            invalidate();
        });
        grow.start();
        if (previous != null) {
            // The line grows from the previous dot to this one.
            ValueAnimator line = ValueAnimator.ofFloat(0f, 1f);
            line.setDuration(pathEndAnimationDuration);
            line.addUpdateListener(new PatternLockAnimator(this, state, centerX(previous.column), centerX(dot.column),
                    centerY(previous.row), centerY(dot.row)));
            line.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    state.startValue = Float.MIN_VALUE;
                    state.endValue = Float.MIN_VALUE;
                    state.animator = null;
                    invalidate();
                }
            });
            state.animator = line;
            line.start();
        }
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        List<Dot> progress = new ArrayList<>(pattern);
        for (PatternLockViewListener listener : new ArrayList<>(patternListeners)) {
            listener.onProgress(progress);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resetPattern();
                inProgress = true;
                for (PatternLockViewListener listener : new ArrayList<>(patternListeners)) {
                    listener.onStarted();
                }
                touchX = event.getX();
                touchY = event.getY();
                detectAndAdd(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    detectAndAdd(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                touchX = event.getX();
                touchY = event.getY();
                detectAndAdd(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                inProgress = false;
                if (!pattern.isEmpty()) {
                    List<Dot> complete = new ArrayList<>(pattern);
                    for (PatternLockViewListener listener : new ArrayList<>(patternListeners)) {
                        listener.onComplete(complete);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!aspectRatioEnabled) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (aspectRatio == ASPECT_RATIO_SQUARE) {
            width = height = Math.min(width, height);
        } else if (aspectRatio == ASPECT_RATIO_WIDTH_BIAS) {
            height = width;
        } else {
            width = height;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While drawing everything takes the normal colour; a completed pattern the correct one.
        int color = inProgress ? normalStateColor : correctStateColor;
        if (!pattern.isEmpty()) {
            path.rewind();
            boolean lineRunning = false;
            for (int i = 0; i < pattern.size(); i++) {
                Dot dot = pattern.get(i);
                AnimationState state = dotStates[dot.row][dot.column];
                if (i == 0) {
                    path.moveTo(centerX(dot.column), centerY(dot.row));
                } else if (state.startValue != Float.MIN_VALUE && state.endValue != Float.MIN_VALUE) {
                    path.lineTo(state.startValue, state.endValue);
                    lineRunning = true;
                    break;
                } else {
                    path.lineTo(centerX(dot.column), centerY(dot.row));
                }
            }
            if (inProgress && !lineRunning) {
                path.lineTo(touchX, touchY);
            }
            pathPaint.setColor(color);
            canvas.drawPath(path, pathPaint);
        }
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                float size = dotNormalSize;
                dotPaint.setColor(normalStateColor);
                if (selected[row][column]) {
                    size += (dotSelectedSize - dotNormalSize) * dotStates[row][column].progress;
                    dotPaint.setColor(color);
                }
                canvas.drawCircle(centerX(column), centerY(row), size / 2f, dotPaint);
            }
        }
    }
}
