/*
 * Renders an HBGroup as one line of text: the department name followed by the clerk count in
 * parentheses. setGroup and invalidateAll set dirty bits under the object lock and request a
 * rebind. executeBindings takes the bits and rebuilds the string when bit 0x1 or 0x2 is present.
 * There are no branch bits, so every pass that runs does the same work.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.BR;

public class ItemHbGroupBindingImpl extends ItemHbGroupBinding {

    /**
     * Null because the layout has no included layouts and no views bound by id alone.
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

    public ItemHbGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 2 tagged views: index 0 is the root ConstraintLayout and index 1 is the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHbGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: nothing observable is tracked, which fits onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags and setting the root tag finish the wiring before invalidateAll queues
        // the first bind.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment replaces earlier bits; 0x2 still passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the group id is handled; other ids return false. A value of another type fails the
        // cast with ClassCastException.
        if (BR.group == variableId) {
            setGroup((com.dortano.haoban.base.entitiy.HBGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable com.dortano.haoban.base.entitiy.HBGroup Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told now; the text changes later, when the requested rebind runs.
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a set made during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int groupClerkCount = 0;
        com.dortano.haoban.base.entitiy.HBGroup group = mGroup;
        java.lang.String stringValueOfStringOpenJavaLangString = null;
        java.lang.String stringValueOfStringOpenJavaLangStringGroupClerkCount = null;
        java.lang.String stringValueOfStringOpenJavaLangStringGroupClerkCountDepartmentNameStringOpenStringValueOfStringOpenJavaLangStringGroupClerkCount = null;
        java.lang.String groupDepartmentName = null;
        java.lang.String stringValueOfStringOpenJavaLangStringGroupClerkCountDepartmentNameStringOpenStringValueOfStringOpenJavaLangStringGroupClerkCountStringClose = null;

        // Builds departmentName + "(" + clerkCount + ")" in steps; for example, "Sales" with 12
        // clerks gives "Sales(12)".
        if ((dirtyFlags & 0x3L) != 0) {



                // A null group keeps clerkCount at 0 and departmentName at null.
                if (group != null) {
                    // read group.clerkCount
                    groupClerkCount = group.getClerkCount();
                    // read group.departmentName
                    groupDepartmentName = group.getDepartmentName();
                }


                // read group.departmentName + "("
                stringValueOfStringOpenJavaLangString = ((groupDepartmentName + "(")).toString();
                // read (group.departmentName + "(") + (group.clerkCount)
                stringValueOfStringOpenJavaLangStringGroupClerkCount = ((stringValueOfStringOpenJavaLangString)) + ((groupClerkCount));
                // read ((group.departmentName + "(") + (group.clerkCount)).toString()
                stringValueOfStringOpenJavaLangStringGroupClerkCountDepartmentNameStringOpenStringValueOfStringOpenJavaLangStringGroupClerkCount = ((stringValueOfStringOpenJavaLangStringGroupClerkCount)).toString();
                // read (((group.departmentName + "(") + (group.clerkCount)) + ")").toString()
                stringValueOfStringOpenJavaLangStringGroupClerkCountDepartmentNameStringOpenStringValueOfStringOpenJavaLangStringGroupClerkCountStringClose = ((stringValueOfStringOpenJavaLangStringGroupClerkCountDepartmentNameStringOpenStringValueOfStringOpenJavaLangStringGroupClerkCount) + (")")).toString();
        }
        // A null group or a null name still yields text, for example "null(0)", because Java
        // concatenation writes a null reference as "null".
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, stringValueOfStringOpenJavaLangStringGroupClerkCountDepartmentNameStringOpenStringValueOfStringOpenJavaLangStringGroupClerkCountStringClose);
        }
    }
}
