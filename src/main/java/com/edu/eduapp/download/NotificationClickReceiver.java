/*
 * Opens a file through a FileProvider content URI in an ACTION_VIEW intent whose type comes from
 * the file's extension; the receiver does this for the path in the broadcast's "file" extra.
 */
package com.edu.eduapp.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A tap on a finished download's notification: opens the downloaded file ("file" extra).
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        openFile(intent.getStringExtra("file"), context);
    }

    /** Opens the file with an app that shows its type. */
    public static void openFile(String path, Context context) {
        // A missing "file" extra gives a null path, and new File then throws.
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
