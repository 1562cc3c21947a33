/*
 * Searches goods and merchants from one input and keeps a separate search history per tab in a
 * local SQLite database. initData opens the database, picks the starting tab and wires the input.
 * showHistory reads the current tab's table into a chip list; search saves the keyword, posts it
 * as a sticky EventBus message and shows the results pager. The field tab indexes historyTables,
 * so it decides which table showHistory, saveHistory and the delete button use; it starts from the
 * TYPE extra and then follows the selected page. The database stays open for the activity's life
 * and is closed in onDestroy.
 */
package com.dratavik.mcb.buyer.goods.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.base.EventMessage;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.buyer.goods.db.DatabaseHelper;
import com.dratavik.mcb.buyer.goods.fragment.GoodsSearchListFragment;
import com.dratavik.mcb.seller.merchant.fragment.MerchantSearchListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 搜索商品和商家。输入为空时显示当前页签（商品/商家）的搜索历史；搜索后把关键字以粘性事件"searchText"
 * 发给两个结果页。extra DATA：打开即搜索的关键字；TYPE：打开的页签（0商品，1商家）
 */
public class GoodsSearchActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.iv_delete_search_history)
    ImageView ivDeleteSearchHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_search)
    ViewPager vpSearch;

    private final String[] titles = {"商品", "商家"};
    //每个页签一张历史表
    private final String[] historyTables = {"searchHistory", "searchMerchantHistory"};
    /**
     * Opened in initData and closed in onDestroy; every history read and write goes through it.
     */
    private SQLiteDatabase db;
    private BaseQuickAdapter<String, BaseViewHolder> tagAdapter;
    /**
     * Index into titles and historyTables, so it must be 0 or 1. Any other TYPE extra makes the
     * first history query throw ArrayIndexOutOfBoundsException.
     */
    private int tab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void setBar() {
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
        // Opens mcb_db through DatabaseHelper before initHistory, which queries it at once.
        db = new DatabaseHelper(this, "mcb_db", null, 1).getWritableDatabase();
        tab = getIntent().getIntExtra("TYPE", 0);
        initHistory();
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a search; returning true consumes it, while
            // other actions fall through to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        String keyword = getIntent().getStringExtra("DATA");
        // A DATA extra searches straight away. setText runs before the text watcher is added, so
        // it cannot trigger showHistory.
        if (keyword != null) {
            etSearch.setText(keyword);
            search(keyword);
        }
        //清空输入后回到搜索历史
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so clearing the box reloads the current
                // tab's history and hides the results.
                if (s.toString().trim().isEmpty()) {
                    showHistory();
                }
            }
        });
    }

    private void initHistory() {
        // ChipsLayoutManager wraps the history tags horizontally from line to line.
        rvHistory.setLayoutManager(ChipsLayoutManager.newBuilder(this)
                .setChildGravity(Gravity.TOP)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build());
        rvHistory.setAdapter(tagAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.search_tag_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String text) {
                holder.setText(R.id.tv_tag_id, text);
            }
        });
        // Tapping a tag fills the box and searches it, which also moves that keyword to the top of
        // the history.
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            String text = tagAdapter.getData().get(position);
            etSearch.setText(text);
            search(text);
        });
        showHistory();
    }

    private void showHistory() {
        List<String> history = new ArrayList<>();
        // rowid desc puts the most recently inserted keyword first; try-with-resources closes the
        // cursor even if reading fails.
        try (Cursor cursor = db.query(historyTables[tab], new String[]{"text"}, null, null, null, null, "rowid desc")) {
            while (cursor.moveToNext()) {
                history.add(cursor.getString(0));
            }
        }
        tagAdapter.setList(history);
        rlSearchHistory.setVisibility(View.VISIBLE);
        llResult.setVisibility(View.GONE);
    }

    //记入当前页签的历史，重复的关键字移到最前
    private void saveHistory(String text) {
        // Deleting first keeps each keyword once per table, and the new insert gets a larger rowid
        // than the rows left, so showHistory lists it first. Example: with history b, a, searching
        // a again gives a, b.
        db.delete(historyTables[tab], "text = ?", new String[]{text});
        ContentValues values = new ContentValues();
        values.put("text", text);
        db.insert(historyTables[tab], null, values);
    }

    private void search(String text) {
        // Empty text is not saved, but it is still posted and still switches to the results view.
        if (!TextUtils.isEmpty(text)) {
            saveHistory(text);
        }
        // The event is sticky, so a results page that registers after this post still receives the
        // latest keyword.
        EventBus.getDefault().postSticky(new EventMessage<>("searchText", text));
        rlSearchHistory.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        // The pages are built once, on the first search, from that keyword; later searches reach
        // them only through the sticky event.
        if (vpSearch.getAdapter() == null) {
            List<Fragment> pages = Arrays.asList(GoodsSearchListFragment.newInstance(text), MerchantSearchListFragment.newInstance(text));
            vpSearch.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return pages.get(position);
                }

                @Override
                public int getCount() {
                    return pages.size();
                }
            });
            // Keeping tab in step with the pager makes the history and the delete button use the
            // visible page's table.
            vpSearch.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    tab = position;
                }
            });
            tabLayout.setViewPager(vpSearch, titles);
            // Opens the results on the tab chosen by the TYPE extra.
            vpSearch.setCurrentItem(tab);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_delete_search_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_search_history:
                // Clears only the current tab's table, then redraws the now-empty list.
                db.delete(historyTables[tab], null, null);
                showHistory();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the database before super.onDestroy; db must not be used after this.
        db.close();
        super.onDestroy();
    }

    @Override
    protected void onRetryBtnClick() {
    }
}
