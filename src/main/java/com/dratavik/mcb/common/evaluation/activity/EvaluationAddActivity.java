/*
 * Lets the user write a review for one order: a rating bar, text capped at 150 characters and up
 * to nine photos, then posts them through OrderModel.addEvaluate. The photo grid is driven by the
 * images list, whose index 0 is an empty placeholder acting as the add tile, so real entries start
 * at index 1 in the click handlers and in selectPic. Tapping the tile opens a bottom menu that
 * launches the gallery or camera picker; onActivityResult hands the picked files to getOss, whose
 * upload callback appends each returned URL to the grid. On success the screen finishes and posts
 * an "orderChanged" EventBus message.
 */
package com.dratavik.mcb.common.evaluation.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.AntiShake;
import com.dratavik.base.utils.GlideEngine;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.common.me.adapter.ImageListAdapter;
import com.dratavik.mcb.common.order.model.OrderModel;
import com.dratavik.mcb.common.ui.activity.PhotoViewActivity;
import com.dratavik.mcb.utils.OssUtils;
import com.dratavik.mcb.view.dialog.BottomMenuDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import per.wsj.library.AndRatingBar;

/**
 * 添加评价
 */
public class EvaluationAddActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.btn_submit)
    MaterialButton btnSubmit;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_textNum)
    TextView tvTextNum;
    @BindView(R.id.andRatingBar)
    AndRatingBar andRatingBar;

    private OrderModel orderModel;
    private BottomMenuDialog dialog;
    /**
     * Backs the image grid adapter; slot 0 is the placeholder added in initRecycleView and every
     * later slot holds an uploaded image URL.
     */
    private List<String> images = new ArrayList<>();
    private ImageListAdapter imageListAdapter;
    private OssUtils ossUtils = new OssUtils();
    /**
     * Order id from the "ID" extra; -1 when the extra is missing.
     */
    private int orderId;
    /**
     * Latest text seen by onTextChanged; afterTextChanged reads its length for the 150 check,
     * which relies on TextWatcher calling onTextChanged first.
     */
    private CharSequence currentText;
    private int selectionStart;
    private int selectionEnd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_add;
    }

    @Override
    protected void initData() {
        orderModel = new OrderModel();
        orderId = getIntent().getIntExtra("ID", -1);
        // A missing id only shows a toast; the screen stays open and submit still sends the stored
        // value.
        if (orderId == -1) {
            ToastUtils.showShort("订单编号错误");
        }
        textListener();
        initRecycleView();
    }

    /**
     * @Description: RecycleView相关
     */
    private void initRecycleView() {
        // Inserting the placeholder before the adapter is built keeps position 0 as the add tile.
        images.add(0, "");
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        imageListAdapter = new ImageListAdapter(R.layout.image_list_item, images);
        rvImages.setAdapter(imageListAdapter);
        imageListAdapter.addChildClickViewIds(R.id.iv_delete);
        imageListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // Removing through the adapter takes the URL out of its data, so selectPic no
                    // longer sends it.
                    imageListAdapter.removeAt(position);
                }
            }
        });

        imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips the placeholder so only photo entries remain; with 4 photos the adapter
                // holds 5 items and data has 4.
                List data = adapter.getData().subList(1, adapter.getItemCount());
                if (position == 0) {
                    if (data.size() >= 9) {
                        ToastUtils.showShort("最多只能选9张照片");
                        return;
                    } else {
                        // Passes the remaining room: with 3 photos already added, the picker may
                        // select up to 6.
                        showBottomMenu(9 - data.size());
                    }
                } else {
                    //查看大图
                    Intent intent = new Intent(EvaluationAddActivity.this, PhotoViewActivity.class);
                    // The viewer gets every photo URL as one comma-joined string plus an index
                    // into it, which is the grid position minus the placeholder.
                    intent.putExtra("DATA", String.join(",", data));
                    intent.putExtra("POSITION", position - 1);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * @Description: 弹出选择图片底部弹窗
     */
    private void showBottomMenu(int maxSelectNum) {
        if (dialog == null) {
            // The dialog is built once. Its listeners are reset on every call so the pickers use
            // the current maxSelectNum.
            dialog = new BottomMenuDialog(this, true, true, false);
        }
        dialog.setText1OnclickListener("相册", new BottomMenuDialog.Text1OnclickListener() {
            @Override
            public void onClick() {
                // Request code PictureConfig.CHOOSE_REQUEST must match the check in onActivityResult.
                PictureSelector.create(EvaluationAddActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        dialog.setText2OnclickListener("拍照", new BottomMenuDialog.Text2OnclickListener() {
            @Override
            public void onClick() {
                // Request code PictureConfig.REQUEST_CAMERA must match the check in onActivityResult.
                PictureSelector.create(EvaluationAddActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)
                        .forResult(PictureConfig.REQUEST_CAMERA);
            }
        });
        dialog.setCancelOnclickListener("取消", new BottomMenuDialog.CancelOnclickListener() {
            @Override
            public void onClick() {
            }
        });
        dialog.show();
    }

    private void textListener() {
        etInput.addTextChangedListener(new TextWatcher() {

            // num is never changed, so the counter shows the plain text length, e.g. "42/150".
            private int num = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentText = s;

            }

            @Override
            public void afterTextChanged(Editable s) {

                int count = num + s.length();
                tvTextNum.setText(count + "/150");

                selectionStart = etInput.getSelectionStart();
                selectionEnd = etInput.getSelectionEnd();
                // Past 150 characters, the text from just before the cursor to the selection end
                // is deleted: typing a 151st character at the end gives selectionStart 151 and
                // removes index 150. The text is then set again and the cursor is put back one
                // place, where the deleted character was.
                if (currentText.length() > 150) {
                    s.delete(selectionStart  -1 , selectionEnd);
                    int tempSelection = selectionStart - 1;
                    etInput.setText(s);
                    etInput.setSelection(tempSelection);
                    ToastUtils.showShort("最多输入150字");
                }

            }

        });
    }

    private void submit() {
        // Only empty text blocks submission; the rating and the photos are optional.
        if (TextUtils.isEmpty(etInput.getText().toString())) {
            ToastUtils.showShort("请填写评价内容");
            return;
        }
        HashMap hashMap = new HashMap<>();
        hashMap.put("content", etInput.getText().toString());
        // Comma-joined URLs from selectPic; an empty string when no photo was added.
        hashMap.put("imageUrl", selectPic());
        hashMap.put("token", getToken());
        hashMap.put("id", orderId);
        // The score sent is the bar's progress times its step size.
        hashMap.put("evaluateLevel", andRatingBar.getProgress() * andRatingBar.getStepSize());
        // 日志中不输出token
        HashMap logMap = new HashMap<>(hashMap);
        logMap.remove("token");
        LogUtils.d(logMap);
        orderModel.addEvaluate(this, hashMap, true, true, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object t) {
                ToastUtils.showShort("发布成功");
                // The event goes out after finish() so listeners of "orderChanged" can react to
                // the new review.
                finish();
                EventBus.getDefault().post(new EventMessage("orderChanged", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * @Description: 选择的图片上传OSS
     */
    private void getOss(List<LocalMedia> selectList) {
        // The uploader is set up again on every pick; each successful upload fires one success
        // callback with one URL.
        ossUtils.init(this);
        ossUtils.uploadOss(selectList, false, bindToLifecycle());
        ossUtils.setCallBack(new OssUtils.OssCallBack() {
            @Override
            public void success(String url) {
                // Results are posted to the UI thread before the adapter or a toast is touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appends after the placeholder and any earlier photos, in the order the
                        // success callbacks fire.
                        imageListAdapter.addData(url);
                    }
                });
            }

            @Override
            public void failure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("图片上传失败，请重试");
                    }
                });
            }

            @Override
            public void progress(int percentage) {

            }
        });
    }

    /**
     * @Description: 图片url转换成String，用逗号分开
     */
    private String selectPic() {
        StringBuilder imageUrls = new StringBuilder();
        // Starts at 1 to skip the placeholder; e.g. items ["", a, b] give "a,b".
        for (int i = 1; i < imageListAdapter.getData().size(); i++) {
            if (imageUrls.length() > 0) {
                imageUrls.append(",");
            }
            imageUrls.append(imageListAdapter.getData().get(i));
        }

        return imageUrls.toString();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void setBar() {
        tvTitle.setText("评价");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the album (CHOOSE_REQUEST) or the camera (REQUEST_CAMERA) is
        // uploaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                //上传OSS
                getOss(selectList);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Ignores the click when AntiShake.check returns true for this view id, which filters
        // repeated taps on back and submit.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }
}
