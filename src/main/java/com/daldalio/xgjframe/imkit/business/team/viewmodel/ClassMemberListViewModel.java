/*
 * Holds no fields, commands or events; it only passes the Application to BaseViewModel.
 */
package com.daldalio.xgjframe.imkit.business.team.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.daldalio.common.mvvm.base.BaseViewModel;

/**
 * 班级群成员列表（老师、学员两个列表）。布局中没有绑定表达式，列表由界面直接填充
 */
public class ClassMemberListViewModel extends BaseViewModel {

    public ClassMemberListViewModel(@NonNull Application application) {
        super(application);
    }
}
