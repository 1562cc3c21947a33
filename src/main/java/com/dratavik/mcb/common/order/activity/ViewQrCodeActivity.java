/*
 * Shows a shop's payment QR code images in a two-column grid and opens a tapped one full screen.
 * initData reads shopId from the intent, builds the adapter over the images list and starts
 * getShopInfo. On success the reply's getQrCodeCollectionList replaces images, refills the adapter
 * and switches the page to empty or content, while a failure shows the error with a retry that
 * repeats the request. The images field is shared between the fetch callback and the item click
 * handler, which reads it at click time.
 */
package com.dratavik.mcb.common.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.login.bean.UserInfoBean;
import com.dratavik.mcb.common.me.model.MeModel;
import com.dratavik.mcb.common.ui.activity.PhotoViewActivity;
import com.dratavik.mcb.seller.goods.adapter.QrcodeImageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查看商家付款码（线下转账）
 */
public class ViewQrCodeActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_qr_code)
    RecyclerView rvQrCode;
    /**
     * Taken from the shopId extra in initData; it is 0 when the extra is absent and is sent
     * unchanged in every request.
     */
    private int shopId;
    /**
     * Starts empty and is replaced by the fetched list on success; the click handler joins
     * whatever list it holds at that moment.
     */
    private List<String> images = new ArrayList<>();
    private QrcodeImageAdapter qrcodeImageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_qr_code;
    }

    @Override
    protected void initData() {
        shopId = getIntent().getIntExtra("shopId", 0);
        rvQrCode.setLayoutManager(new GridLayoutManager(this, 2));
        rvQrCode.setAdapter(qrcodeImageAdapter = new QrcodeImageAdapter(R.layout.image_list_item_goods, images));
        qrcodeImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 点击查看大图
                Intent intent = new Intent(ViewQrCodeActivity.this, PhotoViewActivity.class);
                // The viewer gets all images as one comma-joined string plus the tapped index,
                // e.g. images [a.png, b.png] tapped at the second cell gives DATA "a.png,b.png"
                // and POSITION 1.
                intent.putExtra("DATA", String.join(",", images));
                intent.putExtra("POSITION", position);
                startActivity(intent);
            }
        });
        // Registered before getShopInfo, which starts with showLoading and ends with showEmpty,
        // showContent or showFailure.
        setLoadSir(rvQrCode);
        getShopInfo();
    }

    /**
     * 获取商家信息中的收款码
     */
    private void getShopInfo() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("role", 1);
        map.put("token", getToken());
        map.put("shopId", shopId);
        new MeModel<>().getShopInfoById(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                UserInfoBean userInfoBean = ((BaseResponse<UserInfoBean>) o).getData();
                images = userInfoBean.getEntity().getQrCodeCollectionList();
                // A null list becomes an empty one so images.size() below and a later String.join
                // at click time do not throw.
                if (images == null) {
                    images = new ArrayList<>();
                }
                qrcodeImageAdapter.setList(images);
                // An empty list, including one that arrived as null, shows the empty page instead
                // of an empty grid.
                if (images.size() == 0) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                showFailure(responeThrowable.getMessage());
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry repeats the whole request, including the loading state.
        getShopInfo();
    }

    @Override
    protected void setBar() {
        tvTitle.setText("付款码");
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
