/*
 * Pairs a name with a drawable read from the asset "Icons/<path>.png". If opening or decoding
 * fails, icon stays null, so callers must check it. The stream is closed whether or not loading
 * worked.
 */
package ir.tapsell.plus;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import java.io.InputStream;

public final class IconLoader {
	public final String name;
	public final Drawable icon;

	public IconLoader(String name, String path, FragmentActivity activity) {
		this.name = name;
		InputStream inputStream = null;
		Drawable loaded = null;
		try {
			inputStream = activity.getAssets().open("Icons/" + path + ".png");
			loaded = Drawable.createFromStream(inputStream, null);
		} catch (Exception ignored) {
			// a missing or unreadable icon leaves the drawable null
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception ignored) {

			}
		}
		this.icon = loaded;
	}
}
