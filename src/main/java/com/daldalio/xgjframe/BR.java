package com.daldalio.xgjframe;

/**
 * Data binding variable ids of the framework's layouts. They carry the same values as the app's
 * merged BR, which the generated bindings of both modules compare against.
 */
public class BR {
  public static final int _all = 0;

  public static final int aitContactViewModel = 1;

  public static final int captchaCodeViewModel = 7;

  public static final int classMemberListViewModel = 6;

  public static final int classTeamInfoViewModel = 10;

  public static final int complainViewModel = 16;

  public static final int faceCollectionViewModel = 15;

  public static final int itemViewModel = 14;

  public static final int messageViewModel = 13;

  public static final int model = 12;

  public static final int p2pInfoViewModel = 2;

  public static final int teamInfoViewModel = 5;

  public static final int teamMemberViewModel = 4;

  public static final int teamMsgAckInfoViewModel = 11;

  public static final int xgjWebViewModel = 9;
}
