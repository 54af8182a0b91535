/*
 * Holds two observable values for a view layer, a name string and a TestEntity, each in a lazily
 * created MutableLiveData; the constructor and the click handler push new values through the
 * setters so observers see updates.
 */
package com.daldalio.xgjframe.demo;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.daldalio.common.mvvm.base.BaseViewModel;

public class TestViewModel extends BaseViewModel {

    public TestViewModel(@NonNull Application application) {
        super(application);
        // testEntity is already non-null here: field initializers run after super() and before
        // this body, even though it is declared further down.
        testEntity.setName("ceshi");
        setName("3344");
        setTestEntity(testEntity);
    }

    MutableLiveData<String> liveData;

    public MutableLiveData<String> getName() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public void setName(String str) {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        liveData.setValue(str);
    }

    private TestEntity testEntity = new TestEntity();
    MutableLiveData<TestEntity> testLiveData;

    public MutableLiveData<TestEntity> getTestEntity() {
        if (testLiveData == null) {
            testLiveData = new MutableLiveData<>();
            testLiveData.setValue(testEntity);
        }
        return testLiveData;
    }

    public void setTestEntity(TestEntity entity) {
        if (testLiveData == null) {
            testLiveData = new MutableLiveData<>();
        }
        testLiveData.setValue(entity);
    }

    public void onTestBtnClick(View view) {
        // The same entity object is mutated and set again; setValue still notifies observers
        // although the reference is unchanged.
        testEntity.setName("11221");
        setName("5566");
        setTestEntity(testEntity);
    }
}
