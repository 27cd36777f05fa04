/*
 * Lookup and filter helpers over account lists, plus a gate that delays a callback until a corp
 * default mail address is available. Most lookups take an Iterable of Account and return the first
 * match with find, or every match with filter, so list order decides which account wins when
 * several match. Several helpers read the shared AccountManager2 singleton's list instead of
 * taking one as a parameter. runWhenDefaultMailReady chains up to three GetCorpDefaultMail
 * requests, checking MailUtil.getDefaultMail after each, and runs the callback once.
 */
package unnamed

import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.protocol.MailUtil
import com.tencent.wework.foundation.api.callback.ICommonStringCallback

object AccountUtils {

    @JvmStatic
    fun findAccountByName(accountList: Iterable<Account>, email: String?): Account? {
        // Only accounts flagged isImapAccount qualify, the email must be equal, and the first such
        // account in iteration order is returned.
        return accountList.find {
            it.email == email &&
                    it.isImapAccount
        }
    }

    /** The account with that address, whatever its protocol; null when none has it. */
    @JvmStatic
    fun findAccountByEmail(accountList: Iterable<Account>, email: String?): Account? {
        return accountList.find { it.email == email }
    }

    /** The account that a vid is tied to: the one with the given xmail uin and address. */
    @JvmStatic
    fun findAccount(xmailUin: Long, email: String?): Account? {
        // Reads the singleton's current list, so the result depends on what AccountManager2 holds
        // at call time.
        return AccountManager2.shareInstance().accountList.find {
            it.xmailUin == xmailUin && it.email == email
        }
    }

    /** The accounts of the list, in its order. */
    @JvmStatic
    fun getAllAccounts(accountList: AccountList): List<Account> = accountList.accounts

    @JvmStatic
    fun findFirstValidAccount(accountList: Iterable<Account>): Account? {
        return accountList.find {
            // The first account in list order with isSecondFlagSet, or null if none has it.
            it.isSecondFlagSet
        }
    }

    @JvmStatic
    fun findCloudAccountByName(accountList: Iterable<Account>, email: String?): Account? {
        // A null or empty email falls back to the first cloud-protocol account, whatever its
        // address.
        return if(email.isNullOrEmpty()) {
            accountList.find {
                it.isCloudProtocol
            }
        } else {
            accountList.find {
                it.email == email && it.isCloudProtocol
            }
        }
    }

    @JvmStatic
    fun getAccountIds(): IntArray {
        val accountList = AccountManager2.shareInstance().accountList
        // Ids keep the singleton list's order, and an empty list gives an empty array.
        return accountList.map { it.id }.toIntArray()
    }

    @JvmStatic
    fun getEnabledAccountIds(): List<Int> {
        val accountList = AccountManager2.shareInstance().accountList
        // Selection is by isImapAccount alone, and ids keep list order.
        return accountList.filter {
            it.isImapAccount
        }.map { it.id }
    }

    @JvmStatic
    fun filterAvailableAccounts(accountList: Iterable<Account>): List<Account> {
        return accountList.filter {
            // An account passes if either flag is set.
            it.isNotConfigured || it.isEnabledFlag
        }
    }

    @JvmStatic
    fun findFirstAvailableAccount(): Account? {
        val accountList = AccountManager2.shareInstance().accountList

        // Returns the first account in list order whose protocol is cloud or agent, or null.
        return accountList.find {
            it.isCloudProtocol ||
                    it.isAgentProtocol
        }
    }

    @JvmStatic
    fun shouldShowPopFailure(account: Account?): Boolean {
        // A null account resolves the type for id 0. For types 0 and 1 the failure shows only for
        // a BusinessAccountFragment whose POP failure setting is on. Any other type always shows
        // it.
        return when(AccountTypeResolver.getInstance().resolveType(account?.id ?: 0)) {
            0, 1 -> {
                if(account !is BusinessAccountFragment) {
                    false
                } else {
                    QMSettingManager.sharedInstance().isPopMailFailure(account.id)
                }
            }
            else -> {
                true
            }
        }
    }

    // Retries fetching the corp default mail up to three times before completing
    @JvmStatic
    fun runWhenDefaultMailReady(onComplete: Runnable) {
        // Outside the corp environment the callback runs at once, on the calling thread.
        if (Environment2.isCorpEnvironment()) {
            MailConfigProvider.get()
                .GetCorpDefaultMail(object : ICommonStringCallback {
                    override fun onResult(errorCode: Int, data: String?) {
                        // The errorCode and data of the reply are ignored. Readiness is judged
                        // only by MailUtil.getDefaultMail being non-empty.
                        if (MailUtil.getDefaultMail().isNotEmpty()) {
                            onComplete.run()
                        } else {
                            MailConfigProvider.get().GetCorpDefaultMail(object : ICommonStringCallback {
                                override fun onResult(errorCode: Int, data: String?) {
                                    if (MailUtil.getDefaultMail().isNotEmpty()) {
                                        onComplete.run()
                                    } else {
                                        MailConfigProvider.get().GetCorpDefaultMail(object : ICommonStringCallback {
                                            override fun onResult(errorCode: Int, data: String?) {
                                                // The third reply runs onComplete whatever the
                                                // outcome, so after three requests the caller is not
                                                // left waiting.
                                                onComplete.run()
                                            }
                                        })
                                    }
                                }
                            })
                        }
                    }
                })
        } else {
            onComplete.run()
        }
    }
}
