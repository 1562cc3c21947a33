/*
 * Shows the list of agricultural product news items and opens one item's detail in a dialog.
 * initData sets up the RecyclerView and SmartRefreshLayout, passes the layout to setLoadSir and
 * makes the first getData(false) call; pull-to-refresh calls getData(true) instead. Tapping a row
 * calls getDetail with that row's id, which fetches the item through MessageModel and shows it in
 * a CommonDialog. Confirming that dialog calls getData(true) again, so the list is reloaded
 * without the full loading page. Load more stays disabled.
 */
package com.dratavik.mcb.common.bulletin.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.common.bulletin.adapter.BulletinAdapter;
import com.dratavik.mcb.common.bulletin.bean.AgriculturalProductsListBean;
import com.dratavik.mcb.common.message.model.MessageModel;
import com.dratavik.mcb.view.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 农副产品资讯列表（商家首页滚动公告点进来），下拉刷新；接口不分页
 */
public class BulletinListActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_bulletin)
    RecyclerView rvBulletin;

    /**
     * Typed with Object because replies reach ObserverResponseListener.onSuccess untyped and are
     * cast to the expected BaseResponse shape there.
     */
    private MessageModel<Object> messageModel;
    /**
     * Assigned inside the setAdapter call in initData; the click lambda and getData both read it,
     * so initData has to run before either of them.
     */
    private BulletinAdapter bulletinAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bulletin_list;
    }

    @Override
    protected void initData() {
        messageModel = new MessageModel<>();
        rvBulletin.setLayoutManager(new LinearLayoutManager(this));
        rvBulletin.setAdapter(bulletinAdapter = new BulletinAdapter(R.layout.bulletin_item));
        // getItem(position) is read at click time, so after a refresh the id comes from the
        // current list contents rather than the earlier ones.
        bulletinAdapter.setOnItemClickListener((adapter, view, position) -> getDetail(bulletinAdapter.getItem(position).getId()));

        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(refreshLayout -> getData(true));
        smartRefresh.setEnableLoadMore(false);

        // Runs before the first load, so the showLoading call inside getData(false) comes after
        // smartRefresh has been handed to setLoadSir.
        setLoadSir(smartRefresh);
        getData(false);
    }

    /**
     * 获取资讯列表
     *
     * @param isUpdate 下拉刷新，不显示加载页
     */
    private void getData(boolean isUpdate) {
        // A pull-to-refresh already shows the refresh header, so the full loading state is shown
        // only for the first load and for retries.
        if (!isUpdate) {
            showLoading();
        }
        messageModel.selectNewAgriculturalProducts(this, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The reply is cast to BaseResponse of BaseList; a reply of any other runtime type
                // throws ClassCastException at this line.
                List<AgriculturalProductsListBean> list = ((BaseResponse<BaseList<AgriculturalProductsListBean>>) o).getData().getList();
                bulletinAdapter.setList(list);
                // Checks the adapter's data after setList, not the raw list: zero items shows the
                // empty page, while three items shows the content.
                if (bulletinAdapter.getData().size() == 0) {
                    showEmpty();
                } else {
                    showContent();
                }
                // The null check covers a reply that lands after unbind has set smartRefresh to
                // null; finishRefresh runs on both paths so a pull-to-refresh header always
                // closes.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Failure replaces the list with the failure page; onRetryBtnClick then reloads
                // through getData(false), which shows the loading page again.
                showFailure(e.getMessage());
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * 资讯详情：弹窗显示标题、时间和内容，已读后刷新列表的未读点
     */
    private void getDetail(int id) {
        // id is always sent; token is added only when getToken returns non-null, so a request
        // without a token carries just the id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (getToken() != null) {
            map.put("token", getToken());
        }
        // onError is empty, so a failed detail fetch shows no dialog and leaves the list
        // unchanged.
        messageModel.getAgriculturalProductsDetail(this, map, false, true, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                AgriculturalProductsListBean bean = ((BaseResponse<BaseEntity<AgriculturalProductsListBean>>) o).getData().getEntity();
                // The message puts createTime on its first line and content below it; the confirm
                // button reloads with getData(true), so no full loading page appears.
                new CommonDialog(BulletinListActivity.this, false, true, true)
                        .setTitle(bean.getTitle())
                        .setMessage(bean.getCreateTime() + "\n" + bean.getContent())
                        .setConfirmClickListener("知道了", () -> getData(true))
                        .show();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    @Override
    protected void setBar() {
        tvTitle.setText("农副产品资讯");
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true).init();
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry goes through the same full loading path as the first load.
        getData(false);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
