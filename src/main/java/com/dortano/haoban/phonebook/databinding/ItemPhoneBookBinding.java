/*
 * Declares the typed binding for the phone-book item layout item_phone_book. The layout nests the
 * enterprise row as an included ItemHbEnterpriseBinding and exposes a RecyclerView beside it. The
 * current EnterpriseVO is kept in mEnterprise and written only through the abstract setEnterprise
 * of the concrete class. The static inflate and bind factories go through DataBindingUtil with the
 * given or default DataBindingComponent.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.base.entitiy.vo.EnterpriseVO;
import com.dortano.haoban.phonebook.R;

public abstract class ItemPhoneBookBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The included layout's own binding object, not a plain view; its views and variables are
     * reached through it.
     */
    @NonNull
    public final ItemHbEnterpriseBinding enterprise;
    /**
     * Not the same as the enterprise field above: this is the data object, while that field is the
     * included binding.
     */
    @Bindable
    protected EnterpriseVO mEnterprise;

    protected ItemPhoneBookBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ItemHbEnterpriseBinding enterprise, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enterprise = enterprise;
        // Registers the included binding as contained by this one, so a rebind it requests is
        // forwarded to this binding.
        setContainedBinding(this.enterprise);
        this.recyclerView = recyclerView;
    }

    public abstract void setEnterprise(@Nullable EnterpriseVO enterprise);

    @Nullable
    public EnterpriseVO getEnterprise() {
        return mEnterprise;
    }

    @NonNull
    public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the item to root; false uses root only for layout parameters.
        return (ItemPhoneBookBinding)DataBindingUtil.<ItemPhoneBookBinding>inflate(inflater, R.layout.item_phone_book, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attach, leaving placement to the caller.
        return (ItemPhoneBookBinding)DataBindingUtil.<ItemPhoneBookBinding>inflate(inflater, R.layout.item_phone_book, null, false, component);
    }

    public static ItemPhoneBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPhoneBookBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view inflated from item_phone_book instead of inflating a new one; the
        // cast assumes that layout.
        return (ItemPhoneBookBinding)bind(component, view, R.layout.item_phone_book);
    }
}
