package com.dratavik.mcb.buyer.home.bean;

/**
 * 启动页, entity of /home/getLaunchPage. No present code reads a member of it.
 */
public class LaunchBean {
}
