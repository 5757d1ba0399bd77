package com.zenmevio.LuLian.bean;

/**
 * A complaint the driver filed, with the reply once there is one.
 */
public class Complaint {
    private String infoContent;
    private String createTime;
    private int state;
    private String replyContent;
    private String replyTime;

    public String getInfoContent() {
        return infoContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }
}
