/*
 * Shows the members of a team as an indexed list so the user can pick one contact to mention, then
 * returns that contact's id to the caller. start passes the team id in, and initView reads it and
 * builds the adapter, whose provider, item filter and group strategy shape the list. initData
 * loads team members asynchronously, then asks the adapter to load. The view model's search event
 * switches between a full reload and a query, and the letter bar scrolls the list. A click on a
 * contact ends the screen with RESULT_OK and the id under EXTRA_KEY_AIT_RESULT_DATA.
 */
package com.daldalio.xgjframe.imkit.business.ait.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.databinding.ActivityAitContactBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.contact.item.AbsContactItem;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItem;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItemFilter;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactDataAdapter;
import com.daldalio.xgjframe.imkit.business.contact.model.ContactGroupStrategy;
import com.daldalio.xgjframe.imkit.business.contact.provider.ContactDataProvider;
import com.daldalio.xgjframe.imkit.business.contact.provider.TeamMemberDataProvider;
import com.daldalio.xgjframe.view.LetterView;

/**
 * @description: @联系人选择界面
 */
public class AitContactActivity extends XgjMvvmActivity<ActivityAitContactBinding, AitContactViewModel> implements LetterView.OnTouchingLetterChangedListener
        , ContactDataAdapter.OnContactItemClickListener {

    private static final String EXTRA_KEY_TEAM_ID = "EXTRA_KEY_TEAM_ID";

    private String teamId;
    private ContactDataAdapter adapter;
    private LinearLayoutManager mManager;

    private boolean loadedTeamMember = false; // 是否已经加载过群成员数据

    /**
     * The context must be an Activity, because it is cast to launch this screen for a result under
     * request code 10; the caller reads the chosen id from that result.
     */
    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, AitContactActivity.class);
        intent.putExtra(EXTRA_KEY_TEAM_ID, teamId);
        ((Activity) context).startActivityForResult(intent, 10);
    }

    @Override
    public int getBindingVariable() {
        return BR.aitContactViewModel;
    }

    @Override
    public AitContactViewModel getViewModel() {
        return provideViewModel(AitContactViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ait_contact;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.choose_ait_contact));

        // teamId has to be read before initAdapter runs, since the provider is built from it.
        teamId = getIntent().getStringExtra(EXTRA_KEY_TEAM_ID);

        initAdapter();

        mManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mViewDataBinding.rvContact.setLayoutManager(mManager);
        mViewDataBinding.rvContact.setAdapter(adapter);

        mViewDataBinding.lvContact.setOnTouchingLetterChangedListener(this);
    }

    private void initAdapter() {
        // The provider gets the team id and the value 3, the same number registered below as the
        // contact row type.
        ContactDataProvider provider = new ContactDataProvider(teamId, new int[]{3});
        adapter = new ContactDataAdapter(mViewDataBinding.rvContact, new AitContactGroupStrategy(), provider);
        adapter.addItemType(-1, R.layout.list_item_ait_label, AitLabelItemViewModel.class);
        adapter.addItemType(3, R.layout.list_item_ait_contact, AitContactItemViewModel.class);
        adapter.setFilter(new ContactItemFilter() {
            @Override
            public boolean filter(AbsContactItem item) {
                // Returns true only for a ContactItem whose contact id equals the logged-in
                // account; items of any other kind, or with no contact or no id, return false.
                if (item instanceof ContactItem) {
                    ContactItem contactItem = (ContactItem) item;
                    if (contactItem.getContact() != null) {
                        String contactId = contactItem.getContact().getContactId();
                        if (contactId != null && contactId.equals(IMKit.getAccount())) { // 不显示自己
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        adapter.setShareOrForward(true); // 转发，分享处理
        adapter.setOnContactItemClickListener(this);
    }

    @Override
    public void initData() {
        // loadedTeamMember is set only on success, so after a failed load a later call fetches the
        // members again; either way the loading view is hidden in the callback.
        if (!loadedTeamMember) {
            showInitLoadView(true);
            TeamMemberDataProvider.loadTeamMemberDataAsync(teamId, new TeamMemberDataProvider.LoadTeamMemberCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess) {
                        loadedTeamMember = true;
                        adapter.load(true);
                    }
                    showInitLoadView(false);
                }
            });
        } else {
            adapter.load(true); // 更新一下群成员关系
        }
    }

    @Override
    public void initViewObservable() {
        AitContactActivity activity = this;
        // An empty or null search text restores the full list through load(true); any other text
        // narrows it with query.
        mViewModel.getPostSearchEvent().observe(this, s -> {
            if (TextUtils.isEmpty(s)) {
                activity.adapter.load(true);
            } else {
                activity.adapter.query(s);
            }
        });
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The adapter maps the touched letter to a row position, which is then scrolled to the
        // very top of the list with zero offset.
        int nPos = adapter.getLetterIndex(s);
        if (mManager != null) {
            mManager.scrollToPositionWithOffset(nPos, 0);
        }
    }

    @Override
    public void onContactClick(ContactItem item) {
        // A click on an item without a contact is ignored and the screen stays open.
        if (item == null || item.getContact() == null) {
            return;
        }
        // 选中结果返回
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_AIT_RESULT_DATA", item.getContact().getContactId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Grouping used by the adapter: the constructor registers a "?" group with -1 and an empty
     * string before calling addABC(0).
     */
    private static final class AitContactGroupStrategy extends ContactGroupStrategy {

        public AitContactGroupStrategy() {
            add("?", -1, "");
            addABC(0);
        }
    }
}
