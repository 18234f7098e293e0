/*
 * Gives typed access to the views of the fragment_phone_book layout. Most of these are included
 * sub-layouts (big title, search bar, phone book content and empty state), exposed as their own
 * binding objects. The rest are plain views such as the cancel-search text, a frame layout, the
 * search panel and a swipe-refresh container. The constructor registers each included binding as
 * contained by this one, so the whole layout behaves as a single binding. The static inflate and
 * bind factories pass this layout id to DataBindingUtil. A caller inflates or binds first and then
 * sets the PhoneBookViewModel through the abstract setter.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortano.haoban.base.databinding.ActionbarBigTextBinding;
import com.dortano.haoban.base.databinding.WidgetSearchViewBinding;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.PhoneBookViewModel;

public abstract class FragmentPhoneBookBinding extends ViewDataBinding {
    /**
     * An included layout, so it is exposed as its own binding rather than a view; its views are
     * reached through this object.
     */
    @NonNull
    public final ActionbarBigTextBinding bigTitle;
    @NonNull
    public final HBT3TextView cancelSearch;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Binding for the included phone book content; it is registered as contained in the
     * constructor alongside the other included layouts.
     */
    @NonNull
    public final ContainerPhoneBookBinding phoneBook;
    /**
     * Binding for the empty-state layout, kept alongside phoneBook so both can be reached from
     * this one binding.
     */
    @NonNull
    public final ContainerPhoneBookEmptyBinding phoneBookEmpty;
    @NonNull
    public final WidgetSearchViewBinding searchBar;
    @NonNull
    public final LinearLayout searchPanel;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Written by the concrete setter; getViewModel returns it unchanged and it is null until set.
     */
    @Bindable
    protected PhoneBookViewModel mViewModel;

    /**
     * Receives plain views and ready-made included bindings; the order of parameters must match
     * how the concrete binding supplies them.
     */
    protected FragmentPhoneBookBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, ActionbarBigTextBinding bigTitle,
            HBT3TextView cancelSearch, FrameLayout frameLayout, ContainerPhoneBookBinding phoneBook,
            ContainerPhoneBookEmptyBinding phoneBookEmpty, WidgetSearchViewBinding searchBar,
            LinearLayout searchPanel, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigTitle = bigTitle;
        // setContainedBinding links each included binding to this one, so its rebind requests go
        // through this binding; skipping it would leave the included layout updating on its own.
        setContainedBinding(this.bigTitle);
        this.cancelSearch = cancelSearch;
        this.frameLayout = frameLayout;
        this.phoneBook = phoneBook;
        setContainedBinding(this.phoneBook);
        this.phoneBookEmpty = phoneBookEmpty;
        setContainedBinding(this.phoneBookEmpty);
        this.searchBar = searchBar;
        setContainedBinding(this.searchBar);
        this.searchPanel = searchPanel;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Implementations must store into mViewModel, because getViewModel reads that field.
     */
    public abstract void setViewModel(@Nullable PhoneBookViewModel viewModel);

    @Nullable
    public PhoneBookViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent _bindingComponent) {
        // With attachToRoot false, root only provides layout parameters; with true, the inflated
        // root is added to it.
        return DataBindingUtil.<FragmentPhoneBookBinding>inflate(inflater, R.layout.fragment_phone_book, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent _bindingComponent) {
        // Inflates without a parent, so the caller must add the resulting root view to a
        // hierarchy.
        return DataBindingUtil.<FragmentPhoneBookBinding>inflate(inflater, R.layout.fragment_phone_book, null, false, _bindingComponent);
    }

    public static FragmentPhoneBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPhoneBookBinding bind(@NonNull View view,
            @Nullable DataBindingComponent _bindingComponent) {
        // The cast holds only when view is the root of an inflated fragment_phone_book layout.
        return (FragmentPhoneBookBinding)bind(_bindingComponent, view, R.layout.fragment_phone_book);
    }
}
