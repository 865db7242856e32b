package com.edu.eduapp.http;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxJavaUtils {
    /** The request on an IO thread, its answer on the main thread. */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn puts the call itself on the IO pool; observeOn moves only what follows, so
        // subscribers may touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Drops the answer once the owner is destroyed. */
    public static <T> AutoDisposeConverter<T> autoDispose(LifecycleOwner owner) {
        // The end event mirrors the start: subscribed in onStart, disposed at onStop; subscribed
        // in onCreate, disposed at onDestroy.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }
}
