/*
 * Resolves department paths for contact items and reports each one through DeptPathListener as a
 * flag, the item and a path string. setUserMainDeptPath tries, in order, a given path formatted
 * for the user, then the hidden-department case, then an asynchronous fetch through
 * UnitSearchHelper. fetchMainDeptPath asks DepartmentManager for the item's department paths.
 */
package com.tencent.wework.contact.model

import com.tencent.wework.contact.api.IContactItem
import com.tencent.weworklocal.foundation.callback.IGetPathsByUser
import unnamed.DepartmentManager
import unnamed.DeptPathListener
import unnamed.Logger7
import unnamed.UnitSearchHelper

class UnitSearchService {
    private val repositoryLazy = lazy { UnitSearchHelper() }
    private val repository by repositoryLazy


    fun fetchMainDeptPath(contactItem: IContactItem, listener: DeptPathListener?) {
        DepartmentManager.getInstance().getDepartmentPaths(
            repository,
            contactItem.department,
            object : IGetPathsByUser {
                // errCode is not checked; the flag is always true and the result string is passed
                // on unchanged.
                override fun onResult(errCode: Int, s: String) {
                    listener?.onResult(true, contactItem, s)
                }
            })
    }

    /**
     * 这个路径是异步加载的，所以要给显示到UI层，在回调里面做具体UI操作
     */
    fun setUserMainDeptPath(item: IContactItem?, listener: DeptPathListener?, path:String?) {
        // A missing item or user is reported with false and an empty path, and nothing is fetched.
        if (item == null || item.user == null) {
            listener?.onResult(false, item, "")
            return
        }

        val user = item.user!!

        if (!path.isNullOrEmpty()) {
            val searchPath = item.formatNameFor(path, user)
            // An empty formatted result falls through to the checks below instead of being
            // reported.
            if (searchPath.isNotEmpty()) {
                listener?.onResult(false, item, searchPath)
                return
            }
        }

        // Hidden departments report true with an empty path and skip the fetch.
        if (user.isDeptHiden) {
            Logger7.logWithArgs("UnitSearchHelper", "setUserMainDeptPath is hide department", user.remoteId, user.name)
            listener?.onResult(true, item, "")
            return
        }


        // The lambda's path shadows the parameter, and the helper's isSync value is passed through
        // as the flag.
        repository.fetchUserMainDeptPath(item.user!!) { path, isSync ->
            listener?.onResult(isSync, item, path)
        }
    }

}
