/*
 * Resolves views inflated from this module's two item layouts to their generated binding classes,
 * and supplies name lookups for layouts and binding ids. getDataBinder maps the layout id to a
 * local constant, then checks the view's tag before it builds a binding. getLayoutId turns an
 * accepted tag back into a layout id. collectDependencies returns the mappers of the modules this
 * one depends on, for layouts this mapper does not own.
 */
package com.dortano.haoban.customer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.customer.databinding.ItemCstConsumeRecordGoodsBindingImpl;
import com.dortano.haoban.customer.databinding.ItemCstRewardsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because the lookup below returns 0 for an unknown layout id.
   */
  private static final int LAYOUT_ITEMCSTCONSUMERECORDGOODS = 1;

  private static final int LAYOUT_ITEMCSTREWARDS = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cst_consume_record_goods, LAYOUT_ITEMCSTCONSUMERECORDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cst_rewards, LAYOUT_ITEMCSTREWARDS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table and yields 0, which skips the switch and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag picks the binding class, so a view without one cannot be matched and fails here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCSTCONSUMERECORDGOODS: {
          // Only the tag ending in _0 is accepted; any other value is reported in the exception
          // message.
          if ("layout/item_cst_consume_record_goods_0".equals(tag)) {
            return new ItemCstConsumeRecordGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cst_consume_record_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCSTREWARDS: {
          if ("layout/item_cst_rewards_0".equals(tag)) {
            return new ItemCstRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cst_rewards is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An absent or empty array returns null before any lookup, so views[0] below always exists.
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
    // Keys are the tags that getDataBinder accepts; an unknown tag returns 0, the same no-layout
    // value used above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id that is not in the table gives null.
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

  /**
   * Maps local ids 0 to 34 to property names, and is filled once when the class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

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
      sKeys.put(32, "date");
      sKeys.put(33, "count");
      sKeys.put(34, "good");
    }
  }

  /**
   * Maps each tag that getDataBinder accepts to its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/item_cst_consume_record_goods_0", com.dortano.haoban.customer.R.layout.item_cst_consume_record_goods);
      sKeys.put("layout/item_cst_rewards_0", com.dortano.haoban.customer.R.layout.item_cst_rewards);
    }
  }
}
