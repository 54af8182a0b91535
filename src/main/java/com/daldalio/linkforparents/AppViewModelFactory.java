/*
 * Builds every screen ViewModel the app asks for, giving each one the shared Application and the
 * shared AppRepository. A single factory instance is created lazily from the context stored in
 * LFPCache, which LFPApp.onCreate fills with the application itself. For this reason getInstance
 * must not be reached before the application has started. The create method tries a fixed chain of
 * class checks and constructs the first ViewModel that fits. It throws for any class it does not
 * list, so each new ViewModel needs its own branch here.
 */
package com.daldalio.linkforparents;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.ui.about.AboutDetailViewModel;
import com.daldalio.linkforparents.ui.bind.BoundStudentsViewModel;
import com.daldalio.linkforparents.ui.bind.ChooseBindViewModel;
import com.daldalio.linkforparents.ui.bind.FindStudentTabViewModel;
import com.daldalio.linkforparents.ui.bind.FindStudentViewModel;
import com.daldalio.linkforparents.ui.bind.StudentBindViewModel;
import com.daldalio.linkforparents.ui.contact.ContactListViewModel;
import com.daldalio.linkforparents.ui.course.CoursePlaybackViewModel;
import com.daldalio.linkforparents.ui.home.HomeViewModel;
import com.daldalio.linkforparents.ui.lesson.NetLessonDetailViewModel;
import com.daldalio.linkforparents.ui.login.AccountLoginViewModel;
import com.daldalio.linkforparents.ui.login.LoginViewModel;
import com.daldalio.linkforparents.ui.login.PhoneCodeCheckViewModel;
import com.daldalio.linkforparents.ui.login.PhoneCodeLoginViewModel;
import com.daldalio.linkforparents.ui.main.MainViewModel;
import com.daldalio.linkforparents.ui.mine.MineViewModel;
import com.daldalio.linkforparents.ui.order.NetLessonOrderViewModel;
import com.daldalio.linkforparents.ui.password.FindPasswordViewModel;
import com.daldalio.linkforparents.ui.password.ResetPasswordViewModel;
import com.daldalio.linkforparents.ui.password.UpdatePasswordViewModel;
import com.daldalio.linkforparents.ui.profile.EditUsernameViewModel;
import com.daldalio.linkforparents.ui.profile.ProfileViewModel;
import com.daldalio.linkforparents.ui.qrcode.ScanResultStudentBindViewModel;
import com.daldalio.linkforparents.ui.register.RegisterViewModel;
import com.daldalio.linkforparents.ui.search.SearchViewModel;
import com.daldalio.linkforparents.ui.session.SessionListViewModel;
import com.daldalio.linkforparents.ui.settings.MoreSettingsViewModel;
import com.daldalio.linkforparents.ui.settings.SettingsViewModel;
import com.daldalio.linkforparents.ui.share.ShareReceiveViewModel;
import com.daldalio.linkforparents.ui.student.StudentHomePageViewModel;
import com.daldalio.linkforparents.ui.studies.NetLessonListViewModel;
import com.daldalio.linkforparents.ui.studies.ScheduleTableViewModel;
import com.daldalio.linkforparents.ui.studies.StudiesViewModel;

/**
 * Extends NewInstanceFactory so that ViewModelProvider can use it wherever a factory is accepted.
 * It overrides create so that ViewModels taking constructor arguments can be built.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The lint warning is suppressed because the static instance holds a context. That context is
     * the Application taken from LFPCache, not an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    /**
     * The Application object passed as the first argument to every ViewModel this factory builds.
     */
    private final Application mApplication;

    /**
     * The one repository handed to every ViewModel, so all screens read and write the same data
     * layer.
     */
    private final AppRepository mRepository;

    /**
     * Double-checked locking: the unsynchronized first test keeps later calls lock-free. The
     * second test inside the lock stops two threads that both saw null from building two
     * factories. The volatile field makes sure a fully constructed instance is visible to other
     * threads.
     */
    public static AppViewModelFactory getInstance() {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the singleton so that the next getInstance call builds a fresh factory. That call
     * reads LFPCache's context and the repository again.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Private, so instances come only through getInstance.
     */
    private AppViewModelFactory() {
        // The cast assumes the cached context is an Application and fails with ClassCastException
        // otherwise. LFPApp stores itself, which satisfies this.
        mApplication = (Application) LFPCache.getContext();
        mRepository = AppRepository.getInstance(LFPCache.getContext());
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or a supertype of it. The
        // chain is tested top to bottom, so the first branch that matches decides which ViewModel
        // is built.
        if (modelClass.isAssignableFrom(RegisterViewModel.class)) {
            return (T) new RegisterViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StudentBindViewModel.class)) {
            return (T) new StudentBindViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ResetPasswordViewModel.class)) {
            return (T) new ResetPasswordViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SessionListViewModel.class)) {
            return (T) new SessionListViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ContactListViewModel.class)) {
            return (T) new ContactListViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StudiesViewModel.class)) {
            return (T) new StudiesViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MineViewModel.class)) {
            return (T) new MineViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ProfileViewModel.class)) {
            return (T) new ProfileViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            return (T) new SettingsViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(UpdatePasswordViewModel.class)) {
            return (T) new UpdatePasswordViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(BoundStudentsViewModel.class)) {
            return (T) new BoundStudentsViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(FindStudentViewModel.class)) {
            return (T) new FindStudentViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ScanResultStudentBindViewModel.class)) {
            return (T) new ScanResultStudentBindViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ShareReceiveViewModel.class)) {
            return (T) new ShareReceiveViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(AboutDetailViewModel.class)) {
            return (T) new AboutDetailViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MoreSettingsViewModel.class)) {
            return (T) new MoreSettingsViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(EditUsernameViewModel.class)) {
            return (T) new EditUsernameViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StudentHomePageViewModel.class)) {
            return (T) new StudentHomePageViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(FindStudentTabViewModel.class)) {
            return (T) new FindStudentTabViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ChooseBindViewModel.class)) {
            return (T) new ChooseBindViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(CoursePlaybackViewModel.class)) {
            return (T) new CoursePlaybackViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ScheduleTableViewModel.class)) {
            return (T) new ScheduleTableViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(NetLessonListViewModel.class)) {
            return (T) new NetLessonListViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(NetLessonDetailViewModel.class)) {
            return (T) new NetLessonDetailViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(NetLessonOrderViewModel.class)) {
            return (T) new NetLessonOrderViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(PhoneCodeLoginViewModel.class)) {
            return (T) new PhoneCodeLoginViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(PhoneCodeCheckViewModel.class)) {
            return (T) new PhoneCodeCheckViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(AccountLoginViewModel.class)) {
            return (T) new AccountLoginViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(FindPasswordViewModel.class)) {
            return (T) new FindPasswordViewModel(mApplication, mRepository);
        }
        // Reached when no branch matched, for example a ViewModel class that was never added to
        // the chain above.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
