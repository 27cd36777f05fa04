/*
 * Answers IUser queries about local User objects by reading the WwUser.User info each one holds,
 * and returns an empty string, zero or null when the user or its info is missing. fillUserInfo
 * merges one user's info into another's, filling only target fields that are empty or unset;
 * isNeedFillContactInfoWx decides the contact field. getMailAddressForMailPlugin returns the first
 * non-blank of biz mail and alias. getUserMainDepartInfo picks a department by a flag bit and
 * falls back to the first entry.
 */
package com.tencent.wework.login.plugin;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.login.api.IUser;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.Logger3;

public class UserApiImpl implements IUser {
    private String getAliasFromUser(User user) {
        return (user == null || user.getInfo() == null) ? "" : user.getInfo().alias;
    }

    private String getBizMailFromUser(User user) {
        // The extras block can be absent even when info exists, so it is checked too; safeString
        // wraps bizMail before it is returned.
        return (user == null || user.getInfo() == null || user.getInfo().extras == null) ? "" : StringUtil3.safeString(user.getInfo().extras.bizMail);
    }

    private String getEmailAddrFromUser(User user) {
        return (user == null || user.getInfo() == null) ? "" : user.getInfo().emailAddr;
    }

    /**
     * Returns true only when both users have extras, the source's contactInfoWx (held in
     * targetContactWx despite its name) has a non-empty name, and the target's contactInfoWx is
     * null or nameless, so a named target entry is never overwritten.
     */
    private boolean isNeedFillContactInfoWx(@NonNull WwUser.User source, @NonNull WwUser.User target) {
        WwUser.User targetContactWx;
        WwUser.UserExtras sourceExts = source.extras;
        if (sourceExts == null || target.extras == null || (targetContactWx = sourceExts.contactInfoWx) == null || StringUtils3.isNullOrEmpty(targetContactWx.name)) {
            return false;
        }
        WwUser.User contactWxInfo = target.extras.contactInfoWx;
        return contactWxInfo == null || StringUtils3.isNullOrEmpty(contactWxInfo.name);
    }

    @Override // com.tencent.wework.login.api.IUser
    public User fillUserInfo(User source, User target) {
        if (source != null && target != null) {
            WwUser.User sourceUserInfo = source.getInfo();
            WwUser.User targetUserInfo = target.getInfo();
            if (sourceUserInfo != null && targetUserInfo != null) {
                if (WwUtil.isEmpty(targetUserInfo.ticket)) {
                    targetUserInfo.ticket = sourceUserInfo.ticket;
                }
                WwUser.UserExtras userExtras = targetUserInfo.extras;
                if (userExtras == null) {
                    // The target is given the source's extras reference, so both infos then share
                    // one extras object and later edits to it show in both.
                    targetUserInfo.extras = sourceUserInfo.extras;
                } else if (sourceUserInfo.extras != null) {
                    if (TextUtils.isEmpty(userExtras.contactKey)) {
                        targetUserInfo.extras.contactKey = sourceUserInfo.extras.contactKey;
                    }
                    if (WwUtil.isEmpty(targetUserInfo.extras.openid)) {
                        targetUserInfo.extras.openid = sourceUserInfo.extras.openid;
                    }
                    if (isNeedFillContactInfoWx(sourceUserInfo, targetUserInfo)) {
                        targetUserInfo.extras.contactInfoWx = sourceUserInfo.extras.contactInfoWx;
                    }
                }
                // Only a positive source value replaces a target value below 1: target 0 and
                // source 42 gives 42, while target -1 and source 0 leaves -1.
                if (targetUserInfo.cardSourceVid < 1 && sourceUserInfo.cardSourceVid > 0) {
                    targetUserInfo.cardSourceVid = sourceUserInfo.cardSourceVid;
                }
                target.setInfo(targetUserInfo);
            }
        }
        return target;
    }

    @Override // com.tencent.wework.login.api.IUser
    public long getCorpId(User user) {
        return (user == null || user.getInfo() == null) ? 0L : user.getInfo().corpid;
    }

    @Override // com.tencent.wework.login.api.IUser
    public String getDisplayName(User user) {
        return getDisplayName(user, true);
    }

    @Override // com.tencent.wework.login.api.IUser
    public String getMailAddressForMailPlugin(com.tencent.wework.foundation.api.model.IUser user) {
        // Any IUser that is not a local User yields an empty string.
        if (!(user instanceof User)) {
            return "";
        }
        User domainUser = (User) user;
        String bizMail = getBizMailFromUser(domainUser);
        Logger3.log("UserApiImpl", "getMailAddressForMailPlugin bizMail is ", bizMail);
        // Biz mail wins over alias; a blank value counts as absent, so a whitespace-only biz mail
        // moves on to the alias.
        if (!StringUtils3.isBlankString(bizMail)) {
            return bizMail;
        }
        String alias = getAliasFromUser(domainUser);
        Logger3.log("UserApiImpl", "getMailAddressForMailPlugin alias is ", alias);
        if (!StringUtils3.isBlankString(alias)) {
            return alias;
        }
        return "";
    }

    @Override // com.tencent.wework.login.api.IUser
    public String getMobilePhone(User user) {
        // toStringSafe also covers a null mobile field.
        return StringUtils3.toStringSafe((user == null || user.getInfo() == null) ? "" : user.getInfo().mobile);
    }

    @Override // com.tencent.wework.login.api.IUser
    public WwUser.UserDepartmentInfo getUserMainDepartInfo(User user) {
        if (user != null && user.getInfo() != null) {
            WwUser.UserDepartmentInfo[] infoArr = user.getInfo().userDeptInfoList;
            if (infoArr != null) {
                for (WwUser.UserDepartmentInfo userDepartmentInfo : infoArr) {
                    // attribute bit 0x10 marks the main department
                    if (userDepartmentInfo != null && (userDepartmentInfo.attr & 16) == 16) {
                        return userDepartmentInfo;
                    }
                }
            }
            // With no flagged entry, the first element is returned even if it is null; with no
            // info, null is returned.
            if (WwUtil.length(infoArr) > 0) {
                return infoArr[0];
            }
        }
        return null;
    }

    @Override // com.tencent.wework.login.api.IUser
    public boolean isMale(User user) {
        // Only a gender value of 2 gives false; 0, 1 and a missing user or info all count as male.
        return user == null || user.getInfo() == null || 2 != user.getInfo().gender;
    }

    @Override // com.tencent.wework.login.api.IUser
    public String getDisplayName(User user, boolean note) {
        // A null user gives an empty string; otherwise User.getDisplayName does the work with the
        // note flag.
        return user != null ? user.getDisplayName(note) : "";
    }
}
