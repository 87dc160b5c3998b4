package ir.tapsell.plus;

import android.content.Context;
import android.widget.TextView;

/** A message text that a long press copies (LongClickAction kind 4). */
public class MessageCopySource {
    public Context context;
    public TextView textView;
}
