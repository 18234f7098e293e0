/*
 * Tells the data binding runtime how to resolve bindings for this module and which other modules'
 * mappers to consult. Its own layout tables are empty, so both getDataBinder overloads return null
 * and getLayoutId returns 0 for every tag. Creating actual bindings is therefore left to the
 * mappers that collectDependencies lists. convertBrIdToString is the one method backed by data,
 * mapping an id from BR back to its name through InnerBrLookup.
 */
package com.dortano.haoban.daily;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and never filled. Its get therefore yields the default 0 for every
   * key, and the localizedLayoutId > 0 branches below are never entered.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag check matters only once a layout is mapped; for such a layout, an untagged root view
    // fails with an exception instead of getting the null below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A null result tells the caller that this mapper has no binding for layoutId, which is every
    // case while the lookup is empty.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns early so that views[0] is never read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same result as any tag missing from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before unboxing: returning a missing key's null directly as int
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 79 give null; for example, 59 gives "content1" and 80 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of mappers added below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Each entry is a fresh instance, so each call to this method builds a new list with new
    // mapper objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selsano.framework.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.base.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.common.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.customer.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.function.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.h5.api.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because sKeys sits in a nested class, its static block runs on the first access to
   * InnerBrLookup.sKeys. The table is therefore filled only when convertBrIdToString is first
   * called, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * 81 is only the initial capacity. The block fills 80 entries, ids 0 to 79.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(81);

    static {
      // Each put must use the same id and name as the matching constant in BR, or names reported
      // for ids will not match the fields.
      sKeys.put(0, "_all");
      sKeys.put(1, "regularStaff");
      sKeys.put(2, "notification");
      sKeys.put(3, "apply");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "lastMsg");
      sKeys.put(6, "title");
      sKeys.put(7, "content");
      sKeys.put(8, "conversation");
      sKeys.put(9, "rightClick");
      sKeys.put(10, "rightValid");
      sKeys.put(11, "rightVisible");
      sKeys.put(12, "left");
      sKeys.put(13, "background");
      sKeys.put(14, "imageUrl");
      sKeys.put(15, "leftClick");
      sKeys.put(16, "right");
      sKeys.put(17, "textColor");
      sKeys.put(18, "date");
      sKeys.put(19, "count");
      sKeys.put(20, "good");
      sKeys.put(21, "data");
      sKeys.put(22, "enterprise");
      sKeys.put(23, "hasOperatePermission");
      sKeys.put(24, "icon");
      sKeys.put(25, "storeRadio");
      sKeys.put(26, "staff");
      sKeys.put(27, "store");
      sKeys.put(28, "click");
      sKeys.put(29, "mainViewModel");
      sKeys.put(30, "component");
      sKeys.put(31, "imageUri");
      sKeys.put(32, "pick");
      sKeys.put(33, "vm");
      sKeys.put(34, "hbBrand");
      sKeys.put(35, "checked");
      sKeys.put(36, "hbArea");
      sKeys.put(37, "department");
      sKeys.put(38, "brand");
      sKeys.put(39, "group");
      sKeys.put(40, "architecture");
      sKeys.put(41, "font");
      sKeys.put(42, "container");
      sKeys.put(43, "birthday");
      sKeys.put(44, "onClick");
      sKeys.put(45, "numberInput");
      sKeys.put(46, "dateRange");
      sKeys.put(47, "textField");
      sKeys.put(48, "problem");
      sKeys.put(49, "activeStaff");
      sKeys.put(50, "record");
      sKeys.put(51, "workMessage");
      sKeys.put(52, "selected");
      sKeys.put(53, "editable");
      sKeys.put(54, "sex");
      sKeys.put(55, "cancelClick");
      sKeys.put(56, "trajectory");
      sKeys.put(57, "selection");
      sKeys.put(58, "content2");
      sKeys.put(59, "content1");
      sKeys.put(60, "finishClick");
      sKeys.put(61, "choice");
      sKeys.put(62, "imageList");
      sKeys.put(63, "loginViewModel");
      sKeys.put(64, "rootClick");
      sKeys.put(65, "pattern");
      sKeys.put(66, "phoneRegionClick");
      sKeys.put(67, "type");
      sKeys.put(68, "pickHint");
      sKeys.put(69, "valid");
      sKeys.put(70, "phoneNumber");
      sKeys.put(71, "phoneRegion");
      sKeys.put(72, "hint");
      sKeys.put(73, "text");
      sKeys.put(74, "editContent");
      sKeys.put(75, "image");
      sKeys.put(76, "countryCode");
      sKeys.put(77, "history");
      sKeys.put(78, "staffVO");
      sKeys.put(79, "region");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so getLayoutId returns 0 for every tag until entries are added here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
