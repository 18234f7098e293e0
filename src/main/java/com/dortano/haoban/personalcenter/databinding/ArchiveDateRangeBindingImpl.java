/*
 * Binds an ArchiveDateRangeSelection to a row with a title, two tappable date texts and an arrow
 * icon. setDateRange and emissions from the selection's date1, date2 and editable LiveData set
 * bits in mDirtyFlags. executeBindings clears those bits under a lock and updates only the views
 * whose masks match. Each date text shows its LiveData's current string. Both date texts become
 * clickable and the arrow visible only while editable is true. Taps route to chooseDate1 or
 * chooseDate2 through two reused listener classes, and the root row itself gets no click handler.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dortano.haoban.common.databinding.ImageViewAdapterKt;
import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateRangeSelection;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ArchiveDateRangeBindingImpl extends ArchiveDateRangeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // The content container carries no binding expression, so it is located by its id and placed
    // in slot 5 rather than found by a binding tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.content, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  private OnClickListenerImpl mDateRangeChooseDate1AndroidViewViewOnClickListener;
  /**
   * Each listener field keeps one instance that is reused on every pass, with only its target
   * selection replaced.
   */
  private OnClickListenerImpl1 mDateRangeChooseDate2AndroidViewViewOnClickListener;

  public ArchiveDateRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The six slots are 0 root, 1 title, 2 date1, 3 date2, 4 arrow and 5 content.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ArchiveDateRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The count of 3 matches the LiveData slots used below: 0 date1, 1 editable and 2 date2.
      super(bindingComponent, root, 3
      , (android.widget.LinearLayout) bindings[5]
      , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[2]
      , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[3]
      , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[4]
      , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[1]
      );
    // content is not cleared here because it was looked up by id and has no binding tag.
    this.date1.setTag(null);
    this.date2.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pickView.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x10 belongs to every mask tested in executeBindings (0x19, 0x1a, 0x1c, 0x18 and
            // 0x10), so after this assignment the next pass redraws every view and the arrow font.
            mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Any id other than BR.dateRange is rejected with false, and nothing is stored.
      if (BR.dateRange == variableId) {
          setDateRange((com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateRangeSelection) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setDateRange(@Nullable com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateRangeSelection DateRange) {
      this.mDateRange = DateRange;
      synchronized(this) {
              // Bit 0x8 is in every mask except the font-only 0x10, so a new selection refreshes
              // both dates, the title, the click handling and the arrow visibility.
              mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(BR.dateRange);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case maps a registration slot to its dirty bit: slot 0 sets 0x1, slot 1 sets 0x2 and
    // slot 2 sets 0x4. Only BR._all, the id LiveData changes report, sets a bit.
    switch (localFieldId) {
        case 0 :
            return onChangeDateRangeDate1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeDateRangeEditable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeDateRangeDate2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDateRangeDate1(androidx.lifecycle.MutableLiveData<java.lang.String> DateRangeDate1, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeDateRangeEditable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> DateRangeEditable, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeDateRangeDate2(androidx.lifecycle.MutableLiveData<java.lang.String> DateRangeDate2, int fieldId) {
      // For example, when date2 emits, bit 0x4 is set. Only the 0x1c mask contains it, so the next
      // pass rewrites only the date2 text.
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags under the lock means changes made during this pass are
        // kept for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ArchiveDateRangeSelection dateRange = mDateRange;
    MutableLiveData<String> dateRangeDate1 = null;
    String dateRangeDate1GetValue = null;
    MutableLiveData<String> dateRangeDate2 = null;
    String dateRangeDate2GetValue = null;
    MediatorLiveData<Boolean> dateRangeEditable = null;
    Boolean dateRangeEditableGetValue = null;
    boolean dateRangeEditableBooleanGetValue = false;
    int dateRangeEditableViewVISIBLEViewGONE = 0;
    String dateRangeTitle = null;
    OnClickListenerImpl dateRangeChooseDate1AndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 dateRangeChooseDate2AndroidViewViewOnClickListener = null;

    // 0x1f is the union of all five input bits, so the lookups run only when some input has
    // changed.
    if ((dirtyFlags & 0x1fL) != 0) {
        if((dirtyFlags & 0x19L) != 0) {
            if (dateRange != null) {
                // read dateRange.date1
                dateRangeDate1 = dateRange.getDate1();
            }
            // This keeps slot 0 observing the date1 LiveData of the current selection, so later
            // values reach onChangeDateRangeDate1.
            updateLiveDataRegistration(0, dateRangeDate1);

            if (dateRangeDate1 != null) {
                // read dateRange.date1.getValue()
                dateRangeDate1GetValue = dateRangeDate1.getValue();
            }
        }
        if((dirtyFlags & 0x1aL) != 0) {
            if (dateRange != null) {
                // read dateRange::chooseDate1
                dateRangeChooseDate1AndroidViewViewOnClickListener = ((mDateRangeChooseDate1AndroidViewViewOnClickListener == null) ? (mDateRangeChooseDate1AndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDateRangeChooseDate1AndroidViewViewOnClickListener).setValue(dateRange);
                // read dateRange.editable
                dateRangeEditable = dateRange.getEditable();
                // read dateRange::chooseDate2
                dateRangeChooseDate2AndroidViewViewOnClickListener = ((mDateRangeChooseDate2AndroidViewViewOnClickListener == null) ? (mDateRangeChooseDate2AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDateRangeChooseDate2AndroidViewViewOnClickListener).setValue(dateRange);
            }
            // Both listeners are built from the same selection inside the 0x1a block, so an
            // editable change also refreshes both handlers along with visibility.
            updateLiveDataRegistration(1, dateRangeEditable);

            // safeUnbox maps a null value to false, so a missing editable state leaves both dates
            // unclickable and the arrow GONE.
            if (dateRangeEditable != null) {
                // read dateRange.editable.getValue()
                dateRangeEditableGetValue = dateRangeEditable.getValue();
            }
            // read safeUnbox(dateRange.editable.getValue())
            dateRangeEditableBooleanGetValue = ViewDataBinding.safeUnbox(dateRangeEditableGetValue);
            if((dirtyFlags & 0x1aL) != 0) {
                if(dateRangeEditableBooleanGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read dateRange.editable.getValue() ? View.VISIBLE : View.GONE
            dateRangeEditableViewVISIBLEViewGONE = ((dateRangeEditableBooleanGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if((dirtyFlags & 0x1cL) != 0) {
            if (dateRange != null) {
                // read dateRange.date2
                dateRangeDate2 = dateRange.getDate2();
            }
            // This keeps slot 2 observing the date2 LiveData of the current selection; with no
            // selection, dateRangeDate2 stays null.
            updateLiveDataRegistration(2, dateRangeDate2);

            if (dateRangeDate2 != null) {
                // read dateRange.date2.getValue()
                dateRangeDate2GetValue = dateRangeDate2.getValue();
            }
        }
        // The title is not observable, so it is re-read only when the selection changes or after
        // invalidateAll.
        if((dirtyFlags & 0x18L) != 0) {
            if (dateRange != null) {
                // read dateRange.title
                dateRangeTitle = dateRange.getTitle();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.date1, dateRangeDate1GetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // setOnClick assigns the listener and the clickable state together. With editable true,
        // tapping date1 calls chooseDate1 and tapping date2 calls chooseDate2; with false, both
        // texts are unclickable.
        ViewBindingAdapter.setOnClick(this.date1, dateRangeChooseDate1AndroidViewViewOnClickListener, dateRangeEditableBooleanGetValue);
        ViewBindingAdapter.setOnClick(this.date2, dateRangeChooseDate2AndroidViewViewOnClickListener, dateRangeEditableBooleanGetValue);
        this.pickView.setVisibility(dateRangeEditableViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        TextViewBindingAdapter.setText(this.date2, dateRangeDate2GetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // The glyph string and c4 color come from resources and depend on no variable, so they are
        // applied only on the invalidateAll bit.
        ImageViewAdapterKt.setFont(this.pickView, this.pickView.getResources().getString(R.string.font_arrow_right), getColorFromResource(this.pickView, R.color.c4_color));
    }
    if ((dirtyFlags & 0x18L) != 0) {
        TextViewBindingAdapter.setText(this.textView, dateRangeTitle);
    }
  }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateRangeSelection value;
        /**
         * A null selection yields a null listener, so setOnClick clears the handler instead of
         * keeping one that would fail on tap.
         */
        public OnClickListenerImpl1 setValue(com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateRangeSelection value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // The second date's tap goes to chooseDate2 with the clicked view, and is then
            // reported to the Sensors Data click tracker.
            this.value.chooseDate2(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateRangeSelection value;
        public OnClickListenerImpl setValue(com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateRangeSelection value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // This listener serves the first date only; OnClickListenerImpl1 handles the second.
            this.value.chooseDate1(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateRange.date1
        flag 1 (0x2L): dateRange.editable
        flag 2 (0x4L): dateRange.date2
        flag 3 (0x8L): dateRange
        flag 4 (0x10L): static bindings (set by invalidateAll)
        flag 5 (0x20L): dateRange.editable.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): dateRange.editable.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
