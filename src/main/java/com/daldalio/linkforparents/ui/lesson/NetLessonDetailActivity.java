/*
 * Shows the detail screen of one online lesson: a horizontal teacher strip and a vertical list of
 * syllabus chapters, both inside a pull-to-refresh layout. The lesson arrives as a serializable
 * intent extra along with an effective flag, and without a lesson id the screen finishes at once.
 * Loading goes through NetLessonDetailViewModel, whose events fill the two adapters, end the
 * refresh spinner and open a live room. Courseware clicks from the nested chapter lists come back
 * here and are forwarded to the view model only while the lesson is effective.
 */
package com.daldalio.linkforparents.ui.lesson;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.databinding.ActivityNetLessonDetailBinding;
import com.daldalio.linkforparents.entity.LiveRoomData;
import com.daldalio.linkforparents.entity.NetLesson;
import com.daldalio.linkforparents.entity.NetLessonTeacher;
import com.daldalio.linkforparents.entity.SyllabusCourseware;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.ui.live.LiveRoomHelper;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.common.mvvm.widget.ToolbarState;

/**
 * 网络课程详情
 */

public class NetLessonDetailActivity extends XgjMvvmActivity<ActivityNetLessonDetailBinding, NetLessonDetailViewModel> implements
    OnRefreshListener,
    SyllabusCoursewareAdapter.OnCoursewareItemClickListener,
    NetLessonDetailTeacherAdapter.OnTeacherItemClickListener
{

  private CourseSyllabusChapterAdapter chapterAdapter;
  private NetLessonDetailTeacherAdapter teacherAdapter;
  private NetLesson lesson;
  /**
   * Read from the intent and false when the extra is absent; when false, every courseware action
   * stops with an expiry toast.
   */
  private boolean effective;

  /**
   * Entry point for opening the screen; the two extra keys used here must match the ones read in
   * parseIntent.
   */
  public static void start(Context context, NetLesson netLesson, boolean effective) {
    Intent starter = new Intent(context, NetLessonDetailActivity.class);
    starter.putExtra("EXTRA_KEY_NET_LESSON", netLesson);
    starter.putExtra("EXTRA_KEY_NET_LESSON_EFFECTIVE", effective);
    context.startActivity(starter);
  }

  @Override
  public int getBindingVariable() {
    // data binding variable id of the view model
    return BR.netLessonDetailViewModel;
  }

  @Override
  public NetLessonDetailViewModel getViewModel() {
    NetLessonDetailViewModel viewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(NetLessonDetailViewModel.class);
    return viewModel;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_net_lesson_detail;
  }

  @Override
  public void initView() {
    parseIntent();
    // parseIntent may have called finish, in which case lesson can be null, so the rest of the
    // setup is skipped.
    if (isFinishing()) return;
    setToolbar();
    setList();
  }

  private void parseIntent() {
    lesson = (NetLesson) getIntent().getSerializableExtra("EXTRA_KEY_NET_LESSON");
    // A missing lesson or an empty id leaves nothing to load, so a toast is shown and the activity
    // finishes; effective is then left unread.
    if (lesson == null || TextUtils.isEmpty(lesson.getId())) {
      showToast("课程不存在");
      finish();
      return;
    }
    effective = getIntent().getBooleanExtra("EXTRA_KEY_NET_LESSON_EFFECTIVE", false);
  }

  private void setToolbar() {
    String courseName = lesson.getCourseName();
    // Falls back to a generic title string when the course name is null or empty.
    courseName = TextUtils.isEmpty(courseName)? getResources().getString(R.string.course_detail) : courseName;
    ToolbarState state = new ToolbarState.Builder()
        .setTitle(courseName)
        .setShowDivider(false)
        .build();
    setToolbarState(state);
  }

  @Override
  public void initData() {
    // Same guard as initView: after an early finish lesson may be null and getId would throw.
    if (isFinishing()) return;
    // The initial load passes true, while pull-to-refresh passes false.
    mViewModel.getData(true, lesson.getId());
  }

  private void setList() {
    mViewDataBinding.smartRefreshLayout.setEnableLoadMore(false);
    mViewDataBinding.smartRefreshLayout.setOnRefreshListener(this);

    mViewDataBinding.teacherRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    // Both adapters start with no data; the observers in initViewObservable supply it through
    // setNewData.
    teacherAdapter = new NetLessonDetailTeacherAdapter(mViewDataBinding.teacherRecyclerView, R.layout.list_item_net_lesson_teacher_in_detail, null);
    teacherAdapter.setOnTeacherItemClickListener(this);
    mViewDataBinding.teacherRecyclerView.setAdapter(teacherAdapter);
    mViewDataBinding.teacherRecyclerView.setNestedScrollingEnabled(false);

    mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    chapterAdapter = new CourseSyllabusChapterAdapter(mViewDataBinding.recyclerView, R.layout.list_item_course_syllabus_chapter, null);
    // Registering this activity here lets every chapter row hand it on to its nested courseware
    // list, so it has to happen before rows bind.
    chapterAdapter.setOnCoursewareItemClickListener(this);
    mViewDataBinding.recyclerView.setAdapter(chapterAdapter);
    mViewDataBinding.recyclerView.setNestedScrollingEnabled(false);
  }

  @Override
  public void initViewObservable() {
    mViewModel.getChapterDataEvent().observe(this, chaptersData -> {
      // The adapters are null if initView returned early, and in that case updates are dropped.
      if (chapterAdapter != null) {
        chapterAdapter.setNewData(chaptersData);
      }
    });
    mViewModel.getTeacherDataEvent().observe(this, teacherList -> {
      if (teacherAdapter != null) {
        teacherAdapter.setNewData(teacherList);
      }
    });
    mViewModel.getFinishRefreshEvent().observe(this, aVoid -> {
      mViewDataBinding.smartRefreshLayout.finishRefresh();
    });
    mViewModel.getEnterLiveRoomEvent().observe(this, liveRoomData -> {
      enterLiveRoom(liveRoomData);
    });
  }

  private void enterLiveRoom(LiveRoomData data) {
    if (data == null) {
      return;
    }
    // The live room needs the viewer's nickname and avatar; with no stored user, entry is
    // abandoned without notice.
    User user = AppRepository.getInstance(this).getUser();
    if (user == null) return;
    data.setNickName(user.getNickname());
    data.setAvatar(user.getAvatar());
    LiveRoomHelper.enterLiveRoom(this, data);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    if (mViewModel != null) {
      mViewModel.getData(false, lesson.getId());
    }
  }

  @Override
  public void onItemClicked(SyllabusCourseware courseware) {
    // The same gate appears in all three courseware callbacks: no view-model request is made for a
    // lesson that is not effective.
    if (!effective) {
      showToast("您购买的课程已到期");
      return;
    }
    if (mViewModel != null) {
      mViewModel.getFilePreviewUrl(courseware);
    }
  }

  @Override
  public void onTakeClassClicked(SyllabusCourseware courseware) {
    if (!effective) {
      showToast("您购买的课程已到期");
      return;
    }
    if (mViewModel != null) {
      mViewModel.getChapterLiveRoomData(courseware);
    }
  }

  @Override
  public void onPlaybackClicked(SyllabusCourseware courseware) {
    if (!effective) {
      showToast("您购买的课程已到期");
      return;
    }
    if (mViewModel != null) {
      mViewModel.getChapterPlaybackUrl(courseware);
    }
  }

  private void performClickFirstItem() {
    if (chapterAdapter == null || chapterAdapter.getDataSize() <= 0) {
      return;
    }
    View child0 = mViewDataBinding.recyclerView.getChildAt(0);
    View child1 = mViewDataBinding.recyclerView.getChildAt(1);

    Logger.d(child0 == null);
    Logger.d(child1 == null);
    if (child0 != null) {
      child0.performClick();
    }
  }

  @Override
  public void onTeacherItemClicked(NetLessonTeacher teacher) {
    // Teacher clicks are not gated by effective; they only need a non-null teacher with a
    // non-empty user id.
    if (mViewModel != null && teacher != null && !TextUtils.isEmpty(teacher.getTeacherUserId())) {
      mViewModel.getTeacherDetailUrl(teacher.getTeacherUserId());
    }
  }
}
