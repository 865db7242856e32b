/*
 * A form for changing the account password: current password, new password, and the new password
 * repeated. It reads three intent extras: "loginName", "password" (a regex that the new password
 * must match) and "passwordTip" (shown as the rule text). onClick either toggles one field between
 * masked and plain text or runs savePassword. savePassword validates the fields in order and then
 * calls InterfaceData.changePassword. On status 1000 it closes the screen and logs out through
 * MyApplication.
 */
package com.edu.eduapp.function.home.personal.account;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.MyApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.belterio.facefingerprint.httpnetwork.InterfaceData;

public class PasswordActivity extends BaseActivity {

    @BindView(R.id.original)
    EditText original;

    @BindView(R.id.newPassword)
    EditText newPassword;

    @BindView(R.id.againPassword)
    EditText againPassword;

    @BindView(R.id.setOriginal)
    ImageView setOriginal;

    @BindView(R.id.setNew)
    ImageView setNew;

    @BindView(R.id.setAgain)
    ImageView setAgain;

    @BindView(R.id.passwordRule)
    TextView passwordRule;

    @BindView(R.id.right_btn)
    TextView right_btn;

    @BindView(R.id.title)
    TextView title;

    /**
     * Each flag records whether the matching field shows plain text; all start false, so the first
     * tap on an icon reveals that field.
     */
    private boolean originalShown = false;
    private boolean newShown = false;
    private boolean againShown = false;

    /**
     * The pattern string from the "password" extra; when it is null or empty, savePassword skips
     * the rule check entirely.
     */
    private String password;

    @Override
    protected void initView() {
        title.setText(R.string.edu_password_change);
        password = getIntent().getStringExtra("password");
        passwordRule.setText("新密码规则：" + getIntent().getStringExtra("passwordTip"));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_edu_password;
    }

    @OnClick({R.id.img_back, R.id.savePassword, R.id.setOriginal, R.id.setNew, R.id.setAgain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.setOriginal:
                // Each tap flips between PasswordTransformationMethod (masked) and
                // HideReturnsTransformationMethod (plain), and swaps the eye icon to match.
                if (originalShown) {
                    original.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    originalShown = false;
                    setOriginal.setImageResource(R.drawable.edu_info_hide);
                } else {
                    original.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    originalShown = true;
                    setOriginal.setImageResource(R.drawable.edu_info_show);
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                original.setSelection(original.getText().toString().length());
                break;
            case R.id.setNew:
                if (newShown) {
                    newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newShown = false;
                    setNew.setImageResource(R.drawable.edu_info_hide);
                } else {
                    newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newShown = true;
                    setNew.setImageResource(R.drawable.edu_info_show);
                }
                newPassword.setSelection(newPassword.getText().toString().length());
                break;
            case R.id.setAgain:
                if (againShown) {
                    againPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    againShown = false;
                    setAgain.setImageResource(R.drawable.edu_info_hide);
                } else {
                    againPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    againShown = true;
                    setAgain.setImageResource(R.drawable.edu_info_show);
                }
                againPassword.setSelection(againPassword.getText().toString().length());
                break;
            case R.id.savePassword:
                savePassword();
                break;
        }
    }

    private void savePassword() {
        // This local shadows the EditText field, hence this.original above. The values are not
        // trimmed, so spaces count as password characters.
        String original = this.original.getText().toString();
        if (TextUtils.isEmpty(original)) {
            showToast(getString(R.string.edu_please_input) + getString(R.string.edu_original_password));
            return;
        }
        String password = this.newPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.edu_please_input) + getString(R.string.edu_new_password));
            return;
        }
        String rePassword = this.againPassword.getText().toString();
        if (TextUtils.isEmpty(rePassword)) {
            showToast(getString(R.string.edu_please_input) + getString(R.string.edu_again_input_new_password));
            return;
        }
        // The match check runs before the rule check, so a mistyped repeat gets its own message.
        if (!password.equals(rePassword)) {
            showToast("两次输入的新密码不一致");
            return;
        }

        // this.password is the rule field, not the local new password. matches() needs the whole
        // string to fit: with the rule "[a-z0-9]{8,}", "abc12345" passes but "abc1234!" is
        // rejected.
        if (!TextUtils.isEmpty(this.password)) {
            Pattern pattern = Pattern.compile(this.password);
            // rePassword equals password at this point, so testing either gives the same result.
            Matcher matcher = pattern.matcher(rePassword);
            if (!matcher.matches()) {
                showToast("密码不符合规则，请重新输入");
                return;
            }
        }
        String loginName = getIntent().getStringExtra("loginName");

        showPromptDialog();
        // Sends the login name from the intent, the current password and the new one; the callback
        // dismisses the progress dialog before either branch.
        InterfaceData.getInstance().changePassword(loginName, original, rePassword, (tag, status, msg, data) -> {
            dismissPromptDialog();
            // On success the message is shown, the screen closes, and MyApplication.logout ends
            // the current session.
            if (status == 1000) {
                showToast(msg);
                finish();
                MyApplication.getInstance().logout();
            } else {
                showToast(msg);
            }
        });
    }
}
