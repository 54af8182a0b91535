/*
 * Loads the bound students and turns the result into the screen's texts and visibility flags. It
 * also performs the two server steps behind choosing a student: updating an appellation and
 * switching the active user. The activity is told what to do through four one-shot events created
 * on demand, not through direct calls. updateAppellation chains into changeStudent when it
 * succeeds. A successful changeStudent then reloads the list, resets the login state, stores the
 * returned user, posts an event bus message and asks the activity to open the main screen.
 */
package com.daldalio.linkforparents.ui.bind;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.entity.api.request.ChangeUserRequest;
import com.daldalio.linkforparents.entity.api.request.UpdateAppellationRequest;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.ui.login.LogoutHelper;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseBindViewModel extends BaseDataViewModel<AppRepository> {

    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> labelText = new ObservableField<>("");
    public ObservableField<String> btnText = new ObservableField<>("");
    /**
     * All three start hidden until the first load finishes, whether it succeeds or fails.
     */
    public ObservableInt listVisible = new ObservableInt(View.GONE);
    public ObservableInt emptyVisible = new ObservableInt(View.GONE);
    public ObservableInt btnVisible = new ObservableInt(View.GONE);
    /**
     * Each event field is filled on first access by its getter, so read them only through the
     * getters.
     */
    private SingleLiveEvent<List<BusinessUser>> dataRefreshEvent;
    private SingleLiveEvent<Void> startMainEvent;
    private SingleLiveEvent<Void> startAddBindEvent;
    private SingleLiveEvent<Boolean> listEmptyEvent;
    /**
     * Only raises the event; the activity opens the add-student screen.
     */
    public BindingCommand onAddBindClicked = new BindingCommand(() -> getStartAddBindEvent().call());


    public ChooseBindViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    public SingleLiveEvent<List<BusinessUser>> getDataRefreshEvent() {
        dataRefreshEvent = createLiveData(dataRefreshEvent);
        return dataRefreshEvent;
    }

    public SingleLiveEvent<Void> getStartMainEvent() {
        startMainEvent = createLiveData(startMainEvent);
        return startMainEvent;
    }

    public SingleLiveEvent<Void> getStartAddBindEvent() {
        startAddBindEvent = createLiveData(startAddBindEvent);
        return startAddBindEvent;
    }

    public SingleLiveEvent<Boolean> getListEmptyEvent() {
        listEmptyEvent = createLiveData(listEmptyEvent);
        return listEmptyEvent;
    }

    public void getData() {
        model.getBoundStudents()
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<List<BusinessUser>>(this, true) {
                    @Override
                    public void onNext(List<BusinessUser> data) {
                        super.onNext(data);
                        // The base handling runs first, then the same view update used for errors,
                        // so the screen leaves its hidden starting state either way.
                        dealViewWithData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load is shown exactly like an empty list.
                        dealViewWithData(null);
                    }
                });
    }

    private void dealViewWithData(List<BusinessUser> data) {
        // Null and empty count the same: both pick the add-student texts and show the empty view
        // instead of the list.
        boolean listEmpty = data == null || data.isEmpty();
        titleText.set(listEmpty ? "请添加学员" : "选择学员");
        labelText.set(listEmpty ? "首次使用需要先添加学员" : "点击卡片进入app或继续添加");
        btnText.set(listEmpty ? "添加学员" : "继续添加");
        listVisible.set(listEmpty ? View.GONE : View.VISIBLE);
        emptyVisible.set(listEmpty ? View.VISIBLE : View.GONE);
        // The button is shown in both states, with its text set above.
        btnVisible.set(View.VISIBLE);
        // postValue lets these be emitted from any thread; the list goes out first, then the empty
        // flag.
        getDataRefreshEvent().postValue(data);
        getListEmptyEvent().postValue(listEmpty);
    }


    public void changeStudent(BusinessUser t) {
        // The switch is keyed on the person id, not on the id that the activity uses to match
        // custom appellation results.
        ChangeUserRequest request = new ChangeUserRequest(t.getPersonId());
        model.changeUser(Utils.createRequestBody(request)).compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<UserInfoResponse>(ChooseBindViewModel.this, true) {
                    @Override
                    public void onNext(UserInfoResponse user) {
                        // The reload starts first, the old session is reset by LogoutHelper before
                        // the new user is saved, and the main-screen event fires last, after the
                        // event bus message.
                        getData();
                        LogoutHelper.logout();
                        model.saveUserInfo(user);
                        EventBus.getDefault().post(new EventMsg<>(8));
                        getStartMainEvent().call();
                        super.onNext(user);
                    }

                });
    }

    /**
     * 修改称呼后切换学员
     *
     * @param businessUser
     */
    public void updateAppellation(String appellation, BusinessUser businessUser) {
        // Returns without a request when there is no user to update.
        if (businessUser == null) {
            return;
        }
        UpdateAppellationRequest request = new UpdateAppellationRequest(businessUser.getPersonId(), appellation);
        model.updateBoundAppellation(Utils.createRequestBody(request))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(ChooseBindViewModel.this, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The student switch happens only after the server accepts the new
                        // appellation, and no switch is attempted from this observer on error.
                        super.onNext(baseResponse);
                        changeStudent(businessUser);
                    }
                });
    }
}
