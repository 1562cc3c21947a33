/*
 * Popup that lists strings fetched through PocketModel.selectCarNoList for a PocketBookActivity
 * and reports the one tapped. The constructor inflates the layout, binds the recycler and wires
 * the clicks, then sends the request with the activity's token at once. The response gets an extra
 * leading "全部" entry before it fills the adapter, so each position is one higher than in the
 * server's list. A tap updates the adapter's selection and notifies the listener set through
 * setOnSelectedListener.
 */
package com.dratavik.mcb.view.pop;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.seller.callbuy.adapter.TruckAdapter;
import com.dratavik.mcb.seller.pocketbook.activity.PocketBookActivity;
import com.dratavik.mcb.seller.pocketbook.model.PocketModel;

import java.util.HashMap;
import java.util.List;

public class TruckPop extends BasePopupWindow {

    @BindView(R.id.rv_truck)
    RecyclerView rvTruck;


    private TruckAdapter truckAdapter;

    private OnSelectedListener onSelectedListener;
    /**
     * Index the adapter starts with as selected, which defaults to 0, the position of the leading
     * entry once the list has loaded.
     */
    private int selectIndex = 0;
    private  PocketBookActivity activity;
    private PocketModel pocketModel;
    private List<String> carBeanList;
    private final View view;

    public TruckPop(PocketBookActivity activity, int height) {
        this(activity, height, 0);
    }

    public TruckPop(PocketBookActivity activity, int height, int selectIndex) {
        super(activity);
        this.activity = activity;
        this.selectIndex = selectIndex;
        pocketModel = new PocketModel();
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(height);
        setBackgroundDrawable(new ColorDrawable(0x30000000));
        view = LayoutInflater.from(activity).inflate(R.layout.pop_truck, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView();
        getData();
    }

    private void initView() {
        // A tap on the popup's root view dismisses it.
        view.setOnClickListener(view -> {
            dismiss();
        });
        rvTruck.setLayoutManager(new LinearLayoutManager(activity));
        rvTruck.setAdapter(truckAdapter = new TruckAdapter(R.layout.truck_item, selectIndex));
        truckAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions count the leading entry: for a server list ["A","B"] the adapter holds
                // ["全部","A","B"], so tapping "B" reports item "B" with index 2.
                String item = (String) adapter.getData().get(position);
                // The selection moves before the listener runs, and the popup stays open after a
                // pick.
                truckAdapter.setSelectIndex(position);
                if (onSelectedListener != null) {
                    onSelectedListener.onSelect(item, position);
                }
            }
        });
    }

    private void getData() {
        if (pocketModel == null) {
            pocketModel = new PocketModel();
        }
        HashMap<String, String> map = new HashMap<>();
        // The request carries the activity's token and is tied to the activity through
        // bindToLifecycle.
        map.put("token", activity.getToken());
        pocketModel.selectCarNoList(activity,map,false,false,activity.bindToLifecycle(),new ObserverResponseListener() {
            @Override
            public void onSuccess(Object response) {
                BaseResponse<BaseList<String>> obj = (BaseResponse<BaseList<String>>) response;
                List<String> list = obj.getData().getList();
                // Inserting at index 0 moves every server item down by one position.
                list.add(0,"全部");
                // setList replaces the adapter's data with this list.
                truckAdapter.setList(list);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    public OnSelectedListener getOnSelectedListener() {
        return onSelectedListener;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelect(String item, int index);
    }
}
