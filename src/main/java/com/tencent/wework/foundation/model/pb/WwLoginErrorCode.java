/*
 * Gives each outcome of a login attempt a fixed int code, with 0 meaning success and every other
 * value naming a failure or a further step to take. As interface fields the constants are
 * implicitly public static final and are compile-time constants, so callers copy the values into
 * their own bytecode; changing a number means recompiling every user. Classes that implement the
 * interface can use the names without qualifying them. The values fall in two bands, 0 to 57 and
 * 100 to 121, and no two constants share a value.
 */
package com.tencent.wework.foundation.model.pb;

/**
 * There are 78 constants, listed by name rather than by value, so a new code must be checked
 * against the whole list to avoid reusing a number. Within the two bands no constant takes 44 or
 * 113.
 */
public interface WwLoginErrorCode {
    public static final int Login_Error_AccountDisabled = 12;
    public static final int Login_Error_AccountNotExsit = 1;
    public static final int Login_Error_AutoVerifyFailed = 48;
    public static final int Login_Error_BindWxFailed = 32;
    public static final int Login_Error_CannotFindCorp = 39;
    public static final int Login_Error_CaptchaError = 7;
    public static final int Login_Error_CaptchaExpired = 41;
    public static final int Login_Error_CaptchaFreq = 42;
    public static final int Login_Error_CaptchaUsed = 9;
    public static final int Login_Error_ComplementPhoneNumber = 27;
    public static final int Login_Error_ConnectTimeout = 4;
    public static final int Login_Error_CouldNotConnect = 3;
    /**
     * Codes from 100 upward form the second band; this one, 120, sits near its top, whose highest
     * value is 121.
     */
    public static final int Login_Error_DeleteAccount = 120;
    public static final int Login_Error_Device_Bind_By_Other = 105;
    public static final int Login_Error_Device_Cleared = 107;
    public static final int Login_Error_Device_Forbidden = 104;
    public static final int Login_Error_EmailAlreadyBinded = 40;
    public static final int Login_Error_Go_Personal_Create = 116;
    public static final int Login_Error_Has_RoomInvite_Corp = 52;
    public static final int Login_Error_InitVirtualCorpFailed = 45;
    public static final int Login_Error_Invalid_Vid_For_Test = 112;
    public static final int Login_Error_MemberNoJoin = 36;
    public static final int Login_Error_MobileCreateCorpFail = 53;
    public static final int Login_Error_MobileCreateCorpFail_SpamCorpName = 110;
    public static final int Login_Error_NeedCheckDevice = 118;
    public static final int Login_Error_NeedCheckTrustDevice = 121;
    /**
     * This code, 33, is one of several in the low 30s that name corp selection or matching steps:
     * 31, 33, 34, 35, 36 and 39.
     */
    public static final int Login_Error_NeedChooseCorp = 33;
    public static final int Login_Error_NeedDoSoc = 111;
    public static final int Login_Error_NeedExtraContract = 117;
    public static final int Login_Error_NeedPhoneNumber = 6;
    public static final int Login_Error_NeedSecondPassword = 100;
    public static final int Login_Error_NeedToken = 10;
    public static final int Login_Error_NewDevLoginCheck = 119;
    public static final int Login_Error_NoBankCard = 50;
    public static final int Login_Error_NoCorpMatched = 35;
    public static final int Login_Error_NoVidMapped = 8;
    public static final int Login_Error_NotRealName = 49;
    /**
     * This is the only zero value and no value is negative, so a caller can test success by
     * comparing with 0 and treat any other value as a failure or a follow-up step.
     */
    public static final int Login_Error_OK = 0;
    /**
     * Codes 54 to 57 form one contiguous run of names that share one prefix.
     */
    public static final int Login_Error_OutlookErr = 54;
    public static final int Login_Error_OutlookNoWhiteNoToken = 57;
    public static final int Login_Error_OutlookNotInWhiteList = 56;
    public static final int Login_Error_OutlookTokenUserNotPermit = 55;
    public static final int Login_Error_PasswordError = 2;
    public static final int Login_Error_Personal_LowVersionWindows = 115;
    public static final int Login_Error_Personal_Not_Allow_Mac = 114;
    /**
     * The names that share this prefix hold 13 to 22 in a contiguous run, plus 106 in the upper
     * band, so a range check on 13 to 22 alone would miss Login_Error_QrCodeOverLimit.
     */
    public static final int Login_Error_QrCodeAuthDevice = 16;
    public static final int Login_Error_QrCodeGeneral = 18;
    public static final int Login_Error_QrCodeGetRedisEmpty = 19;
    public static final int Login_Error_QrCodeLoginAlready = 20;
    public static final int Login_Error_QrCodeLoginFailed = 15;
    public static final int Login_Error_QrCodeLoginStatus = 21;
    public static final int Login_Error_QrCodeNeverLogin = 14;
    public static final int Login_Error_QrCodeOverLimit = 106;
    public static final int Login_Error_QrCodeParse = 13;
    public static final int Login_Error_QrCodeSerialize = 17;
    public static final int Login_Error_QrCodeUserRecognize = 22;
    public static final int Login_Error_ReachedMaximumDevices = 101;
    public static final int Login_Error_SSL_Version = 103;
    public static final int Login_Error_SearchCorpRepeat = 43;
    public static final int Login_Error_ServiceNotOpened = 102;
    public static final int Login_Error_TGTInvalid = 24;
    public static final int Login_Error_Tencent_OaWx_NotSame = 108;
    public static final int Login_Error_Tencent_Should_WXLogin = 109;
    public static final int Login_Error_TokenError = 11;
    public static final int Login_Error_UnKnownRealName = 51;
    /**
     * The unknown-error code is an ordinary value, 26, not a negative or top-of-range sentinel, so
     * code mapping unexpected results must name it explicitly.
     */
    public static final int Login_Error_Unknown = 26;
    public static final int Login_Error_UserAlreadyRegister = 30;
    public static final int Login_Error_UserCancel = 25;
    public static final int Login_Error_UserNoPermission = 23;
    public static final int Login_Error_UserNoRegister = 29;
    public static final int Login_Error_VerifyCorpInfo3Times = 34;
    public static final int Login_Error_VerifyCorpInfoFailed = 31;
    public static final int Login_Error_VersionLowDisabled = 28;
    public static final int Login_Error_WXAuthFailed = 5;
    public static final int Login_Error_WXNotMatch = 37;
    /**
     * Codes whose names carry Captcha are scattered: 7, 9, 38, 41, 42, 46 and 47, so they cannot
     * be grouped by range.
     */
    public static final int Login_Error_WaitCaptcha = 38;
    public static final int Login_Error_WaitMailCaptcha = 47;
    public static final int Login_Error_WaitMobileCaptcha = 46;
}
