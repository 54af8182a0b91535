/*
 * Runs a search screen over contacts and teams. Text typed into the bound SearchViewModel comes
 * back as a query event, which is passed to a ContactDataAdapter whose rows are grouped under
 * contact and team labels. Tapping a row either opens a chat through IMKit or, in share/forward
 * mode, posts the chosen target on EventBus. The activity also receives that post and closes
 * itself. Rows without a contact id are first resolved to an account id by the view model, which
 * answers through a second event. The intent flags must be read before initAdapter, because the
 * data provider and share mode are fixed when the adapter is built.
 */
package com.daldalio.linkforparents.ui.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.provider.CustomDataProvider;
import com.daldalio.linkforparents.databinding.ActivitySearchBinding;
import com.daldalio.linkforparents.entity.ShareContact;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.contact.item.AbsContactItem;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItem;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactDataAdapter;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactGroupStrategy;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is also the adapter's click listener, so every row tap ends in onContactClick.
 */
public class SearchActivity extends XgjMvvmActivity<ActivitySearchBinding, SearchViewModel> implements ContactDataAdapter.OnContactItemClickListener{
    /**
     * Read from the intent in parseIntent. It decides which id array the CustomDataProvider gets.
     */
    private boolean fromTeam;
    /**
     * When true, a chosen contact is posted on EventBus instead of opening a chat. The same flag
     * is also passed to the adapter.
     */
    private boolean shareOrForward;

    // 搜索结果Adapter
    private ContactDataAdapter adapter;

    /**
     * Holds the delayed keyboard timer so onDestroy can cancel it if the screen closes within the
     * delay.
     */
    private Disposable disposable;

    /**
     * Both flags travel as intent extras under the same keys that parseIntent reads back, each
     * defaulting to false when absent.
     */
    public static void start(Context context, boolean fromTeam, boolean shareOrForward) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("EXTRA_SEARCH_FROM_TEAM", fromTeam);
        intent.putExtra("EXTRA_KEY_SHARE_OR_FORWARD", shareOrForward);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchViewModel getViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(SearchViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return BR.searchViewModel;
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public void initView() {
        setStatusBarColor(R.color.white,0 );
        // Must run before initAdapter, which reads fromTeam and shareOrForward when it builds the
        // adapter.
        parseIntent();

        initAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mViewDataBinding.recyclerView.setLayoutManager(layoutManager);
        mViewDataBinding.recyclerView.setAdapter(adapter);

        focusAndShowKeyboard();
    }

    private void parseIntent() {
        fromTeam = getIntent().getBooleanExtra("EXTRA_SEARCH_FROM_TEAM", false);
        shareOrForward = getIntent().getBooleanExtra("EXTRA_KEY_SHARE_OR_FORWARD", false);
    }

    private void focusAndShowKeyboard() {
        // 获取焦点后延后弹出软键盘
        mViewDataBinding.editSearch.requestFocus();
        // The keyboard is shown 100 ms after focus is requested, on the schedulers from RxUtil.
        // The subscription is kept so onDestroy can dispose of it.
        disposable = Observable.timer(100, TimeUnit.MILLISECONDS).compose(RxUtil.applySchedulers()).subscribe(aLong ->
                showKeyboard(true));
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscription made in initData and then cancels the keyboard timer, if it
        // is still pending.
        EventBus.getDefault().unregister(this);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Registration lets onShareResult receive EventMsg posts, including the one
        // onContactClicked sends in share mode.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViewObservable() {
        // Each query posted by the view model is fed to the adapter. A resolved account id is
        // opened as a one-to-one session.
        mViewModel.getPostSearchEvent().observe(this, query -> adapter.query(query));
        mViewModel.getBusinessIMAccIdEvent().observe(this, accId -> onContactClicked(accId, SessionTypeEnum.P2P));
    }

    private void initAdapter() {
        ContactGroupStrategy groupStrategy = new SearchGroupStrategy();
        // Opened from a team, the provider gets only {6}. Otherwise it gets {5, 6}.
        CustomDataProvider customDataProvider = fromTeam ? new CustomDataProvider(new int[]
                {6}) : new CustomDataProvider(new int[]
                {5, 6});
        adapter = new ContactDataAdapter(mViewDataBinding.recyclerView, groupStrategy, customDataProvider) {
            @Override
            protected void onPreReady() {
            }

            @Override
            protected void onPostLoad(boolean noResult, String key, boolean update) {
                // The no-result layout shows only for a non-empty key with no matches. For
                // example, key "ab" with noResult true gives VISIBLE, while an empty key always
                // gives GONE.
                mViewDataBinding.layoutNoResult.setVisibility(StringUtils.isEmpty(key) || !noResult ? View.GONE : View.VISIBLE);
            }

            @Override
            protected List<AbsContactItem> onNonDataItems() {
                return null;
            }
        };
        // Type -1 rows use the label layout. Types 5 and 2 share the contact row layout and item
        // view model.
        adapter.addItemType(-1, R.layout.list_item_label_search, SearchLabelItemViewModel.class);
        adapter.addItemType(5, R.layout.list_item_contact_search, SearchContactItemViewModel.class);
        adapter.addItemType(2, R.layout.list_item_contact_search, SearchContactItemViewModel.class);
        adapter.setShareOrForward(shareOrForward);
        adapter.setOnContactItemClickListener(this);
    }

    @Override
    public void onContactClick(ContactItem item) {
        // A null item falls into this branch too, but getContactIM returns at once on null. Only
        // an item with an empty contact id goes on to account lookup.
        if (item == null || TextUtils.isEmpty(item.getContact().getContactId())){
            if (mViewModel != null){
                mViewModel.getContactIM(item);
            }
        }else {
            // Type 5 opens a one-to-one session. Every other type, such as 2, is opened as a team
            // session.
            SessionTypeEnum sessionType = (item.getItemType() == 5) ? SessionTypeEnum.P2P : SessionTypeEnum.Team;
            onContactClicked(item.getContact().getContactId(), sessionType);
        }
    }

    private void onContactClicked(String accid, SessionTypeEnum sessionType) {
        if (shareOrForward) {
            EventBus.getDefault().post(new EventMsg<>(5, new ShareContact(accid, sessionType)));
        } else {
            IMKit.startChatting(this, accid, sessionType, null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareResult(EventMsg msg) {
        // Only code 5, the code onContactClicked posts, is handled. It closes the screen after a
        // share or forward, and all other codes are ignored.
        switch (msg.getCode()) {
            case 5:
                finish();
                break;
        }
    }

    /**
     * 搜索结果分组策略
     */
    private static class SearchGroupStrategy extends ContactGroupStrategy {
        public static final String GROUP_CONTACT = "CONTACT";
        public static final String GROUP_TEAM = "TEAM";

        /**
         * Registers three groups with orders 0, 1 and 2. The "?" group has an empty title.
         */
        SearchGroupStrategy() {
            add("?", 0, "");
            add(GROUP_CONTACT, 1, "联系人");
            add(GROUP_TEAM, 2, "群聊");
        }

        @Override
        public String belongs(AbsContactItem item) {
            switch (item.getItemType()) {
                case 5:
                    return GROUP_CONTACT;
                case 2:
                    return GROUP_TEAM;
                default:
                    return null;
            }
        }
    }
}
