package com.daldalio.linkforparents.ui.bind;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.databinding.ListItemBoundStudentBinding;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.entity.api.response.H5IMUnread;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.frame.AppFrame;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

import java.util.List;

/**
 * 已绑定学员的一行：姓名、机构、关系、人脸采集状态，以及其他学员的未读提示。
 */
public class BoundStudentItemViewModel extends BaseItemViewModel<BoundStudentAdapter, ListItemBoundStudentBinding, BusinessUser> {

    private BusinessUser businessUser;
    private int position;

    public ObservableField<String> showAppellationLabel = new ObservableField<>("关系：");
    public ObservableField<String> appellationText = new ObservableField<>("");
    public ObservableField<String> changeAppellationLabel = new ObservableField<>("");
    public ObservableField<String> faceCollectionLabel = new ObservableField<>("");
    public ObservableField<String> faceCollectionStatusText = new ObservableField<>("");
    public ObservableInt unreadVisible = new ObservableInt(View.GONE);

    public BindingCommand onItemClick = new BindingCommand(() -> {
        if (getAdapter().getOnBoundClickListener() != null) {
            getAdapter().getOnBoundClickListener().onItemClick(this, position);
        }
    });
    public BindingCommand onStudentUnbindClicked = new BindingCommand(() -> {
        if (getAdapter().getOnBoundClickListener() != null) {
            getAdapter().getOnBoundClickListener().onStudentUnbindClicked(this, position);
        }
    });
    public BindingCommand onFaceCollectionClicked = new BindingCommand(() -> {
        if (getAdapter().getOnBoundClickListener() != null) {
            getAdapter().getOnBoundClickListener().onFaceCollectionClicked(this);
        }
    });
    public BindingCommand onChangeAppellationClicked = new BindingCommand(() -> {
        if (getAdapter().getOnBoundClickListener() != null) {
            getAdapter().getOnBoundClickListener().onChangeAppellationClicked(this);
        }
    });

    public BoundStudentItemViewModel(Context context, BoundStudentAdapter adapter) {
        super(context, adapter);
    }

    @Bindable
    public BusinessUser getBusinessUser() {
        return businessUser;
    }

    /**
     * 替换学员（如修改关系后）并刷新这一行的文字
     */
    public void setBusinessUser(BusinessUser businessUser) {
        this.businessUser = businessUser;
        notifyPropertyChanged(BR.businessUser);
        String appellation = businessUser.getAppellation();
        boolean noAppellation = TextUtils.isEmpty(appellation);
        appellationText.set(noAppellation ? "未设置" : appellation);
        changeAppellationLabel.set(noAppellation ? "设置关系" : "修改关系");
        boolean gathered = businessUser.isGathered();
        faceCollectionStatusText.set(gathered ? "人脸已采集" : "人脸未采集");
        faceCollectionLabel.set((gathered ? "重新采集" : "人脸采集") + (AppFrame.getInstance().getOptions().showFaceTestLabel ? "(beta版)" : ""));
        unreadVisible.set(hasOtherUnread(businessUser) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindViewModelAndEntity(ListItemBoundStudentBinding binding, BusinessUser entity, int p) {
        position = p;
        setBusinessUser(entity);
        // 当前登录的学员打勾
        binding.ivCheckStatus.setVisibility(entity.isDefault() ? View.VISIBLE : View.INVISIBLE);
        // 最后一行不显示分割线
        binding.vLine.setVisibility(p == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 非当前学员在H5聊天里有未读（MainViewModel.getH5ChatUnread存入LFPCache）
     */
    private static boolean hasOtherUnread(BusinessUser user) {
        List<H5IMUnread> unreads = LFPCache.getOtherStudentUnreadCounts();
        if (user.isDefault() || unreads == null || user.getPersonId() == null) {
            return false;
        }
        for (H5IMUnread unread : unreads) {
            if (unread.isUnread() && user.getPersonId().equalsIgnoreCase(unread.getPersonId())) {
                return true;
            }
        }
        return false;
    }
}
