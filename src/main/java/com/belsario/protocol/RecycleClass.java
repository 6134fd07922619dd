package com.belsario.protocol;

/**
 * Node of the recycle catalog. nodeType 100 is a category (childType 1 opens a list, 2 a grid);
 * 200 is a product (evalParam 0 none, 1 fixed price of money (fen) and bean, 2 evaluated with
 * paramId as model id). dis_checked and disc_dis are the texts shown when selected and when not.
 * tagId is set by the client only.
 */
public class RecycleClass {

    private int bean;

    private int childType;

    private String dis_checked;

    private String disc_dis;

    private int evalParam;

    /**
     * -1 until set, which marks the header rows that the client adds for the tags.
     */
    private long id = -1;

    private String image;

    private long money;

    private String name;

    private int nodeType;

    private long paramId;

    private int tagId;

    public int getBean() {
        return bean;
    }

    public int getChildType() {
        return childType;
    }

    public String getDis_checked() {
        return dis_checked;
    }

    public String getDisc_dis() {
        return disc_dis;
    }

    public int getEvalParam() {
        return evalParam;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getNodeType() {
        return nodeType;
    }

    public long getParamId() {
        return paramId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
