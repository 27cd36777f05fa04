/*
 * Builds SQL strings over QM_MAIL_ATTACH for one account and folder, with both ids written
 * straight into the text.
 */
package unnamed

//region common Query
//所有关于附件数目 大小 查询返回都是去重的，邮件附件表里有其他属性
fun buildCountQuery(accountId: Int, folderId: Int) =
    "select count(distinct mailid) from QM_MAIL_ATTACH where accountid=$accountId and folderid=$folderId"

/**
 * Appends a filter, so only mails whose mydisk column is null or empty are counted.
 */
fun buildUndiskCountQuery(accountId: Int, folderId: Int) =
    buildCountQuery(accountId, folderId) + " and (mydisk isnull or mydisk==\"\")"

/**
 * The isDelete argument does not appear in the returned string.
 */
fun buildMailIdQuery(accountId: Int, folderId: Int, isDelete: Int) =
    "select distinct mailid from QM_MAIL_ATTACH where accountid=$accountId and folderid=$folderId and (mydisk isnull or mydisk==\"\")"

//endregion
