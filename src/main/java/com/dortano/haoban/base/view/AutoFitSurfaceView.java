/*
 * A SurfaceView whose measured size can be forced: setSize stores a width and height and requests
 * layout so that onMeasure applies them.
 */
package com.dortano.haoban.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class AutoFitSurfaceView extends SurfaceView {

    private int height = 0;
    private int width = 0;

    public AutoFitSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoFitSurfaceView(Context context) {
        // Chains through the two-argument form to the three-argument one with null attrs and style
        // 0.
        this(context, null);
    }

    public AutoFitSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        requestLayout();
    }

    /**
     * Uses the size given to setSize once both dimensions are non-zero.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.width != 0 && this.height != 0) {
            // The parent's measure specs are ignored here. setSize(1920, 1080) measures 1920 by
            // 1080 even inside a smaller parent, while setSize(0, 1080) falls back to normal
            // measuring.
            setMeasuredDimension(width, height);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
