/*
 * Refreshes one of three background previews on CustomizeActivity when a dialog closes, picked by
 * kind: 1 is the conversation view, 2 the thread view and 3 the popup view, and any other kind
 * does nothing. Each branch parses, as JSON, the string that gd6.h returns for its address key
 * with ThemeRegistry.b(kind) as the second argument. The json_image_address value is shown as an
 * image URI when a file exists at that path, otherwise as a solid color when it starts with "#",
 * otherwise as the fixed "#f5f5f5" color.
 */
package ir.tapsell.plus;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import ir.welratix.hodhod.ui.activities.CustomizeActivity;

import java.io.File;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Selects which preview is refreshed; it is fixed at construction, so one listener always
     * targets the same view.
     */
    public final int kind;

    public final CustomizeActivity activity;

    public BackgroundDismissListener(CustomizeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int i = this.kind;
        Object object = activity;
        // Kinds 1 and 2 fall past this chain to the checks further down; only kind 3 is handled
        // inside it, and every other value returns at the next check.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) return; {

                    JSONObject jsonObject = null;
                    try {
                        // Malformed JSON, or a missing json_image_address or json_font_color key,
                        // throws JSONException, which skips the update and leaves the old image in
                        // the view.
                        jsonObject = new JSONObject(gd6.h("address_popup_background", ThemeRegistry.b(3)));
                        String imageAddress = jsonObject.getString("json_image_address");
                        int fontColor = jsonObject.getInt("json_font_color");
                        // The address is either a file path or a color: for example "#3366cc"
                        // names no existing file, so it falls to the color branch and fills the
                        // view with that color.
                        boolean imageIsExist = new File(imageAddress).exists();
                        if (imageIsExist) {
                            ((CustomizeActivity) object).getIvPopupBackground().setImageURI(Uri.parse(imageAddress));
                        } else {
                            boolean startWith = StringsKt.startsWith(imageAddress, "#", false);
                            if (startWith) {
                                ((CustomizeActivity) object).getIvPopupBackground().setImageDrawable(new ColorDrawable(Color.parseColor(imageAddress)));
                            } else {
                                ((CustomizeActivity) object).getIvPopupBackground().setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Stops kind 3 from reaching the kind 1 and 2 handling below.
                return;
            }
        }
        // Only kinds 1 and 2 reach here; kind 2 takes this branch and kind 1 takes the else
        // branch.
        if (i != 1) {
            if (i != 2) return;{
                JSONObject jsonObject2 = null;
                try {
                    jsonObject2 = new JSONObject(gd6.h(
                            "address_thread_background",
                            ThemeRegistry.b(2)

                    ));
                    String imageAddress2 = jsonObject2.getString("json_image_address");
                    int fontColor2 = jsonObject2.getInt("json_font_color");
                    boolean imageIsExist = new File(imageAddress2).exists();
                    if (imageIsExist) {
                        ((CustomizeActivity) object).getIvThreadBackground().setImageURI(Uri.parse(imageAddress2));
                    } else {
                        boolean startWith = StringsKt.startsWith(imageAddress2, "#", false);
                        // An address that is neither an existing file nor a "#" color, such as a
                        // deleted image path, falls back to "#f5f5f5".
                        if (!startWith) {
                            ((CustomizeActivity) object).getIvThreadBackground().setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
                        } else {
                            ((CustomizeActivity) object).getIvThreadBackground().setImageDrawable(new ColorDrawable(Color.parseColor(imageAddress2)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            JSONObject jsonObject1 = null;
            try {
                // Same steps as the other branches, but with the conversation key,
                // ThemeRegistry.b(1) and the conversation preview view.
                jsonObject1 = new JSONObject(gd6.h("address_conv_background", ThemeRegistry.b(1)));
                String imageAddress1 = jsonObject1.getString("json_image_address");
                int fontColor1 = jsonObject1.getInt("json_font_color");
                boolean imageIsExist = new File(imageAddress1).exists();
                if (imageIsExist) {
                    ((CustomizeActivity) object).getIvConvBackground().setImageURI(Uri.parse(imageAddress1));
                } else {
                    boolean startWith = StringsKt.startsWith(imageAddress1, "#", false);
                    if (!startWith) {
                        ((CustomizeActivity) object).getIvConvBackground().setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
                    } else {
                        ((CustomizeActivity) object).getIvConvBackground().setImageDrawable(new ColorDrawable(Color.parseColor(imageAddress1)));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


}
