package ir.tapsell.plus

import android.widget.Toast
import ir.welratix.hodhod.R
import ir.welratix.hodhod.ui.activities.CustomizeActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WallpaperAddCoroutine(
    private val activity: CustomizeActivity,
    private val sourceFile: File,
) {
    suspend fun run() {
        val context = activity.applicationContext
        // The file work runs on the IO dispatcher, and a result that is not a File fails the cast.
        val file = withContext(
            Dispatchers.IO,
            MessageCoroutine(BindingCallback(sourceFile, 2), context, sourceFile, null)
        ) as File
        val mBackground = lg(file.absolutePath)
        // withContext returns to the caller's context, so the adapter update and the toast run
        // there.
        activity.mBPicker.adapter.insertData(mBackground)
        Toast.makeText(
            activity.applicationContext,
            R.string.msg_wallpaper_added_successfully,
            Toast.LENGTH_SHORT
        ).show()
    }
}
