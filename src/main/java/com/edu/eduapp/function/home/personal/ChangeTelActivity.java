/*
 * Lets the user edit their stored phone number and send it to the server. initView pre-fills the
 * field from the UserSPUtil "tel" key. The commit click is validated in onClick and then passed to
 * changeTel, which sends identity, account and the new number through HttpHelper.updatePhone. On
 * status 1000 the number is written to "tel" and into both cached JSON user records, a
 * UserInfoEvent is posted and the screen closes. Any other status, or a failed call, shows the
 * server message.
 */
package com.edu.eduapp.function.home.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.event.UserInfoEvent;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.UserBean;
import com.edu.eduapp.http.bean.UserOldBean;
import com.edu.eduapp.http.bean.phoneBody;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.TelUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class ChangeTelActivity extends BaseActivity {

    @BindView(R.id.telEdit)
    EditText telEdit;

    @BindView(R.id.right_btn)
    TextView right_btn;

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void initView() {
        // Opens the soft keyboard on the phone field as soon as the screen is built.
        InputUtil.openInput(this, telEdit);
        telEdit.setText(UserSPUtil.getString(context, "tel"));
        // Puts the cursor after the last pre-filled character so typing appends rather than
        // inserting at position 0.
        telEdit.setSelection(telEdit.getText().length());
        right_btn.setText(R.string.edu_commit);
        title.setText(R.string.edu_update_tel);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_change_tel;
    }

    @OnClick({R.id.img_back, R.id.right_btn, R.id.delete})
    public void onClick(View view) {
        // A single handler serves the back, commit and delete clicks, as listed in the @OnClick
        // ids.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.right_btn:
                // Trimmed, so leading or trailing spaces neither count as input nor reach the
                // format check or the server.
                String tel = telEdit.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    showToast(R.string.edu_please_input_tel);
                    return;
                }
                // Runs only after the empty check, and a number that TelUtil.authPhone rejects
                // stops here before any network request.
                if (!TelUtil.authPhone(tel)) {
                    showToast(R.string.edu_please_tel_error);
                    return;
                }
                changeTel(tel);
                break;
            case R.id.delete:
                telEdit.setText("");
                break;
        }
    }

    private void changeTel(final String tel) {
        // Every outcome dismisses this dialog, because non-1000 results are routed into onFail.
        showPromptDialog();
        phoneBody body = new phoneBody();
        // The identity comes from UserSPUtil but the account from ConfigUtil, so the body draws on
        // two separate stores.
        body.setIdentityName(UserSPUtil.getString(context, "identity"));
        body.setAccount(ConfigUtil.getString(context, "account"));
        body.setPhone(tel);
        HttpHelper.getInstance().updatePhone(LanguageUtil.getLanguage(this), body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // 1000 is the only success status; any other status reuses onFail with the
                        // server message, so dismissal and the toast live in one place.
                        if (result.getStatus() == 1000) {
                            dismissPromptDialog();
                            UserSPUtil.putString(context, "tel", tel);
                            EventBus.getDefault().post(new UserInfoEvent(1, tel));

                            // Both cached user records are JSON strings: each is parsed, its TEL
                            // is replaced and it is re-serialised under the same key, so they
                            // agree with "tel".
                            Gson gson = new Gson();
                            UserOldBean oldBean = gson.fromJson(UserSPUtil.getString(context, "userOld"), UserOldBean.class);
                            oldBean.setTEL(tel);
                            UserSPUtil.putString(context, "userOld", gson.toJson(oldBean));
                            UserBean newBean = gson.fromJson(UserSPUtil.getString(context, "userNew"), UserBean.class);
                            newBean.setTEL(tel);
                            UserSPUtil.putString(context, "userNew", gson.toJson(newBean));
                            // Closing only on success keeps the typed number on screen after a
                            // failure, so the user can retry.
                            finish();
                        } else {
                            onFail(result.getMsg());
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        // Also reached from onSuccess for a non-1000 status, not only for
                        // transport errors.
                        dismissPromptDialog();
                        showToast(msg);
                    }
                });
    }
}
