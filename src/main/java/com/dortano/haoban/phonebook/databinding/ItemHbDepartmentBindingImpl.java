/*
 * Binds a GroupVO to the department row's TextView. setDepartment and invalidateAll set dirty bits
 * under the object lock and ask the base class to schedule a rebind. executeBindings later takes
 * and clears those bits and writes the text. Bit 0x1 means the variable changed and 0x2 means
 * everything is invalid; either one triggers the full recompute. Bits 0x4 and 0x8 live only inside
 * one executeBindings pass and record which branch of the count test was taken.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ItemHbDepartmentBindingImpl extends ItemHbDepartmentBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views bound by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHbDepartmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 2 tagged views into an array: index 0 is the root
        // ConstraintLayout and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHbDepartmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are watched, which fits
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find the views. setRootTag
        // then ties this binding to its root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Makes the first pass fill the text even if setDepartment is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced; 0x2 alone
                // still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the department id is handled; any other id returns false and changes nothing. A
        // value of another type fails the cast with ClassCastException.
        if (BR.department == variableId) {
            setDepartment((com.dortano.haoban.base.entitiy.vo.GroupVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDepartment(@Nullable com.dortano.haoban.base.entitiy.vo.GroupVO Department) {
        this.mDepartment = Department;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change now, but the text is only updated when the scheduled rebind
        // runs.
        notifyPropertyChanged(BR.department);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter that runs during this pass sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.base.entitiy.vo.GroupVO department = mDepartment;
        // read department.count
        int departmentCountInt = 0;
        // read department.count > 0
        boolean departmentCountJavaLangIntegerGt0 = false;
        // read department.title
        java.lang.String departmentTitle = null;
        // read textView.getResources().getString(R.string.item_display, department.title, department.count)
        java.lang.String textViewAndroidStringItemDisplayDepartmentTitleDepartmentCount = null;
        // read (department.count > 0) ? textView.getResources().getString(R.string.item_display, department.title, department.count) : department.title
        java.lang.String textViewAndroidStringItemDisplayDepartmentTitleDepartmentCountDepartmentCountJavaLangIntegerGt0 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null department leaves the count at 0, so it takes the plain-title branch and the
            // text becomes null.
            if (department != null) {
                departmentCountInt = department.getCount();
            }
            // For example, a count of 3 sets 0x8 and the formatted string is used; a count of 0 or
            // below sets 0x4 and only the title is shown.
            departmentCountJavaLangIntegerGt0 = departmentCountInt > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(departmentCountJavaLangIntegerGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // 0x8 marks the formatted branch, 0x4 the plain title branch
        if ((dirtyFlags & 0xcL) != 0) {
            if (department != null) {
                departmentTitle = department.getTitle();
            }
            if ((dirtyFlags & 0x8L) != 0) {
                // item_display receives the title and count as format arguments, for example
                // "Sales" and 3; the title passed here may be null.
                textViewAndroidStringItemDisplayDepartmentTitleDepartmentCount = textView.getResources().getString(R.string.item_display, departmentTitle, departmentCountInt);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                textViewAndroidStringItemDisplayDepartmentTitleDepartmentCountDepartmentCountJavaLangIntegerGt0 = departmentCountJavaLangIntegerGt0 ? textViewAndroidStringItemDisplayDepartmentTitleDepartmentCount : departmentTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewAndroidStringItemDisplayDepartmentTitleDepartmentCountDepartmentCountJavaLangIntegerGt0);
        }
    }
}
