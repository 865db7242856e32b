package net.belterio.facefingerprint.httpnetwork;

import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.Result;
import com.google.gson.JsonObject;

import net.belterio.facefingerprint.hrface.CasSDK;
import net.belterio.facefingerprint.httpnetwork.bean.CheckBean;

import io.reactivex.Observable;

/**
 * The CAS server's calls. Each answers its listener's callBack on the main thread, with the call's
 * result or, when it has none, an empty string; a call that does not reach the server answers
 * status 0 with the reason.
 */
public class InterfaceData {
    public static final int USER_INFO = 1;
    public static final int SHORT_MESSAGE = 2;
    public static final int CHANGE_PASSWORD = 3;
    /**
     * Eager singleton; it holds no state.
     */
    private static final InterfaceData instance = new InterfaceData();

    public static InterfaceData getInstance() {
        return instance;
    }

    /** The account's CAS state; on success the token, face and phone are kept for InterfaceCode. */
    public void getUserInfo(String keyId, CasStatusListener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("keyId", keyId);
        // Runs only on status 1000 and before the listener; apply updates the in-memory values at
        // once, so the listener can already read them through InterfaceCode.
        call(USER_INFO, HttpHelper.getInstance().casUserInfo(body), listener, bean -> InterfaceCode.sp(CasSDK.context).edit()
                .putString("sdkToken", bean.getSdkToken())
                .putBoolean("faceStatus", bean.isFaceStatus())
                .putString("casTel", bean.getTel())
                .apply());
    }

    /** Sends a login code to the phone. */
    public void sendShortMessage(String tel, CasStatusListener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("tel", tel);
        // Nothing is stored for this call, nor for CHANGE_PASSWORD.
        call(SHORT_MESSAGE, HttpHelper.getInstance().casSendShortMessage(body), listener, null);
    }

    /** Changes the account's password, given its current one. */
    public void changePassword(String loginName, String oldPassword, String newPassword, CasStatusListener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("loginName", loginName);
        body.addProperty("oldPassword", oldPassword);
        body.addProperty("newPassword", newPassword);
        call(CHANGE_PASSWORD, HttpHelper.getInstance().casChangePassword(body), listener, null);
    }

    /**
     * What a successful call stores; null for calls that store nothing.
     */
    private interface Keep<T> {
        void keep(T result);
    }

    private <T> void call(int code, Observable<Result<T>> request, CasStatusListener listener, Keep<T> keep) {
        request.compose(RxJavaUtils.applySchedulers()).subscribe(new CallBack<Result<T>>() {
            @Override
            public void onSuccess(Result<T> result) {
                if (result.getStatus() == 1000 && keep != null) keep.keep(result.getResult());
                Object object = result.getResult();
                // A null result becomes an empty string so listeners never get null.
                listener.callBack(code, result.getStatus(), result.getMsg(), object == null ? "" : object);
            }

            @Override
            public void onFail(String msg) {
                // Status 0 carries the failure text; nothing is stored.
                listener.callBack(code, 0, msg, "");
            }
        });
    }
}
