/*
 * Observer told of a file's changed permission brief info, as raw bytes.
 */
package com.tencent.wework.foundation.observer;

public interface IFileSecurityServiceObserver {
    void OnPermissionBriefInfoChange(String xmlPath, byte[] permissionBriefInfo);
}
