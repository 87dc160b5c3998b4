package com.vanniktech.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import ir.tapsell.plus.LinkSpan;

/**
 * Stand-in for the text view of the customised sticker fork of the emoji library (published
 * nowhere; it takes the place of the published EmojiTextView of the same name). Like the published
 * one it draws emojis as images at emojiSize; the fork adds links: when linkable, a tap on a
 * LinkSpan of the text tells the link listener (type, label, text) instead of a plain click.
 */
public class EmojiTextView extends AppCompatTextView {
    public interface OnLinkClickedListener {
        void onLinkClicked(int tag, String text, String contact);
    }

    private float emojiSize;
    private boolean linkable;
    private OnLinkClickedListener linkClickedListener;

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float defaultEmojiSize = fontMetrics.descent - fontMetrics.ascent;
        if (attrs == null) {
            emojiSize = defaultEmojiSize;
        } else {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EmojiTextView);
            try {
                emojiSize = a.getDimension(R.styleable.EmojiTextView_emojiSize, defaultEmojiSize);
            } finally {
                a.recycle();
            }
        }
        setText(getText());
    }

    @Override
    public void setText(CharSequence rawText, BufferType type) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(rawText == null ? "" : rawText);
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        EmojiManager.getInstance().replaceWithImages(getContext(), spannable, emojiSize, fontMetrics.descent - fontMetrics.ascent);
        super.setText(spannable, type);
    }

    public final void setEmojiSize(int pixels) {
        emojiSize = pixels;
        setText(getText());
    }

    public void setLinkable(boolean linkable) {
        this.linkable = linkable;
    }

    public void setOnLinkClickedListener(OnLinkClickedListener listener) {
        this.linkClickedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (linkable && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)) {
            LinkSpan link = linkAt(event.getX(), event.getY());
            if (link != null) {
                if (action == MotionEvent.ACTION_UP && linkClickedListener != null) {
                    linkClickedListener.onLinkClicked(link.type, link.label, link.text);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private LinkSpan linkAt(float x, float y) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) {
            return null;
        }
        int line = layout.getLineForVertical((int) y - getTotalPaddingTop() + getScrollY());
        float lineX = x - getTotalPaddingLeft() + getScrollX();
        if (lineX < layout.getLineLeft(line) || lineX > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, lineX);
        LinkSpan[] links = ((Spanned) getText()).getSpans(offset, offset, LinkSpan.class);
        return links.length > 0 ? links[0] : null;
    }
}
