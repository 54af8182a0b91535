/*
 * Loads the user's net lesson orders page by page from the repository. It reports results to the
 * list screen through four single-shot events, plus two visibility fields for the empty view and
 * the content. getData builds a request from the stored user and the current page, maps the
 * response to a non-null list, and routes it to the refresh or load-more event. It then signals
 * how the matching layout animation should end. pageNum is the only paging state: a refresh resets
 * it to 1 and every non-empty page advances it.
 */
package com.daldalio.linkforparents.ui.order;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.NetLessonOrder;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.api.request.NetLessonOrderRequest;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class NetLessonOrderViewModel extends BaseDataViewModel<AppRepository> {
    /**
     * Page length sent to the server; a page shorter than this is treated as the last one.
     */
    private static int pageSize = 20;
    private int pageNum = 1;
    /**
     * Both fields start hidden, so neither the list nor the empty view shows until the first
     * refresh answers.
     */
    public ObservableInt contentVisibility = new ObservableInt(View.GONE);
    public ObservableInt emptyViewVisibility = new ObservableInt(View.GONE);
    private SingleLiveEvent<List<NetLessonOrder>> dataRefreshEvent;//下拉刷新数据源改变
    private SingleLiveEvent<List<NetLessonOrder>> dataLoadMoreEvent;//加载更多数据源改变
    private SingleLiveEvent<Boolean> finishRefreshEvent;//下拉刷新完成
    private SingleLiveEvent<Boolean> finishLoadMoreEvent;//加载更多完成

    public NetLessonOrderViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * 下拉刷新数据源改变
     */
    public SingleLiveEvent<List<NetLessonOrder>> getDataRefreshEvent() {
        // Each getter stores what createLiveData returns, and getData posts through these getters
        // instead of the raw fields.
        dataRefreshEvent = createLiveData(dataRefreshEvent);
        return dataRefreshEvent;
    }

    /**
     * 加载更多数据源改变
     */
    public SingleLiveEvent<List<NetLessonOrder>> getDataLoadMoreEvent() {
        dataLoadMoreEvent = createLiveData(dataLoadMoreEvent);
        return dataLoadMoreEvent;
    }

    /**
     * 下拉刷新完成
     */
    public SingleLiveEvent<Boolean> getFinishRefreshEvent() {
        finishRefreshEvent = createLiveData(finishRefreshEvent);
        return finishRefreshEvent;
    }

    /**
     * 加载更多完成
     */
    public SingleLiveEvent<Boolean> getFinishLoadMoreEvent() {
        finishLoadMoreEvent = createLiveData(finishLoadMoreEvent);
        return finishLoadMoreEvent;
    }

    /**
     * isShowDialog marks the first load from initData, and isRefresh chooses between replacing the
     * rows from page 1 and appending the next page.
     */
    public void getData(boolean isShowDialog, boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }

        NetLessonOrderRequest netLessonOrderRequest = new NetLessonOrderRequest();
        User user = model.getUser();
        netLessonOrderRequest.setCompanyId(user.getCompanyId());
        netLessonOrderRequest.setUserId(user.getBusinessUserId());
        netLessonOrderRequest.setPageSize(pageSize);
        netLessonOrderRequest.setPageNum(pageNum);

        model.getNetLessonOrderList(Utils.createRequestBody(netLessonOrderRequest))
                .compose(RxUtil.applySchedulers())
                .map(agentFilterTypeResponse -> {
                    // A missing data object or list becomes an empty list, so onNext always gets a
                    // list and an empty answer counts as the end.
                    if (agentFilterTypeResponse.getData() == null || agentFilterTypeResponse.getData().getList() == null) {
                        return new ArrayList<NetLessonOrder>();
                    }
                    return agentFilterTypeResponse.getData().getList();
                })
                .subscribe(new BaseObserver<List<NetLessonOrder>>(NetLessonOrderViewModel.this, isShowDialog && isRefresh) {
                    @Override
                    public void onNext(List<NetLessonOrder> netLessonOrders) {
                        super.onNext(netLessonOrders);

                        boolean isEmpty = netLessonOrders.isEmpty();
                        boolean isNoMoreData = false;
                        // For example, 20 rows gives isNoMoreData false, while 7 or 0 rows gives
                        // true.
                        if (netLessonOrders.size() < pageSize) {
                            isNoMoreData = true;
                        }
                        if (isRefresh) {
                            getDataRefreshEvent().postValue(netLessonOrders);
                            // Only a refresh updates the empty view, so an empty load-more page
                            // keeps the current rows visible.
                            showEmpty(isEmpty);
                        } else {
                            getDataLoadMoreEvent().postValue(netLessonOrders);
                        }
                        // On the dialog load no refresh animation is ended; a short first page
                        // only puts the layout in its no-more-data state through the load-more
                        // event.
                        if (isShowDialog) {
                            if (isNoMoreData) {
                                getFinishLoadMoreEvent().postValue(true);
                            }
                        } else {
                            if (isRefresh) {
                                getFinishRefreshEvent().postValue(isNoMoreData);
                            } else {
                                getFinishLoadMoreEvent().postValue(isNoMoreData);
                            }
                        }
                        // An empty page leaves pageNum as it is, so the next load-more asks for
                        // the same page again; after a full page 1, the next request is for page
                        // 2.
                        if (!isEmpty) {
                            pageNum++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without the dialog a gesture started an animation, so it is stopped
                        // here; load-more sends false, so further loading stays allowed.
                        if (!isShowDialog) {
                            if (isRefresh) {
                                getFinishRefreshEvent().call();
                            } else {
                                getFinishLoadMoreEvent().postValue(false);
                            }
                        }
                    }
                });
    }

    private void showEmpty(boolean isEmpty) {
        emptyViewVisibility.set(isEmpty ? View.VISIBLE : View.GONE);
        contentVisibility.set(isEmpty ? View.GONE : View.VISIBLE);
    }
}
