/*
 * A drop-down popup where the user picks one sort column with a toggling direction, plus any
 * number of brands and categories, all held in one shared ClassifyProductBean. setData hands the
 * bean's three lists to three horizontal RecyclerView adapters. Each click handler writes the
 * choice straight back into that same bean, so the object later passed to onConfirm is the
 * caller's own bean as edited. The constructor builds the adapters, so setData is valid right
 * after it. A listener must be set before any button is pressed or the popup closes, because
 * dismiss() and every button call it directly.
 */
package com.dratavik.mcb.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.classify.bean.ClassifyProductBean;

public class FilterView extends PopupWindow {

    /**
     * Root of the inflated popup layout; every child view below is looked up from it.
     */
    private View mMenuView;
    /**
     * Used for the inflater service and for the three layout managers.
     */
    private Activity context;
    private RecyclerView rvSortType;
    private RecyclerView rvBrand;
    private RecyclerView rvType;
    private BaseQuickAdapter sortTypeAdapter;
    private BaseQuickAdapter brandAdapter;
    private BaseQuickAdapter typeAdapter;
    private MaterialButton mb_reset;
    private MaterialButton mb_confirm;
    private View viewBg;
    /**
     * Shared filter state. setData sets it, every convert call reads it, and all three click
     * handlers change it. It is null until setData runs.
     */
    private ClassifyProductBean sortBean;

    /**
     *  点击事件接口
     */
    public interface OnButtonClickListener {
        /**
         * Called from dismiss(), so it fires whenever the popup closes, including outside touches,
         * and not only from the buttons.
         */
        void onDismiss();
        void onClickOut();
        void onReset();
        /**
         * Receives the same bean setData was given, with the user's selections already written
         * into it.
         */
        void onConfirm(ClassifyProductBean sortBean);

    }

    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    int[] location = new int[2];

    /**
     * Builds the whole view tree and all three adapters at construction time.
     */
    public FilterView(Activity context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * sortBean is stored first because the sort row's convert reads its selected position and
     * direction while rebinding. A null bean fails on the first getter.
     */
    public void setData(ClassifyProductBean sortBean){
        this.sortBean = sortBean;
        sortTypeAdapter.setNewData(sortBean.getSortTypeBeanList());
        sortTypeAdapter.notifyDataSetChanged();
        brandAdapter.setNewData(this.sortBean.getBrandList());
        brandAdapter.notifyDataSetChanged();
        typeAdapter.setNewData(this.sortBean.getGoodsClsList());
        typeAdapter.notifyDataSetChanged();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popup_filter_view, null);
        // Backdrop area of the layout; tapping it closes the popup (see its listener below).
        viewBg = mMenuView.findViewById(R.id.view_bg);
        rvSortType = mMenuView.findViewById(R.id.rv_sortType);
        rvBrand = mMenuView.findViewById(R.id.rv_brand);
        rvType = mMenuView.findViewById(R.id.rv_type);
        mb_reset = mMenuView.findViewById(R.id.mb_reset);
        mb_confirm = mMenuView.findViewById(R.id.mb_confirm);
        // Removes the window's own background, so only the inflated layout, including its
        // backdrop, is drawn.
        this.setBackgroundDrawable(null);
        /* 设置弹出窗口特征  */
        //设置视图
        this.setContentView(this.mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置外部可点击
        this.setOutsideTouchable(true);
        // Creates the adapters here so they exist before any setData call.
        initRecyclerView();
        // Closing through the backdrop does not undo anything: changes the user already made stay
        // in sortBean.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClickListener.onDismiss();
                dismiss();
            }
        });
        mb_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean itself; the item handlers have already written every choice into
                // it, so nothing is gathered here.
                onButtonClickListener.onConfirm(sortBean);
                dismiss();
            }
        });
        mb_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only signals the reset; the selections in sortBean are left as they are for the
                // listener to clear.
                onButtonClickListener.onReset();
                dismiss();
            }
        });

    }

    /**
     * Each of the three lists is set up the same way: horizontal layout manager, one spacing
     * decoration, adapter, and a click handler that edits the selection and refreshes.
     */
    private void initRecyclerView() {
        //排序
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvSortType.setLayoutManager(layoutManager);
        // The count check stops a repeat call from stacking a second spacing decoration.
        if (rvSortType.getItemDecorationCount() == 0) {
            rvSortType.addItemDecoration(new SpaceItemDecoration(24, RecyclerView.HORIZONTAL));
        }
        // Items are plain title strings; which row is selected, and in which direction, lives in
        // sortBean rather than in the items.
        sortTypeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.classify_sort_type) {

            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_title, item);
                // Only the row at selectTypePosition gets the selected text colour. Its arrow
                // shows ic_65 when selectSort is 0 and ic_66 otherwise, and every other row shows
                // ic_64.
                if (sortBean.getSelectTypePosition() == holder.getLayoutPosition()){
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#A6D32E"));
                    if (sortBean.getSelectSort() == 0){
                        holder.setImageResource(R.id.iv_sorArrow, R.drawable.ic_65);
                    }else {
                        holder.setImageResource(R.id.iv_sorArrow, R.drawable.ic_66);
                    }
                }else {
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#666666"));
                    holder.setImageResource(R.id.iv_sorArrow, R.drawable.ic_64);
                }
            }
        };
        rvSortType.setAdapter(sortTypeAdapter);
        sortTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // These direct view edits give instant feedback. notifyDataSetChanged below then
                // rebinds every row through convert, which also clears the previously selected
                // row.
                ImageView iv_sorArrow = view.findViewById(R.id.iv_sorArrow);
                TextView tv_title = view.findViewById(R.id.tv_title);
                // Tapping the selected column flips selectSort between 0 and 1, and tapping
                // another column selects it with selectSort reset to 0. Example: with 2 selected
                // and sort 0, tapping 2 gives sort 1, tapping 2 again gives 0, and tapping 1 gives
                // position 1 with sort 0.
                if (sortBean.getSelectTypePosition() == position){
                    if (sortBean.getSelectSort() == 0){
                        iv_sorArrow.setImageResource(R.drawable.ic_66);
                        sortBean.setSelectSort(1);
                    }else {
                        iv_sorArrow.setImageResource(R.drawable.ic_65);
                        sortBean.setSelectSort(0);
                    }
                }else {
                    sortBean.setSelectSort(0);
                    tv_title.setTextColor(Color.parseColor("#A6D32E"));
                }
                // Stored for both branches, after the comparison above so that comparison still
                // sees the old position.
                sortBean.setSelectTypePosition(position);
                sortTypeAdapter.notifyDataSetChanged();
            }
        });
        //品牌
        LinearLayoutManager brandLayoutManager = new LinearLayoutManager(context);
        brandLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvBrand.setLayoutManager(brandLayoutManager);
        if (rvBrand.getItemDecorationCount() == 0) {
            rvBrand.addItemDecoration(new SpaceItemDecoration(10, RecyclerView.HORIZONTAL));
        }
        // Brand chips are multi-select: each item carries its own isSelect flag, which convert
        // draws.
        brandAdapter = new BaseQuickAdapter<ClassifyProductBean.BrandListBean, BaseViewHolder>(R.layout.classify_item_brand) {

            @Override
            protected void convert(BaseViewHolder holder, ClassifyProductBean.BrandListBean item) {
                holder.setText(R.id.tv_title, item.getName());
                if (item.isSelect()){
                    holder.setBackgroundResource(R.id.tv_title,R.drawable.shape_primary_radius3);
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#ffffff"));
                }else {
                    holder.setBackgroundResource(R.id.tv_title,R.drawable.shape_f4_radius3);
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#666666"));
                }
            }
        };
        rvBrand.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles only the tapped brand. The others keep their state, so any number can be
                // selected at once.
                ClassifyProductBean.BrandListBean brand = (ClassifyProductBean.BrandListBean) adapter.getData().get(position);
                TextView tv_title = view.findViewById(R.id.tv_title);
                if (brand.isSelect()){
                    brand.setSelect(false);
                    tv_title.setBackgroundResource(R.drawable.shape_f4_radius3);
                    tv_title.setTextColor(Color.parseColor("#666666"));
                }else {
                    brand.setSelect(true);
                    tv_title.setBackgroundResource(R.drawable.shape_primary_radius3);
                    tv_title.setTextColor(Color.parseColor("#ffffff"));
                }
                brandAdapter.notifyDataSetChanged();

            }
        });
        //分类
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(context);
        typeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvType.setLayoutManager(typeLayoutManager);
        if (rvType.getItemDecorationCount() == 0) {
            rvType.addItemDecoration(new SpaceItemDecoration(10, RecyclerView.HORIZONTAL));
        }
        // Categories reuse the brand chip layout and the same multi-select toggling, on their own
        // isSelect flags.
        typeAdapter = new BaseQuickAdapter<ClassifyProductBean.GoodsClsListBean, BaseViewHolder>(R.layout.classify_item_brand) {

            @Override
            protected void convert(BaseViewHolder holder, ClassifyProductBean.GoodsClsListBean item) {
                holder.setText(R.id.tv_title, item.getName());
                if (item.isSelect()){
                    holder.setBackgroundResource(R.id.tv_title,R.drawable.shape_primary_radius3);
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#ffffff"));
                }else {
                    holder.setBackgroundResource(R.id.tv_title,R.drawable.shape_f4_radius3);
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#666666"));
                }
            }
        };
        rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassifyProductBean.GoodsClsListBean category = (ClassifyProductBean.GoodsClsListBean) adapter.getData().get(position);
                TextView tv_title = view.findViewById(R.id.tv_title);
                if (category.isSelect()){
                    category.setSelect(false);
                    tv_title.setBackgroundResource(R.drawable.shape_f4_radius3);
                    tv_title.setTextColor(Color.parseColor("#666666"));
                }else {
                    category.setSelect(true);
                    tv_title.setBackgroundResource(R.drawable.shape_primary_radius3);
                    tv_title.setTextColor(Color.parseColor("#ffffff"));
                }
                typeAdapter.notifyDataSetChanged();

            }
        });
    }

    public void showPopup(View view) {
        // Places the popup below the anchor view.
        showAsDropDown(view);
    }


    @Override
    public void dismiss() {
        // Every close runs through here, so onDismiss is reported after the window has actually
        // gone.
        super.dismiss();
        onButtonClickListener.onDismiss();
    }
}
