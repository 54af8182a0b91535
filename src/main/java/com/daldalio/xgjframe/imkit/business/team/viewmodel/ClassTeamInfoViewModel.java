/*
 * Loads a class team's details from the server and exposes them as observable fields for data
 * binding. init stores the team id and sends the request; when the data arrives, setClassTeamInfo
 * fills in the names, the type flag and the counts. All three click commands read the stored
 * teamId, so they pass null until init has run. Tapping teachers or students opens the same member
 * screen, while complain opens the complaint screen with the team session type.
 */
package com.daldalio.xgjframe.imkit.business.team.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.imkit.business.complain.activity.ComplainActivity;
import com.daldalio.xgjframe.imkit.business.team.activity.TeamMemberActivity;
import com.daldalio.xgjframe.imkit.business.team.entity.ClassTeamInfo;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.network.ApiService;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 班级群信息：群名、机构、班级群/服务群标记、老师和学员人数；可查看成员、投诉该群
 */
public class ClassTeamInfoViewModel extends BaseViewModel {

    /**
     * Every field starts empty or GONE, so the page shows nothing until the response arrives.
     */
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> companyText = new ObservableField<>("");
    public ObservableField<String> countText = new ObservableField<>("");
    public ObservableField<String> teacherCountText = new ObservableField<>("");
    public ObservableField<String> studentCountText = new ObservableField<>("");
    public ObservableBoolean classTeamBoolean = new ObservableBoolean(false);
    /**
     * Stays GONE until data arrives, which hides the type badge while classTeamBoolean still holds
     * its default false.
     */
    public ObservableInt teamTypeVisible = new ObservableInt(View.GONE);
    public ObservableInt teacherVisible = new ObservableInt(View.GONE);
    public ObservableInt studentVisible = new ObservableInt(View.GONE);

    private String teamId;

    public ClassTeamInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Teacher and student rows share one target, and the member screen gets only the team id, not
     * which list was tapped.
     */
    public BindingCommand teacherDetailClickCommand = new BindingCommand(() -> startTeamMember());

    public BindingCommand studentDetailClickCommand = new BindingCommand(() -> startTeamMember());

    public BindingCommand complainClickCommand = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        // Sends the team id together with the Team session type value, so the complaint points at
        // this group conversation rather than a one-to-one chat.
        bundle.putString("EXTRA_KEY_COMPLAIN_SESSION_ID", teamId);
        bundle.putInt("EXTRA_KEY_COMPLAIN_SESSION_TYPE", SessionTypeEnum.Team.getValue());
        postStartActivityEvent(ComplainActivity.class, bundle);
    });

    public void init(String teamId) {
        this.teamId = teamId;
        // team_id is the only request parameter, and it is sent as a request body built from this
        // map.
        Map<String, String> params = new HashMap<>();
        params.put("team_id", teamId);
        // Only the data part of the response reaches the observer, and onNext passes it on to
        // setClassTeamInfo.
        APIManager.getInstance().buildTokenService("https://api.example/api/", ApiService.class)
                .getClassMembers(Utils.createRequestBody(params))
                .compose(RxUtil.<BaseResponse<ClassTeamInfo>>applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<ClassTeamInfo>(this, true) {
                    @Override
                    public void onNext(ClassTeamInfo info) {
                        // super runs first so BaseObserver's own onNext handling happens before
                        // the fields change.
                        super.onNext(info);
                        setClassTeamInfo(info);
                    }
                });
    }

    private void setClassTeamInfo(ClassTeamInfo info) {
        // A null list counts as 0. For example, null teachers and 3 students give "共3人", "老师(0)"
        // and "学员(3)", and the teacher row is hidden.
        int teacherCount = info.getTeachers() == null ? 0 : info.getTeachers().size();
        int studentCount = info.getStudents() == null ? 0 : info.getStudents().size();
        titleText.set(info.getTeamName());
        companyText.set(info.getCompanyName());
        classTeamBoolean.set(info.isClassTeam());
        // Set on each response, so the badge appears only once the flag above is known.
        teamTypeVisible.set(View.VISIBLE);
        countText.set("共" + (teacherCount + studentCount) + "人");
        teacherCountText.set("老师(" + teacherCount + ")");
        studentCountText.set("学员(" + studentCount + ")");
        // A row is hidden when its count is zero, so only groups that have members offer the click
        // into the member screen.
        teacherVisible.set(teacherCount > 0 ? View.VISIBLE : View.GONE);
        studentVisible.set(studentCount > 0 ? View.VISIBLE : View.GONE);
    }

    private void startTeamMember() {
        Bundle bundle = new Bundle();
        // Uses the teamId stored by init, which is the same id sent in the request.
        bundle.putString("EXTRA_KEY_TEAM_ID", teamId);
        postStartActivityEvent(TeamMemberActivity.class, bundle);
    }
}
