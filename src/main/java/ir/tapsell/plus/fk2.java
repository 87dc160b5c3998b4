package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Telephony;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app's members of SystemUtils under the names their callers use: folder ids, SMS type and
 * status codes, notification ids and the lock's sec.conf. The library code R8 merged in with them
 * stands in SystemUtilsLibrary. c (kotlinx SupervisorJob) has no twin there; w is the branch of
 * its setTranslationXCompat for views that need no nineoldandroids proxy.
 */
public final class fk2 {
    /** Folder ids: 1..3 are the provider's inbox, sent and draft; 4 holds blocked messages. */
    public static int l = 1;
    public static int m = 2;
    public static int n = 3;
    public static int o = 4;
    public static int p = 5;

    public static CompletableJob c() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static final void j() {
        Telephony.Sms.CONTENT_URI.getClass();
    }

    public static final int h(int i) {
        // Codes 1 to 6 and 70 pass through unchanged. Every other value becomes 0.
        if (i != 70) {
            switch (i) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    return 5;
                case 6:
                    return 6;
                default:
                    return 0;
            }
        }
        return 70;
    }

    /**
     * This maps 0, 1 and 2 to 0, 32 and 64. Any other index gives -1.
     */
    public static final int i(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return -1;
                }
                return 64;
            }
            return 32;
        }
        return 0;
    }

    public static void f(Context context) {
        // Each key is removed and committed on its own. When gd6.k is null, nothing is
        // removed.
        SharedPreferences.Editor putUserId = gd6.k;
        if (putUserId != null) {
            SharedPreferences.Editor remove = putUserId.remove("hodhod_lock");
            if (remove != null) {
                remove.commit();
            }
        }
        SharedPreferences.Editor putUserId2 = gd6.k;
        if (putUserId2 != null) {
            SharedPreferences.Editor remove3 = putUserId2.remove("key_lock_mechanism");
            if (remove3 != null) {
                remove3.commit();
            }
        }
        SharedPreferences.Editor putUserId3 = gd6.k;
        if (putUserId3 != null) {
            SharedPreferences.Editor remove2 = putUserId3.remove("security_duration");
            if (remove2 != null) {
                remove2.commit();
            }
        }
        File file = new File(context.getFilesDir() + "/sec.conf");
        // The event is posted only when the file existed and was actually deleted.
        if (file.exists() && file.delete()) {
            EventBus.getDefault().post(new PasswordClearedEvent());
        }
    }

    /**
     * Reads sec.conf, where each character is stored as (c * 2 - 20), and parses it as JSON.
     */
    public static JSONObject n(Context context) {
        try {
            String path = context.getFilesDir() + "/sec.conf";
            File file = new File(path);
            // A missing file is created empty. Its empty text fails JSON parsing and yields an
            // empty object.
            if (file.exists() || file.createNewFile()) {
                FileInputStream fileInputStream = context.openFileInput("sec.conf");
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                fileInputStream.close();
                inputStreamReader.close();
                bufferedReader.close();
                String sb2 = sb.toString();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < sb2.length(); i++) {
                    // This reverses the write step. 'a' (97) is stored as 174, and (174 + 20) / 2
                    // gives 97 back.
                    stringBuilder.append((char) ((sb2.charAt(i) + 20) / 2));
                }
                String decryptedContent = stringBuilder.toString();
                return new JSONObject(decryptedContent);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // Any read or parse failure yields an empty object, never null.
        return new JSONObject();
    }

    public static boolean z(Context context, String content) {
        try {
            // The file is read before it is opened for output, which empties it, so its other keys
            // are written back.
            JSONObject jSONObject = n(context);
            FileOutputStream openFileOutput = context.openFileOutput("sec.conf", 0);
            // A null content leaves the stored key_password as it is, and the object is still
            // written out.
            if (content != null) {
                jSONObject.put("key_password", content);
            }
            String jSONObject2 = jSONObject.toString();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < jSONObject2.length(); i++) {
                // Each character c is stored as c * 2 - 20, so '{' (123) becomes 226.
                sb.append((char) ((jSONObject2.charAt(i) * 2) - 20));
            }
            openFileOutput.write(sb.toString().getBytes());
            openFileOutput.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (JSONException e2) {
            e2.printStackTrace();
            return false;
        }
    }

    public static void w(View view, float translationX) {
        view.setTranslationX(translationX);
    }

    public static int b(int x, int y) {
        int tx = x;
        int ty = y;
        // This is Cantor pairing, so distinct non-negative pairs give distinct results: (1, 2)
        // gives 3 * 4 / 2 + 2 = 8. Once x + y passes about 46340, the product overflows int.
        return ((tx + ty) * (tx + ty + 1) / 2) + ty;
    }
}
