/*
 * Wraps the rows of one system message list reply in list.
 */
package com.dratavik.mcb.common.message.bean;

import java.util.List;

/**
 * Reply of /sys_message/getSysMessageList.
 */
public class MessageBean {

    /**
     * Rows of the reply.
     */
    private List<MessageListBean> list;

    public List<MessageListBean> getList() {
        return list;
    }

    public void setList(List<MessageListBean> list) {
        this.list = list;
    }
}
