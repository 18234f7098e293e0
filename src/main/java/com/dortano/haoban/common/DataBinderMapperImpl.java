/*
 * Turns inflated views of five layouts into their generated binding classes, and answers the
 * reverse and naming questions the data binding library asks. A global R.layout id is first mapped
 * to a local code from 1 to 5. The view's tag must then equal that layout's layout/name_0 string
 * before the matching BindingImpl is built. getLayoutId goes from such a tag back to the R.layout
 * id, and convertBrIdToString names local variable ids 0 to 11.
 */
package com.dortano.haoban.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.databinding.ActionbarMainBindingImpl;
import com.dortano.haoban.common.databinding.ItemCrumbBindingImpl;
import com.dortano.haoban.common.databinding.ToastBindingImpl;
import com.dortano.haoban.common.databinding.WidgetImageUploadButtonBindingImpl;
import com.dortano.haoban.common.databinding.WidgetImageUploadImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read
   * below as not one of these layouts.
   */
  private static final int LAYOUT_ACTIONBARMAIN = 1;

  private static final int LAYOUT_ITEMCRUMB = 2;

  private static final int LAYOUT_TOAST = 3;

  private static final int LAYOUT_WIDGETIMAGEUPLOADBUTTON = 4;

  private static final int LAYOUT_WIDGETIMAGEUPLOADIMAGE = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.common.R.layout.actionbar_main, LAYOUT_ACTIONBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.common.R.layout.item_crumb, LAYOUT_ITEMCRUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.common.R.layout.toast, LAYOUT_TOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.common.R.layout.widget_image_upload_button, LAYOUT_WIDGETIMAGEUPLOADBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortano.haoban.common.R.layout.widget_image_upload_image, LAYOUT_WIDGETIMAGEUPLOADIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts outside these five map to 0 and fall through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARMAIN: {
          if ("layout/actionbar_main_0".equals(tag)) {
            return new ActionbarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRUMB: {
          if ("layout/item_crumb_0".equals(tag)) {
            return new ItemCrumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crumb is invalid. Received: " + tag);
        }
        // For example, a view inflated from toast with the tag layout/toast_0 maps to code 3 and
        // yields a ToastBindingImpl. Any other tag, including one that is not a String, throws
        // IllegalArgumentException.
        case  LAYOUT_TOAST: {
          if ("layout/toast_0".equals(tag)) {
            return new ToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETIMAGEUPLOADBUTTON: {
          if ("layout/widget_image_upload_button_0".equals(tag)) {
            return new WidgetImageUploadButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_image_upload_button is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETIMAGEUPLOADIMAGE: {
          if ("layout/widget_image_upload_image_0".equals(tag)) {
            return new WidgetImageUploadImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_image_upload_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-view form has no cases, so even a known layout returns null here, though a null
    // tag on views[0] still throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The reverse of the tag check: layout/item_crumb_0 returns R.layout.item_crumb, and a null or
    // unknown tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 to 11 have names; every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists only the base adapters and resource mappers; the call.task mapper includes these two
    // among its six.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.resource.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Twelve entries fit a capacity of 13, and their ids and names match the first twelve of the
     * call.task table.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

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
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so the two must be
     * changed together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/actionbar_main_0", com.dortano.haoban.common.R.layout.actionbar_main);
      sKeys.put("layout/item_crumb_0", com.dortano.haoban.common.R.layout.item_crumb);
      sKeys.put("layout/toast_0", com.dortano.haoban.common.R.layout.toast);
      sKeys.put("layout/widget_image_upload_button_0", com.dortano.haoban.common.R.layout.widget_image_upload_button);
      sKeys.put("layout/widget_image_upload_image_0", com.dortano.haoban.common.R.layout.widget_image_upload_image);
    }
  }
}
