/*
 * Turns message text into tappable links and handles taps on them. linkifyText marks number,
 * Telegram and OTP patterns through SpanPatternLinker and, when the contact-name preference
 * allows, swaps numbers that match a contact for the contact's name. collectNonTelSpans gathers a
 * text's LinkSpan and URLSpan objects, leaving out tel: URLs. showLinkActionDialog acts on a
 * tapped link according to its tag, either showing an action dialog with some rows hidden or
 * opening a target at once.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.URLSpan;
import android.view.View;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public abstract class LinkActionHelper {
    public static SpannableStringBuilder linkifyText(String str) {
        SpanPatternLinker linker = new SpanPatternLinker(8, (byte) 0);
        linker.addPattern(Pattern.compile(TextView.PATTERN_NUMBER), null);
        linker.addPattern(Pattern.compile(TextView.PATTERN_TELEGRAM), null);
        linker.addPattern(Pattern.compile(TextView.PATTERN_OTP), null);
        SpannableStringBuilder linked = linker.linkify(str);
        SharedPreferences sharedPreferences = gd6.j;
        // A missing preferences object, or no stored key, counts as enabled.
        boolean showContactName = sharedPreferences == null || sharedPreferences.getBoolean("key_show_contact_name_instead_number", true);
        if (showContactName) {
            try {
                // Numbers that belong to a contact are replaced by "(name)", still linked to the number.
                SpannableStringBuilder result = new SpannableStringBuilder(linked);
                // Spans are read from linked, while edits go to result, which is rebuilt after
                // each replacement.
                for (LinkSpan span : (LinkSpan[]) linked.getSpans(0, linked.length(), LinkSpan.class)) {
                    if (span.isNumber) {
                        BankInfo contactInfo = ContactUtils.getContactInfo(null, null, span.text);
                        if (contactInfo != null) {
                            result.removeSpan(span);
                            // Takes the first occurrence still in result, so a number that appears
                            // twice is replaced once per span, in order; e.g. "call 123 now" with
                            // contact Ali becomes "call (Ali) now".
                            int indexOf = result.toString().indexOf(span.text);
                            CharSequence replaced = TextUtils.concat(result.subSequence(0, indexOf),
                                    new SpannableString("(" + contactInfo.name + ")"), result.subSequence(indexOf + span.text.length(), result.length()));
                            SpanPatternLinker nameLinker = new SpanPatternLinker(8, (byte) 0);
                            // Quoting makes any regex characters in the name match literally.
                            nameLinker.addPattern(Pattern.compile("[(]" + Pattern.quote(contactInfo.name) + "[)]"), span.text);
                            result = nameLinker.linkify(replaced);
                        }
                    }
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return linked;
    }

    public static ArrayList<CharacterStyle> collectNonTelSpans(CharSequence charSequence) {
        // Copies the text into an Editable so its spans can be queried.
        Editable newEditable = new Editable.Factory().newEditable(charSequence);
        CharacterStyle[] characterStyleArr = (LinkSpan[]) newEditable.getSpans(0, newEditable.length(), LinkSpan.class);
        CharacterStyle[] characterStyleArr2 = (URLSpan[]) newEditable.getSpans(0, newEditable.length(), URLSpan.class);
        // LinkSpans come first in the list, followed by URLSpans.
        ArrayList<CharacterStyle> arrayList = new ArrayList<>(Arrays.asList(characterStyleArr));
        arrayList.addAll(new ArrayList<>(Arrays.asList(characterStyleArr2)));
        // Drops each URLSpan whose URL starts with tel:, so the result is all LinkSpans plus the
        // other URLSpans; text without spans gives an empty list.
        for (CharacterStyle characterStyle : characterStyleArr2) {
            if ((characterStyle instanceof URLSpan) && ((URLSpan) characterStyle).getURL().startsWith("tel:")) {
                arrayList.remove(characterStyle);
            }
        }
        return arrayList;
    }

    public static void showLinkActionDialog(Activity activity, int tag, String linkText, String contactInfo) {
        if (activity == null) {
            return;
        }
        // The dialog is built and wired before the tag is read, even for tags that never show it.
        Dialog dialog = new Dialog(activity, R.style.HodHod_Theme_Dialog_NoActionBar);
        dialog.setContentView(View.inflate(activity, R.layout.dlg_link_actions, null));
        android.widget.TextView textView = (android.widget.TextView) dialog.findViewById(R.id.tv_send_message);
        View findViewById = dialog.findViewById(R.id.v_send_message);
        android.widget.TextView textView2 = (android.widget.TextView) dialog.findViewById(R.id.tv_call);
        View findViewById2 = dialog.findViewById(R.id.v_call);
        android.widget.TextView textView3 = (android.widget.TextView) dialog.findViewById(R.id.tv_add_to_contacts);
        View findViewById3 = dialog.findViewById(R.id.v_add_to_contacts);
        android.widget.TextView textView4 = (android.widget.TextView) dialog.findViewById(R.id.tv_view_contact);
        View findViewById4 = dialog.findViewById(R.id.v_view_contact);
        android.widget.TextView textView5 = (android.widget.TextView) dialog.findViewById(R.id.tv_copy);
        android.widget.TextView textView6 = (android.widget.TextView) dialog.findViewById(R.id.tv_share);
        textView.setTypeface(bv2.h);
        textView2.setTypeface(bv2.h);
        textView3.setTypeface(bv2.h);
        textView4.setTypeface(bv2.h);
        textView5.setTypeface(bv2.h);
        textView6.setTypeface(bv2.h);
        // The last argument numbers the rows in layout order: 0 send message, 1 call, 2 add to
        // contacts, 3 view contact, 4 copy, 5 share.
        textView.setOnClickListener(new LinkActionClickListener(tag, activity, linkText, contactInfo, dialog, 0));
        textView2.setOnClickListener(new LinkActionClickListener(tag, activity, linkText, contactInfo, dialog, 1));
        textView3.setOnClickListener(new LinkActionClickListener(tag, activity, linkText, contactInfo, dialog, 2));
        textView4.setOnClickListener(new LinkActionClickListener(tag, activity, linkText, contactInfo, dialog, 3));
        textView5.setOnClickListener(new LinkActionClickListener(tag, activity, linkText, contactInfo, dialog, 4));
        textView6.setOnClickListener(new LinkActionClickListener(tag, activity, linkText, contactInfo, dialog, 5));
        // Visibility 8 is View.GONE and 0 is View.VISIBLE; tags 2, 4 and 5 break out of the switch
        // to hide every row but copy and share.
        switch (tag) {
            // The message, call and add-to-contacts rows name the link, and view contact is
            // hidden.
            case 1:
                textView.setText(activity.getString(R.string.message_link_action_send_message, new Object[]{linkText}));
                textView2.setText(activity.getString(R.string.message_link_action_call, new Object[]{linkText}));
                textView3.setText(activity.getString(R.string.message_link_action_add_to_contacts, new Object[]{linkText}));
                textView4.setVisibility(8);
                findViewById4.setVisibility(8);
                textView.setVisibility(0);
                findViewById.setVisibility(0);
                dialog.show();
                return;
            case 2:
                break;
            case 3:
                String str = "http://t.me/" + linkText.substring(1);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                activity.startActivity(intent);
                return;
            case 4:
                break;
            case 5:
                break;
            case 6:
                // Strips the first and last characters, e.g. "(Ali)" becomes "Ali".
                String substring = linkText.substring(1, linkText.length() - 1);
                // A given contactInfo (the number behind the name) is shown in place of the stripped text.
                if (contactInfo != null) {
                    textView.setText(activity.getString(R.string.message_link_action_send_message, new Object[]{contactInfo}));
                    textView2.setText(activity.getString(R.string.message_link_action_call, new Object[]{contactInfo}));
                    textView4.setText(activity.getString(R.string.message_link_action_view_contacts, new Object[]{contactInfo}));
                } else {
                    textView.setText(activity.getString(R.string.message_link_action_send_message, new Object[]{substring}));
                    textView2.setText(activity.getString(R.string.message_link_action_call, new Object[]{substring}));
                    textView4.setText(activity.getString(R.string.message_link_action_view_contacts, new Object[]{substring}));
                }
                textView3.setVisibility(8);
                findViewById3.setVisibility(8);
                dialog.show();
                return;
            case 7:
                ef2.a(activity, linkText, true, true);
                return;
            // Tag 0 and any unlisted tag pass contactInfo to LinkAndDialOpener.c and show no
            // dialog.
            default:
                LinkAndDialOpener.c(activity, contactInfo);
                return;
        }
        // Only the copy and share rows stay visible.
        textView.setVisibility(8);
        findViewById.setVisibility(8);
        textView2.setVisibility(8);
        findViewById2.setVisibility(8);
        textView4.setVisibility(8);
        findViewById4.setVisibility(8);
        textView3.setVisibility(8);
        findViewById3.setVisibility(8);
        dialog.show();
    }
}
