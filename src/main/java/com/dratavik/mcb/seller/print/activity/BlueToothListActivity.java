package com.dratavik.mcb.seller.print.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * 蓝牙打印机列表：已配对设备加搜索到的设备，点击一台以 address 返回其 MAC 地址；
 * macAddress 为当前已连接的打印机
 */
public class BlueToothListActivity extends MyBaseActivity {

    private static final int REQUEST_ENABLE_BT = 2;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_device)
    RecyclerView rvDevice;

    private String macAddress;
    private BluetoothAdapter bluetoothAdapter;
    private BaseQuickAdapter<BluetoothDevice, BaseViewHolder> deviceAdapter;

    /**
     * 搜索到新设备时加入列表
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null && !deviceAdapter.getData().contains(device)) {
                    deviceAdapter.addData(device);
                }
            }
        }
    };
    private boolean receiverRegistered;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blue_tooth_list;
    }

    @Override
    protected void initData() {
        macAddress = getIntent().getStringExtra("macAddress");
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.setAdapter(deviceAdapter = new BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.blue_tooth_item) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, @NotNull BluetoothDevice device) {
                holder.setText(R.id.tv_device_name, TextUtils.isEmpty(device.getName()) ? "未知设备" : device.getName())
                        .setText(R.id.tv_device_address, device.getAddress())
                        .setText(R.id.tv_device_state, device.getAddress().equals(macAddress) ? "已连接" : "");
            }
        });
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            bluetoothAdapter.cancelDiscovery();
            Intent intent = new Intent();
            intent.putExtra("address", deviceAdapter.getData().get(position).getAddress());
            setResult(RESULT_OK, intent);
            finish();
        });

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            ToastUtils.showShort("当前设备不支持蓝牙");
            return;
        }
        registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        receiverRegistered = true;
        // 蓝牙未打开先请求打开
        if (bluetoothAdapter.isEnabled()) {
            listDevices();
        } else {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        }
    }

    /**
     * 列出已配对设备并开始搜索
     */
    private void listDevices() {
        deviceAdapter.setList(new ArrayList<>(bluetoothAdapter.getBondedDevices()));
        bluetoothAdapter.startDiscovery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                listDevices();
            } else {
                ToastUtils.showShort("请打开蓝牙");
            }
        }
    }

    @Override
    protected void setBar() {
        tvTitle.setText("选择打印机");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        if (receiverRegistered) {
            unregisterReceiver(receiver);
        }
    }
}
