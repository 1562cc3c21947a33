/*
 * Binds editable goods rows (name, level, purchase price, purchase count) and reports every edit
 * to one listener as the field's text, a field code and a row index. Each text field keeps its
 * current watcher in its view tag. On each bind, convert removes that watcher, fills the fields,
 * then attaches new watchers for codes 1 to 4. The row label uses the layout position as it is,
 * while the reported index is one less. At layout position 1 the label reads 商品1, the delete icon
 * is hidden and the index is 0.
 */
package com.dratavik.mcb.seller.pocketbook.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookGoodsBean;
import com.dratavik.mcb.utils.ValueUtils;

public class PocketBookGoods1Adapter extends BaseQuickAdapter<PocketBookGoodsBean, BaseViewHolder> {

    public PocketBookGoods1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PocketBookGoodsBean item) {
        helper.setText(R.id.tv_goods_number, "商品" + helper.getLayoutPosition());
        // The delete icon is gone only when the layout position is 1, and it is visible on every
        // other row.
        helper.setGone(R.id.iv_delete, helper.getLayoutPosition() == 1);

        TextView et_goodsName = helper.findView(R.id.et_goodsName);
        TextView et_goodsLevel = helper.findView(R.id.et_goodsLevel);
        TextView et_purchasePrice = helper.findView(R.id.et_purchasePrice);
        TextView et_purchaseNum = helper.findView(R.id.et_purchaseNum);



        // Fields are filled only when the bean has a goods name. They are set after the watchers of
        // an earlier bind are removed and before this call's are attached, so the fill is not
        // reported through them.
        removeTextWatcher(et_goodsName);
        removeTextWatcher(et_goodsLevel);
        removeTextWatcher(et_purchasePrice);
        removeTextWatcher(et_purchaseNum);
        if(item.getGoodName() != null){
            et_goodsName.setText(item.getGoodName());
            et_goodsLevel.setText(item.getGoodLevel()+"");
            // Only the price goes through ValueUtils.showM2. The level and count are plain int
            // text.
            et_purchasePrice.setText(ValueUtils.showM2(item.getPurchasePrice()));
            et_purchaseNum.setText(item.getPurchaseNum()+"");
        }


        // The index is computed once per bind and captured by the watchers, so an edit reports the
        // position this view had at its latest bind.
        int position = helper.getLayoutPosition() -1;
        // Field codes are 1 name, 2 level, 3 purchase price and 4 purchase count. The listener
        // tells the fields apart by these codes alone.
        addTextWatcher(et_goodsName, 1,position);
        addTextWatcher(et_goodsLevel, 2,position);
        addTextWatcher(et_purchasePrice, 3,position);
        addTextWatcher(et_purchaseNum, 4,position);
    }

    /**
     * The view tag is taken as the slot for the one watcher added here. If the tag holds anything
     * else, it is left alone and no listener is removed. Clearing the tag makes a second call do
     * nothing.
     */
    private void removeTextWatcher(TextView view) {
        Object old = view.getTag();
        if (old instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) old);
            view.setTag(null);
        }
    }

    /**
     * The tag holds only the latest watcher, so removeTextWatcher must run on the view before this
     * method. Otherwise the earlier watcher stays attached and can no longer be found through the
     * tag.
     */
    public void addTextWatcher(TextView view, final int tag, int position) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field's whole current text is sent after every change. Clearing the field
                // sends an empty string.
                String text = s.toString();
                // While no listener is set, edits are dropped.
                if (onTextChangedListener != null) {
                    onTextChangedListener.onTextChanged(text, tag, position);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        view.addTextChangedListener(watcher);
        view.setTag(watcher);
    }

    /**
     * content is the field's full text, tag is the field code and position is the index captured
     * at bind time.
     */
    public interface OnTextChangedListener {
        void onTextChanged(String content, int tag, int position);
    }

    /**
     * A single listener serves all rows.
     */
    private OnTextChangedListener onTextChangedListener;

    public OnTextChangedListener getOnTextChangedListener() {
        return onTextChangedListener;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }
}
