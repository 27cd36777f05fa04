/*
 * List row wrapping one share-apply detail item, created with list type 1.
 */
package com.tencent.wework.wedoc.tcntdoc2

import com.tencent.wework.foundation.model.pb.WwRichmessage

import unnamed.ListItem

class KeyValueItem(val detailItem: WwRichmessage.ShareApplyCardExtraInfo.DetailItem) : ListItem<Any>(1)
