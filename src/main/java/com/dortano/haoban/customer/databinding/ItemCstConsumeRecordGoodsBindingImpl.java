/*
 * Fills the goods row from a ConsumeInfoModel.Body item. setGood stores the item, sets dirty bit
 * 0x1 and asks for a rebind, while invalidateAll, which the constructor calls, sets bit 0x2.
 * executeBindings then takes and clears the bits under the lock and, if either bit is set, writes
 * the name, formatted price, count and joined attribute text into the four TextViews. The image
 * view is located in slot 5 but no binding pass writes to it.
 */
package com.dortano.haoban.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.customer.BR;
import com.dortano.haoban.customer.R;

public class ItemCstConsumeRecordGoodsBindingImpl extends ItemCstConsumeRecordGoodsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // goods_image has no expression of its own, so mapBindings finds it by this id and puts it in
    // slot 5. Slots 0 to 4 are the tagged views whose tags are cleared in the constructor.
    sViewsWithIds.put(R.id.goods_image, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemCstConsumeRecordGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count, covering the indexes 0 to 5 read in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemCstConsumeRecordGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order maps 5 to the image, 4 to attr, 3 to count, 1 to name and 2 to price. The local
    // field count is 0 because the item is not observed for field changes.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Tags read by mapBindings are cleared once the views are held in fields, and setRootTag then
    // links the root view to this binding.
    this.mboundView0.setTag(null);
    this.tvGoodsAttr.setTag(null);
    this.tvGoodsCount.setTag(null);
    this.tvGoodsName.setTag(null);
    this.tvGoodsPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR: a pending 0x1 is replaced, which loses nothing because
      // executeBindings treats 0x1 and 0x2 alike.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The item is a plain object with no observed fields, so no field change ever marks this
    // binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.good returns false and leaves the binding unchanged.
    if (BR.good == variableId) {
      setGood((com.dortano.haoban.customer.model.ConsumeInfoModel.Body) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGood(@Nullable com.dortano.haoban.customer.model.ConsumeInfoModel.Body Good) {
    this.mGood = Good;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.good);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are copied and cleared under the lock, so a setGood arriving during this pass sets
      // bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dortano.haoban.customer.model.ConsumeInfoModel.Body good = mGood;
    java.lang.String goodProductName = null;
    java.lang.String goodPayPrice = null;
    java.lang.String goodItemCount = null;
    java.lang.String goodAttr = null;
    // 0x3 is the item bit combined with the invalidate bit, and either one rewrites all four
    // views.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item all four strings stay null, so the four TextViews are cleared.
      if (good != null) {
        goodProductName = good.getProductName();
        goodPayPrice = getRoot().getResources().getString(R.string.price_rmb, good.getPayPrice());
        // For example, an item count of 2 gives "x2".
        goodItemCount = "x" + good.getItemCount();
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        if (good.getAttrbute() != null) {
          for (com.dortano.haoban.customer.model.ConsumeInfoModel.Attr a : good.getAttrbute()) {
            // Each pair after the first gets two spaces in front. Attributes (Color, Red) and
            // (Size, L) give "Color：Red  Size：L", and a null or empty list gives an empty string
            // rather than null.
            if (sb.length() > 0) sb.append("  ");
            sb.append(a.getKey()).append("：").append(a.getValue());
          }
        }
        goodAttr = sb.toString();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodProductName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsPrice, goodPayPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsCount, goodItemCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsAttr, goodAttr);
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): good
      flag 1 (0x2L): null
  flag mapping end*/
}
