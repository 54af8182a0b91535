/*
 * Holds the student shown on the home page and exposes the nickname for binding, plus commands for
 * the page menu. The capture command only raises a single-shot event, which the activity observes
 * to open the camera; the QR code command has an empty body. init must be called with the
 * launching student before the name appears.
 */
package com.daldalio.linkforparents.ui.student;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.event.SingleLiveEvent;

public class StudentHomePageViewModel extends BaseDataViewModel<AppRepository> {

    private BusinessUser student;

    public ObservableField<String> studentNameText = new ObservableField<>("");

    public BindingCommand captureMenuClickCommand;

    public BindingCommand qrCodeMenuClickCommand;

    private SingleLiveEvent<Void> captureEvent;

    public StudentHomePageViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        captureMenuClickCommand = new BindingCommand(() -> getCaptureEvent().call());
        qrCodeMenuClickCommand = new BindingCommand(() -> {

        });
    }

    public SingleLiveEvent<Void> getCaptureEvent() {
        // Created on first call and cached in the field, so the command and the activity's
        // observer share one event object.
        return captureEvent = createLiveData(captureEvent);
    }

    public void init(BusinessUser student) {
        // With no student the page cannot show anything, so it shows a toast and asks the activity
        // to finish.
        if (student == null) {
            postShowToastEvent("未找到学员信息");
            postFinishActivityEvent();
            return;
        }
        this.student = student;
        // A null nickname is shown as empty text rather than passed to the binding.
        studentNameText.set(student.getNickname() == null ? "" : student.getNickname());
    }
}
