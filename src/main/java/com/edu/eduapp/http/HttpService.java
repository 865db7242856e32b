package com.edu.eduapp.http;

import com.edu.eduapp.adapter.HotContent;
import com.edu.eduapp.http.bean.NoticeBody;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.phoneBody;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The calls the app makes; "language" is the caller's LanguageUtil.getLanguage().
 */
public interface HttpService {
    @POST("api/user/updatePhone")
    Observable<Result> updatePhone(@Header("language") String language, @Body phoneBody body);

    @POST("api/hot/list")
    Observable<Result<List<HotContent>>> hotPointMsg(@Header("language") String language, @Body NoticeBody body);

    @POST("api/model/hot/list")
    Observable<Result<List<HotContent>>> modelHotPointMsg(@Header("language") String language, @Body NoticeBody body);
}
