/*
 * Wraps the list of EvaluationBean reviews carried in a comment-list reply, exposed through a
 * single getter and setter pair.
 */
package com.dratavik.mcb.common.evaluation.bean;

import java.util.List;

/**
 * Reply of /goods_comment/getGoodsCommentList and /goods_comment/getMyCommentList.
 */
public class EvaluationListBean {

    private List<EvaluationBean> list;

    public List<EvaluationBean> getList() {
        return list;
    }

    public void setList(List<EvaluationBean> list) {
        this.list = list;
    }
}
