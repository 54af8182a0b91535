/*
 * Maps each data-binding variable name used in layouts to a fixed int id. Generated binding code
 * and ViewModels use these ids to set variables and report property changes. Every field has a
 * distinct value from 0 to 69. The fields are listed alphabetically, not in id order, and each
 * value is meaningful only as a unique key.
 */
package com.daldalio.linkforparents;

/**
 * Plain constants only. The names must match layout variable names exactly, including case, so
 * viewmodel, pptviewmodel and model are three different variables.
 */
public class BR {
  /**
   * Id 0 is the data-binding convention for "all properties". Passing it to notifyPropertyChanged
   * or notifyChange refreshes every bound expression instead of a single variable.
   */
  public static final int _all = 0;

  public static final int aboutDetailViewModel = 39;

  public static final int aboutViewModel = 25;

  public static final int accountLoginViewModel = 60;

  public static final int aitContactViewModel = 1;

  public static final int boundStudentsViewModel = 65;

  public static final int businessUser = 33;

  public static final int businessUserByComItemViewModel = 28;

  public static final int businessUserItemViewModel = 35;

  public static final int captchaCodeViewModel = 7;

  public static final int chatFragment = 21;

  public static final int checkUnique = 22;

  public static final int chooseBindViewModel = 43;

  public static final int classMemberListViewModel = 6;

  public static final int classTeamInfoViewModel = 10;

  public static final int complainViewModel = 16;

  public static final int contactListViewModel = 62;

  public static final int coursePlaybackViewModel = 40;

  public static final int customAppellationViewModel = 54;

  public static final int editUsernameViewModel = 38;

  public static final int errorFragment = 23;

  public static final int errorModel = 20;

  public static final int faceCollectionViewModel = 15;

  public static final int findPasswordViewModel = 30;

  public static final int findStudentTabViewModel = 59;

  public static final int findStudentViewModel = 47;

  public static final int handsupViewModel = 18;

  public static final int homeViewModel = 58;

  public static final int itemViewModel = 14;

  public static final int loginViewModel = 69;

  public static final int mainViewModel = 57;

  public static final int message = 8;

  public static final int messageViewModel = 13;

  public static final int mineViewModel = 50;

  public static final int model = 12;

  public static final int moreSettingsViewModel = 27;

  public static final int netLessonDetailViewModel = 37;

  public static final int netLessonListViewModel = 41;

  public static final int netLessonOrderViewModel = 66;

  public static final int p2pInfoViewModel = 2;

  public static final int phoneCodeCheckViewModel = 45;

  public static final int phoneCodeLoginViewModel = 48;

  public static final int pptviewmodel = 17;

  public static final int profileViewModel = 67;

  public static final int recentItemViewModel = 53;

  public static final int registerViewModel = 32;

  public static final int resetPasswordViewModel = 26;

  public static final int scanResultStudentBindViewModel = 64;

  public static final int scanResultViewModel = 55;

  public static final int scheduleTableViewModel = 61;

  public static final int searchViewModel = 63;

  public static final int sessionListViewModel = 56;

  public static final int settingsViewModel = 52;

  public static final int shareReceiveViewModel = 36;

  public static final int shareRecentItemViewModel = 44;

  public static final int studentBindViewModel = 29;

  public static final int studentHomePageViewModel = 34;

  public static final int studiesMenuItemViewModel = 51;

  public static final int studiesMenuZoneItemViewModel = 68;

  public static final int studiesStudentItemViewModel = 31;

  public static final int studiesViewModel = 46;

  public static final int tbsViewModel = 3;

  public static final int teamInfoViewModel = 5;

  public static final int teamListViewModel = 49;

  public static final int teamMemberViewModel = 4;

  public static final int teamMsgAckInfoViewModel = 11;

  public static final int updatePasswordViewModel = 42;

  public static final int user = 24;

  /**
   * Lower-case viewmodel is its own variable, separate from entries such as homeViewModel. A
   * layout that declares viewmodel binds through id 19, not through a screen-specific id.
   */
  public static final int viewmodel = 19;

  public static final int xgjWebViewModel = 9;
}
