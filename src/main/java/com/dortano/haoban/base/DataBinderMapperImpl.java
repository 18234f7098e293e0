/*
 * Turns an inflated view plus a layout resource id into the matching generated binding object for
 * this module's nineteen layouts, and maps layout tags and property ids back to names.
 * INTERNAL_LAYOUT_ID_LOOKUP first maps a layout id to a small local number, which selects the
 * switch case. The view's tag must then match that layout's expected tag before the binding is
 * built. Two lazily loaded tables serve the reverse lookups: tag string to layout id, and local
 * property id to name. Layouts owned by other modules are reached through the mappers that
 * collectDependencies returns.
 */
package com.dortano.haoban.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.databinding.ActionbarBigTextBindingImpl;
import com.dortano.haoban.base.databinding.ActivityRecyclerBindingImpl;
import com.dortano.haoban.base.databinding.ActivityRecyclerSelectionBindingImpl;
import com.dortano.haoban.base.databinding.FragmentShareInviteBindingImpl;
import com.dortano.haoban.base.databinding.FragmentShareInviteErrorBindingImpl;
import com.dortano.haoban.base.databinding.FragmentShareInviteSuccessBindingImpl;
import com.dortano.haoban.base.databinding.ItemAvatarBindingImpl;
import com.dortano.haoban.base.databinding.ItemEditableBindingImpl;
import com.dortano.haoban.base.databinding.ItemMultiCheckboxBindingImpl;
import com.dortano.haoban.base.databinding.ItemPhoneInputBindingImpl;
import com.dortano.haoban.base.databinding.ItemPickViewBindingImpl;
import com.dortano.haoban.base.databinding.ItemSimpleSelectionBindingImpl;
import com.dortano.haoban.base.databinding.ItemSmallPickViewBindingImpl;
import com.dortano.haoban.base.databinding.ItemSmallTextViewBindingImpl;
import com.dortano.haoban.base.databinding.ItemSwitchBindingImpl;
import com.dortano.haoban.base.databinding.ItemSwitchOneWayBindingImpl;
import com.dortano.haoban.base.databinding.ItemTextViewBindingImpl;
import com.dortano.haoban.base.databinding.ItemTypeBindingImpl;
import com.dortano.haoban.base.databinding.WidgetSearchViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup table is static and filled once per class load, so
 * separate instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder treats 0 as "not one of this module's layouts"; each number must stay unique and
   * match its switch case.
   */
  private static final int LAYOUT_ACTIONBARBIGTEXT = 1;

  private static final int LAYOUT_ACTIVITYRECYCLER = 2;

  private static final int LAYOUT_ACTIVITYRECYCLERSELECTION = 3;

  private static final int LAYOUT_FRAGMENTSHAREINVITE = 4;

  private static final int LAYOUT_FRAGMENTSHAREINVITEERROR = 5;

  private static final int LAYOUT_FRAGMENTSHAREINVITESUCCESS = 6;

  private static final int LAYOUT_ITEMAVATAR = 7;

  private static final int LAYOUT_ITEMEDITABLE = 8;

  private static final int LAYOUT_ITEMMULTICHECKBOX = 9;

  private static final int LAYOUT_ITEMPHONEINPUT = 10;

  private static final int LAYOUT_ITEMPICKVIEW = 11;

  private static final int LAYOUT_ITEMSIMPLESELECTION = 12;

  private static final int LAYOUT_ITEMSMALLPICKVIEW = 13;

  private static final int LAYOUT_ITEMSMALLTEXTVIEW = 14;

  private static final int LAYOUT_ITEMSWITCH = 15;

  private static final int LAYOUT_ITEMSWITCHONEWAY = 16;

  private static final int LAYOUT_ITEMTEXTVIEW = 17;

  private static final int LAYOUT_ITEMTYPE = 18;

  private static final int LAYOUT_WIDGETSEARCHVIEW = 19;

  /**
   * Maps R.layout ids onto the local numbers 1 to 19 so the switch below can use small constant
   * cases; the capacity of 19 matches the 19 entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Filled during class initialisation, before any getDataBinder call can read it; a layout left
    // out here falls through to the final return null even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_big_text, LAYOUT_ACTIONBARBIGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler, LAYOUT_ACTIVITYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_selection, LAYOUT_ACTIVITYRECYCLERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_invite, LAYOUT_FRAGMENTSHAREINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_invite_error, LAYOUT_FRAGMENTSHAREINVITEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_invite_success, LAYOUT_FRAGMENTSHAREINVITESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar, LAYOUT_ITEMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_editable, LAYOUT_ITEMEDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_checkbox, LAYOUT_ITEMMULTICHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_input, LAYOUT_ITEMPHONEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pick_view, LAYOUT_ITEMPICKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_selection, LAYOUT_ITEMSIMPLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_pick_view, LAYOUT_ITEMSMALLPICKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_text_view, LAYOUT_ITEMSMALLTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch, LAYOUT_ITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_one_way, LAYOUT_ITEMSWITCHONEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_view, LAYOUT_ITEMTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type, LAYOUT_ITEMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_search_view, LAYOUT_WIDGETSEARCHVIEW);
  }

  /**
   * Example: for R.layout.item_avatar the lookup gives 7, the view tag must equal
   * "layout/item_avatar_0", and an ItemAvatarBindingImpl is returned. A layout id not in the
   * lookup gives 0, and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the layout is known to be one of this module's, so views from
    // other layouts never reach the tag checks below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked once before the switch so every case compares a non-null tag. A missing tag raises
      // a plain RuntimeException, while a wrong tag below raises an IllegalArgumentException that
      // names the tag received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARBIGTEXT: {
          // The expected tag is "layout/" plus the layout name plus "_0", the same strings
          // InnerLayoutIdLookup maps back. equals is called on the literal, so a tag of any object
          // type is compared without a cast.
          if("layout/actionbar_big_text_0".equals(tag)) {
            return new ActionbarBigTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_big_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLER: {
          if("layout/activity_recycler_0".equals(tag)) {
            return new ActivityRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLERSELECTION: {
          if("layout/activity_recycler_selection_0".equals(tag)) {
            return new ActivityRecyclerSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREINVITE: {
          if("layout/fragment_share_invite_0".equals(tag)) {
            return new FragmentShareInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREINVITEERROR: {
          if("layout/fragment_share_invite_error_0".equals(tag)) {
            return new FragmentShareInviteErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_invite_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREINVITESUCCESS: {
          if("layout/fragment_share_invite_success_0".equals(tag)) {
            return new FragmentShareInviteSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_invite_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVATAR: {
          if("layout/item_avatar_0".equals(tag)) {
            return new ItemAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITABLE: {
          if("layout/item_editable_0".equals(tag)) {
            return new ItemEditableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTICHECKBOX: {
          if("layout/item_multi_checkbox_0".equals(tag)) {
            return new ItemMultiCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHONEINPUT: {
          if("layout/item_phone_input_0".equals(tag)) {
            return new ItemPhoneInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICKVIEW: {
          if("layout/item_pick_view_0".equals(tag)) {
            return new ItemPickViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pick_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLESELECTION: {
          if("layout/item_simple_selection_0".equals(tag)) {
            return new ItemSimpleSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLPICKVIEW: {
          if("layout/item_small_pick_view_0".equals(tag)) {
            return new ItemSmallPickViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_small_pick_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLTEXTVIEW: {
          if("layout/item_small_text_view_0".equals(tag)) {
            return new ItemSmallTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_small_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCH: {
          if("layout/item_switch_0".equals(tag)) {
            return new ItemSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCHONEWAY: {
          if("layout/item_switch_one_way_0".equals(tag)) {
            return new ItemSwitchOneWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_one_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTVIEW: {
          if("layout/item_text_view_0".equals(tag)) {
            return new ItemTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPE: {
          if("layout/item_type_0".equals(tag)) {
            return new ItemTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type is invalid. Received: " + tag);
        }
        // Every case either returns a binding or throws, so control reaches the final return only
        // for layouts absent from the lookup.
        case  LAYOUT_WIDGETSEARCHVIEW: {
          if("layout/widget_search_view_0".equals(tag)) {
            return new WidgetSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_search_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning layoutId is not one of this module's
    // layouts.
    return null;
  }

  /**
   * Handles a layout inflated as several root views. A null or empty array gives null, and for one
   * of this module's layouts only the first view's tag is checked for presence. No layout here has
   * a multi-view case, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same local-number check as the single-view overload; views[0] exists because the array was
    // checked non-empty above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks: "layout/item_type_0" gives R.layout.item_type, while a null or
   * unknown tag gives 0, the same "no layout" value the SparseIntArray uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here loads that class and fills its map, so the map
    // is not built until a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a local property id; for example, 29 gives "checked", and an id missing
   * from the table gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding one mapper for each of five other modules, so the
   * layouts and ids those modules own can be resolved through them; the capacity of 5 matches the
   * five adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selsano.framework.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.common.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.h5.api.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder class: Java initialises it only on first use, so its table is built the first
   * time convertBrIdToString runs. Its numbering belongs to this table alone: 0 is "_all", 1 is
   * "rightClick" and 28 is "viewModel".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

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
    }
  }

  /**
   * Uses the same lazy-holder pattern as InnerBrLookup. Each key is the tag string getDataBinder
   * expects for that layout, so adding a layout needs an entry here, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP and a switch case, with the same tag text here and in the case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // A key that differs by even one character from the case literal would make getLayoutId and
      // getDataBinder disagree about the same view.
      sKeys.put("layout/actionbar_big_text_0", R.layout.actionbar_big_text);
      sKeys.put("layout/activity_recycler_0", R.layout.activity_recycler);
      sKeys.put("layout/activity_recycler_selection_0", R.layout.activity_recycler_selection);
      sKeys.put("layout/fragment_share_invite_0", R.layout.fragment_share_invite);
      sKeys.put("layout/fragment_share_invite_error_0", R.layout.fragment_share_invite_error);
      sKeys.put("layout/fragment_share_invite_success_0", R.layout.fragment_share_invite_success);
      sKeys.put("layout/item_avatar_0", R.layout.item_avatar);
      sKeys.put("layout/item_editable_0", R.layout.item_editable);
      sKeys.put("layout/item_multi_checkbox_0", R.layout.item_multi_checkbox);
      sKeys.put("layout/item_phone_input_0", R.layout.item_phone_input);
      sKeys.put("layout/item_pick_view_0", R.layout.item_pick_view);
      sKeys.put("layout/item_simple_selection_0", R.layout.item_simple_selection);
      sKeys.put("layout/item_small_pick_view_0", R.layout.item_small_pick_view);
      sKeys.put("layout/item_small_text_view_0", R.layout.item_small_text_view);
      sKeys.put("layout/item_switch_0", R.layout.item_switch);
      sKeys.put("layout/item_switch_one_way_0", R.layout.item_switch_one_way);
      sKeys.put("layout/item_text_view_0", R.layout.item_text_view);
      sKeys.put("layout/item_type_0", R.layout.item_type);
      sKeys.put("layout/widget_search_view_0", R.layout.widget_search_view);
    }
  }
}
