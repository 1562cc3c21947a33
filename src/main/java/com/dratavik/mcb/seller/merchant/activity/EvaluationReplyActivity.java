/*
 * Loads the buyer's evaluation for the order id given in the intent and lets the seller reply to
 * it. initData reads the id, prepares a three-column image grid and calls getEvaluationData; its
 * success handler stores the result, and loadData then fills in the rating, the text and the
 * images. Tapping an image opens PhotoViewActivity with every URL joined by commas, plus the
 * tapped position. Submitting needs non-empty text and sends it with the token and order id
 * through OrderModel.addEvaluateReply, then closes the screen and posts an "orderChanged" EventBus
 * message.
 */
package com.dratavik.mcb.seller.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.common.evaluation.bean.EvaluationBean;
import com.dratavik.mcb.common.order.model.OrderModel;
import com.dratavik.mcb.common.ui.activity.PhotoViewActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import per.wsj.library.AndRatingBar;

/**
 * 回复评价页面
 */
public class EvaluationReplyActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.nestedScrollView3)
    NestedScrollView nestedScrollView3;
    @BindView(R.id.andRatingBar)
    AndRatingBar andRatingBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_textNum)
    TextView tvTextNum;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.ll_buyer_evaluate)
    LinearLayout llBuyerEvaluate;
    @BindView(R.id.btn_submit)
    MaterialButton btnSubmit;
    private int orderId;
    private OrderModel orderModel;
    private EvaluationBean evaluationBean;
    private BaseQuickAdapter<String, BaseViewHolder> imageAdapter;


    @Override
    protected void initData() {
        // -1 marks a missing extra. It only shows a toast; the code still builds the grid and
        // requests the evaluation with id -1.
        orderId = getIntent().getIntExtra("ID", -1);
        if (orderId == -1) {
            ToastUtils.showShort("订单编号错误");
        }
        orderModel = new OrderModel<Object>();
        // initRecycleView runs first because loadData, called when the fetch succeeds, writes into
        // imageAdapter.
        initRecycleView();
        getEvaluationData();
    }

    /**
     * 获取评价详情
     */
    private void getEvaluationData() {
        HashMap<String, Object> postMap = new HashMap<>();
        postMap.put("id", orderId);
        postMap.put("token", getToken());
        orderModel.getOrderEvaluate(this, postMap, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object response) {
                BaseResponse<BaseEntity<EvaluationBean>> baseResponse = (BaseResponse<BaseEntity<EvaluationBean>>) response;
                // Stored so that loadData can read it; loadData runs only after a successful
                // response.
                evaluationBean = baseResponse.getData().getEntity();
                loadData();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }

    private void loadData() {
        // The rating bar takes a float, so the score is cast.
        andRatingBar.setRating((float) evaluationBean.getScore());
        tvContent.setText(evaluationBean.getContent());
        // The image field holds comma-separated URLs: "a.jpg,b.jpg" gives two grid items. An empty
        // or missing value gives no items.
        String image = evaluationBean.getImage();
        List<String> imageList = TextUtils.isEmpty(image) ? new ArrayList<String>() : Arrays.asList(image.split(","));
        imageAdapter.setList(imageList);
    }

    private void initRecycleView() {
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));//每行3张图片
        rvImage.addItemDecoration(new SpacingItemDecoration(10, 10));//图片间距
        imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.evaliation_image_item) {
            @Override
            protected void convert(BaseViewHolder holder, String imageUrl) {
                RoundedImageView iv = holder.getView(R.id.riv_image);
                // Each cell loads its URL with Glide, using the image view's own context.
                Glide.with(iv.getContext()).load(imageUrl).into(iv);
            }
        };
        rvImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(EvaluationReplyActivity.this, PhotoViewActivity.class);
                // Joining with commas undoes the split in loadData, so the photo screen gets the
                // full list plus the tapped index. With "a.jpg,b.jpg", tapping the second image
                // sends POSITION 1.
                intent.putExtra("DATA", String.join(",", adapter.getData()));
                intent.putExtra("POSITION", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setBar() {
        tvTitle.setText("回复评价");
        ImmersionBar.with(this).statusBarColor(R.color.white).autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Both views share this handler and are told apart by their id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // TextUtils.isEmpty tests only for null or zero length, so a reply made only of spaces
        // passes this check.
        if (TextUtils.isEmpty(etInput.getText().toString())) {
            ToastUtils.showShort("请填写回复内容");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("reply", etInput.getText().toString());
        map.put("token", getToken());
        // The same order id used to fetch the evaluation is sent as "id" with the reply.
        map.put("id", orderId);
        // On failure, nothing is shown here and the screen stays open with the typed text.
        orderModel.addEvaluateReply(this, map, true, true, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtils.showShort("发布成功");
                // The screen closes and then "orderChanged" is posted. MerchantHomeListFragment
                // reacts only to "product", so it does not reload on this message.
                finish();
                EventBus.getDefault().post(new EventMessage("orderChanged", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the views in the decor view, so it must follow super.onCreate, where
        // the layout from getLayoutId has to be set. initRecycleView and loadData depend on these
        // fields.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_reply;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
