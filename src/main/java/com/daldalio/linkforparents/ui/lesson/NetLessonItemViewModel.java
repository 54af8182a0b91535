/*
 * Binds one NetLesson row: it fills text and visibility observables from the entity, builds a
 * nested horizontal teacher avatar list, and forwards row clicks to its adapter's listener.
 * NetLessonListAdapter creates a new instance on every bind and calls bindViewModelAndEntity
 * before attaching it to the binding, so each field here reflects only the row last bound. The
 * group header is shown only on rows whose entity is flagged as first item, so list grouping
 * depends on how that flag is set in the data.
 */
package com.daldalio.linkforparents.ui.lesson;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ListItemNetLessonBinding;
import com.daldalio.linkforparents.entity.NetLesson;
import com.daldalio.linkforparents.entity.NetLessonTeacher;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.imkit.common.util.date.TimeUtil;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

import java.util.List;

/**
 * 网络课程列表项
 */
public class NetLessonItemViewModel extends BaseItemViewModel<NetLessonListAdapter, ListItemNetLessonBinding, NetLesson> {

    public ObservableField<String> listTypeText = new ObservableField<>("");    //列表分类的文字

    public ObservableField<String> tagText = new ObservableField<>("");    //标签的文字

    public ObservableField<String> courseNameText = new ObservableField<>("");    //课程名称

    public ObservableField<String> descriptionText = new ObservableField<>("");    //课程描述

    public ObservableField<String> teacherNamesText = new ObservableField<>("");    //老师名称

    public ObservableField<String> nextTimeText = new ObservableField<>("");    //下次直播时间

    public ObservableInt listTypeVisible = new ObservableInt(View.GONE);    //列表分类的显示状态

    public ObservableInt nextTimeVisible = new ObservableInt(View.GONE);    //下次直播时间的显示状态

    public ObservableInt tagVisible = new ObservableInt(View.GONE);    //标签的显示状态

    public ObservableInt teacherVisible = new ObservableInt(View.GONE);    //老师列表的显示状态

    /**
     * Kept from the last bind so the click command can hand the same lesson to the listener.
     */
    private NetLesson netLesson;

    /**
     * Does nothing when the adapter has no listener set.
     */
    public BindingCommand onItemClicked = new BindingCommand<>(() -> {
        if(getAdapter().getOnItemClickListener()!=null){
            getAdapter().getOnItemClickListener().onItemClicked(netLesson);
        }
    });
    public NetLessonItemViewModel(Context context, NetLessonListAdapter adapter) {
        super(context, adapter);
    }

    @Override
    public void bindViewModelAndEntity(ListItemNetLessonBinding binding, NetLesson data, int position) {
        netLesson = data;
        courseNameText.set(data.getCourseName());

        nextTimeText.set(data.getNextTime());
        // The tag text is set even when hidden; visibility alone decides whether it shows.
        tagVisible.set(TextUtils.isEmpty(data.getCourseLabel()) ? View.GONE : View.VISIBLE);
        tagText.set(data.getCourseLabel());

        //根据课程中心类型展示不同信息
        switch (data.getCourseCategory()){
            case 1:    //课程
                long validStartTime = TimeUtil.getTimeFromFormatString(data.getValidStartTime());
                long validEndTimt = TimeUtil.getTimeFromFormatString(data.getValidEndTime());
                descriptionText.set(TimeUtil.getDateTimeString(validStartTime,"M月d日") + " - "
                        + TimeUtil.getDateTimeString(validEndTimt,"M月d日")
                        + " | 共" + data.getChapterNum() +"章");
                break;
            case 2:
            default:
                descriptionText.set(data.getDescription());
                break;
        }

        // The next live time shows only for list type 1 and only when that time is non-empty.
        nextTimeVisible.set(data.getListType() == 1 && !TextUtils.isEmpty(data.getNextTime()) ?
                View.VISIBLE : View.GONE);
        listTypeVisible.set(data.isFirstItem() ? View.VISIBLE : View.GONE);
        // Unknown list types give an empty header text rather than keeping an old one.
        if(data.isFirstItem()){
            switch (data.getListType()){
                case 1: //直播
                    listTypeText.set("直播课");
                    break;
                case 2:    //回看
                    listTypeText.set("录播课");
                    break;
                case 3:     //已结束
                    listTypeText.set("已结课");
                    break;
                default:
                    listTypeText.set("");
                    break;
            }
        }

        //老师信息
        List<NetLessonTeacher> teacherList = data.getTeacherList();
        if(teacherList!=null && !teacherList.isEmpty()){
            int teacherCount = teacherList.size();
            // One teacher shows just the name; with 4 teachers the text is the first name followed
            // by "等4位老师".
            if(teacherCount==1){
                teacherNamesText.set(teacherList.get(0).getTeacherName());
            }else{
                teacherNamesText.set(teacherList.get(0).getTeacherName() + "等" + teacherCount + "位老师");
            }

            //设置RecyclerView
            List<NetLessonTeacher> tempTeacherList = teacherCount > 3? teacherList.subList(0,3) : teacherList;
            teacherVisible.set(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false);
            binding.recyclerView.setLayoutManager(layoutManager);
            // A new teacher adapter is built on every bind, so a recycled row always shows this
            // lesson's teachers.
            NetLessonListTeacherAdapter adapter = new NetLessonListTeacherAdapter(binding.recyclerView,R.layout.list_item_net_lesson_teacher_in_list,tempTeacherList);
            binding.recyclerView.setAdapter(adapter);
            // Turned off so the horizontal list does not take part in nested scrolling.
            binding.recyclerView.setNestedScrollingEnabled(false);
        }else{
            // Without teachers the section is hidden and the nested list keeps whatever adapter it
            // had.
            teacherVisible.set(View.GONE);
        }
    }
}
