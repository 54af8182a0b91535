/*
 * Shows contacts in a RecyclerView with pull-to-refresh and a side letter index, and turns a tap
 * into a chat, or into a share target when opened for sharing or forwarding. The view model
 * fetches contacts and saves them, then its reload event makes the adapter reload;
 * ReloadFrequencyControl lets only one adapter load run at a time and queues a single follow-up.
 * Multi-role info from the view model is handed straight to the adapter for the row view models. A
 * tapped contact without a contact id makes the view model resolve an IM account id, which comes
 * back through an event and ends in the same chat-or-share choice.
 */
package com.daldalio.linkforparents.ui.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.provider.CustomDataProvider;
import com.daldalio.linkforparents.databinding.FragmentContactListBinding;
import com.daldalio.linkforparents.entity.ShareContact;
import com.daldalio.linkforparents.ui.search.SearchActivity;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.frame.XgjMvvmFragment;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.contact.item.AbsContactItem;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItem;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactDataAdapter;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactGroupStrategy;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.common.mvvm.widget.ToolbarState;
import com.daldalio.xgjframe.view.LetterView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactListFragment extends XgjMvvmFragment<FragmentContactListBinding, ContactListViewModel> implements OnRefreshListener, LetterView.OnTouchingLetterChangedListener, ContactDataAdapter.OnContactItemClickListener {

    private ContactDataAdapter adapter;
    private LinearLayoutManager mManager;

    /**
     * Holds the reload state shared by reload, onReloadCompleted and the delayed timer callback.
     */
    private ReloadFrequencyControl reloadControl = new ReloadFrequencyControl();
    private Disposable disposable;

    /**
     * Set by the first finished load; until then onPreReady shows the initial loading view, and
     * later reloads do not.
     */
    private boolean loaded = false;
    private boolean withBackIcon = false; //是否显示返回按钮
    private boolean fromShareOrForward = false; //是否来自分享/转发，选择联系人

    @Override
    public int getBindingVariable() {
        return BR.contactListViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_list;
    }

    @Override
    public ContactListViewModel getViewModel() {
        //使用AppViewModelFactory来获取
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(ContactListViewModel.class);
    }

    @Override
    public void initView(View view) {
        parseIntent();
        setToolbar();
        initAdapter();

        // Load-more is off because the whole list arrives in one load; only pull-to-refresh is
        // used.
        mViewDataBinding.srlContact.setEnableLoadMore(false);
        //刷新监听
        mViewDataBinding.srlContact.setOnRefreshListener(this);
        mManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        //设置RecyclerView样式
        mViewDataBinding.rvContact.setLayoutManager(mManager);
        mViewDataBinding.rvContact.setAdapter(adapter);
        //右侧字母控件监听
        mViewDataBinding.lvContact.setOnTouchingLetterChangedListener(this);
    }

    private void parseIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            withBackIcon = bundle.getBoolean("EXTRA_KEY_CONTACT_FRAGMENT_WITH_BACK", false);
            fromShareOrForward = bundle.getBoolean("EXTRA_KEY_SHARE_OR_FORWARD", false);
        }
    }

    private void setToolbar() {
        setToolbarState(new ToolbarState.Builder()
                .setShowBack(withBackIcon)
                .setTitle(getResources().getString(fromShareOrForward ? R.string.choose_contact : R.string.contact))
                .setTitleSizeSp(withBackIcon ? 17 : 22)
                .setShowMenu(true)
                .setMenuImg(R.drawable.icon_menu_search)
                .setOnMenuClickListener(() -> {
                    SearchActivity.start(mActivity, false, fromShareOrForward);
                    StatUtil.onStatEvent(mActivity, "mail_search");
                })
                .build());
    }

    @Override
    public void initData() {
        // The network fetch shows a loading dialog, while reload(false) starts an adapter load
        // right away without waiting for that response.
        mViewModel.getData(true);
        reload(false);
        EventBus.getDefault().register(this);
    }

    private void initAdapter() {
        // The 5 given here matches the item type registered below for user rows.
        CustomDataProvider dataProvider = new CustomDataProvider(
                new int[]{5}
        );
        adapter = new ContactDataAdapter(mViewDataBinding.rvContact, new ContactsGroupStrategy(), dataProvider) {
            @Override
            protected List<AbsContactItem> onNonDataItems() {
                return FuncItem.provide();
            }

            @Override
            protected void onPreReady() {
                if (!loaded) {
                    showInitLoadView(true);
                }
            }

            @Override
            protected void onPostLoad(boolean success, String message, boolean empty) {
                // success and empty are not checked: every finished load ends the current reload
                // cycle the same way.
                loaded = true;
                showInitLoadView(false);
                onReloadCompleted();
            }
        };
        // Three row kinds: labels under type -1, the single function row under FuncItem's type,
        // and users under type 5.
        adapter.addItemType(-1, R.layout.list_item_contact_label, LabelItemViewModel.class);
        adapter.addItemType(FuncItem.TEAM.getItemType(), R.layout.list_item_contact_function, FuncItemViewModel.class);
        adapter.addItemType(5, R.layout.list_item_contact_user, ContactItemViewModel.class);
        adapter.setShareOrForward(fromShareOrForward);
        adapter.setOnContactItemClickListener(this);
    }

    @Override
    public void initViewObservable() {
        //刷新
        mViewModel.getPostReloadEvent().observe(this, aVoid -> reload(true));
        //刷新失败
        mViewModel.getFinishRefreshWithErrorEvent().observe(this, aVoid -> mViewDataBinding.srlContact.finishRefresh());
        //获取businessIMAccId
        mViewModel.getBusinessIMAccIdEvent().observe(this, accId -> onContactClicked(accId));
        //获取多角色联系人
        mViewModel.getContactsItemListEvent().observe(this, contactItemInfo -> {
            // This is a plain field assignment, so rows only see the new role info when they are
            // next bound, for example by the reload that follows saving.
            if (adapter != null)
                adapter.contactItemInfo = contactItemInfo;
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancels a pending follow-up reload timer so it cannot call reload after the fragment is
        // destroyed.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        super.onDestroy();
    }

    private void reload(final boolean force) {
        // While a load is running, the request is only recorded and replayed when that load
        // completes.
        if (!reloadControl.canDoReload(force))
            return;
        if (adapter == null) {
            if (getActivity() == null)
                return;
            initAdapter();
        }
        // When the adapter starts no load, completion is run at once so the control is not left
        // stuck in its reloading state.
        boolean reloading = adapter.load(force);
        if (!reloading) {
            onReloadCompleted();
        }
    }

    private void onReloadCompleted() {
        if (reloadControl.continueDoReloadWhenCompleted()) {
            // Example: load A runs and reload(true) arrives, so needReload and reloadParam become
            // true; when A completes, after 50 ms the flag is read, the state is reset and
            // reload(true) runs. The flag must be read before resetStatus, which clears it.
            disposable = io.reactivex.Observable.timer(50, TimeUnit.MILLISECONDS)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(aLong -> {
                        boolean reloadParam = reloadControl.getReloadParam();
                        Logger.i("continue reload " + reloadParam);
                        reloadControl.resetStatus();
                        reload(reloadParam);
                    });
        } else {
            reloadControl.resetStatus();
        }
        // Called on every completion so the pull-to-refresh spinner always stops.
        mViewDataBinding.srlContact.finishRefresh();
    }

    private static final class ContactsGroupStrategy extends ContactGroupStrategy {
        /**
         * Sets up a "?" group at index -1 ahead of the letter groups, which start at index 0.
         */
        public ContactsGroupStrategy() {
            // add extra item with special letter to specified index
            add("?", -1, "");

            // 通用分组规则
            addABC(0);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refetches without a loading dialog; the spinner stops through onReloadCompleted or the
        // refresh-error event.
        mViewModel.getData(false);
    }

    /**
     * 当触摸字母时滚动列表到指定item
     * 主要使用getLetterIndex(letter)方法获取指定字母开始的item在adapter中对应的position
     * 然后利用LineraLayoutManager的scrollToPositonWithOffset(position, 0)方法让RecyclerView
     * 滚动到指定position的item开始处
     */
    @Override
    public void onTouchingLetterChanged(String letter) {
        int index = adapter.getLetterIndex(letter);
        if (mManager != null) {
            mManager.scrollToPositionWithOffset(index, 0);
        }
        StatUtil.onStatEvent(mActivity, "mail_letter");

    }

    @Override
    public void onContactClick(ContactItem contactItem) {
        // A contact with a contact id opens directly. Otherwise the view model resolves an account
        // id, and it ignores a null item.
        if (contactItem != null && !TextUtils.isEmpty(contactItem.getContact().getContactId()))
            onContactClicked(contactItem.getContact().getContactId());
        else {
            if (mViewModel != null)
                mViewModel.getContactIM(contactItem);
        }
    }

    private void onContactClicked(String accId) {
        // In share mode a P2P share target is posted with code 5, which closes
        // ContactListActivity. Otherwise a one-to-one chat opens.
        if (fromShareOrForward)
            EventBus.getDefault().post(new EventMsg<>(5, new ShareContact(accId, SessionTypeEnum.P2P)));
        else {
            IMKit.startP2PSession(mActivity, accId);
            StatUtil.onStatEvent(mActivity, "mail_single");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg event) {
        // Events with codes 3, 4 and 7 trigger a silent refetch, which is followed by save and
        // reload.
        switch (event.getCode()) {
            case 3:
            case 4:
            case 7:
                mViewModel.getData(false);
                break;
        }
    }

    /**
     * 控制通讯录刷新频率
     */
    class ReloadFrequencyControl {
        /**
         * isReloading stays true from an accepted canDoReload until resetStatus. needReload and
         * reloadParam record requests made during a load, and reloadParam is only ever raised, so
         * a forced request is not lost to a later unforced one.
         */
        boolean isReloading = false;
        boolean needReload = false;
        boolean reloadParam = false;

        boolean canDoReload(boolean reloadParam) {
            if (isReloading) {
                this.needReload = true;
                if (reloadParam) {
                    this.reloadParam = true;
                }

                Logger.i("pending reload task");

                return false;
            }

            // The caller that gets true owns the running load and must end it through
            // onReloadCompleted.
            isReloading = true;

            return true;
        }

        boolean continueDoReloadWhenCompleted() {
            return needReload;
        }

        /**
         * Clears all three flags together, so getReloadParam must be read before this is called.
         */
        void resetStatus() {
            isReloading = false;
            needReload = false;
            reloadParam = false;
        }

        boolean getReloadParam() {
            return reloadParam;
        }
    }
}
