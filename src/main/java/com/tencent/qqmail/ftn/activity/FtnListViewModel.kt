/*
 * Decides whether the file-transfer list shows the VIP drop banner and reports the result to
 * showVipDropTipLiveData as ShowData. Only a simple-protocol account whose preference still asks
 * for the tip triggers a user-info request. Every other account gets ShowData(false, 0) at once.
 */
package com.tencent.qqmail.ftn.activity

import com.tencent.qqmail.search.m
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.tencent.qqmail.ftn.FtnSharePerference
import com.tencent.qqmail.xmail.datasource.net.model.ftn.UserinfoRsp
import unnamed.Account
import unnamed.AccountBoundTask
import unnamed.ShowData
import io.reactivex.functions.Consumer

class FtnListViewModel(application: Application) : AndroidViewModel(application) {
    val showVipDropTipLiveData by lazy { MutableLiveData<ShowData>() }

    fun refreshVipDropTip(account: Account) {
        if (account.isSimpleProtocol && FtnSharePerference.Companion.needShowVipDropTip(account.id)) {
            (account as AccountBoundTask).buildRequest().ftnUserInfo().subscribe(Consumer<UserinfoRsp> {
                // A null is_vip_qq counts as not VIP. A VIP gets ShowData(true, 1) once the tip
                // has been read and ShowData(true, 0) before that.
                if (it.is_vip_qq == true) {
                    showVipDropTipLiveData.m(
                        if (FtnSharePerference.Companion.hasReadVipTip(account.id)) ShowData(
                            true,
                            1
                        ) else ShowData(true, 0)
                    )
                } else {
                    showVipDropTipLiveData.m(ShowData(false, 0))
                }
            }, Consumer<Throwable> { })
        } else {
            showVipDropTipLiveData.m(ShowData(false, 0))
        }
    }
}
