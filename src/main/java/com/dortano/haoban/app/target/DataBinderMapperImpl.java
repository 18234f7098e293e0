/*
 * Maps this module's layout ids and binding-property ids, and lists the mappers of the modules it
 * depends on. Both layout tables are empty, so getDataBinder answers null for every layout and
 * view, and getLayoutId answers 0 for every tag. The bindings themselves come from the mappers
 * that collectDependencies returns. convertBrIdToString reads InnerBrLookup, the binding-property
 * names keyed by id.
 */
package com.dortano.haoban.app.target;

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
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get answers 0 for a missing key, so with this empty table the tag check below
    // is never reached.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array answers null before views[0] could be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map gives null, which the next line turns into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get answers null for an id with no entry, such as 32 or -1, and that null is
    // returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selsano.framework.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.base.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.common.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.resource.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 32 entries with ids 0 to 31, where id 0 is "_all".
     */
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
