/*
 * Fetches the current user's contacts from the server, stores them, and resolves the IM account id
 * of a tapped contact. getData posts the multi-role list, then replaces the stored contacts for
 * this login and fires the reload event once saving emits; a failed fetch fires the refresh-error
 * event instead. getContactIM looks in a cache keyed by business user id first and asks the server
 * only on a miss, saving a non-empty answer. Results reach the fragment only through the
 * single-shot live events.
 */
package com.daldalio.linkforparents.ui.contact;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.api.request.ContactGetRequest;
import com.daldalio.linkforparents.entity.api.response.BusinessIMResponse;
import com.daldalio.linkforparents.entity.db.BusinessContact;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItem;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactItemModel;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.xgjframe.util.customize.CustomizeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactListViewModel extends BaseDataViewModel<AppRepository> {

    private SingleLiveEvent<Void> postReloadEvent; //获取最新数据
    private SingleLiveEvent<Void> finishRefreshWithErrorEvent; //刷新错误
    private SingleLiveEvent<String> businessIMAccIdEvent; //获取businessIM
    private SingleLiveEvent<List<ContactItemModel>> contactsItemListEvent; //获取多角色联系人数据

    public SingleLiveEvent<Void> getPostReloadEvent() {
        // Created on first use and assigned back, so later calls return the same event the
        // fragment observes.
        return postReloadEvent = createLiveData(postReloadEvent);
    }

    public SingleLiveEvent<Void> getFinishRefreshWithErrorEvent() {
        return finishRefreshWithErrorEvent = createLiveData(finishRefreshWithErrorEvent);
    }

    public SingleLiveEvent<String> getBusinessIMAccIdEvent() {
        return businessIMAccIdEvent = createLiveData(businessIMAccIdEvent);
    }

    public SingleLiveEvent<List<ContactItemModel>> getContactsItemListEvent() {
        return contactsItemListEvent = createLiveData(contactsItemListEvent);
    }


    public ContactListViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    public void getData(boolean showLoading) {
        // Contacts are requested for the logged-in user's person id.
        ContactGetRequest contactGetRequest = new ContactGetRequest(model.getUser().getPersonId());
        model.getContacts(Utils.createRequestBody(contactGetRequest))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, showLoading) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // The same response data is parsed twice: into role models for the list
                        // rows, and into entities for storage.
                        List<ContactItemModel> contactItemInfo = ContactItemModel.fromJsonArray((ArrayList) baseResponse.getData());
                        getContactsItemListEvent().postValue(contactItemInfo);
                        List<BusinessContact> businessContacts = BusinessContact.fromJsonArray((ArrayList) baseResponse.getData());
                        saveContacts(businessContacts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getFinishRefreshWithErrorEvent().call();
                    }
                });
    }

    /**
     * 保存最新的联系人
     */
    private void saveContacts(List<BusinessContact> contacts) {
        // Without a business user id nothing is saved and the reload event never fires.
        if (model.getUser().getBusinessUserId() == null)
            return;
        // The lowercased id is stamped on each contact as its login id.
        String loginId = model.getUser().getBusinessUserId().toLowerCase();
        if (contacts != null && !contacts.isEmpty()) {
            for (BusinessContact contact : contacts) {
                contact.loginId = loginId;
            }
        }

        // The save runs only after the delete emits, through flatMap, and the reload event is
        // fired only when the save emits.
        addSubscribe(model.deleteContactsByLoginId()
                .flatMap(ignored -> model.saveContacts(contacts))
                .compose(RxUtil.applySchedulers())
                .subscribe(aBoolean -> getPostReloadEvent().call()));
    }

    public void getContactIM(ContactItem contactItem) {
        // Returns quietly when there is no bean JSON to read a business user id from.
        if (contactItem == null || contactItem.getContact() == null || contactItem.getContact().getBeanJson() == null)
            return;
        BusinessContact businessContact = BusinessContact.fromJson(contactItem.getContact().getBeanJson());
        if (businessContact != null && !TextUtils.isEmpty(businessContact.businessUserId)) {
            // A cached account id skips the network request.
            String accId = model.getAccIdByBusinessId(businessContact.businessUserId);
            if (TextUtils.isEmpty(accId))
                getBusinessIM(businessContact);
            else getBusinessIMAccIdEvent().postValue(accId);
        }
    }

    private void getBusinessIM(final BusinessContact businessContact) {
        Map<String, Object> map = new HashMap<>();
        map.put("business_user_id", businessContact.businessUserId);
        model.getBusinessIM(Utils.createRequestBody(map))
                .compose(RxUtil.applySchedulers())
                .map(response -> ((BusinessIMResponse)response.getData()).getAccId())
                .subscribe(new BaseObserver<String>(this, true){
                    @Override
                    public void onNext(String accountId) {
                        super.onNext(accountId);
                        // An empty account id ends in a toast, and the toast text changes with the
                        // customize type.
                        if (TextUtils.isEmpty(accountId))
                            postShowToastEvent("该老师尚未绑定" + (CustomizeManager.getCustomizeType() ==
                                    0 ? "师生信" : "") + "公众号或升级最新版APP");
                        else {
                            // Saved so the next tap on this contact is served from the cache.
                            model.saveAccIdWithBusinessId(businessContact.businessUserId, accountId);
                            getBusinessIMAccIdEvent().postValue(accountId);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hides the loading view directly instead of calling super.onError, then
                        // shows the same toast as for an empty account id.
                        postShowTransLoadingViewEvent(false);
                        postShowToastEvent("该老师尚未绑定" + (CustomizeManager.getCustomizeType() ==
                                0 ? "师生信" : "") + "公众号或升级最新版APP");
                    }
                });
    }

}
