/*
 * Collects the second set of account details (ID card photos and fields, business license details
 * for a legal person, an optional letter of authority, contact address and phone) and submits them
 * in one request. Tapping an image slot opens a bottom menu that starts the gallery or camera
 * picker, and the picked image comes back in onActivityResult. It is then uploaded through
 * OssUtils, and the returned URL is stored and shown in the slot named by the type field. A front
 * ID card or license upload also calls a recognition service that fills the matching text fields.
 * The radio groups keep identityType, needInvoice and needCommission in fields, which
 * finishRegister reads to decide what to check and send.
 */
package com.dratavik.mcb.common.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dratavik.base.AppManager;
import com.dratavik.base.utils.GlideEngine;
import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseActivity;
import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.ExceptionHandle;
import com.dratavik.mcb.base.http.ObserverResponseListener;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.common.login.bean.BusinessLicenseBean;
import com.dratavik.mcb.common.login.bean.IdCardBean;
import com.dratavik.mcb.common.login.model.LoginModel;
import com.dratavik.mcb.utils.OssUtils;
import com.dratavik.mcb.view.dialog.BottomMenuDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;

/**
 * 完善信息
 */
public class AddInfoTwoActivity extends MyBaseActivity {


    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rb_natural_person)
    RadioButton rbNaturalPerson;
    @BindView(R.id.rb_legal_person)
    RadioButton rbLegalPerson;
    @BindView(R.id.rg_identity)
    RadioGroup rgIdentity;
    @BindView(R.id.rl_idCard_front)
    RelativeLayout rlIdCardFront;
    @BindView(R.id.rl_idCard_back)
    RelativeLayout rlIdCardBack;
    @BindView(R.id.tv_idCard_front)
    TextView tvIdCardFront;
    @BindView(R.id.tv_idCard_back)
    TextView tvIdCardBack;
    @BindView(R.id.ll_business_license)
    LinearLayout llBusinessLicense;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;
    @BindView(R.id.tv_idCardNo_title)
    TextView tvIdCardNoTitle;
    @BindView(R.id.et_idCardNo)
    EditText etIdCardNo;
    @BindView(R.id.tv_idCardName_title)
    TextView tvIdCardNameTitle;
    @BindView(R.id.et_idCardName)
    EditText etIdCardName;
    @BindView(R.id.rl_business_license)
    RelativeLayout rlBusinessLicense;
    @BindView(R.id.tv_creditCode_title)
    TextView tvCreditCodeTitle;
    @BindView(R.id.et_creditCode)
    EditText etCreditCode;
    @BindView(R.id.tv_companyName_title)
    TextView tvCompanyNameTitle;
    @BindView(R.id.et_companyName)
    EditText etCompanyName;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_idCard_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_idCard_back)
    ImageView ivIdCardBack;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_tip_2)
    TextView tvTip2;
    @BindView(R.id.btn_finish_register)
    MaterialButton btnFinishRegister;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.rb_false)
    RadioButton rbFalse;
    @BindView(R.id.rb_true)
    RadioButton rbTrue;
    @BindView(R.id.rg_need_invoice)
    RadioGroup rgNeedInvoice;
    @BindView(R.id.rv_invoice)
    RelativeLayout rvInvoice;
    @BindView(R.id.rb_false_commission)
    RadioButton rbFalseCommission;
    @BindView(R.id.rb_true_commission)
    RadioButton rbTrueCommission;
    @BindView(R.id.rg_need_commission)
    RadioGroup rgNeedCommission;
    @BindView(R.id.rl_commission)
    RelativeLayout rlCommission;
    @BindView(R.id.iv_commission)
    ImageView ivCommission;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_commission)
    LinearLayout llCommission;
    /**
     * Created in initData and shared by the two recognition calls and the final submit.
     */
    private LoginModel loginModel;
    /**
     * Read from the intent; 0 gets the buyer styling, and any other value, including the -1 used
     * when the extra is missing, gets the seller styling.
     */
    private int loginType;
    /**
     * 1 while rbTrue is checked, 0 otherwise; it starts at 1 to match rbTrue, because
     * initRadioGroup checks rbTrue before attaching the listener, so that first check never
     * reaches the listener.
     */
    private int needInvoice = 1;
    /**
     * 1 while rbTrueCommission is checked, which also shows the commission section and makes
     * finishRegister require commissionUrl; starts at 1 for the same reason as needInvoice.
     */
    private int needCommission = 1;
    private String commissionUrl;
    /**
     * 0 means legal person (license fields shown and required), 1 means natural person; the
     * default 0 matches rbLegalPerson, which is checked before its listener is attached.
     */
    private int identityType;
    /**
     * Token passed in the intent; when it is null, finishRegister falls back to getToken() from
     * the base class.
     */
    private String token;
    /**
     * Upload URLs are set only in the upload success callback, so each stays null until its slot
     * has been uploaded, and finishRegister treats null as missing.
     */
    private String frontIdCardUrl;
    private String backIdCardUrl;
    private String businessLicenseUrl;
    /**
     * Built on the first showBottomMenu call and reused for every later one.
     */
    private BottomMenuDialog dialog;
    /**
     * Slot of the last tapped image area (0 front ID, 1 back ID, 2 license, 3 commission).
     * onActivityResult gets only the request code, so this field is its only way to know which
     * slot the picked image belongs to.
     */
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_info_two;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void initData() {
        // A missing extra yields -1, which initView styles as a seller.
        loginType = getIntent().getIntExtra("loginType", -1);
        token = getIntent().getStringExtra("token");
        loginModel = new LoginModel();
        initView();
    }

    /**
     * Applies one colour and drawable set for buyers (loginType 0) and another for everyone else.
     * Buyers also have the invoice group hidden, so needInvoice keeps its default of 1 for them.
     */
    private void initView() {
        initRadioGroup();
        if (loginType == 0) {
            //买家
            btnFinishRegister.setBackgroundColor(Color.parseColor("#31C863"));
            rbFalse.setButtonDrawable(getResources().getDrawable(R.drawable.select_checkbox2));
            rbTrue.setButtonDrawable(getResources().getDrawable(R.drawable.select_checkbox2));
            rbNaturalPerson.setButtonDrawable(getResources().getDrawable(R.drawable.select_checkbox2));
            rbLegalPerson.setButtonDrawable(getResources().getDrawable(R.drawable.select_checkbox2));
            rbTrueCommission.setButtonDrawable(getResources().getDrawable(R.drawable.select_checkbox2));
            rbFalseCommission.setButtonDrawable(getResources().getDrawable(R.drawable.select_checkbox2));
            ivIdCardFront.setImageResource(R.drawable.id_front_user);
            ivIdCardBack.setImageResource(R.drawable.id_back_user);
            rvInvoice.setVisibility(View.GONE);
        } else {
            //卖家
            btnFinishRegister.setBackgroundColor(Color.parseColor("#FC5952"));
            rbFalse.setButtonDrawable(getResources().getDrawable(R.drawable.select_checkbox3));
            rbTrue.setButtonDrawable(getResources().getDrawable(R.drawable.select_checkbox3));
            rbNaturalPerson.setButtonDrawable(getResources().getDrawable(R.drawable.select_checkbox3));
            rbLegalPerson.setButtonDrawable(getResources().getDrawable(R.drawable.select_checkbox3));
            rbTrueCommission.setButtonDrawable(getResources().getDrawable(R.drawable.select_checkbox3));
            rbFalseCommission.setButtonDrawable(getResources().getDrawable(R.drawable.select_checkbox3));
            ivIdCardFront.setImageResource(R.drawable.id_front_seller);
            ivIdCardBack.setImageResource(R.drawable.id_back_seller);
        }
    }

    /**
     * Sets the initial checks and then attaches listeners that keep the three state fields and the
     * dependent sections in step with the user's choices.
     */
    private void initRadioGroup() {
        rbLegalPerson.setChecked(true);
        rgIdentity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Legal person shows the license block, the second tip and the info block; any
                // other choice hides all three, so finishRegister skips the license checks.
                if (checkedId == rbLegalPerson.getId()) {
                    identityType = 0;
                    llBusinessLicense.setVisibility(View.VISIBLE);
                    tvTip2.setVisibility(View.VISIBLE);
                    llInfo.setVisibility(View.VISIBLE);
                } else {
                    identityType = 1;
                    llBusinessLicense.setVisibility(View.GONE);
                    tvTip2.setVisibility(View.GONE);
                    llInfo.setVisibility(View.GONE);
                }
            }
        });

        rbTrue.setChecked(true);
        rgNeedInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only writes the field; no view depends on the invoice choice.
                if (checkedId == rbTrue.getId()) {
                    needInvoice = 1;
                } else {
                    needInvoice = 0;
                }
            }
        });

        rbTrueCommission.setChecked(true);
        rgNeedCommission.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Hiding llCommission when "no" is chosen goes with needCommission 0, which drops
                // both the commission check and the powerAttorney key in finishRegister.
                if (checkedId == rbTrueCommission.getId()) {
                    needCommission = 1;
                    llCommission.setVisibility(View.VISIBLE);
                } else {
                    needCommission = 0;
                    llCommission.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The type parameter is captured by the callback, so a finished upload fills the slot it was
     * started for even if this.type has changed in the meantime.
     */
    private void getOss(List<LocalMedia> selectList, int type) {

        // A new instance for every upload, so each upload keeps its own callback and slot.
        OssUtils ossUtils = new OssUtils();
        ossUtils.init(this);

        ossUtils.uploadOss(selectList, false, bindToLifecycle());

        // success receives the uploaded file's URL; failure and progress carry no slot
        // information.
        ossUtils.setCallBack(new OssUtils.OssCallBack() {
            @Override
            public void success(String url) {
                // All view and field updates run through runOnUiThread, so they happen on the main
                // thread whichever thread OssUtils calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (type) {
                            case 0:
                                frontIdCardUrl = url;
                                Glide.with(ivIdCardFront.getContext()).load(frontIdCardUrl).into(ivIdCardFront);
                                // Only the front side triggers recognition; for slot 1 the back
                                // image is just stored and shown.
                                checkFrontIDCard(url);
                                break;
                            case 1:
                                backIdCardUrl = url;
                                Glide.with(ivIdCardBack.getContext()).load(backIdCardUrl).into(ivIdCardBack);
                                break;
                            case 2:
                                businessLicenseUrl = url;
                                Glide.with(ivBusinessLicense.getContext()).load(businessLicenseUrl).into(ivBusinessLicense);
                                // Slots 2 and 3 hide their placeholder text once an image is
                                // shown; the ID card slots only swap the image.
                                tvBusinessLicense.setVisibility(View.GONE);
                                checkBusinessLicense(url);
                                break;
                            case 3:
                                commissionUrl = url;
                                Glide.with(ivCommission.getContext()).load(commissionUrl).into(ivCommission);
                                tvCommission.setVisibility(View.GONE);
                                break;
                        }
                    }
                });
            }

            @Override
            public void failure() {
                // The slot's URL is left as it was, so an earlier upload for that slot stays in
                // place, and a slot never uploaded stays empty and blocks finishRegister.
                ToastUtils.showShort("图片上传失败，请重试");
            }

            @Override
            public void progress(int count) {

            }
        });
    }

    //身份证正面检测
    private void checkFrontIDCard(String url) {
        // Sends the uploaded front image URL under frontIDCard and writes the recognised number
        // and name into the editable fields, which the user may still correct.
        HashMap<String, String> param = new HashMap<>();
        param.put("frontIDCard", url);
        loginModel.checkFrontIDCard(AddInfoTwoActivity.this, param, false, false, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse response = (BaseResponse) o;
                // Expects the response data to be a BaseEntity whose entity is an IdCardBean; any
                // other shape would fail this cast.
                IdCardBean bean = (IdCardBean) ((BaseEntity) response.getData()).getEntity();
                etIdCardNo.setText(bean.getNum());
                etIdCardName.setText(bean.getName());
            }

            // Nothing happens on error, so the ID number and name fields keep whatever the user
            // typed.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    //营业执照检测
    private void checkBusinessLicense(String url) {
        // Same pattern as checkFrontIDCard, but for the license: the recognised credit code and
        // company name are written into their fields.
        HashMap<String, String> param = new HashMap<>();
        param.put("businessLicense", url);
        loginModel.checkBusinessLicense(AddInfoTwoActivity.this, param, false, false, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse response = (BaseResponse) o;
                // Expects a BaseEntity whose entity is a BusinessLicenseBean.
                BusinessLicenseBean bean = (BusinessLicenseBean) ((BaseEntity) response.getData()).getEntity();
                etCreditCode.setText(bean.getCredit());
                etCompanyName.setText(bean.getName());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * Records the slot in this.type before opening the menu, because the picker result arrives
     * later in onActivityResult with no slot attached.
     */
    private void showBottomMenu(int maxSelectNum, int type) {
        this.type = type;
        if (dialog == null) {
            dialog = new BottomMenuDialog(this, true, true, false);
        }
        // The listeners are set again on every call, even when the dialog is reused, so the
        // gallery always uses this call's maxSelectNum; every caller currently passes 1.
        dialog.setText1OnclickListener("相册", new BottomMenuDialog.Text1OnclickListener() {
            @Override
            public void onClick() {
                PictureSelector.create(AddInfoTwoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        dialog.setText2OnclickListener("拍照", new BottomMenuDialog.Text2OnclickListener() {
            @Override
            public void onClick() {
                // The camera path always limits the pick to one image, whatever maxSelectNum is.
                PictureSelector.create(AddInfoTwoActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)
                        .forResult(PictureConfig.REQUEST_CAMERA);
            }
        });
        dialog.setCancelOnclickListener("取消", new BottomMenuDialog.CancelOnclickListener() {
            @Override
            public void onClick() {

            }
        });
        dialog.show();
    }

    @Override
    protected void setBar() {
        tvTitle.setText("完善信息");
        // Styles the status and navigation bars white, with dark icons chosen automatically for
        // contrast.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Each image area passes a fixed slot number to showBottomMenu (front 0, back 1, license 2,
     * commission 3); these must match the cases in getOss's success switch.
     */
    @OnClick({R.id.iv_back, R.id.rl_idCard_front, R.id.rl_idCard_back, R.id.rl_business_license, R.id.btn_finish_register, R.id.rl_commission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_idCard_front:
                showBottomMenu(1, 0);
                break;
            case R.id.rl_idCard_back:
                showBottomMenu(1, 1);
                break;
            case R.id.rl_business_license:
                showBottomMenu(1, 2);
                break;
            case R.id.btn_finish_register:
                finishRegister();
                break;
            case R.id.rl_commission:
                showBottomMenu(1, 3);
                break;
        }
    }

    /**
     * Runs the checks in a fixed order, and the first failing one shows a toast and stops. For
     * example, a legal person with both ID sides, number and name filled but no license upload
     * stops at the license check. Only when every check passes is the request built and sent.
     */
    private void finishRegister() {
        //判断信息填写是否完整
        if (TextUtils.isEmpty(frontIdCardUrl)) {
            ToastUtils.showShort("身份证正面不能为空");
            return;
        }
        if (TextUtils.isEmpty(backIdCardUrl)) {
            ToastUtils.showShort("身份证反面不能为空");
            return;
        }
        if (TextUtils.isEmpty(etIdCardNo.getText().toString())) {
            ToastUtils.showShort("请输入请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(etIdCardName.getText().toString())) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        // License, credit code, company name and legal person name are required only for a legal
        // person (identityType 0).
        if (identityType == 0) {
            if (TextUtils.isEmpty(businessLicenseUrl)) {
                ToastUtils.showShort("营业执照不能为空");
                return;
            }
            if (TextUtils.isEmpty(etCreditCode.getText().toString())) {
                ToastUtils.showShort("请输入统一社会信用代码");
                return;
            }
            if (TextUtils.isEmpty(etCompanyName.getText().toString())) {
                ToastUtils.showShort("请输入公司名称");
                return;
            }
            if (TextUtils.isEmpty(etName.getText().toString())) {
                ToastUtils.showShort("请输入法人姓名");
                return;
            }
        }
        // The letter of authority is required only while the commission option is "yes".
        if (needCommission == 1) {
            if (TextUtils.isEmpty(commissionUrl)) {
                ToastUtils.showShort("请上传授权委托书");
                return;
            }
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtils.showShort("请输入联系地址");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort("请输入联系方式");
            return;
        }

        // Request keys are used exactly as the server expects them; userType carries identityType
        // directly (0 legal person, 1 natural person).
        HashMap<String, Object> param = new HashMap<>();
        param.put("userType", identityType);
        param.put("frontIDCard", frontIdCardUrl);
        param.put("reverseIDCard", backIdCardUrl);
        param.put("idCardNum", etIdCardNo.getText().toString());
        param.put("idCardName", etIdCardName.getText().toString());
        // For a natural person the four license keys are left out entirely rather than sent empty.
        if (identityType == 0) {
            param.put("businessLicense", businessLicenseUrl);
            param.put("creditCredit", etCreditCode.getText().toString());
            param.put("creditName", etCompanyName.getText().toString());
            param.put("nameLegalPerson", etName.getText().toString());
        }
        if (needCommission == 1) {
            if (commissionUrl != null)
                param.put("powerAttorney", commissionUrl);
        }
        param.put("contactAddress", etAddress.getText().toString());
        param.put("contactInformation", etPhone.getText().toString());
        // The invoice choice is always sent; for buyers the group is hidden, so this is the
        // default 1.
        param.put("crovideInvoice", needInvoice);
        // Prefers the token passed in the intent and uses the base class token only when none was
        // given.
        if (token == null) {
            param.put("token", getToken());
        } else {
            param.put("token", token);
        }

        LogUtils.d("completeUserInfoSecond" + param);

        // On success the three registration screens, including this one, are closed through
        // AppManager, and the reviewing screen is started, so Back from it does not lead to the
        // filled-in forms.
        loginModel.completeUserInfoSecond(this, param, true, false, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(Object o) {
                AppManager.getInstance().finishActivity(RegisterActivity.class);
                AppManager.getInstance().finishActivity(AddInfoOneActivity.class);
                AppManager.getInstance().finishActivity(AddInfoTwoActivity.class);
                startActivity(new Intent(AddInfoTwoActivity.this, ReviewingActivity.class));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, so nothing is uploaded and the slot keeps its
        // previous image and URL.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选取照片
                case PictureConfig.CHOOSE_REQUEST:
                // Gallery and camera results share this path, and both are uploaded into the slot
                // last recorded by showBottomMenu.
                case PictureConfig.REQUEST_CAMERA:
                    List<LocalMedia> selectList;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    getOss(selectList, type);
                    break;
                default:
            }
        }

    }
}
