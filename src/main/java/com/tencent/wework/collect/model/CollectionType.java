/*
 * Lists the collection field kinds, each with a fixed int code from 0 to 3 and a localized label
 * fetched through WwUtil.getString when the enum is first initialised.
 */
package com.tencent.wework.collect.model;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.CollectionStrings;

public enum CollectionType {
    TEXT(WwUtil.getString(CollectionStrings.collection_type_text), 0),
    TIME(WwUtil.getString(CollectionStrings.collection_type_time), 1),
    NUMBER(WwUtil.getString(CollectionStrings.collection_type_number), 2),
    DATE(WwUtil.getString(CollectionStrings.collection_type_date), 3);
    
    private String desc;
    private int type;

    private CollectionType(String desc, int num) {
        this.desc = desc;
        this.type = num;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Reverse lookup from code to label; any code outside 0 to 3 returns null.
     */
    public static String getDesc(int type) {
        for (CollectionType e : values()) {
            if (e.type == type) {
                return e.desc;
            }
        }
        return null;
    }
}
