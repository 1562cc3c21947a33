/*
 * Runs the seller screen for listing a new product or editing an existing one, then submits the
 * result through GoodsModel.editGoods. initData either asks the server for a fresh goods id or
 * loads the existing product and fills the form. Images are picked in a gallery or camera picker,
 * come back through onActivityResult, are uploaded by OssUtils and are added to one of two grids.
 * The class choice arrives as an EventBus "classify" event. The place of origin comes from a
 * three-level picker built from the province.json asset. Each image list keeps one empty
 * add-button entry at its end, and the type field records which grid the next upload belongs to.
 */
package com.dratavik.mcb.seller.goods.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.GlideEngine;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.classify.bean.GoodsClsBean;
import com.dratavik.mcb.buyer.goods.bean.FreightTemplateBean;
import com.dratavik.mcb.buyer.goods.bean.IDBean;
import com.dratavik.mcb.buyer.goods.model.GoodsModel;
import com.dratavik.mcb.common.ui.activity.PhotoViewActivity;
import com.dratavik.mcb.seller.goods.adapter.GoodsSelectImageAdapter;
import com.dratavik.mcb.seller.goods.bean.PreGoodsDetailBean;
import com.dratavik.mcb.utils.OssUtils;
import com.dratavik.mcb.view.FreightTemplateDialog;
import com.dratavik.mcb.view.dialog.BottomMenuDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上架新商品界面
 */
public class AddNewProductActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_set_classify)
    LinearLayout llSetClassify;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.ll_set_freight_template)
    LinearLayout llSetFreightTemplate;
    @BindView(R.id.tv_freight_name)
    TextView tvFreightName;
    @BindView(R.id.ll_loading_fee)
    LinearLayout llLoadingFee;
    @BindView(R.id.tv_loading_fee)
    TextView tvLoadingFee;
    @BindView(R.id.ll_set_place_origin)
    LinearLayout llSetPlaceOrigin;
    @BindView(R.id.tv_placeOfOrigin)
    TextView tvPlaceOfOrigin;
    @BindView(R.id.ll_set_price)
    LinearLayout llSetPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rv_top_images)
    RecyclerView rvTopImages;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    /**
     * Adapter for the images list, with type 2. It is saved as bigImageList, and its empty-list
     * toast calls these the description images.
     */
    private GoodsSelectImageAdapter imageListAdapter;
    /**
     * Adapter for the topImages list, with type 1. It is saved as imageList.
     */
    private GoodsSelectImageAdapter topImageListAdapter;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_text_content)
    EditText etTextContent;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    /**
     * Created once on first use and then reused. showBottomMenu replaces its listeners on every
     * call so that maxNum stays current.
     */
    private BottomMenuDialog dialog;
    /**
     * Handed to imageListAdapter. Code in this class both edits the list directly (loadData) and
     * edits it through the adapter (addData, removeAt), and it treats both as the same data. The
     * last entry is always the "" add slot.
     */
    private List<String> images = new ArrayList<>();
    private List<String> topImages = new ArrayList<>();
    /**
     * The grid that the pending picker result goes to: 1 for top, 2 for detail. It is set in
     * showBottomMenu and read in onActivityResult, because the picker result does not carry it
     * back.
     */
    private int type;
    private GoodsModel goodsModel;
    /**
     * -1 means no class has been chosen yet. It is set by loadData or by the "classify" event, and
     * saveGoods refuses to save while it is still -1.
     */
    private int goodsClsId = -1;
    private OptionsPickerView pvOptions;
    @BindView(R.id.nestedScrollView2)
    NestedScrollView nestedScrollView2;
    /**
     * These three lists run in parallel. Index i is one province in all three, and cityList[i][j]
     * and districtList[i][j] are the same city. parseJson fills them and the picker reads them by
     * index.
     */
    private ArrayList<String> provinceBeanList = new ArrayList<>();
    private ArrayList<List<String>> cityList = new ArrayList<>();
    private ArrayList<List<List<String>>> districtList = new ArrayList<>();
    /**
     * Null until one is chosen in the dialog or loaded in loadData. saveGoods sends its id as
     * freightId.
     */
    private FreightTemplateBean freightTemplateBean;
    private FreightTemplateBean loadingFeeBean;
    /**
     * -1 from the intent means a new product. getPreCreateGoodsId then replaces it with the server
     * id, which is sent as "id" on save and as "ID" to the price screen.
     */
    private int goodsId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void setBar() {
        // An intent without a goodsId extra opens the screen in "list product" mode. Any other
        // value opens it in "edit product" mode.
        if (getIntent().getIntExtra("goodsId", -1) == -1) {
            tvTitle.setText("上架商品");
        } else {
            tvTitle.setText("编辑商品");
        }

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {
        goodsModel = new GoodsModel();
        // This registration pairs with the unregister in onDestroy. It has to be in place before
        // the class screen posts its "classify" event.
        EventBus.getDefault().register(this);
        goodsId = getIntent().getIntExtra("goodsId", -1);
        // The grids and their add slots must exist before getPreGoodsDetails answers. loadData
        // inserts before the slot and then notifies these adapters.
        initRecyclerView();

        if (goodsId == -1) {
            getPreCreateGoodsId();
        } else {
            getPreGoodsDetails();
        }


        // Parsing runs before showPicker, because setPicker is handed the lists that parseJson
        // fills.
        initJsonData();
        showPicker();
    }

    private void initRecyclerView() {
        // Both lists are still empty here, so this puts the add-slot placeholder at index 0.
        topImages.add(images.size(), "");
        rvTopImages.setLayoutManager(new GridLayoutManager(this, 3));
        topImageListAdapter = new GoodsSelectImageAdapter(R.layout.image_list_item_goods, topImages);
        rvTopImages.setAdapter(topImageListAdapter);
        topImageListAdapter.addChildClickViewIds(R.id.iv_delete);
        topImageListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // removeAt changes the adapter's data, so topImages.size() shrinks along
                        // with it. That keeps the size()-1 insert index in getOss pointing at the
                        // add slot.
                        topImageListAdapter.removeAt(position);
                        break;
                }
            }
        });
        topImageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Drops the trailing add-button slot, so realImages holds only real images. A tap
                // at position realImages.size() is therefore a tap on the add slot.
                List<?> realImages = adapter.getData().subList(0, adapter.getData().size() - 1);
                if (position == realImages.size()) {
                    // Example: with 4 images the data size is 5, and a tap at position 4 opens the
                    // menu allowing 9-4=5 more. With 9 images only the toast is shown.
                    if (realImages.size() >= 9) {
                        ToastUtils.showShort("最多只能选9张照片");
                    } else {
                        showBottomMenu(9 - realImages.size(), 1);
                    }
                } else {
                    Intent intent = new Intent(AddNewProductActivity.this, PhotoViewActivity.class);
                    // The viewer gets every real image URL joined with commas, plus the tapped
                    // index, so it can open at that image.
                    intent.putExtra("DATA", String.join(",", (Iterable) realImages));
                    intent.putExtra("POSITION", position);
                    startActivity(intent);
                }
            }
        });
        images.add(images.size(), "");
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        imageListAdapter = new GoodsSelectImageAdapter(R.layout.image_list_item_goods, images);
        rvImages.setAdapter(imageListAdapter);
        imageListAdapter.addChildClickViewIds(R.id.iv_delete);
        imageListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        imageListAdapter.removeAt(position);
                        break;
                }
            }
        });
        imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Works the same way as the top grid, but its picks are tagged 2 so that they land
                // in images.
                List<?> realImages = adapter.getData().subList(0, adapter.getData().size() - 1);
                if (position == realImages.size()) {
                    if (realImages.size() >= 9) {
                        ToastUtils.showShort("最多只能选9张照片");
                    } else {
                        showBottomMenu(9 - realImages.size(), 2);
                    }
                } else {
                    Intent intent = new Intent(AddNewProductActivity.this, PhotoViewActivity.class);
                    intent.putExtra("DATA", String.join(",", (Iterable) realImages));
                    intent.putExtra("POSITION", position);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * 得到创建商品的ID
     */
    private void getPreCreateGoodsId() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        // Only the token is sent. On success the returned id replaces the -1 in goodsId.
        goodsModel.getPreCreateGoodsId(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<IDBean> response = (BaseResponse<IDBean>) o;
                IDBean data = response.getData();
                goodsId = data.getId();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort("网络异常");
            }
        });
    }

    /**
     * 得到要编辑的商品数据
     */
    private void getPreGoodsDetails() {
        HashMap map = new HashMap();
        map.put("token", getToken());
        // goodsId goes in as an Integer, which is why this map is raw rather than
        // String-to-String.
        map.put("goodsId", goodsId);
        goodsModel.getPreGoodsDetails(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse<PreGoodsDetailBean> response = (BaseResponse<PreGoodsDetailBean>) o;
                PreGoodsDetailBean preGoodsDetailBean = response.getData();
                loadData(preGoodsDetailBean);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(PreGoodsDetailBean preGoodsDetailBean) {
        etTitle.setText(preGoodsDetailBean.getGoodsDetails().getTitle());
        // If any link in the class chain fails, the label is cleared, but goodsClsId is still read
        // from getClsId below.
        try {
            tvClassify.setText(preGoodsDetailBean.getGoodsDetails().getGoodsCls().getName());
        }catch (Exception e){
            e.printStackTrace();
            tvClassify.setText("");
        }
        goodsClsId = preGoodsDetailBean.getGoodsDetails().getClsId();
        // Both names share one try, so an exception on the freight name also leaves the loading
        // fee label unchanged.
        try {
            tvFreightName.setText(preGoodsDetailBean.getGoodsDetails().getFreight().getName());
            tvLoadingFee.setText(preGoodsDetailBean.getGoodsDetails().getStevedoing().getName());
        } catch (Exception e) {
        }

        // The loaded beans become the current choices. Their ids preselect the dialogs and are
        // sent on save.
        freightTemplateBean = preGoodsDetailBean.getGoodsDetails().getFreight();
        loadingFeeBean = preGoodsDetailBean.getGoodsDetails().getStevedoing();
        tvPlaceOfOrigin.setText(preGoodsDetailBean.getGoodsDetails().getPlaceOfOrigin());
        for (PreGoodsDetailBean.TopBannerListBean bannerListBean : preGoodsDetailBean.getTopBannerList()) {
            // Inserting at size()-1 keeps the add slot last. Example: [""] plus "a" becomes
            // ["a",""], then plus "b" becomes ["a","b",""].
            topImages.add(topImages.size() - 1, bannerListBean.getImageUrl());
        }
        // The list was edited directly rather than through the adapter, so the grid has to be told
        // to redraw.
        topImageListAdapter.notifyDataSetChanged();

        for (PreGoodsDetailBean.GoodsBannerListBean bannerListBean : preGoodsDetailBean.getGoodsBannerList()) {
            images.add(images.size() - 1, bannerListBean.getImageUrl());
        }
        imageListAdapter.notifyDataSetChanged();
        etTextContent.setText(preGoodsDetailBean.getGoodsDetails().getDetails());
        // Only the first spec is shown. The price line reads, for example, "12.5元/斤" for a
        // discount price of 12.5 and unit 斤.
        PreGoodsDetailBean.GoodsSpecsListBean goodsSpecsListBean = preGoodsDetailBean.getGoodsSpecsList().get(0);
        tvPrice.setText(goodsSpecsListBean.getDiscountPrice() + "元/" + goodsSpecsListBean.getUnit());
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_product;
    }


    /**
     * 显示选择图片的底部菜单
     */
    private void showBottomMenu(int maxNum, int type) {
        // Stored in a field because onActivityResult only gets the request code back, not the
        // target grid.
        this.type = type;
        if (dialog == null) {
            dialog = new BottomMenuDialog(this, true, true, false);
        }
        dialog.setText1OnclickListener("相册", new BottomMenuDialog.Text1OnclickListener() {
            @Override
            public void onClick() {
                // Opens the gallery for images only, capped at maxNum, the number of free slots
                // worked out by the caller. Results come back with CHOOSE_REQUEST.
                PictureSelector.create(AddNewProductActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxNum)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        dialog.setText2OnclickListener("拍照", new BottomMenuDialog.Text2OnclickListener() {
            @Override
            public void onClick() {
                // Same settings as the gallery path, but it opens the camera and returns with
                // REQUEST_CAMERA.
                PictureSelector.create(AddNewProductActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(maxNum)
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

    /**
     * 图片上传到OSS，成功后加入对应列表
     */
    private void getOss(List<LocalMedia> selectList, final int type) {
        // A new uploader is made for each batch. Its callback captures the final type parameter,
        // so a later change to the type field does not redirect uploads that are still running.
        OssUtils ossUtils = new OssUtils();
        ossUtils.init(this);
        ossUtils.uploadOss(selectList, false, bindToLifecycle());
        ossUtils.setCallBack(new OssUtils.OssCallBack() {
            @Override
            public void success(String img) {
                // The callback may arrive off the main thread, and RecyclerView adapters must be
                // changed on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 1) {
                            // Each uploaded URL is inserted just before the add slot. Later
                            // uploads therefore appear after earlier ones, and the slot stays
                            // last.
                            topImageListAdapter.addData(topImages.size() - 1, img);
                        } else if (type == 2) {
                            imageListAdapter.addData(images.size() - 1, img);
                        }
                    }
                });
            }

            @Override
            public void progress(int progress) {
            }

            @Override
            public void failure() {
                ToastUtils.showShort("图片上传失败，请重试");
            }
        });
    }

    /**
     * 选择的图片保存到后台时要的格式：
     * “111.png,222.png”
     */
    private String selectPic(int type) {
        // Joins the toString of every adapter item with commas. A comma is added only once the
        // builder already holds text.
        StringBuilder stringBuilder = new StringBuilder();
        // Type 1 reads the top grid. Any other value reads the detail grid.
        if (type == 1) {
            for (int i = 0; i < topImageListAdapter.getData().size(); i++) {
                if (stringBuilder.length() > 0) stringBuilder.append(",");
                stringBuilder.append(topImageListAdapter.getData().get(i).toString());
            }
        } else {
            for (int i = 0; i < imageListAdapter.getData().size(); i++) {
                if (stringBuilder.length() > 0) stringBuilder.append(",");
                stringBuilder.append(imageListAdapter.getData().get(i).toString());
            }
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // CHOOSE_REQUEST is the gallery request and REQUEST_CAMERA is the camera request. Both
            // go through the same upload path, and cancelled or failed results are ignored.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                // 图片选择
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 上传oss
                getOss(selectList, type);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_set_classify, R.id.ll_set_freight_template, R.id.ll_loading_fee,
            R.id.ll_set_place_origin, R.id.ll_set_price,  R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_set_classify:
                // 跳转到选择类型界面
                startActivity(new Intent(this, SelectClassifyActivity.class));
                break;
            case R.id.ll_set_freight_template:
                // 设置运费模板
                showFreightTemplateDialog(0);
                break;
            case R.id.ll_loading_fee:
                // 设置装卸费
                showFreightTemplateDialog(1);
                break;
            case R.id.ll_set_place_origin:
                // 弹出选择产地
                //键盘消失才能显示 否则遮挡
                if (KeyboardUtils.isSoftInputVisible(this))
                    KeyboardUtils.hideSoftInput(this);
                // The picker already holds the parsed province data from showPicker in initData.
                pvOptions.show();
                break;
            case R.id.ll_set_price:
                // 跳转到设置价格
                Intent intent = new Intent(this, SetPriceActivity.class);
                // The price screen gets the current goodsId. For a new product that is the
                // pre-created id, or -1 if that request has not returned.
                intent.putExtra("ID", goodsId);
                startActivity(intent);
                break;
            case R.id.btn_save:
                // 保存
                saveGoods();
                break;
        }
    }

    /**
     * 显示选择运费模板对话框
     */
    public void showFreightTemplateDialog(int type) {
        // The id passed is the current choice for this dialog type, the freight template for
        // type 0 and the loading fee otherwise, or -1 if none is set.
        FreightTemplateDialog dialog = new FreightTemplateDialog(AddNewProductActivity.this, bindToLifecycle(), type == 0 ? (freightTemplateBean == null ? -1 : freightTemplateBean.getId()) : (loadingFeeBean == null ? -1 : loadingFeeBean.getId()), type);
        // The chosen bean replaces the stored choice for this dialog type, and its name is shown
        // in the matching row.
        dialog.setOnFreightSelectListener(bean -> {
            if (type == 0) {
                freightTemplateBean = bean;
                tvFreightName.setText(bean.getName());
            } else {
                loadingFeeBean = bean;
                tvLoadingFee.setText(bean.getName());
            }
        });
        if (type == 0) {
            dialog.setTitleText("运费模板");
        } else {
            dialog.setTitleText("装卸费");
        }
        dialog.show();
    }

    /**
     * Working lists for parseJson. They are replaced for each province or city, so each list added
     * to the parallel lists is a separate object.
     */
    private ArrayList<String> cities; //该省的城市列表（第二级）
    private ArrayList<String> district; //该市的县城
    /**
     * The last names confirmed in the picker. They are joined with spaces in the place of origin
     * text, which is what gets saved.
     */
    private String selectProvince;
    private String selectCity, selectArea;

    private void showPicker() {
        // 选项选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectProvince = provinceBeanList.get(options1);
                selectCity = cityList.get(options1).get(options2);
                selectArea = districtList.get(options1).get(options2).get(options3);
                tvPlaceOfOrigin.setText(selectProvince + " " + selectCity + " " + selectArea);
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                    }
                })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.GRAY)
                .setSubmitColor(Color.GRAY)
                .setCancelColor(Color.GRAY)
                .setTitleBgColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0)
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .build();

        pvOptions.setPicker(provinceBeanList, cityList, districtList);//三级选择
    }

    private void initJsonData() {
        parseJson(getJson("province.json"));
    }

    /**  ---------------------------以下是解析json数据-------------------------------*/
    private String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Expects a JSON array of provinces. Each province has a "name" and a "city" array, and each
     * city has a "name" and an "area" array of strings. A JSONException stops parsing, and the
     * lists keep whatever was added before it.
     */
    public void parseJson(String json) {

        try {
            JSONArray provinceArray = new JSONArray(json);
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject jsonObject = provinceArray.optJSONObject(i);
                // getString throws if the province name is missing. The city name below uses
                // optString, which yields an empty string instead of throwing.
                String provinceName = jsonObject.getString("name");
                provinceBeanList.add(provinceName);
                JSONArray cityArray = jsonObject.optJSONArray("city");
                // Fresh lists for each province, so every province owns its own city and district
                // lists at the same index i.
                cities = new ArrayList<String>();
                districts = new ArrayList<List<String>>();
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.optJSONObject(j);
                    String cityName = cityObject.optString("name");
                    cities.add(cityName);
                    //某个城市下的地区列表
                    district = new ArrayList<>();
                    JSONArray areaArray = cityObject.optJSONArray("area");
                    for (int k = 0; k < areaArray.length(); k++) {
                        String areaName = areaArray.getString(k);
                        district.add(areaName);
                    }
                    districts.add(district);
                }
                // Each province's cities and districts are added once its loop ends, so index i
                // stays aligned with provinceBeanList.
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private ArrayList<List<String>> districts;


    /**
     * 保存
     */
    private void saveGoods() {
        // The checks run in form order. The first one that fails shows its toast and stops, so no
        // request is sent.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            ToastUtils.showShort("请输入商品标题");
            return;
        }
        if (goodsClsId == -1) {
            ToastUtils.showShort("请选择商品分类");
            return;
        }
        if (freightTemplateBean == null) {
            ToastUtils.showShort("请选择运费模板");
            return;
        }
        if (loadingFeeBean == null) {
            ToastUtils.showShort("请选择装卸费");
            return;
        }

        // "去选择" is the row's unset text, so a place of origin is required before saving.
        if ("去选择".equals(tvPlaceOfOrigin.getText().toString().trim())) {
            ToastUtils.showShort("请选择商品产地");
            return;
        }
        // 列表末尾固定有一个添加按钮占位项
        if (images.size() <= 1) {
            ToastUtils.showShort("请添加商品描述图片");
            return;
        }
        // A size of 1 means only the add slot is there.
        if (topImages.size() <= 1) {
            ToastUtils.showShort("请添加商品顶部图片");
            return;
        }
        if (TextUtils.isEmpty(etTextContent.getText().toString().trim())) {
            ToastUtils.showShort("请添加商品描述文字内容");
            return;

        }
        HashMap map = new HashMap();
        // Detail images go as bigImageList and top images as imageList, each as one comma-joined
        // string from selectPic.
        map.put("bigImageList", selectPic(2));
        map.put("imageList", selectPic(1));
        map.put("detail", etTextContent.getText().toString());
        map.put("freightId", freightTemplateBean.getId());
        map.put("stevedoingId", loadingFeeBean.getId());
        map.put("goodsCls", goodsClsId);
        // New and edited products both go through editGoods. A new product uses the id obtained
        // from getPreCreateGoodsId.
        map.put("id", goodsId);
        map.put("placeOfOrigin", tvPlaceOfOrigin.getText().toString());
        map.put("saveType", 0);
        map.put("title", etTitle.getText().toString());
        map.put("token", getToken());
        goodsModel.editGoods(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("保存成功");
                // Posts a "product" event so that subscribed screens can refresh, then closes this
                // one.
                EventBus.getDefault().post(new EventMessage("product", true));
                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort("网络异常");
            }
        });
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Only "classify" is handled. Other event codes reach this subscriber and are ignored.
        switch (eventMessage.getCode()) {
            case "classify":
                GoodsClsBean data = (GoodsClsBean) eventMessage.getData();
                ToastUtils.showShort("goodsCls : " + data.getName());
                // Setting the id here is what lets saveGoods pass the class check.
                goodsClsId = data.getId();
                tvClassify.setText(data.getName());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this destroyed activity, matching the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
