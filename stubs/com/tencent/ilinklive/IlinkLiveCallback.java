// Stand-in for the maker's live (channels) login SDK callback: the chat app's sign-in SDK is not
// rebuilt. Every result has a default that ignores it.
package com.tencent.ilinklive;

public interface IlinkLiveCallback {
    default void onLiveLoginResult(int code) {
    }

    default void onLiveUnInitResult(int code) {
    }

    default void onLiveLogoutResult(int code) {
    }

    default void onLiveMyInfoResult(int code, byte[] info) {
    }
}
