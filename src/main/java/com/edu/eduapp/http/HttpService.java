/*
 * Retrofit endpoints, as paths relative to the base address the service was built with; each
 * returns an Observable emitting one Result wrapper, whose status the caller checks. Calls run
 * through RxJavaUtils.applySchedulers and end in a CallBack, as CollectFaceActivity does with
 * faceAuth. The three cas/api calls send no language header and take a raw JsonObject; every other
 * call sends it.
 */
package com.edu.eduapp.http;

import com.edu.eduapp.adapter.HotContent;
import com.edu.eduapp.http.bean.AllServiceBean;
import com.edu.eduapp.http.bean.BannerBean;
import com.edu.eduapp.http.bean.CalendarBean;
import com.edu.eduapp.http.bean.CasBean;
import com.edu.eduapp.http.bean.FaceAuthBean;
import com.edu.eduapp.http.bean.MyCarBdoy;
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.http.bean.NoticeBean;
import com.edu.eduapp.http.bean.NoticeBody;
import com.edu.eduapp.http.bean.PrivacyBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.ServiceInfoBean;
import com.edu.eduapp.http.bean.UpdateBean;
import com.edu.eduapp.http.bean.loginBean;
import com.edu.eduapp.http.bean.phoneBody;
import com.edu.eduapp.http.bean.reminderBean;
import com.google.gson.JsonObject;

import net.belterio.facefingerprint.httpnetwork.bean.CheckBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The calls the app makes; "language" is the caller's LanguageUtil.getLanguage().
 */
public interface HttpService {
    /**
     * Result is raw here, so any result comes back untyped.
     */
    @POST("api/user/updatePhone")
    Observable<Result> updatePhone(@Header("language") String language, @Body phoneBody body);

    /**
     * The NoticeBody gives pageIndex, pageSize, mpImid and userId; the answer is one page of hot
     * items.
     */
    @POST("api/hot/list")
    Observable<Result<List<HotContent>>> hotPointMsg(@Header("language") String language, @Body NoticeBody body);

    /**
     * Same body and answer as hotPointMsg, at the api/model path.
     */
    @POST("api/model/hot/list")
    Observable<Result<List<HotContent>>> modelHotPointMsg(@Header("language") String language, @Body NoticeBody body);

    /**
     * No body; the answer is the banner list.
     */
    @GET("api/banner")
    Observable<Result<List<BannerBean>>> getBanner(@Header("language") String language);

    @GET("api/model/banner")
    Observable<Result<List<BannerBean>>> getModelBanner(@Header("language") String language);

    /**
     * The body carries only userId.
     */
    @POST("api/service/my")
    Observable<Result<List<MyServiceBean>>> getMyService(@Header("language") String language, @Body MyCarBdoy body);

    @GET("api/model/service")
    Observable<Result<List<MyServiceBean>>> getModelService(@Header("language") String language);

    /**
     * Same paging body as hotPointMsg; the answer is a page of notices.
     */
    @POST("api/notice/list")
    Observable<Result<List<NoticeBean>>> importmentMsg(@Header("language") String language, @Body NoticeBody body);

    @POST("api/model/notice/list")
    Observable<Result<List<NoticeBean>>> modelImportmentMsg(@Header("language") String language, @Body NoticeBody body);

    /**
     * The answer is the current term and its week number.
     */
    @GET("api/calendar/week")
    Observable<Result<CalendarBean>> getServiceWeek(@Header("language") String language);

    @GET("api/service/tripartite")
    Observable<Result<List<ServiceInfoBean>>> getTripartite(@Header("language") String language);

    @GET("api/service/all")
    Observable<Result<List<AllServiceBean>>> getAllService(@Header("language") String language);

    /**
     * The search text goes as the query parameter "name", which Retrofit URL-encodes.
     */
    @GET("api/service/search")
    Observable<Result<List<ServiceInfoBean>>> searchService(@Header("language") String language, @Query("name") String name);

    /** The face server: body "account" and "image" (a Base64 JPEG of the face). */
    @POST("api/face/auth")
    Observable<Result<FaceAuthBean>> faceAuth(@Header("language") String language, @Body Map<String, String> body);

    /** Body "account"; result: loginType, keyId, phone, supportSms, openFace. */
    @POST("api/login/check")
    Observable<Result<JsonObject>> checkAccount(@Header("language") String language, @Body JsonObject body);

    /**
     * The answer holds the login page's account tip.
     */
    @GET("api/login/tips")
    Observable<Result<reminderBean>> getTips(@Header("language") String language);

    /** Body "tel": the server sends it a login code. */
    @POST("api/login/sendCode")
    Observable<Result<Object>> sendCode(@Header("language") String language, @Body JsonObject body);

    /** Body "keyId", "account" (or the phone), "password" (or the code, face or nothing), "type". */
    @POST("api/login")
    Observable<Result<loginBean>> casLogin(@Header("language") String language, @Body JsonObject body);

    /**
     * No language header and no api prefix: the path starts at cas/api under the same base
     * address.
     */
    @POST("cas/api/userInfo")
    Observable<Result<CheckBean>> casUserInfo(@Body JsonObject body);

    @POST("cas/api/sendShortMessage")
    Observable<Result<Object>> casSendShortMessage(@Body JsonObject body);

    @POST("cas/api/changePassword")
    Observable<Result<Object>> casChangePassword(@Body JsonObject body);

    /**
     * The answer holds the privacy terms text, reminder and version.
     */
    @GET("api/privacy")
    Observable<Result<PrivacyBean>> getUserPrivacy(@Header("language") String language);

    /** A version newer than the one given, or 1002. */
    @GET("api/app/update")
    Observable<Result<UpdateBean>> checkUpdate(@Header("language") String language, @Query("version") String version);

    /**
     * The answer tells whether logins go through CAS.
     */
    @GET("api/cas/config")
    Observable<Result<CasBean>> getCasConfig(@Header("language") String language);
}
