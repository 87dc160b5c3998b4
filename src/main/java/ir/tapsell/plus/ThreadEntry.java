package ir.tapsell.plus;

import android.net.Uri;

import java.util.ArrayList;

/** The unread messages of one thread in the SMS notification, with the sender's photo. */
public class ThreadEntry {
    public ArrayList<MessageEntry> messages;
    public Uri photoUri;
}
