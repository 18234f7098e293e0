/*
 * Overlays a scan frame on the camera preview and works out which part of its ViewfinderView
 * ancestor counts as the scan area. On every layout pass it sums the left and top offsets of each
 * view from itself up to that ancestor, then trims the top and bottom by the identity height
 * ratio. onDraw paints the corners, an optional mask, and a centre line whose alpha steps through
 * a table. It then schedules itself again after 80 ms, so it keeps redrawing. getScanArea returns
 * the rectangle from the latest layout pass.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * 识别区域，四角边框，中间扫描线(alpha动画)，调试时上下遮罩.
 */
public class ScanBoxView extends View {
  /**
   * Alpha steps for the scan line; at one step every 80 ms, the eight values repeat every 640 ms.
   */
  private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
  private final Paint mPaint;
  private Rect mScanArea;
  /**
   * Index into SCANNER_ALPHA, advanced once per onDraw and taken modulo the table length.
   */
  private int alphaIndex = 0;
  private boolean debug = false;
  /**
   * Fraction of the view height kept as the centred scan band; 1 means the full height.
   */
  private float mIdentityHeightRatio;

  public ScanBoxView(Context context) {
    this(context, null);
  }

  public ScanBoxView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScanBoxView);
    // Defaults to 1, and any value above 1 is clamped to 1.
    mIdentityHeightRatio = array.getFloat(R.styleable.ScanBoxView_identityHeightRatio, 1.0f);
    mIdentityHeightRatio = mIdentityHeightRatio > 1 ? 1 : mIdentityHeightRatio;
    array.recycle();
    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setColor(Color.parseColor("#448CFA"));
  }


  @Override
  public void layout(int l, int t, int r, int b) {
    super.layout(l, t, r, b);
    // Recomputed on each layout pass because the result depends on this view's offsets inside
    // every ancestor; it throws when no ViewfinderView is found.
    mScanArea = calculateScanArea();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawCorner(canvas);
    // The mask is painted only in debug mode with a ratio below 1, over the corners already drawn.
    if (debug && mIdentityHeightRatio < 1) {
      mPaint.setAlpha(255);
      drawMask(canvas);
    }
    float density = getResources().getDisplayMetrics().density;
    // The scan line is 1 dp thick, so on a screen with density 3 it is 3 px.
    mPaint.setStrokeWidth(density * 1.0f);
    mPaint.setAlpha(SCANNER_ALPHA[alphaIndex % SCANNER_ALPHA.length]);
    // The line stays at the vertical centre; only its alpha changes between frames.
    float middle = getHeight() * 0.5f;
    alphaIndex++;
    canvas.drawLine(0, middle, getWidth(), middle, mPaint);
    postInvalidateDelayed(80);
  }

  private void drawCorner(Canvas canvas) {
    float density = getResources().getDisplayMetrics().density;
    // Corners are 4 dp thick and 20 dp long, which is 8 px and 40 px at density 2.
    float widthPX = 4f * density;
    float lengthDP = 20f * density;

    // start top left
    float y = widthPX / 2;
    // A stroke is centred on its line, so a half-width offset (4 px for an 8 px stroke) keeps each
    // outer edge flush with the canvas border.
    mPaint.setAlpha(255);
    mPaint.setStrokeWidth(widthPX);
    // top left horizontal
    canvas.drawLine(0, y, lengthDP, y, mPaint);
    // top left vertical
    float x = widthPX / 2;
    // Verticals start at widthPX, below the square already covered by the horizontal stroke.
    canvas.drawLine(x, widthPX, x, lengthDP, mPaint);

    int width = canvas.getWidth();
    int height = canvas.getHeight();

    // top right horizontal
    canvas.drawLine(width - lengthDP, y, width, y, mPaint);
    // top right vertical
    x = width - widthPX / 2;
    canvas.drawLine(x, widthPX, x, lengthDP, mPaint);

    // bottom right horizontal
    y = height - widthPX / 2;
    canvas.drawLine(width - lengthDP, y, width, y, mPaint);
    // bottom right vertical
    x = width - widthPX / 2;
    // The bottom verticals run upward from height - widthPX to height - lengthDP, mirroring the
    // top ones.
    canvas.drawLine(x, height - widthPX, x, height - lengthDP, mPaint);

    // bottom left horizontal
    canvas.drawLine(0, y, lengthDP, y, mPaint);
    // bottom left vertical
    x = widthPX / 2;
    canvas.drawLine(x, height - widthPX, x, height - lengthDP, mPaint);
  }

  /**
   * The new ratio is stored without the clamp to 1. onDraw uses it at once, but the scan rectangle
   * changes only at the next layout pass.
   */
  public void setIdentityHeightRatio(float mIdentityHeightRatio) {
    this.mIdentityHeightRatio = mIdentityHeightRatio;
  }

  private void drawMask(Canvas canvas) {
    int width = getWidth();
    int height = getHeight();
    if (debug && mIdentityHeightRatio < 1) {
      // Each band is half of the excluded height; height 1000 and ratio 0.6 give round(1000 * 0.4
      // * 0.5) = 200 px at the top and at the bottom.
      int maskHeight = Math.round(height * (1 - mIdentityHeightRatio) * 0.5f);
      mPaint.setStyle(Paint.Style.FILL);
      mPaint.setColor(Color.parseColor("#60000000"));
      canvas.drawRect(0, 0, width, maskHeight, mPaint);
      canvas.drawRect(0, height - maskHeight, width, height, mPaint);
    }
  }

  private Rect calculateScanArea() {
    // Walks up the parents until a ViewfinderView is found, stacking each view passed. Reaching
    // android.R.id.content or the top of the tree first throws.
    Stack<View> stack = new Stack<>();
    // This view goes on the stack first, so popping runs from the outermost ancestor down to this
    // view.
    stack.add(ScanBoxView.this);
    View view = ScanBoxView.this;
    while (true) {
      ViewParent parent = view.getParent();
      if (parent instanceof ViewGroup) {
        view = (ViewGroup) parent;
        if (view.getId() == android.R.id.content) {
          throw new NoSuchElementException("can not found ViewfinderView in parents");
        }
        if (parent instanceof ViewfinderView) {
          int left = 0;
          int top = 0;
          int right = 0;
          int bottom = 0;
          // Adding each getLeft and getTop gives coordinates relative to the ViewfinderView, and
          // the last view popped (this one) sets the size. For example, a child at (10,20) holding
          // this view at (5,5) with size 100x50 gives (15,25,115,75).
          while (!stack.isEmpty()) {
            view = stack.pop();
            left += view.getLeft();
            top += view.getTop();
            right = left + view.getWidth();
            bottom = top + view.getHeight();
          }
          Rect rect = new Rect(left, top, right, bottom);
          // Uses the same inset as drawMask, so the rectangle matches the unmasked band; at ratio
          // 1 it covers the full view bounds.
          if (mIdentityHeightRatio < 1) {
            int maskHeight = Math.round(rect.height() * (1 - mIdentityHeightRatio) * 0.5f);
            rect.top += maskHeight;
            rect.bottom -= maskHeight;
          }
          return rect;
        }
        // Only ancestors below the ViewfinderView are pushed, because the ViewfinderView itself is
        // the coordinate origin.
        stack.push(view);
      } else {
        throw new NoSuchElementException("can not found ViewfinderView in parents");
      }
    }
  }

  public Rect getScanArea() {
    // Null until the first layout pass has run.
    return mScanArea;
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }
}
