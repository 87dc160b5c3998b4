package ir.tapsell.plus

import android.widget.Toast
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import ir.welratix.hodhod.R
import ir.welratix.hodhod.ui.activities.CustomizeActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class WallpaperAddCoroutine(
    private val activity: CustomizeActivity,
    private val sourceFile: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = activity.applicationContext
        // The file work runs on the IO dispatcher. The compressed copy is kept among the saved
        // backgrounds, where the background picker lists it.
        val file = Compressor.compress(context, sourceFile, Dispatchers.IO) {
            default()
            destination(File(ThemeBackground.c, sourceFile.name))
        }
        val mBackground = ThemeBackground(file.absolutePath)
        // compress returns to the caller's context, so the adapter update and the toast run there.
        activity.mBPicker.adapter.insertData(mBackground)
        Toast.makeText(
            activity.applicationContext,
            R.string.msg_wallpaper_added_successfully,
            Toast.LENGTH_SHORT
        ).show()
    }
}
