/*
 * Presents a contract's HTML with a title and cancel and confirm buttons, sized to the screen less
 * its system bars. The constructor inflates dialog_contractl and uses Butter Knife to bind the
 * annotated fields and the onViewClicked handler. It then loads the HTML and sizes the window.
 * Cancel calls its listener and dismisses, while confirm calls its listener and leaves the dialog
 * open; each button is ignored while its listener is unset.
 */
package com.dratavik.mcb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.creditbuy.bean.ContractContentBean;

/**
 * Full-screen dialog showing the HTML returned by ContractContentBean.getEntity() in a WebView.
 */
public class ContractDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_cancel)
    Button tvCancel;
    @BindView(R.id.tv_confirm)
    Button tvConfirm;
    @BindView(R.id.linearLayout5)
    LinearLayout linearLayout5;
    /**
     * Must be non-null when the constructor runs, because initView reads its entity straight away.
     */
    private ContractContentBean entityBean;
    /**
     * Handle returned by ButterKnife.bind. Its unbind() releases the bound fields and click
     * listeners.
     */
    private Unbinder unbinder;


    public ContractDialog(Context context,ContractContentBean entityBean) {
        super(context, R.style.MyDialog);
        this.entityBean = entityBean;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_contractl, null);
        setContentView(view);
        // Binding happens after setContentView so the views are in the tree, and before initView,
        // which uses webview.
        unbinder = ButterKnife.bind(this,view);
        // Touches outside the window are ignored, so the buttons or the back key are the ways to
        // close the dialog.
        setCanceledOnTouchOutside(false);
        initView();
        Window window = this.getWindow();

        // Clears the decor view's padding so the content fills the size set below.
        window.getDecorView().setPadding(0, 0, 0, 0);

        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        // Height is the screen height less the status bar, and less the navigation bar too when
        // BarUtils reports one. For example, 1920 - 60 - 120 = 1740 pixels.
        lp.height = ScreenUtils.getScreenHeight()- BarUtils.getStatusBarHeight();
        if(BarUtils.isSupportNavBar()){
            lp.height = ScreenUtils.getScreenHeight()- BarUtils.getStatusBarHeight()-BarUtils.getNavBarHeight();
        }

        // Changed attributes only take effect once they are written back to the window.
        window.setAttributes(lp);
    }

    private void initView() {
        // Renders the entity string as a UTF-8 HTML page, with no base URL.
        webview.loadDataWithBaseURL(null, entityBean.getEntity(), "text/html", "utf-8", null);

    }

    public interface ConfirmClickListener{
        void onClick();
    }

    public interface CancelClickListener{
        void onClick();
    }
    private ConfirmClickListener confirmClickListener;
    private CancelClickListener cancelClickListener;

    public void setConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }
    public void setCancelClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    /**
     * Both ids reach this method through the click listeners the binding installs.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if(cancelClickListener != null){
                    cancelClickListener.onClick();
                    dismiss();
                }
                break;
            // Confirm does not call dismiss, so the dialog stays visible after the listener
            // returns unless the listener closes it.
            case R.id.tv_confirm:
                if(confirmClickListener != null){
                    confirmClickListener.onClick();
                }
                break;
        }
    }
}
