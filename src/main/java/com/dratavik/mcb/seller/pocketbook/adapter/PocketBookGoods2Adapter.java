/*
 * Shows each goods item's purchase details as read-only text and makes the sale price and sale
 * count editable per row. Each edit is reported to one listener with the text, a field code and
 * the adapter position. As in the other editable list, each edit field keeps its watcher in the
 * view tag, and convert detaches it before setting text and attaches a fresh one afterwards. Text
 * set by the adapter itself is therefore never reported.
 */
package com.dratavik.mcb.seller.pocketbook.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratavik.mcb.R;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookGoodsBean;
import com.dratavik.mcb.utils.ValueUtils;

import java.util.List;

public class PocketBookGoods2Adapter extends BaseQuickAdapter<PocketBookGoodsBean, BaseViewHolder> {

    public PocketBookGoods2Adapter(int layoutResId) {
        super(layoutResId);
    }

    public PocketBookGoods2Adapter(int layoutResId, List<PocketBookGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PocketBookGoodsBean item) {
        // The label is the layout position plus one, so layout position 0 reads 商品1.
        helper.setText(R.id.tv_goods_number, "商品" + (helper.getLayoutPosition() + 1));

        helper.setText(R.id.tv_goodsName, item.getGoodName());
        helper.setText(R.id.tv_goodsLevel, item.getGoodLevel() + "");
        // The read-only purchase price is plain double text, so 12.5 shows as 12.5. The editable
        // sale price goes through ValueUtils.showM2 instead.
        helper.setText(R.id.tv_purchasePrice, item.getPurchasePrice() + "");
        helper.setText(R.id.tv_purchaseNum, item.getPurchaseNum() + "");
        EditText et_goodsSellPrice = helper.findView(R.id.et_goodsSellPrice);
        EditText et_goodsSellNum = helper.findView(R.id.et_goodsSellNum);
        // A sale price of zero or below counts as not yet entered: the price field is cleared and
        // the count field keeps only a count already entered.
        removeTextWatcher(et_goodsSellPrice);
        removeTextWatcher(et_goodsSellNum);
        if (item.getSalePrice() > 0) {//填充数据
            // When a sale price is present, the count is shown even when it is zero. A sale price
            // of 8 with count 0 gives "0". A sale price of 0 with count 3 gives an empty price and
            // "3".
            et_goodsSellPrice.setText(ValueUtils.showM2(item.getSalePrice()));
            et_goodsSellNum.setText(item.getSaleNum() + "");
        } else {
            et_goodsSellPrice.setText("");
            et_goodsSellNum.setText(item.getSaleNum() > 0 ? item.getSaleNum() + "" : "");
        }

        // The watchers report the adapter position, not the layout position used for the label.
        // The position is captured at bind time.
        int p_index = helper.getAdapterPosition();
        // Field codes are 1 sale price and 2 sale count.
        addTextWatcher(et_goodsSellPrice, 1, p_index);
        addTextWatcher(et_goodsSellNum, 2, p_index);
    }

    /**
     * The view tag is the only record of the attached watcher. A tag that is not a TextWatcher
     * leaves the view untouched.
     */
    private void removeTextWatcher(TextView view) {
        Object old = view.getTag();
        if (old instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) old);
            view.setTag(null);
        }
    }

    /**
     * The new watcher replaces whatever is in the tag, so the tagged watcher must be removed first
     * or it stays attached.
     */
    public void addTextWatcher(TextView view, final int tag, int p_index) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text goes out after each change, and an empty string goes out
                // when the field is cleared. Nothing is sent while the listener is null.
                String text = s.toString();
                if (onTextChangedListener != null) {
                    onTextChangedListener.onTextChanged(text, tag, p_index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        view.addTextChangedListener(watcher);
        view.setTag(watcher);
    }

    public interface OnTextChangedListener {
        void onTextChanged(String content, int tag, int position);
    }

    /**
     * A single listener is shared by every row.
     */
    private OnTextChangedListener onTextChangedListener;

    public OnTextChangedListener getOnTextChangedListener() {
        return onTextChangedListener;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }
}
