package com.tencent.luggage.sdk.login;

import android.os.Parcelable;

/**
 * Stand-in for the outside mini-program runtime's user id: a user id that can be handed between
 * processes. It declares no members of its own.
 */
public interface MMUserId extends Parcelable {
}
