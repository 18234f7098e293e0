/*
 * Declares the views and bindable variables of a conversation row in the message list, and the
 * factories that build it from the item_message layout. The subclass constructor hands in the
 * twelve view references, and they are never reassigned. The conversation and last-message
 * variables are read back through getters after the subclass setters store them. Rows are created
 * with inflate or attached to an existing view with bind.
 */
package com.dortano.haoban.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView;
import com.dortano.haoban.im.entity.ConversationCollection;
import com.dortano.haoban.im.entity.IMMessage;
import com.dortano.haoban.message.R;

/**
 * Abstract: the setters and all view updates live in the subclass, which also decides which of
 * these views receive values.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final HBT3TextView content;
    @NonNull
    public final TextView delete;
    @NonNull
    public final View important;
    @NonNull
    public final TextView messageCount;
    @NonNull
    public final ImageView noWarn;
    @NonNull
    public final ConstraintLayout rightBottom;
    @NonNull
    public final TextView stick;
    /**
     * In the implementation this is slot 0, the inflated root of the row.
     */
    @NonNull
    public final SwipeLayout swipeMenuLayout;
    @NonNull
    public final HBT1TextView time;
    @NonNull
    public final TextView title;
    /**
     * The subclass setters store both variables, but only the conversation drives view updates
     * there; the last message is only kept for getLastMsg.
     */
    @Bindable
    protected IMMessage mLastMsg;
    @Bindable
    protected ConversationCollection mConversation;
    protected ItemMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView avatar
        , ConstraintLayout container
        , HBT3TextView content
        , TextView delete
        , View important
        , TextView messageCount
        , ImageView noWarn
        , ConstraintLayout rightBottom
        , TextView stick
        , SwipeLayout swipeMenuLayout
        , HBT1TextView time
        , TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.content = content;
        this.delete = delete;
        this.important = important;
        this.messageCount = messageCount;
        this.noWarn = noWarn;
        this.rightBottom = rightBottom;
        this.stick = stick;
        this.swipeMenuLayout = swipeMenuLayout;
        this.time = time;
        this.title = title;
    }
    public abstract void setLastMsg(@Nullable IMMessage lastMsg);
    @Nullable
    public IMMessage getLastMsg() {
        return mLastMsg;
    }
    public abstract void setConversation(@Nullable ConversationCollection conversation);
    @Nullable
    public ConversationCollection getConversation() {
        return mConversation;
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_message and returns its binding; attachToRoot decides whether the row is
        // added to root immediately.
        return DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the row root's layout params are not resolved against a container until
        // the caller attaches the row.
        return DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, null, false, bindingComponent);
    }
    public static ItemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from item_message; the cast presumes that layout.
        return (ItemMessageBinding)bind(bindingComponent, view, R.layout.item_message);
    }
}
