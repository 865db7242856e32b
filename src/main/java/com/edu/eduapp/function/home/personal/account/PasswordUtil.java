/*
 * Decides, after login, whether to warn about a weak password, using the values that ISYMMKVUtils
 * stored in the "ISY" MMKV store. password reads the login name, tip, rule and status, then clears
 * the store. Status 1 shows a TipsTitleDialog whose button opens PasswordActivity. Status 2 shows
 * a two-button TipsPUBDialog at most once per login name, tracked by a ConfigUtil boolean.
 * tipChange and goChange build these dialogs with caller-supplied listeners.
 */
package com.edu.eduapp.function.home.personal.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.edu.eduapp.dialog.TipsPUBDialog;
import com.edu.eduapp.dialog.TipsTitleDialog;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.tencent.mmkv.MMKV;

public class PasswordUtil {

    public static void password(Context context, FragmentManager manager) {
        MMKV mmkv = MMKV.mmkvWithID(ISYMMKVUtils.ISY);
        String loginName = mmkv.decodeString(ISYMMKVUtils.LOGIN_NAME, "");
        String passwordTip = mmkv.decodeString(ISYMMKVUtils.PASSWORD_TIP, "");
        String passwordRule = mmkv.decodeString(ISYMMKVUtils.PASSWORD_RULE, "");
        int passwordStatus = mmkv.decodeInt(ISYMMKVUtils.PASSWORD_STATUS, 0);
        // The store is cleared right after reading, so a later call without a fresh saveInfo reads
        // status 0 and shows nothing.
        mmkv.clear();

        // Any other status, including the default 0, shows no dialog.
        if (passwordStatus == 1) {
            TipsTitleDialog tipsTitleDialog = new TipsTitleDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title", "账号安全提醒");
            bundle.putString("text", "系统检测到您当前的密码为弱密码，为最大限度保障您的账号安全，请修改密码后，重新登录。");
            bundle.putString("define", "去修改");
            tipsTitleDialog.setArguments(bundle);
            tipsTitleDialog.show(manager, "tipChange");
            tipsTitleDialog.setListener(new TipsTitleDialog.OnClickListener() {
                @Override
                public boolean isDismiss() {
                    return false;
                }

                @Override
                public void click() {
                    Intent intent = new Intent(context, PasswordActivity.class);
                    intent.putExtra("loginName", loginName);
                    // The regex rule goes in the "password" extra, which PasswordActivity compiles
                    // for its check; the tip goes in "passwordTip" for display.
                    intent.putExtra("password", passwordRule);
                    intent.putExtra("passwordTip", passwordTip);
                    context.startActivity(intent);
                }
            });
        } else if (passwordStatus == 2) {
            // A boolean keyed by the login name; both buttons below set it, so later status-2
            // calls for that account return here.
            if (ConfigUtil.getBoolean(context, loginName)) {
                return;
            }
            goChange(manager, new PasswordListener() {
                @Override
                public void goChange() {
                    // The flag is set before the activity starts, so choosing to change also
                    // suppresses the prompt next time.
                    ConfigUtil.putBoolean(context, loginName, true);
                    Intent intent = new Intent(context, PasswordActivity.class);
                    intent.putExtra("loginName", loginName);
                    intent.putExtra("password", passwordRule);
                    intent.putExtra("passwordTip", passwordTip);
                    context.startActivity(intent);
                }

                @Override
                public void noChange() {
                    ConfigUtil.putBoolean(context, loginName, true);
                }
            });
        }
    }

    /**
     * Shows the same text as the status-1 dialog, but its button calls listener.goChange instead
     * of opening PasswordActivity directly.
     */
    public static void tipChange(FragmentManager manager, Listener listener) {
        TipsTitleDialog tipsTitleDialog = new TipsTitleDialog();

        Bundle bundle = new Bundle();
        bundle.putString("title", "账号安全提醒");
        bundle.putString("text", "系统检测到您当前的密码为弱密码，为最大限度保障您的账号安全，请修改密码后，重新登录。");
        bundle.putString("define", "去修改");
        tipsTitleDialog.setArguments(bundle);
        tipsTitleDialog.show(manager, "tipChange");
        tipsTitleDialog.setListener(listener::goChange);
    }

    /**
     * The left button maps to noChange and the right button to goChange, and the dialog is shown
     * before the listeners are set.
     */
    public static void goChange(FragmentManager manager, PasswordListener listener) {
        TipsPUBDialog goChangeDialog = new TipsPUBDialog();

        Bundle goChangeBundle = new Bundle();
        goChangeBundle.putString("title", "账号安全提醒");
        goChangeBundle.putString("text", " 系统检测到您当前的密码为弱密码，为最大限度保障您的账号安全，登录后请前往【我的-个人信息-账号与安全】页进行修改。");
        goChangeBundle.putString("left", "我知道了");
        goChangeBundle.putString("right", "去修改");
        goChangeDialog.setArguments(goChangeBundle);
        goChangeDialog.show(manager, "goChange");
        goChangeDialog.setLeftListener(listener::noChange);
        goChangeDialog.setRightListener(listener::goChange);
    }

    public interface Listener {
        void goChange();
    }

    public interface PasswordListener {
        void goChange();

        void noChange();
    }
}
