/*
 * Maps layout resource ids and root-view tags to data-binding objects for 61 layouts, and maps
 * binding-variable indices back to their names. getDataBinder first turns a resource id into a
 * local number from 1 to 61 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the single string that layout expects and constructs the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string back to the resource id through
 * InnerLayoutIdLookup, so the tag literals in the switch and the keys of that map must stay
 * identical. All tables are static and filled once by static initializers. collectDependencies
 * returns mappers from six other modules.
 */
package com.daldalio.linkforparents;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalio.linkforparents.databinding.ActivityAboutBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityAboutDetailBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityAccountLoginBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityBindStudentBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityBoundStudentsBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityChooseBindBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityCoursePlaybackBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityCustomAppellationBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityEditUsernameBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityFindPasswordBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityFindStudentBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityFindStudentTabBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityLoginBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityMainBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityMoreSettingsBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityNetLessonDetailBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityNetLessonOrderBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityPhoneCodeCheckBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityPhoneCodeLoginBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityProfileBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityRegisterBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityResetPasswordBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityScanResultBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityScanResultStudentBindBindingImpl;
import com.daldalio.linkforparents.databinding.ActivitySearchBindingImpl;
import com.daldalio.linkforparents.databinding.ActivitySettingsBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityShareReceiveBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityStudentHomepageBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityTeamListBindingImpl;
import com.daldalio.linkforparents.databinding.ActivityUpdatePasswordBindingImpl;
import com.daldalio.linkforparents.databinding.FragmentContactListBindingImpl;
import com.daldalio.linkforparents.databinding.FragmentHomeBindingImpl;
import com.daldalio.linkforparents.databinding.FragmentMineBindingImpl;
import com.daldalio.linkforparents.databinding.FragmentNetLessonListBindingImpl;
import com.daldalio.linkforparents.databinding.FragmentScheduleTableBindingImpl;
import com.daldalio.linkforparents.databinding.FragmentSessionListBindingImpl;
import com.daldalio.linkforparents.databinding.FragmentStudiesBindingImpl;
import com.daldalio.linkforparents.databinding.LayoutMineToolbarBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemBoundStudentBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemBusinessUserBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemBusinessUserCompanyBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemChooseBindBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemContactFunctionBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemContactLabelBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemContactSearchBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemContactTeamBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemContactUserBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemCourseBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemCoursePlaybackBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemCourseSyllabusChapterBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemLabelSearchBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemNetLessonBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemNetLessonOrderBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemNetLessonTeacherInDetailBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemNetLessonTeacherInListBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemRecentContactBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemRecentShareBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemStudiesMenuBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemStudiesMenuZoneBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemStudiesStudentBindingImpl;
import com.daldalio.linkforparents.databinding.ListItemSyllabusCoursewareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the static tables, so any number of instances
 * answer identically and share the same maps.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 61. Zero stays free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of these
   * layouts". A new layout would take 62 and needs an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case
   * in each switch that should handle it, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYABOUTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTLOGIN = 3;

  private static final int LAYOUT_ACTIVITYBINDSTUDENT = 4;

  private static final int LAYOUT_ACTIVITYBOUNDSTUDENTS = 5;

  private static final int LAYOUT_ACTIVITYCHOOSEBIND = 6;

  private static final int LAYOUT_ACTIVITYCOURSEPLAYBACK = 7;

  private static final int LAYOUT_ACTIVITYCUSTOMAPPELLATION = 8;

  private static final int LAYOUT_ACTIVITYEDITUSERNAME = 9;

  private static final int LAYOUT_ACTIVITYFINDPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYFINDSTUDENT = 11;

  private static final int LAYOUT_ACTIVITYFINDSTUDENTTAB = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  /**
   * The numbers only need to be distinct and positive. They follow the alphabetical order of the
   * layout file names, but no lookup depends on that order.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMORESETTINGS = 15;

  private static final int LAYOUT_ACTIVITYNETLESSONDETAIL = 16;

  private static final int LAYOUT_ACTIVITYNETLESSONORDER = 17;

  private static final int LAYOUT_ACTIVITYPHONECODECHECK = 18;

  private static final int LAYOUT_ACTIVITYPHONECODELOGIN = 19;

  private static final int LAYOUT_ACTIVITYPROFILE = 20;

  private static final int LAYOUT_ACTIVITYREGISTER = 21;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYSCANRESULT = 23;

  private static final int LAYOUT_ACTIVITYSCANRESULTSTUDENTBIND = 24;

  private static final int LAYOUT_ACTIVITYSEARCH = 25;

  private static final int LAYOUT_ACTIVITYSETTINGS = 26;

  private static final int LAYOUT_ACTIVITYSHARERECEIVE = 27;

  private static final int LAYOUT_ACTIVITYSTUDENTHOMEPAGE = 28;

  private static final int LAYOUT_ACTIVITYTEAMLIST = 29;

  private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 30;

  /**
   * The fragment layouts take 31 through 37. They are handled exactly like the activity layouts:
   * same tag check and same kind of binding construction.
   */
  private static final int LAYOUT_FRAGMENTCONTACTLIST = 31;

  private static final int LAYOUT_FRAGMENTHOME = 32;

  private static final int LAYOUT_FRAGMENTMINE = 33;

  private static final int LAYOUT_FRAGMENTNETLESSONLIST = 34;

  private static final int LAYOUT_FRAGMENTSCHEDULETABLE = 35;

  private static final int LAYOUT_FRAGMENTSESSIONLIST = 36;

  private static final int LAYOUT_FRAGMENTSTUDIES = 37;

  /**
   * This toolbar layout gets its own number, tag literal and binding class, so a view inflated
   * from it alone can be bound without its surrounding screen.
   */
  private static final int LAYOUT_LAYOUTMINETOOLBAR = 38;

  /**
   * The list-item layouts fill 39 through 61. Their tag literals share long prefixes, such as
   * list_item_net_lesson and list_item_net_lesson_order, so each must be matched by the exact
   * string.
   */
  private static final int LAYOUT_LISTITEMBOUNDSTUDENT = 39;

  private static final int LAYOUT_LISTITEMBUSINESSUSER = 40;

  private static final int LAYOUT_LISTITEMBUSINESSUSERCOMPANY = 41;

  private static final int LAYOUT_LISTITEMCHOOSEBIND = 42;

  private static final int LAYOUT_LISTITEMCONTACTFUNCTION = 43;

  private static final int LAYOUT_LISTITEMCONTACTLABEL = 44;

  private static final int LAYOUT_LISTITEMCONTACTSEARCH = 45;

  private static final int LAYOUT_LISTITEMCONTACTTEAM = 46;

  private static final int LAYOUT_LISTITEMCONTACTUSER = 47;

  private static final int LAYOUT_LISTITEMCOURSE = 48;

  private static final int LAYOUT_LISTITEMCOURSEPLAYBACK = 49;

  private static final int LAYOUT_LISTITEMCOURSESYLLABUSCHAPTER = 50;

  private static final int LAYOUT_LISTITEMLABELSEARCH = 51;

  private static final int LAYOUT_LISTITEMNETLESSON = 52;

  private static final int LAYOUT_LISTITEMNETLESSONORDER = 53;

  private static final int LAYOUT_LISTITEMNETLESSONTEACHERINDETAIL = 54;

  private static final int LAYOUT_LISTITEMNETLESSONTEACHERINLIST = 55;

  private static final int LAYOUT_LISTITEMRECENTCONTACT = 56;

  private static final int LAYOUT_LISTITEMRECENTSHARE = 57;

  private static final int LAYOUT_LISTITEMSTUDIESMENU = 58;

  private static final int LAYOUT_LISTITEMSTUDIESMENUZONE = 59;

  private static final int LAYOUT_LISTITEMSTUDIESSTUDENT = 60;

  /**
   * 61 is the highest local number. It is also the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LISTITEMSYLLABUSCOURSEWARE = 61;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. A switch can only use
   * compile-time constants as case labels, so getDataBinder switches on these local numbers, and
   * this table bridges from the resource id to them. Ids never put here read back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // The static block runs once, during class initialization, so the table is full before any
    // getDataBinder call can read it. If a resource id were put twice, the later value would
    // replace the earlier one. Example: R.layout.activity_about maps to 1, which selects the
    // LAYOUT_ACTIVITYABOUT case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_detail, LAYOUT_ACTIVITYABOUTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_login, LAYOUT_ACTIVITYACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_student, LAYOUT_ACTIVITYBINDSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bound_students, LAYOUT_ACTIVITYBOUNDSTUDENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_bind, LAYOUT_ACTIVITYCHOOSEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_playback, LAYOUT_ACTIVITYCOURSEPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_appellation, LAYOUT_ACTIVITYCUSTOMAPPELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_username, LAYOUT_ACTIVITYEDITUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_password, LAYOUT_ACTIVITYFINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_student, LAYOUT_ACTIVITYFINDSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_student_tab, LAYOUT_ACTIVITYFINDSTUDENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_settings, LAYOUT_ACTIVITYMORESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_lesson_detail, LAYOUT_ACTIVITYNETLESSONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_lesson_order, LAYOUT_ACTIVITYNETLESSONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_code_check, LAYOUT_ACTIVITYPHONECODECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_code_login, LAYOUT_ACTIVITYPHONECODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_result, LAYOUT_ACTIVITYSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_result_student_bind, LAYOUT_ACTIVITYSCANRESULTSTUDENTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_receive, LAYOUT_ACTIVITYSHARERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_homepage, LAYOUT_ACTIVITYSTUDENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_list, LAYOUT_ACTIVITYTEAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    // From here the fragment layouts are added. The order of the puts has no effect, because each
    // key is looked up directly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_list, LAYOUT_FRAGMENTCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_net_lesson_list, LAYOUT_FRAGMENTNETLESSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_table, LAYOUT_FRAGMENTSCHEDULETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_list, LAYOUT_FRAGMENTSESSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_studies, LAYOUT_FRAGMENTSTUDIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_toolbar, LAYOUT_LAYOUTMINETOOLBAR);
    // The list-item layouts follow. Each put pairs one R.layout field with the constant that has
    // the same spelling without underscores.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bound_student, LAYOUT_LISTITEMBOUNDSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_business_user, LAYOUT_LISTITEMBUSINESSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_business_user_company, LAYOUT_LISTITEMBUSINESSUSERCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_choose_bind, LAYOUT_LISTITEMCHOOSEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_contact_function, LAYOUT_LISTITEMCONTACTFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_contact_label, LAYOUT_LISTITEMCONTACTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_contact_search, LAYOUT_LISTITEMCONTACTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_contact_team, LAYOUT_LISTITEMCONTACTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_contact_user, LAYOUT_LISTITEMCONTACTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_course, LAYOUT_LISTITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_course_playback, LAYOUT_LISTITEMCOURSEPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_course_syllabus_chapter, LAYOUT_LISTITEMCOURSESYLLABUSCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_label_search, LAYOUT_LISTITEMLABELSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_net_lesson, LAYOUT_LISTITEMNETLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_net_lesson_order, LAYOUT_LISTITEMNETLESSONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_net_lesson_teacher_in_detail, LAYOUT_LISTITEMNETLESSONTEACHERINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_net_lesson_teacher_in_list, LAYOUT_LISTITEMNETLESSONTEACHERINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_recent_contact, LAYOUT_LISTITEMRECENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_recent_share, LAYOUT_LISTITEMRECENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_studies_menu, LAYOUT_LISTITEMSTUDIESMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_studies_menu_zone, LAYOUT_LISTITEMSTUDIESMENUZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_studies_student, LAYOUT_LISTITEMSTUDIESSTUDENT);
    // Last of 61 puts, one for every local constant. Every number from 1 to 61 therefore has a
    // resource id leading to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_syllabus_courseware, LAYOUT_LISTITEMSYLLABUSCOURSEWARE);
  }

  /**
   * Resolves a single root view. For a login screen, layoutId R.layout.activity_login looks up to
   * 13, the view's tag must equal "layout/activity_login_0", and a new ActivityLoginBindingImpl
   * built from component and view is returned. An id from another module looks up to 0 and returns
   * null without touching the view. With a known id, a null tag throws RuntimeException, and any
   * other tag throws IllegalArgumentException that names the layout and echoes the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, and the next test reads that 0 as
    // "not ours".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every positive result is one of 1 to 61, and each has a case that either returns or throws.
    // Inside this branch the method never reaches the final return null.
    if(localizedLayoutId > 0) {
      // view is dereferenced only after the id is known. A null view with a foreign id therefore
      // reaches return null, while a null view with a known id fails here with
      // NullPointerException.
      final Object tag = view.getTag();
      // This check runs before the switch so a missing tag gets its own exception type. Without
      // it, a null tag would fail the equals test of its case and surface as
      // IllegalArgumentException with "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal rather than on the tag. A tag that is not a
      // String, such as an Integer, simply compares unequal and leads to that case's
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // This literal matches the key InnerLayoutIdLookup stores for the same layout.
          // getLayoutId("layout/activity_about_0") returns R.layout.activity_about, which looks up
          // to 1 and leads back to this case, so the two tables round-trip.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // Reached when the id names activity_about but the root carries another tag, for example
          // "layout/activity_main_0". String concatenation puts the tag's toString output into the
          // message, which identifies the view that was actually passed in.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTDETAIL: {
          if ("layout/activity_about_detail_0".equals(tag)) {
            return new ActivityAboutDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTLOGIN: {
          if ("layout/activity_account_login_0".equals(tag)) {
            return new ActivityAccountLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDSTUDENT: {
          if ("layout/activity_bind_student_0".equals(tag)) {
            return new ActivityBindStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOUNDSTUDENTS: {
          if ("layout/activity_bound_students_0".equals(tag)) {
            return new ActivityBoundStudentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bound_students is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEBIND: {
          if ("layout/activity_choose_bind_0".equals(tag)) {
            return new ActivityChooseBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEPLAYBACK: {
          if ("layout/activity_course_playback_0".equals(tag)) {
            return new ActivityCoursePlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMAPPELLATION: {
          if ("layout/activity_custom_appellation_0".equals(tag)) {
            return new ActivityCustomAppellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_appellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERNAME: {
          if ("layout/activity_edit_username_0".equals(tag)) {
            return new ActivityEditUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_username is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPASSWORD: {
          if ("layout/activity_find_password_0".equals(tag)) {
            return new ActivityFindPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_password is invalid. Received: " + tag);
        }
        // The literal ends in "_0" right after "find_student". The tag
        // "layout/activity_find_student_tab_0" fails here and is only accepted when the id leads
        // to case 12.
        case  LAYOUT_ACTIVITYFINDSTUDENT: {
          if ("layout/activity_find_student_0".equals(tag)) {
            return new ActivityFindStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_student is invalid. Received: " + tag);
        }
        // Shares the activity_find_student prefix with case 11. The exact comparison keeps a
        // find_student root from being bound as the tab layout, and the reverse.
        case  LAYOUT_ACTIVITYFINDSTUDENTTAB: {
          if ("layout/activity_find_student_tab_0".equals(tag)) {
            return new ActivityFindStudentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_student_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Like every case, this constructs a new binding on each call. Nothing is cached, so
        // calling it twice for the same view builds two binding objects.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORESETTINGS: {
          if ("layout/activity_more_settings_0".equals(tag)) {
            return new ActivityMoreSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETLESSONDETAIL: {
          if ("layout/activity_net_lesson_detail_0".equals(tag)) {
            return new ActivityNetLessonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_lesson_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETLESSONORDER: {
          if ("layout/activity_net_lesson_order_0".equals(tag)) {
            return new ActivityNetLessonOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_lesson_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONECODECHECK: {
          if ("layout/activity_phone_code_check_0".equals(tag)) {
            return new ActivityPhoneCodeCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_code_check is invalid. Received: " + tag);
        }
        // The phone_code_check and phone_code_login layouts differ only in their last word. Each
        // case accepts only its own tag, so passing the check layout's id with a login root throws
        // instead of building the wrong class.
        case  LAYOUT_ACTIVITYPHONECODELOGIN: {
          if ("layout/activity_phone_code_login_0".equals(tag)) {
            return new ActivityPhoneCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        // "layout/activity_scan_result_0" is accepted here only. A view tagged
        // "layout/activity_scan_result_student_bind_0" would fail this case and is accepted only
        // under case 24.
        case  LAYOUT_ACTIVITYSCANRESULT: {
          if ("layout/activity_scan_result_0".equals(tag)) {
            return new ActivityScanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_result is invalid. Received: " + tag);
        }
        // Case 24 requires the longer tag. A plain scan_result tag reaching here throws and echoes
        // that tag in the message.
        case  LAYOUT_ACTIVITYSCANRESULTSTUDENTBIND: {
          if ("layout/activity_scan_result_student_bind_0".equals(tag)) {
            return new ActivityScanResultStudentBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_result_student_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARERECEIVE: {
          if ("layout/activity_share_receive_0".equals(tag)) {
            return new ActivityShareReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTHOMEPAGE: {
          if ("layout/activity_student_homepage_0".equals(tag)) {
            return new ActivityStudentHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMLIST: {
          if ("layout/activity_team_list_0".equals(tag)) {
            return new ActivityTeamListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPASSWORD: {
          if ("layout/activity_update_password_0".equals(tag)) {
            return new ActivityUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
        }
        // First fragment case. It applies the same rule as the activity cases: the tag must be the
        // layout's file name with a "layout/" prefix and a "_0" suffix.
        case  LAYOUT_FRAGMENTCONTACTLIST: {
          if ("layout/fragment_contact_list_0".equals(tag)) {
            return new FragmentContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETLESSONLIST: {
          if ("layout/fragment_net_lesson_list_0".equals(tag)) {
            return new FragmentNetLessonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_net_lesson_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULETABLE: {
          if ("layout/fragment_schedule_table_0".equals(tag)) {
            return new FragmentScheduleTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_table is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONLIST: {
          if ("layout/fragment_session_list_0".equals(tag)) {
            return new FragmentSessionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDIES: {
          if ("layout/fragment_studies_0".equals(tag)) {
            return new FragmentStudiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_studies is invalid. Received: " + tag);
        }
        // The toolbar layout is checked exactly like a full screen, so its root view must carry
        // its own tag even when it appears inside another screen.
        case  LAYOUT_LAYOUTMINETOOLBAR: {
          if ("layout/layout_mine_toolbar_0".equals(tag)) {
            return new LayoutMineToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBOUNDSTUDENT: {
          if ("layout/list_item_bound_student_0".equals(tag)) {
            return new ListItemBoundStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_bound_student is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBUSINESSUSER: {
          if ("layout/list_item_business_user_0".equals(tag)) {
            return new ListItemBusinessUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_business_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBUSINESSUSERCOMPANY: {
          if ("layout/list_item_business_user_company_0".equals(tag)) {
            return new ListItemBusinessUserCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_business_user_company is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHOOSEBIND: {
          if ("layout/list_item_choose_bind_0".equals(tag)) {
            return new ListItemChooseBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_choose_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCONTACTFUNCTION: {
          if ("layout/list_item_contact_function_0".equals(tag)) {
            return new ListItemContactFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_contact_function is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCONTACTLABEL: {
          if ("layout/list_item_contact_label_0".equals(tag)) {
            return new ListItemContactLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_contact_label is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCONTACTSEARCH: {
          if ("layout/list_item_contact_search_0".equals(tag)) {
            return new ListItemContactSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_contact_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCONTACTTEAM: {
          if ("layout/list_item_contact_team_0".equals(tag)) {
            return new ListItemContactTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_contact_team is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCONTACTUSER: {
          if ("layout/list_item_contact_user_0".equals(tag)) {
            return new ListItemContactUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_contact_user is invalid. Received: " + tag);
        }
        // list_item_course is a prefix of the tags for cases 49 and 50, so only the full literal
        // including "_0" decides which binding is created.
        case  LAYOUT_LISTITEMCOURSE: {
          if ("layout/list_item_course_0".equals(tag)) {
            return new ListItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_course is invalid. Received: " + tag);
        }
        // The list-item course playback layout is separate from activity_course_playback in case
        // 7. Each has its own tag and binding class, and neither accepts the other's tag.
        case  LAYOUT_LISTITEMCOURSEPLAYBACK: {
          if ("layout/list_item_course_playback_0".equals(tag)) {
            return new ListItemCoursePlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_course_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOURSESYLLABUSCHAPTER: {
          if ("layout/list_item_course_syllabus_chapter_0".equals(tag)) {
            return new ListItemCourseSyllabusChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_course_syllabus_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLABELSEARCH: {
          if ("layout/list_item_label_search_0".equals(tag)) {
            return new ListItemLabelSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_label_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNETLESSON: {
          if ("layout/list_item_net_lesson_0".equals(tag)) {
            return new ListItemNetLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_net_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNETLESSONORDER: {
          if ("layout/list_item_net_lesson_order_0".equals(tag)) {
            return new ListItemNetLessonOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_net_lesson_order is invalid. Received: " + tag);
        }
        // The teacher layouts in cases 54 and 55 differ only after "teacher_in_". Passing one
        // layout's id with the other's root throws, and the tag is named in the message.
        case  LAYOUT_LISTITEMNETLESSONTEACHERINDETAIL: {
          if ("layout/list_item_net_lesson_teacher_in_detail_0".equals(tag)) {
            return new ListItemNetLessonTeacherInDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_net_lesson_teacher_in_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNETLESSONTEACHERINLIST: {
          if ("layout/list_item_net_lesson_teacher_in_list_0".equals(tag)) {
            return new ListItemNetLessonTeacherInListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_net_lesson_teacher_in_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRECENTCONTACT: {
          if ("layout/list_item_recent_contact_0".equals(tag)) {
            return new ListItemRecentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_recent_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRECENTSHARE: {
          if ("layout/list_item_recent_share_0".equals(tag)) {
            return new ListItemRecentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_recent_share is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTUDIESMENU: {
          if ("layout/list_item_studies_menu_0".equals(tag)) {
            return new ListItemStudiesMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_studies_menu is invalid. Received: " + tag);
        }
        // Case 59 requires the "_zone" tag. A studies_menu root under this id throws, and a
        // studies_menu_zone root under case 58 throws as well.
        case  LAYOUT_LISTITEMSTUDIESMENUZONE: {
          if ("layout/list_item_studies_menu_zone_0".equals(tag)) {
            return new ListItemStudiesMenuZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_studies_menu_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTUDIESSTUDENT: {
          if ("layout/list_item_studies_student_0".equals(tag)) {
            return new ListItemStudiesStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_studies_student is invalid. Received: " + tag);
        }
        // Last case, matching the highest local number 61. A new layout added to the constants and
        // the lookup table would also need a case like this one.
        case  LAYOUT_LISTITEMSYLLABUSCOURSEWARE: {
          if ("layout/list_item_syllabus_courseware_0".equals(tag)) {
            return new ListItemSyllabusCoursewareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_syllabus_courseware is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning layoutId belongs to none of the 61 layouts.
    // Returning null instead of throwing leaves such ids to other mappers, such as those listed by
    // collectDependencies.
    return null;
  }

  /**
   * Variant for an inflation that yields several root views. Only views[0] is examined, and the
   * rest of the array is never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. A null entry at index 0 with a known layout id would
      // fail here with NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case in this switch. A known id with a tagged first view falls
      // through and returns null, while a known id with an untagged first view throws before
      // reaching it.
      switch(localizedLayoutId) {
      }
    }
    // Returned both for unknown layout ids and, because no case matches, for known ones whose
    // first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: turns a root tag string into its R.layout id, with
   * 0 meaning unknown. Example: "layout/fragment_home_0" yields R.layout.fragment_home, while
   * "layout/fragment_home" without the suffix yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 at once for a null tag, without touching InnerLayoutIdLookup, so a null argument
    // does not cause that map to be built.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer. The
    // 61-entry map is therefore built on the first non-null call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is tested before unboxing, because unboxing a missing key's null would
    // throw NullPointerException. Unknown tags come back as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable index back to its name. Indices 0 to 69 are filled: 12 gives "model"
   * and 69 gives "loginViewModel". Any other value, negative or 70 and above, gives null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its table. The result is returned as is,
    // so callers must handle null for unknown indices.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of six other modules in a fixed order. A new list holding new mapper
   * instances is built on every call, so a caller may change the returned list without affecting
   * later calls. Its capacity of 6 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry comes from the data-binding library's own base adapters package. The
    // remaining five come from modules and libraries this app depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baijiayun.live.ui.DataBinderMapperImpl());
    result.add(new com.baijiayun.liveuibase.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Two entries sit under the same top-level package as this class. Layouts from those modules
    // are resolved by their own mappers, not by the switch above, which returns null for them.
    result.add(new com.daldalio.common.mvvm.DataBinderMapperImpl());
    result.add(new com.daldalio.xgjframe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes a nested class on first use, so this table is built only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keys are dense from 0 to 69. Every index in that range is found, and every index outside it
     * misses.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(71);

    static {
      // In data binding, property id 0 (BR._all) signals that every property changed, which is why
      // it sits at index 0 ahead of the variable names.
      sKeys.put(0, "_all");
      // From index 1 on, each entry is a variable name exactly as spelled, including mixed case
      // such as "pptviewmodel" and "viewmodel". Lookups return these strings unchanged.
      sKeys.put(1, "aitContactViewModel");
      sKeys.put(2, "p2pInfoViewModel");
      sKeys.put(3, "tbsViewModel");
      sKeys.put(4, "teamMemberViewModel");
      sKeys.put(5, "teamInfoViewModel");
      sKeys.put(6, "classMemberListViewModel");
      sKeys.put(7, "captchaCodeViewModel");
      sKeys.put(8, "message");
      sKeys.put(9, "xgjWebViewModel");
      sKeys.put(10, "classTeamInfoViewModel");
      sKeys.put(11, "teamMsgAckInfoViewModel");
      sKeys.put(12, "model");
      sKeys.put(13, "messageViewModel");
      sKeys.put(14, "itemViewModel");
      sKeys.put(15, "faceCollectionViewModel");
      sKeys.put(16, "complainViewModel");
      sKeys.put(17, "pptviewmodel");
      sKeys.put(18, "handsupViewModel");
      sKeys.put(19, "viewmodel");
      sKeys.put(20, "errorModel");
      sKeys.put(21, "chatFragment");
      sKeys.put(22, "checkUnique");
      sKeys.put(23, "errorFragment");
      sKeys.put(24, "user");
      sKeys.put(25, "aboutViewModel");
      sKeys.put(26, "resetPasswordViewModel");
      sKeys.put(27, "moreSettingsViewModel");
      sKeys.put(28, "businessUserByComItemViewModel");
      sKeys.put(29, "studentBindViewModel");
      // Names are not grouped by screen. Index order carries no meaning beyond being the key that
      // convertBrIdToString receives.
      sKeys.put(30, "findPasswordViewModel");
      sKeys.put(31, "studiesStudentItemViewModel");
      sKeys.put(32, "registerViewModel");
      sKeys.put(33, "businessUser");
      sKeys.put(34, "studentHomePageViewModel");
      sKeys.put(35, "businessUserItemViewModel");
      sKeys.put(36, "shareReceiveViewModel");
      sKeys.put(37, "netLessonDetailViewModel");
      sKeys.put(38, "editUsernameViewModel");
      sKeys.put(39, "aboutDetailViewModel");
      sKeys.put(40, "coursePlaybackViewModel");
      sKeys.put(41, "netLessonListViewModel");
      sKeys.put(42, "updatePasswordViewModel");
      sKeys.put(43, "chooseBindViewModel");
      sKeys.put(44, "shareRecentItemViewModel");
      sKeys.put(45, "phoneCodeCheckViewModel");
      sKeys.put(46, "studiesViewModel");
      sKeys.put(47, "findStudentViewModel");
      sKeys.put(48, "phoneCodeLoginViewModel");
      sKeys.put(49, "teamListViewModel");
      sKeys.put(50, "mineViewModel");
      sKeys.put(51, "studiesMenuItemViewModel");
      sKeys.put(52, "settingsViewModel");
      sKeys.put(53, "recentItemViewModel");
      sKeys.put(54, "customAppellationViewModel");
      sKeys.put(55, "scanResultViewModel");
      sKeys.put(56, "sessionListViewModel");
      sKeys.put(57, "mainViewModel");
      sKeys.put(58, "homeViewModel");
      sKeys.put(59, "findStudentTabViewModel");
      sKeys.put(60, "accountLoginViewModel");
      sKeys.put(61, "scheduleTableViewModel");
      sKeys.put(62, "contactListViewModel");
      sKeys.put(63, "searchViewModel");
      sKeys.put(64, "scanResultStudentBindViewModel");
      sKeys.put(65, "boundStudentsViewModel");
      sKeys.put(66, "netLessonOrderViewModel");
      sKeys.put(67, "profileViewModel");
      sKeys.put(68, "studiesMenuZoneItemViewModel");
      // Highest filled index. convertBrIdToString returns null for 70 and above.
      sKeys.put(69, "loginViewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId. It is built on the first non-null
   * lookup, and its 61 keys are the same strings that the switch in getDataBinder tests, one per
   * local layout number.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity only affects how the HashMap allocates while it is being filled. It
     * never changes which tag maps to which id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Each value is the same R.layout field that INTERNAL_LAYOUT_ID_LOOKUP uses as a key for
      // that layout. A tag found here leads to a positive local number there, and that case
      // accepts the same tag.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_about_detail_0", R.layout.activity_about_detail);
      sKeys.put("layout/activity_account_login_0", R.layout.activity_account_login);
      sKeys.put("layout/activity_bind_student_0", R.layout.activity_bind_student);
      sKeys.put("layout/activity_bound_students_0", R.layout.activity_bound_students);
      sKeys.put("layout/activity_choose_bind_0", R.layout.activity_choose_bind);
      sKeys.put("layout/activity_course_playback_0", R.layout.activity_course_playback);
      sKeys.put("layout/activity_custom_appellation_0", R.layout.activity_custom_appellation);
      sKeys.put("layout/activity_edit_username_0", R.layout.activity_edit_username);
      sKeys.put("layout/activity_find_password_0", R.layout.activity_find_password);
      sKeys.put("layout/activity_find_student_0", R.layout.activity_find_student);
      sKeys.put("layout/activity_find_student_tab_0", R.layout.activity_find_student_tab);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_settings_0", R.layout.activity_more_settings);
      sKeys.put("layout/activity_net_lesson_detail_0", R.layout.activity_net_lesson_detail);
      sKeys.put("layout/activity_net_lesson_order_0", R.layout.activity_net_lesson_order);
      sKeys.put("layout/activity_phone_code_check_0", R.layout.activity_phone_code_check);
      sKeys.put("layout/activity_phone_code_login_0", R.layout.activity_phone_code_login);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_scan_result_0", R.layout.activity_scan_result);
      sKeys.put("layout/activity_scan_result_student_bind_0", R.layout.activity_scan_result_student_bind);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_share_receive_0", R.layout.activity_share_receive);
      sKeys.put("layout/activity_student_homepage_0", R.layout.activity_student_homepage);
      sKeys.put("layout/activity_team_list_0", R.layout.activity_team_list);
      sKeys.put("layout/activity_update_password_0", R.layout.activity_update_password);
      // The fragment tags use the same "layout/" prefix and "_0" suffix as the activity tags. A
      // lookup with a different suffix or without the prefix misses and returns 0.
      sKeys.put("layout/fragment_contact_list_0", R.layout.fragment_contact_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_net_lesson_list_0", R.layout.fragment_net_lesson_list);
      sKeys.put("layout/fragment_schedule_table_0", R.layout.fragment_schedule_table);
      sKeys.put("layout/fragment_session_list_0", R.layout.fragment_session_list);
      sKeys.put("layout/fragment_studies_0", R.layout.fragment_studies);
      sKeys.put("layout/layout_mine_toolbar_0", R.layout.layout_mine_toolbar);
      // The list-item tags follow. Keys that share a prefix, such as list_item_studies_menu and
      // list_item_studies_menu_zone, are separate map entries, matched only as whole strings.
      sKeys.put("layout/list_item_bound_student_0", R.layout.list_item_bound_student);
      sKeys.put("layout/list_item_business_user_0", R.layout.list_item_business_user);
      sKeys.put("layout/list_item_business_user_company_0", R.layout.list_item_business_user_company);
      sKeys.put("layout/list_item_choose_bind_0", R.layout.list_item_choose_bind);
      sKeys.put("layout/list_item_contact_function_0", R.layout.list_item_contact_function);
      sKeys.put("layout/list_item_contact_label_0", R.layout.list_item_contact_label);
      sKeys.put("layout/list_item_contact_search_0", R.layout.list_item_contact_search);
      sKeys.put("layout/list_item_contact_team_0", R.layout.list_item_contact_team);
      sKeys.put("layout/list_item_contact_user_0", R.layout.list_item_contact_user);
      sKeys.put("layout/list_item_course_0", R.layout.list_item_course);
      sKeys.put("layout/list_item_course_playback_0", R.layout.list_item_course_playback);
      sKeys.put("layout/list_item_course_syllabus_chapter_0", R.layout.list_item_course_syllabus_chapter);
      sKeys.put("layout/list_item_label_search_0", R.layout.list_item_label_search);
      sKeys.put("layout/list_item_net_lesson_0", R.layout.list_item_net_lesson);
      sKeys.put("layout/list_item_net_lesson_order_0", R.layout.list_item_net_lesson_order);
      sKeys.put("layout/list_item_net_lesson_teacher_in_detail_0", R.layout.list_item_net_lesson_teacher_in_detail);
      sKeys.put("layout/list_item_net_lesson_teacher_in_list_0", R.layout.list_item_net_lesson_teacher_in_list);
      sKeys.put("layout/list_item_recent_contact_0", R.layout.list_item_recent_contact);
      sKeys.put("layout/list_item_recent_share_0", R.layout.list_item_recent_share);
      sKeys.put("layout/list_item_studies_menu_0", R.layout.list_item_studies_menu);
      sKeys.put("layout/list_item_studies_menu_zone_0", R.layout.list_item_studies_menu_zone);
      sKeys.put("layout/list_item_studies_student_0", R.layout.list_item_studies_student);
      // Last of 61 entries, so every tag tested in getDataBinder's single-view switch has a
      // reverse mapping here.
      sKeys.put("layout/list_item_syllabus_courseware_0", R.layout.list_item_syllabus_courseware);
    }
  }
}
