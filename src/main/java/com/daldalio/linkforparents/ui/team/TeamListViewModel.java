/*
 * Holds no state; the team list screen uses only the base view model.
 */
package com.daldalio.linkforparents.ui.team;

import android.app.Application;

import androidx.annotation.NonNull;

import com.daldalio.common.mvvm.base.BaseViewModel;

public class TeamListViewModel extends BaseViewModel {

    public TeamListViewModel(@NonNull Application application) {
        super(application);
    }
}
