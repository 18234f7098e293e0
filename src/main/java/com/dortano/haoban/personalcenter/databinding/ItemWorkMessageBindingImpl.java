/*
 * Fills a work message row's number and title texts from a single IWorkInformation item.
 * setWorkMessage stores the item, sets bit 0x1 and requests a rebind. executeBindings snapshots
 * and clears the flags. If either that bit or the first-pass bit 0x2 is set, it reads the title
 * and number from the item and writes both out.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT8TextView;
import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.mvvm.view.adapter.WorkInformationAdapter;

public class ItemWorkMessageBindingImpl extends ItemWorkMessageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	private long mDirtyFlags = -1L;

	public ItemWorkMessageBindingImpl(
			@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Collects the row's three views into slots 0 to 2, which the private constructor casts as
		// container, number and title.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ItemWorkMessageBindingImpl(DataBindingComponent bindingComponent,
	                                   View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ConstraintLayout) bindings[0]
				, (HBT8TextView) bindings[1]
				, (HBT2TextView) bindings[2]
		);
		this.container.setTag(null);
		this.number.setTag(null);
		this.title.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 alone overlaps mask 0x3, so the first pass fills both texts.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Any other id returns false. A value that is not an IWorkInformation throws
		// ClassCastException at the cast.
		if (BR.workMessage == variableId) {
			setWorkMessage((WorkInformationAdapter.IWorkInformation) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setWorkMessage(@Nullable WorkInformationAdapter.IWorkInformation WorkMessage) {
		this.mWorkMessage = WorkMessage;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.workMessage);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshots and clears the flags under the lock. A setWorkMessage call that arrives later
		// sets bit 0x1 again and triggers another pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		WorkInformationAdapter.IWorkInformation mWorkMessage = this.mWorkMessage;
		java.lang.String titleText = null;
		java.lang.String numberText = null;

		if ((dirtyFlags & 0x3L) != 0) {


			// With a null item both strings stay null, so the two views end up blank rather than
			// keeping the earlier item's text.
			if (mWorkMessage != null) {
				// read workMessage.title
				titleText = mWorkMessage.getTitle();
				// read workMessage.number
				numberText = mWorkMessage.getNumber();
			}
		}

		// Number and title are always written together because both depend on the same item.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.number, numberText);
			TextViewBindingAdapter.setText(this.title, titleText);
		}
	}
	/* flag mapping
	    flag 0 (0x1L): workMessage
	    flag 1 (0x2L): null
	flag mapping end*/
}
