// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A Dialog whose content is: root FrameLayout > container (vertical) > top bar (cancel, title,
 * submit; id = the app resource named "rv_topbar") + a row of NumberPicker wheels.
 */
public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final Context context;
    protected final LinearLayout wheels;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        RelativeLayout topBar = new RelativeLayout(context);
        // In the library the top bar always carries its own rv_topbar id; this stub sets an id
        // only when the app defines an id resource of that name, and otherwise leaves the bar
        // without one, so findViewById cannot find it.
        int topBarId = context.getResources().getIdentifier("rv_topbar", "id", context.getPackageName());
        if (topBarId != 0) {
            topBar.setId(topBarId);
        }
        topBar.setBackgroundColor(options.bgColorTitle);
        int pad = dp(12);
        TextView cancel = button(options.textCancel, options.textColorCancel, options.textSizeSubmitCancel, pad);
        TextView title = button(options.textTitle, options.textColorTitle, options.textSizeTitle, pad);
        final TextView submit = button(options.textSubmit, options.textColorSubmit, options.textSizeSubmitCancel, pad);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topBar.addView(cancel, lp);
        lp = new RelativeLayout.LayoutParams(-2, -2);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(title, lp);
        lp = new RelativeLayout.LayoutParams(-2, -2);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topBar.addView(submit, lp);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
        contentContainer.addView(topBar, new LinearLayout.LayoutParams(-1, -2));

        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(-1, -2));

        // This stub always shows the picker in a Dialog, whatever isDialog says; the library uses
        // a Dialog only in dialog mode and otherwise lays the picker over the activity's decor
        // view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, int color, int sizeSp, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    protected int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A wheel added to the row, styled from the options. */
    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker gained setTextColor and setTextSize in API 29, so below that this stub
        // leaves the wheel text unstyled, unlike the library's own wheels.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(options.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                    context.getResources().getDisplayMetrics()));
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, -2, 1f));
        return picker;
    }

    /** Sets the wheel's labels (an empty list shows one blank row) and value. */
    protected static void setWheel(NumberPicker picker, String[] labels, int value, boolean cyclic) {
        if (labels.length == 0) {
            labels = new String[]{""};
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(value, labels.length - 1)));
        picker.setWrapSelectorWheel(cyclic);
    }

    /** Called when the submit button is clicked, before the dialog closes. */
    protected abstract void onSubmit(View v);

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
