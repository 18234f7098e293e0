/*
 * Maps this module's layouts to their binding classes for androidx data binding. A layout resource
 * id is first turned into a small private index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag is then checked against the expected "layout/<name>_0" string before the matching binding is
 * constructed. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns a property id into its name. collectDependencies lists further
 * mappers, so a layout unknown here can be resolved by one of them.
 */
package com.dortano.haoban.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.message.databinding.ActivityBasicInformationBindingImpl;
import com.dortano.haoban.message.databinding.ActivityConversationBindingImpl;
import com.dortano.haoban.message.databinding.ActivityEnterpriseJoinApplyBindingImpl;
import com.dortano.haoban.message.databinding.ActivityEnterpriseJoinApplyDetailBindingImpl;
import com.dortano.haoban.message.databinding.ActivityInviteJoinEnterpriseBindingImpl;
import com.dortano.haoban.message.databinding.ActivityMessageSettingBindingImpl;
import com.dortano.haoban.message.databinding.ActivityRegularStaffBindingImpl;
import com.dortano.haoban.message.databinding.ActivitySystemNotificationBindingImpl;
import com.dortano.haoban.message.databinding.FragmentMessageBindingImpl;
import com.dortano.haoban.message.databinding.ItemEnterpriseJoinApplyBindingImpl;
import com.dortano.haoban.message.databinding.ItemEnterpriseJoinApplyDetailBindingImpl;
import com.dortano.haoban.message.databinding.ItemMessageBindingImpl;
import com.dortano.haoban.message.databinding.ItemMessageContentBindingImpl;
import com.dortano.haoban.message.databinding.ItemRegularStaffBindingImpl;
import com.dortano.haoban.message.databinding.ItemSystemNotificationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indexes 1 to 15 are one per layout and start at 1. SparseIntArray.get returns 0 for a
   * missing key, so 0 means a layout outside this module.
   */
  private static final int LAYOUT_ACTIVITYBASICINFORMATION = 1;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 2;

  private static final int LAYOUT_ACTIVITYENTERPRISEJOINAPPLY = 3;

  private static final int LAYOUT_ACTIVITYENTERPRISEJOINAPPLYDETAIL = 4;

  private static final int LAYOUT_ACTIVITYINVITEJOINENTERPRISE = 5;

  private static final int LAYOUT_ACTIVITYMESSAGESETTING = 6;

  private static final int LAYOUT_ACTIVITYREGULARSTAFF = 7;

  private static final int LAYOUT_ACTIVITYSYSTEMNOTIFICATION = 8;

  private static final int LAYOUT_FRAGMENTMESSAGE = 9;

  private static final int LAYOUT_ITEMENTERPRISEJOINAPPLY = 10;

  private static final int LAYOUT_ITEMENTERPRISEJOINAPPLYDETAIL = 11;

  private static final int LAYOUT_ITEMMESSAGE = 12;

  private static final int LAYOUT_ITEMMESSAGECONTENT = 13;

  private static final int LAYOUT_ITEMREGULARSTAFF = 14;

  private static final int LAYOUT_ITEMSYSTEMNOTIFICATION = 15;

  /**
   * The keys are R.layout resource ids and the values are the private indexes above. The table is
   * filled by the static block below before any method can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_information, LAYOUT_ACTIVITYBASICINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprise_join_apply, LAYOUT_ACTIVITYENTERPRISEJOINAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprise_join_apply_detail, LAYOUT_ACTIVITYENTERPRISEJOINAPPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_join_enterprise, LAYOUT_ACTIVITYINVITEJOINENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_setting, LAYOUT_ACTIVITYMESSAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regular_staff, LAYOUT_ACTIVITYREGULARSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_notification, LAYOUT_ACTIVITYSYSTEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enterprise_join_apply, LAYOUT_ITEMENTERPRISEJOINAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enterprise_join_apply_detail, LAYOUT_ITEMENTERPRISEJOINAPPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_content, LAYOUT_ITEMMESSAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_regular_staff, LAYOUT_ITEMREGULARSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_notification, LAYOUT_ITEMSYSTEMNOTIFICATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_message gives 12 and reaches the LAYOUT_ITEMMESSAGE case. A
    // layout not in the table gives 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a root tag cannot be checked, so it fails here with a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other value, even for the right layout,
      // throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASICINFORMATION: {
          if ("layout/activity_basic_information_0".equals(tag)) {
            return new ActivityBasicInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_basic_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATION: {
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPRISEJOINAPPLY: {
          if ("layout/activity_enterprise_join_apply_0".equals(tag)) {
            return new ActivityEnterpriseJoinApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterprise_join_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPRISEJOINAPPLYDETAIL: {
          if ("layout/activity_enterprise_join_apply_detail_0".equals(tag)) {
            return new ActivityEnterpriseJoinApplyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterprise_join_apply_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEJOINENTERPRISE: {
          if ("layout/activity_invite_join_enterprise_0".equals(tag)) {
            return new ActivityInviteJoinEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_join_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGESETTING: {
          if ("layout/activity_message_setting_0".equals(tag)) {
            return new ActivityMessageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGULARSTAFF: {
          if ("layout/activity_regular_staff_0".equals(tag)) {
            return new ActivityRegularStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_regular_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMNOTIFICATION: {
          if ("layout/activity_system_notification_0".equals(tag)) {
            return new ActivitySystemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENTERPRISEJOINAPPLY: {
          if ("layout/item_enterprise_join_apply_0".equals(tag)) {
            return new ItemEnterpriseJoinApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_enterprise_join_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENTERPRISEJOINAPPLYDETAIL: {
          if ("layout/item_enterprise_join_apply_detail_0".equals(tag)) {
            return new ItemEnterpriseJoinApplyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_enterprise_join_apply_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGECONTENT: {
          if ("layout/item_message_content_0".equals(tag)) {
            return new ItemMessageContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGULARSTAFF: {
          if ("layout/item_regular_staff_0".equals(tag)) {
            return new ItemRegularStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_regular_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMNOTIFICATION: {
          if ("layout/item_system_notification_0".equals(tag)) {
            return new ItemSystemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_notification is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside this module, so the caller can try another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers only need to test for 0.
    if (tag == null) {
      return 0;
    }
    // A tag not in the map returns null from HashMap.get. It is turned into 0 before unboxing,
    // which avoids a NullPointerException. For example, "layout/item_message_0" yields
    // R.layout.item_message.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not a key, so ids outside 0 to 41 give null
    // rather than a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers are added, and the list capacity matches that count. The caller receives a new
    // list on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selsano.framework.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.base.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.common.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.function.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.phonebook.api.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.resource.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keyed by this table's own ids, 0 through 41, each giving a property name; 0 gives "_all".
     * The table is filled the first time this nested class is used.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "rightClick");
      sKeys.put(2, "rightValid");
      sKeys.put(3, "rightVisible");
      sKeys.put(4, "left");
      sKeys.put(5, "background");
      sKeys.put(6, "imageUrl");
      sKeys.put(7, "leftClick");
      sKeys.put(8, "right");
      sKeys.put(9, "title");
      sKeys.put(10, "textColor");
      sKeys.put(11, "content");
      sKeys.put(12, "onClick");
      sKeys.put(13, "rootClick");
      sKeys.put(14, "editable");
      sKeys.put(15, "icon");
      sKeys.put(16, "pattern");
      sKeys.put(17, "phoneRegionClick");
      sKeys.put(18, "type");
      sKeys.put(19, "click");
      sKeys.put(20, "pickHint");
      sKeys.put(21, "valid");
      sKeys.put(22, "imageUri");
      sKeys.put(23, "phoneNumber");
      sKeys.put(24, "selection");
      sKeys.put(25, "pick");
      sKeys.put(26, "phoneRegion");
      sKeys.put(27, "hint");
      sKeys.put(28, "viewModel");
      sKeys.put(29, "checked");
      sKeys.put(30, "text");
      sKeys.put(31, "editContent");
      sKeys.put(32, "image");
      sKeys.put(33, "countryCode");
      sKeys.put(34, "history");
      sKeys.put(35, "staffVO");
      sKeys.put(36, "region");
      sKeys.put(37, "regularStaff");
      sKeys.put(38, "notification");
      sKeys.put(39, "apply");
      sKeys.put(40, "lastMsg");
      sKeys.put(41, "conversation");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag checks in getDataBinder. It maps the same 15 tag strings to their
     * R.layout ids, covering the same layouts as INTERNAL_LAYOUT_ID_LOOKUP. Holding the map in a
     * nested class means it is filled only when getLayoutId first needs it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_basic_information_0", com.dortano.haoban.message.R.layout.activity_basic_information);
      sKeys.put("layout/activity_conversation_0", com.dortano.haoban.message.R.layout.activity_conversation);
      sKeys.put("layout/activity_enterprise_join_apply_0", com.dortano.haoban.message.R.layout.activity_enterprise_join_apply);
      sKeys.put("layout/activity_enterprise_join_apply_detail_0", com.dortano.haoban.message.R.layout.activity_enterprise_join_apply_detail);
      sKeys.put("layout/activity_invite_join_enterprise_0", com.dortano.haoban.message.R.layout.activity_invite_join_enterprise);
      sKeys.put("layout/activity_message_setting_0", com.dortano.haoban.message.R.layout.activity_message_setting);
      sKeys.put("layout/activity_regular_staff_0", com.dortano.haoban.message.R.layout.activity_regular_staff);
      sKeys.put("layout/activity_system_notification_0", com.dortano.haoban.message.R.layout.activity_system_notification);
      sKeys.put("layout/fragment_message_0", com.dortano.haoban.message.R.layout.fragment_message);
      sKeys.put("layout/item_enterprise_join_apply_0", com.dortano.haoban.message.R.layout.item_enterprise_join_apply);
      sKeys.put("layout/item_enterprise_join_apply_detail_0", com.dortano.haoban.message.R.layout.item_enterprise_join_apply_detail);
      sKeys.put("layout/item_message_0", com.dortano.haoban.message.R.layout.item_message);
      sKeys.put("layout/item_message_content_0", com.dortano.haoban.message.R.layout.item_message_content);
      sKeys.put("layout/item_regular_staff_0", com.dortano.haoban.message.R.layout.item_regular_staff);
      sKeys.put("layout/item_system_notification_0", com.dortano.haoban.message.R.layout.item_system_notification);
    }
  }
}
