package com.tencent.wework.common.list.datalist.celldata

import unnamed.ListItem5

/**
 * 顶栏cell基类
 */
interface ITabCellData : ListItem5
