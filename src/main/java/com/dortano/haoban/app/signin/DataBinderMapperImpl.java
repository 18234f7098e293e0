/*
 * Answers Android data binding's lookups for this module: layout id to binding object, tag to
 * layout id, and property id to name, plus the list of mappers for the modules it builds on. Both
 * layout tables are empty, so the getDataBinder methods return null and getLayoutId returns 0;
 * only convertBrIdToString and collectDependencies give data.
 */
package com.dortano.haoban.app.signin;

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
   * Starts with no entries, and SparseIntArray.get returns 0 for a missing key, so every lookup
   * below yields 0 and the tag check is skipped.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing.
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
    // A null tag is answered with 0, the same value that stands for an unknown tag, without
    // touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads the id-to-name table: 9 gives "title" and 31 gives "editContent"; an id with no entry,
    // such as 40, gives null because SparseArray.get returns null when the key is absent.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list of five new mapper instances on each call: the data binding base
    // adapters, then the framework, base, common and resource modules, in that order.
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
     * Filled once by the static block when this holder class is first used; its keys run densely
     * from 0 to 31.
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
