/*
 * Binds one syllabus entry to observable fields read by the item layout, and forwards taps to the
 * adapter's courseware listener. The entry is either a live lesson (type 2) or a courseware file
 * (any other type). bindViewModelAndEntity stores the entity and builds the title. For a live
 * lesson it chooses the enter, playback and status views from the status and playback flag, and
 * formats the lesson time. For a file it picks an icon from the suffix table built in the
 * constructor. The three click commands read the entity stored by the latest bind, so they do
 * nothing before a bind or for the wrong type.
 */
package com.daldalio.linkforparents.ui.lesson;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ListItemSyllabusCoursewareBinding;
import com.daldalio.linkforparents.entity.SyllabusCourseware;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.imkit.common.util.date.TimeUtil;
import com.daldalio.xgjframe.viewmodel.BaseItemViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 课件列表的item
 */
public class SyllabusCoursewareItemViewModel extends BaseItemViewModel<SyllabusCoursewareAdapter, ListItemSyllabusCoursewareBinding, SyllabusCourseware> {


    public ObservableField<String> nameText = new ObservableField<>("");

    /**
     * Filled only for live entries; file entries hide it through timeVisible instead of clearing
     * it.
     */
    public ObservableField<String> timeText = new ObservableField<>("");

    /**
     * Set only for not-started and ended-without-playback live entries; in other cases it keeps
     * older text, but statusVisible hides it then.
     */
    public ObservableField<String> statusText = new ObservableField<>("");

    /**
     * Each visibility flag holds View.GONE or View.VISIBLE and is set on every bind path, so a
     * recycled row never keeps the previous entry's buttons.
     */
    public ObservableInt enterBtnVisible = new ObservableInt(View.GONE);

    public ObservableInt playbackBtnVisible = new ObservableInt(View.GONE);

    public ObservableInt statusVisible = new ObservableInt(View.GONE);

    public ObservableInt timeVisible = new ObservableInt(View.GONE);

    public ObservableInt bottomLineVisible = new ObservableInt(View.GONE);


    /**
     * Entity from the most recent bind; null until the first bind, which each click command
     * checks.
     */
    private SyllabusCourseware courseware;

    /**
     * 文件类型对应的图标
     */
    private Map<String, Integer> fileResMap;

    /**
     * Builds the suffix-to-icon table once for each item view model, before any bind can look it
     * up.
     */
    public SyllabusCoursewareItemViewModel(Context context, SyllabusCoursewareAdapter adapter) {
        super(context, adapter);

        initResMap();
    }

    /**
     * Keys are lowercase suffixes without the dot; bind lowercases the entity suffix, so "PNG"
     * finds the "png" entry.
     */
    private void initResMap(){
        fileResMap = new HashMap<>();

        fileResMap.put("png", R.drawable.icon_file_image);
        fileResMap.put("jpg", R.drawable.icon_file_image);
        fileResMap.put("jpeg", R.drawable.icon_file_image);
        fileResMap.put("gif", R.drawable.icon_file_image);
        fileResMap.put("bmp", R.drawable.icon_file_image);

        fileResMap.put("mp4", R.drawable.icon_file_video);
        fileResMap.put("m4v", R.drawable.icon_file_video);
        fileResMap.put("avi", R.drawable.icon_file_video);
        fileResMap.put("mov", R.drawable.icon_file_video);

        fileResMap.put("mp3", R.drawable.icon_file_audio);
        fileResMap.put("m4a", R.drawable.icon_file_audio);
        fileResMap.put("wav", R.drawable.icon_file_audio);
        fileResMap.put("wma", R.drawable.icon_file_audio);
        fileResMap.put("wmv", R.drawable.icon_file_video);

        fileResMap.put("doc", R.drawable.icon_file_word);
        fileResMap.put("docx", R.drawable.icon_file_word);

        fileResMap.put("wps", R.drawable.icon_file_ppt);
        fileResMap.put("ppt", R.drawable.icon_file_ppt);
        fileResMap.put("pptx", R.drawable.icon_file_ppt);

        fileResMap.put("pdf", R.drawable.icon_file_pdf);

        fileResMap.put("txt", R.drawable.icon_file_txt);
    }

    /**
     * Only type 1 gets its suffix appended to the title, e.g. title "Unit 1" with suffix "pdf"
     * shows "Unit 1.pdf", while a live lesson shows just its title.
     */
    @Override
    public void bindViewModelAndEntity(ListItemSyllabusCoursewareBinding binding, SyllabusCourseware entity, int position) {

        //绑定课件数据
        //课件或直播
        courseware = entity;
        //课件或直播标题+课件后缀
        nameText.set(entity.getTitle() + (entity.getType() == 1 ? ("." + entity.getFileSuffix()) : ""));

        // Live branch; any type other than 2 falls to the file branch below.
        if (entity.getType() == 2){
            //直播
            switch (entity.getStatus()) {
                // Status 0, not started: shows only the status label, with no button.
                case 0:
                    playbackBtnVisible.set(View.GONE);
                    statusVisible.set(View.VISIBLE);
                    enterBtnVisible.set(View.GONE);
                    statusText.set("未开始");
                    binding.tvStatus.setTextColor(0xFF9899A1);
                    break;
                // Status 1, in progress: shows only the enter button, which feeds
                // onTakeClassClick.
                case 1:
                    playbackBtnVisible.set(View.GONE);
                    statusVisible.set(View.GONE);
                    enterBtnVisible.set(View.VISIBLE);
                    break;
                // Status 2, ended: shows playback only when the playback flag is 1, otherwise the
                // ended label.
                case 2:
                    enterBtnVisible.set(View.GONE);

                    //1 有回放
                    if(entity.getPlayBackStatus() == 1) {
                        playbackBtnVisible.set(View.VISIBLE);
                        statusVisible.set(View.GONE);
                    }
                    //已结束 无回放
                    else{
                        playbackBtnVisible.set(View.GONE);
                        statusVisible.set(View.VISIBLE);
                        statusText.set("已结束");
                        binding.tvStatus.setTextColor(0xFFC0C4CC);

                    }

                    break;
                // Any unknown status hides all three, leaving only the title and time.
                default:
                    playbackBtnVisible.set(View.GONE);
                    statusVisible.set(View.GONE);
                    enterBtnVisible.set(View.GONE);
                    break;
            }
            // Date, weekday and start clock all come from the start time; the end time adds only
            // its hour and minute, so a lesson crossing midnight still shows one date.
            timeVisible.set(View.VISIBLE);
            //直播时间
            //直播 | 6月3日 周一  15:00-17:00
            timeText.set("直播 | " + TimeUtil.getDateTimeString(TimeUtil.getTimeFromFormatString(entity.getStartTime()),"M月d日") + " " + TimeUtil.getWeekOfDate(TimeUtil.getTimeFromFormatString(entity.getStartTime())) + "  " + TimeUtil.getDateTimeString(TimeUtil.getTimeFromFormatString(entity.getStartTime()),"HH:mm") + "-" + TimeUtil.getDateTimeString(TimeUtil.getTimeFromFormatString(entity.getEndTime()),"HH:mm"));

            // Live rows always use the video icon, whatever the suffix holds.
            binding.ivIcon.setImageResource(R.drawable.icon_file_video);
        }else{
            //课件
            timeVisible.set(View.GONE);
            playbackBtnVisible.set(View.GONE);
            statusVisible.set(View.GONE);
            enterBtnVisible.set(View.GONE);

            int resId = 0;
            if(!TextUtils.isEmpty(entity.getFileSuffix())){
                String key = entity.getFileSuffix().toLowerCase();
                // Checking containsKey first keeps get from returning null, which would fail when
                // unboxed into the int.
                if(fileResMap.containsKey(key)){
                    resId = fileResMap.get(key);
                }
            }

            binding.ivIcon.setImageResource(resId > 0 ? resId : R.drawable.icon_chat_choose_file);
        }

        //对于最后一个条目不显示底部线
        bottomLineVisible.set(getAdapter().getDataSize() > 0 && position == (getAdapter().getDataSize() - 1) ? View.GONE : View.VISIBLE);
    }

    //条目点击事件
    public BindingCommand onItemClickCommand = new BindingCommand<>(() -> {
        // Only file rows open on an item tap; live rows are handled by the two button commands,
        // and nothing happens when the adapter has no listener.
        if(courseware != null && courseware.getType() == 1 && getAdapter().getOnCoursewareItemClickListener() != null){
            getAdapter().getOnCoursewareItemClickListener().onItemClicked(courseware);
        }
    });


    //进入课堂
    public BindingCommand onTakeClassClick = new BindingCommand<>(() -> {
        // Only bound for live rows; the button is visible only for status 1, and the type check
        // guards the command anyway.
        if(courseware != null && courseware.getType() == 2 && getAdapter().getOnCoursewareItemClickListener() != null){
            getAdapter().getOnCoursewareItemClickListener().onTakeClassClicked(courseware);
        }
    });


    //直播回放
    public BindingCommand onPlaybackClick = new BindingCommand<>(() -> {
        // Playback is reachable only for ended live rows with playback flag 1, the only case that
        // shows this button.
        if(courseware != null && courseware.getType() == 2 && getAdapter().getOnCoursewareItemClickListener() != null){
            getAdapter().getOnCoursewareItemClickListener().onPlaybackClicked(courseware);
        }
    });





}
