/*
 * Downloads a file over HTTP on the IntentService worker thread and shows the progress in a
 * notification. startService puts the URL and a cookie into an Intent. onHandleIntent checks the
 * URL, builds the notification, connects with the cookie, takes a file name from
 * Content-Disposition or the URL, and writes the stream into an app-named folder under the public
 * Downloads directory. getFile renames on a name clash through the shared newFile and fileIndex
 * fields, which onHandleIntent resets before the call. After the copy the file goes to the media
 * scanner, the notification gets a click intent for NotificationClickReceiver, and the file is
 * opened.
 */
package com.edu.eduapp.download;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.utils.ToastUtil;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

public class DownloadService extends IntentService {

    private final String TAG = "DownloadService";

    /**
     * builder and manager are set by createNotification and then reused by onHandleIntent for
     * every progress update.
     */
    private NotificationCompat.Builder builder;
    private NotificationManager manager;
    private static final String MESSAGES_CHANNEL = "messages";

    /**
     * Target file of the current download; getFile may replace it with a renamed one.
     */
    private File newFile;

    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Starts the service from the application context, so callers need no Activity.
     */
    public static void startService(String downUrl,String cookie) {
        Intent intent = new Intent(MyApplication.getContext(), DownloadService.class);
        intent.putExtra("downUrl", downUrl);
        intent.putExtra("cookie", cookie);
        MyApplication.getContext().startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String urlStr;
        int notification_id;
        URL url = null;
        try {
            urlStr = intent.getStringExtra("downUrl");
            if(TextUtils.isEmpty(urlStr)){
                ToastUtil.show("\u4e0b\u8f7d\u5931\u8d25\uff0c\u5730\u5740\u4e3a\u7a7a");
                return;
            }else {
                ToastUtil.show("\u6b63\u5728\u4e0b\u8f7d\uff01");
            }
            // Seconds since the epoch serve as both the notification ID and the PendingIntent
            // request code, so downloads started in different seconds get separate notifications.
            notification_id = (int) (System.currentTimeMillis() / 1000);
            createNotification(notification_id);
            try {
                url = new URL(urlStr);
            } catch (MalformedURLException e) {
                Log.d("cc", "decodeUriAsBitmapFromNet: " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG,"\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25\uff01\uff01\uff01"+e.getMessage());
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The cookie is the extra set by startService.
            conn.addRequestProperty("Cookie", intent.getStringExtra("cookie"));
            conn.setRequestProperty("Accept-Encoding", "*");
            //设置允许输入
            conn.setDoInput(true);
            conn.connect();

            String fileName = "";
            try {
                String header = conn.getHeaderField("Content-Disposition");
                // Takes the text after filename= and strips the quotes, so attachment;
                // filename="a.pdf" gives a.pdf. A missing header or a header without filename=
                // throws and falls through to the URL name.
                fileName = header.split("filename=")[1].replace("filename=","").replace("\"","").trim();
            }catch (Exception exception){
                // The fallback is the last path segment without its query, URL-decoded, so
                // .../a%20b.pdf?t=1 gives a b.pdf. A '?' at index 0 is not cut, because the test
                // needs it after the first character.
                String file = urlStr.substring(urlStr.lastIndexOf('/') + 1);
                Log.d("cc","\u83b7\u53d6\u6587\u4ef6\u540d\u5931\u8d25 "+exception.toString());
                if (file.lastIndexOf("?")>0){
                    file = file.substring(0,file.lastIndexOf("?"));
                }
                fileName = URLDecoder.decode(file, "UTF-8");
            }

            builder.setContentTitle(fileName);//设置标题
            manager.notify(notification_id, builder.build());
            InputStream is = conn.getInputStream();
            int len;
            //初始大小为1024
            byte data[] = new byte[1024];
            //下载文件总长度
            long total = conn.getContentLength();
            //用于记录已读取下载总长度
            int count = 0;
            FileOutputStream fileOutputStream;
            File downloadFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File directoryFile = new File(downloadFile, getString(R.string.app_name));
            // If the directory cannot be created, the input stream is closed and the download ends
            // with a toast.
            if (!directoryFile.exists()) {
                boolean success = directoryFile.mkdirs();
                if (!success) {
                    ToastUtils.show(R.string.file_create_fail);
                    is.close();
                    return;
                }
            }
            newFile = new File(directoryFile, fileName);
            // Reset because fileIndex is a field that keeps its value across intents handled by
            // the same instance.
            fileIndex = 1;
            getFile(directoryFile,fileName);
            // The canonical parent must be the target folder, so a name such as ../x.apk from the
            // header is rejected with an IOException.
            File parentFile = newFile.getCanonicalFile().getParentFile();
            if (parentFile == null || !parentFile.equals(directoryFile.getCanonicalFile())) {
                throw new IOException("Invalid file name: " + fileName);
            }
            fileOutputStream = new FileOutputStream(newFile);
            // Both streams are closed when the copy ends, also when a read or a write fails.
            try (is; fileOutputStream) {
                while ((len = is.read(data)) != -1) {
                    count += len;
                    if (total > 0) {
                        // Float division avoids integer truncation, so 512 of 2048 bytes gives 25.
                        int progress = (int) ((count / (float) total) * 100);
                        builder.setProgress(100, progress, false);
                        if (progress==100) {
                            builder.setContentText("\u4e0b\u8f7d\u5b8c\u6210\uff0c\u70b9\u51fb\u67e5\u770b");
                        } else {
                            builder.setContentText("\u4e0b\u8f7d" + progress + "%");
                        }
                        // notify runs after every read of up to 1024 bytes, and setOnlyAlertOnce
                        // keeps the repeated updates silent.
                        manager.notify(notification_id, builder.build());
                    }
                    fileOutputStream.write(data, 0, len);
                    fileOutputStream.flush();
                }
            }
            //发送广播扫描文件，文件保存后，文件管理上就能看到
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));
            ToastUtils.show("\u4e0b\u8f7d\u5b8c\u6210\uff0c\u53ef\u5728\u201d\u6211\u7684-\u6211\u7684\u4e0b\u8f7d\u201c\u4e2d\u67e5\u770b");
            // 添加点击通知的事件
            Intent fileIntent = new Intent(this, NotificationClickReceiver.class);
            Log.e("TAG", "path:" + newFile.getPath());
            fileIntent.putExtra("file", newFile.getPath());
            // Using notification_id as the request code keeps each download's PendingIntent apart,
            // and FLAG_UPDATE_CURRENT replaces the extras on a matching one.
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(
                            this,
                            notification_id,
                            fileIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(false);
            manager.notify(notification_id, builder.build());
            // Blocks the worker thread for one second and then opens the file directly, apart from
            // the notification click path.
            Thread.sleep(1000);
            NotificationClickReceiver.openFile(newFile.getPath(),getBaseContext());
        } catch (Exception e) {
            e.printStackTrace();
            // The failure toast can itself throw, and that second failure is only logged.
            try {
                ToastUtils.show("\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25\uff01 " + e.getMessage());
            }catch (Exception e1){
                e1.printStackTrace();
                LogUtil.e(TAG,"\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25\uff01\uff01\uff01"+e1.getMessage());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG,"\u6587\u4ef6\u4e0b\u8f7d\u5b8c\u6210 \u670d\u52a1\u9500\u6bc1");
    }

    /**
     * Must run before the download loop because it sets builder and manager. On Android 8.0 and
     * later it creates the messages channel with high importance before the first notify, and
     * creating an existing channel again is allowed.
     */
    public void createNotification(int notificationId) {
        builder = new NotificationCompat.Builder(this, MESSAGES_CHANNEL);//创建Notification.Builder对象
        builder.setSmallIcon(R.drawable.edu_logo)//设置小图标
                .setContentTitle("\u6b63\u5728\u4e0b\u8f7d")//设置标题
                .setContentText("\u4e0b\u8f7d0%") //设置显示内容
                .setOnlyAlertOnce(true);
        //适配8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(MESSAGES_CHANNEL,channelName,  importance);
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(mChannel);
        } else {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        manager.notify(notificationId, builder.build());
    }

    /**
     * Suffix counter for getFile; onHandleIntent resets it to 1 before each download.
     */
    private int fileIndex = 1;

    /**
     * 文件已存在时在文件名后追加序号，直到得到不存在的文件
     */

    private void getFile(File directoryFile, String fileName) {
        // A name with no '.' has no suffix: "a" is tried as "a(1)".
        if (newFile.exists()) {
            // Tries prefix(n)suffix with a growing n until the name is free. If report.pdf and
            // report(1).pdf both exist, the result is report(2).pdf.
            try {
                int dot = fileName.lastIndexOf(".");
                if (dot < 0) dot = fileName.length();
                String perfix = fileName.substring(0, dot);
                String suffix = fileName.substring(dot);
                newFile = new File(directoryFile, perfix + "(" + fileIndex + ")" + suffix);
                if(newFile.exists()){
                    fileIndex++;
                    getFile(directoryFile,fileName);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
