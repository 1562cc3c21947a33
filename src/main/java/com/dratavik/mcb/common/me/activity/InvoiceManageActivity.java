/*
 * Manages the user's invoice titles: it lists them, adds one through an inline form, deletes one
 * after confirmation, and marks one as the default. initData reads the TYPE extra, wires the
 * adapter's item and child clicks, and loads the list. Each successful change goes to the server
 * through MeModel and is followed by a fresh getData, so the adapter shows the server's copy
 * rather than a locally edited one. When TYPE is 13, tapping a row returns that InvoiceBean to the
 * caller as the DATA extra with RESULT_OK; with any other value, tapping a row does nothing.
 */
package com.dratavik.mcb.common.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.common.me.adapter.InvoiceAdapter;
import com.dratavik.mcb.common.me.bean.InvoiceBean;
import com.dratavik.mcb.common.me.model.MeModel;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 开票管理：发票抬头的列表、添加、删除、设为默认。
 * TYPE 13（确认订单）时点击一项即把它作为 DATA 返回。
 */
public class InvoiceManageActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_duty_paragraph)
    EditText etDutyParagraph;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rv_invoice)
    RecyclerView rvInvoice;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * The caller's mode, read from the TYPE extra and 0 when the extra is absent; only the value
     * 13 changes behaviour.
     */
    private int type;
    private InvoiceAdapter invoiceAdapter;
    /**
     * Created in initData; every request on this page goes through it.
     */
    private MeModel meModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_manage;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("TYPE", 0);
        meModel = new MeModel<>();
        rvInvoice.setLayoutManager(new LinearLayoutManager(this));
        rvInvoice.setAdapter(invoiceAdapter = new InvoiceAdapter(R.layout.item_invoice));
        invoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from the adapter's current data, so position refers to the list last
                // passed to setList.
                InvoiceBean invoiceBean = (InvoiceBean) adapter.getData().get(position);
                if (type == 13) {
                    //选择发票返回
                    Intent intent = new Intent();
                    intent.putExtra("DATA", invoiceBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // These ids must be registered before the child click listener below receives taps on the
        // default checkbox and on the delete text.
        invoiceAdapter.addChildClickViewIds(R.id.cb_set_default, R.id.tv_delete);
        invoiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both child actions need only the row's id; the rest of the bean is not sent.
                InvoiceBean invoiceBean = (InvoiceBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cb_set_default:
                        setDefaultInvoice(invoiceBean.getId());
                        break;
                    case R.id.tv_delete:
                        showDeleteDialog(invoiceBean.getId());
                        break;
                }
            }
        });
        // Only pull-to-refresh is enabled, because the whole list arrives in a single response
        // with no page parameters.
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> getData(true));
        setLoadSir(smartRefresh);
        // The first load shows the loading page.
        getData(false);
    }

    /**
     * 获取发票列表
     */
    private void getData(boolean isRefresh) {
        // isRefresh=true keeps the current content on screen (after a pull or after setting a
        // default), while false covers it with the loading page.
        if (!isRefresh) {
            showLoading();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        meModel.getUserInvoice(this, params, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The list comes wrapped in an entity object rather than a paged list, and setList
                // replaces the adapter's data completely.
                List<InvoiceBean> data = ((BaseResponse<BaseEntity<List<InvoiceBean>>>) o).getData().getEntity();
                invoiceAdapter.setList(data);
                if (invoiceAdapter.getData().size() == 0) {
                    showEmpty();
                } else {
                    showContent();
                }
                // smartRefresh is null-checked because unbind sets it to null, and a reply can
                // arrive after that.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                showFailure(responeThrowable.getMessage());
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * 显示添加表单
     */
    private void showForm() {
        // Clears the text from any earlier attempt, so each new entry starts with empty fields.
        etTitle.setText("");
        etDutyParagraph.setText("");
        llAdd.setVisibility(View.VISIBLE);
    }

    /**
     * 保存发票抬头
     */
    private void saveInvoice() {
        String title = etTitle.getText().toString().trim();
        String dutyParagraph = etDutyParagraph.getText().toString().trim();
        // The checks run in order and stop at the first blank field; for example, if both are
        // blank, only the title prompt is shown.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入发票抬头");
            return;
        }
        if (TextUtils.isEmpty(dutyParagraph)) {
            ToastUtils.showShort("请输入税号");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("title", title);
        params.put("dutyParagraph", dutyParagraph);
        meModel.addUserInvoice(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("添加成功");
                // Hides the form, then reloads with the loading page so that the new title appears
                // in the list.
                llAdd.setVisibility(View.GONE);
                getData(false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        });
    }

    /**
     * 设为默认
     */
    private void setDefaultInvoice(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        // Reloads on both success and failure, so in either case the rows, including the control
        // just tapped, are redrawn from the server's state.
        meModel.setDefaultInvoice(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                getData(true);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                getData(true);
            }
        });
    }

    private void showDeleteDialog(int id) {
        CommonDialog commonDialog = new CommonDialog(this, true, true, true);
        commonDialog.setCancelClickListener("取消", new CommonDialog.CancelClickListener() {
            @Override
            public void onClick() {
            }
        });
        // The delete request is sent only from the confirm button, and id is the one captured from
        // the row tapped when the dialog opened.
        commonDialog.setConfirmClickListener("删除", new CommonDialog.ConfirmClickListener() {
            @Override
            public void onClick() {
                deleteInvoice(id);
            }
        });
        commonDialog.setTitle("删除发票")
                .setMessage("确定删除该发票抬头吗？")
                .show();
    }

    /**
     * 删除发票
     */
    private void deleteInvoice(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        meModel.deleteUserInvoice(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("删除成功");
                // A successful delete reloads the whole list behind the loading page instead of
                // removing the row locally.
                getData(false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // On failure the list is left unchanged, and only the server's message is shown.
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry repeats the first load, including the loading page.
        getData(false);
    }

    @Override
    protected void setBar() {
        tvTitle.setText("开票管理");
        // Labels tv_right, which opens the add form through onViewClicked.
        tvRight.setText("添加");
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true).autoStatusBarDarkModeEnable(true).init();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_save})
    public void onViewClicked(View view) {
        // Dispatches by id: back closes the page, tv_right opens the add form, and btn_save
        // validates and submits it.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                showForm();
                break;
            case R.id.btn_save:
                saveInvoice();
                break;
        }
    }
}
