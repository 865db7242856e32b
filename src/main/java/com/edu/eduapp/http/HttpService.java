package com.edu.eduapp.http;

import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.phoneBody;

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
}
