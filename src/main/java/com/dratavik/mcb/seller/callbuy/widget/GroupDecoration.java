/*
 * Draws letter-group header bands and divider lines between rows of the buyer lists, and pins the
 * current group's header to the top while the list scrolls. getItemOffsets reserves space above
 * each row: mItemHeaderHeight when the adapter's isItemHeader reports that the row starts a group,
 * and gapHeight otherwise. onDraw paints into that same space, drawing either a filled band with
 * the group name or a divider. onDrawOver runs after the rows and paints a header for the first
 * visible position over them, sliding it up as the next group's header arrives. Two setups are
 * handled: a SwipeRecyclerView whose original adapter is a BuyerManageAdapter, and a plain
 * RecyclerView whose adapter is a BuyerAdapter. Any other setup gets no offsets and no drawing.
 * The chained setters replace paints and sizes; a new gap height only changes offsets on the next
 * layout pass.
 */
package com.dratavik.mcb.seller.callbuy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.seller.callbuy.adapter.BuyerAdapter;
import com.dratavik.mcb.seller.callbuy.adapter.BuyerManageAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.Objects;

public class GroupDecoration extends RecyclerView.ItemDecoration {
    /**
     * Header band height in pixels, 40dp by default. It is both the offset reserved above a
     * group's first row and the height of the pinned header.
     */
    private int mItemHeaderHeight;
    /**
     * Divider height in pixels. It starts at 1 raw pixel rather than 1dp, and only setItemGap
     * converts a dp value.
     */
    private int gapHeight = 1;
    private Paint mItemHeaderPaint;
    private Paint mTextPaint;
    private Paint mLinePaint;
    /**
     * Scratch rect that is reused for every text measurement, so drawing allocates no new rect per
     * row.
     */
    private Rect mTextRect;
    private Context context;
    /**
     * Left x of the header text in pixels, 6dp by default.
     */
    private int mTextPaddingLeft;

    public GroupDecoration(Context context) {
        this.context = context;
        this.mItemHeaderHeight = Kits.Dimens.dpToPxInt(context, 40);
        this.mTextPaddingLeft = Kits.Dimens.dpToPxInt(context, 6f);
        this.mTextRect = new Rect();
        this.mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mItemHeaderPaint.setColor(Color.BLUE);

        this.mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mTextPaint.setTextSize(Kits.Dimens.dpToPxInt(context, 14));
        this.mTextPaint.setColor(Color.WHITE);

        this.mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mLinePaint.setColor(Color.GRAY);
    }

    /**
     * Builds a fresh anti-aliased paint, so settings on the old header paint are lost. color is a
     * packed ARGB int.
     */
    public GroupDecoration setItemHeaderPaint(int color) {
        this.mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mItemHeaderPaint.setColor(color);
        return this;
    }

    /**
     * textSize and textPadding are dp values converted to pixels here with integer rounding. For
     * example, 14 becomes 42px at density 3.
     */
    public GroupDecoration setItemHeaderTextPaint(int color, int textSize, int textPadding) {
        this.mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mTextPaint.setTextSize(Kits.Dimens.dpToPxInt(context, textSize));
        this.mTextPaint.setColor(color);
        this.mTextPaddingLeft = Kits.Dimens.dpToPxInt(context, textPadding);
        return this;
    }

    /**
     * height is in dp. Rows already laid out keep their old offset until the list lays out again.
     */
    public GroupDecoration setItemGap(int color, int height) {
        this.mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mLinePaint.setColor(color);
        this.gapHeight = Kits.Dimens.dpToPxInt(context, height);
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any SwipeRecyclerView that uses this decoration must wrap a BuyerManageAdapter, or the
        // cast throws ClassCastException.
        if (parent instanceof SwipeRecyclerView) {
            BuyerManageAdapter adapter = (BuyerManageAdapter) ((SwipeRecyclerView) parent).getOriginAdapter();
            // Layout position matches the adapter's data index, and the header test uses that
            // index.
            int pos = parent.getChildLayoutPosition(view);
            if (adapter.isItemHeader(pos)) {
                // Only top is set, so every band and divider sits above its row and the last row
                // has nothing below it.
                outRect.top = mItemHeaderHeight;
            } else {
                outRect.top = this.gapHeight;
            }
        } else if (parent.getAdapter() instanceof BuyerAdapter) {
            BuyerAdapter buyerAdapter = (BuyerAdapter) parent.getAdapter();
            int pos = parent.getChildLayoutPosition(view);
            if (buyerAdapter.isItemHeader(pos)) {
                outRect.top = mItemHeaderHeight;
            } else {
                outRect.top = this.gapHeight;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent instanceof SwipeRecyclerView) {
            int left = 0;
            // Bands and dividers span the full width of the list, ignoring its padding.
            int right = parent.getWidth();

            BuyerManageAdapter adapter = (BuyerManageAdapter) ((SwipeRecyclerView) parent).getOriginAdapter();
            //判断是否是组消息的第一个
            int childCount = parent.getChildCount();
            // Only attached children are visited, so rows scrolled out of view cost nothing.
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int pos = parent.getChildLayoutPosition(view);
                if (adapter.isItemHeader(pos)) {
                    int bottom = 0;
                    int top = 0;
                    // The band fills the offset gap directly above the row. For example, with a
                    // 120px header (40dp at density 3) and a row top of 300, the band covers y 180
                    // to 300.
                    bottom = view.getTop();
                    top = bottom - mItemHeaderHeight;
                    //画出标题头部部分
                    c.drawRect(left, top, right, bottom, mItemHeaderPaint);
                    //画出标题字母部分
                    mTextPaint.getTextBounds(adapter.getGroupName(pos), 0, adapter.getGroupName(pos).length(), mTextRect);//getTextWidth从paint中获取特定字符串的宽度
                    int height = mTextRect.height();//...height()只是字符串内接最小矩形的高度
                    // The baseline is the band top plus half the band plus half the text height,
                    // which centres the glyphs vertically. With top 180, band 120 and text height
                    // 42, that gives 180 + 60 + 21 = 261.
                    c.drawText(
                            adapter.getGroupName(pos),
                            mTextPaddingLeft,
                            top + mItemHeaderHeight / 2 + height / 2,
                            mTextPaint
                    );
                } else {
                    int bottom = 0;
                    int top = 0;
                    bottom = view.getTop();
                    // A divider fills the gapHeight offset that getItemOffsets reserved above a
                    // non-header row.
                    top = bottom - gapHeight;
                    //画出条目间的分隔线
                    c.drawRect(left, top, right, bottom, mLinePaint);
                }
            }
        } else if (parent.getAdapter() instanceof BuyerAdapter) {
            int left = 0;
            int right = parent.getWidth();
            // This branch mirrors the SwipeRecyclerView branch for BuyerAdapter lists, so any
            // change to one branch needs the same change in the other.
            BuyerAdapter adapter = (BuyerAdapter) parent.getAdapter();
            //判断是否是组消息的第一个
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int pos = parent.getChildLayoutPosition(view);
                if (adapter.isItemHeader(pos)) {
                    int bottom = 0;
                    int top = 0;
                    bottom = view.getTop();
                    top = bottom - mItemHeaderHeight;
                    //画出标题头部部分
                    c.drawRect(left, top, right, bottom, mItemHeaderPaint);
                    //画出标题字母部分
                    mTextPaint.getTextBounds(adapter.getGroupName(pos), 0, adapter.getGroupName(pos).length(), mTextRect);//getTextWidth从paint中获取特定字符串的宽度
                    int height = mTextRect.height();//...height()只是字符串内接最小矩形的高度
                    c.drawText(
                            adapter.getGroupName(pos),
                            mTextPaddingLeft,
                            top + mItemHeaderHeight / 2 + height / 2,
                            mTextPaint
                    );
                } else {
                    int bottom = 0;
                    int top = 0;
                    bottom = view.getTop();
                    top = bottom - gapHeight;
                    //画出条目间的分隔线
                    c.drawRect(left, top, right, bottom, mLinePaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent instanceof SwipeRecyclerView) {
            int left = 0;
            int right = parent.getWidth();

            BuyerManageAdapter adapter = (BuyerManageAdapter) ((SwipeRecyclerView) parent).getOriginAdapter();
            // Returns early on an empty list, because with no rows there is no first visible
            // holder to read below.
            if (adapter.getData().size() == 0) {
                return;
            }
            //获取一屏显示的第一个条目的位置
            int firstPos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            // Assumes the first visible position has a bound holder. If it does not,
            // requireNonNull throws NullPointerException and the frame is not drawn.
            RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(firstPos);
            Objects.requireNonNull(holder);
            // The bottom of this first visible row decides how far the pinned header is pushed up.
            View view = holder.itemView;
            //获取下一条目的位置如果组名字变化，说明到了最后一个
            if (adapter.isItemHeader(firstPos + 1)) {
                //如果当前组别的最后一个条目滚动到List顶部，应该不断上移
                int slideSize = Math.min(mItemHeaderHeight, view.getBottom());
                //画出标题头部部分
                c.drawRect(left, view.getTop() - mItemHeaderHeight, right, slideSize, mItemHeaderPaint);
                //画出标题字母部分
                mTextPaint.getTextBounds(adapter.getGroupName(firstPos), 0, adapter.getGroupName(firstPos).length(), mTextRect);//getTextWidth从paint中获取特定字符串的宽度
                int height = mTextRect.height();//...height()只是字符串内接最小矩形的高度
                // The text moves up by the amount the band has shrunk. With a 120px band, text
                // height 42 and a row bottom of 80, slideSize is 80 and the baseline is 60 + 21 -
                // 40 = 41.
                c.drawText(
                        adapter.getGroupName(firstPos),
                        mTextPaddingLeft,
                        mItemHeaderHeight / 2 + height / 2 - (mItemHeaderHeight - slideSize),
                        mTextPaint
                );
            } else {
                //画出标题头部部分
                c.drawRect(left, 0, right, mItemHeaderHeight, mItemHeaderPaint);
                //画出标题字母部分
                mTextPaint.getTextBounds(adapter.getGroupName(firstPos), 0, adapter.getGroupName(firstPos).length(), mTextRect);//getTextWidth从paint中获取特定字符串的宽度
                int height = mTextRect.height();//...height()只是字符串内接最小矩形的高度
                c.drawText(
                        adapter.getGroupName(firstPos),
                        mTextPaddingLeft,
                        mItemHeaderHeight / 2 + height / 2,
                        mTextPaint
                );
            }
        } else if (parent.getAdapter() instanceof BuyerAdapter) {
            int left = 0;
            int right = parent.getWidth();

            // Uses the same sticky-header rules as the SwipeRecyclerView branch above, but reads
            // the adapter directly from the list.
            BuyerAdapter adapter = (BuyerAdapter) parent.getAdapter();
            if (adapter.getData().size() == 0) {
                return;
            }
            //获取一屏显示的第一个条目的位置
            int firstPos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            // Carries the same precondition as above: the first visible position must have a bound
            // holder, or requireNonNull throws.
            RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(firstPos);
            Objects.requireNonNull(holder);
            View view = holder.itemView;
            //获取下一条目的位置如果组名字变化，说明到了最后一个
            if (adapter.isItemHeader(firstPos + 1)) {
                //如果当前组别的最后一个条目滚动到List顶部，应该不断上移
                int slideSize = Math.min(mItemHeaderHeight, view.getBottom());
                //画出标题头部部分
                c.drawRect(left, view.getTop() - mItemHeaderHeight, right, slideSize, mItemHeaderPaint);
                //画出标题字母部分
                mTextPaint.getTextBounds(adapter.getGroupName(firstPos), 0, adapter.getGroupName(firstPos).length(), mTextRect);//getTextWidth从paint中获取特定字符串的宽度
                int height = mTextRect.height();//...height()只是字符串内接最小矩形的高度
                // Uses the same upward shift as the other branch: the baseline drops by
                // mItemHeaderHeight minus slideSize as the row scrolls off.
                c.drawText(
                        adapter.getGroupName(firstPos),
                        mTextPaddingLeft,
                        mItemHeaderHeight / 2 + height / 2 - (mItemHeaderHeight - slideSize),
                        mTextPaint
                );
            } else {
                //画出标题头部部分
                c.drawRect(left, 0, right, mItemHeaderHeight, mItemHeaderPaint);
                //画出标题字母部分
                mTextPaint.getTextBounds(adapter.getGroupName(firstPos), 0, adapter.getGroupName(firstPos).length(), mTextRect);//getTextWidth从paint中获取特定字符串的宽度
                int height = mTextRect.height();//...height()只是字符串内接最小矩形的高度
                c.drawText(
                        adapter.getGroupName(firstPos),
                        mTextPaddingLeft,
                        mItemHeaderHeight / 2 + height / 2,
                        mTextPaint
                );
            }
        }
    }
}
