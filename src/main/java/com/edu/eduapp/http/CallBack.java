/*
 * Adapts RxJava's Observer to two callbacks: each onNext goes to onSuccess, and onError is sorted
 * by exception type into a Chinese message for onFail. onSubscribe and onComplete do nothing, so
 * this class never disposes the stream.
 */
package com.edu.eduapp.http;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Receives one answer: onSuccess with the parsed body, or onFail with a message a user can read.
 */
public abstract class CallBack<T> implements Observer<T> {

    public abstract void onSuccess(T result);

    public abstract void onFail(String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            // A reply outside 2xx, e.g. 502, gives a message that includes 502; other errors fall
            // to the parse message, the network message, and last the exception's own message.
            onFail("服务器异常（" + ((HttpException) e).code() + "），请稍后重试");
        } else if (e instanceof JsonParseException) {
            onFail("数据解析失败");
        } else if (e instanceof IOException) {
            onFail("网络连接失败，请检查网络后重试");
        } else {
            onFail("请求失败：" + e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
