/*
 * Maps layout resource ids and view tags to the generated binding classes for five account
 * layouts: bind phone, entrance, register, password login and verification code login. A layout id
 * is first turned into a local number from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag must then match that layout's expected string before the matching binding is built
 * over the view. getLayoutId goes the other way, from a tag string back to the resource id, and
 * convertBrIdToString turns a local property id into its name. The static tables are filled once,
 * when each class first loads, and are not changed afterwards.
 */
package com.dortano.haoban.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.account.databinding.ActivityBindPhoneBindingImpl;
import com.dortano.haoban.account.databinding.ActivityEntranceBindingImpl;
import com.dortano.haoban.account.databinding.ActivityRegisterBindingImpl;
import com.dortano.haoban.account.databinding.FragmentPasswordLoginBindingImpl;
import com.dortano.haoban.account.databinding.FragmentVerificationCodeLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * stand for a layout that is not one of these five.
   */
  private static final int LAYOUT_ACTIVITYBINDPHONE = 1;

  private static final int LAYOUT_ACTIVITYENTRANCE = 2;

  private static final int LAYOUT_ACTIVITYREGISTER = 3;

  private static final int LAYOUT_FRAGMENTPASSWORDLOGIN = 4;

  private static final int LAYOUT_FRAGMENTVERIFICATIONCODELOGIN = 5;

  /**
   * Keys are R.layout resource ids and values are the local numbers above, sized for the five
   * layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // A layout added here also needs a case in the switch of getDataBinder and a tag entry in
    // InnerLayoutIdLookup; without the case it falls out of the switch and gets null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entrance, LAYOUT_ACTIVITYENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_login, LAYOUT_FRAGMENTPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verification_code_login, LAYOUT_FRAGMENTVERIFICATIONCODELOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown layout id reads as 0 and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout id, an untagged view is an error rather than a miss: it throws instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDPHONE: {
          // Only the exact tag is accepted, so a view tagged layout/activity_bind_phone_1, for
          // example, reaches the IllegalArgumentException below.
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTRANCE: {
          if ("layout/activity_entrance_0".equals(tag)) {
            return new ActivityEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDLOGIN: {
          if ("layout/fragment_password_login_0".equals(tag)) {
            return new FragmentPasswordLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFICATIONCODELOGIN: {
          if ("layout/fragment_verification_code_login_0".equals(tag)) {
            return new FragmentVerificationCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification_code_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * None of these layouts binds several root views, so after the same checks as the single-view
   * version this returns null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers can't tell the two apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_register_0" gives R.layout.activity_register, while a string
    // without the _0 suffix is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // localId uses this mapper's own numbering from InnerBrLookup, not the values in BR; an id
    // outside that table, such as 38, gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers are added: the library's base adapters first, then the framework, base, common,
    // function and resource packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selsano.framework.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.base.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.common.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.function.DataBinderMapperImpl());
    result.add(new com.dortano.haoban.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Local ids 0..37, 38 entries. Ids 0..11 carry the same names as in com.selsano.framework's
     * mapper.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      // Entries run in id order with no gaps, so a new name would take id 38.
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
      sKeys.put(37, "loginViewModel");
    }
  }

  /**
   * Also a holder class, loaded on the first getLayoutId call that has a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Keys are the same tag strings that getDataBinder checks, so a tag accepted there maps back
      // here to the layout it was built for.
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_entrance_0", R.layout.activity_entrance);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/fragment_password_login_0", R.layout.fragment_password_login);
      sKeys.put("layout/fragment_verification_code_login_0", R.layout.fragment_verification_code_login);
    }
  }
}
