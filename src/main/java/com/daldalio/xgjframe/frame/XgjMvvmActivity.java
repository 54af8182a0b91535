/*
 * Base Activity for MVVM screens: it binds a data-binding layout to a ViewModel and turns the
 * ViewModel's UI events into Activity actions. initContentView fixes the order of steps: the
 * layout is inflated and bound, the ViewModel is taken from the subclass, then the base observers
 * and the subclass observers are registered. Navigation events may carry a PublishSubject, which
 * is kept in one field until onActivityResult emits the result into it and clears it. Subclasses
 * supply the layout id, the binding variable id and the ViewModel.
 */
package com.daldalio.xgjframe.frame;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.daldalio.xgjframe.base.BaseActivity;
import com.daldalio.xgjframe.base.BaseActivityEvent;
import com.daldalio.xgjframe.base.BaseActivityResult;
import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.entity.livedata.RequestPermissionData;
import com.daldalio.xgjframe.qrcode.QRCodeHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

/**
 * <p>
 * 适用于MVVM模式的Activity基类，需要指定泛型
 * 用于处理视图和ViewModel之间的交互
 *
 */

public abstract class XgjMvvmActivity<V extends ViewDataBinding, T extends BaseViewModel> extends BaseActivity {
    /**
     * Filled by performDataBinding, so it is null until initContentView has run.
     */
    protected V mViewDataBinding;//视图控件绑定的的Binding
    protected T mViewModel;//视图绑定的viewModel

    /**
     * Holds at most one pending result subscriber. It is set by the start-for-result and QR events
     * and cleared by onActivityResult.
     */
    private PublishSubject<BaseActivityResult> activityResultSubject;


    @Override
    public void initContentView() {
        // The order matters. The observers call mViewModel.getUC(), and mViewModel is only
        // assigned inside performDataBinding, so registering observers first would dereference
        // null.
        super.initContentView();
        performDataBinding();
        initBaseViewObservable();
        initViewObservable();
    }



    /**
     * 获取绑定，子类如果想要用Binding可以使用
     * @return
     */
    public V getViewDataBinding() {
        return mViewDataBinding;
    }

    /**
     * 视图控件的绑定
     */
    private void performDataBinding() {
        // This call inflates getLayoutId() and makes it the content view in one step, returning
        // the generated binding.
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // A ViewModel assigned before this point, for example by a subclass, is kept. Otherwise
        // the abstract getViewModel supplies one.
        this.mViewModel = mViewModel == null ?  getViewModel() : mViewModel ;
        int bindingVariable = getBindingVariable();
        // The variable id comes from getBindingVariable. executePendingBindings applies the values
        // at once, and setting the lifecycle owner lets LiveData used in layout expressions update
        // the views.
        mViewDataBinding.setVariable(bindingVariable, mViewModel);
        mViewDataBinding.executePendingBindings();
        mViewDataBinding.setLifecycleOwner(this);
    }

    /* ********************************* ViewModel的初始化 提供给子类，允许子类去重写 ********************************************** */


    protected void initBaseViewObservable() {
        // Each observer is tied to this Activity's lifecycle. Events are delivered only while it
        // is at least started, and the observers are removed on destroy.
        mViewModel.getUC().getShowInitLoadViewEvent().observe(this, new Observer<Boolean>(){
            public void onChanged(@Nullable Boolean isShow){
                showInitLoadView(isShow);
            }
        });

        mViewModel.getUC().getShowTransLoadingViewEvent().observe(this, new Observer<Boolean>(){
            public void onChanged(@Nullable Boolean isShow){
                Log.v(TAG, "view postShowTransLoadingViewEvent start...");
                // The Boolean event carries no text, so an empty message is passed. The message
                // event below always shows the loading view.
                showTransLoadingView(isShow, "");

            }
        });
        mViewModel.getUC().getShowTransMessageLoadingViewEvent().observe(this, new Observer<String>(){
            public void onChanged(@Nullable String message){
                Log.v(TAG, "view getShowTransMessageLoadingViewEvent start...");
                showTransLoadingView(true, message);
            }
        });
        mViewModel.getUC().getShowNoDataViewEvent().observe(this, new Observer<Boolean>(){
            public void onChanged(@Nullable Boolean isShow){
                showNoDataView(isShow);
            }
        });
        mViewModel.getUC().getShowNetWorkErrViewEvent().observe(this, new Observer<Boolean>(){
            public void onChanged(@Nullable Boolean isShow){
                showNetWorkErrView(isShow);
            }
        });
        mViewModel.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>(){
            public void onChanged(@Nullable Map<String, Object> params){
                // The ViewModel builds this map. CLASS is the target, BUNDLE holds optional
                // extras, and REQUEST_CODE is optional with a default of 0, which startActivity
                // turns into a plain start.
                Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                int requestCode = 0;
                if (params.containsKey(BaseViewModel.ParameterField.REQUEST_CODE)) {
                    // The stored value is unboxed from Integer.
                    requestCode = (int) params.get(BaseViewModel.ParameterField.REQUEST_CODE);
                }
                startActivity(clz, bundle, requestCode);
            }
        });
        mViewModel.getUC().getFinishActivityEvent().observe(this, new Observer<Void>(){
            public void onChanged(@Nullable Void v){
                finish();
            }
        });
        mViewModel.getUC().getOnBackPressedEvent().observe(this, new Observer<Void>(){
            public void onChanged(@Nullable Void v){
                onBackPressed();
            }
        });
        mViewModel.getUC().getShowToastEvent().observe(this, new Observer<String>(){
            public void onChanged(@Nullable String msg){
                showToast(msg);
            }
        });
        mViewModel.getUC().getShowResToastEvent().observe(this, new Observer<Integer>(){
            public void onChanged(@Nullable Integer resId){
                // resId is unboxed and resolved to its string resource before the toast is shown.
                showToast(getString(resId));
            }
        });
        mViewModel.getUC().getShowRequestPermission().observe(this, new Observer<String[]>(){
            public void onChanged(@Nullable String[] permissions){
                requestPermission(permissions);
            }
        });
        mViewModel.getUC().getShowRequestPermissionData().observe(this, new Observer<RequestPermissionData>(){
            public void onChanged(@Nullable RequestPermissionData data){
                requestPermission(data);
            }
        });
        mViewModel.getUC().getActivityEventData().observe(this, new Observer<BaseActivityEvent>(){
            public void onChanged(@Nullable BaseActivityEvent event){
                event.ordinal();
            }
        });
        mViewModel.getUC().getStartActivityForResultEvent().observe(this, new Observer<Map<String, Object>>(){
            public void onChanged(@Nullable Map<String, Object> params){
                // There are two forms. A ready Intent is always started for result, even with code
                // 0. The class form goes through startActivity(Class, Bundle, int), which chooses
                // a plain start when the code is 0.
                if(params.containsKey(BaseViewModel.ParameterField.INTENT)){
                    Intent intent = (Intent) params.get(BaseViewModel.ParameterField.INTENT);

                    int requestCode = 0;
                    if (params.containsKey(BaseViewModel.ParameterField.REQUEST_CODE)) {
                        requestCode = (int) params.get(BaseViewModel.ParameterField.REQUEST_CODE);
                    }
                    if (params.containsKey(BaseViewModel.ParameterField.ACTIVITY_RESULT)) {
                        // Only one subject is held, and a later request replaces it. It stays set
                        // until onActivityResult consumes it. In the class branch a request code of 0
                        // uses plain startActivity, so a subject is held there only with a nonzero code.
                        activityResultSubject = (PublishSubject<BaseActivityResult>) params.get(BaseViewModel.ParameterField.ACTIVITY_RESULT);
                    }
                    // A request code of 0 still counts as a result request, because Android
                    // delivers onActivityResult for any code of 0 or above.
                    startActivityForResult(intent, requestCode);
                }else {
                    Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                    Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                    int requestCode = 0;
                    if (params.containsKey(BaseViewModel.ParameterField.REQUEST_CODE)) {
                        requestCode = (int) params.get(BaseViewModel.ParameterField.REQUEST_CODE);
                    }
                    if (requestCode != 0 && params.containsKey(BaseViewModel.ParameterField.ACTIVITY_RESULT)) {
                        activityResultSubject = (PublishSubject<BaseActivityResult>) params.get(BaseViewModel.ParameterField.ACTIVITY_RESULT);
                    }
                    startActivity(clz, bundle, requestCode);
                }
            }
        });
        mViewModel.getUC().getStartQRCodeForResultEvent().observe(this, new Observer<PublishSubject<BaseActivityResult>>(){
            public void onChanged(@Nullable PublishSubject<BaseActivityResult> openQRCode){
                // Replaces any pending subject. The scanner Activity's result then comes back
                // through onActivityResult into this subject.
                activityResultSubject = openQRCode;
                //打开二维码
                QRCodeHelper.startActivity(XgjMvvmActivity.this);
            }
        });
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     * @param requestCode 请求值
     */
    public void startActivity(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A code of 0 means no result is wanted. Any other code, for example 100, starts for
        // result, so onActivityResult later receives 100.
        if (requestCode != 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    /* ********************************* ViewModel的初始化 ********************************************** */


    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    public abstract T getViewModel();

    // 给子类再次衍生的机会
    public void initViewObservable() {

    }


    /**
     * 获取布局中viewModel的id
     *
     * @return BR的id
     */
    public abstract int getBindingVariable();


    /**
     * AndroidViewModelFactory builds AndroidViewModel subclasses with the Application and other
     * ViewModels with their no-argument constructor. The instance is scoped to this Activity and
     * survives configuration changes.
     */
    protected <T extends BaseViewModel> T provideViewModel(@NonNull Class<T> modelClass){
         return ViewModelProviders.of(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(modelClass);
    }



    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        // While a subject is pending, the result goes to it instead of to super, together with its
        // request code so subscribers can filter. Clearing the field afterwards stops later
        // results from reaching a stale subscriber.
        if (activityResultSubject != null) {
            activityResultSubject.onNext(new BaseActivityResult(requestCode, resultCode, data));
            activityResultSubject = null;
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
