/*
 * Shows a QR code image with a title and two tips, all taken from the launching Intent's extras,
 * and lets the user save that image. initView fills the views that WXSubscribeActivity_ViewBinding
 * has injected. A click on save asks XXPermissions for external storage read and write before
 * saveImage runs. saveImage draws the ImageView as shown on screen into a PNG in a folder named
 * after the app in external storage, then sends a media scan broadcast so other apps can find the
 * file.
 */
package com.edu.eduapp.function.homepage.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.utils.GlideUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 微信公众号
 */
public class WXSubscribeActivity extends BaseActivity {
    /**
     * These are the keys of the Intent extras that callers use to fill this screen; EXTRAS_TITLE
     * also names the saved file.
     */
    public static final String EXTRAS_URL = "url";
    public static final String EXTRAS_TITLE = "title";
    public static final String EXTRAS_TOP = "topTip";
    public static final String EXTRAS_BOTTOM = "bottomTip";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_tips)
    TextView top_tips;
    @BindView(R.id.bottom_tips)
    TextView bottom_tips;
    @BindView(R.id.qr_image)
    ImageView qr_image;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        title.setText(intent.getStringExtra(EXTRAS_TITLE));
        top_tips.setText(intent.getStringExtra(EXTRAS_TOP));
        bottom_tips.setText(intent.getStringExtra(EXTRAS_BOTTOM));
        GlideUtil.loadNetPic(qr_image, intent.getStringExtra(EXTRAS_URL), R.drawable.edu_default_subscribe, R.drawable.edu_default_subscribe);
    }

    @OnClick({R.id.img_back, R.id.savePicture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.savePicture:
                // Both permissions must be granted. A partial grant and a denial get the same
                // toast, and the never flag is not acted on.
                XXPermissions.with(this)
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    saveImage();
                                } else {
                                    showToast(R.string.edu_permission_not_allowed);
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                showToast(R.string.edu_permission_not_allowed);
                            }
                        });
                break;
        }
    }

    /**
     * 保存到本地
     */
    private void saveImage() {
        //获取外部SD卡路径
        File root = Environment.getExternalStorageDirectory();
        //创建文件夹对象
        File appDir = new File(root, getString(R.string.app_name));
        if (!appDir.exists()) {
            if (!appDir.mkdirs()) {
                ToastUtils.show(R.string.file_create_fail);
                return;
            }
        }
        //文件名使用标题
        String fileName = getIntent().getStringExtra(EXTRAS_TITLE) + "-公众号.png";
        FileOutputStream outputStream = null;
        try {
            //创建图片文件对象
            File imgFile = new File(appDir, fileName);
            //创建输出流
            outputStream = new FileOutputStream(imgFile);
            //压缩bitmap写到outputStream，写不成时算保存失败
            if (generatBitmap(qr_image).compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                outputStream.flush();
                outputStream.close();
            } else {
                throw new IOException("PNG compress failed");
            }

            //发送广播更新相册
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(imgFile));
            // Asks the media scanner to index the new file so it shows up outside this app.
            sendBroadcast(scanIntent);
            //显示toast
            ToastUtils.show("图片保存成功！ " + imgFile.getAbsolutePath());
        } catch (Exception e) {
            // Any exception ends here with the failure toast, including a failed compress or a
            // null drawing cache in generatBitmap.
            showToast("图片保存失败！");
        } finally {
            // The file is closed on a failure too
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 生成Iamgeivew的bitmap
     *
     * @return 生成的bitmap
     */
    private Bitmap generatBitmap(final ImageView imageView) {
        // Building the drawing cache makes getDrawingCache return the view as drawn. If the view
        // has no size the cache is null, createBitmap throws, and saveImage reports the failure.
        if (!imageView.isDrawingCacheEnabled()) {
            imageView.setDrawingCacheEnabled(true);
        }
        imageView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        // Caching ends up off afterwards, whatever its state was before.
        imageView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_wxsubscribe;
    }
}
