/*
 * Loads the parent's bound students from AppRepository and performs the unbind, appellation update
 * and student switch requests, reporting back to the activity through lazily created
 * SingleLiveEvents and two ObservableInt visibility fields used by data binding. Each request runs
 * through RxUtil.applySchedulers and a BaseObserver tied to this view model; onNext overrides post
 * events instead of touching views. changeStudent replaces the locally stored user with the
 * server's reply and broadcasts EventMsg code 8.
 */
package com.daldalio.linkforparents.ui.bind;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.entity.api.request.ChangeUserRequest;
import com.daldalio.linkforparents.entity.api.request.UnbindUserRequest;
import com.daldalio.linkforparents.entity.api.request.UpdateAppellationRequest;
import com.daldalio.linkforparents.entity.api.response.UnbindResponse;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.ui.login.LogoutHelper;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description 已绑定的学生
 */
public class BoundStudentsViewModel extends BaseDataViewModel<AppRepository> {


    /**
     * Bound to the add-student action: opens FindStudentTabActivity and records the "person_add"
     * statistics event.
     */
    public BindingCommand goBindClickCommand;
    /**
     * Content and empty views both start GONE, so neither shows until the first checkEmpty decides
     * which one does.
     */
    public ObservableInt contentVisibility = new ObservableInt(View.GONE);
    public ObservableInt emptyViewVisibility = new ObservableInt(View.GONE);
    private SingleLiveEvent<Boolean> emptyDataEvent;
    private SingleLiveEvent<List<BusinessUser>> dataRefreshEvent;
    private SingleLiveEvent<Integer> removeItemEvent;
    private SingleLiveEvent<Void> logOutEvent;
    private SingleLiveEvent<String> changeStudentEvent;
    private SingleLiveEvent<BoundStudentItemViewModel> showAppellationDialogEvent;


    public BoundStudentsViewModel(@NonNull Application application, AppRepository m) {
        super(application, m);
        goBindClickCommand = new BindingCommand(() -> {
            postStartActivityEvent(FindStudentTabActivity.class, null);
            StatUtil.onStatEvent(LFPCache.getContext(), "person_add");
        });
    }

    /**
     * Each getter creates its event on first access through createLiveData and keeps it in the
     * field, so observer and poster share one instance whichever calls first.
     */
    public SingleLiveEvent<Boolean> getEmptyDataEvent() {
        return emptyDataEvent = createLiveData(emptyDataEvent);
    }

    public SingleLiveEvent<List<BusinessUser>> getDataRefreshEvent() {
        return dataRefreshEvent = createLiveData(dataRefreshEvent);
    }

    public SingleLiveEvent<Integer> getRemoveItemEvent() {
        return removeItemEvent = createLiveData(removeItemEvent);
    }

    public SingleLiveEvent<Void> getLogOutEvent() {
        return logOutEvent = createLiveData(logOutEvent);
    }

    public SingleLiveEvent<String> getChangeStudentEvent() {
        return changeStudentEvent = createLiveData(changeStudentEvent);
    }

    /**
     * On success posts the list for the adapter, then updates the empty state; failures are left
     * to BaseObserver.
     */
    public void getData() {
        model.getBoundStudents()
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<List<BusinessUser>>(this, true) {
                    @Override
                    public void onNext(List<BusinessUser> businessUsers) {
                        super.onNext(businessUsers);
                        getDataRefreshEvent().postValue(businessUsers);
                        checkEmpty(businessUsers);
                    }
                });
    }


    /**
     * Null and empty lists both count as empty, and the two visibility fields are always set
     * opposite; a list of two users gives content VISIBLE, empty view GONE and a false return. The
     * posted value feeds the activity's toolbar menu setup.
     */
    public boolean checkEmpty(List<BusinessUser> items) {
        boolean empty = items == null || items.isEmpty();
        getEmptyDataEvent().postValue(empty);
        emptyViewVisibility.set(empty ? View.VISIBLE : View.GONE);
        contentVisibility.set(empty ? View.GONE : View.VISIBLE);
        return empty;
    }


    /**
     * position is the adapter position and is echoed back unchanged through removeItemEvent so the
     * activity removes that row.
     */
    public void unbindUsers(BusinessUser user, final int position) {
        UnbindUserRequest request = new UnbindUserRequest(user.getPersonId());
        this.model.unbindUsers(Utils.createRequestBody(request))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<UnbindResponse>(this, true) {
                    @Override
                    public void onNext(UnbindResponse response) {
                        super.onNext(response);
                        // A null response skips the logout check, but the row is still reported as
                        // removed.
                        if (response != null && response.isLogOut()) {
                            getLogOutEvent().call();
                        }
                        getRemoveItemEvent().postValue(position);
                    }
                });
    }


    /**
     * On success the in-memory item is updated first; then either the student switch runs, which
     * later saves the server's user info, or the new appellation is written to the local user
     * record.
     */
    public void updateAppellation(final String appellationTag, BoundStudentItemViewModel itemModel, boolean needAutoChange) {
        BusinessUser user = itemModel.getBusinessUser();
        UpdateAppellationRequest request = new UpdateAppellationRequest(user.getPersonId(), appellationTag);
        this.model.updateBoundAppellation(Utils.createRequestBody(request))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        updateItemAppellation(appellationTag, itemModel);
                        if (needAutoChange) {
                            changeStudent(itemModel.getBusinessUser());
                        } else {
                            model.updateLocalUserAppellation(appellationTag);
                        }

                    }
                });
    }


    /**
     * Only local state changes here; the server update has already succeeded by the time
     * updateAppellation calls this.
     */
    private void updateItemAppellation(String appellationTag, BoundStudentItemViewModel itemModel) {
        BusinessUser user = itemModel.getBusinessUser();
        user.setAppellation(appellationTag);
        itemModel.setBusinessUser(user);
    }


    /**
     * On success the person id is posted so the activity moves the default flag, the old local
     * user is cleared before saveUserInfo stores the new one (the reverse order would wipe the
     * fresh data), and EventMsg code 8 is broadcast.
     */
    public void changeStudent(final BusinessUser businessUser) {
        ChangeUserRequest request = new ChangeUserRequest(businessUser.getPersonId());
        this.model.changeUser(Utils.createRequestBody(request))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<UserInfoResponse>(this, true) {
                    @Override
                    public void onNext(UserInfoResponse userInfoResponse) {
                        super.onNext(userInfoResponse);
                        getChangeStudentEvent().postValue(businessUser.getPersonId());
                        //清除本地用户信息
                        LogoutHelper.logout();
                        //恢复新的用户信息
                        model.saveUserInfo(userInfoResponse);
                        EventBus.getDefault().post(new EventMsg<>(8));
                    }
                });
    }

}
