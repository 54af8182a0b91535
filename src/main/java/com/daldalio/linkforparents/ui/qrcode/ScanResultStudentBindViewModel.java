/*
 * Loads a student by scanned code and binds the parent to them. setData sends the code to
 * getQRCodeStudentInfo. On success, setStudentInfo keeps the ScanResultStudent and copies its
 * fields into the observable fields the layout shows. The appellation command raises a single live
 * event that the activity turns into a dialog. updateAppellation writes the choice into both the
 * field and the stored student. The bind command posts person_id and the chosen appellation, then
 * refreshes local state and closes the screen.
 */
package com.daldalio.linkforparents.ui.qrcode;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.ScanResultStudent;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.StringUtils;
import com.daldalio.xgjframe.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ScanResultStudentBindViewModel extends BaseDataViewModel<AppRepository> {

	//保存学员信息的成员
	private ScanResultStudent student;

	//企业名称
	public ObservableField<String> companyName = new ObservableField<>("");

	//学员名字
	public ObservableField<String> studentName = new ObservableField<>("");

	//家长称谓
	public ObservableField<String> appellation = new ObservableField<>("");

	//学员头像
	public ObservableField<String> avatar = new ObservableField<>("");

	//绑定按钮的点击
	public BindingCommand onBindClickCommand = new BindingCommand(this::bindStudent);

	//称谓点击的点击
	public BindingCommand onAppellationClickCommand = new BindingCommand(() -> {
		// Sends the stored student, which stays null until the info request succeeds.
		getShowAppellationDialogEvent().setValue(student);
	});

	public ScanResultStudentBindViewModel(@NonNull Application application, AppRepository repository) {
		super(application, repository);
	}

	private SingleLiveEvent<ScanResultStudent> showAppellationDialogEvent;

	public SingleLiveEvent<ScanResultStudent> getShowAppellationDialogEvent() {
		// Whatever createLiveData returns is stored back into the field, so later calls pass the
		// existing event in.
		return showAppellationDialogEvent = createLiveData(showAppellationDialogEvent);
	}

	public void setData(String code) {
		getStudentInfo(code);
	}

	private void setStudentInfo(ScanResultStudent info) {
		student = info;
		companyName.set(info.getCompanyName());
		studentName.set(info.getPersonName());
		avatar.set(info.getAvatar());
		appellation.set(info.getTitle());
	}

	public void updateAppellation(String newAppellation) {
		appellation.set(newAppellation);
		// Keeps the student's title equal to the shown appellation, so a reopened dialog gets the
		// current choice.
		student.setTitle(newAppellation);
	}

	private void bindStudent() {
		// Nothing can be bound before student info has loaded.
		if (student == null) {
			return;
		}
		// An empty appellation stops the request and asks the user to choose a relationship.
		if (StringUtils.isEmpty(appellation.get())) {
			postShowToastEvent("请选择您与学员的关系");
			return;
		}
		Map params = new HashMap<>();
		params.put("person_id", student.getPersonId());
		params.put("relation_ship", appellation.get());
		model.bindUsers(Utils.createRequestBody(params))
				.compose(RxUtil.applySchedulers())
				.subscribe(new BaseObserver<BaseResponse>(this, true) {
					@Override
					public void onNext(BaseResponse baseResponse) {
						super.onNext(baseResponse);
						// Success order: refresh the local bind list, show a toast, post an
						// EventBus message, then finish the screen.
						model.updateLocalUserBindList(true);
						postShowToastEvent("绑定成功");
						EventBus.getDefault().post(new EventMsg<>(3));
						postFinishActivityEvent();
					}
				});
	}

	/**
	 * 根据code获取信息
	 *
	 * @param code
	 */
	private void getStudentInfo(String code) {
		// An empty code skips the request, shows an error toast and closes the screen.
		if (TextUtils.isEmpty(code)) {
			postShowToastEvent("二维码信息有误，请重试");
			postFinishActivityEvent();
			return;
		}
		// The initial loading view is hidden only in the success branch below.
		postShowInitLoadViewEvent(true);
		Map params = new HashMap<>();
		params.put("qr_code", code);
		model.getQRCodeStudentInfo(Utils.createRequestBody(params))
				.compose(RxUtil.applySchedulers())
				.map(BaseResponse::getData)
				.subscribe(new BaseObserver<ScanResultStudent>(this, true) {
					@Override
					public void onNext(ScanResultStudent info) {
						super.onNext(info);
						// A null data payload counts as student not found and closes the screen.
						if (info != null) {
							postShowInitLoadViewEvent(false);
							setStudentInfo(info);
						} else {
							postShowToastEvent("未找到学员信息，请重试");
							postFinishActivityEvent();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// After the base observer handles the error, the screen is closed.
						postFinishActivityEvent();
					}
				});
	}
}
