/*
 * Renders a shopping cart grouped by shop: each outer row shows a shop header with a select-all
 * checkbox and a nested, non-scrolling swipe list of that shop's products, backed by a fresh
 * ShopCarChildAdapter on every bind. Selection flows both ways through flags. A product tap sets
 * isChildCall and refreshes the whole outer list so each shop checkbox is recomputed from its
 * products. A pressed shop checkbox arms the child adapter's isParentCall before calling
 * selectAllChild. Quantity edits and deletions go to OnButtonClickListener, and selection changes
 * post a "goods_select" EventBus message.
 */
package com.dratavik.mcb.buyer.shopcar.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.base.EventMessage;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.buyer.goods.activity.ProductDetailActivity;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarListBean;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarProductBean;
import com.dratavik.mcb.view.RecycleViewDivider;
import com.dratavik.mcb.view.dialog.CommonInputDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarListBean, BaseViewHolder> {

    /**
     * Set true by a product checkbox tap; while true, convert derives each shop's selected state
     * from its products. Within this adapter it is cleared only by a child click on cb_select_shop
     * or by setChildCall.
     */
    private boolean isChildCall = false;
    /**
     * Arms selectAllShop: it must be set true via setParentCall before each call and is cleared
     * after one run.
     */
    private boolean isParentCall = false;
    public ShopCarChildAdapter childAdapter;
    /**
     * Must be set through setOnButtonClickListener before rows are used, because the delete,
     * quantity and dialog paths below call it without a null check.
     */
    private OnButtonClickListener onButtonClickListener;
    private OnSelectShopListener onSelectShopListener;

    /**
     * Used as the launching context for the product detail screen.
     */
    private Activity activity;


    public ShopCarAdapter(int layoutResId,Activity activity) {
        super(layoutResId);
        this.activity=activity;
    }


    /**
     * Builds a new child adapter on every bind, so child adapter state such as its isParentCall
     * never survives a rebind of the row.
     */
    @Override
    protected void convert(BaseViewHolder holder, ShopCarListBean item) {
        SwipeRecyclerView shopCarRecyclerView = holder.getView(R.id.srv_shopCarChild);
        holder.setText(R.id.tv_storeName, item.getShop().getShopName());
        CheckBox selectShopCheckBox = holder.getView(R.id.cb_select_shop);
        RoundedImageView storeImg=holder.findView(R.id.riv_shop_img);
        Glide.with(storeImg).load(item.getShop().getLogo()).into(storeImg);
        ShopCarChildAdapter shopCarChildAdapter = new ShopCarChildAdapter(R.layout.shop_car_item_child);
        // Shop is selected only if every product is; e.g. products [true, false] give false, and
        // an empty product list leaves it true.
        if (isChildCall) {
            boolean isAllSelect = true;
            for (int i = 0; i < item.getShopCarList().size(); i++) {
                if (!item.getShopCarList().get(i).isSelect()) {
                    isAllSelect = false;
                }
            }
            item.setSelect(isAllSelect);
        }

        selectShopCheckBox.setChecked(item.isSelect());
        selectShopCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out programmatic setChecked calls, so only a real tap pushes
                // the shop state down to its products.
                if (buttonView.isPressed()) {
                    item.setSelect(isChecked);
                    // Must precede selectAllChild, which does nothing unless the flag is armed and
                    // clears it after running.
                    shopCarChildAdapter.setParentCall(true);
                    shopCarChildAdapter.selectAllChild(isChecked);
                    EventBus.getDefault().post(new EventMessage("goods_select",null));
                }
                // Outside the pressed check, so it also fires on programmatic check changes, not
                // just user taps.
                if (onSelectShopListener != null) {
                    onSelectShopListener.selectShop();
                }
            }
        });

        // The swipe library rejects a menu creator or menu click listener set while an adapter is
        // attached, so the old adapter is detached first and the new one attached only after both
        // are set.
        shopCarRecyclerView.setAdapter(null);
        // Vertical scrolling is disabled so the nested list lays out all products and only the
        // outer list scrolls.
        shopCarRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        shopCarRecyclerView.setOnLongClickListener(null);

        // Recycled holders keep their decorations, so the divider is added only once per view.
        if (shopCarRecyclerView.getItemDecorationCount() == 0) {
            shopCarRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#F9F9F9")));
        }
        shopCarRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // One right-side delete item, 70dp wide and full row height.
                SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                menuItem.setText("删除");
                menuItem.setTextColorResource(R.color.white);
                menuItem.setBackgroundColorResource(R.color.red_f8);
                menuItem.setWidth((int) Kits.Dimens.dpToPx(getContext(), 70));
                menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                rightMenu.addMenuItem(menuItem); // 在Item右侧添加一个菜单。

            }
        });

        shopCarRecyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // position indexes the child adapter's data, the same position that is passed on
                // to delete.
                ShopCarProductBean shopCarProductBean = shopCarChildAdapter.getData().get(position);
                onButtonClickListener.delete(shopCarProductBean.getId(), position);
            }
        });

        shopCarRecyclerView.setAdapter(shopCarChildAdapter);
        shopCarChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Opens product detail, passing the goods id under the "ID" extra.
                ShopCarProductBean shopCarProductBean = (ShopCarProductBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("ID",shopCarProductBean.getGoodsId());
                ActivityUtils.startActivity(activity,intent);
            }
        });
        shopCarChildAdapter.addChildClickViewIds(R.id.cb_select_shop, R.id.iv_delete, R.id.iv_add, R.id.iv_reduce,R.id.tv_buyNum);
        shopCarChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ShopCarProductBean productBean = (ShopCarProductBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cb_select_shop:
                        // The only place inside this adapter that resets isChildCall.
                        isChildCall = false;
                        break;
                    case R.id.iv_delete:
                        onButtonClickListener.delete(productBean.getId(), position);
                        break;
                    case R.id.iv_add:
                        // Steps up by addLadder and updates the bean before reporting; e.g. num 4
                        // with ladder 2 sends 6. The row text is not refreshed here.
                        int addNum = productBean.getNum() + productBean.getAddLadder();
                        productBean.setNum(addNum);
                        onButtonClickListener.addNum(productBean.getGoodsSpecsId(), productBean.getGoodsId(), addNum);
                        break;
                    case R.id.iv_reduce:
                        // e.g. num 4 with ladder 2 sends 2, while num 2 would give 0 and is
                        // skipped, so reduce never sends zero or less.
                        int reduceNum = productBean.getNum() - productBean.getAddLadder();
                        if (reduceNum > 0) {
                            productBean.setNum(reduceNum);
                            onButtonClickListener.addNum(productBean.getGoodsSpecsId(), productBean.getGoodsId(), reduceNum);
                        }
                        break;
                    case R.id.tv_buyNum:
                        CommonInputDialog inputDialog = new CommonInputDialog(getContext(), true, true, true);
                        inputDialog.setConfirmClickListener(new CommonInputDialog.ConfirmClickListener() {
                            @Override
                            public void onClick(String value) {
                                int num;
                                try {
                                    // Empty or unparseable input becomes 0 and is then ignored by
                                    // the check below.
                                    num = TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
                                } catch (NumberFormatException e) {
                                    num = 0;
                                }
                                if (!TextUtils.isEmpty(value)&&num>0) {
                                    // Non-multiples are replaced by a single step; e.g. ladder 5
                                    // and input 12 shows the toast and sends 5. Unlike add and
                                    // reduce, the bean's num is not updated here.
                                    if (num % productBean.getAddLadder() != 0) {
                                        ToastUtils.showShort("只能输入" + productBean.getAddLadder() + "的倍数");
                                        num=productBean.getAddLadder();
                                    }
                                    // Like the other paths, addNum receives the absolute target
                                    // quantity, not a delta.
                                    onButtonClickListener.addNum(productBean.getGoodsSpecsId(), productBean.getGoodsId(), num);
                                }
                            }
                        });
                        // Cancel does nothing extra.
                        inputDialog.setCancelClickListener(new CommonInputDialog.CancelClickListener() {
                            @Override
                            public void onClick() {

                            }
                        });
                        inputDialog.setTitle("商品数量").setValue(productBean.getNum()+"").setInputType(InputType.TYPE_CLASS_NUMBER).setHint("请输入").show();
                        break;
                }

            }
        });

        shopCarChildAdapter.setList(item.getShopCarList());
        // Updates only the tapped product, then sets isChildCall and refreshes the whole outer
        // list, so every shop checkbox is recomputed in convert.
        shopCarChildAdapter.setOnSelectChildListener(new ShopCarChildAdapter.OnSelectChildListener() {
            @Override
            public void selectChild(ShopCarProductBean productBean, boolean isChecked) {
                productBean.setSelect(isChecked);
                isChildCall = true;
                notifyDataSetChanged();
                EventBus.getDefault().post(new EventMessage("goods_select",null));
            }
        });

    }

    /**
     * When armed, sets every shop and every product to isChecked, refreshes, then disarms; without
     * a prior setParentCall(true) it is a no-op.
     */
    public void selectAllShop(boolean isChecked) {
        List<ShopCarListBean> list = getData();
        if (isParentCall) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(isChecked);
                for (int j=0;j<list.get(i).getShopCarList().size();j++){
                    list.get(i).getShopCarList().get(j).setSelect(isChecked);
                }
            }
            notifyDataSetChanged();
            isParentCall = false;
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * delete receives the product id and its position in the child list; addNum receives spec id,
     * goods id and the new total quantity.
     */
    public interface OnButtonClickListener {
        void delete(int id, int position);

        void addNum(int specsId, int goodsId, int num);
    }


    public void setOnSelectShopListener(OnSelectShopListener onSelectShopListener) {
        this.onSelectShopListener = onSelectShopListener;
    }

    /**
     * Called on any shop checkbox change, pressed or not.
     */
    public interface OnSelectShopListener {
        void selectShop();
    }


    public boolean isChildCall() {
        return isChildCall;
    }

    /**
     * Setting false stops convert from overriding the stored shop selection with one computed from
     * its products.
     */
    public void setChildCall(boolean childCall) {
        isChildCall = childCall;
    }

    public boolean isParentCall() {
        return isParentCall;
    }

    /**
     * Arms the next selectAllShop call only.
     */
    public void setParentCall(boolean parentCall) {
        isParentCall = parentCall;
    }


}
