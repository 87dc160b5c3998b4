/*
 * A custom dialog with an optional title, message, image and up to two text buttons, usually set
 * up through the nested Builder. The constructor only stores values, using Typeface.DEFAULT when
 * none is given. The views exist only once onCreate has set the layout; initViews then finds them
 * and applies the typeface, initListeners wires the buttons, and fillData sets the texts. A button
 * is hidden when either its title or its listener is null. A long press on the message copies its
 * text to the clipboard.
 */
package ir.welratix.hodhod.payment.credit.ui.dialogs;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ir.welratix.hodhod.payment.credit.R;

public class MaterialMessageDialog extends Dialog
{
    private Context context;
    private Typeface typeface;
    private String title;
    private String message;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvPositiveButton;
    private TextView tvNegativeButton;
    private ImageView ivImage;
    private Drawable imageDrawable;
    private DialogInterface.OnClickListener positiveButtonDialogInterfaceListener;
    private DialogInterface.OnClickListener negativeButtonDialogInterfaceListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private String positiveTitle;
    private String negativeTitle;

    /**
     * Keeps the arguments for onCreate; nothing touches views here because none exist until the
     * layout is set.
     */
    public MaterialMessageDialog(
            Context context,
            Typeface typeface,
            String title,
            String message,
            DialogInterface.OnClickListener positiveButtonOnClickListener,
            DialogInterface.OnClickListener negativeButtonOnClickListener,
            DialogInterface.OnDismissListener onDismissListener,
            String positiveTitle,
            String negativeTitle,
            Drawable imageDrawable)
    {
        super(context, R.style.Theme_AppCompat_Light_Dialog_Alert);

        this.context = context;
        if (typeface != null)
        {
            this.typeface = typeface;
        } else
        {
            this.typeface = Typeface.DEFAULT;
        }

        this.title = title;
        this.message = message;
        this.positiveButtonDialogInterfaceListener = positiveButtonOnClickListener;
        this.negativeButtonDialogInterfaceListener = negativeButtonOnClickListener;
        this.onDismissListener = onDismissListener;
        this.positiveTitle = positiveTitle;
        this.negativeTitle = negativeTitle;
        this.imageDrawable = imageDrawable;
    }

    /**
     * Hides each text view whose value is null and never sets VISIBLE, so a button hidden by
     * initListeners for a missing listener stays hidden. With a null drawable, the image view
     * keeps whatever the layout defines.
     */
    private void fillData()
    {
        if (title != null)
        {
            tvTitle.setText(title);
        } else
        {
            tvTitle.setVisibility(View.GONE);
        }
        if (message != null)
        {
            tvMessage.setText(message);
        } else
        {
            tvMessage.setVisibility(View.GONE);
        }
        if (positiveTitle != null)
        {
            tvPositiveButton.setText(positiveTitle);
        } else
        {
            tvPositiveButton.setVisibility(View.GONE);
        }
        if (negativeTitle != null)
        {
            tvNegativeButton.setText(negativeTitle);
        } else
        {
            tvNegativeButton.setVisibility(View.GONE);
        }
        if (imageDrawable != null)
        {
            ivImage.setImageDrawable(imageDrawable);
        }
    }

    /**
     * Buttons call the given listeners and never dismiss the dialog themselves; the listener must
     * call dismiss if the dialog should close.
     */
    private void initListeners()
    {
        if (positiveButtonDialogInterfaceListener != null)
        {
            tvPositiveButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Passes 1 as the which argument; the negative button passes 0.
                    positiveButtonDialogInterfaceListener.onClick(MaterialMessageDialog.this, 1);
                }
            });
        } else
        {
            tvPositiveButton.setVisibility(View.GONE);
        }

        if (negativeButtonDialogInterfaceListener != null)
        {
            tvNegativeButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    negativeButtonDialogInterfaceListener.onClick(MaterialMessageDialog.this, 0);
                }
            });
        } else
        {
            tvNegativeButton.setVisibility(View.GONE);
        }

        // Long press on the message copies it to the clipboard
        tvMessage.setOnLongClickListener(new View.OnLongClickListener()
        {
            @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
            @Override
            public boolean onLongClick(View v)
            {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Message message", tvMessage.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, R.string.payment_copied, Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so other long-press handling
                // may still run after the copy.
                return false;
            }
        });

        // Registered only when one was supplied, leaving the Dialog's listener untouched
        // otherwise.
        if (onDismissListener != null)
        {
            setOnDismissListener(onDismissListener);
        }
    }

    /**
     * Requires setContentView to have run first, since all lookups go through the dialog's
     * content.
     */
    private void initViews()
    {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        tvPositiveButton = (TextView) findViewById(R.id.tv_positive_button);
        tvNegativeButton = (TextView) findViewById(R.id.tv_negative_button);
        ivImage = (ImageView) findViewById(R.id.iv_image);

        tvTitle.setTypeface(typeface);
        tvMessage.setTypeface(typeface);
        tvPositiveButton.setTypeface(typeface);
        tvNegativeButton.setTypeface(typeface);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android rejects window feature requests after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_show_message);

        // Views first, then listeners, then data; fillData relies on the views found by initViews.
        initViews();
        initListeners();
        fillData();
    }

    /**
     * Fields left unset stay null, and the dialog hides the matching views. setContext must be
     * called before setMessage, setPositiveTitle or setNegativeTitle, since those resolve string
     * resource ids through the context immediately.
     */
    public static class Builder
    {
        private Context context;
        private Typeface typeface;
        private String title;
        private String message;
        private Drawable imageDrawable;
        private DialogInterface.OnClickListener positiveButtonListener;
        private DialogInterface.OnClickListener negativeButtonListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private String positiveTitle;
        private String negativeTitle;

        /**
         * Passes the fields through without validation; a null typeface becomes Typeface.DEFAULT
         * in the constructor.
         */
        public MaterialMessageDialog build()
        {
            return new MaterialMessageDialog(context, typeface, title, message, positiveButtonListener, negativeButtonListener,
                    onDismissListener, positiveTitle, negativeTitle, imageDrawable);
        }

        public Builder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        public Builder setImageDrawable(Drawable imageDrawable)
        {
            this.imageDrawable = imageDrawable;
            return this;
        }

        public Builder setMessage(int message)
        {
            // Resolves the resource to text right away, so the builder holds a string rather than
            // an id.
            this.message = context.getString(message);
            return this;
        }

        public Builder setNegativeButtonListener(DialogInterface.OnClickListener negativeButtonListener)
        {
            this.negativeButtonListener = negativeButtonListener;
            return this;
        }

        public Builder setNegativeTitle(int negativeTitle)
        {
            this.negativeTitle = context.getString(negativeTitle);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener)
        {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setPositiveButtonListener(DialogInterface.OnClickListener positiveButtonListener)
        {
            this.positiveButtonListener = positiveButtonListener;
            return this;
        }

        public Builder setPositiveTitle(int positiveTitle)
        {
            this.positiveTitle = context.getString(positiveTitle);
            return this;
        }

        public Builder setTypeface(Typeface typeface)
        {
            this.typeface = typeface;
            return this;
        }
    }
}
