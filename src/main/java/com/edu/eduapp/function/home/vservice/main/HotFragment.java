/*
 * Lazily loads a paged list of hot items for the "mpId" argument. Nothing is built until the view
 * exists and the pager marks the fragment visible, whichever comes second. initView then swaps the
 * list layout into the empty root and requests page 1. Load-more asks for the next page, and a
 * failed page rolls the counter back. A HotRefreshEvent reloads from page 1 at once if the
 * fragment is visible, or is held in isRefreshData until it next becomes visible.
 */
package com.edu.eduapp.function.home.vservice.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.adapter.HotAdapter;
import com.edu.eduapp.adapter.HotContent;
import com.edu.eduapp.event.HotRefreshEvent;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.NoticeBody;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotFragment extends Fragment implements OnLoadMoreListener {
    /**
     * Sent as the request's mp id; replaced from the arguments in onViewCreated.
     */
    private String mpId = "";

    private HotAdapter hotAdapter;
    private FrameLayout rootView;
    private LayoutInflater inflater;

    /**
     * True from onViewCreated until initView builds the list, so the list is built once per
     * created view.
     */
    private boolean isViewCreate = false;
    private boolean isUIVisible = false;
    /**
     * Set once the list exists; until then smartRefresh and hotAdapter are null, so refreshes are
     * ignored.
     */
    private boolean isShowData = false;
    /**
     * A refresh that arrived while hidden, run when the fragment next becomes visible.
     */
    private boolean isRefreshData = false;
    /**
     * One-based page index sent with each request of ten items.
     */
    private int page = 1;


    private SmartRefreshLayout smartRefresh;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Only an empty container at first; initView adds the real list layout into it later.
        rootView = (FrameLayout) inflater.inflate(R.layout.fragment_service_hot_empty, container, false);
        // Registered with the first view and unregistered in onDestroy; a view made again (as a
        // pager does) finds it registered already.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
            mpId = bundle.getString("mpId");

        // The flag is set before initView so the call below can build the list if the fragment is
        // already visible.
        isViewCreate = true;
        // Failures while building here are logged instead of crashing view creation.
        try {
            initView();
        } catch (Exception e) {
            LogUtil.e("hotFragment_create", e.getMessage());
        }
    }

    /**
     * A pager may call this before the view exists; initView then does nothing, and onViewCreated
     * builds the list later. A deferred refresh runs only once data has been shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            initView();
            if (isShowData && isRefreshData) {
                isRefreshData = false;
                goRefreshData();
            }
        } else {
            isUIVisible = false;
        }

    }

    /**
     * Does its work only when both the view-created and visible flags hold. It clears isViewCreate
     * afterwards, so later visibility changes add no second list.
     */
    protected void initView() {
        if (isViewCreate && isUIVisible) {
            Log.e("hot", "onResume: mpId：" + mpId);
            View view = inflater.inflate(R.layout.fragment_service_hot, rootView, false);
            smartRefresh = view.findViewById(R.id.smartRefresh);
            // Pull-down refresh is off. Load-more is on, but not while the items do not fill the
            // screen.
            smartRefresh.setEnableRefresh(false);
            smartRefresh.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
            smartRefresh.setOnLoadMoreListener(this);

            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // A new adapter each build; getData and goRefreshData use this field.
            recyclerView.setAdapter(hotAdapter = new HotAdapter(requireContext()));
            rootView.addView(view);

            getData();
            isShowData = true;
            isViewCreate = false;
        }
    }

    /**
     * The page is raised before the request; a failed request lowers it again.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    /**
     * Delivered on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HotRefreshEvent event) {
        //重置请求
        if (isUIVisible) {
            // Before the first list exists nothing is done, since the first build loads page 1
            // anyway.
            if (isShowData)
                goRefreshData();
        } else {
            if (isShowData)
                isRefreshData = true;
        }
    }

    /**
     * Stops any load-more spinner and unregisters the EventBus registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        if (smartRefresh != null)
            smartRefresh.finishLoadMore();
        EventBus.getDefault().unregister(this);
        rootView = null;
        inflater = null;
        super.onDestroy();
    }

    public String getUserId() {
        return UserSPUtil.getString(requireContext(), "userId");
    }

    /**
     * Builds a request for the current page, adding the user id only when logged in, and sends it
     * with the app language. The subscription is auto-disposed with this fragment. Success
     * replaces or extends the list. Status 1002 shows the empty view on page 1 and ends load-more
     * on later pages.
     */
    private void getData() {
        boolean notLogin = UserSPUtil.notLogin(requireContext());
        NoticeBody body = new NoticeBody();
        body.setPageIndex(page);
        body.setPageSize(10);
        body.setMpImid(mpId);
        if (!notLogin)
            body.setUserId(getUserId());

        HttpHelper.getInstance().modelHotPointMsg(LanguageUtil.getLanguage(requireContext()), body)
                .compose(RxJavaUtils.applySchedulers()).as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<List<HotContent>>>() {
                    @Override
                    public void onSuccess(Result<List<HotContent>> result) {
                        // Ends the load-more spinner before the status is checked.
                        smartRefresh.finishLoadMore();
                        if (result.getStatus() == 1000) {
                            // Page 1 shows the list anew; a later page is added after it.
                            if (page == 1)
                                hotAdapter.initData(result.getResult());
                            else
                                hotAdapter.addData(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            // Status 1002 on page 3, for example, marks no more data, and further
                            // load-more is stopped.
                            if (page == 1)
                                hotAdapter.setEmpty();
                            else
                                smartRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            ToastUtil.show(result.getMsg());
                            // On page 1 a failure replaces the list with the empty view. On later
                            // pages it marks only the load-more as failed, and the next one asks
                            // for the same page again.
                            if (page == 1)
                                hotAdapter.setEmpty();
                            else {
                                page--;
                                smartRefresh.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // A transport failure is handled like a failing status: page 1 empties the
                        // list, and later pages roll back.
                        ToastUtil.show(msg);
                        if (page == 1)
                            hotAdapter.setEmpty();
                        else {
                            page--;
                            smartRefresh.finishLoadMore(false);
                        }
                    }
                });
    }


    /**
     * Resets to page 1 and clears any no-more-data state left from a previous run. The adapter is
     * put into its loading state before the request.
     */
    private void goRefreshData() {
        page = 1;
        smartRefresh.setNoMoreData(false);
        hotAdapter.loading();
        getData();
    }
}
