/*
 * Creates one Retrofit client for ConfigService. It uses OkHttp with no proxy, two interceptors,
 * 20-second connect, read and write timeouts, and a base URL from CombAppConfig. The constructor
 * stores the client in the companion's lateinit retrofit. It runs once, when instance first
 * touches SingletonHolder's companion. create() depends on that field, so callers go through
 * instance first, as in HHApiHelper.instance.create().
 */
package com.edu.eduapp.function.home.work.api

import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.LogUtil
import com.edu.eduapp.http.DynamicTimeoutInterceptor
import com.edu.eduapp.http.JsonConverterFactory
import com.edu.eduapp.http.RetrofitInterceptor

import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class HHApiHelper private constructor() {

    init {
        try {
            val builder = OkHttpClient.Builder()
            // 取消代理
            builder.proxy(Proxy.NO_PROXY)
            // Application interceptors run in the order they are added, so
            // DynamicTimeoutInterceptor sees each request before RetrofitInterceptor.
            builder.addInterceptor(DynamicTimeoutInterceptor())
            builder.addInterceptor(RetrofitInterceptor())
            // 设置请求超时
            builder.connectTimeout(20, TimeUnit.SECONDS)
            // 设置读取超时
            builder.readTimeout(20, TimeUnit.SECONDS)
            // 设置写入超时
            builder.writeTimeout(20, TimeUnit.SECONDS)

            val json = JsonConverterFactory.create()

            // The base URL is read only once, here. Later changes to CombAppConfig do not reach
            // the client.
            retrofit = Retrofit.Builder()
                    .client(builder.build())        // 设置 okhttp 对象
                    .baseUrl(CombAppConfig.getCombUrl())      // 设置网络请求的 Url 地址
                    .addConverterFactory(json)
                    .build()

        } catch (e: Exception) {
            // A failure (an empty or malformed address) is logged and passed on, so it shows at
            // its cause instead of as an uninitialised retrofit in create().
            LogUtil.e(javaClass, e.message)
            throw e
        }
    }

    fun create(): ConfigService {
        // Builds a fresh service proxy on every call from the shared client.
        return retrofit.create(ConfigService::class.java)
    }

    companion object {
        /**
         * Lives in the companion but is assigned by the instance initialiser. Reading it before
         * instance has been touched throws.
         */
        private lateinit var retrofit: Retrofit
        // 判断是 Token 过期的code，根据实际开发设置
        const val TOKEN_EXPIRE = 401
        // 判断是设备在其他地方登录的code，根据实际开发设置
        const val OTHER_LOGIN = 303
        // 判断请求成功的code
        const val SUCCESS = 1000
        const val EMPTY = 1002
        const val SSL = true
        const val TAG = "HttpHelper 请求"

        val instance: HHApiHelper
            get() = SingletonHolder.holder.getHelper()
    }

    /**
     * Holds the single helper. It is created when the holder's companion is first loaded through
     * instance.
     */
    private class SingletonHolder {
        companion object {
            val holder = SingletonHolder()

            private val helper = HHApiHelper()
        }

        fun getHelper(): HHApiHelper {
            return helper
        }
    }
}
