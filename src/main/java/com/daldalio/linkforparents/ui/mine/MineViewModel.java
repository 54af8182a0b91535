package com.daldalio.linkforparents.ui.mine;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.ui.profile.ProfileActivity;
import com.daldalio.linkforparents.utils.RefreshTokenUtil;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.util.RxUtil;

import java.util.List;

/**
 * "我的"：头部卡片（头像、昵称、机构）来自本地用户，并可从服务端刷新；点击卡片进入个人资料。
 */
public class MineViewModel extends BaseDataViewModel<AppRepository> {

    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableField<String> nicknameText = new ObservableField<>("");
    public ObservableField<String> companyNameText = new ObservableField<>("");
    public ObservableInt companyVisible = new ObservableInt(View.GONE);

    public BindingCommand onUserClickCommand = new BindingCommand(() -> {
        postStartActivityEvent(ProfileActivity.class, null);
        StatUtil.onStatEvent(LFPCache.getContext(), "mine_information");
    });

    private SingleLiveEvent<Void> refreshFinishEvent;
    private SingleLiveEvent<BusinessUser> startStudentHomeEvent;

    public MineViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    public SingleLiveEvent<Void> getRefreshFinishEvent() {
        return refreshFinishEvent = createLiveData(refreshFinishEvent);
    }

    public SingleLiveEvent<BusinessUser> getStartStudentHomeEvent() {
        return startStudentHomeEvent = createLiveData(startStudentHomeEvent);
    }

    /**
     * 用本地保存的用户填充头部卡片
     */
    public void setUserData() {
        User user = model.getUser();
        avatarUrl.set(user.getAvatar());
        nicknameText.set(user.getNickname());
        companyNameText.set(user.getCompanyName());
        companyVisible.set(TextUtils.isEmpty(user.getCompanyName()) ? View.GONE : View.VISIBLE);
    }

    /**
     * 从服务端获取用户（家长）详情，保存后刷新卡片；结束时（成功或失败）通知下拉刷新结束
     */
    public void getUserDetail() {
        model.getUserDetail()
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<UserInfoResponse>(this) {
                    @Override
                    public void onNext(UserInfoResponse response) {
                        super.onNext(response);
                        // 与启动路由相同：保存用户、IM信息和令牌，再更新刷新令牌用的数据
                        model.saveUserInfo(response);
                        RefreshTokenUtil.setRefreshTokenModel();
                        setUserData();
                        getRefreshFinishEvent().call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getRefreshFinishEvent().call();
                    }
                });
    }

    /**
     * 当前学员的主页：从已绑定学员里找出当前登录的学员
     */
    public void startStudentHome() {
        final String personId = model.getUser().getPersonId();
        model.getBoundStudents()
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<List<BusinessUser>>(this, true) {
                    @Override
                    public void onNext(List<BusinessUser> students) {
                        super.onNext(students);
                        BusinessUser current = null;
                        for (BusinessUser student : students) {
                            if (personId != null && personId.equalsIgnoreCase(student.getPersonId())) {
                                current = student;
                                break;
                            }
                            if (student.isDefault()) {
                                current = student;
                            }
                        }
                        if (current == null) {
                            postShowToastEvent("未找到学员信息");
                        } else {
                            getStartStudentHomeEvent().setValue(current);
                        }
                    }
                });
    }
}
