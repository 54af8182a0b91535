/*
 * Holds the search screen's state. afterTextChanged reads queryText, toggles the list and delete
 * visibilities, and posts the text to postSearchEvent, which the activity forwards to its adapter.
 * getContactIM turns a business contact into an account id, first from the repository and
 * otherwise through a network request. A network result is saved to the repository before it is
 * posted on businessIMAccIdEvent. Failure or an empty id produces a toast instead of an event.
 */
package com.daldalio.linkforparents.ui.search;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.orhanobut.logger.Logger;
import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.db.BusinessContact;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItem;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.xgjframe.util.customize.CustomizeManager;

import java.util.HashMap;
import java.util.Map;

public class SearchViewModel extends BaseDataViewModel<AppRepository> {
    /**
     * Always reach this through getPostSearchEvent, because the field is only assigned there.
     */
    private SingleLiveEvent<String> postSearchEvent;

    /**
     * Carries resolved account ids back to the activity. Like postSearchEvent, it is only assigned
     * in its getter.
     */
    private SingleLiveEvent<String> businessIMAccIdEvent;

    public ObservableField<String> queryText = new ObservableField<>("");

    public ObservableInt deleteVisibility = new ObservableInt(View.GONE);
    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);

    public ObservableInt listVisibility = new ObservableInt(View.GONE);

    /**
     * Clears the query and hides the delete and empty views. It does not post a new search itself.
     */
    public BindingCommand onCancelClick = new BindingCommand<>(() -> {
        queryText.set("");
        deleteVisibility.set(View.GONE);
        emptyVisibility.set(View.GONE);
    });

    public BindingCommand onBackClick = new BindingCommand<>(this::postFinishActivityEvent);

    public SearchViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    public SingleLiveEvent<String> getPostSearchEvent(){
        return postSearchEvent = createLiveData(postSearchEvent);
    }

    public SingleLiveEvent<String> getBusinessIMAccIdEvent() {
        return businessIMAccIdEvent = createLiveData(businessIMAccIdEvent);
    }

    /**
     * The Editable argument is ignored. The text is taken from queryText instead.
     */
    public void afterTextChanged(Editable editable){
        String text = queryText.get();
        Logger.d(text);
        // Non-empty text shows both the list and the delete button, and empty text hides both.
        if (!TextUtils.isEmpty(text)){
            listVisibility.set(View.VISIBLE);
            deleteVisibility.set(View.VISIBLE);
        }else {
            listVisibility.set(View.GONE);
            deleteVisibility.set(View.GONE);
        }
        emptyVisibility.set(View.GONE);
        // Posted even when empty, so the adapter is queried with an empty key after the field is
        // cleared.
        getPostSearchEvent().postValue(text);
    }

    public void getContactIM(ContactItem item) {
        // A null item, a null contact or a null bean JSON stops here with no event and no toast.
        if (item == null || item.getContact() == null || item.getContact().getBeanJson() == null){
            return;
        }
        BusinessContact businessContact = BusinessContact.fromJson(item.getContact().getBeanJson());
        Logger.d(item.getContact().getBeanJson());
        // A bean that fails to parse or has no business user id also ends silently.
        if (businessContact != null && !TextUtils.isEmpty(businessContact.businessUserId)) {
            // Checks the repository first. Only an empty result there falls through to the network
            // request.
            String accId = model.getAccIdByBusinessId(businessContact.businessUserId);
            if (TextUtils.isEmpty(accId)) {
                this.getBusinessIM(businessContact);
            } else {
                getBusinessIMAccIdEvent().postValue(accId);
            }
        }
    }

    private void getBusinessIM(BusinessContact businessContact) {
        // The request body holds the single key business_user_id.
        Map map = new HashMap();
        map.put("business_user_id", businessContact.businessUserId);
        model.getBusinessIM(Utils.createRequestBody(map))
                .compose(RxUtil.applySchedulers())
                .map(baseResponse -> baseResponse.getData().getAccId())
                .subscribe(new BaseObserver<String>(this, true) {

                    @Override
                    public void onNext(String accid) {
                        super.onNext(accid);
                        // An empty id from the server produces a toast. Nothing is saved or posted
                        // in that case.
                        if (TextUtils.isEmpty(accid)) {
                            // The message gains an extra word only when the customize type is 0.
                            postShowToastEvent("该老师尚未绑定" + (CustomizeManager.getCustomizeType() == 0 ? "师生信" : "") + "公众号或升级最新版APP");
                            return;
                        }

                        // Saved before posting, so the next getContactIM for this business id is
                        // answered from the repository without a request.
                        model.saveAccIdWithBusinessId(businessContact.businessUserId, accid);
                        getBusinessIMAccIdEvent().postValue(accid);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Hides the loading view and shows the same toast used for an empty id.
                        postShowTransLoadingViewEvent(false);
                        postShowToastEvent("该老师尚未绑定" + (CustomizeManager.getCustomizeType() == 0 ? "师生信" : "") + "公众号或升级最新版APP");
                    }
                });
    }
}
