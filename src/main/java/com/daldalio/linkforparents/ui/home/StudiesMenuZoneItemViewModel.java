package com.daldalio.linkforparents.ui.home;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.databinding.ListItemStudiesMenuZoneBinding;
import com.daldalio.linkforparents.entity.api.response.StudiesMenuResponse;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

/**
 * 学堂菜单的一个分区（list_item_studies_menu_zone）：分区名，分区内的入口由recyclerView展示。
 */
public class StudiesMenuZoneItemViewModel extends BaseItemViewModel<RecyclerView.Adapter<?>, ListItemStudiesMenuZoneBinding, StudiesMenuResponse.ModuleZone> {

    public ObservableField<String> zoneName = new ObservableField<>("");

    public StudiesMenuZoneItemViewModel(Context context, RecyclerView.Adapter<?> adapter) {
        super(context, adapter);
    }

    @Override
    public void bindViewModelAndEntity(ListItemStudiesMenuZoneBinding binding, StudiesMenuResponse.ModuleZone zone, int position) {
        zoneName.set(zone.getZoneName() == null ? "" : zone.getZoneName());
    }
}
