/*
 * Lists the user's pickup people and vehicles in a pull-to-refresh RecyclerView. An inline form
 * adds or edits an entry, and row buttons delete it or make it the default. Every change goes
 * through MeModel and then reloads the list with getData. showForm and saveCar share editId, which
 * showForm sets and saveCar reads to pick between the add and edit calls. The type read from the
 * launching intent decides whether a row tap opens the form or returns the row to the caller.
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
import com.dratavik.mcb.common.me.adapter.PickUpAdapter;
import com.dratavik.mcb.common.me.bean.PickerBean;
import com.dratavik.mcb.common.me.model.MeModel;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 提货管理：提货人/车辆的列表、添加、编辑、删除、设为默认。
 * TYPE 12（确认订单）时点击一项即把它作为 DATA 返回。
 */
public class PickUpManageActivity extends MyBaseActivity {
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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_car_no)
    EditText etCarNo;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rv_pick_up)
    RecyclerView rvPickUp;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * TYPE extra of the launching intent, 0 when absent; only the value 12 changes what a row tap
     * does.
     */
    private int type;
    // 正在编辑的车辆id，0为新增
    private int editId = 0;
    /**
     * Adapter whose data is replaced on every successful load; click handlers read rows from it by
     * position.
     */
    private PickUpAdapter pickUpAdapter;
    /**
     * Created in initData and used by every request method below.
     */
    private MeModel meModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_up_manage;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("TYPE", 0);
        meModel = new MeModel<>();
        rvPickUp.setLayoutManager(new LinearLayoutManager(this));
        rvPickUp.setAdapter(pickUpAdapter = new PickUpAdapter(R.layout.item_pick_up));
        pickUpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter only ever receives PickerBean lists from getData, so the cast
                // matches the data it holds.
                PickerBean pickerBean = (PickerBean) adapter.getData().get(position);
                if (type == 12) {
                    //选择提货人返回
                    Intent intent = new Intent();
                    intent.putExtra("DATA", pickerBean);
                    // The tapped row goes back under DATA with RESULT_OK; the screen closes
                    // without opening the form.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showForm(pickerBean);
                }
            }
        });
        // Only child views registered here are reported to onItemChildClick, so adding a new row
        // button means adding its id here and a case below.
        pickUpAdapter.addChildClickViewIds(R.id.cb_set_default, R.id.tv_delete);
        pickUpAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PickerBean pickerBean = (PickerBean) adapter.getData().get(position);
                // Any other registered child id falls through the switch and is ignored.
                switch (view.getId()) {
                    case R.id.cb_set_default:
                        setDefaultCar(pickerBean.getId());
                        break;
                    case R.id.tv_delete:
                        showDeleteDialog(pickerBean.getId());
                        break;
                }
            }
        });
        // Only pull-to-refresh is on: the list request carries no page parameter, so the whole
        // list arrives in one reply and there is nothing more to load.
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(false);
        // Pull-to-refresh passes true so getData skips the loading overlay while the refresh
        // header is already showing progress.
        smartRefresh.setOnRefreshListener(refreshLayout -> getData(true));
        setLoadSir(smartRefresh);
        // The first load passes false so the loading overlay covers the empty list until the reply
        // arrives.
        getData(false);
    }

    /**
     * 获取提货人列表
     */
    private void getData(boolean isRefresh) {
        // isRefresh true means the refresh header already shows progress, so the overlay is only
        // shown for loads not started by a pull.
        if (!isRefresh) {
            showLoading();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        meModel.getUserCarList(this, params, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The reply is unwrapped as BaseResponse, then BaseEntity, then the entity list of
                // rows.
                List<PickerBean> data = ((BaseResponse<BaseEntity<List<PickerBean>>>) o).getData().getEntity();
                pickUpAdapter.setList(data);
                // The state is decided from the adapter after setList, so an empty reply switches
                // to the empty view and any rows show the content.
                if (pickUpAdapter.getData().size() == 0) {
                    showEmpty();
                } else {
                    showContent();
                }
                // smartRefresh is set to null when the view bindings are cleared, so this check
                // guards a reply that arrives after that.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // On failure the failure state shows the error message; onRetryBtnClick then
                // retries with the overlay.
                showFailure(responeThrowable.getMessage());
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * 显示添加/编辑表单，bean为空时为新增
     */
    private void showForm(PickerBean pickerBean) {
        // A null bean opens the form in add mode: editId 0 and all three fields cleared, so text
        // left from an earlier edit does not carry over.
        if (pickerBean == null) {
            editId = 0;
            etName.setText("");
            etMobile.setText("");
            etCarNo.setText("");
        } else {
            // Keeping the row's id tells saveCar to send an edit for this record, e.g. tapping the
            // row with id 5 makes the next save call editUserCar with id 5.
            editId = pickerBean.getId();
            etName.setText(pickerBean.getName());
            etMobile.setText(pickerBean.getMobile());
            etCarNo.setText(pickerBean.getCarNo());
        }
        // The form stays visible until a save succeeds; a failed save leaves it open.
        llAdd.setVisibility(View.VISIBLE);
    }

    /**
     * 保存提货人
     */
    private void saveCar() {
        // Inputs are trimmed, so a field holding only spaces counts as empty below.
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String carNo = etCarNo.getText().toString().trim();
        // Checks run in the order name, mobile, car number; the first empty one shows a toast and
        // returns before any request. No format check is made on the mobile number.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入提货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(carNo)) {
            ToastUtils.showShort("请输入车牌号");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("carNo", carNo);
        // One listener serves both add and edit. The success toast reads editId before it is
        // reset, so an edit shows 修改成功. After the reset to 0, the next tap on 添加 starts a fresh
        // add.
        ObserverResponseListener listener = new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort(editId == 0 ? "添加成功" : "修改成功");
                llAdd.setVisibility(View.GONE);
                editId = 0;
                // The list is reloaded with the overlay, so the added or changed row is shown as
                // the server stored it.
                getData(false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // On error the form and its inputs stay as they are, so the user can correct them
                // and tap save again.
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        };
        // editId 0 sends token, name, mobile and carNo to addUserCar; otherwise the same map plus
        // id goes to editUserCar.
        if (editId == 0) {
            meModel.addUserCar(this, params, true, false, bindToLifecycle(), listener);
        } else {
            params.put("id", editId);
            meModel.editUserCar(this, params, true, false, bindToLifecycle(), listener);
        }
    }

    /**
     * 设为默认
     */
    private void setDefaultCar(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        // Both outcomes reload the list, so the default mark is redrawn from server data whether
        // or not the change was accepted.
        meModel.setDefaultCar(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Reloads with true, so the list is updated in place without the full-screen
                // overlay.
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
        commonDialog.setConfirmClickListener("删除", new CommonDialog.ConfirmClickListener() {
            @Override
            public void onClick() {
                // The delete request is sent only from the confirm button; id is the one captured
                // from the tapped row when the dialog was built.
                deleteCar(id);
            }
        });
        commonDialog.setTitle("删除提货人")
                .setMessage("确定删除该提货人吗？")
                .show();
    }

    /**
     * 删除提货人
     */
    private void deleteCar(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        meModel.deleteUserCar(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("删除成功");
                // The reload uses the overlay; deleting the last row leaves an empty list, which
                // switches to the empty state.
                getData(false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // A failed delete only shows the message; the list is not reloaded.
                ToastUtils.showShort(responeThrowable.getMessage());
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry from the failure view repeats the first load with the overlay.
        getData(false);
    }

    @Override
    protected void setBar() {
        tvTitle.setText("提货管理");
        // The toolbar's right text is the add entry point; tapping it opens the form in add mode.
        tvRight.setText("添加");
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true).autoStatusBarDarkModeEnable(true).init();
    }

    /**
     * All three buttons share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                showForm(null);
                break;
            case R.id.btn_save:
                saveCar();
                break;
        }
    }
}
