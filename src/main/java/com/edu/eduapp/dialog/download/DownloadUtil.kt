/*
 * Hands a finished DownloadManager download, found by its id, to an app that opens APK files
 * through an ACTION_VIEW intent.
 */
package com.edu.eduapp.dialog.download

import android.app.DownloadManager
import android.content.Context
import android.content.Intent

object DownloadUtil {
    /** Installs the APK that the download manager finished downloading. */
    @JvmStatic
    fun selectDownload(downId: Long, context: Context) {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // A null URI, as for a download that has not succeeded, ends the call with nothing
        // started.
        val uri = manager.getUriForDownloadedFile(downId) ?: return
        context.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }
}
