/*
 * Merchant-side product search screen: the search box drives a paged goods search whose results
 * let the merchant open a product or change its listing state, and keywords confirmed with the
 * keyboard search action are kept as tappable history chips in a local SQLite table. initData
 * creates the goods model, wires the text listeners, builds both lists and then opens the database
 * and loads history. That order matters because queryData calls tagAdapter, which stays null until
 * initRecycleView has run. The input field carries the current keyword from the listeners to
 * searchData. pageIndex and searchSeq track paging and let late replies be discarded. Whether the
 * trimmed text is empty decides which panel is shown: history or results.
 */
package com.dratavik.mcb.seller.merchant.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.buyer.goods.bean.ProductBean;
import com.dratavik.mcb.buyer.goods.bean.SearchBean;
import com.dratavik.mcb.buyer.goods.db.DatabaseHelper;
import com.dratavik.mcb.buyer.goods.model.GoodsModel;
import com.dratavik.mcb.seller.goods.activity.MerchantProductDetailActivity;
import com.dratavik.mcb.seller.merchant.adapter.MerchantGoodsAdapter;
import com.dratavik.mcb.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MerchantSearchActivity extends MyBaseActivity {

    private BaseQuickAdapter tagAdapter;
    private List<String> tagList = new ArrayList<>();
    private GoodsModel goodsModel;
    private List<ProductBean> productBeanList = new ArrayList<>();
    private MerchantGoodsAdapter merchantGoodsAdapter;
    /**
     * Next page number to request; a refresh sets it back to 1, and it advances only after a page
     * that holds items arrives.
     */
    private int pageIndex = 1;
    /**
     * Generation counter raised on every refresh search; a reply whose captured value no longer
     * matches is ignored, so a slow answer for older text cannot overwrite newer results.
     */
    private int searchSeq;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.iv_delete_search_history)
    ImageView ivDeleteSearchHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Writable handle opened in initDatabase and closed in onDestroy; every history read, insert
     * and delete goes through it.
     */
    private SQLiteDatabase db;

    @Override
    protected void setBar() {
        tvTitle.setText("搜索");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)                             //状态栏颜色，不是沉浸状态栏的可以用这个调颜色
                .autoStatusBarDarkModeEnable(true)               //自动状态栏字体变色，必须指定状态栏颜色才可以自动变色哦
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)// 自动导航栏图标变色，必须指定导航栏颜色才可以自动变色哦
                .fitsSystemWindows(true)
                .init();
    }



    /**
     * Last trimmed text of the search box, written by both the editor-action and text-change
     * listeners and sent by searchData as the "search" parameter.
     */
    private String input;
    @Override
    protected void initData() {
        // Created before anything else because searchData and upDateGoods call it, and history is
        // loaded last because queryData needs the chip adapter built in initRecycleView.
        goodsModel = new GoodsModel<>();
        initSearchListener();
        initRecycleView();
        initSmartRefresh();
        getTagData();
    }

    private void getTagData() {
        initDatabase();
        queryData();
    }

    private void initDatabase(){
        // Opens the "mcb_db" database at version 1; the searchHistory table read and written below
        // lives in it.
        DatabaseHelper dbHelper = new DatabaseHelper(this,"mcb_db",null,1);
        db= dbHelper.getWritableDatabase();
    }

    //插入数据
    private void insertData(String text){
        ContentValues values = new ContentValues();
        values.put("text",text);
        // Looks for an identical row first, so searching "tea" twice leaves a single "tea" chip
        // instead of two.
        Cursor cursor = db.query("searchHistory",new String[]{"text"},"text = ?",new String[]{text},null,null,null);
        if (cursor.getCount()==0){
            db.insert("searchHistory",null,values);
        }
        cursor.close();
    }

    //查询所有数据
    private void queryData(){
        List<String> nameList = new ArrayList<>();
        // No selection and no ordering clause, so every stored keyword is read, in whatever order
        // SQLite returns the rows.
        Cursor cursor = db.query("searchHistory",new String[]{"text"},null,null, null, null, null);
        while ( cursor.moveToNext()){
            //通过字段名来获取列号
            nameList.add(cursor.getString(cursor.getColumnIndex("text")));
        }
        cursor.close();
        // Replaces the chips shown with the rows just read, so calling this after an insert or a
        // delete brings the display up to date.
        tagAdapter.setList(nameList);
    }

    //删除所有标签数据
    private void deleteData(){
        // Null where-clause removes every history row; callers re-query afterwards so the chips
        // disappear at once.
        db.delete("searchHistory",null,null);
    }

    private void initRecycleView() {
        // Chips flow left to right and wrap onto new rows, each centred, with scrolling turned off
        // inside this list.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(false)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;

                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(1)
                .build();
        rvHistory.setLayoutManager(chipsLayoutManager);
        // Leaves a 15 dp gap horizontally and vertically between chips.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(Kits.Dimens.dpToPxInt(this, 15), Kits.Dimens.dpToPxInt(this, 15));
        rvHistory.addItemDecoration(spacingItemDecoration);
        rvHistory.setAdapter(tagAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.search_tag_item, tagList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.setText(R.id.tv_tag_id, s);
            }
        });

        tagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int i) {
                // Filling the box fires afterTextChanged, which starts a search; it does not store
                // the keyword again. The cursor is then moved to the end of the text.
                etSearch.setText("" + tagList.get(i));
                etSearch.setSelection(etSearch.getText().toString().length());
            }
        });

        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.addItemDecoration(new RecycleViewDivider(this, RecyclerView.HORIZONTAL, 1, Color.parseColor("#F2F2F2")));
        merchantGoodsAdapter = new MerchantGoodsAdapter(R.layout.merchant_home_item, productBeanList);
        rvSearch.setAdapter(merchantGoodsAdapter);
        merchantGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int i) {
                // Takes the tapped product from the adapter's own data and passes its id to the
                // detail screen under the "ID" key.
                ProductBean productBean = (ProductBean) quickAdapter.getData().get(i);
                Intent intent = new Intent(MerchantSearchActivity.this, MerchantProductDetailActivity.class);
                intent.putExtra("ID", productBean.getId());
                startActivity(intent);
            }
        });
        // Only these two buttons in each row report child clicks; what a click does depends on the
        // label the button shows.
        merchantGoodsAdapter.addChildClickViewIds(R.id.tv_operate_1, R.id.tv_operate_2);
        merchantGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                ProductBean productBean = (ProductBean) quickAdapter.getData().get(i);
                // "查看" opens the detail screen, "上架" sends state 1 and "下架" sends state 0; any
                // other label does nothing.
                switch (((TextView) view).getText().toString()) {
                    case "查看":
                        Intent intent = new Intent(MerchantSearchActivity.this, MerchantProductDetailActivity.class);
                        intent.putExtra("ID", productBean.getId());
                        startActivity(intent);
                        break;
                    case "上架":
                        upDateGoods(productBean.getId(), 1);
                        break;
                    case "下架":
                        upDateGoods(productBean.getId(), 0);
                        break;
                }
            }
        });
    }

    private void initSmartRefresh() {
        smartRefresh.setEnableRefresh(true);
        // Pull-to-refresh restarts at page 1, while load-more keeps pageIndex and appends the next
        // page.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                searchData(true, true);
            }
        });
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchData(false, false);
            }
        });
    }

    private void initSearchListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard's search action and returns true to consume it; any
                // other action returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    input = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        llContent.setVisibility(View.GONE);
                        rlSearchHistory.setVisibility(View.VISIBLE);
                    } else {
                        llContent.setVisibility(View.VISIBLE);
                        rlSearchHistory.setVisibility(View.GONE);
                        // This is the only place a keyword is added to history; queryData then
                        // reloads the chips so the new one appears.
                        insertData(input);
                        queryData();
                        // Runs as a refresh, which raises searchSeq, so any reply still pending
                        // from the typing-triggered search is ignored.
                        searchData(true, false);
                    }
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
                // Every edit starts a refresh search with the trimmed text; clearing the box shows
                // the history panel and sends no request.
                input = s.toString().trim();
                if (TextUtils.isEmpty(input)) {
                    llContent.setVisibility(View.GONE);
                    rlSearchHistory.setVisibility(View.VISIBLE);
                } else {
                    llContent.setVisibility(View.VISIBLE);
                    rlSearchHistory.setVisibility(View.GONE);
                    searchData(true, false);
                }
            }
        });
    }

    public void searchData(boolean isRefresh, boolean showLoading) {
        // A refresh resets paging and raises searchSeq; load-more keeps both, so its reply counts
        // unless a refresh has started in the meantime.
        if (isRefresh) {
            pageIndex = 1;
            searchSeq++;
        }
        final int seq = searchSeq;
        HashMap<String, Object> map = new HashMap<>();
        // Fixed values are clsId 0 and 20 items per page; shopId and cityId come from the current
        // user.
        map.put("clsId", 0);
        map.put("pageNum", pageIndex);
        map.put("shopId", getUserBean().getShopId());
        map.put("cityId", getUserBean().getCityId());
        map.put("pageSize", 20);
        map.put("search", input);
        goodsModel.searchGoods(this, map, false, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                // Drops the reply of a search that a newer refresh has superseded, leaving the
                // list untouched.
                if (seq != searchSeq) return;
                List<ProductBean> list = ((SearchBean) ((BaseResponse) obj).getData()).getList();
                if (isRefresh) {
                    merchantGoodsAdapter.setList(list);
                } else {
                    merchantGoodsAdapter.addData(list);
                }
                // The empty-state layout is set only when the list is empty after this page has
                // been applied.
                if (merchantGoodsAdapter.getData().size() == 0) {
                    merchantGoodsAdapter.setEmptyView(R.layout.base_layout_empty);
                }
                // A full page suggests more may follow: 20 items leaves load-more on, 7 turns it
                // off. The 20 must match pageSize above.
                smartRefresh.setEnableLoadMore(list.size() >= 20);
                // For example, a refresh that returns 20 items moves pageIndex from 1 to 2, so the
                // next load-more asks for page 2; an empty page leaves it where it was.
                if (list.size() != 0) pageIndex++;
                finishSmart();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // On failure only the spinners stop; the list and pageIndex stay as they were, so
                // the next load-more asks for the same page.
                finishSmart();
            }
        });
    }

    /**
     * Sends the product id, the target state (1 to list, 0 to delist) and the user token through
     * goodsModel.deleteGoods; on success it re-runs the search from page 1 so the row buttons show
     * the new state.
     */
    private void upDateGoods(int id, int state) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("state", state);
        params.put("token", getToken());
        goodsModel.deleteGoods(this, params, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                ToastUtils.showShort("操作成功");
                searchData(true, false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort("操作失败");
            }
        });
    }

    private void finishSmart() {
        // Guards against the bound view field having been cleared to null.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because db stays null if initDatabase never ran.
        if (db != null) {
            db.close();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_delete_search_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_search_history:
                // Deletes every row and then re-queries, so the chip list empties immediately.
                deleteData();
                queryData();
                break;
        }
    }
}
