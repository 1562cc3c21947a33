/*
 * A Material bottom sheet menu with up to three text rows and a cancel row. Constructor flags
 * decide whether row one and boxes two and three are visible. The setter methods store a label and
 * a callback for each row, and show() copies the labels into the views. One shared click listener
 * runs the matching callback and then dismisses. Labels must therefore be set before show() to
 * appear, while callbacks are read at click time.
 */
package com.dratavik.mcb.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dratavik.mcb.R;

public class BottomMenuDialog extends BottomSheetDialog {
    private TextView tv_text1;
    private TextView tv_text2;
    private TextView tv_text3;
    private TextView tv_cancel;
    private String text1;
    private String text2;
    private String text3;
    private String cancelText;
    private Context mContext;
    private Text1OnclickListener text1OnclickListener;
    private Text2OnclickListener text2OnclickListener;
    private Text3OnclickListener text3OnclickListener;
    private CancelOnclickListener cancelOnclickListener;

    private LinearLayout ll_box2;
    private LinearLayout ll_box3;


    /**
     * A null text keeps the earlier label, but the listener is always replaced, even by null.
     */
    public void setText1OnclickListener(String text,Text1OnclickListener text1OnclickListener) {
        this.text1OnclickListener = text1OnclickListener;
        if (text != null) {
            this.text1 = text;
        }
    }

    public void setText2OnclickListener(String text,Text2OnclickListener text2OnclickListener) {
        this.text2OnclickListener = text2OnclickListener;
        if (text != null) {
            this.text2 = text;
        }
    }

    public void setText3OnclickListener(String text,Text3OnclickListener text3OnclickListener) {
        this.text3OnclickListener = text3OnclickListener;
        if (text != null) {
            this.text3 = text;
        }
    }

    public void setCancelOnclickListener(String text,CancelOnclickListener cancelOnclickListener) {
        this.cancelOnclickListener = cancelOnclickListener;
        if (text != null) {
            this.cancelText = text;
        }
    }
    /**
     * Replaces only the cancel callback and leaves the cancel label unchanged.
     */
    public void setCancelOnclickListener(CancelOnclickListener cancelOnclickListener) {
        this.cancelOnclickListener = cancelOnclickListener;
    }
    public BottomMenuDialog(Context context, boolean isShowText1,boolean isShowBox2,boolean isShowBox3) {
        super(context);
        mContext = context;
        initView(isShowText1,isShowBox2,isShowBox3);
    }

    /**
     * Dispatches by the clicked view's id. A row with no callback set still closes the sheet,
     * because dismiss() runs after the switch on every click.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_text1:
                    if (text1OnclickListener != null) {
                        text1OnclickListener.onClick();
                    }
                    break;
                case R.id.tv_text2:
                    if (text2OnclickListener != null) {
                        text2OnclickListener.onClick();
                    }
                    break;
                case R.id.tv_text3:
                    if (text3OnclickListener != null) {
                        text3OnclickListener.onClick();
                    }
                    break;
                case R.id.tv_cancel:
                    if (cancelOnclickListener != null) {
                        cancelOnclickListener.onClick();
                    }
                    break;
            }
            dismiss();
        }
    };

    public interface Text1OnclickListener {
        void onClick();
    }

    public interface Text2OnclickListener {
        void onClick();
    }

    public interface Text3OnclickListener {
        void onClick();
    }

    public interface CancelOnclickListener {
        void onClick();
    }

    private void initView(boolean isShowText1,boolean isShowBox2,boolean isShowBox3) {
        View view = View.inflate(mContext, R.layout.dialog_bottom_menu, null);
        setContentView(view);

        // design_bottom_sheet is the Material container that wraps the content. Making it
        // transparent lets the layout's own background and corners show.
        findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);

        //点击外部关闭
        setCanceledOnTouchOutside(true);

        // Deferred with post until the view has been attached and laid out. It then turns off
        // hiding, so the sheet cannot be dragged down out of view.
        view.post(new Runnable() {
            @Override
            public void run() {
                BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet)).setHideable(false);
            }
        });


        tv_text1 = view.findViewById(R.id.tv_text1);
        tv_text2 = view.findViewById(R.id.tv_text2);
        tv_text3 = view.findViewById(R.id.tv_text3);
        tv_cancel = view.findViewById(R.id.tv_cancel);

        tv_text1.setOnClickListener(onClickListener);
        tv_text2.setOnClickListener(onClickListener);
        tv_text3.setOnClickListener(onClickListener);
        tv_cancel.setOnClickListener(onClickListener);

        ll_box2 = view.findViewById(R.id.ll_box2);
        ll_box3 = view.findViewById(R.id.ll_box3);

        // Each flag switches its view between VISIBLE and GONE. GONE also removes the row's space
        // from the layout.
        if (isShowText1){
            tv_text1.setVisibility(View.VISIBLE);
        }else {
            tv_text1.setVisibility(View.GONE);
        }
        if (isShowBox2){
            ll_box2.setVisibility(View.VISIBLE);
        }else {
            ll_box2.setVisibility(View.GONE);
        }
        if (isShowBox3){
            ll_box3.setVisibility(View.VISIBLE);
        }else {
            ll_box3.setVisibility(View.GONE);
        }
    }



    /**
     * A label never set stays null, and TextView.setText(null) shows empty text for that row.
     */
    @Override
    public void show() {
        tv_text1.setText(text1);
        tv_text2.setText(text2);
        tv_text3.setText(text3);

        tv_cancel.setText(cancelText);
        super.show();
    }
}
