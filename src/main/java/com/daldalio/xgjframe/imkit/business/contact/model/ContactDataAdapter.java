/*
 * Supplies contact rows to a RecyclerView. load or query starts an Rx task in which build fetches
 * items from the provider, filters them and groups them into a LoadResult. The subscriber then
 * installs that result as the current items and letter index. Each request gets a new taskId, and
 * results or errors from older tasks are dropped, so only the latest request changes the list.
 * Each view type must first be registered with addItemType as a layout and a view-model class.
 * Each holder keeps one view model that is rebound as it moves between positions.
 */
package com.daldalio.xgjframe.imkit.business.contact.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.imkit.business.contact.item.AbsContactItem;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItem;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItemFilter;
import com.daldalio.xgjframe.imkit.business.contact.item.LabelItem;
import com.daldalio.xgjframe.imkit.business.contact.query.IContactDataProvider;
import com.daldalio.xgjframe.imkit.business.contact.query.TextQuery;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人列表适配器：数据由 IContactDataProvider 在后台线程提供，按 ContactGroupStrategy 分组，
 * 每组前加标题行（LabelItem）。每种行类型用 addItemType 登记布局和 ViewModel，ViewModel 通过
 * 构造函数 (Context, ContactDataAdapter) 创建，由 bindViewModelAndEntity 绑定数据。
 * 子类可重写 onNonDataItems（排在数据前的功能项）、onPreReady（开始加载）、onPostLoad（加载完成）
 */
public class ContactDataAdapter extends RecyclerView.Adapter<ContactDataAdapter.ItemHolder> {

    public interface OnContactItemClickListener {
        void onContactClick(ContactItem item);
    }

    /**
     * One registered view type. Its view-model class is created by reflection once for each new
     * holder.
     */
    private static final class ItemType {
        final int layoutId;
        final Class<? extends BaseItemViewModel> viewModelClass;

        ItemType(int layoutId, Class<? extends BaseItemViewModel> viewModelClass) {
            this.layoutId = layoutId;
            this.viewModelClass = viewModelClass;
        }
    }

    /**
     * 一次加载的结果
     */
    private static final class LoadResult {
        /**
         * Rows in display order, including label rows and non-data rows.
         */
        final List<AbsContactItem> items = new ArrayList<>();
        /**
         * Group key mapped to the position of that group's first row.
         */
        final Map<String, Integer> letterIndexes = new HashMap<>();
        /**
         * Stays true unless at least one provider item passes the filter. Non-data rows never
         * clear it.
         */
        boolean empty = true;
    }

    static final class ItemHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;
        final BaseItemViewModel viewModel;

        ItemHolder(ViewDataBinding binding, BaseItemViewModel viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }

    private final Context context;
    private final ContactGroupStrategy groupStrategy;
    private final IContactDataProvider dataProvider;

    private final SparseArray<ItemType> itemTypes = new SparseArray<>();

    private List<AbsContactItem> items = new ArrayList<>();
    /**
     * Replaced as a whole by every update, so a lookup only ever sees one consistent load.
     */
    private Map<String, Integer> letterIndexes = new HashMap<>();

    private ContactItemFilter filter;
    private boolean shareOrForward;
    private OnContactItemClickListener onContactItemClickListener;

    /**
     * 联系人的角色信息（通讯录行显示角色标签时读取）
     */
    public List<ContactItemModel> contactItemInfo;

    /** 是否完成过一次全量加载 */
    private boolean loaded;
    /** 每次加载加一，旧的加载结果到达时丢弃 */
    private int taskId;
    /**
     * Subscription of the running request, kept so a new request or a detach can dispose of it.
     */
    private Disposable task;

    public ContactDataAdapter(RecyclerView recyclerView, ContactGroupStrategy groupStrategy, IContactDataProvider dataProvider) {
        this.context = recyclerView.getContext();
        this.groupStrategy = groupStrategy;
        this.dataProvider = dataProvider;
    }

    /**
     * 登记行类型：布局（数据绑定布局）和绑定它的 ViewModel
     */
    public void addItemType(int type, @LayoutRes int layoutId, Class<? extends BaseItemViewModel> viewModelClass) {
        itemTypes.put(type, new ItemType(layoutId, viewModelClass));
    }

    public void setFilter(ContactItemFilter filter) {
        this.filter = filter;
    }

    /**
     * 是否用于选择分享/转发的对象
     */
    public void setShareOrForward(boolean shareOrForward) {
        this.shareOrForward = shareOrForward;
    }

    public boolean isShareOrForward() {
        return shareOrForward;
    }

    public void setOnContactItemClickListener(OnContactItemClickListener listener) {
        this.onContactItemClickListener = listener;
    }

    public OnContactItemClickListener getOnContactItemClickListener() {
        return onContactItemClickListener;
    }

    public List<ContactItemModel> getContactItemInfo() {
        return contactItemInfo;
    }

    /**
     * 加载全部数据
     *
     * @param force false 时若已加载过则不再加载
     * @return 是否开始了加载（开始时会回调 onPreReady，完成后回调 onPostLoad）
     */
    public boolean load(boolean force) {
        // A forced load always starts a new task and cancels any task still running, even after a
        // successful earlier load.
        if (!force && loaded) {
            return false;
        }
        startTask(null);
        return true;
    }

    /**
     * 搜索，结果替换当前列表。文本为空时清空列表
     */
    public void query(String text) {
        if (TextUtils.isEmpty(text)) {
            // Cancelling and bumping taskId together make sure a search still in flight cannot
            // later replace the cleared list. onPreReady is not called on this path.
            cancelTask();
            taskId++;
            updateItems(new LoadResult());
            onPostLoad(true, text, false);
            return;
        }
        startTask(new TextQuery(text));
    }

    /**
     * 分组字母（或分组键）对应的第一行位置，没有时返回-1
     */
    public int getLetterIndex(String letter) {
        // Example: with rows [label B, Bob, label #, 1st] the map holds B→0 and #→2, so "B" gives
        // 0 and "C" gives -1.
        Integer index = letterIndexes.get(letter);
        return index != null ? index : -1;
    }

    public AbsContactItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemType type = itemTypes.get(viewType);
        // Every type the items can return must be registered first, including
        // LabelItem.ITEM_TYPE_LABEL (-1) whenever a group has a title. Otherwise the adapter fails
        // here.
        if (type == null) {
            throw new IllegalStateException("no layout registered for contact item type " + viewType);
        }
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), type.layoutId, parent, false);
        return new ItemHolder(binding, newViewModel(type.viewModelClass));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // One view model serves a holder across every position it is recycled to, so binding must
        // reset all per-row state from the entity passed in.
        holder.viewModel.bindViewModelAndEntity(holder.binding, items.get(position), position);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Disposing the running task means no later updateItems or onPostLoad call reaches an
        // adapter that has left its list.
        cancelTask();
    }

    /**
     * 排在数据前的功能项（只在全量加载时加入），默认没有
     */
    protected List<AbsContactItem> onNonDataItems() {
        return null;
    }

    /**
     * 开始加载（主线程）
     */
    protected void onPreReady() {
    }

    /**
     * 加载完成（主线程）
     *
     * @param empty     没有数据项
     * @param queryText 搜索文本，全量加载时为null
     * @param all       是否是全量加载
     */
    protected void onPostLoad(boolean empty, String queryText, boolean all) {
    }

    private BaseItemViewModel newViewModel(Class<? extends BaseItemViewModel> clazz) {
        try {
            // getConstructor only finds a public constructor with exactly (Context,
            // ContactDataAdapter). Any other signature ends in the IllegalStateException below.
            return clazz.getConstructor(Context.class, ContactDataAdapter.class).newInstance(context, this);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + clazz.getName() + "(Context, ContactDataAdapter)", e);
        }
    }

    private void startTask(final TextQuery query) {
        cancelTask();
        // Example: a load takes id 1, and a query started before it finishes takes id 2. When the
        // load's result arrives it sees 1 != 2 and is dropped.
        final int id = ++taskId;
        final String queryText = query != null ? query.text : null;
        onPreReady();
        // Non-data rows are requested on the calling thread and only for a full load, so search
        // results never contain them.
        final List<AbsContactItem> nonDataItems = query == null ? onNonDataItems() : null;
        // build runs inside fromCallable, so it runs on whatever threads RxUtil.applySchedulers
        // sets. The filter and provider are read there too.
        task = Observable.fromCallable(() -> build(query, nonDataItems))
                .compose(RxUtil.<LoadResult>applySchedulers())
                .subscribe(result -> {
                    // A newer request or an empty query has changed taskId since this one started,
                    // so its result no longer applies.
                    if (id != taskId) {
                        return;
                    }
                    task = null;
                    updateItems(result);
                    if (query == null) {
                        // Only a full load marks the adapter as loaded. A search does not, so
                        // load(false) still runs after searching if nothing was loaded before.
                        loaded = true;
                    }
                    onPostLoad(result.empty, queryText, query == null);
                }, throwable -> {
                    if (id != taskId) {
                        return;
                    }
                    task = null;
                    // On failure the earlier rows stay on screen, and empty describes those rows
                    // rather than the failed request.
                    onPostLoad(items.isEmpty(), queryText, query == null);
                });
    }

    private void cancelTask() {
        if (task != null && !task.isDisposed()) {
            task.dispose();
        }
        task = null;
    }

    private void updateItems(LoadResult result) {
        // The lists are taken over by reference. Each LoadResult is built for one request only, so
        // nothing else changes them later.
        items = result.items;
        letterIndexes = result.letterIndexes;
        notifyDataSetChanged();
    }

    /**
     * 后台线程：取数据、过滤、分组排序、加标题行
     */
    private LoadResult build(TextQuery query, List<AbsContactItem> nonDataItems) {
        List<AbsContactItem> source = new ArrayList<>();
        if (nonDataItems != null) {
            source.addAll(nonDataItems);
        }
        // The provider gets null for a full load and the TextQuery for a search.
        List<AbsContactItem> data = dataProvider.provide(query);
        LoadResult result = new LoadResult();
        if (data != null) {
            for (AbsContactItem item : data) {
                // The filter applies only to provider items. A filter result of true drops the
                // item. Non-data rows added above are never filtered.
                if (filter == null || !filter.filter(item)) {
                    source.add(item);
                    result.empty = false;
                }
            }
        }

        // 按分组归类，组内功能项在前、数据项按名字排序
        Map<String, List<AbsContactItem>> groups = new LinkedHashMap<>();
        for (AbsContactItem item : source) {
            String group = groupStrategy.belongs(item);
            // Items with no group all end up under the "?" key, which the strategy may or may not
            // register.
            if (group == null) {
                group = ContactGroupStrategy.GROUP_NULL;
            }
            List<AbsContactItem> list = groups.get(group);
            if (list == null) {
                list = new ArrayList<>();
                groups.put(group, list);
            }
            list.add(item);
        }
        List<String> keys = new ArrayList<>(groups.keySet());
        // Groups are sorted by their registered order, and groups with the same order by key text.
        // Unregistered keys all get Integer.MAX_VALUE, so they come last, in alphabetical order
        // among themselves.
        Collections.sort(keys, (a, b) -> {
            int oa = groupStrategy.getOrder(a);
            int ob = groupStrategy.getOrder(b);
            return oa != ob ? Integer.compare(oa, ob) : a.compareTo(b);
        });
        for (String key : keys) {
            List<AbsContactItem> list = groups.get(key);
            List<AbsContactItem> others = new ArrayList<>();
            List<ContactItem> contacts = new ArrayList<>();
            for (AbsContactItem item : list) {
                if (item instanceof ContactItem) {
                    contacts.add((ContactItem) item);
                } else {
                    others.add(item);
                }
            }
            // Only ContactItems are sorted. Other rows in the group keep their insertion order and
            // are placed before the contacts.
            Collections.sort(contacts);
            // Recorded before the label is added, so the index points at the label row when there
            // is one, or else at the group's first item.
            result.letterIndexes.put(key, result.items.size());
            String title = groupStrategy.getTitle(key);
            // A group without a title gets no label row, but its items are still listed and
            // indexed.
            if (title != null) {
                result.items.add(new LabelItem(title));
            }
            result.items.addAll(others);
            result.items.addAll(contacts);
        }
        return result;
    }
}
