package ir.welratix.hodhod.network.profilepic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import ir.welratix.hodhod.g.UserPrefs;
import ir.welratix.hodhod.i.DisplayOptions;
import ir.welratix.hodhod.network.a.BankApi;

/**
 * The user's profile picture: shown from the server, replaced by tapping it and choosing an image.
 * A chosen image is kept as files/profile_pic_pending.jpg until the server has it; refreshPics
 * (also run by ProfilePicAlarm) sends it, then tells "user_profile_event" listeners (type 2) to
 * reload the picture. UserPrefs.init and DisplayOptions.init must have run.
 */
public final class ProfilePicHandler {
  static final int REQUEST_PICK_PICTURE = 7401;
  /** Longest side of the picture that is sent. */
  private static final int MAX_SIZE = 512;

  private ProfilePicHandler() {
  }

  public static String getProfilePicUrl() {
    return BankApi.baseUrl() + "users/" + Uri.encode(UserPrefs.get("username", "")) + "/pic";
  }

  public static void attach(final Activity activity, ImageView view) {
    File pending = pendingFile(activity);
    Glide.with(activity).load(pending.exists() ? pending : getProfilePicUrl()).apply(DisplayOptions.options).into(view);
    view.setOnClickListener(v -> activity.startActivityForResult(
        new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_PICTURE));
  }

  /** True when the result was the picture choice that attach asked for. */
  public static boolean handleResult(Activity activity, ImageView view, int requestCode, int resultCode, Intent data) {
    if (requestCode != REQUEST_PICK_PICTURE) {
      return false;
    }
    if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
      try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
        Bitmap picked = BitmapFactory.decodeStream(in);
        if (picked != null) {
          float scale = Math.min(1f, (float) MAX_SIZE / Math.max(picked.getWidth(), picked.getHeight()));
          Bitmap picture = Bitmap.createScaledBitmap(picked, Math.max(1, Math.round(picked.getWidth() * scale)),
              Math.max(1, Math.round(picked.getHeight() * scale)), true);
          try (OutputStream out = new FileOutputStream(pendingFile(activity))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
          }
          Glide.with(activity).load(picture).apply(DisplayOptions.options).into(view);
          final Context context = activity.getApplicationContext();
          new Thread(() -> refreshPics(context)).start();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return true;
  }

  /** Sends a chosen picture that the server does not have yet; it is kept for the next try on failure. */
  public static synchronized void refreshPics(Context context) {
    File pending = pendingFile(context);
    if (!pending.exists()) {
      return;
    }
    UserPrefs.init(context);
    try {
      byte[] sent = Files.readAllBytes(pending.toPath());
      BankApi.send("PUT", "users/pic?token=" + Uri.encode(UserPrefs.get("token", "")), "image/jpeg",
          sent);
      if (Arrays.equals(sent, Files.readAllBytes(pending.toPath()))) {
        pending.delete();
      }
      LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("user_profile_event").putExtra("type", 2));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static File pendingFile(Context context) {
    return new File(context.getFilesDir(), "profile_pic_pending.jpg");
  }
}
