package com.edu.eduapp.function.other.face

import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.http.DynamicTimeoutInterceptor
import com.edu.eduapp.http.HttpService
import com.edu.eduapp.http.JsonConverterFactory
import com.edu.eduapp.http.RetrofitInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Same client as FaceHttpUtil but aimed at the address from getCombFaceUrl, or at the one create
 * is given.
 */
object HttpUtil {

    private const val TAG = "HttpUtil 请求"

    @JvmStatic
    fun getService(timeOut: Long = 20): HttpService = create(CombAppConfig.getCombFaceUrl(), timeOut)

    /** The client for [baseUrl]; HttpHelper's portal client is made here too. */
    @JvmStatic
    fun create(baseUrl: String, timeOut: Long): HttpService {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(timeOut, TimeUnit.SECONDS)
        builder.readTimeout(timeOut, TimeUnit.SECONDS)
        builder.writeTimeout(timeOut, TimeUnit.SECONDS)

        builder.addInterceptor(DynamicTimeoutInterceptor())
        builder.addInterceptor(RetrofitInterceptor())

        return Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(JsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(HttpService::class.java)
    }

}
