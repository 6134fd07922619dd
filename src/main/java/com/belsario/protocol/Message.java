/*
 * A generic message record whose payload type T is picked by the caller. The other fields tell how
 * to show it (title, brief, formatted brief) and what tapping it does (action and action_content).
 * All fields are set and read only through getters and setters; there is no builder. Field
 * meanings stay as data here, since no method checks or combines them.
 */
package com.belsario.protocol;

public class Message<T> {
    /**
     * action decides how action_content is read, so the two must be set together: for 1 it is a
     * URL and for 2 a local action name.
     */
    private int action; // 1-打开h5页面，2-打开本地页面，3-没动作
    private String action_content; // h5：url地址，本地：action名称
    private String brief; // 消息概要，有html富文本就有
    private String brief_format; // 消息概要，格式化后的文本，普通文本
    private long create_time; // 消息创建时间
    private T data; // 消息体
    private long id; // 消息id
    /**
     * multi, notifi and unread are boxed Booleans that start as null. Unboxing their getters into
     * boolean before they are set throws NullPointerException.
     */
    private Boolean multi; // 是否会话
    private Boolean notifi; // 是否需要格式化
    private String title; // 消息标题
    private int type; // 1-事件消息、2-用户消息, 3-系统消息，
    private Boolean unread; // 0-已读，1-未读

    public int getAction() {
        return action;
    }

    public String getAction_content() {
        return action_content;
    }

    public String getBrief() {
        return brief;
    }

    public String getBrief_format() {
        return brief_format;
    }

    public long getCreate_time() {
        return create_time;
    }

    public T getData() {
        return data;
    }

    public long getId() {
        return id;
    }

    public Boolean getMulti() {
        return multi;
    }

    public Boolean getNotifi() {
        return notifi;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public Boolean getUnread() {
        return unread;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAction_content(String action_content) {
        this.action_content = action_content;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setBrief_format(String brief_format) {
        this.brief_format = brief_format;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMulti(Boolean multi) {
        this.multi = multi;
    }

    public void setNotifi(Boolean notifi) {
        this.notifi = notifi;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnread(Boolean unread) {
        this.unread = unread;
    }

}
