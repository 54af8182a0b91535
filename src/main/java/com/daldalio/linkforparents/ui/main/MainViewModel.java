package com.daldalio.linkforparents.ui.main;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.VersionInfo;
import com.daldalio.linkforparents.entity.api.request.UpdateAppellationRequest;
import com.daldalio.linkforparents.entity.api.response.FutureCloudUrlResponse;
import com.daldalio.linkforparents.entity.api.response.H5IMUnread;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.util.ACache;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页面：网校状态与地址、大美成长地址（都按当前业务用户缓存）、H5聊天未读、版本检查、称谓设置。
 */
public class MainViewModel extends BaseDataViewModel<AppRepository> {

    private SingleLiveEvent<VersionInfo> versionInfoEvent;
    private SingleLiveEvent<List<H5IMUnread>> h5IMUnreadEvent;
    /**
     * true: 参考(示例)网校；false: 正式网校
     */
    private SingleLiveEvent<Boolean> exampleNetSchoolEvent;
    private SingleLiveEvent<String> newFutureCloudUrlEvent;
    private SingleLiveEvent<String> aiGrowUpUrlEvent;
    /**
     * 进行中（或已结束）的网校状态请求。大美成长地址在它之后才请求：两者的变化都会让页面带着另一项
     * 的当前值重启，先后确定，后到的结果才不会丢在已关闭的页面里
     */
    private Completable netSchoolStatusCall = Completable.complete();

    public MainViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    public SingleLiveEvent<VersionInfo> getVersionInfoEvent() {
        return versionInfoEvent = createLiveData(versionInfoEvent);
    }

    public SingleLiveEvent<List<H5IMUnread>> getH5IMUnreadEvent() {
        return h5IMUnreadEvent = createLiveData(h5IMUnreadEvent);
    }

    public SingleLiveEvent<Boolean> getExampleNetSchoolEvent() {
        return exampleNetSchoolEvent = createLiveData(exampleNetSchoolEvent);
    }

    public SingleLiveEvent<String> getNewFutureCloudUrlEvent() {
        return newFutureCloudUrlEvent = createLiveData(newFutureCloudUrlEvent);
    }

    public SingleLiveEvent<String> getAiGrowUpUrlEvent() {
        return aiGrowUpUrlEvent = createLiveData(aiGrowUpUrlEvent);
    }

    // ------------------------------------- 网校 -----------------------------------------------

    /**
     * 本地缓存的网校状态，true为正式网校；没有缓存时为false（参考网校）
     */
    public boolean getLocalNetSchoolStatus() {
        return ACache.get(getApplication()).getAsBoolean("CACHE_KEY_NET_SCHOOL_STATUS_" + getCacheKeySuffix());
    }

    /**
     * 请求网校状态，缓存后通过exampleNetSchoolEvent通知（值为是否参考网校）
     */
    public void getNetSchoolStatus() {
        final String key = "CACHE_KEY_NET_SCHOOL_STATUS_" + getCacheKeySuffix();
        Observable<BaseResponse<FutureCloudUrlResponse>> call = model.getFutureCloudStatus(Utils.createRequestBody(getBusinessParams()))
                .compose(RxUtil.applySchedulers())
                .cache();
        netSchoolStatusCall = call.ignoreElements().onErrorComplete();
        call
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<FutureCloudUrlResponse>(this) {
                    @Override
                    public void onNext(FutureCloudUrlResponse response) {
                        super.onNext(response);
                        boolean example = response.isExampleNetSchool();
                        ACache.get(getApplication()).put(key, !example);
                        getExampleNetSchoolEvent().postValue(example);
                    }
                });
    }

    public String getLocalFutureCloudUrl() {
        return ACache.get(getApplication()).getAsString("CACHE_KEY_FUTURE_CLOUD_URL_" + getCacheKeySuffix());
    }

    /**
     * 请求正式网校地址，非空时缓存并通过newFutureCloudUrlEvent通知
     */
    public void getFutureCloudUrl() {
        final String key = "CACHE_KEY_FUTURE_CLOUD_URL_" + getCacheKeySuffix();
        model.getFutureCloudUrl(Utils.createRequestBody(getBusinessParams()))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<FutureCloudUrlResponse>(this) {
                    @Override
                    public void onNext(FutureCloudUrlResponse response) {
                        super.onNext(response);
                        String url = response.getShopUrl();
                        if (!TextUtils.isEmpty(url)) {
                            ACache.get(getApplication()).put(key, url);
                            getNewFutureCloudUrlEvent().postValue(url);
                        }
                    }
                });
    }

    // ------------------------------------- 大美成长 -----------------------------------------------

    /**
     * 本地缓存的大美成长地址，没有时为""（不显示成长页）
     */
    public String getLocalAIGrowUpUrl() {
        String url = ACache.get(getApplication()).getAsString("CACHE_KEY_AI_GROWUP_URL_" + getCacheKeySuffix());
        return url == null ? "" : url;
    }

    /**
     * 请求大美成长地址（在网校状态请求结束之后），缓存（空地址也缓存）后通过aiGrowUpUrlEvent通知
     */
    public void getAiGrowUpUrl() {
        final String key = "CACHE_KEY_AI_GROWUP_URL_" + getCacheKeySuffix();
        netSchoolStatusCall.andThen(model.getAiGrowUpUrl(Utils.createRequestBody(getBusinessParams())))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String url) {
                        super.onNext(url);
                        String value = url == null ? "" : url;
                        ACache.get(getApplication()).put(key, value);
                        getAiGrowUpUrlEvent().postValue(value);
                    }
                });
    }

    // ------------------------------------- 未读 -----------------------------------------------

    /**
     * 各学员在H5聊天里是否有未读，存入LFPCache供"我的"和已绑定学员页使用
     */
    public void getH5ChatUnread() {
        model.getH5ChatUnread()
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<List<H5IMUnread>>(this) {
                    @Override
                    public void onNext(List<H5IMUnread> unreads) {
                        super.onNext(unreads);
                        LFPCache.setOtherStudentUnreadCounts(unreads);
                        getH5IMUnreadEvent().postValue(unreads);
                    }
                });
    }

    // ------------------------------------- 版本 -----------------------------------------------

    /**
     * 服务端版本号大于已安装版本时通过versionInfoEvent通知；showLoading为true时已是最新也提示
     */
    public void getVersionInfo(boolean showLoading) {
        model.getVersionInfo()
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<VersionInfo>(this, showLoading) {
                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        super.onNext(versionInfo);
                        if (versionInfo.getVersionCode() > Utils.getVersionCode(getApplication())) {
                            getVersionInfoEvent().postValue(versionInfo);
                        } else if (showLoading) {
                            postShowToastEvent("当前已经是最新版本");
                        }
                    }
                });
    }

    // ------------------------------------- 称谓 -----------------------------------------------

    /**
     * 设置与当前学员的关系，成功后更新本地用户
     */
    public void updateAppellation(String appellation, User user) {
        UpdateAppellationRequest request = new UpdateAppellationRequest(user.getPersonId(), appellation);
        model.updateBoundAppellation(Utils.createRequestBody(request))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        model.updateLocalUserAppellation(appellation);
                    }
                });
    }

    /**
     * 网校、大美成长接口的请求参数：当前学员与机构
     */
    private Map<String, Object> getBusinessParams() {
        User user = model.getUser();
        Map<String, Object> params = new HashMap<>();
        params.put("person_id", user.getPersonId());
        params.put("business_user_id", user.getBusinessUserId());
        params.put("company_id", user.getCompanyId());
        return params;
    }

    /**
     * 缓存按业务用户区分，切换学员后各自独立
     */
    private String getCacheKeySuffix() {
        String businessUserId = model.getUser().getBusinessUserId();
        return businessUserId == null ? "" : businessUserId;
    }
}
