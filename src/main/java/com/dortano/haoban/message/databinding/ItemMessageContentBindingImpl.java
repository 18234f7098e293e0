/*
 * Implements the message content item binding: it finds the card's views, keeps a dirty-flag word
 * and, on each rebind, copies an IMMessage's business title and content into two text views and
 * sets the visibility of the "more" view. setConversation and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later reads and clears
 * those bits in one step, then recomputes every bound value when either low bit is set. The root
 * view is a card, held privately as mboundView0.
 */
package com.dortano.haoban.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.im.entity.IMMessage;
import com.dortano.haoban.message.BR;
import com.dortano.haoban.message.R;

public class ItemMessageContentBindingImpl extends ItemMessageContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The container has no binding expression, so it is found by its id and placed in slot 4 of
    // the bindings array.
    sViewsWithIds.put(R.id.container, 4);
  }
  // views
  @NonNull
  private final CardView mboundView0;

  public ItemMessageContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 5-slot array: slot 0 is the root card, 1 the title, 2 the content, 3 the
    // "more" view and 4 the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemMessageContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView) bindings[2]
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView) bindings[3]
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView) bindings[1]
        );
    // Clears the binding tags that mapBindings used to locate each view.
    this.content.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.more.setTag(null);
    this.title.setTag(null);
    // Links the root view to this binding so the library can find the binding from the view later.
    setRootTag(root);
    // Forces a first full pass, so the views show the state for a null conversation before any
    // message is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2, the full-rebind bit, which executeBindings treats the same as a changed
        // conversation. Dropping a pending 0x1 here is harmless because 0x2 alone recomputes
        // everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a set or invalidate has not yet been applied by executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Lets callers set the variable by its BR id. Any other id returns false and changes nothing.
    if (BR.conversation == variableId) {
      setConversation((IMMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setConversation(@Nullable IMMessage Conversation) {
    this.mConversation = Conversation;
    synchronized(this) {
      // Bit 0x1 marks the conversation as changed. It is ORed in so a pending 0x2 from
      // invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.conversation);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields, so there is never a change to react to here.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A set that lands during the pass raises a
    // bit again and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String conversationBusinessTitle = null;
    java.lang.String conversationMsgContent = null;
    int conversationMsgContentLengthGt100ViewVisibleViewInvisible = 0;
    boolean conversationMsgContentLengthGt100 = false;
    com.dortano.haoban.im.entity.IMMessage conversation = mConversation;
    int conversationMsgContentLength = 0;

    // Mask 0x3 covers 0x1 (conversation set) and 0x2 (full invalidate); either one recomputes all
    // values.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null conversation the title and content stay null, and the length falls back to
        // 0.
        if (conversation != null) {
          // read conversation.businessTitle
          conversationBusinessTitle = conversation.getBusinessTitle();
          // read conversation.msgContent
          conversationMsgContent = conversation.getMsgContent();
        }


        // read (conversation.msgContent).length()
        conversationMsgContentLength = (conversationMsgContent)!= null ? (conversationMsgContent.length()) : (0);


        // read conversation.msgContent.length() > 100
        conversationMsgContentLengthGt100 = (conversationMsgContentLength) > (100);
      // Example: 150-character content gives 150 > 100, so bit 0x8 is recorded and "more" becomes
      // VISIBLE. Content of exactly 100 characters, or null content, gives bit 0x4 and INVISIBLE.
      if((dirtyFlags & 0x3L) != 0) {
        if(conversationMsgContentLengthGt100) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }


        // "more" keeps its space but is only shown for content longer than 100 characters
        conversationMsgContentLengthGt100ViewVisibleViewInvisible = conversationMsgContentLengthGt100 ? View.VISIBLE : View.INVISIBLE;
    }
    // Views are written only in a pass that computed the values above; otherwise the locals would
    // still hold their null and 0 defaults.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, conversationMsgContent);
      this.more.setVisibility(conversationMsgContentLengthGt100ViewVisibleViewInvisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, conversationBusinessTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): conversation
      flag 1 (0x2L): null
      flag 2 (0x4L): conversation.msgContent.length() > 100 is false
      flag 3 (0x8L): conversation.msgContent.length() > 100 is true
    flag mapping end*/
}
