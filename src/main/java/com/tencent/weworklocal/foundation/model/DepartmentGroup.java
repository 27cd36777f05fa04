/*
 * Holds a group type code and the departments shown under it, with a toString for logging.
 */
package com.tencent.weworklocal.foundation.model;

import com.tencent.wework.common.utils.WwUtil;

/**
 * 封装部门相关的数据信息的Model类
 */
public class DepartmentGroup {
    /**
     * 部门分组类型定义
     */
    public enum DepartmentGroupType {
        //跟随单位
        DepartmentGroup_NormalUnit,
        //更多
        DepartmentGroup_More,
        //跨deploy部门
        DepartmentGroup_Cross
    }

    /**
     * 该分组是什么类型的分组
     */
    public int groupType;
    /**
     * 组下的部门列表
     */
    public Department[] departmentList;

    /**
     * Stores the array reference as given, without copying it.
     */
    public DepartmentGroup(int inGroupType, Department[] inDepartments) {
        groupType = inGroupType;
        departmentList = inDepartments;
    }

    @Override
    public String toString() {
        // A null or empty list prints as an empty string; otherwise the array's default Object
        // text is printed, not its elements.
        return "DepartmentGroup[groupType: " + groupType +
                ", departmentList: " + (WwUtil.isNullOrEmpty(departmentList) ? "" : departmentList) +
                "]";
    }
}
