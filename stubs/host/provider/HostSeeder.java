/*
 * Part of the stand-ins for the Android host's SMS and contacts providers: fills them from a
 * plain text file, one entry a line, fields split by '|' (the last field may hold '|' too):
 *
 *   # a comment; blank lines are skipped
 *   inbox|+989121234567|2024-05-01 10:30|0|Salam, are you coming?
 *   sent|+989121234567|1714546200000|1|Yes, in ten minutes
 *   contact|Ali Rezaei|+989121234567|Family
 *
 * A message line is box (inbox, sent, draft or outbox), address, date ("yyyy-MM-dd HH:mm" in the
 * local zone, or epoch milliseconds), read flag (1 read, 0 unread) and body. A contact line is
 * "contact", name, number and optionally a group title; more lines with the same name add numbers.
 */
package host.provider;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Telephony.Sms;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class HostSeeder {
    private HostSeeder() {
    }

    /** Stores each message through the SMS provider and each contact in the contacts provider. */
    public static void seed(Context context, File file) throws IOException {
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("contact|")) {
                String[] fields = line.split("\\|", 4);
                try (ContentProviderClient client = context.getContentResolver()
                        .acquireContentProviderClient(ContactsContract.AUTHORITY)) {
                    ((ContactsProvider) client.getLocalContentProvider())
                            .addContact(fields[1].trim(), fields[2].trim(), fields.length > 3 ? fields[3].trim() : null);
                }
                continue;
            }
            String[] fields = line.split("\\|", 5);
            if (fields.length < 5) {
                throw new IOException("seed line needs box|address|date|read|body: " + line);
            }
            ContentValues values = new ContentValues();
            values.put(Sms.ADDRESS, fields[1].trim());
            values.put(Sms.DATE, date(fields[2].trim()));
            values.put(Sms.READ, Integer.parseInt(fields[3].trim()));
            values.put(Sms.SEEN, Integer.parseInt(fields[3].trim()));
            values.put(Sms.BODY, fields[4]);
            if (context.getContentResolver().insert(Uri.withAppendedPath(Sms.CONTENT_URI, fields[0].trim()), values) == null) {
                throw new IOException("unknown box: " + line);
            }
        }
    }

    private static long date(String text) {
        if (text.matches("[0-9]+")) {
            return Long.parseLong(text);
        }
        return LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
