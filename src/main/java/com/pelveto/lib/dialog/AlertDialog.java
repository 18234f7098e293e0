/*
 * Builds a centered alert dialog from the lib_alert_dialog layout, with a title, a message and up
 * to two buttons. Builder collects the text, listeners, button flags and an optional message
 * appearance, and build() copies them into a new AlertDialog, looking up any string resource ids
 * at that moment. When the dialog is created, onCreate sets up the window and calls init(). init()
 * hides the empty views and wires the button clicks, then passes the final button visibility to
 * initButton() to choose backgrounds. The fields are read only when the dialog is created, so they
 * must be set before it is first shown.
 */
package com.pelveto.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * A dialog made with the constructor alone shows both buttons with the default labels. Through
 * Builder, both button flags start false.
 */
public class AlertDialog extends Dialog {
    private String title;
    private String message;
    private String positiveButtonText = "确认";
    private String negativeButtonText = "取消";
    /**
     * Either listener may be null; a click then only does the button's own work.
     */
    private AlertDialog.OnClickListener positiveListener;
    private AlertDialog.OnClickListener negativeListener;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;

    private boolean showPositiveButton = true;
    private boolean showNegativeButton = true;
    private boolean cancelable = true;

    private TextAppearance mMessageTextAppearance;

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before setContentView, because the platform rejects
        // feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.lib_alert_dialog);
        init();
    }

    private void init() {
        // On the platform, passing true here also makes the dialog cancelable, so the value from
        // Builder.setCancelable is passed to keep a non-cancelable dialog non-cancelable.
        this.setCanceledOnTouchOutside(cancelable);

        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The first child of the content frame is the root of the inflated layout. Its width is
        // set to 82% of the screen width, e.g. 1080 px gives Math.round(885.6) = 886 px.
        ViewGroup decorView = (ViewGroup)findViewById(android.R.id.content);
        View root = decorView.getChildAt(0);
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        root.getLayoutParams().width = Math.round(width * 0.82f);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView txt_title = (TextView) this.findViewById(R.id.txt_title);
        TextView txt_msg = (TextView) this.findViewById(R.id.txt_msg);
        btn_neg = (Button) this.findViewById(R.id.btn_neg);
        btn_pos = (Button) this.findViewById(R.id.btn_pos);
        img_line = (ImageView) this.findViewById(R.id.img_line);

        // TextUtils.isEmpty treats null and "" alike, so an unset title hides the title view.
        if (!TextUtils.isEmpty(title)) {
            txt_title.setText(title);
        } else {
            txt_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            txt_msg.setText(message);
            // The custom appearance is applied only when a message is actually shown.
            if (mMessageTextAppearance != null) {
                mMessageTextAppearance.configTextView(txt_msg);
            }
        } else {
            txt_msg.setVisibility(View.GONE);
        }

        // These flags are read back from view visibility, so the checks below follow what was
        // really hidden.
        boolean showTitle = txt_title.getVisibility() == View.VISIBLE ? true : false;
        boolean showMsg = txt_msg.getVisibility() == View.VISIBLE ? true : false;

        // When only a title is shown, it gets the room a message would take. At density 3.0 that
        // is 90 px of padding top and bottom and 48 px left and right.
        if (showTitle && !showMsg) {
            int vPadding = Math.round(30 * getContext().getResources().getDisplayMetrics().density);
            int hPadding = Math.round(16 * getContext().getResources().getDisplayMetrics().density);
            txt_title.setPadding(hPadding, vPadding, hPadding, vPadding);
        }

        // The positive button appears only when it has a label and its flag is set. Its click
        // calls the listener but does not dismiss the dialog, so a listener that wants to close it
        // must dismiss the dialog it receives.
        if (!TextUtils.isEmpty(positiveButtonText) && showPositiveButton) {
            btn_pos.setText(positiveButtonText);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(AlertDialog.this);
                    }
                    // Click tracking for analytics runs after the listener returns.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            btn_pos.setVisibility(View.GONE);
        }

        boolean showPos = btn_pos.getVisibility() == View.VISIBLE;

        if (!TextUtils.isEmpty(negativeButtonText) && showNegativeButton) {
            btn_neg.setText(negativeButtonText);
            btn_neg.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Unlike the positive button, the negative button dismisses first and then
                    // calls its listener.
                    dismiss();
                    if (negativeListener != null) {
                        negativeListener.onClick(AlertDialog.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            btn_neg.setVisibility(View.GONE);
        }

        boolean showNeg = btn_neg.getVisibility() == View.VISIBLE;
        // These are the visibilities after the checks above, not the raw builder flags.
        initButton(showPos, showNeg);
    }

    /**
     * Chooses button backgrounds by how many buttons remain. Two buttons get the left and right
     * selectors with the divider line shown. One button gets the single selector and the divider
     * is hidden. With no buttons, both stay gone and only the divider visibility is set.
     */
    private void initButton(boolean showPos, boolean showNeg) {
        if (showPos && showNeg) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alert_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alert_left_selector);
            img_line.setVisibility(View.VISIBLE);
        }
        if (showPos && !showNeg) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alert_dialog_single_selector);
        }
        if (!showPos && showNeg) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alert_dialog_single_selector);
        }
        img_line.setVisibility((showPos && showNeg) ? View.VISIBLE : View.GONE);
    }

    /**
     * Styles the message TextView through configTextView. Gravity defaults to centered. If
     * textSize still equals INVALIDATE_VALUE, or textColor is null, the layout's own size or color
     * is kept.
     */
    class TextAppearance {
        static final int INVALIDATE_VALUE = -1;
        int gravity;
        float textSize;
        ColorStateList textColor;

        TextAppearance() {
            this.gravity = Gravity.CENTER;
            this.textSize = INVALIDATE_VALUE;
        }

        public void  configTextView(TextView txt_msg) {
            txt_msg.setGravity(gravity);
            if (textSize != INVALIDATE_VALUE) {
                // The size is taken in sp, so 16 means 16sp scaled by the user's font setting.
                txt_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            if (textColor != null) {
                txt_msg.setTextColor(textColor);
            }
        }
    }

    /**
     * The callback receives the dialog itself, so the caller can dismiss it.
     */
    public interface OnClickListener {
        public void onClick(Dialog dialog);
    }

    public static class Builder {
        Context mContext;
        String title;
        String message;
        OnClickListener positiveListener;
        OnClickListener negativeListener;

        TextAppearance mMessageTextAppearance;

        String positiveButtonText = "确认";
        /**
         * A value of -1 means no resource id was given, and build() then uses the string label.
         */
        int positiveButtonTextRes = -1;
        String negativeButtonText = "取消";
        int negativeButtonTextRes = -1;

        /**
         * A built dialog shows a button only after a setter turns on its flag:
         * setPositiveButtonText or either setPositiveButton for the positive button, and either
         * setNegativeButton for the negative one. setNegativeButtonText changes only the label.
         */
        boolean showPositiveButton = false;
        boolean showNegativeButton = false;

        /**
         * Defaults to true, so build() makes the dialog non-cancelable only when setCancelable(false)
         * is called.
         */
        boolean cancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageTextAppearance(TextAppearance textAppearance) {
            this.mMessageTextAppearance = textAppearance;
            return this;
        }

        public Builder setPositiveListener(OnClickListener listener){
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(OnClickListener listener){
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            this.positiveButtonText = text;
            showPositiveButton = true;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            this.negativeButtonText = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String btnText, OnClickListener listener) {
            this.positiveButtonText = btnText;
            this.positiveListener = listener;
            showPositiveButton = true;
            return this;
        }

        public Builder setPositiveButton(int btnTextRes, OnClickListener listener) {
            this.positiveButtonTextRes = btnTextRes;
            this.positiveListener = listener;
            showPositiveButton = true;
            return this;
        }

        public Builder setNegativeButton(String btnText, OnClickListener listener) {
            this.negativeButtonText = btnText;
            this.negativeListener = listener;
            showNegativeButton = true;
            return this;
        }

        public Builder setNegativeButton(int btnTextRes, OnClickListener listener) {
            this.negativeButtonTextRes = btnTextRes;
            this.negativeListener = listener;
            showNegativeButton = true;
            return this;
        }

        public AlertDialog build() {
            // Each call creates a new dialog, so one Builder can produce several dialogs with the
            // same settings.
            AlertDialog alertDialog = new AlertDialog(mContext);
            alertDialog.title = title;
            alertDialog.message = message;
            alertDialog.positiveListener = positiveListener;
            alertDialog.negativeListener = negativeListener;
            alertDialog.positiveButtonText = positiveButtonText;
            // A resource id wins over any string label, even one set later. For example,
            // setPositiveButton(R.string.x, l) followed by setPositiveButtonText("OK") still shows
            // the text of R.string.x.
            if (-1 != positiveButtonTextRes) {
                alertDialog.positiveButtonText = mContext.getResources().getString(positiveButtonTextRes);
            }
            alertDialog.negativeButtonText = negativeButtonText;
            if (-1 != negativeButtonTextRes) {
                alertDialog.negativeButtonText = mContext.getResources().getString(negativeButtonTextRes);
            }
            alertDialog.showNegativeButton = showNegativeButton;
            alertDialog.showPositiveButton = showPositiveButton;
            alertDialog.mMessageTextAppearance = mMessageTextAppearance;
            // The value is stored for init()'s touch-outside setting and also applied now through
            // setCancelable, so the back key already follows it before the dialog is shown.
            alertDialog.cancelable = cancelable;
            alertDialog.setCancelable(cancelable);
            return alertDialog;
        }
    }
}
