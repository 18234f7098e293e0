/*
 * Fills a conversation row from a ConversationCollection: the last-message preview, the unread
 * count badge, an unread marker, a mute icon and the pin or unpin label. setConversation marks bit
 * 0x2 and invalidateAll marks bit 0x4. executeBindings reads the conversation once, derives
 * visibilities and strings, and writes the six bound views whenever either bit is set. Bits above
 * 0x4 are set only inside executeBindings to record which branch each condition took, and the
 * last-message variable sets no bit at all.
 */
package com.dortano.haoban.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.im.entity.ConversationCollection;
import com.dortano.haoban.im.entity.IMMessage;
import com.dortano.haoban.message.BR;
import com.dortano.haoban.message.R;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 6 to 11, after the six bound views in slots 0 to 5, which is
        // why twelve slots are requested below.
        sViewsWithIds.put(R.id.delete, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.right_bottom, 11);
    }

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Only the six views that receive values had layout tags to clear; the id-only views are
        // left as they are.
        this.content.setTag(null);
        this.important.setTag(null);
        this.messageCount.setTag(null);
        this.noWarn.setTag(null);
        this.stick.setTag(null);
        this.swipeMenuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x4, which the 0x6 masks in executeBindings accept just
                // as they accept 0x2.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both known variables are routed to their setters, and other ids return false.
        if (BR.lastMsg == variableId) {
            setLastMsg((com.dortano.haoban.im.entity.IMMessage) variable);
        }
        else if (BR.conversation == variableId) {
            setConversation((com.dortano.haoban.im.entity.ConversationCollection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLastMsg(@Nullable IMMessage LastMsg) {
        // Only stores the message for getLastMsg; it sets no dirty bit and requests no rebind, so
        // this call alone changes no view, and the preview comes from the conversation's own last
        // message.
        this.mLastMsg = LastMsg;
    }

    @Override
    public void setConversation(@Nullable ConversationCollection conversation) {
        // Storing first and then setting bit 0x2 lets the next executeBindings read the new
        // conversation; a null conversation is allowed and binds default values.
        this.mConversation = conversation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.conversation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int importantVisibility = 0;
        int messageCountVisibility = 0;
        int integerValueOfPushState0ViewGONEViewVISIBLE = 0;
        java.lang.String unreadCount = null;
        boolean conversationUnreadCountEqValue0 = false;
        boolean conversationPushState = false;
        boolean conversationPushStateNot = false;
        boolean conversationStickStatusEq1 = false;
        int conversationStickStatus = 0;
        java.lang.String StickStateInteger1StickStickingCancleStringStick = null;
        com.dortano.haoban.im.entity.IMMessage conversationLastMessage = null;
        int unreadCountInt0 = 0;
        java.lang.Integer conversationStickStatusBoxedInteger1 = null;
        com.dortano.haoban.im.entity.ConversationCollection conversation = mConversation;

        if ((dirtyFlags & 0x6L) != 0) {

                    // With no conversation, the defaults are an unread count of 0, a push state of
                    // false and a null stick status. Both count views are then hidden, the mute
                    // icon shows, the badge text is "0" and the label comes from font_stick.
                    if (conversation != null) {
                        // read conversation.lastMessage
                        conversationLastMessage = conversation.getLastMessage();
                        // read conversation.pushState
                        conversationPushState = conversation.getPushState();
                        // read conversation.stickStatus
                        conversationStickStatusBoxedInteger1 = conversation.getStickStatus();
                        // read conversation.unreadCount
                        unreadCountInt0 = conversation.getUnreadCount();
                    }


                // Bits 0x80 to 0x1000 only record which branch each condition took within this
                // pass; of them, only 0x8 (unread count not zero) is tested again below.
                if((dirtyFlags & 0x6L) != 0) {
                    if(conversationPushState) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read conversation.pushState ? View.GONE : View.VISIBLE
                    integerValueOfPushState0ViewGONEViewVISIBLE = ((conversationPushState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(conversation.stickStatus)
                    conversationStickStatus = androidx.databinding.ViewDataBinding.safeUnbox(conversationStickStatusBoxedInteger1);
                    // read "" + conversation.unreadCount
                    unreadCount = "" + unreadCountInt0;


                    // read conversation.unreadCount == 0
                    conversationUnreadCountEqValue0 = (unreadCountInt0) == (0);
                if((dirtyFlags & 0x6L) != 0) {
                    if(conversationUnreadCountEqValue0) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read conversation.stickStatus == 1
                    conversationStickStatusEq1 = (conversationStickStatus) == (1);
                if((dirtyFlags & 0x6L) != 0) {
                    if(conversationStickStatusEq1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // safeUnbox turns a null stick status into 0, so only a status of exactly 1 shows
                // the cancel-stick text, while 0, 2 or null show the stick text.
                if(conversationStickStatusEq1) {
                        // read R.string.font_cancel_stick
                        StickStateInteger1StickStickingCancleStringStick = stick.getResources().getString(R.string.font_cancel_stick);
                }
                else {
                        // read R.string.font_stick
                        StickStateInteger1StickStickingCancleStringStick = stick.getResources().getString(R.string.font_stick);
                }
        }
        // flag 0x8L is only set when the unread count is not 0
        if ((dirtyFlags & 0x8L) != 0) {

                // read !conversation.pushState
                conversationPushStateNot = !conversationPushState;
        }
        // Worked cases: unread 3 with push state true gives important GONE and messageCount
        // VISIBLE; unread 3 with push state false gives important VISIBLE and messageCount GONE;
        // unread 0 hides both. When unread is 0, the negated push state stays false, but the count
        // test has already decided the result.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (conversation.unreadCount == 0 || conversation.pushState) ? View.GONE : View.VISIBLE
                importantVisibility = ((conversationUnreadCountEqValue0) || (conversationPushState)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read (conversation.unreadCount == 0 || !conversation.pushState) ? View.GONE : View.VISIBLE
                messageCountVisibility = ((conversationUnreadCountEqValue0) || (conversationPushStateNot)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // All six views are rewritten together on any conversation change or full refresh, and the
        // count text is set even while the badge is hidden.
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the conversation's last message, or null when there is no conversation, to
            // showMessge for the content view.
            com.dortano.haoban.message.mvvm.view.view.TextViewExtKt.showMessge(this.content, conversationLastMessage);
            this.important.setVisibility(importantVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCount, unreadCount);
            this.messageCount.setVisibility(messageCountVisibility);
            // The mute icon follows push state alone: VISIBLE when it is false and GONE when it is
            // true, whatever the unread count.
            this.noWarn.setVisibility(integerValueOfPushState0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stick, StickStateInteger1StickStickingCancleStringStick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lastMsg
        flag 1 (0x2L): conversation
        flag 2 (0x4L): null
    flag mapping end*/
}
