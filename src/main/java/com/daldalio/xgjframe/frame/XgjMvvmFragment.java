/*
 * Base fragment that inflates a data-binding layout, attaches a ViewModel to it, and turns the
 * ViewModel's UI events into fragment actions. initContentView creates the binding and picks the
 * ViewModel first. onViewCreated then wires the base observers and the subclass hook before
 * handing control to the superclass. Observers forward loading, empty, error, toast, navigation,
 * permission and QR-code events, with finish, back and permission requests going through the host
 * activity. Launches that expect a result store a PublishSubject, and onActivityResult gives the
 * next result to it once and then clears it.
 */
package com.daldalio.xgjframe.frame;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.base.BaseActivityResult;
import com.daldalio.xgjframe.base.BaseFragment;
import com.daldalio.xgjframe.entity.livedata.RequestPermissionData;
import com.daldalio.xgjframe.qrcode.QRCodeHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

/**
 * <p>
 * 适用于MVVM模式的Fragment基类，需要指定泛型，与XgjMvvmActivity相同：
 * 绑定布局与ViewModel，并处理ViewModel的界面事件（加载视图、跳转、Toast、权限、二维码等）
 */
public abstract class XgjMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {
    /**
     * Assigned in initContentView and replaced each time the view is inflated again.
     */
    protected V mViewDataBinding;//视图控件绑定的的Binding
    /**
     * Survives view recreation, because initContentView keeps a non-null value instead of calling
     * getViewModel() again.
     */
    protected VM mViewModel;//视图绑定的viewModel

    /**
     * Holds at most one waiting result receiver. A newer launch overwrites one not yet answered,
     * and onActivityResult clears it after a single delivery.
     */
    private PublishSubject<BaseActivityResult> activityResultSubject;

    /**
     * 视图控件的绑定：内容布局为数据绑定布局，ViewModel设置到getBindingVariable()对应的变量
     */
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // A ViewModel assigned before this point is kept, as in XgjMvvmActivity.
        mViewModel = mViewModel == null ? getViewModel() : mViewModel;
        // The id from getBindingVariable() must name a variable declared in the layout, or the
        // layout never receives the ViewModel.
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        // Applies the variable now rather than on the next frame, so the first draw already shows
        // bound values.
        mViewDataBinding.executePendingBindings();
        // Lets LiveData used in layout expressions refresh the views while this fragment is
        // active.
        mViewDataBinding.setLifecycleOwner(this);
        return mViewDataBinding.getRoot();
    }

    /**
     * The base observers and the subclass's observers are registered before initView and
     * initData run, as in XgjMvvmActivity.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both calls read mViewModel, so they depend on initContentView having run before
        // onViewCreated.
        initBaseViewObservable();
        initViewObservable();
        super.onViewCreated(view, savedInstanceState);
    }

    public V getViewDataBinding() {
        return mViewDataBinding;
    }

    /**
     * Needs a created view, because getViewLifecycleOwner is only available between view creation
     * and destruction.
     */
    protected void initBaseViewObservable() {
        // Tied to the view's lifecycle, so a recreated view does not add a second set.
        mViewModel.getUC().getShowInitLoadViewEvent().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public void onChanged(@Nullable Boolean isShow) {
                showInitLoadView(isShow);
            }
        });
        mViewModel.getUC().getShowTransLoadingViewEvent().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public void onChanged(@Nullable Boolean isShow) {
                // The boolean event carries no text, so an empty message is passed.
                showTransLoadingView(isShow, "");
            }
        });
        mViewModel.getUC().getShowTransMessageLoadingViewEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            public void onChanged(@Nullable String message) {
                // This event can only show the loader; hiding goes through the boolean event with
                // false.
                showTransLoadingView(true, message);
            }
        });
        mViewModel.getUC().getShowNoDataViewEvent().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public void onChanged(@Nullable Boolean isShow) {
                showNoDataView(isShow);
            }
        });
        mViewModel.getUC().getShowNetWorkErrViewEvent().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public void onChanged(@Nullable Boolean isShow) {
                showNetWorkErrView(isShow);
            }
        });
        mViewModel.getUC().getStartActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            public void onChanged(@Nullable Map<String, Object> params) {
                // CLASS is read with no check. A missing BUNDLE gives null, which
                // startActivity(Class, Bundle, int) skips.
                Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                // 0 means a plain start with no result expected. A REQUEST_CODE entry must be an
                // Integer, because the cast unboxes it.
                int requestCode = 0;
                if (params.containsKey(BaseViewModel.ParameterField.REQUEST_CODE)) {
                    requestCode = (int) params.get(BaseViewModel.ParameterField.REQUEST_CODE);
                }
                startActivity(clz, bundle, requestCode);
            }
        });
        mViewModel.getUC().getFinishActivityEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            public void onChanged(@Nullable Void v) {
                if (mActivity != null) mActivity.finish();
            }
        });
        mViewModel.getUC().getOnBackPressedEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            public void onChanged(@Nullable Void v) {
                if (mActivity != null) mActivity.onBackPressed();
            }
        });
        mViewModel.getUC().getShowToastEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            public void onChanged(@Nullable String msg) {
                showToast(msg);
            }
        });
        mViewModel.getUC().getShowResToastEvent().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            public void onChanged(@Nullable Integer resId) {
                // getString takes the unboxed id, so the event must carry a real string resource
                // id.
                showToast(getString(resId));
            }
        });
        mViewModel.getUC().getShowRequestPermission().observe(getViewLifecycleOwner(), new Observer<String[]>() {
            public void onChanged(@Nullable String[] permissions) {
                // The fragment makes no permission request of its own; both permission events go
                // to the host activity.
                if (mActivity != null) mActivity.requestPermission(permissions);
            }
        });
        mViewModel.getUC().getShowRequestPermissionData().observe(getViewLifecycleOwner(), new Observer<RequestPermissionData>() {
            public void onChanged(@Nullable RequestPermissionData data) {
                if (mActivity != null) mActivity.requestPermission(data);
            }
        });
        mViewModel.getUC().getStartActivityForResultEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            public void onChanged(@Nullable Map<String, Object> params) {
                // Example: with INTENT and ACTIVITY_RESULT and no code, the subject is stored and
                // the intent starts for result with code 0. With CLASS, code 5 and
                // ACTIVITY_RESULT, the subject is stored and the class starts for result. With
                // CLASS and code 0, nothing is stored and the start is plain.
                int requestCode = 0;
                if (params.containsKey(BaseViewModel.ParameterField.REQUEST_CODE)) {
                    requestCode = (int) params.get(BaseViewModel.ParameterField.REQUEST_CODE);
                }
                // A class target with request code 0 is started plainly and sends no result back.
                if ((requestCode != 0 || params.containsKey(BaseViewModel.ParameterField.INTENT))
                        && params.containsKey(BaseViewModel.ParameterField.ACTIVITY_RESULT)) {
                    // Unchecked cast: the ViewModel must put a PublishSubject<BaseActivityResult>
                    // under ACTIVITY_RESULT.
                    activityResultSubject = (PublishSubject<BaseActivityResult>) params.get(BaseViewModel.ParameterField.ACTIVITY_RESULT);
                }
                if (params.containsKey(BaseViewModel.ParameterField.INTENT)) {
                    // An intent launch always uses startActivityForResult, even with code 0, so
                    // its result still returns to onActivityResult.
                    startActivityForResult((Intent) params.get(BaseViewModel.ParameterField.INTENT), requestCode);
                } else {
                    Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                    Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                    startActivity(clz, bundle, requestCode);
                }
            }
        });
        mViewModel.getUC().getStartQRCodeForResultEvent().observe(getViewLifecycleOwner(), new Observer<PublishSubject<BaseActivityResult>>() {
            public void onChanged(@Nullable PublishSubject<BaseActivityResult> openQRCode) {
                // Replaces any earlier pending subject, so the next result this fragment receives
                // goes to this QR-code subject.
                activityResultSubject = openQRCode;
                //打开二维码，结果回到本Fragment
                QRCodeHelper.startActivity(XgjMvvmFragment.this);
            }
        });
    }

    /**
     * 跳转页面，requestCode不为0时等待返回结果（回到本Fragment的onActivityResult）
     */
    public void startActivity(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Zero starts the activity plainly; any other value launches for result under that code.
        if (requestCode != 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    /**
     * 初始化ViewModel
     */
    public abstract VM getViewModel();

    /**
     * 获取布局中viewModel的id
     *
     * @return BR的id
     */
    public abstract int getBindingVariable();

    // 给子类再次衍生的机会
    public void initViewObservable() {

    }

    /**
     * A pending subject receives the result once and is then cleared, as in XgjMvvmActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only one subject is held, so it gets the next result whatever its requestCode. Results
        // that arrive with no subject fall through to the superclass.
        if (activityResultSubject != null) {
            activityResultSubject.onNext(new BaseActivityResult(requestCode, resultCode, data));
            activityResultSubject = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
