/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, grouped by path prefix such as
 * /user, /credit_purchase, /im, /sys_message, /shop_user, /goods, /shop_car, /order, /user-car,
 * /user-invoice, /book_keeping and /opening_city. Each method maps to one POST path. Methods that
 * take a string map send it as a form-encoded body; the parameterless ones send no body. Every
 * method returns an RxJava Observable of BaseResponse, whose type argument decides how the payload
 * is decoded. The methods share no state, and no request is made until a caller subscribes to the
 * returned Observable.
 */
package com.dratavik.mcb.api;

import com.dratavik.mcb.base.http.BaseResponse;
import com.dratavik.mcb.base.http.bean.BaseEntity;
import com.dratavik.mcb.base.http.bean.BaseList;
import com.dratavik.mcb.base.http.bean.OssBean;
import com.dratavik.mcb.buyer.classify.bean.ClassifyLeftBean;
import com.dratavik.mcb.buyer.classify.bean.ClassifyProductBean;
import com.dratavik.mcb.buyer.classify.bean.GoodsClsBean;
import com.dratavik.mcb.buyer.creditbuy.bean.CreditBuyBean;
import com.dratavik.mcb.buyer.creditbuy.bean.ContractContentBean;
import com.dratavik.mcb.buyer.creditbuy.bean.SealBean;
import com.dratavik.mcb.buyer.creditbuy.bean.ValidityBean;
import com.dratavik.mcb.buyer.goods.bean.FreightTemplateBean;
import com.dratavik.mcb.buyer.goods.bean.IDBean;
import com.dratavik.mcb.buyer.goods.bean.ProductBean;
import com.dratavik.mcb.buyer.goods.bean.ProductCategoryBean;
import com.dratavik.mcb.buyer.goods.bean.ProductDetailBean;
import com.dratavik.mcb.buyer.goods.bean.ProductSpecsBean;
import com.dratavik.mcb.buyer.goods.bean.SearchBean;
import com.dratavik.mcb.buyer.home.bean.CityBean;
import com.dratavik.mcb.buyer.home.bean.ContentBean;
import com.dratavik.mcb.buyer.home.bean.DialogBannerBean;
import com.dratavik.mcb.buyer.home.bean.LaunchBean;
import com.dratavik.mcb.buyer.shopcar.bean.OperateShopCarBean;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarBean;
import com.dratavik.mcb.buyer.shopcar.bean.ShopCarMoneyBean;
import com.dratavik.mcb.common.bulletin.bean.AgriculturalProductsListBean;
import com.dratavik.mcb.common.evaluation.bean.EvaluationBean;
import com.dratavik.mcb.common.evaluation.bean.EvaluationListBean;
import com.dratavik.mcb.common.login.bean.BusinessLicenseBean;
import com.dratavik.mcb.common.login.bean.IdCardBean;
import com.dratavik.mcb.common.login.bean.UserBean;
import com.dratavik.mcb.common.login.bean.UserInfoBean;
import com.dratavik.mcb.common.me.bean.AccountBean;
import com.dratavik.mcb.common.me.bean.AddressListBean;
import com.dratavik.mcb.common.me.bean.BuyerBean;
import com.dratavik.mcb.common.me.bean.FundBean;
import com.dratavik.mcb.common.me.bean.FundListBean;
import com.dratavik.mcb.common.me.bean.HelpBean;
import com.dratavik.mcb.common.me.bean.InvoiceBean;
import com.dratavik.mcb.common.me.bean.MerchantInvoiceBean;
import com.dratavik.mcb.common.me.bean.PickUpBean;
import com.dratavik.mcb.common.me.bean.PickerBean;
import com.dratavik.mcb.common.me.bean.StatisticsBean;
import com.dratavik.mcb.common.me.bean.StatisticsListBean;
import com.dratavik.mcb.common.me.bean.WebBean;
import com.dratavik.mcb.common.message.bean.ContactUserIdBean;
import com.dratavik.mcb.common.message.bean.IMUserSignBean;
import com.dratavik.mcb.common.message.bean.MessageBean;
import com.dratavik.mcb.common.message.bean.MessageDetailBean;
import com.dratavik.mcb.common.message.bean.MessageListBean;
import com.dratavik.mcb.common.order.bean.AllOrderBean;
import com.dratavik.mcb.common.order.bean.CreateOrderBean;
import com.dratavik.mcb.common.order.bean.OrderDetailBean;
import com.dratavik.mcb.common.order.bean.OrderSettlementBean;
import com.dratavik.mcb.common.order.bean.PrintNumberBean;
import com.dratavik.mcb.seller.callbuy.bean.CallBuyBuyerBean;
import com.dratavik.mcb.seller.creditbuy.bean.CreditBuyListBean;
import com.dratavik.mcb.seller.goods.bean.PreGoodsDetailBean;
import com.dratavik.mcb.seller.goods.bean.SpecsWeightUnitBean;
import com.dratavik.mcb.seller.merchant.bean.MerchantBean;
import com.dratavik.mcb.seller.merchant.bean.ShopDetailBean;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookBean;
import com.dratavik.mcb.seller.pocketbook.bean.PocketBookListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {



    //账号登录
    @FormUrlEncoded
    @POST("/user/loginByAccount")
    Observable<BaseResponse<BaseEntity<UserBean>>> loginByAccount(@FieldMap Map<String, String> params);

    //短信登录
    @FormUrlEncoded
    @POST("/user/loginByMobile")
    Observable<BaseResponse<BaseEntity<UserBean>>> loginByMobile(@FieldMap Map<String, String> params);


    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/v2/buyer/register")
    Observable<BaseResponse<BaseEntity<UserBean>>> register(@FieldMap Map<String, String> params);

    //注册
    @FormUrlEncoded
    @POST("/user/registerUser")
    Observable<BaseResponse<BaseEntity<UserBean>>> registerUser(@FieldMap Map<String, String> params);



    //获取 到期时间
    @POST("/credit_purchase/getPurchaseTime")
    Observable<BaseResponse<BaseList<ValidityBean>>> getPurchaseTime();


    //签署赊购协议
    @FormUrlEncoded
    @POST("/credit_purchase/signPurchase")
    Observable<BaseResponse<Map<String,Object>>> signPurchase(@FieldMap Map<String, String> params);

    //创建指定商家赊购关系
    @FormUrlEncoded
    @POST("/credit_purchase/addUserPurchase")
    Observable<BaseResponse<Map<String,Object>>> addUserPurchase(@FieldMap Map<String, String> params);

    //获取用户赊购列表
    @FormUrlEncoded
    @POST("/credit_purchase/getMyPurchaseList")
    Observable<BaseResponse<BaseEntity<List<CreditBuyBean>>>> getMyPurchaseList(@FieldMap Map<String, String> params);

    //获取当前用户赊购合同详情
    @FormUrlEncoded
    @POST("/credit_purchase/getCreditPurchaseContent")
    Observable<BaseResponse<ContractContentBean>> getCreditPurchaseContent(@FieldMap Map<String, String> params);

    //获取赊购公章
    @FormUrlEncoded
    @POST("/credit_purchase/getUserSeal")
    Observable<BaseResponse<SealBean>> getUserSeal(@FieldMap Map<String, String> params);


    //设置赊购公章
    @FormUrlEncoded
    @POST("/credit_purchase/setUserSeal")
    Observable<BaseResponse<SealBean>> setUserSeal(@FieldMap Map<String, String> params);

    //获取赊购的商家列表
    @FormUrlEncoded
    @POST("/credit_purchase/getPurchaseShopList")
    Observable<BaseResponse<BaseList<MerchantBean>>> getPurchaseShopList(@FieldMap Map<String, String> params);

    //赊款新增赊购
    @FormUrlEncoded
    @POST("/credit_purchase/addShopPurchase")
    Observable<BaseResponse<Map<String,Object>>> addShopPurchase(@FieldMap Map<String, String> params);

    //商家获取赊购客户列表
    @FormUrlEncoded
    @POST("/credit_purchase/shopGetPurchaseUserList")
    Observable<BaseResponse<BaseEntity<List<BuyerBean>>>> shopGetPurchaseUserList(@FieldMap Map<String, String> params);


    //获取用户的申请赊购记录
    @FormUrlEncoded
    @POST("/credit_purchase/getUserShopPurchaseList")
    Observable<BaseResponse<BaseEntity<List<CreditBuyBean>>>> getUserShopPurchaseList(@FieldMap Map<String, String> params);

    //商家获取赊购账单列表（商家指定客户的赊购单）
    @FormUrlEncoded
    @POST("/credit_purchase/getShopPurchaseList")
    Observable<BaseResponse<CreditBuyListBean>> getShopPurchaseList(@FieldMap Map<String, String> params);

    //取消赊购
    @FormUrlEncoded
    @POST("/credit_purchase/cancelPurchase")
    Observable<BaseResponse<Map<String,Object>>> cancelPurchase(@FieldMap Map<String, String> params);

    //拒绝赊购
    @FormUrlEncoded
    @POST("/credit_purchase/refusePurchase")
    Observable<BaseResponse<Map<String,Object>>> refusePurchase(@FieldMap Map<String, String> params);

    //赊购取消申请
    @FormUrlEncoded
    @POST("/credit_purchase/cancellationPurchase")
    Observable<BaseResponse<Map<String,Object>>> cancellationPurchase(@FieldMap Map<String, String> params);

    //确认退款
    @FormUrlEncoded
    @POST("/credit_purchase/paySuccess")
    Observable<BaseResponse<Map<String,Object>>> confirmRefund(@FieldMap Map<String, String> params);

    //同意赊购申请
    @FormUrlEncoded
    @POST("/credit_purchase/agreePurchase")
    Observable<BaseResponse<Map<String,Object>>>agreePurchase(@FieldMap Map<String,String> params);

    //赊购付款
    @FormUrlEncoded
    @POST("/credit_purchase/payCreditPurchase")
    Observable<BaseResponse<CreateOrderBean>> payCreditPurchase(@FieldMap Map<String, String> params);

    //催款
    @FormUrlEncoded
    @POST("/credit_purchase/reminderRepayment")
    Observable<BaseResponse<Map<String,Object>>> reminderRepayment(@FieldMap Map<String, String> params);

    //在线聊天签名
    @FormUrlEncoded
    @POST("/im/getUserSign")
    Observable<BaseResponse<IMUserSignBean>> getUserSign(@FieldMap Map<String, String> params);

    //获取客服聊天信息
    @FormUrlEncoded
    @POST("/im/getCustomerService")
    Observable<BaseResponse<ContactUserIdBean>> getCustomerService(@FieldMap Map<String, String> params);
    //卖家查看客户聊天头像名称信息
    @FormUrlEncoded
    @POST("/im/getSellerImIdByOrderId")
    Observable<BaseResponse<ContactUserIdBean>> getSellerImIdByOrderId(@FieldMap Map<String, String> params);

    //获取聊天对象信息
    @FormUrlEncoded
    @POST("/im/getImIdByShopId")
    Observable<BaseResponse<ContactUserIdBean>> getImIdByShopId(@FieldMap Map<String, String> params);

    //统计相关接口
    //分时间统计信息
    @FormUrlEncoded
    @POST("/data_statistics/getDataStatisticsTotalMoney")
    Observable<BaseResponse<StatisticsBean>> getDataStatisticsTotalMoney(@FieldMap Map<String, String> params);

    //分日统计信息
    @FormUrlEncoded
    @POST("/data_statistics/getDayOfDataStatisticsTotalMoney")
    Observable<BaseResponse<BaseList<StatisticsListBean>>> getDayOfDataStatisticsTotalMoney(@FieldMap Map<String, String> params);


    //获取系统信息接口
    @FormUrlEncoded
    @POST("/sys_message/getSysMessageList")
    Observable<BaseResponse<MessageBean>> getSysMessageList(@FieldMap Map<String, String> params);

    //获取最新系统消息
    @FormUrlEncoded
    @POST("/sys_message/getLastMessage")
    Observable<BaseResponse<BaseEntity<MessageListBean>>> getLastMessage(@FieldMap Map<String, String> params);

    //获取系统消息内容
    @FormUrlEncoded
    @POST("/sys_message/getSysMessageDetails")
    Observable<BaseResponse<BaseEntity<MessageDetailBean>>> getSysMessageDetails(@FieldMap Map<String, String> params);
    //系统消息点读确认
    @FormUrlEncoded
    @POST("/sys_message/clearUnReadMessage")
    Observable<BaseResponse<Map<String,Object>>> clearUnReadMessage(@FieldMap Map<String, String> params);
    //系统未读消息数量统计
    @FormUrlEncoded
    @POST("/sys_message/unReadMessageCount")
    Observable<BaseResponse<Map<String,Object>>> unReadMessageCount(@FieldMap Map<String, String> params);
    //删除系统消息
    @FormUrlEncoded
    @POST("/sys_message/deleteMessage")
    Observable<BaseResponse<Map<String,Object>>> deleteMessage(@FieldMap Map<String, String> params);
    //查询最新的几个农副产品信息
    @POST("/sys_message/selectNewAgriculturalProducts")
    Observable<BaseResponse<BaseList<AgriculturalProductsListBean>>> selectNewAgriculturalProducts();
    //根据id获取农副产品详情
    @FormUrlEncoded
    @POST("/sys_message/getAgriculturalProductsDetail")
    Observable<BaseResponse<BaseEntity<AgriculturalProductsListBean>>> getAgriculturalProductsDetail(@FieldMap Map<String, String> params);


    //获取近30天客户列表
    @FormUrlEncoded
    @POST("/shop_user/getLast30DayUserList")
    Observable<BaseResponse<BaseList<CallBuyBuyerBean>>> getLast30DayUserList(@FieldMap Map<String, String> params);

    //获取客户列表
    @FormUrlEncoded
    @POST("/shop_user/getUserList")
    Observable<BaseResponse<BaseList<CallBuyBuyerBean>>> getUserList(@FieldMap Map<String, String> params);

    //新增客户列表
    @FormUrlEncoded
    @POST("/shop_user/addShopUser")
    Observable<BaseResponse<BaseList<CallBuyBuyerBean>>> addShopUser(@FieldMap Map<String, String> params);
    //编辑用户备注
    @FormUrlEncoded
    @POST("/shop_user/editUserRemark")
    Observable<BaseResponse<Map<String,Object>>> editUserRemark(@FieldMap Map<String, String> params);
    //获取用户详情（客户详情）
    @FormUrlEncoded
    @POST("/shop_user/getCustomerDetail")
    Observable<BaseResponse<BaseEntity<CallBuyBuyerBean>>> getCustomerDetail(@FieldMap Map<String, String> params);
    //删除客户列表中的指定客户
    @FormUrlEncoded
    @POST("/shop_user/deleteShopUser")
    Observable<BaseResponse<Map<String,Object>>> deleteShopUser(@FieldMap Map<String, String> params);
    //获取主账号下的子账号
    @FormUrlEncoded
    @POST("/user/getUserChildrenAccountName")
    Observable<BaseResponse<Map<String,Object>>> getUserChildrenAccountName(@FieldMap Map<String, String> params);
    //获取客户拥有的车辆信息
    @FormUrlEncoded
    @POST("/shop_user/getCustomerCarList")
    Observable<BaseResponse<BaseList<PickerBean>>> getCustomerCarList(@FieldMap Map<String, String> params);
    //根据手机号搜索相关用户
    @FormUrlEncoded
    @POST("/shop_user/getShopUserByMobile")
    Observable<BaseResponse<BaseList<CallBuyBuyerBean>>> getShopUserByMobile(@FieldMap Map<String, String> params);


    //完善信息(第一步 为企业营业执照信息)
    @FormUrlEncoded
    @POST("/user/completeUserInfoFirst")
    Observable<BaseResponse<BaseEntity<UserBean>>> completeUserInfoFirst(@FieldMap Map<String, String> params);

    //完善信息(第二步 为用户身份证信息)
    @FormUrlEncoded
    @POST("/user/completeUserInfoSecond")
    Observable<BaseResponse<BaseEntity<UserBean>>> completeUserInfoSecond(@FieldMap Map<String, String> params);

    //检测营业执照图片
    @FormUrlEncoded
    @POST("/user/checkBusinessLicense")
    Observable<BaseResponse<BaseEntity<BusinessLicenseBean>>> checkBusinessLicense(@FieldMap Map<String, String> params);

    //检测身份证正面图片
    @FormUrlEncoded
    @POST("/user/checkFrontIDCard")
    Observable<BaseResponse<BaseEntity<IdCardBean>>> checkFrontIDCard(@FieldMap Map<String, String> params);

    //忘记密码
    @FormUrlEncoded
    @POST("/user/forgetPassword")
    Observable<BaseResponse<Map<String,Object>>> forgetPassword(@FieldMap Map<String, String> params);

    //子账号管理列表
    @FormUrlEncoded
    @POST("/user/accountList")
    Observable<BaseResponse<BaseEntity<List<AccountBean>>>> accountList(@FieldMap Map<String, String> params);

    //编辑子账号
    @FormUrlEncoded
    @POST("/user/editAccount")
    Observable<BaseResponse<UserBean>> editAccount(@FieldMap Map<String, String> params);

    //添加子账号
    @FormUrlEncoded
    @POST("/user/addAccount")
    Observable<BaseResponse<UserBean>> addAccount(@FieldMap Map<String, String> params);

    //删除子账号
    @FormUrlEncoded
    @POST("/user/deleteAccount")
    Observable<BaseResponse<UserBean>> deleteAccount(@FieldMap Map<String, String> params);


    //获取用户信息
    @FormUrlEncoded
    @POST("/user/getUserInfo")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@FieldMap Map<String, String> params);

    //获取商家信息
    @FormUrlEncoded
    @POST("/user/getShopInfoById")
    Observable<BaseResponse<UserInfoBean>> getShopInfoById(@FieldMap Map<String, String> params);

    //基本信息修改
    @FormUrlEncoded
    @POST("/user/updateUserInfo")
    Observable<BaseResponse<Map<String,Object>>> updateUserInfo(@FieldMap Map<String, String> params);

//阿里云oss
    @FormUrlEncoded
    @POST("/file/getAliOssPolicy")
    Observable<BaseResponse<OssBean>>getAliOssPolicy(@FieldMap Map<String,String> params);
    //退出登录
    @FormUrlEncoded
    @POST("/user/exitAccount")
    Observable<BaseResponse<Map<String,Object>>>exitAccount(@FieldMap Map<String,String> params);

    //一级分类数据
    @FormUrlEncoded
    @POST("/goods_cls/getLevel01GoodsClsList")
    Observable<BaseResponse<BaseList<GoodsClsBean>>>getLevel01GoodsClsList(@FieldMap Map<String,String> params);
    //二级分类数据
    @FormUrlEncoded
    @POST("/goods_cls/getLevel02GoodsClsList")
    Observable<BaseResponse<ClassifyLeftBean>>getLevel02GoodsClsList(@FieldMap Map<String,String> params);
  //通过分类id获取商品数据
    @FormUrlEncoded
    @POST("/goods/getGoodsListByClsId")
    Observable<BaseResponse<ClassifyProductBean>>getGoodsListByClsId(@FieldMap Map<String,String> params);
    //根据商家id获取商家详情
    @FormUrlEncoded
    @POST("/shop/getShopDetails")
    Observable<BaseResponse<ShopDetailBean>>getShopDetails(@FieldMap Map<String,String> params);
    //商品详情中获取规格数据
    @FormUrlEncoded
    @POST("/goods/getGoodsSpecList")
    Observable<BaseResponse<ProductCategoryBean>>getGoodsSpecList(@FieldMap Map<String,String> params);
    //获取商品详情
    @FormUrlEncoded
    @POST("/goods/getGoodsDetails")
    Observable<BaseResponse<ProductDetailBean>>getGoodsDetails(@FieldMap Map<String,String> params);
    //购物车中添加商品规格和重量的数据
    @FormUrlEncoded
    @POST("/shop_car/addGoodsToShopCar")
    Observable<BaseResponse<OperateShopCarBean>>addGoodsToShopCar(@FieldMap Map<String,String> params);
    //获取购物车中商品数据
    @FormUrlEncoded
    @POST("/shop_car/getShopCarList")
    Observable<BaseResponse<ShopCarBean>>getShopCarList(@FieldMap Map<String,String> params);
    //修改购物车中的金额
    @FormUrlEncoded
    @POST("/shop_car/changeShopCarMoney")
    Observable<BaseResponse<ShopCarBean>>changeShopCarMoney(@FieldMap Map<String,String> params);
    //修改购物车中商品的重量
    @FormUrlEncoded
    @POST("/shop_car/changeShopCarGoodsWeight")
    Observable<BaseResponse<Map<String,Object>>>changeShopCarGoodsWeight(@FieldMap Map<String,String> params);
    //删除购物车中指定的商品数据
    @FormUrlEncoded
    @POST("/shop_car/deleteShopCar")
    Observable<BaseResponse<OperateShopCarBean>>deleteShopCar(@FieldMap Map<String,String> params);
    //获取购物车中商品的总额
    @FormUrlEncoded
    @POST("/shop_car/getShopCarMoney")
    Observable<BaseResponse<ShopCarMoneyBean>>getShopCarMoney(@FieldMap Map<String,String> params);

    //通过购物车中的筛选出来的商品获取结算中的数据
    @FormUrlEncoded
    @POST("/shop_car/getShopCarSettlement")
    Observable<BaseResponse<OrderSettlementBean>>getShopCarSettlement(@FieldMap Map<String,String> params);
    //清空购物车的内容
    @FormUrlEncoded
    @POST("/shop_car/clearShopCar")
    Observable<BaseResponse<Map<String,Object>>>clearShopCar(@FieldMap Map<String,String> params);

    //获取订单评价
    @FormUrlEncoded
    @POST("/order/getOrderEvaluate")
    Observable<BaseResponse<BaseEntity<EvaluationBean>>>getOrderEvaluate(@FieldMap Map<String,String> params);
    //获取用户地址列表
    @FormUrlEncoded
    @POST("/user_address/getAddressList")
    Observable<BaseResponse<AddressListBean>>getAddressList(@FieldMap Map<String,String> params);
    //设置默认地址
    @FormUrlEncoded
    @POST("/user_address/setAddressDefault")
    Observable<BaseResponse<Map<String,Object>>>setAddressDefault(@FieldMap Map<String,String> params);
    //新增地址
    @FormUrlEncoded
    @POST("/user_address/addAddress")
    Observable<BaseResponse<Map<String,Object>>>addAddress(@FieldMap Map<String,String> params);
    //删除指定的地址
    @FormUrlEncoded
    @POST("/user_address/deleteAddress")
    Observable<BaseResponse<Map<String,Object>>>deleteAddress(@FieldMap Map<String,String> params);
    //获取用户计量方式和重量单位的列表
    @POST("/goods_specs/getWeightSpecs")
    Observable<BaseResponse<BaseEntity<List<SpecsWeightUnitBean>>>>getWeightSpecs();

    //下单前获取结算数据
    @FormUrlEncoded
    @POST("/order/beforeCreateOrder")
    Observable<BaseResponse<OrderSettlementBean>>beforeCreateOrder(@FieldMap Map<String,String> params);
    //获取系统车辆列表
    @FormUrlEncoded
    @POST("/order/getSysCarList")
    Observable<BaseResponse<BaseList<PickUpBean>>>getSysCarList(@FieldMap Map<String,String> params);
    //获取用户车辆列表
    @FormUrlEncoded
    @POST("/user-car/getUserCarList")
    Observable<BaseResponse<BaseEntity<List<PickerBean>>>>getUserCarList(@FieldMap Map<String,String> params);
    //设置默认车辆
    @FormUrlEncoded
    @POST("/user-car/setDefaultCar")
    Observable<BaseResponse<Map<String,Object>>>setDefaultCar(@FieldMap Map<String,String> params);
    //获取默认的车辆信息
    @FormUrlEncoded
    @POST("/user-car/getDefaultCar")
    Observable<BaseResponse<Map<String,Object>>>getDefaultCar(@FieldMap Map<String,String> params);
    //加车直接结算获取结算数据
    @FormUrlEncoded
    @POST("/order/immediatelyBeforeCreateOrder")
    Observable<BaseResponse<OrderSettlementBean>>immediatelyBeforeCreateOrder(@FieldMap Map<String,String> params);
    //多商家订单提交
    @FormUrlEncoded
    @POST("/order/createOrder")
    Observable<BaseResponse<CreateOrderBean>>createOrder(@FieldMap Map<String,String> params);
    //加车直接下单接口
    @FormUrlEncoded
    @POST("/order/immediatelyCreateOrder")
    Observable<BaseResponse<CreateOrderBean>>immediatelyCreateOrder(@FieldMap Map<String,String> params);
    //删除用户车辆信息
    @FormUrlEncoded
    @POST("/user-car/deleteUserCar")
    Observable<BaseResponse<Map<String,Object>>>deleteUserCar(@FieldMap Map<String,String> params);
    //添加用户车辆信息
    @FormUrlEncoded
    @POST("/user-car/addUserCar")
    Observable<BaseResponse<Map<String,Object>>>addUserCar(@FieldMap Map<String,String> params);
    //编辑车辆信息
    @FormUrlEncoded
    @POST("/user-car/editUserCar")
    Observable<BaseResponse<Map<String,Object>>>editUserCar(@FieldMap Map<String,String> params);
    //客户获取商家列表
    @FormUrlEncoded
    @POST("/order/customerGetShopList")
    Observable<BaseResponse<BaseList<MerchantBean>>>customerGetShopList(@FieldMap Map<String,String> params);
    //改变用户赊购金额
    @FormUrlEncoded
    @POST("/order/changePurchaseMoney")
    Observable<BaseResponse<Map<String,Object>>>changePurchaseMoney(@FieldMap Map<String,String> params);
    //添加订单评价
    @FormUrlEncoded
    @POST("/order/addEvaluate")
    Observable<BaseResponse<Map<String,Object>>>addEvaluate(@FieldMap Map<String,String> params);
    //添加订单评论回复信息
    @FormUrlEncoded
    @POST("/order/addEvaluateReply")
    Observable<BaseResponse<Map<String,Object>>>addEvaluateReply(@FieldMap Map<String,String> params);
    //帮助中心列表
    @FormUrlEncoded
    @POST("/sys_help/selectList")
    Observable<BaseResponse<BaseList<HelpBean>>>selectHelpList(@FieldMap Map<String,String> params);
   //启动页
    @POST("/home/getLaunchPage")
    Observable<BaseResponse<BaseEntity<LaunchBean>>>getLaunchPage();
//首页弹窗
    @POST("/home/getCenterAdv")
    Observable<BaseResponse<DialogBannerBean>>getCenterAdv();
    //网页端获取文章
    @FormUrlEncoded
    @POST("/web_editor/getWebEditorDetails")
    Observable<BaseResponse<WebBean>>getWebEditorDetails(@FieldMap Map<String,String> params);
    //新增发票
    @FormUrlEncoded
    @POST("/user-invoice/addUserInvoice")
    Observable<BaseResponse<Map<String,Object>>>addUserInvoice(@FieldMap Map<String,String> params);
    //获取用户发票列表
    @FormUrlEncoded
    @POST("/user-invoice/getUserInvoice")
    Observable<BaseResponse<BaseEntity<List<InvoiceBean>>>>getUserInvoice(@FieldMap Map<String,String> params);
    //设置默认发票
    @FormUrlEncoded
    @POST("/user-invoice/setDefaultInvoice")
    Observable<BaseResponse<Map<String,Object>>>setDefaultInvoice(@FieldMap Map<String,String> params);
    //获取默认发票
    @FormUrlEncoded
    @POST("/user-invoice/getDefaultInvoice")
    Observable<BaseResponse<Map<String,Object>>>getDefaultInvoice(@FieldMap Map<String,String> params);
    //删除发票信息
    @FormUrlEncoded
    @POST("/user-invoice/deleteUserInvoice")
    Observable<BaseResponse<Map<String,Object>>>deleteUserInvoice(@FieldMap Map<String,String> params);
    //获取商家账户
    @FormUrlEncoded
    @POST("/money_manager/getShopMoney")
    Observable<BaseResponse<FundBean>>getShopMoney(@FieldMap Map<String,String> params);
    //获取商家流水账单
    @FormUrlEncoded
    @POST("/money_manager/getShopOrderList")
    Observable<BaseResponse<BaseList<FundListBean>>>getShopOrderList(@FieldMap Map<String,String> params);
    //新增账单记录
    @FormUrlEncoded
    @POST("/book_keeping/addUserBook")
    Observable<BaseResponse<Map<String,Object>>>addUserBook(@FieldMap Map<String,String> params);
   //账单记录详情
    @FormUrlEncoded
    @POST("/book_keeping/getBookKeepingDetail")
    Observable<BaseResponse<BaseEntity<PocketBookBean>>>getBookKeepingDetail(@FieldMap Map<String,String> params);
    //删除账单记录
    @FormUrlEncoded
    @POST("/book_keeping/deleteById")
    Observable<BaseResponse<Map<String,Object>>>deleteById(@FieldMap Map<String,String> params);
    //账单列表
    @FormUrlEncoded
    @POST("/book_keeping/selectPage")
    Observable<BaseResponse<BaseList<PocketBookListBean>>>selectBookPage(@FieldMap Map<String,String> params);
    //车牌号多选列表
    @FormUrlEncoded
    @POST("/book_keeping/selectCarNoList")
    Observable<BaseResponse<BaseList<String>>>selectCarNoList(@FieldMap Map<String,String> params);
    //提交建议
    @FormUrlEncoded
    @POST("/proposal/createProposal")
    Observable<BaseResponse<ProductCategoryBean>>createProposal(@FieldMap Map<String,String> params);
    //商家确认可付款
    @FormUrlEncoded
    @POST("/order/sellerSureCanPay")
    Observable<BaseResponse<BaseList<PickUpBean>>>sellerSureCanPay(@FieldMap Map<String,String> params);
    //发货
    @FormUrlEncoded
    @POST("/order/deliverOrder")
    Observable<BaseResponse<BaseList<PickUpBean>>>deliverOrder(@FieldMap Map<String,String> params);
    //提醒发货
    @FormUrlEncoded
    @POST("/order/deliveryReminder")
    Observable<BaseResponse<Map<String,Object>>>deliveryReminder(@FieldMap Map<String,String> params);
    //订单详情获取
    @FormUrlEncoded
    @POST("/order/orderDetail")
    Observable<BaseResponse<BaseEntity<OrderDetailBean>>>orderDetail(@FieldMap Map<String,String> params);
    //删除订单表
    @FormUrlEncoded
    @POST("/order/deleteOrder")
    Observable<BaseResponse<Map<String,Object>>>deleteOrder(@FieldMap Map<String,String> params);
    //取消订单
    @FormUrlEncoded
    @POST("/order/cancelOrder")
    Observable<BaseResponse<Map<String,Object>>>cancelOrder(@FieldMap Map<String,String> params);
    //获取订单交易列表
    @FormUrlEncoded
    @POST("/order/customerOrderList")
    Observable<BaseResponse<AllOrderBean>>customerOrderList(@FieldMap Map<String,String> params);
    //订单付款
    @FormUrlEncoded
    @POST("/order/payOrder")
    Observable<BaseResponse<CreateOrderBean>>payOrder(@FieldMap Map<String,String> params);
    //确认收货
    @FormUrlEncoded
    @POST("/order/ReceivingOrder")
    Observable<BaseResponse<Map<String,Object>>>receivingOrder(@FieldMap Map<String,String> params);
    //删除货品信息
    @FormUrlEncoded
    @POST("/goods/deleteGoods")
    Observable<BaseResponse<Map<String,Object>>>deleteGoods(@FieldMap Map<String,String> params);
    //删除下架商品
    @FormUrlEncoded
    @POST("/goods/deletetOutShelvesById")
    Observable<BaseResponse<Map<String,Object>>>deletetOutShelvesById(@FieldMap Map<String,String> params);
    //首页搜索中搜索商品
    @FormUrlEncoded
    @POST("/goods/searchGoods")
    Observable<BaseResponse<SearchBean<ProductBean>>>searchGoods(@FieldMap Map<String,String> params);
    //首页搜索中搜索商家
    @FormUrlEncoded
    @POST("/shop/searchShop")
    Observable<BaseResponse<SearchBean<MerchantBean>>>searchShop(@FieldMap Map<String,String> params);
    //我的评论列表
    @FormUrlEncoded
    @POST("/goods_comment/getMyCommentList ")
    Observable<BaseResponse<EvaluationListBean>>getMyCommentList(@FieldMap Map<String,String> params);
    //删除我的评论
    @FormUrlEncoded
    @POST("/goods_comment/deleteMyComment")
    Observable<BaseResponse<Object>>deleteMyComment(@FieldMap Map<String,String> params);
    //获取商品评价
    @FormUrlEncoded
    @POST("/goods_comment/getGoodsCommentList")
    Observable<BaseResponse<EvaluationListBean>>getGoodsCommentList(@FieldMap Map<String,String> params);
    //添加商品详情评论
    @FormUrlEncoded
    @POST("/goods_comment/addComment")
    Observable<BaseResponse<Map<String,Object>>>addComment(@FieldMap Map<String,String> params);
    //根据表id获取指定下架商品
    @FormUrlEncoded
    @POST("/goods/getPreGoodsDetails")
    Observable<BaseResponse<PreGoodsDetailBean>>getPreGoodsDetails(@FieldMap Map<String,String> params);
    //编辑/上架
    @FormUrlEncoded
    @POST("/goods/editGoods")
    Observable<BaseResponse<Map<String,Object>>>editGoods(@FieldMap Map<String,String> params);
    //根据id获取商品规格
    @FormUrlEncoded
    @POST("/goods_specs/getGoodSpecsById")
    Observable<BaseResponse<BaseEntity<ProductSpecsBean>>>getGoodSpecsById(@FieldMap Map<String,String> params);
    //规格编辑发布
    @FormUrlEncoded
    @POST("/goods_specs/editGoodSpecs")
    Observable<BaseResponse<Map<String,Object>>>editGoodSpecs(@FieldMap Map<String,String> params);
    //删除规格
    @FormUrlEncoded
    @POST("/goods_specs/deleteGoodSpecs")
    Observable<BaseResponse<Map<String,Object>>>deleteGoodSpecs(@FieldMap Map<String,String> params);
    //帮买家创建订单
    @FormUrlEncoded
    @POST("/order/createOrderHelpBuyers")
    Observable<BaseResponse<BaseList<MerchantBean>>>createOrderHelpBuyers(@FieldMap Map<String,String> params);
    //商家订单列表
    @FormUrlEncoded
    @POST("/order/shopOrderList")
    Observable<BaseResponse<AllOrderBean>>shopOrderList(@FieldMap Map<String,String> params);
    //修改打印次数
    @FormUrlEncoded
    @POST("/order/setPrintNum")
    Observable<BaseResponse<PrintNumberBean>>setPrintNum(@FieldMap Map<String,String> params);
    //减少订单数量
    @FormUrlEncoded
    @POST("/order/dwindleOrderNumbers")
    Observable<BaseResponse<Map<String,Object>>>dwindleOrderNumbers(@FieldMap Map<String,String> params);
    //获取开通城市列表
    @POST("/opening_city/getCityList")
    Observable<BaseResponse<BaseEntity<List<CityBean>>>>getCityList();
    //设置用户的城市
    @FormUrlEncoded
    @POST("/opening_city/setUserCity")
    Observable<BaseResponse<Map<String,Object>>>setUserCity(@FieldMap Map<String,String> params);
    //获取用户最近的城市
    @FormUrlEncoded
    @POST("/opening_city/getLatelyCity")
    Observable<BaseResponse<BaseEntity<CityBean>>>getLatelyCity(@FieldMap Map<String,String> params);
    //装卸数据列表
    @POST("/stevedoing/selectAllList")
    Observable<BaseResponse<BaseList<FreightTemplateBean>>>stevedoingList();
    //运费模板列表
    @POST("/freight/selectAllList")
    Observable<BaseResponse<BaseList<FreightTemplateBean>>>selectAllList();
    //商家现金收款
    @FormUrlEncoded
    @POST("/order/shopPayCash")
    Observable<BaseResponse<BaseList<PickUpBean>>>shopPayCash(@FieldMap Map<String,String> params);
    //上传线下付款凭证
    @FormUrlEncoded
    @POST("/order/uploadOfflinePayVoucher")
    Observable<BaseResponse<Map<String,Object>>>uploadOfflinePayVoucher(@FieldMap Map<String,String> params);
//商家上传线下付款凭证
@FormUrlEncoded
@POST(" /order/uploadOfflinePayVoucherBySeller")
Observable<BaseResponse>uploadOfflinePayVoucherBySeller(@FieldMap Map<String,String> params);
    //商家获取客户列表
    @FormUrlEncoded
    @POST("/order/shopGetOrderCustomerList")
    Observable<BaseResponse<BaseList<BuyerBean>>>shopGetOrderCustomerList(@FieldMap Map<String,String> params);
    //订单发票列表
    @FormUrlEncoded
    @POST("/order_Invoice/selectPage")
    Observable<BaseResponse<MerchantInvoiceBean>>selectPage(@FieldMap Map<String,String> params);
    //确认开票
    @FormUrlEncoded
    @POST("/order_Invoice/sureInvoice")
    Observable<BaseResponse<Map<String,Object>>>sureInvoice(@FieldMap Map<String,String> params);
    //商家签署赊购协议
    @FormUrlEncoded
    @POST("/credit_purchase/signShopPurchase")
    Observable<BaseResponse<Map<String,Object>>>signShopPurchase(@FieldMap Map<String,String> params);
    //设置商品分类
    @FormUrlEncoded
    @POST("/goods/setGoodsCls")
    Observable<BaseResponse<Map<String,Object>>>setGoodsCls(@FieldMap Map<String,String> params);
    //设置未付款订单总金额
    @FormUrlEncoded
    @POST("/order/setNoMoneyOrderTotalMoney")
    Observable<BaseResponse<Map<String,Object>>>setNoMoneyOrderTotalMoney(@FieldMap Map<String,String> params);
    //获取首页数据
    @FormUrlEncoded
    @POST("/home/getHomePage")
    Observable<BaseResponse<ContentBean>>getHomePage(@FieldMap Map<String,String> params);

    /**
     * The payload is decoded into a BaseList of ProductBean. ProductBean is also the element type
     * inside searchGoods' SearchBean, so renaming or retyping a ProductBean field changes how both
     * responses decode. Each map key is sent verbatim as a form field name, so the keys must match
     * what /goods/getMyGoodsList expects. An empty map sends an empty form body instead of failing
     * on the client.
     */
    @FormUrlEncoded
    @POST("/goods/getMyGoodsList")
    Observable<BaseResponse<BaseList<ProductBean>>>getMyGoodsList(@FieldMap Map<String,String> params);

    /**
     * The payload is decoded into IDBean rather than a loose map, so the fields the caller reads
     * are fixed by that class. The returned Observable is cold: each subscription issues a fresh
     * POST to /goods/getPreCreateGoodsId. Subscribing twice, for example through a retry operator,
     * therefore calls the endpoint twice.
     */
    @FormUrlEncoded
    @POST("/goods/getPreCreateGoodsId")
    Observable<BaseResponse<IDBean>>getPreCreateGoodsId(@FieldMap Map<String,String> params);

    /**
     * Like the other endpoints typed Map<String,Object>, this one decodes its payload into an
     * untyped map. Callers read results by string key and cast them. A key the server leaves out
     * comes back as null from Map.get, not as an error, so callers must check for it. How numbers
     * and nested objects appear inside the map depends on the converter configured on the Retrofit
     * instance.
     */
    @FormUrlEncoded
    @POST("/order/refundLessWeightOrder")
    Observable<BaseResponse<Map<String,Object>>>refundLessWeightOrder(@FieldMap Map<String,String> params);


    /**
     * The parameter map holds only strings, so numeric or boolean arguments must be converted to
     * text before they are put in. Putting a null value in the map makes Retrofit throw when the
     * request is built, before anything is sent. Any Observable error means the request or its
     * decoding failed on the client side. Whether the server accepted the request has to be read
     * from the BaseResponse.
     */
    @FormUrlEncoded
    @POST("/sms/sendSms")
    Observable<BaseResponse<Map<String,Object>>> sendSms(@FieldMap Map<String, String> params);


    /**
     * The request runs only once the returned Observable is subscribed. Disposing that
     * subscription before the response arrives cancels the underlying HTTP call, so nothing is
     * delivered to the subscriber. Whether the server already handled the request by then cannot
     * be known from the client. The payload is an untyped map, read by key in the same way as the
     * other Map<String,Object> endpoints.
     */
    @FormUrlEncoded
    @POST("/user/bindWeChat")
    Observable<BaseResponse<Map<String,Object>>> bindWeChat(@FieldMap Map<String, String> params);
}
