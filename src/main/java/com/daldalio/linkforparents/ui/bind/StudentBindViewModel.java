/*
 * Holds the state of the bind-students screen. `init` stores the phone, code and origin flag, then
 * posts the users regrouped by company. Rows report each selection change to `checkSelectStatus`,
 * which keeps the selected users in a map by id and enables the bind button while that map is
 * non-empty. The bind command sends one request for all selected users, including the phone and
 * code only outside the default-phone flow. On success it refreshes the locally cached bind list
 * and fires the finish event. The three events are created lazily by their getters, so callers go
 * through the getters rather than the fields.
 */
package com.daldalio.linkforparents.ui.bind;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.entity.BusinessUserWithCompany;
import com.daldalio.linkforparents.entity.api.BindUserInfo;
import com.daldalio.linkforparents.entity.api.request.BindUserRequest;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentBindViewModel extends BaseDataViewModel<AppRepository> {

    /**
     * 是否从默认的手机号跳转过来
     */
    private boolean fromDefaultPhone;
    /**
     * 查询到的用户数据
     */
    private SingleLiveEvent<List<BusinessUserWithCompany>> dataRefreshEvent;

    /**
     * 显示选择称谓
     */
    private SingleLiveEvent<BusinessUserItemViewModel> showAppellationDialogEvent;

    /**
     * 绑定完成关闭页面
     */
    private SingleLiveEvent<Void> finishBindActivityEvent;



    /**
     * 绑定传入的手机号
     */
    private String phone;
    /**
     * 绑定传入的验证码
     */
    private String code;



    /**
     * 绑定按钮
     */
    public ObservableBoolean bindEnable = new ObservableBoolean(false);
    /**
     * 绑定的用户
     */
    private HashMap<String, BusinessUser> selectUsers;


    public StudentBindViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    /**
     * `createLiveData` receives the current field, and its result is stored back, so repeated
     * calls return the same event once it exists.
     */
    public SingleLiveEvent<List<BusinessUserWithCompany>> getDataRefreshEvent() {
        dataRefreshEvent = createLiveData(dataRefreshEvent);
        return dataRefreshEvent;
    }

    public SingleLiveEvent<BusinessUserItemViewModel> getShowAppellationDialogEvent() {
        showAppellationDialogEvent = createLiveData(showAppellationDialogEvent);
        return showAppellationDialogEvent;
    }

    public SingleLiveEvent<Void> getFinishBindActivityEvent() {
        finishBindActivityEvent = createLiveData(finishBindActivityEvent);
        return finishBindActivityEvent;
    }

    public void init(List<BusinessUser> users, boolean fromDefaultPhone, String phone, String code) {
        this.fromDefaultPhone = fromDefaultPhone;
        this.phone = phone;
        this.code = code;

        // `postValue` is used, so the grouped list is delivered to the observer on the main
        // thread.
        getDataRefreshEvent().postValue(filterData(users));
    }

    /**
     * For example, users A (c1), B (c2), C (c1) give two groups, c1 [A, C] and c2 [B]. Group order
     * follows `HashMap` iteration, not input order, while members keep their input order.
     */
    private List<BusinessUserWithCompany> filterData(List<BusinessUser> users) {
        List<BusinessUserWithCompany> businessUserWithCompanyList = new ArrayList<>();
        if (users == null || users.isEmpty()) {
            return businessUserWithCompanyList;
        }
        Map<String, List<BusinessUser>> map = new HashMap<>();
        for (BusinessUser user : users) {
            // `HashMap` accepts a null key, so users with a null company id form one group of
            // their own.
            if (!map.containsKey(user.getCompanyId())) {
                map.put(user.getCompanyId(), new ArrayList<>());
            }
            map.get(user.getCompanyId()).add(user);
        }

        for (Map.Entry<String, List<BusinessUser>> entry : map.entrySet()) {
            List<BusinessUser> value = entry.getValue();
            // Every list gets one user right after it is created, so this check always passes.
            if (value != null && !value.isEmpty()) {
                BusinessUserWithCompany businessUserWithCompany = new BusinessUserWithCompany();
                // The company name comes from the first member; the other members' names are not
                // compared.
                businessUserWithCompany.setCompanyId(value.get(0).getCompanyId());
                businessUserWithCompany.setCompanyName(value.get(0).getCompanyName());
                businessUserWithCompany.setUsers(value);
                businessUserWithCompanyList.add(businessUserWithCompany);
            }
        }

        return businessUserWithCompanyList;
    }

    public void postShowAppellationDialog(BusinessUserItemViewModel model) {
        getShowAppellationDialogEvent().postValue(model);
    }

    /**
     * Keyed by `businessUserId`: selecting the same id twice keeps one entry, and deselecting
     * removes it. For example, select A, then B: size 2, button enabled. Deselect both: size 0,
     * button disabled.
     */
    public void checkSelectStatus(BusinessUser item) {
        if (selectUsers == null) {
            selectUsers = new HashMap<>();
        }
        if (item.isSelected()) {
            selectUsers.put(item.getBusinessUserId(), item);
        } else {
            selectUsers.remove(item.getBusinessUserId());
        }
        bindEnable.set(selectUsers.size() > 0);
    }

    /**
     * 绑定选中的用户
     */
    private void bindUsers() {
        // No row has ever reported a selection, so no request is sent.
        if (selectUsers == null) {
            return;
        }
        List<BindUserInfo> bindUserInfos = new ArrayList<>();
        Collection<BusinessUser> values = selectUsers.values();
        for (BusinessUser user : values) {
            // A null appellation becomes "" on the selected user itself before it is copied into
            // the request.
            if (user.getAppellation() == null) {
                user.setAppellation("");
            }
            bindUserInfos.add(new BindUserInfo(user.getPersonId(), user.getAppellation()));
        }
        // The list is empty when every selection was undone, and then no request is sent.
        if (bindUserInfos.isEmpty()) {
            return;
        }
        BindUserRequest bindUserRequest;
        // The default-phone flow uses the constructor without phone and code; the other flow sends
        // the values received from the search screen.
        if (fromDefaultPhone) {
            bindUserRequest = new BindUserRequest(bindUserInfos);
        } else {
            bindUserRequest = new BindUserRequest(phone, code, bindUserInfos);
        }
        model.bindUsers(Utils.createRequestBody(bindUserRequest))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // The cached bind list is refreshed before the finish event, so the screen
                        // closes only after the refresh call has been made.
                        model.updateLocalUserBindList(true);
                        getFinishBindActivityEvent().call();
                    }
                });
    }

    /**
     * 绑定按钮点击
     */
    public BindingCommand bindClickCommand = new BindingCommand(() -> {
        // The stat event is recorded on every tap, even when `bindUsers` returns without sending
        // anything.
        StatUtil.onStatEvent(LFPCache.getContext(), "person_bind");
        bindUsers();
    });
}
