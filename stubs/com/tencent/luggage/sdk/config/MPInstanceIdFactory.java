// Stand-in for the mini-program host's instance-id factory (com.tencent.luggage), a host that is not rebuilt: called
// members only; an implementation makes the id of a mini-program instance from a time in milliseconds.
package com.tencent.luggage.sdk.config;

public interface MPInstanceIdFactory {
    String createInstanceId(long timeMillis);
}
