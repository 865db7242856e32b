/*
 * Shows the progress of a file that the system DownloadManager fetches from the URL passed in the
 * arguments under "url". initView enqueues the download and starts a NetSpeedTimer that posts its
 * messages through a Handler to handleMessage. Each such message sets the speed text and asks the
 * DownloadManager for the percent done of downId. At 100 the dialog closes and the
 * downLoadLisenter gets the task ID. The cancel and define buttons hand control to the left and
 * right listeners, and onDestroy stops the timer and drops pending messages.
 */
package com.edu.eduapp.dialog.download;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseDialog;

import java.io.File;

/**
 * Implements Handler.Callback so the handler built in initView passes timer messages to
 * handleMessage.
 */
public class DownloadingDialog extends BaseDialog implements Handler.Callback{
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.define)
    TextView define;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.speed)
    TextView speed;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private LeftLisenter leftLisenter;
    private RightLisenter rightLisenter;
    private downLoadLisenter downLisenter;
    private Handler handler;
    /**
     * Created and started in initView and stopped in onDestroy.
     */
    private NetSpeedTimer mNetSpeedTimer;

    private DownloadManager manager;//下载管理
    /**
     * Set by each enqueue in downLoad and read by the progress query and by remove in
     * againDownload and removeDownload, so a new download replaces the ID of the old one.
     */
    private long downId;//区分下载任务的ID

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // Without arguments no download starts and no timer runs, so handler and mNetSpeedTimer
        // stay null, which onDestroy checks for.
        if(bundle==null){
            return;
        }
        cancel.setText(R.string.edu_sign_out);
        define.setText(R.string.edu_again_download);
        // Back press and outside touches are turned off, so the dialog closes through the buttons,
        // removeDownload or completion.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        downLoad(bundle.getString("url"));
        handler = new Handler(this);
        // A delay of 1000 and a period of 2000 are passed to the timer, whose messages reach
        // handleMessage through handler.
        mNetSpeedTimer = new NetSpeedTimer(getActivity(), new NetSpeed(), handler)
                .setDelayTime(1000)
                .setPeriodTime(2000);
        mNetSpeedTimer.startSpeedTimer();
    }

    @OnClick({R.id.cancel,R.id.define,R.id.tips})
    public void onClick(View view){
        switch (view.getId()) {
            // Taps on the tips view are bound but do nothing.
            case R.id.tips:
                break;
            case R.id.cancel:
                // Dismisses before calling the left listener, so the listener runs while the
                // dialog is already closing.
                dismiss();
                if(leftLisenter != null){
                    leftLisenter.leftOnClick();
                }
                break;
            case R.id.define:
                // Nothing is downloaded here; restarting is left to the right listener, which can
                // call againDownload.
                if (rightLisenter != null){
                    rightLisenter.rightOnClick();
                }
                break;
        }
    }

    public void setLeftLisenter(LeftLisenter leftLisenter) {
        this.leftLisenter = leftLisenter;
    }

    public void setRightLisenter(RightLisenter rightLisenter) {
        this.rightLisenter = rightLisenter;
    }

    public void setDownLoadLisenter(downLoadLisenter downLoadLisenter) {
        this.downLisenter = downLoadLisenter;
    }

    /**
     * 下载
     **/
    public void downLoad(String apkUrl) {
        // getActivity() is used directly, so the dialog must be attached when this runs.
        manager = (DownloadManager) getActivity().getSystemService(getActivity().DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        // 下载中及下载完成后都显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(getString(R.string.app_name));
        request.setDescription(getString(R.string.edu_Download)+getString(R.string.app_name));
        // Each enqueue writes to a new file in the app's external Downloads directory, named by
        // the current time in milliseconds plus .apk, so repeated downloads do not share a file.
        request.setDestinationUri(Uri.fromFile(new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), System.currentTimeMillis()+".apk")));
        downId = manager.enqueue(request);//任务排队,返回下载任务的ID
    }

    /**
     * 再次下载
     **/
    public void againDownload(String apkUrl) {
        try {
            // The old task is removed first so only the new enqueue stays tracked; if remove
            // throws, downLoad is skipped and the error is only logged.
            manager.remove(downId);//删除之前的下载
            downLoad(apkUrl);
        } catch (Exception e) {
            Log.e("downLoad", "removeDownload: " + e.getMessage());
        }
    }

    /**
     * 取消下载并关闭弹窗
     **/
    public void removeDownload() {
        try {
            // If remove throws, dismiss is skipped and the dialog stays open.
            manager.remove(downId);//删除之前的下载
            dismiss();
        } catch (Exception e) {
            Log.e("downLoad", "removeDownload: " + e.getMessage());
        }
    }

    private int getDownloadPercent(long downId) {
        int percent = 0;
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downId);
        Cursor cursor = manager.query(query);
        // An empty cursor, for example after the task was removed, leaves the percent at 0.
        if (cursor.moveToFirst()) {
            int columnBytesDownloadedSoFar = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            long current = cursor.getLong(columnBytesDownloadedSoFar);
            // Example: 5,000,000 of 20,000,000 bytes gives 25. While the total is not yet known
            // (0 or less) the percent stays 0.
            if (total > 0)
                percent = (int) (current * 100 / total);
        }
        cursor.close();
        return percent;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Other message codes are ignored, and returning false lets the Handler's own
        // handleMessage run as well.
        if (msg.what == NetSpeedTimer.NET_SPEED_TIMER_DEFAULT) {//定时网速消息，obj为网速文本
            // Any exception during the refresh is caught and printed, and the next timer message
            // tries again.
            try {
                String netSpeed = (String) msg.obj;
                speed.setText(netSpeed);
                progressBar.setProgress(getDownloadPercent(downId));
                number.setText(getDownloadPercent(downId) + "%");
                if (getDownloadPercent(downId) == 100) {
                    // dismissAllowingStateLoss closes the dialog even after the host has saved its
                    // state. The listener then gets the finished task ID.
                    dismissAllowingStateLoss();
                    downLisenter.downComplete(downId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Stopping the timer and clearing the queue keeps messages from reaching handleMessage
        // after the views are gone.
        if (mNetSpeedTimer != null) {
            mNetSpeedTimer.stopSpeedTimer();//停止定时获取网速
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);//会清空所有事件
        }
        super.onDestroy();
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_download_app;
    }

    /**
     * 左边监听
     */
    public interface LeftLisenter {

        void leftOnClick();

    }

    /**
     * 右边监听
     */
    public interface RightLisenter {

        void rightOnClick();

    }

    /**
     * 下载文件成功监听
     */
    public interface downLoadLisenter {

        void downComplete(long downId);

    }
}
