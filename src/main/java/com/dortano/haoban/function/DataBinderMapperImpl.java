/*
 * Turns a layout resource id and an inflated root view into the matching binding object for one of
 * eighteen layouts. It also answers two reverse lookups: from a root tag string to a layout id,
 * and from a numeric binding-variable id to its name. A layout id first passes through a
 * SparseIntArray that maps it to a small local constant. A switch on that constant then checks the
 * root view's tag before building the binding. Two nested holder classes keep the string-keyed
 * tables, all tables are filled once in static initializers and only read afterwards, and
 * collectDependencies lists five more mappers.
 */
package com.dortano.haoban.function;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.function.databinding.ActivityAreaSelectionBindingImpl;
import com.dortano.haoban.function.databinding.ActivityCountryCodeBindingImpl;
import com.dortano.haoban.function.databinding.ActivityEditBindingImpl;
import com.dortano.haoban.function.databinding.ActivityMemberChangeBindingImpl;
import com.dortano.haoban.function.databinding.ActivityMultiCheckboxBindingImpl;
import com.dortano.haoban.function.databinding.ActivityPreviewBindingImpl;
import com.dortano.haoban.function.databinding.ActivitySearchStaffDetailBindingImpl;
import com.dortano.haoban.function.databinding.ActivityWebLoginBindingImpl;
import com.dortano.haoban.function.databinding.FragmentCountryCodeSearchBindingImpl;
import com.dortano.haoban.function.databinding.FragmentHaobanSearchBindingImpl;
import com.dortano.haoban.function.databinding.FragmentMultiCheckboxBindingImpl;
import com.dortano.haoban.function.databinding.FragmentMultiSelectionBindingImpl;
import com.dortano.haoban.function.databinding.FragmentSingleChoiceBindingImpl;
import com.dortano.haoban.function.databinding.ItemAreaBindingImpl;
import com.dortano.haoban.function.databinding.ItemCountryCodeItemBindingImpl;
import com.dortano.haoban.function.databinding.ItemCountryCodeTitleBindingImpl;
import com.dortano.haoban.function.databinding.ItemRecentSearchBindingImpl;
import com.dortano.haoban.function.databinding.ItemSearchStaffBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout needs four matching parts: a positive constant, a put in the static block below, a
 * case in the single-view getDataBinder, and an entry in InnerLayoutIdLookup. Leaving out the put
 * or the case makes getDataBinder return null for that layout, and leaving out the entry makes
 * getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 18 and must stay above zero, because 0 is what SparseIntArray.get
   * returns for an unregistered key, and getDataBinder reads 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYAREASELECTION = 1;

  private static final int LAYOUT_ACTIVITYCOUNTRYCODE = 2;

  private static final int LAYOUT_ACTIVITYEDIT = 3;

  private static final int LAYOUT_ACTIVITYMEMBERCHANGE = 4;

  private static final int LAYOUT_ACTIVITYMULTICHECKBOX = 5;

  private static final int LAYOUT_ACTIVITYPREVIEW = 6;

  private static final int LAYOUT_ACTIVITYSEARCHSTAFFDETAIL = 7;

  private static final int LAYOUT_ACTIVITYWEBLOGIN = 8;

  private static final int LAYOUT_FRAGMENTCOUNTRYCODESEARCH = 9;

  private static final int LAYOUT_FRAGMENTHAOBANSEARCH = 10;

  private static final int LAYOUT_FRAGMENTMULTICHECKBOX = 11;

  private static final int LAYOUT_FRAGMENTMULTISELECTION = 12;

  private static final int LAYOUT_FRAGMENTSINGLECHOICE = 13;

  private static final int LAYOUT_ITEMAREA = 14;

  private static final int LAYOUT_ITEMCOUNTRYCODEITEM = 15;

  private static final int LAYOUT_ITEMCOUNTRYCODETITLE = 16;

  private static final int LAYOUT_ITEMRECENTSEARCH = 17;

  private static final int LAYOUT_ITEMSEARCHSTAFF = 18;

  /**
   * The capacity of 18 matches the eighteen puts below, so the array holds every layout without
   * growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Keys are resource ids from R.layout and values are the local constants; this table is the
    // only link between a resource id and a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_selection, LAYOUT_ACTIVITYAREASELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_code, LAYOUT_ACTIVITYCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_change, LAYOUT_ACTIVITYMEMBERCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_checkbox, LAYOUT_ACTIVITYMULTICHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_staff_detail, LAYOUT_ACTIVITYSEARCHSTAFFDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_login, LAYOUT_ACTIVITYWEBLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_code_search, LAYOUT_FRAGMENTCOUNTRYCODESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_haoban_search, LAYOUT_FRAGMENTHAOBANSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_checkbox, LAYOUT_FRAGMENTMULTICHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_selection, LAYOUT_FRAGMENTMULTISELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_choice, LAYOUT_FRAGMENTSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_area, LAYOUT_ITEMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_code_item, LAYOUT_ITEMCOUNTRYCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_code_title, LAYOUT_ITEMCOUNTRYCODETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_search, LAYOUT_ITEMRECENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_staff, LAYOUT_ITEMSEARCHSTAFF);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_area yields 14, while any resource id not put in the static block
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero result means no case here handles the layout, so the tag check is skipped and the
    // method returns null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so an untagged view of a
      // foreign layout does not throw.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with RuntimeException, before any case
      // runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAREASELECTION: {
          // The tag must equal this exact string; a tag of another type, or another layout's
          // string, fails equals and reaches the throw below.
          if("layout/activity_area_selection_0".equals(tag)) {
            return new ActivityAreaSelectionBindingImpl(component, view);
          }
          // A mismatched root throws instead of returning null, and the message carries the
          // received tag.
          throw new IllegalArgumentException("The tag for activity_area_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYCODE: {
          if("layout/activity_country_code_0".equals(tag)) {
            return new ActivityCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDIT: {
          if("layout/activity_edit_0".equals(tag)) {
            return new ActivityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCHANGE: {
          if("layout/activity_member_change_0".equals(tag)) {
            return new ActivityMemberChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTICHECKBOX: {
          if("layout/activity_multi_checkbox_0".equals(tag)) {
            return new ActivityMultiCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTAFFDETAIL: {
          if("layout/activity_search_staff_detail_0".equals(tag)) {
            return new ActivitySearchStaffDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_staff_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBLOGIN: {
          if("layout/activity_web_login_0".equals(tag)) {
            return new ActivityWebLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRYCODESEARCH: {
          if("layout/fragment_country_code_search_0".equals(tag)) {
            return new FragmentCountryCodeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_code_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAOBANSEARCH: {
          if("layout/fragment_haoban_search_0".equals(tag)) {
            return new FragmentHaobanSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_haoban_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTICHECKBOX: {
          if("layout/fragment_multi_checkbox_0".equals(tag)) {
            return new FragmentMultiCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTISELECTION: {
          if("layout/fragment_multi_selection_0".equals(tag)) {
            return new FragmentMultiSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLECHOICE: {
          if("layout/fragment_single_choice_0".equals(tag)) {
            return new FragmentSingleChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAREA: {
          if("layout/item_area_0".equals(tag)) {
            return new ItemAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYCODEITEM: {
          if("layout/item_country_code_item_0".equals(tag)) {
            return new ItemCountryCodeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_code_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYCODETITLE: {
          if("layout/item_country_code_title_0".equals(tag)) {
            return new ItemCountryCodeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_code_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTSEARCH: {
          if("layout/item_recent_search_0".equals(tag)) {
            return new ItemRecentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_search is invalid. Received: " + tag);
        }
        // Trace for the last case: R.layout.item_search_staff maps to 18, the root tag must be
        // "layout/item_search_staff_0", and the result is a new ItemSearchStaffBindingImpl built
        // from component and view.
        case  LAYOUT_ITEMSEARCHSTAFF: {
          if("layout/item_search_staff_0".equals(tag)) {
            return new ItemSearchStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_staff is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case either returns or throws, so no
    // registered id falls through to here.
    return null;
  }

  /**
   * Variant for a layout with several root views; it checks only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and same zero rule as in the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a registered layout with a tagged first view this method
      // returns null; the only other outcome is the throw above for an untagged first view.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the path in getDataBinder: maps a root tag such as "layout/item_area_0" to
   * R.layout.item_area.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag that is not in the map gives a null Integer; turning it into 0 avoids unboxing null,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric variable id, for example 9 gives "title".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 36 give null, as SparseArray.get does for absent keys. The first access to
    // InnerBrLookup runs its static block, so that table is built on the first call here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of five mapper instances on every call, in the order of the adds below; the
   * capacity of 5 fits them exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Fully qualified names are needed because each of these classes has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selsano.framework.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.base.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.common.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java runs its static block on the first use of sKeys, so code that never
   * converts ids never builds this table.
   */
  private static class InnerBrLookup {
    /**
     * Thirty-seven keys, 0 through 36, are put below, and a capacity of 38 holds them all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Keys are consecutive from 0, so each name's id is its position in this list.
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
      // 36 is the highest key, so convertBrIdToString returns null for 37 and above.
      sKeys.put(36, "region");
    }
  }

  /**
   * Holder for getLayoutId; its static block runs on first access, which is the first call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The tag strings here must match, character for character, the ones compared in
     * getDataBinder; otherwise getLayoutId and getDataBinder disagree about the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0". That is the same string
      // getDataBinder demands of the root view's tag for that layout.
      sKeys.put("layout/activity_area_selection_0", com.dortano.haoban.function.R.layout.activity_area_selection);
      sKeys.put("layout/activity_country_code_0", com.dortano.haoban.function.R.layout.activity_country_code);
      sKeys.put("layout/activity_edit_0", com.dortano.haoban.function.R.layout.activity_edit);
      sKeys.put("layout/activity_member_change_0", com.dortano.haoban.function.R.layout.activity_member_change);
      sKeys.put("layout/activity_multi_checkbox_0", com.dortano.haoban.function.R.layout.activity_multi_checkbox);
      sKeys.put("layout/activity_preview_0", com.dortano.haoban.function.R.layout.activity_preview);
      sKeys.put("layout/activity_search_staff_detail_0", com.dortano.haoban.function.R.layout.activity_search_staff_detail);
      sKeys.put("layout/activity_web_login_0", com.dortano.haoban.function.R.layout.activity_web_login);
      sKeys.put("layout/fragment_country_code_search_0", com.dortano.haoban.function.R.layout.fragment_country_code_search);
      sKeys.put("layout/fragment_haoban_search_0", com.dortano.haoban.function.R.layout.fragment_haoban_search);
      sKeys.put("layout/fragment_multi_checkbox_0", com.dortano.haoban.function.R.layout.fragment_multi_checkbox);
      sKeys.put("layout/fragment_multi_selection_0", com.dortano.haoban.function.R.layout.fragment_multi_selection);
      sKeys.put("layout/fragment_single_choice_0", com.dortano.haoban.function.R.layout.fragment_single_choice);
      sKeys.put("layout/item_area_0", com.dortano.haoban.function.R.layout.item_area);
      sKeys.put("layout/item_country_code_item_0", com.dortano.haoban.function.R.layout.item_country_code_item);
      sKeys.put("layout/item_country_code_title_0", com.dortano.haoban.function.R.layout.item_country_code_title);
      sKeys.put("layout/item_recent_search_0", com.dortano.haoban.function.R.layout.item_recent_search);
      // Values are the same R.layout ids put in INTERNAL_LAYOUT_ID_LOOKUP. A round trip from tag
      // to layout id to local id therefore lands on the case that accepts that tag, for example
      // "layout/item_search_staff_0" to R.layout.item_search_staff to 18.
      sKeys.put("layout/item_search_staff_0", com.dortano.haoban.function.R.layout.item_search_staff);
    }
  }
}
