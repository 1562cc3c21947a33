package com.dratavik.mcb.buyer.classify.bean;

/**
 * Reply of /goods_cls/getLevel02GoodsClsList (second-level categories). No present code reads
 * a member of it.
 */
public class ClassifyLeftBean {
}
