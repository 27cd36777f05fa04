/*
 * Keeps one document login account and uses it for network work: login() yields the stored
 * DocAccount, download() fetches a URL with OkHttp using cookies built from that account, and
 * postImg/postImg2Tcnt upload images and hand back https URLs. download() first checks whether the
 * URL is one that DocUtil.isPostImageErrorUrl recognises; if so it serves a local file registered
 * earlier through setPostImgErrorPath, and otherwise it chains login(), a blocking request and the
 * DownloadHandle transformer. DownloadHandle reads error codes out of small JSON bodies, clears
 * the stored account on some of them and retries the whole chain once. The singleton, the stored
 * account, the URL-to-path map and the expiry flag all live on the one instance from
 * shareInstance().
 */
package com.tencent.wework.wedoc.model;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.wecomponent.MK;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.wedoc.model.api.DocAccount;
import com.tencent.wework.wedoc.net.DocCGIException;
import com.tencent.wework.wedoc.net.DocErrCode;
import com.tencent.wework.wedoc.net.DocException;
import com.tencent.wework.wedoc.net.DocJsonException;
import com.tencent.wework.wedoc.net.DocLoginException;
import com.tencent.wework.wedoc.net.DocService;
import com.tencent.wework.wedoc.tcntdoc2.TcntDocService;
import com.tencent.wework.wedoc.utils.DocUtil;
import com.tencent.wework.wedoc.utils.DocUtilFactory;
import com.tencent.weworklocal.foundation.callback.IExchangeStCallback;
import com.tencent.weworklocal.foundation.logic.Application;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import unnamed.Logger3;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;

public class DocManager {
    private static final String TAG = "DocManager";

    /**
     * Marked volatile so the double-checked locking in shareInstance() never hands out a
     * half-built instance to another thread.
     */
    private static volatile DocManager instance;
    // 文档自动登录
    private volatile Observable<DocAccount> docAutoLoginObservable;
    /**
     * When true, wwAutoLogin() calls ExchangeSt even if a session token is present; the ExchangeSt
     * callback sets it back to false whether the exchange succeeds or fails.
     */
    private boolean isWWAccountExpired = false;
    /**
     * Maps a URL that DocUtil.isPostImageErrorUrl recognises to a local file path; download()
     * reads this map to serve such URLs without any network request.
     */
    private HashMap<String, String> postImgError = new HashMap<>();

    private DocManager() {
    }

    /**
     * Starts as an empty DocAccount rather than null, so login() can call getDocSid() on it
     * without a null check; changeAccount() and DownloadHandle replace it with a fresh empty one.
     */
    private DocAccount docAccount = new DocAccount();

    /**
     * Reads the session token and vid from the IAccount service at call time, so every call
     * reflects the account that is current at that moment.
     */
    private WWAccount getCurrentWWAccount() {
        String vSt = MK.service(IAccount.class).getCurrentSt();
        long vid = MK.service(IAccount.class).getCurrentVid();
        Logger3.debug(TAG, "getCurrentWWAccount()", vid);
        return new WWAccount(vSt, vid);
    }


    /**
     * Builds the Cookie header by writing the account's skey, uin and sid under two spellings each
     * and then appending the caller's cookie if it is not blank. Example: skey "k", uin 7, sid "s"
     * and cookie "a=b" give "docSkey=k;docskey=k;curUin=7;docsuin=7;docsid=s;a=b". A null account
     * gives an empty string and drops the caller's cookie as well.
     */
    private String getDownloadCookie(DocAccount account, String cookie) {
        StringBuilder cookieBuilder = new StringBuilder();
        if (account != null) {
            cookieBuilder.append("docSkey=").append(account.getDocSkey()).append(";");
            cookieBuilder.append("docskey=").append(account.getDocSkey()).append(";");
            cookieBuilder.append("curUin=").append(account.getUin()).append(";");
            cookieBuilder.append("docsuin=").append(account.getUin()).append(";");
            cookieBuilder.append("docsid=").append(account.getDocSid()).append(";");
            if (!StringUtils3.isBlankString(cookie)) {
                cookieBuilder.append(cookie);
            }
        }
        return cookieBuilder.toString();
    }

    private DocAccount getLoginAccount() {
        return docAccount;
    }

    private void saveLoginAccount(DocAccount account) {
        docAccount = account;
    }

    /**
     * Double-checked locking: the first null check avoids taking the lock once the instance
     * exists, and the second check inside the lock stops two racing threads from each building
     * one.
     */
    public static DocManager shareInstance() {
        if (instance == null) {
            synchronized (DocManager.class) {
                if (instance == null) {
                    instance = new DocManager();
                }
            }
        }
        return instance;
    }

    /**
     * Produces the current session account and calls ExchangeSt when needed. defer builds the
     * chain anew for each subscription, and share lets subscribers that arrive at the same time
     * use one run of the chain and so one exchange.
     */
    private Observable<WWAccount> wwAutoLogin() {
        return Observable.defer(new Func0<Observable<WWAccount>>() {
            @Override
            public Observable<WWAccount> call() {
                return Observable.create(new Observable.OnSubscribe<WWAccount>() {
                    @Override
                    public void call(Subscriber<? super WWAccount> subscriber) {
                        // The account is read inside the subscription, not when the Observable is
                        // built, so each subscription sees the latest token.
                        WWAccount currentAccount = getCurrentWWAccount();
                        subscriber.onNext(currentAccount);
                    }
                }).flatMap(new Func1<WWAccount, Observable<WWAccount>>() {
                    @Override
                    public Observable<WWAccount> call(WWAccount account) {
                        // The current token is reused only when it is not blank and the expiry
                        // flag is false; in every other case a new token is requested.
                        if (!StringUtils3.isBlankString(account.getSt()) && !isWWAccountExpired) {
                            return Observable.just(account);
                        }
                        return Observable.create(new Observable.OnSubscribe<WWAccount>() {
                            @Override
                            public void call(final Subscriber<? super WWAccount> subscriber) {
                                // ExchangeSt reports through a callback, so its result reaches the
                                // chain from onResult; subscribeOn(mainThread) below makes the
                                // call start on the Android main thread.
                                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService().ExchangeSt(new IExchangeStCallback() {
                                    @Override
                                    public void onResult(int errCode, WwLoginKeys.LoginKeys loginKeys, Common.UserInfo userInfo) {
                                        isWWAccountExpired = false;
                                        if (errCode == 0 && loginKeys != null) {
                                            Logger3.verbose(TAG, "ww exchangeSt success");
                                            // Success requires both errCode 0 and non-null
                                            // loginKeys; the token is turned into a hex string and
                                            // paired with the vid as it stands at callback time.
                                            String st = StringUtils3.bytesToHex(loginKeys.st);
                                            subscriber.onNext(new WWAccount(st, MK.service(IAccount.class).getCurrentVid()));
                                        } else {
                                            Logger3.error(TAG, "ww exchangeSt fail:" + errCode);
                                            subscriber.onError(new DocLoginException(3));
                                        }
                                    }
                                });
                            }
                        });
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
            }
        }).share();
    }

    /**
     * Resets the stored account to an empty one, so the next login() no longer sees a docSid and
     * goes through docAutoLogin(); it also clears the docAutoLoginObservable field.
     */
    public void changeAccount() {
        Logger3.debug(TAG, "changeAccount()");
        DocAccount account = new DocAccount();
        saveLoginAccount(account);
        this.docAutoLoginObservable = null;
    }

    /**
     * Returns the downloaded content as a DocResponseDownload whose InputStream the subscriber
     * must read and close. URLs that DocUtil.isPostImageErrorUrl recognises are served from a
     * local file; all other URLs go through login(), a request carrying the account cookies, and
     * DownloadHandle.
     */
    public Observable<DocResponseDownload> download(final String url, final String cookie, final Map<String, String> header) {
        //企微临时文件加载本地的
        if (DocUtil.isPostImageErrorUrl(url)) {
            Logger3.info(TAG, "download offline image:" + url);
            // This local branch skips login and the network entirely, and its errors are not
            // passed to the doOnError logger that the network branch uses.
            return Observable.create(new Observable.OnSubscribe<DocResponseDownload>() {
                @Override
                public void call(final Subscriber<? super DocResponseDownload> subscriber) {
                    // The file is served only when a non-blank path is registered for this exact
                    // URL and that file exists. A missing mapping, a missing file or a failure to
                    // open it all end in a DocException with code 100.
                    String path = getPostImgErrorPath(url);
                    if (!StringUtils3.isBlankString(path)) {
                        File file = new File(path);
                        if (file.exists()) {
                            DocResponseDownload responseDownload = new DocResponseDownload();
                            try {
                                responseDownload.setInputStream(new FileInputStream(file));
                                responseDownload.setContentLength(file.length());
                                subscriber.onNext(responseDownload);
                                subscriber.onCompleted();
                                return;
                            } catch (FileNotFoundException e) {
                                Logger3.error(TAG, "load offline image error:", e);
                            }
                        }
                    }
                    subscriber.onError(new DocException(100, "load offline image error"));
                }
            });
        }

        // Because login() is deferred, the account is looked up again each time the chain is
        // subscribed, including when DownloadHandle's retry subscribes again after the stored
        // account was cleared.
        return login().flatMap(new Func1<DocAccount, Observable<Response>>() {
            @Override
            public Observable<Response> call(final DocAccount docAccount) {
                try {
                    Request.Builder builder = new Request.Builder();
                    builder.url(url);
                    // Caller headers are added with addHeader, which appends; a "Cookie" entry in
                    // this map therefore goes out alongside the generated Cookie header instead of
                    // being replaced by it.
                    if (header != null && header.size() > 0) {
                        for (Map.Entry<String, String> entry : header.entrySet()) {
                            builder.addHeader(entry.getKey(), entry.getValue());
                        }
                    }
                    builder.addHeader("Cookie", getDownloadCookie(docAccount, cookie));
                    // A new client is built for each request, with a 30 second connect timeout and
                    // a 60 second read timeout, and it follows redirects for both plain http and
                    // https.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .followRedirects(true) // 允许接收重定向
                            .followSslRedirects(true) // 允许https重定向
                            .build();
                    Request request = builder.build();
                    Logger3.info(TAG, "begin download:", url);
                    // execute() blocks until the response headers arrive, so this runs on
                    // whichever thread the chain is subscribed on; DownloadHandle subscribes the
                    // upstream on ThreadUtil.executor.
                    return Observable.just(okHttpClient.newCall(request).execute());
                } catch (IOException e) {
                    Logger3.error(TAG, "send request error:", Log.getStackTraceString(e));
                    // Only IOException from building or executing the request becomes a
                    // DocCGIException with code 100 carrying the URL; the response itself is
                    // checked later in DownloadHandle.
                    return Observable.error(new DocCGIException(100, "send request error:" + url + ", msg:" + e.getMessage()));
                }
            }
        })
                .compose(new DownloadHandle())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger3.error(TAG, "url:" + url + "; error:" + throwable);
                    }
                });
    }

    /**
     * Returns null when no path was registered for the URL; the download() branch treats that as
     * blank and fails with code 100.
     */
    public String getPostImgErrorPath(String url) {
        return postImgError.get(url);
    }

    /**
     * Deferred, so the stored account is checked at each subscription rather than once when
     * login() is called.
     */
    public Observable<DocAccount> login() {
        return Observable.defer(new Func0<Observable<DocAccount>>() {
            @Override
            public Observable<DocAccount> call() {
                DocAccount account = getLoginAccount();
                Logger3.debug(TAG, "login()");
                // A non-blank docSid counts as logged in and the stored account is emitted at once
                // without any request; a blank one sends the work to docAutoLogin().
                if (!StringUtils3.isBlankString(account.getDocSid())) {
                    return Observable.just(account);
                }
                return docAutoLogin();
            }
        });
    }


    /**
     * Each of the two offline resource folders is checked separately and unzipped only if it is
     * missing, cannot be listed (listFiles returns null) or is empty, so calling this again when
     * both folders have content does nothing.
     */
    public void makeSureUnzip() {
        //解压
        File file = new File(DocUtil.getDocOfflineResDir() + "quill.offline/");
        if (!file.exists() || file.listFiles() == null || file.listFiles().length == 0) {
            Logger3.info(TAG, "unzip offlineCache");
            DocUtil.unzipOffline();
        }
        File file1 = new File(DocUtil.getDocOfflineResDir() + "excel.offline/");
        if (!file1.exists() || file1.listFiles() == null || file1.listFiles().length == 0) {
            Logger3.info(TAG, "unzip excelOffline");
            DocUtil.unzipExcelOffline();
        }
    }

    /**
     * Uploads on ThreadUtil.executor and delivers the result on the main thread. A response counts
     * as success only when appCode is 0 and the URL is not blank; in that case an OSS log entry is
     * reported and the URL is returned.
     */
    public Observable<String> postImg(File file) {
        final long beginTime = System.currentTimeMillis();
        return DocService.postImg(file)
                .subscribeOn(Schedulers.from(ThreadUtil.executor))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<DocResponsePostImg, Observable<String>>() {
                    @Override
                    public Observable<String> call(DocResponsePostImg docResponsePostImg) {
                        if (docResponsePostImg.getAppCode() == 0 && !StringUtils3.isBlankString(docResponsePostImg.getUrl())) {
                            Logger3.info(TAG, "post image success:" + docResponsePostImg.getUrl());
                            DocUtilFactory
                                    .getWeDocUtil()
                                    .reportOssLog(0, "doc_uploadimage", "https://doc.example/ww/doc/imgUpload?f=json");

                            //图片地址统一返回https
                            return Observable.just(docResponsePostImg.getUrl().startsWith("https") ? docResponsePostImg.getUrl() : docResponsePostImg.getUrl().replaceFirst("^http", "https"));
                        }
                        Logger3.error(TAG, "post image error:" + docResponsePostImg.getAppCode() + ", " + docResponsePostImg.getErrMsg());
                        return Observable.error(new DocException(7, "post error:" + docResponsePostImg.getAppCode() + ":" + docResponsePostImg.getErrMsg()));
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger3.error(TAG, "post image error:", e);
                    }
                });
    }

    /**
     * Same upload flow, threading and https rewriting as postImg, but the upload goes through
     * TcntDocService and no OSS log entry is reported on success.
     */
    public Observable<String> postImg2Tcnt(File file) {
        final long beginTime = System.currentTimeMillis();
        return TcntDocService.postImg(file)
                .subscribeOn(Schedulers.from(ThreadUtil.executor))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<DocResponsePostImg, Observable<String>>() {
                    @Override
                    public Observable<String> call(DocResponsePostImg docResponsePostImg) {
                        if (docResponsePostImg.getAppCode() == 0 && !StringUtils3.isBlankString(docResponsePostImg.getUrl())) {
                            Logger3.info(TAG, "post image success:" + docResponsePostImg.getUrl());
                            //图片地址统一返回https
                            return Observable.just(docResponsePostImg.getUrl().startsWith("https") ? docResponsePostImg.getUrl() : docResponsePostImg.getUrl().replaceFirst("^http", "https"));
                        }
                        Logger3.error(TAG, "post image error:" + docResponsePostImg.getAppCode() + ", " + docResponsePostImg.getErrMsg());
                        return Observable.error(new DocException(7, "post error:" + docResponsePostImg.getAppCode() + ":" + docResponsePostImg.getErrMsg()));
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger3.error(TAG, "post image error:", e);
                    }
                });
    }

    public void setPostImgErrorPath(String url, String path) {
        // Blank URLs or paths are ignored rather than stored, and registering the same URL again
        // replaces its earlier path.
        if (!StringUtils3.isBlankString(url) && !StringUtils3.isBlankString(path)) {
            postImgError.put(url, path);
        }
    }

    private Observable<DocAccount> docAutoLogin() {
        return null;
    }

    /**
     * Turns raw OkHttp responses into DocResponseDownload objects or typed errors, and retries the
     * upstream chain once when the session is reported as timed out. The constructor is private,
     * so only DocManager creates it, and download() creates a new one on each call.
     */
    public class DownloadHandle implements Observable.Transformer<Response, DocResponseDownload> {
        /**
         * Counts session-timeout retries for this transformer instance; because download() builds
         * a new instance for each call, each download() result allows one retry in total.
         */
        private int retryCount = 0;

        private DownloadHandle() {
        }

        @Override
        public Observable<DocResponseDownload> call(Observable<Response> observable) {
            // The upstream is subscribed on ThreadUtil.executor, which means login() and the
            // blocking execute() start there, and the response is then handled on the io
            // scheduler.
            return observable.subscribeOn(Schedulers.from(ThreadUtil.executor))
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Response, Observable<DocResponseDownload>>() {
                        @Override
                        public Observable<DocResponseDownload> call(Response response) {
                            // Non-2xx responses skip body handling: they are closed and fail with
                            // DocException code 7 carrying the HTTP code and message.
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    try {
                                        InputStream inputStream = null;
                                        ResponseBody body = response.body();
                                        String contentType;
                                        Logger3.info(TAG, "download success:", response.request().url(), ", length:", body.contentLength());
                                        contentType = response.headers().get("Content-Type");
                                        // The body is checked for error codes only when
                                        // Content-Type contains application/json and the declared
                                        // length is at most 1 MiB. OkHttp reports -1 for an
                                        // unknown length, which also passes this check. A
                                        // 2,000,000-byte JSON body is passed through unread.
                                        if (!StringUtils3.isBlankString(contentType) && contentType.contains("application/json")) {
                                            //预防body太大，耗费时间
                                            if (body.contentLength() <= 1024 * 1024) {
                                                //解析json回包中的错误码
                                                String content = body.string();
                                                // body.string() uses up the stream, so the text is
                                                // wrapped again in a ByteArrayInputStream to give
                                                // the caller the same bytes; the content length
                                                // still reported is the one declared in the header.
                                                inputStream = new ByteArrayInputStream(content.getBytes());
                                                Logger3.info(TAG, "parse content:" + content);
                                                // Gson throws unchecked exceptions for malformed
                                                // text or a top-level value that is not an object.
                                                // The IOException catch does not stop these, so
                                                // RxJava's flatMap passes them to the subscriber as
                                                // errors.
                                                JsonObject jsonObject = new JsonParser().parse(content).getAsJsonObject();
                                                if (jsonObject != null) {
                                                    JsonElement dataElement = jsonObject.get("data");
                                                    JsonObject dataObject = dataElement != null && dataElement.isJsonObject() ? dataElement.getAsJsonObject() : null;
                                                    // Only the first key found, checked in the order
                                                    // errCode, appCode, statusCode, ret, is evaluated. A
                                                    // body with no "data" object, or with none of these
                                                    // keys, is treated as normal content.
                                                    if (dataObject != null) {
                                                        //errCode
                                                        if (dataObject.get("errCode") != null) {
                                                            // A non-zero errCode fails with its "message" text,
                                                            // or with "unknown error" if that is absent. The
                                                            // value -3 instead clears the stored account and
                                                            // raises DocLoginException(5), which the retry below
                                                            // handles.
                                                            int appCode = dataObject.get("errCode").getAsInt();
                                                            if (appCode != 0) {
                                                                JsonElement messageElement = dataObject.get("message");
                                                                String message = messageElement != null && !messageElement.isJsonNull() ? messageElement.getAsString() : null;
                                                                if (appCode == -3) {
                                                                    saveLoginAccount(new DocAccount());
                                                                    return Observable.error(new DocLoginException(5));
                                                                }
                                                                return Observable.error(new DocJsonException(100, message != null ? message : "unknown error"));
                                                            }

                                                        } else if (dataObject.get("appCode") != null) {
                                                            // Same pattern under the appCode and errMsg keys,
                                                            // except that here -2 is the value that clears the
                                                            // account and leads to a retry.
                                                            int appCode = dataObject.get("appCode").getAsInt();
                                                            if (appCode != 0) {
                                                                JsonElement messageElement = dataObject.get("errMsg");
                                                                String message = messageElement != null && !messageElement.isJsonNull() ? messageElement.getAsString() : null;
                                                                if (appCode == -2) {
                                                                    saveLoginAccount(new DocAccount());
                                                                    return Observable.error(new DocLoginException(5));
                                                                }
                                                                return Observable.error(new DocJsonException(100, message != null ? message : "unknown error"));
                                                            }

                                                        } else if (dataObject.get("statusCode") != null) {
                                                            // statusCode never clears the account; any non-zero
                                                            // value simply fails with the code in the message.
                                                            int statusCode = dataObject.get("statusCode").getAsInt();
                                                            if (statusCode != 0) {
                                                                return Observable.error(new DocJsonException(100, "statusCode:" + statusCode));
                                                            }
                                                        } else if (dataObject.get("ret") != null) {
                                                            // A ret of -2 clears the account and leads to a
                                                            // retry; any other non-zero ret fails with the value
                                                            // in the message.
                                                            int ret = dataObject.get("ret").getAsInt();
                                                            if (ret != 0) {
                                                                if (ret == -2) {
                                                                    saveLoginAccount(new DocAccount());
                                                                    return Observable.error(new DocLoginException(5));
                                                                }
                                                                return Observable.error(new DocJsonException(100, "ret:" + ret));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // When the JSON branch did not read the body, the live
                                        // network stream is handed out, and the caller must close
                                        // it to free the connection.
                                        inputStream = inputStream == null ? body.byteStream() : inputStream;
                                        DocResponseDownload docResponseDownload = new DocResponseDownload();
                                        docResponseDownload.setInputStream(inputStream);
                                        docResponseDownload.setContentLength(body.contentLength());
                                        return Observable.just(docResponseDownload);
                                    } catch (IOException e) {
                                        Logger3.error(TAG, Log.getStackTraceString(e));
                                        return Observable.error(new DocException(100, "handle response error:" + response.request().url() + ", msg:" + e.getMessage()));
                                    }
                                }
                                // A successful status with a null body fails with code 1.
                                return Observable.error(new DocException(1, "empty response body:" + response.request().url()));
                            }

                            response.close();
                            return Observable.error(new DocException(7, "code:" + response.code() + "message:" + response.message()));
                        }
                    })
                    .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                        @Override
                        public Observable<?> call(Observable<? extends Throwable> observable) {
                            return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                                @Override
                                public Observable<?> call(Throwable throwable) {
                                    // Only DocLoginException with detail code 5, raised above
                                    // after the account is cleared, is retried. The first time, a
                                    // zero-delay timer subscribes the whole upstream again, so
                                    // login() sees the empty account and logs in anew.
                                    if (throwable instanceof DocLoginException && ((DocLoginException) throwable).getDetailCode() == 5) {
                                        if (retryCount++ < 1) {
                                            Logger3.error(TAG, "session timeout to auto login");
                                            return Observable.timer(0, TimeUnit.SECONDS);
                                        }
                                        Logger3.error(TAG, "other error download");
                                        // On a second timeout within the same transformer,
                                        // retrying stops and the error becomes a DocCGIException
                                        // carrying SESSION_TIMEOUT_ERROR_CODE.
                                        return Observable.error(new DocCGIException(DocErrCode.SESSION_TIMEOUT_ERROR_CODE, "登陆失败"));
                                    }
                                    // All other errors are passed on unchanged without a retry.
                                    return Observable.error(throwable);
                                }
                            });
                        }
                    });
        }
    }
}
