/*
 * Resolves this module's data-bound layouts to their binding classes. INTERNAL_LAYOUT_ID_LOOKUP
 * turns an R.layout id into a small local id. getDataBinder switches on that id and checks the
 * root view's tag before constructing the binding. getLayoutId and convertBrIdToString translate
 * tag strings and variable ids through the two inner tables. Layouts not in the table give null,
 * and collectDependencies adds the base adapters mapper. The tables, the case list and BR must
 * change together whenever a layout or variable is added.
 */
package com.daldalio.xgjframe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalio.xgjframe.databinding.ActivityAitContactBindingImpl;
import com.daldalio.xgjframe.databinding.ActivityBrowserBindingImpl;
import com.daldalio.xgjframe.databinding.ActivityCaptchaCodeDialogBindingImpl;
import com.daldalio.xgjframe.databinding.ActivityClassMemberListBindingImpl;
import com.daldalio.xgjframe.databinding.ActivityComplainBindingImpl;
import com.daldalio.xgjframe.databinding.ActivityFaceCollectionBindingImpl;
import com.daldalio.xgjframe.databinding.ActivityMessageBindingImpl;
import com.daldalio.xgjframe.databinding.ActivityTeamInfoBindingImpl;
import com.daldalio.xgjframe.databinding.ActivityTeamInfoClassBindingImpl;
import com.daldalio.xgjframe.databinding.ActivityTeamMemberBindingImpl;
import com.daldalio.xgjframe.databinding.ActivityTeamMsgAckInfoBindingImpl;
import com.daldalio.xgjframe.databinding.LayoutMessageChatBottomBindingImpl;
import com.daldalio.xgjframe.databinding.LayoutMessageChatBottomInputBindingImpl;
import com.daldalio.xgjframe.databinding.ListItemAitContactBindingImpl;
import com.daldalio.xgjframe.databinding.ListItemAitLabelBindingImpl;
import com.daldalio.xgjframe.databinding.ListItemTeamParentBindingImpl;
import com.daldalio.xgjframe.databinding.ListItemTeamStudentBindingImpl;
import com.daldalio.xgjframe.databinding.ListItemTeamStudentHorizontalBindingImpl;
import com.daldalio.xgjframe.databinding.ListItemTeamStudentLabelBindingImpl;

import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The framework module's mapper: builds the bindings of the framework's data-bound layouts and
 * returns null for any other layout, which the app's mapper or another module resolves.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYAITCONTACT = 1;

  private static final int LAYOUT_ACTIVITYBROWSER = 2;

  private static final int LAYOUT_ACTIVITYCAPTCHACODEDIALOG = 3;

  private static final int LAYOUT_ACTIVITYCLASSMEMBERLIST = 4;

  private static final int LAYOUT_ACTIVITYCOMPLAIN = 5;

  private static final int LAYOUT_ACTIVITYFACECOLLECTION = 6;

  private static final int LAYOUT_ACTIVITYMESSAGE = 7;

  private static final int LAYOUT_ACTIVITYTEAMINFO = 8;

  private static final int LAYOUT_ACTIVITYTEAMINFOCLASS = 9;

  private static final int LAYOUT_ACTIVITYTEAMMEMBER = 10;

  private static final int LAYOUT_ACTIVITYTEAMMSGACKINFO = 11;

  private static final int LAYOUT_LAYOUTMESSAGECHATBOTTOM = 12;

  private static final int LAYOUT_LAYOUTMESSAGECHATBOTTOMINPUT = 13;

  private static final int LAYOUT_LISTITEMAITCONTACT = 14;

  private static final int LAYOUT_LISTITEMAITLABEL = 15;

  private static final int LAYOUT_LISTITEMTEAMPARENT = 16;

  private static final int LAYOUT_LISTITEMTEAMSTUDENT = 17;

  private static final int LAYOUT_LISTITEMTEAMSTUDENTHORIZONTAL = 18;

  private static final int LAYOUT_LISTITEMTEAMSTUDENTLABEL = 19;

  /**
   * Keyed by this module's R.layout ids and sized for the 19 layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Every layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Without a case, the switch finds nothing and null is returned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.activity_ait_contact, LAYOUT_ACTIVITYAITCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.activity_captcha_code_dialog, LAYOUT_ACTIVITYCAPTCHACODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.activity_class_member_list, LAYOUT_ACTIVITYCLASSMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.activity_face_collection, LAYOUT_ACTIVITYFACECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.activity_team_info, LAYOUT_ACTIVITYTEAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.activity_team_info_class, LAYOUT_ACTIVITYTEAMINFOCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.activity_team_member, LAYOUT_ACTIVITYTEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.activity_team_msg_ack_info, LAYOUT_ACTIVITYTEAMMSGACKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.layout_message_chat_bottom, LAYOUT_LAYOUTMESSAGECHATBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.layout_message_chat_bottom_input, LAYOUT_LAYOUTMESSAGECHATBOTTOMINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.list_item_ait_contact, LAYOUT_LISTITEMAITCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.list_item_ait_label, LAYOUT_LISTITEMAITLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.list_item_team_parent, LAYOUT_LISTITEMTEAMPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.list_item_team_student, LAYOUT_LISTITEMTEAMSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.list_item_team_student_horizontal, LAYOUT_LISTITEMTEAMSTUDENTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldalio.xgjframe.R.layout.list_item_team_student_label, LAYOUT_LISTITEMTEAMSTUDENTLABEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id absent from the table yields 0, skips the whole block and returns null,
    // so the caller can try other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only layouts in this table reach the tag check, so a foreign layout without a tag never
      // throws here.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root of a known layout is treated as an error, not as a layout that belongs
        // elsewhere.
        throw new RuntimeException("view must have a tag");
      }
      // Switching on local ids keeps the case labels compile-time constants, which a library
      // module's R.layout fields are not.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAITCONTACT: {
          // The root tag must equal the exact string registered for this layout in
          // InnerLayoutIdLookup. Anything else, even a near match, throws below, so a mismatch
          // between layout and tag surfaces at inflation.
          if ("layout/activity_ait_contact_0".equals(tag)) {
            return new ActivityAitContactBindingImpl(component, view);
          }
          // The message includes the tag actually received, to help find the view that carried it.
          throw new IllegalArgumentException("The tag for activity_ait_contact is invalid. Received: " + tag);
        }
        // Each remaining case follows the same pattern: the case constant, the tag string and the
        // binding class must all name the same layout.
        case  LAYOUT_ACTIVITYBROWSER: {
          if ("layout/activity_browser_0".equals(tag)) {
            return new ActivityBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAPTCHACODEDIALOG: {
          if ("layout/activity_captcha_code_dialog_0".equals(tag)) {
            return new ActivityCaptchaCodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_captcha_code_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSMEMBERLIST: {
          if ("layout/activity_class_member_list_0".equals(tag)) {
            return new ActivityClassMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAIN: {
          if ("layout/activity_complain_0".equals(tag)) {
            return new ActivityComplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACECOLLECTION: {
          if ("layout/activity_face_collection_0".equals(tag)) {
            return new ActivityFaceCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        // activity_team_info and activity_team_info_class are separate layouts. equals compares
        // whole strings, so the shorter tag never matches the longer one.
        case  LAYOUT_ACTIVITYTEAMINFO: {
          if ("layout/activity_team_info_0".equals(tag)) {
            return new ActivityTeamInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMINFOCLASS: {
          if ("layout/activity_team_info_class_0".equals(tag)) {
            return new ActivityTeamInfoClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_info_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMMEMBER: {
          if ("layout/activity_team_member_0".equals(tag)) {
            return new ActivityTeamMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMMSGACKINFO: {
          if ("layout/activity_team_msg_ack_info_0".equals(tag)) {
            return new ActivityTeamMsgAckInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_msg_ack_info is invalid. Received: " + tag);
        }
        // The two chat bottom layouts have separate entries and tags. Each keeps its own case even
        // though their names share a prefix.
        case  LAYOUT_LAYOUTMESSAGECHATBOTTOM: {
          if ("layout/layout_message_chat_bottom_0".equals(tag)) {
            return new LayoutMessageChatBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_message_chat_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMESSAGECHATBOTTOMINPUT: {
          if ("layout/layout_message_chat_bottom_input_0".equals(tag)) {
            return new LayoutMessageChatBottomInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_message_chat_bottom_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAITCONTACT: {
          if ("layout/list_item_ait_contact_0".equals(tag)) {
            return new ListItemAitContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ait_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAITLABEL: {
          if ("layout/list_item_ait_label_0".equals(tag)) {
            return new ListItemAitLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ait_label is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTEAMPARENT: {
          if ("layout/list_item_team_parent_0".equals(tag)) {
            return new ListItemTeamParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_team_parent is invalid. Received: " + tag);
        }
        // The plain, horizontal and label team student layouts are distinct files with distinct
        // tags, each with its own case.
        case  LAYOUT_LISTITEMTEAMSTUDENT: {
          if ("layout/list_item_team_student_0".equals(tag)) {
            return new ListItemTeamStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_team_student is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTEAMSTUDENTHORIZONTAL: {
          if ("layout/list_item_team_student_horizontal_0".equals(tag)) {
            return new ListItemTeamStudentHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_team_student_horizontal is invalid. Received: " + tag);
        }
        // Last of the 19 cases. A local id with no case falls out of the switch and reaches the
        // null return below.
        case  LAYOUT_LISTITEMTEAMSTUDENTLABEL: {
          if ("layout/list_item_team_student_label_0".equals(tag)) {
            return new ListItemTeamStudentLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_team_student_label is invalid. Received: " + tag);
        }
      }
    }
    // Returning null instead of throwing lets the caller move on to other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root whose tag can be checked, so it is treated as unknown.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown layout ids skip the tag check entirely and return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first view of the array carries the tag that identifies the layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view overload: a known layout whose first view has no tag is an
        // error.
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so every layout of this module still falls through to null here once
      // its first view is tagged. Bindings are built only by the single-view overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same not-found value INTERNAL_LAYOUT_ID_LOOKUP uses.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_browser_0" maps to R.layout.activity_browser. The null check
    // before unboxing makes a missing key give 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in InnerBrLookup, such as 3 or 8, which no BR constant of this
    // module uses.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding one mapper, the data binding library's base adapters
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Loaded only on the first use of convertBrIdToString, since a nested class is initialized
   * lazily.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 15 matches the 15 ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Ids and names must stay equal to the constants in BR. The table is sparse, so ids 3 and 8
      // have no entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "aitContactViewModel");
      sKeys.put(2, "p2pInfoViewModel");
      sKeys.put(4, "teamMemberViewModel");
      sKeys.put(5, "teamInfoViewModel");
      sKeys.put(6, "classMemberListViewModel");
      sKeys.put(7, "captchaCodeViewModel");
      sKeys.put(9, "xgjWebViewModel");
      sKeys.put(10, "classTeamInfoViewModel");
      sKeys.put(11, "teamMsgAckInfoViewModel");
      sKeys.put(12, "model");
      sKeys.put(13, "messageViewModel");
      sKeys.put(14, "itemViewModel");
      sKeys.put(15, "faceCollectionViewModel");
      sKeys.put(16, "complainViewModel");
    }
  }

  /**
   * Like InnerBrLookup, initialized only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 19, one slot per data-bound layout, matching INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Keys must match the tag strings getDataBinder compares, character for character, or
      // getLayoutId and getDataBinder disagree about a layout.
      sKeys.put("layout/activity_ait_contact_0", com.daldalio.xgjframe.R.layout.activity_ait_contact);
      sKeys.put("layout/activity_browser_0", com.daldalio.xgjframe.R.layout.activity_browser);
      sKeys.put("layout/activity_captcha_code_dialog_0", com.daldalio.xgjframe.R.layout.activity_captcha_code_dialog);
      sKeys.put("layout/activity_class_member_list_0", com.daldalio.xgjframe.R.layout.activity_class_member_list);
      sKeys.put("layout/activity_complain_0", com.daldalio.xgjframe.R.layout.activity_complain);
      sKeys.put("layout/activity_face_collection_0", com.daldalio.xgjframe.R.layout.activity_face_collection);
      sKeys.put("layout/activity_message_0", com.daldalio.xgjframe.R.layout.activity_message);
      sKeys.put("layout/activity_team_info_0", com.daldalio.xgjframe.R.layout.activity_team_info);
      sKeys.put("layout/activity_team_info_class_0", com.daldalio.xgjframe.R.layout.activity_team_info_class);
      sKeys.put("layout/activity_team_member_0", com.daldalio.xgjframe.R.layout.activity_team_member);
      sKeys.put("layout/activity_team_msg_ack_info_0", com.daldalio.xgjframe.R.layout.activity_team_msg_ack_info);
      sKeys.put("layout/layout_message_chat_bottom_0", com.daldalio.xgjframe.R.layout.layout_message_chat_bottom);
      sKeys.put("layout/layout_message_chat_bottom_input_0", com.daldalio.xgjframe.R.layout.layout_message_chat_bottom_input);
      sKeys.put("layout/list_item_ait_contact_0", com.daldalio.xgjframe.R.layout.list_item_ait_contact);
      sKeys.put("layout/list_item_ait_label_0", com.daldalio.xgjframe.R.layout.list_item_ait_label);
      sKeys.put("layout/list_item_team_parent_0", com.daldalio.xgjframe.R.layout.list_item_team_parent);
      sKeys.put("layout/list_item_team_student_0", com.daldalio.xgjframe.R.layout.list_item_team_student);
      sKeys.put("layout/list_item_team_student_horizontal_0", com.daldalio.xgjframe.R.layout.list_item_team_student_horizontal);
      sKeys.put("layout/list_item_team_student_label_0", com.daldalio.xgjframe.R.layout.list_item_team_student_label);
    }
  }
}
