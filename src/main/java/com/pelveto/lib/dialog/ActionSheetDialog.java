/*
 * Builds and shows a bottom-anchored action sheet dialog. A Builder collects an optional title, a
 * list of Items (each with an Action callback) and a maximum body height, and build() wraps it in
 * the dialog. onCreate reads theme attributes, then stacks a rounded, height-capped scrolling body
 * (title plus one row per item, with drawn dividers) above a separate rounded cancel button. Item
 * clicks only call the item's Action; the shown handler does not dismiss, so an Action must call
 * dismiss() itself if the sheet should close.
 */
package com.pelveto.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 底部选择
 */
public class ActionSheetDialog extends Dialog {

    /**
     * Theme attributes read in onCreate; the indices 0 to 4 used there follow this array order, so
     * reordering entries breaks the lookups.
     */
    private static final int[] ATTRS = new int[]{
            R.attr.ActionSheetTitleTextAppearance,
            R.attr.ActionSheetItemTextAppearance,
            R.attr.ActionSheetCancelTextAppearance,
            R.attr.ActionSheetRadius,
            R.attr.ActionSheetWindowAnimation,
    };

    /**
     * Text appearance ids, set to 0 when the theme lacks the attribute; they must be read before
     * any row TextView is created.
     */
    private int mTitleTextAppearance;
    private int mItemTextAppearance;
    private int mCancelTextAppearance;
    /**
     * Corner radius in px, shared by the body and the cancel outline; defaults to 4dp.
     */
    private int mRadius;
    /**
     * The builder is read during onCreate, not in the constructor, so item or title changes made
     * after build() but before the first show still appear.
     */
    private Builder mBuilder;

    /**
     * Only reachable through Builder.build().
     */
    private ActionSheetDialog(Builder builder) {
        super(builder.context);
        this.mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TypedArray a = getContext().obtainStyledAttributes(ATTRS);
        mTitleTextAppearance = a.getResourceId(0, 0);
        mItemTextAppearance = a.getResourceId(1, 0);
        mCancelTextAppearance = a.getResourceId(2, 0);
        // Fallback of 4dp becomes, for example, 8px at density 2.0.
        mRadius = a.getDimensionPixelSize(3, dp2px(4));
        int animRes = a.getResourceId(4, R.style.ActionSheetDialogAnimation);
        a.recycle();

        // Body is added before the cancel button, so the cancel button sits at the bottom of the
        // column.
        addItemViews(layout);
        addCancelTextView(layout);
        setContentView(layout);
        // Layout params exist only after setContentView; width is 92% of the screen, e.g. 1080px *
        // 0.92 = 993.6, rounded to 994px, which the WRAP_CONTENT window then takes on.
        layout.getLayoutParams().width = Math.round(getContext().getResources().getDisplayMetrics().widthPixels * 0.92f);
        init(animRes);
    }

    /**
     * Title goes into the items container, so it scrolls with the items and gets a divider below
     * it.
     */
    private void addTitleView(LinearLayout layout) {
        TextView tv = new TextView(getContext(), null, R.attr.ActionSheetTitleTextViewStyle);
        tv.setTextAppearance(getContext(), mTitleTextAppearance);
        tv.setText(mBuilder.title);
        layout.addView(tv, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }

    private void addItemViews(LinearLayout layout) {
        LimitLayout limitLayout = new LimitLayout(getContext());
        // Integer.MAX_VALUE, the builder default, means the body is never capped.
        limitLayout.maxHeight = mBuilder.maxHeight;
        LineVerticalLayout itemsContainer = new LineVerticalLayout(getContext());
        if (hasTitle()) addTitleView(itemsContainer);
        for (Item it : mBuilder.sheetItems) {
            TextView tv = new TextView(getContext(), null, R.attr.ActionSheetItemTextViewStyle);
            tv.setTextAppearance(getContext(), mItemTextAppearance);
            tv.setText(it.title);
            // A null color keeps the color from the item text appearance.
            if (it.color != null) {
                tv.setTextColor(it.color);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Each listener captures its own loop item, so the callback receives the
                    // clicked row's Item and its index.
                    it.action.onAction(ActionSheetDialog.this, it);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            itemsContainer.addView(tv, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }

        limitLayout.addView(itemsContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        layout.addView(limitLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Clipping to a rounded outline rounds the corners of the rows inside; the outline is
        // recomputed from the view's current size.
        limitLayout.setClipToOutline(true);
        limitLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
            }
        });
    }

    /**
     * Cancel button is its own rounded card, 10dp away from the body above and the screen edge
     * below.
     */
    private void addCancelTextView(LinearLayout layout) {
        TextView tv = new TextView(getContext(), null, R.attr.ActionSheetCancelTextViewStyle);
        tv.setTextAppearance(getContext(), mCancelTextAppearance);
        // Label is a literal, not a string resource, so it is not localized.
        tv.setText("取消");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Dismisses without calling any Action.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lp.setMargins(0, dp2px(10), 0, dp2px(10));
        lp.gravity = Gravity.NO_GRAVITY;
        tv.setClipToOutline(true);
        tv.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
            }
        });
        layout.addView(tv, lp);
    }


    private boolean hasTitle() {
        // Only null counts as no title; an empty string still adds a title row.
        return mBuilder.title != null;
    }

    /**
     * Converts dp to px with display density and rounding, e.g. 10dp at density 3.0 gives 30px.
     */
    private int dp2px(float dp) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    /**
     * Runs after setContentView, so window settings apply to the built layout.
     */
    private void init(int animRes) {
        Window mWindow = getWindow();

        // 设置window背景 ,去除window默认白色背景
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置全屏
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 背景变暗
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // 设置窗口弹出动画
        mWindow.setWindowAnimations(animRes);
        // 设置窗口大小
        WindowManager.LayoutParams wl = mWindow.getAttributes();
        // Anchors the sheet to the screen bottom with a light 0.2 dim; WRAP_CONTENT size lets the
        // 92% content width decide the window width.
        wl.gravity = Gravity.BOTTOM;
        wl.dimAmount = 0.2f;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    // ---------------------------------Builder-----------------------------------
    public static class Builder {

        /**
         * Fields are package-private and read directly by the dialog.
         */
        Context context;
        CharSequence title;
        List<Item> sheetItems;
        /**
         * Pixel cap for the scrolling body; default means no limit.
         */
        int maxHeight = Integer.MAX_VALUE;

        public Builder(Context context) {
            this.context = context;
            sheetItems = new ArrayList<>();
        }

        /**
         * 设置标题
         */
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Replaces all existing items; rows get indices 0 to n-1 in list order and share one
         * Action, e.g. ["A","B"] followed by addAction("C") gives C index 2.
         */
        public Builder setActions(List<CharSequence> data, Action action) {
            if (sheetItems == null) sheetItems = new LinkedList<>();
            sheetItems.clear();
            Item item;
            //每一项index都是下标，可以从0开始
            for (int i = 0, n = data.size(); i < n; i++) {
                item = new Item(i, data.get(i), action);
                sheetItems.add(item);
            }
            return this;
        }

        /**
         * 添加
         */
        public Builder addAction(CharSequence title, Action action) {
            return addAction(title, false, action);
        }

        /**
         * 设置Body最大高度
         *
         * @param maxHeight px
         */
        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /**
         * Index equals the current list size, so it matches the row position while items are only
         * appended; selected items are drawn in a highlight blue.
         */
        public Builder addAction(CharSequence title, boolean selected, Action action) {
            if (sheetItems == null) sheetItems = new LinkedList<>();
            //每一项index都是下标，可以从0开始
            int lastIndex = sheetItems.size();
            sheetItems.add(new Item(lastIndex, title, selected, action));
            return this;
        }

        /**
         * Color is an ARGB int applied as the row text color.
         */
        public Builder addAction(CharSequence title, int color, Action action) {
            if (sheetItems == null) sheetItems = new LinkedList<>();
            //每一项index都是下标，可以从0开始
            int lastIndex = sheetItems.size();
            sheetItems.add(new Item(lastIndex, title, color, action));
            return this;
        }

        /**
         * 构建
         */
        public ActionSheetDialog build() {
            return new ActionSheetDialog(this);
        }
    }


    // ---------------------------------Item-----------------------------------
    public static class Item {
        /**
         * Null color means the row uses its text appearance color.
         */
        private Integer color;
        private int index;
        private CharSequence title;
        private boolean isSelected;
        private Action action;

        /**
         * isClick sets both the selected flag and the highlight color; when false the color stays
         * null.
         */
        public Item(int i, CharSequence title, boolean isClick, Action action) {
            this.index = i;
            this.title = title;
            this.action = action;
            this.isSelected = isClick;
            if (isClick) {
                this.color = Color.parseColor("#448cfa");
            }
        }

        public Item(int i, CharSequence title, int color, Action action) {
            this.index = i;
            this.title = title;
            this.action = action;
            this.color = color;
        }

        public Item(int i, CharSequence title, Action action) {
            this.index = i;
            this.title = title;
            this.action = action;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public int getIndex() {
            return index;
        }

        public CharSequence getTitle() {
            return title;
        }
    }

    // ---------------------------------Action-----------------------------------

    public interface Action {
        /**
         * Called on the main thread from the row's click listener with the owning dialog, so the
         * Action can dismiss it.
         */
        void onAction(ActionSheetDialog dialog, Item item);
    }

    // --------------------------------Views------------------------------------
    static class LineVerticalLayout extends LinearLayout {
        /**
         * Divider drawable comes from the theme; when it is absent no lines are drawn.
         */
        private static final int[] ATTRS = new int[]{
                R.attr.ActionSheetDivider
        };
        private Drawable mDivider;

        public LineVerticalLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            TypedArray a = context.obtainStyledAttributes(ATTRS);
            mDivider = a.getDrawable(0);
            a.recycle();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Dividers are drawn after the children so they appear on top of the row backgrounds.
            super.dispatchDraw(canvas);
            int count = getChildCount();
            // Lines go only between rows, so fewer than two children need none.
            if (mDivider != null && count >= 2) {
                int dh = mDivider.getIntrinsicHeight();
                mDivider.setBounds(new Rect(0, 0, getWidth(), dh));
                View child;
                for (int i = 0; i < count; i++) {
                    child = getChildAt(i);
                    // The last child is skipped so no line appears under the bottom row, e.g. 3
                    // children give lines under children 0 and 1.
                    if (i == count - 1) break;
                    // Line is centered on the row boundary, e.g. height 2 and child bottom 100
                    // give y 99, covering 99 to 101.
                    float y = child.getBottom() - dh * 0.5f;
                    canvas.save();
                    canvas.translate(0f, y);
                    mDivider.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }

    static class LimitLayout extends ScrollView {
        int maxWidth = Integer.MAX_VALUE;
        /**
         * Set from Builder.maxHeight before layout.
         */
        int maxHeight = Integer.MAX_VALUE;

        public LimitLayout(@NonNull Context context) {
            super(context);
            // Scrolling still works with the scroll bar hidden.
            setVerticalScrollBarEnabled(false);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measures normally first, then clamps, e.g. content 1500px with maxHeight 800
            // measures 800 and the rest scrolls inside the ScrollView.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            boolean changed = false;
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (width > maxWidth) {
                changed = true;
                width = maxWidth;
            }
            if (height > maxHeight) {
                changed = true;
                height = maxHeight;
            }
            // setMeasuredDimension is only called when a limit was exceeded, so unclamped
            // measurements stay untouched.
            if (changed) setMeasuredDimension(width, height);
        }
    }
}
