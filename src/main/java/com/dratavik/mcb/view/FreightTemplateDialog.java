/*
 * A bottom sheet that loads freight templates from the server and lets the user pick one,
 * reporting the pick through onFreightSelectListener. The constructor inflates and binds the
 * layout. initView then registers a LoadSir wrapper on the list, builds the adapter and starts the
 * request. Type 0 requests the express list (selectAllList) and any other value the
 * loading/unloading list (stevedoingList). The request callbacks switch the wrapper between its
 * success, empty and error screens, and a reload from that wrapper runs getData again.
 */
package com.dratavik.mcb.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dratavik.base.utils.Kits;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.base.loadsir.EmptyCallback;
import com.dratavik.mcb.base.loadsir.ErrorCallback;
import com.dratavik.mcb.base.loadsir.LoadingCallback;
import com.dratavik.mcb.buyer.goods.adapter.FreightTemplateAdapter;
import com.dratavik.mcb.buyer.goods.bean.FreightTemplateBean;
import com.dratavik.mcb.buyer.goods.model.GoodsModel;
import com.dratavik.mcb.common.model.CommonModel;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public class FreightTemplateDialog extends BottomSheetDialog {
    /**
     * Filled by ButterKnife.bind in the constructor and set back to null by unbind in dismiss().
     */
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.rv_freight_template_dialog)
    RecyclerView rvFreightTemplateDialog;
    /**
     * Created once by setLoadSir; it wraps the RecyclerView and swaps it for loading, empty or
     * error screens.
     */
    protected LoadService mLoadService;

    private FreightTemplateAdapter freightTemplateAdapter;
    /**
     *  点击事件接口
     */
    public interface onFreightSelectListener {
        void onFreightSelect(FreightTemplateBean bean);
    }

    /**
     * May stay null: a click still moves the selection but reports nothing.
     */
    private onFreightSelectListener onFreightSelectListener;
    /**
     * freightId is the template id selected at start. type decides which list getData requests: 0
     * or any other value.
     */
    private int freightId,type;
    private Activity activity;
    private CommonModel model;
    private Unbinder unbinder;
    private GoodsModel goodsModel;
    /**
     * Passed to every request so the request follows the caller's lifecycle.
     */
    private LifecycleTransformer lifecycleTransformer;

    /**
     * Loading starts here, at construction, before show() is called.
     */
    public FreightTemplateDialog(Activity context,LifecycleTransformer lifecycleTransformer,int freightId, int type) {
        super(context);
        this.activity = context;
        this.lifecycleTransformer = lifecycleTransformer;
        this.freightId = freightId;
        this.type = type;
        model = new CommonModel();
        View view = View.inflate(activity, R.layout.dialog_freight_template, null);
        setContentView(view);
        // Binding has to come before initView, which uses the bound RecyclerView.
        unbinder = ButterKnife.bind(this, view);
        // design_bottom_sheet is the Material container holding the content; clearing its
        // background lets the layout's own shape show through.
        findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        // Runs after the view is posted. With hideable set to false, dragging the sheet down
        // cannot hide it.
        view.post(() -> {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(this.findViewById(R.id.design_bottom_sheet));
            bottomSheetBehavior.setHideable(false);

        });
        setCanceledOnTouchOutside(true);
        initView();
    }

    public void setTitleText(String title){
        textView23.setText(title);
    }

    /**
     * setLoadSir runs first so that mLoadService exists when getData's callbacks use it.
     */
    private void initView() {
        setLoadSir(rvFreightTemplateDialog);
        // If the list view is missing, no adapter is created, no request is made and the selection
        // step below is skipped.
        if (rvFreightTemplateDialog != null){
            initRecyclerView();
            getData();
        }
        if (freightTemplateAdapter != null){
            // Sets the initial selection to freightId before any rows arrive; a tap later replaces
            // it.
            freightTemplateAdapter.setSelectId(freightId);
            freightTemplateAdapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFreightTemplateDialog.setLayoutManager(layoutManager);
        // set a drawable divider
        rvFreightTemplateDialog.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, Kits.Dimens.dpToPxInt(getContext(), 1), Color.parseColor("#F1F1F1")));

        freightTemplateAdapter = new FreightTemplateAdapter(R.layout.freight_template_item);
        rvFreightTemplateDialog.setAdapter(freightTemplateAdapter);
        freightTemplateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FreightTemplateBean bean = (FreightTemplateBean) adapter.getData().get(position);
                // The adapter takes the tapped template's id as the new selection. The dialog
                // stays open, so closing is left to the listener.
                freightTemplateAdapter.setSelectId(bean.getId());
                if (onFreightSelectListener != null){
                    onFreightSelectListener.onFreightSelect(bean);
                }
            }
        });

    }

    /**
     * Called at start and on every LoadSir reload. The two branches handle the reply the same way
     * and differ only in the request they make.
     */
    private void getData() {
        // Created lazily so that reloads reuse one model.
        if (goodsModel == null){
            goodsModel = new GoodsModel();
        }
        if (type == 0){
            //快递
            goodsModel.selectAllList(activity, false, false, lifecycleTransformer, new ObserverResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    // The response body holds a BaseList, and its list holds the rows. Rows go to
                    // the adapter only when the list is non-empty; otherwise the empty screen is
                    // shown.
                    BaseList<FreightTemplateBean> baseList = (BaseList<FreightTemplateBean>) ((BaseResponse) o).getData();
                    List<FreightTemplateBean> freightTemplateBeanList = baseList.getList();
                    if (freightTemplateBeanList.size() > 0) {
                        mLoadService.showSuccess();
                        freightTemplateAdapter.setList(freightTemplateBeanList);
                    } else {
                        mLoadService.showCallback(EmptyCallback.class);
                    }

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // Any failure shows the error screen, whose reload tap calls getData again.
                    mLoadService.showCallback(ErrorCallback.class);
                }
            });
        }else {
            //装卸货
            goodsModel.stevedoingList(activity, false, false, lifecycleTransformer, new ObserverResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    BaseList<FreightTemplateBean> baseList = (BaseList<FreightTemplateBean>) ((BaseResponse) o).getData();
                    List<FreightTemplateBean> freightTemplateBeanList = baseList.getList();
                    if (freightTemplateBeanList.size() > 0) {
                        mLoadService.showSuccess();
                        freightTemplateAdapter.setList(freightTemplateBeanList);
                    } else {
                        mLoadService.showCallback(EmptyCallback.class);
                    }

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            });
        }

    }
    /**
     * The first call registers the view with the default LoadSir setup, which wraps it. Later
     * calls only switch back to the loading screen.
     */
    public void setLoadSir(View view) {
        if (mLoadService == null) {
            mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    getData();
                }
            });
        } else {
            mLoadService.showCallback(LoadingCallback.class);
        }

    }

    /**
     * The ButterKnife unbind() throws IllegalStateException on a second call, so an instance is
     * dismissed once. After this, textView23 is null and setTitleText() can no longer be used.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        unbinder.unbind();
    }

    public onFreightSelectListener getOnFreightSelectListener() {
        return onFreightSelectListener;
    }

    public void setOnFreightSelectListener(onFreightSelectListener onFreightSelectListener) {
        this.onFreightSelectListener = onFreightSelectListener;
    }
}
