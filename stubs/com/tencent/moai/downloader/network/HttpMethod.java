// Stand-in for the maker's downloader library (com.tencent.moai.downloader), which no registry serves:
// how a request sends its parameters.
package com.tencent.moai.downloader.network;

public enum HttpMethod {
    HttpMethod_GET,
    HttpMethod_POST,
    HttpMethod_MULTIPART
}
