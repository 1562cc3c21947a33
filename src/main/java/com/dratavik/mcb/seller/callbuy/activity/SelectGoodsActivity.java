/*
 * Lets the user pick goods for a call-buy order, showing a category list on the left, a paged
 * goods list on the right and a slide-up cart panel at the bottom. initData reads the intent
 * flags, wires the listeners and then loads the categories, whose success triggers the first goods
 * page, and loads the cart. Cart changes from the spec dialog, the plus and minus buttons, the
 * quantity dialog or a delete all post a sticky ADDCAR event. The onEvent subscriber answers it by
 * reloading the cart, so the panel, badge and settle button are only redrawn from server data.
 * pageIndex, mClsId and mInput are shared by every goods request, and changing the category or the
 * search text resets paging to page 1.
 */
package com.dratavik.mcb.seller.callbuy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.buyer.classify.adapter.ClassifyLeftAdapter;
import com.dratavik.mcb.buyer.classify.bean.GoodsClsBean;
import com.dratavik.mcb.buyer.classify.model.ClassifyModel;
import com.dratavik.mcb.buyer.goods.bean.ProductBean;
import com.dratavik.mcb.buyer.goods.bean.SearchBean;
import com.dratavik.mcb.buyer.goods.model.GoodsModel;
import com.dratavik.mcb.buyer.shopcar.ShopCarModel;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarBean;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarProductBean;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.dratavik.mcb.seller.callbuy.adapter.CallBuyGoodsAdapter;
import com.dratavik.mcb.seller.callbuy.adapter.CallBuyGoodsSelectAdapter;
import com.dratavik.mcb.view.ProductCategoryDialog;
import com.dratavik.mcb.view.RecycleViewDivider;
import com.dratavik.mcb.view.dialog.CommonInputDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectGoodsActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.btn_settlement)
    Button btnSettlement;
    @BindView(R.id.ll_bottom)
    ConstraintLayout llBottom;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.tv_badge)
    TextView tvBadge;
    @BindView(R.id.tv_select_first)
    TextView tvSelectFirst;
    @BindView(R.id.ll_shopCar)
    LinearLayout llShopCar;
    @BindView(R.id.rv_shopCar)
    RecyclerView rvShopCar;
    @BindView(R.id.cl_shopCar)
    ConstraintLayout clShopCar;
    /**
     * Left category adapter; its selected position is set by hand on each click so the highlight
     * follows the chosen category.
     */
    private ClassifyLeftAdapter mClassifyLeftAdapter;
    private ClassifyModel mClassifyModel;
    /**
     * Category id sent as clsId with every goods request; 0 stands for the local "all" entry that
     * getLeftTab inserts at the top.
     */
    private int mClsId;
    private GoodsModel mGoodsModel;
    private CallBuyGoodsAdapter mCallBuyGoodsAdapter;
    /**
     * Trimmed search text; an empty value leaves the search key out of the goods request entirely.
     */
    private String mInput;
    private CallBuyGoodsSelectAdapter mCallBuyGoodsSelectAdapter;
    private ShopCarModel mShopCarModel;
    /**
     * When true, the settle button just closes this screen instead of opening the settlement
     * activity.
     */
    private boolean isSettlement;
    /**
     * Passed to the spec dialog as its starting selection; nothing shown here changes it from 0.
     */
    private int selectTypePosition = 0;
    /**
     * Read from the intent before initRecycleView, because the cart adapter receives it in its
     * constructor.
     */
    private boolean isMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_goods;
    }

    @Override
    protected void initData() {
        // The models must exist before getLeftTab and getShopCar below issue their requests.
        mClassifyModel = new ClassifyModel();
        mShopCarModel = new ShopCarModel();
        mGoodsModel = new GoodsModel();
        if (EventBus.getDefault() != null) {
            // Registration comes before the first requests, and because onEvent is sticky, any
            // earlier sticky EventMessage is delivered right away and can trigger an extra cart
            // reload.
            EventBus.getDefault().register(this);
        }
        isMoney = getIntent().getBooleanExtra("isMoney", false);
        isSettlement = getIntent().getBooleanExtra("isSettlement", false);
        // The listeners and adapters are set up before any request, since the callbacks write
        // straight into these adapters and the refresh layout.
        initSearchListener();
        initSmartRefresh();
        initRecycleView();
        // Ties the loading, empty and failure states used by getRightData to the refresh layout;
        // retries come back through onRetryBtnClick.
        setLoadSir(smartRefresh);
        // Goods are not loaded here; getLeftTab starts the first goods page once the categories
        // arrive.
        getLeftTab();
        getShopCar();
    }

    private void initSearchListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions lets the
                // keyboard handle them normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mInput = etSearch.getText().toString().trim();
                    getRightData(true, false, false);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke restarts from page 1 with the loading overlay, so typing "tea"
                // sends three separate requests.
                mInput = s.toString().trim();
                getRightData(true, false, false);
            }
        });
    }

    private void initSmartRefresh() {
        //下拉刷新
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh passes the silent flag so the loading overlay is not shown on
                // top of the refresh header's own spinner.
                getRightData(true, true, true);
            }
        });
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more keeps the current pageIndex, which the previous successful response
                // already advanced.
                getRightData(false, false, false);
            }
        });
    }

    private void initRecycleView() {
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvLeft.setAdapter(mClassifyLeftAdapter = new ClassifyLeftAdapter(R.layout.left_tab_item));
        mClassifyLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsClsBean goodsClsBean = (GoodsClsBean) adapter.getData().get(position);
                // The adapter does not track the selection itself; notifyDataSetChanged is needed
                // to redraw the old and new highlights.
                mClassifyLeftAdapter.setSelectPosition(position);
                mClassifyLeftAdapter.notifyDataSetChanged();
                mClsId = goodsClsBean.getId();
                // A new category always restarts paging at page 1, while the current search text
                // is kept.
                getRightData(true, false, false);

            }
        });
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        rvRight.setAdapter(mCallBuyGoodsAdapter = new CallBuyGoodsAdapter(R.layout.goods_item_call_buy));
        // Only the specification view inside a goods row is registered, so the child listener
        // fires just for that view.
        mCallBuyGoodsAdapter.addChildClickViewIds(R.id.tv_specification);
        mCallBuyGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean productBean = (ProductBean) adapter.getData().get(position);
                // Opens the spec picker for this product; the label string passed here is also the
                // key that addCar switches on.
                specificationDialog("加入购物车", productBean.getId());
            }
        });
        mCallBuyGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        rvShopCar.setLayoutManager(new LinearLayoutManager(this));
        //分割线
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(this, 20), Color.WHITE);
        rvShopCar.addItemDecoration(divider);
        // The isMoney flag read in initData decides how the cart rows are drawn.
        rvShopCar.setAdapter(mCallBuyGoodsSelectAdapter = new CallBuyGoodsSelectAdapter(R.layout.call_buy_shop_car_item, isMoney));
        mCallBuyGoodsSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mCallBuyGoodsSelectAdapter.addChildClickViewIds(R.id.iv_add, R.id.iv_reduce, R.id.tv_buyNum);
        mCallBuyGoodsSelectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCarProductBean product = (ShopCarProductBean) adapter.getData().get(position);
                // Forces the step to 1 before either branch, so each plus or minus tap changes the
                // quantity by exactly one.
                product.setAddLadder(1);
                switch (view.getId()) {
                    case R.id.iv_add: {
                        // The full new quantity is sent, not the delta: a row at 3 becomes 4
                        // locally and the request carries num 4 with isSetNum 1.
                        int newNum = product.getNum() + product.getAddLadder();
                        product.setNum(newNum);
                        addShopCar(product.getGoodsId(), product.getGoodsSpecsId(), newNum);
                        break;
                    }
                    case R.id.iv_reduce: {
                        // A row at 1 gives newNum 0, so the row is deleted instead; the delete
                        // uses the cart row id, not the goods id.
                        int newNum = product.getNum() - product.getAddLadder();
                        if (newNum > 0) {
                            product.setNum(newNum);
                            addShopCar(product.getGoodsId(), product.getGoodsSpecsId(), newNum);
                        } else {
                            // The row stays on screen until the delete succeeds and its ADDCAR
                            // event reloads the cart.
                            deleteShopCar(product.getId());
                        }
                        break;
                    }
                    case R.id.tv_buyNum:
                        // The typed value is never written to the row here; the row only changes
                        // once the cart reload triggered by addShopCar's ADDCAR event replaces the
                        // list.
                        CommonInputDialog dialog = new CommonInputDialog(SelectGoodsActivity.this, true, true, true);
                        dialog.setConfirmClickListener(new CommonInputDialog.ConfirmClickListener() {
                            @Override
                            public void onClick(String value) {
                                if (!TextUtils.isEmpty(value)) {
                                    int num;
                                    try {
                                        num = Integer.parseInt(value);
                                    } catch (NumberFormatException e) {
                                        // Input that is not a number, such as one too large for an
                                        // int, closes the dialog without a request.
                                        return;
                                    }
                                    // Zero and negative amounts are ignored, so this dialog cannot
                                    // remove a row; only the minus button deletes.
                                    if (num > 0) {
                                        addShopCar(product.getGoodsId(), product.getGoodsSpecsId(), num);
                                    }
                                }
                            }
                        });
                        dialog.setCancelClickListener(new CommonInputDialog.CancelClickListener() {
                            @Override
                            public void onClick() {
                            }
                        });
                        // The dialog starts with the row's current quantity and a numeric
                        // keyboard.
                        dialog.setTitle("商品数量").setValue("" + product.getNum()).setInputType(InputType.TYPE_CLASS_NUMBER).setHint("请输入").show();
                        break;

                }
            }
        });
    }

    private void setSelectType(int type) {
    }

    private void getLeftTab() {
        HashMap<String, Object> map = new HashMap<>();
        // Categories are limited to the logged-in user's shop, matching the shopId sent with the
        // goods requests.
        map.put("shopId", getUserBean().getShopId());
        mClassifyModel.getLevel01GoodsClsList(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<BaseList<GoodsClsBean>> response = (BaseResponse<BaseList<GoodsClsBean>>) data;
                List<GoodsClsBean> list = response.getData().getList();
                // Adds a local "all" entry with id 0 at index 0, so the list always has at least
                // this one entry even when the server returns no categories.
                GoodsClsBean defaultBean = new GoodsClsBean();
                defaultBean.setId(0);
                defaultBean.setName("全部");
                list.add(0, defaultBean);
                if (list.size() > 0) {
                    mClassifyLeftAdapter.addData(list);
                }
                // Resets to the "all" entry, whose position 0 matches the first row of the left
                // list, before loading the first goods page.
                mClsId = 0;
                getRightData(true, false, false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * Next page to request; it starts at 1, is reset by every refresh and only advances when a
     * page returns rows.
     */
    private int pageIndex = 1;

    /**
     * Fetches one page of goods for the current category and search text, and either replaces the
     * right list or appends to it depending on isRefresh.
     */
    private void getRightData(boolean isRefresh, boolean simpleMode, boolean isSilentRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            if (!isSilentRefresh) {
                // A silent refresh skips the overlay; load more never shows it, since isRefresh is
                // false.
                showLoading();
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("clsId", mClsId);
        map.put("desc", 0);
        map.put("shopId", getUserBean().getShopId());
        //无限滚动
        map.put("pageNum", pageIndex);
        // The page size here is the same 20 that the success handler compares against to decide
        // whether more pages exist.
        map.put("pageSize", 20);
        if (!TextUtils.isEmpty(mInput)) {
            map.put("search", mInput);
        }
        mGoodsModel.searchGoods(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<SearchBean> response = (BaseResponse<SearchBean>) data;
                List<ProductBean> list = response.getData().getList();
                // isRefresh is captured from the call, so a page arriving late still replaces or
                // appends according to the request that asked for it.
                if (isRefresh) {
                    mCallBuyGoodsAdapter.setList(list);
                } else {
                    mCallBuyGoodsAdapter.addData(list);
                }
                // The empty or content state is based on the whole adapter list, not this page, so
                // an empty later page keeps the content shown.
                if (mCallBuyGoodsAdapter.getData().size() > 0) {
                    showContent();
                } else {
                    showEmpty();
                }
                if (smartRefresh != null) {
                    // A full page of 20 leaves load more on; a short page turns it off. Page 1
                    // with 20 rows moves pageIndex to 2, and page 2 with 7 rows appends them and
                    // disables load more.
                    smartRefresh.setEnableLoadMore(list.size() >= 20);
                }
                // An empty page leaves pageIndex unchanged, so the same page would be requested
                // again.
                if (list.size() != 0) {
                    pageIndex++;
                }
                // Ends both the refresh and the load-more animations, since either gesture may
                // have started this request.
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Any failure, including one during load more, switches to the failure state,
                // whose retry reloads page 1.
                showFailure(e.getMessage());
                finishSmart();
            }
        });

    }

    /**
     * Both finish calls are made because the caller does not know which gesture is active; the
     * null check covers a callback arriving after the views are gone.
     */
    private void finishSmart() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    private void specificationDialog(String tips, int goodsId) {
        // The dialog loads the product's specs itself by goodsId, bound to this screen's
        // lifecycle.
        ProductCategoryDialog dialog = new ProductCategoryDialog(this, bindToLifecycle(), goodsId, selectTypePosition);
        dialog.getMbAddCar().setText(tips);
        // Helper mode here matches the isHelper 1 flag that every cart request in this screen
        // sends.
        dialog.setIsHelper(1);
        dialog.setOperateListener(new ProductCategoryDialog.OperateListener() {
            @Override
            public void addCar(int type, int goodsId, int goodsSpecId, int num) {
                // This repeats the login check that addShopCar also makes, so the login screen
                // opens before any cart call is attempted.
                if (getToken() == null) {
                    ToastUtils.showShort("请先登录");
                    Intent intent = new Intent(SelectGoodsActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Only the add-to-cart label leads to a request; any other label makes the
                // dialog's confirm do nothing here.
                switch (tips) {
                    case "加入购物车":
                        addShopCar(goodsId, goodsSpecId, num);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void selected(int selected, int select) {
            }

        });
        dialog.show();
    }

    /**
     * Writes a quantity for one goods and spec pair to the helper cart; the screen is updated only
     * by the ADDCAR event posted on success, not by this method.
     */
    private void addShopCar(int goodsId, int specsId, int num) {
        // Without a token the user is sent to login and nothing is sent to the server.
        if (getToken() == null) {
            ToastUtils.showShort("请先登录");
            Intent intent = new Intent(SelectGoodsActivity.this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("goodsId", goodsId);
        map.put("goodsSpecsId", specsId);
        map.put("isHelper", 1);
        map.put("isSetNum", 1);
        map.put("num", num);
        // Passing false and false means no loading dialog, so quick plus and minus taps send
        // requests back to back.
        mShopCarModel.addGoodsToShopCar(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                //更新购物车数据
                EventBus.getDefault().postSticky(new EventMessage("ADDCAR", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // On failure a row changed by the plus or minus buttons keeps its local number
                // until the next cart reload.
                ToastUtils.showShort(e.getMessage());
            }


        });
    }

    /**
     * Reloads the helper cart and redraws the panel, badge, icon and settle button from the
     * result; it runs at start and after every ADDCAR event.
     */
    private void getShopCar() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("isHelper", 1);
        mShopCarModel.getShopCarList(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                BaseResponse<ShopCarBean> response = (BaseResponse<ShopCarBean>) data;
                List<ShopCarProductBean> list = new ArrayList<>();
                if (response.getData().getShopCarList() != null && response.getData().getShopCarList().size() > 0) {
                    // Only the first shop group in the response is shown; its product rows become
                    // the panel list.
                    list.addAll(response.getData().getShopCarList().get(0).getShopCarList());
                    mCallBuyGoodsSelectAdapter.setList(list);
                    mCallBuyGoodsSelectAdapter.setEmptyView(R.layout.base_layout_empty);
                    if (mCallBuyGoodsSelectAdapter.getData().size() > 0) {
                        ivShopCar.setImageResource(R.drawable.ic_1087);
                        btnSettlement.setEnabled(true);
                        btnSettlement.setBackgroundResource(R.drawable.shape_primary_radius20);
                        tvBadge.setVisibility(View.VISIBLE);
                        // The badge counts product rows, not units: two rows with quantities 3 and
                        // 5 show 2.
                        tvBadge.setText("" + list.size());
                        tvSelectFirst.setVisibility(View.GONE);
                    } else {
                        ivShopCar.setImageResource(R.drawable.ic_1086);
                        btnSettlement.setEnabled(false);
                        btnSettlement.setBackgroundResource(R.drawable.shape_graycc_radius20);
                        tvBadge.setVisibility(View.GONE);
                        tvSelectFirst.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty or missing response still clears the panel, so rows deleted on the
                    // server disappear here.
                    mCallBuyGoodsSelectAdapter.setList(list);
                    ivShopCar.setImageResource(R.drawable.ic_1086);
                    btnSettlement.setEnabled(false);
                    btnSettlement.setBackgroundResource(R.drawable.shape_graycc_radius20);
                    tvBadge.setVisibility(View.GONE);
                    tvSelectFirst.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // A failed reload changes nothing while rows are shown; with no rows it makes the
                // settle button unclickable and hides the badge.
                if (mCallBuyGoodsSelectAdapter.getData().size() == 0) {
                    ivShopCar.setImageResource(R.drawable.ic_1086);
                    btnSettlement.setClickable(false);
                    btnSettlement.setBackgroundResource(R.drawable.shape_graycc_radius20);
                    tvBadge.setVisibility(View.GONE);
                }
            }

        });
    }

    private void deleteShopCar(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("isHelper", 1);
        map.put("id", id);
        // Unlike adding, deleting shows the loading dialog and a success toast before posting
        // ADDCAR to reload the cart.
        mShopCarModel.deleteShopCar(this, map, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("删除成功");
                EventBus.getDefault().postSticky(new EventMessage("ADDCAR", true));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    @OnClick({R.id.btn_settlement, R.id.iv_back, R.id.iv_close, R.id.iv_shop_car, R.id.ll_shopCar, R.id.cl_shopCar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.ll_shopCar:
                // The dim background and the close icon both close the panel; the cart icon
                // toggles it.
                hideShopCar();
                break;
            case R.id.iv_shop_car:
                if (llShopCar.getVisibility() == View.VISIBLE) {
                    hideShopCar();
                } else {
                    showShopCar();
                }
                break;
            case R.id.btn_settlement: //结算
                if (isSettlement) {
                    finish();
                } else {
                    // Uses the rows already loaded into the panel, so a cart that failed to load
                    // counts as empty.
                    List<ShopCarProductBean> list = mCallBuyGoodsSelectAdapter.getData();
                    if (list.size() == 0) {
                        ToastUtils.showShort("请选择商品");
                        return;
                    }
                    // The DATA map given to this screen is passed on unchanged to the settlement
                    // screen.
                    HashMap<String, Object> callBuyData = (HashMap<String, Object>) getIntent().getSerializableExtra("DATA");
                    Intent intent = new Intent(this, CallBuySettlementActivity.class);
                    intent.putExtra("DATA", callBuyData);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back://返回事件
                finish();
                break;
            default:
                break;

        }
    }

    private void showShopCar() {
        // The dim overlay fades in while the panel inside it slides up from the bottom.
        llShopCar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        llShopCar.setVisibility(View.VISIBLE);
        clShopCar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_in));
    }

    private void hideShopCar() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The overlay is hidden only once the fade ends, so it stays visible for the whole
                // exit animation.
                llShopCar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        llShopCar.startAnimation(animation);
        // Starts together with the fade so the panel slides down as the overlay fades out.
        clShopCar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_out));
    }

    private void shopCarDialog() {
    }

    @Override
    protected void setBar() {
        // Sets the toolbar title and a transparent status bar with dark icons and a white
        // navigation bar.
        tvTitle.setText("选择商品");
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onRetryBtnClick() {
        // Retrying from the failure or empty state reloads page 1 with the loading overlay for the
        // current category and search text.
        getRightData(true, false, false);
    }

    /**
     * The sticky main-thread subscription lets cart changes posted by this screen, or posted
     * earlier while it was not registered, update the cart views safely.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            case "ADDCAR":
                // Every ADDCAR event, from an add, a quantity change or a delete, leads to a full
                // cart reload.
                getShopCar();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault() != null) {
            // Pairs with the registration in initData so events are no longer delivered to a
            // destroyed screen.
            EventBus.getDefault().unregister(this);
        }
    }
}
