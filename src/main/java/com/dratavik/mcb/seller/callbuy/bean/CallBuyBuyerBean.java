/*
 * Holds one buyer's record for the call-buy screens: nickname, avatar, city, car number, remark,
 * order and unpaid counts, mobile, level, a list of OrderBean and a car id. It is Serializable so
 * the whole record can be passed between components. Alongside the nickname it keeps a pinyin
 * string from PinYinUtils.pinYinRemoveSpace and a group name made of that string's first
 * character. The nickname constructor and initPinyin set both values. setNickName refreshes only
 * the pinyin, so callers must follow it with initPinyin or setGroupName to keep the group name in
 * step.
 */
package com.dratavik.mcb.seller.callbuy.bean;

import com.dratavik.mcb.common.order.bean.OrderBean;
import com.dratavik.mcb.utils.PinYinUtils;

import java.io.Serializable;
import java.util.List;

public class CallBuyBuyerBean implements Serializable {

    private String pinyin;
    private String groupName;
    private int id;
    private String nickName;
    private String headImage;
    private String cityName;
    /**
     * Read through isAdd() and written through setAdd(), not through accessors named after the
     * field.
     */
    private boolean isAdd;
    private String carNo;
    private String remark;
    private int orderCount;
    private int noPayCount;
    private String mobile;
    private String userLevel;
    private List<OrderBean> orderSubList;
    private int user_Car_Id;

    public CallBuyBuyerBean() {
    }

    /**
     * Expects the nickname to give a non-empty pinyin, because groupName is cut with substring(0,
     * 1) with no length check here.
     */
    public CallBuyBuyerBean(String nickName) {
        this.nickName = nickName;
        pinyin = PinYinUtils.pinYinRemoveSpace(nickName);
        groupName = pinyin.substring(0, 1);
    }

    /**
     * Returns the same nickName value as getNickName.
     */
    public String getName() {
        return nickName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Recomputes pinyin and groupName from the current nickname. A null nickname leaves both
     * untouched, and an empty pinyin gives an empty group name instead of reaching substring.
     */
    public void initPinyin() {
        if (nickName != null) {
            pinyin = PinYinUtils.pinYinRemoveSpace(nickName);
            groupName = pinyin.isEmpty() ? pinyin : pinyin.substring(0, 1);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_Car_Id() {
        return user_Car_Id;
    }

    public void setUser_Car_Id(int user_Car_Id) {
        this.user_Car_Id = user_Car_Id;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Updates pinyin but not groupName, so groupName can still hold the first letter of the
     * previous name until initPinyin runs.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
        pinyin = PinYinUtils.pinYinRemoveSpace(nickName);
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getNoPayCount() {
        return noPayCount;
    }

    public void setNoPayCount(int noPayCount) {
        this.noPayCount = noPayCount;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<OrderBean> getOrderSubList() {
        return orderSubList;
    }

    public void setOrderSubList(List<OrderBean> orderSubList) {
        this.orderSubList = orderSubList;
    }


    /**
     * Leaves out groupName, mobile, remark, userLevel and user_Car_Id, so output from this method
     * never shows them.
     */
    @Override
    public String toString() {
        return "CallBuyBuyerBean{" +
                "pinyin='" + pinyin + '\'' +
                ", id=" + id +
                ", nickName='" + nickName + '\'' +
                ", headImage='" + headImage + '\'' +
                ", cityName='" + cityName + '\'' +
                ", isAdd=" + isAdd +
                ", carNo='" + carNo + '\'' +
                ", orderCount=" + orderCount +
                ", noPayCount=" + noPayCount +
                ", orderSubList=" + orderSubList +
                '}';
    }
}
