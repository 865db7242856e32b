/*
 * Fetches the home page sections over HttpHelper, hands each result to a ServiceListener and
 * caches the lists that load. Every request follows one pattern: it is built with the current
 * language from LanguageUtil, passed through RxJavaUtils.applySchedulers, bound to lifecycleOwner
 * with autoDispose, and answered in a CallBack whose onSuccess branches on the Result status. The
 * notLogin flag picks the chain in getAllData and the store in cache, so setNotLoginStatus and
 * setLife belong before getAllData. One LoadingDialog, held in a field, can be shown and dismissed
 * around any of these calls.
 */
package com.edu.eduapp.function.home.service;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.adapter.HotContent;
import com.edu.eduapp.dialog.LoadingDialog;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.AgencyBean;
import com.edu.eduapp.http.bean.AllServiceBean;
import com.edu.eduapp.http.bean.BannerBean;
import com.edu.eduapp.http.bean.CalendarBean;
import com.edu.eduapp.http.bean.MyCarBdoy;
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.http.bean.NoticeBean;
import com.edu.eduapp.http.bean.NoticeBody;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.ServiceConfig;
import com.edu.eduapp.http.bean.ServiceInfoBean;
import com.edu.eduapp.http.bean.SpecialBean;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserData;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * Loads the home page service data and reports each result to a ServiceListener. With getAll true,
 * each request starts the next one when it finishes, whether it succeeded or failed: banner,
 * services, notices, then page 1 of the hot list. The logged-in chain stores results per user in
 * UserData, and the "Model" chain, used while nobody is signed in, stores them in ConfigUtil under
 * "login_" keys. The tripartite services and the list of all services load beside the chain.
 */
public class ServicePresenter {
    /**
     * Each request passes this owner to RxJavaUtils.autoDispose, so it is set through setLife
     * before the first load.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Turns the banner list into JSON for ConfigUtil in both banner methods.
     */
    private Gson gson;
    private ServiceListener listener;
    /**
     * The last dialog made by showPromptDialog and the only one dismissPromptDialog can close;
     * null until the first show.
     */
    private LoadingDialog dialog;
    private Context context;
    private FragmentManager manager;
    /**
     * False by default, so without setNotLoginStatus the signed-in chain and the per-user cache
     * are used.
     */
    private boolean notLogin;

    public ServicePresenter(Context context, FragmentManager manager, ServiceListener listener) {
        // Delegates with a fresh Gson, which is used only for the banner JSON.
        this(context, manager, new Gson(), listener);
    }

    public ServicePresenter(Context context, FragmentManager manager, Gson gson, ServiceListener listener) {
        this.context = context;
        this.manager = manager;
        this.gson = gson;
        this.listener = listener;
    }

    /**
     * 绑定生命周期
     */
    public void setLife(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Signed out, the home page loads the "Model" data, which needs no user.
     */
    public void setNotLoginStatus(boolean notLogin) {
        // Read by getAllData to pick the chain and by cache to pick the store; getMyService,
        // getNotice and getHotMsg don't read it and always send and cache under the stored userId.
        this.notLogin = notLogin;
    }

    /**
     * The sections to show, in order: the saved configuration, or notices, my services and the
     * tripartite services when none is saved.
     */
    public List<ServiceConfig> initServiceConfig(List<ServiceConfig> configs) {
        // configs must not be null, since isEmpty is called on it. A non-empty list is returned as
        // given and not merged with the defaults; the default list comes from Arrays.asList, so it
        // is fixed-size and callers can't add or remove sections on it.
        if (!configs.isEmpty()) return configs;
        return Arrays.asList(new ServiceConfig("2", "重要通知", 2), new ServiceConfig("3", "我的服务", 1),
                new ServiceConfig("4", "三方服务", 1));
    }

    /**
     * The whole home page: the chain of the signed-in user or the "Model" one, and the lists beside it.
     */
    public void getAllData() {
        // The chain starts with getAll true so each step calls the next. The tripartite and
        // all-service requests start straight after, without waiting, so their replies may arrive
        // before or after any step of the chain.
        if (notLogin) getModelBanner(true);
        else getBanner(true);
        getTripartite();
        getAllService();
    }

    /**
     * The school week of today.
     */
    public void getServiceWeek() {
        HttpHelper.getInstance().getServiceWeek(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<CalendarBean>>() {
                    @Override
                    public void onSuccess(Result<CalendarBean> model) {
                        // Only status 1000 reaches the listener; other statuses and network
                        // failures call nothing and show no toast.
                        if (model.getStatus() == 1000) listener.updateServiceWeek(model.getResult());
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /** The key of a cached list: per user when signed in, under "login_" otherwise. */
    private <T> void cache(String key, List<T> list) {
        // For example "service_info" goes to ConfigUtil as "login_service_info" when signed out,
        // and to UserData under the current userId from UserSPUtil with the bare key when signed
        // in.
        if (notLogin) ConfigUtil.putListData(context, "login_" + key, list);
        else UserData.getInstance().putListData(UserSPUtil.getString(context, "userId"), key, list);
    }

    /**
     * 三方服务
     */
    private void getTripartite() {
        HttpHelper.getInstance().getTripartite(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<ServiceInfoBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ServiceInfoBean>> model) {
                        // On 1000 the list is cached and passed on; any other status passes null.
                        // A network failure calls nothing.
                        if (model.getStatus() == 1000) cache("service_info", model.getResult());
                        listener.updateTripartite(model.getStatus() == 1000 ? model.getResult() : null);
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * 全部服务
     */
    private void getAllService() {
        HttpHelper.getInstance().getAllService(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<AllServiceBean>>>() {
                    @Override
                    public void onSuccess(Result<List<AllServiceBean>> model) {
                        // Unlike the tripartite load, both a bad status and a network failure
                        // reach updateServiceListFailed, with the server message or the failure
                        // text.
                        if (model.getStatus() == 1000) {
                            cache("all_service", model.getResult());
                            listener.updateServiceList(model.getResult());
                        } else {
                            listener.updateServiceListFailed(model.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.updateServiceListFailed(msg);
                    }
                });
    }

    /**
     * banner
     */
    public void getBanner(boolean getAll) {
        HttpHelper.getInstance().getBanner(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(Result<List<BannerBean>> model) {
                        // 1000 saves the list as JSON under "banner" and shows it. 1002 passes
                        // null. Any other status only toasts the server message and leaves the
                        // listener uncalled.
                        if (model.getStatus() == 1000) {
                            ConfigUtil.putString(context, "banner", gson.toJson(model.getResult()));
                            listener.banner(model.getResult());
                        } else if (model.getStatus() == 1002) {
                            listener.banner(null);
                        } else {
                            ToastUtil.show(model.getMsg());
                        }
                        // The chain continues whatever the outcome, so one failing section doesn't
                        // stop the later ones; with getAll false only the banner loads.
                        if (getAll) getMyService(getAll);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                        if (getAll) getMyService(getAll);
                    }
                });
    }

    /**
     * Signed-out twin of getBanner with the same status handling. It also saves under the plain
     * "banner" key rather than a "login_" one, and the chain continues with getModelService.
     */
    public void getModelBanner(boolean getAll) {
        HttpHelper.getInstance().getModelBanner(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(Result<List<BannerBean>> model) {
                        if (model.getStatus() == 1000) {
                            ConfigUtil.putString(context, "banner", gson.toJson(model.getResult()));
                            listener.banner(model.getResult());
                        } else if (model.getStatus() == 1002) {
                            listener.banner(null);
                        } else {
                            ToastUtil.show(model.getMsg());
                        }
                        if (getAll) getModelService(getAll);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                        if (getAll) getModelService(getAll);
                    }
                });
    }

    /**
     * 我的服务
     */
    public void getMyService(boolean getAll) {
        // The id read here is reused in the callback, so the cache entry goes to the user who made
        // the request even if the stored id changes before the reply.
        String userId = UserSPUtil.getString(context, "userId");
        HttpHelper.getInstance().getMyService(LanguageUtil.getLanguage(context),new MyCarBdoy(userId))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<MyServiceBean>>>() {
                    @Override
                    public void onSuccess(Result<List<MyServiceBean>> model) {
                        if (model.getStatus() == 1000) {
                            List<MyServiceBean> beanList = model.getResult();
                            // Lists longer than 29 keep their first 29 items, removed from the
                            // end. With 35 items, indices 34 down to 29 go and the loop breaks at
                            // 28, leaving 29.
                            if (beanList.size() > 29) {
                                for (int i = beanList.size() - 1; i >= 0; i--) {
                                    if (i >= 29) {
                                        beanList.remove(i);
                                    } else {
                                        break;
                                    }
                                }
                            }
                            // Stored straight in UserData under userId, not through cache, so this
                            // entry stays per user even when notLogin is set.
                            UserData.getInstance().putListData(userId, "service_my", model.getResult());
                            listener.myService(beanList);
                        } else if (model.getStatus() == 1002) {
                            listener.myService(null);
                        } else {
                            ToastUtil.show(model.getMsg());
                        }
                        if (getAll) getNotice(getAll);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                        if (getAll) getNotice(getAll);
                    }
                });
    }

    /**
     * Signed-out twin of getMyService: no user id in the request, no cut to 29 items, cached under
     * "login_service_my", then continues with getModelNotice.
     */
    public void getModelService(boolean getAll) {
        HttpHelper.getInstance().getModelService(LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<MyServiceBean>>>() {
                    @Override
                    public void onSuccess(Result<List<MyServiceBean>> model) {
                        if (model.getStatus() == 1000) {
                            ConfigUtil.putListData(context, "login_service_my", model.getResult());
                            listener.myService(model.getResult());
                        } else if (model.getStatus() == 1002) {
                            listener.myService(null);
                        } else {
                            ToastUtil.show(model.getMsg());
                        }
                        if (getAll) getModelNotice(getAll);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                        if (getAll) getModelNotice(getAll);
                    }
                });
    }

    /**
     * 重要通知
     */
    private void getNotice(boolean getAll) {
        // The request asks for page 1 with 10 notices for this user; the id is kept for the cache
        // key in the callback.
        String userId = UserSPUtil.getString(context, "userId");
        NoticeBody data = new NoticeBody();
        data.setUserId(userId);
        data.setPageIndex(1);
        data.setPageSize(10);
        HttpHelper.getInstance().importmentMsg(LanguageUtil.getLanguage(context), data)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<NoticeBean>>>() {
                    @Override
                    public void onSuccess(Result<List<NoticeBean>> model) {
                        if (model.getStatus() == 1000) {
                            UserData.getInstance().putListData(userId, "service_notice", model.getResult());
                            listener.updateNotice(model.getResult());
                        } else if (model.getStatus() == 1002) {
                            listener.updateNotice(null);
                        } else {
                            // Unlike banner and services, every status other than 1000 clears the
                            // section with null; an unknown status also toasts the message.
                            listener.updateNotice(null);
                            ToastUtil.show(model.getMsg());
                        }
                        // The chain ends with page 1 of the hot list, which replaces rather than
                        // appends.
                        if (getAll) getHotMsg(1);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                        if (getAll) getHotMsg(1);
                    }
                });
    }

    /**
     * Signed-out twin of getNotice: no user id in the body, cached under "login_service_notice",
     * and the chain ends with getModelHotMsg(1).
     */
    private void getModelNotice(boolean getAll) {
        NoticeBody data = new NoticeBody();
        data.setPageIndex(1);
        data.setPageSize(10);
        HttpHelper.getInstance().modelImportmentMsg(LanguageUtil.getLanguage(context), data)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<NoticeBean>>>() {
                    @Override
                    public void onSuccess(Result<List<NoticeBean>> model) {
                        if (model.getStatus() == 1000) {
                            ConfigUtil.putListData(context, "login_service_notice", model.getResult());
                            listener.updateNotice(model.getResult());
                        } else if (model.getStatus() == 1002) {
                            listener.updateNotice(null);
                        } else {
                            listener.updateNotice(null);
                            ToastUtil.show(model.getMsg());
                        }
                        if (getAll) getModelHotMsg(1);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                        if (getAll) getModelHotMsg(1);
                    }
                });
    }

    /**
     * 热榜消息
     */
    public void getHotMsg(int index) {
        // index is the 1-based page of 10 items. Page 1 replaces the list and is the only page
        // cached; higher pages are appended.
        String userId = UserSPUtil.getString(context, "userId");
        NoticeBody data = new NoticeBody();
        data.setUserId(userId);
        data.setPageIndex(index);
        data.setPageSize(10);
        HttpHelper.getInstance().hotPointMsg(LanguageUtil.getLanguage(context), data)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<HotContent>>>() {
                    @Override
                    public void onSuccess(Result<List<HotContent>> model) {
                        // finishRefresh runs first on every reply, and on failure too, so the
                        // listener's refresh state ends whatever the outcome.
                        listener.finishRefresh();
                        if (model.getStatus() == 1000) {
                            if (index == 1) {
                                UserData.getInstance().putListData(userId, "service_hot_content", model.getResult());
                                listener.initHotMsg(model.getResult());
                            } else {
                                listener.addHotMsg(model.getResult());
                            }
                        } else if (model.getStatus() == 1002) {
                            // 1002 goes to emptyDate on page 1 and to noMoreDate on later pages,
                            // both with the server message.
                            if (index == 1) {
                                listener.emptyDate(model.getMsg());
                            } else {
                                listener.noMoreDate(model.getMsg());
                            }
                        } else {
                            // Other statuses only toast; neither the list nor the paging callbacks
                            // are told.
                            ToastUtil.show(model.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                        listener.finishRefresh();
                    }
                });
    }


    /**
     * Signed-out twin of getHotMsg with the same paging rules; page 1 is cached under
     * "login_service_hot_content".
     */
    public void getModelHotMsg(int index) {
        NoticeBody data = new NoticeBody();
        data.setPageIndex(index);
        data.setPageSize(10);
        HttpHelper.getInstance().modelHotPointMsg(LanguageUtil.getLanguage(context), data)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<HotContent>>>() {
                    @Override
                    public void onSuccess(Result<List<HotContent>> model) {
                        listener.finishRefresh();
                        if (model.getStatus() == 1000) {
                            if (index == 1) {
                                ConfigUtil.putListData(context, "login_service_hot_content", model.getResult());
                                listener.initHotMsg(model.getResult());
                            } else {
                                listener.addHotMsg(model.getResult());
                            }
                        } else if (model.getStatus() == 1002) {
                            if (index == 1) {
                                listener.emptyDate(model.getMsg());
                            } else {
                                listener.noMoreDate(model.getMsg());
                            }
                        } else {
                            ToastUtil.show(model.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                        listener.finishRefresh();
                    }
                });
    }

    /**
     * 显示dialog
     */
    public void showPromptDialog() {
        try {
            // Each call makes a new dialog and stores it in dialog, so show and dismiss are meant
            // to be called in pairs.
            dialog = new LoadingDialog();
            Bundle args = new Bundle();
            args.putBoolean("OnTouch", true);
            dialog.setArguments(args);
            // The dialog's tag is this class's simple name, "ServicePresenter".
            dialog.show(manager, getClass().getSimpleName());
        } catch (Exception e) {
            // A failed show is logged under "cc" and otherwise ignored; dialog still holds the
            // unshown instance.
            Log.d("cc", "showPromptDialog: " + e.getMessage());
        }
    }

    /**
     * 隐藏dialog
     */
    public void dismissPromptDialog() {
        try {
            // Does nothing before the first show; errors from dismiss are logged and swallowed.
            if (dialog != null) dialog.dismiss();
        } catch (Exception e) {
            Log.d("cc", "dismissPromptDialog: " + e.getMessage());
        }
    }

    /**
     * The hot messages have no view on the home page in this version: their methods do nothing
     * unless a listener shows them.
     */
    public interface ServiceListener {
        /**
         * Gets null for status 1002 from either banner method; other failures don't call it.
         */
        public void banner(List<BannerBean> model);

        public void myService(List<MyServiceBean> model);

        /**
         * Gets null for every status other than 1000 from either notice method.
         */
        public void updateNotice(List<NoticeBean> model);

        public default void initHotMsg(List<HotContent> model) {}

        public default void addHotMsg(List<HotContent> model) {}

        public default void noMoreDate(String msg) {}

        public default void emptyDate(String msg) {}

        /**
         * Called on every hot-list reply and failure, so implementers must handle it even without
         * a hot-list view.
         */
        public void finishRefresh();

        public void updateRecommend(List<MyServiceBean> beans);

        public void updateServiceWeek(CalendarBean week);

        public void updateTripartite(List<ServiceInfoBean> list);

        public void updateSpecialList(List<SpecialBean> list);

        public void updateAgency(List<AgencyBean> beans);

        public void updateServiceList(List<AllServiceBean> list);

        /**
         * Gets the server message on a bad status, or the failure text on a network error.
         */
        public void updateServiceListFailed(String msg);
    }
}
