/*
 * Shows a picture given by URL and lets the user either close the dialog or download the picture.
 * The define button first requests external storage write permission, and only on a full grant
 * does the dialog close and start the download service with the same URL. Closing goes through the
 * overridden dismiss, which then posts a SaveServiceEvent so other parts of the app can react.
 */
package com.edu.eduapp.dialog;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseDialog;
import com.edu.eduapp.download.DownloadService;
import com.edu.eduapp.event.SaveServiceEvent;
import com.edu.eduapp.koltin.extend.PermissionExtentKt;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BannerDownDialog extends BaseDialog {
    @BindView(R.id.image)
    ImageView image;

    /**
     * Read from the arguments in initView and reused by the download step, so it stays null when
     * no arguments were supplied.
     */
    private String url;

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        // Without arguments nothing is loaded, and the image view keeps whatever the layout shows.
        if (null != arguments) {
            url = arguments.getString("url");
            GlideUtil.AlumniPicture(image, getContext(), url);
        }

    }

    @OnClick({R.id.cancel, R.id.define})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.define:
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                // all is false when only part of the requested list was granted;
                                // with one permission requested, the download starts only on a
                                // full grant.
                                if (all) {
                                    BannerDownDialog.this.dismiss();
                                    DownloadService.startService(url, "");
                                } else {
                                    ToastUtil.show("请允许读写存储");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                // never means the user chose not to be asked again, so a dialog
                                // pointing to the system settings is shown instead of a toast.
                                if (never) {
                                    PermissionExtentKt.permissionDialog(getChildFragmentManager(), requireContext(), getString(R.string.edu_pass_setting, "读取手机存储"));
                                } else {
                                    ToastUtil.show(R.string.edu_permission_not_allowed);
                                }

                            }
                        });

                break;
        }
    }

    @Override
    public void dismiss() {
        // The event is posted after the base dismissal, both for the cancel button and for the
        // grant path, which calls this same method.
        super.dismiss();
        EventBus.getDefault().post(new SaveServiceEvent(2));
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_picture_down_layout;
    }
}
