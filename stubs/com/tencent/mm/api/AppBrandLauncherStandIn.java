// Stand-in for the mini-program host, an outside program that this app does not hold: it keeps each
// launch request as given and answers launch() with an error to the request's observer, since no
// host is present to open the mini-program.
package com.tencent.mm.api;

import android.content.Context;
import android.os.Bundle;

public final class AppBrandLauncherStandIn implements IAppBrandLauncher {

    /** The error code a launch answers when no mini-program host is present. */
    public static final int ERROR_NO_HOST = -1;

    @Override
    public LaunchRequest obtain(String appId) {
        return new Request(null, appId);
    }

    @Override
    public LaunchRequest obtain(String username, String appId) {
        return new Request(username, appId);
    }

    @Override
    public LaunchRequest obtainPreInstall(AppBrandPreInstall preInstall) {
        return new Request(preInstall.username, preInstall.appid).pkgType(preInstall.versionType)
                .version(preInstall.version);
    }

    @Override
    public Report createReport() {
        return new SceneReport();
    }

    static final class SceneReport implements Report {
        int fromScene;

        @Override
        public Report fromScene(int fromScene) {
            this.fromScene = fromScene;
            return this;
        }
    }

    static final class Request implements LaunchRequest {
        String username;
        final String appId;
        String enterPath;
        long version;
        int pkgType;
        int visitScene;
        IdKey_78503230.FromScene fromScene;
        Bundle extras;
        Bundle actionBar;
        Report report;
        FutureCallback callback;

        Request(String username, String appId) {
            this.username = username;
            this.appId = appId;
        }

        @Override
        public LaunchRequest username(String username) {
            this.username = username;
            return this;
        }

        @Override
        public LaunchRequest enterPath(String enterPath) {
            this.enterPath = enterPath;
            return this;
        }

        @Override
        public LaunchRequest version(long version) {
            this.version = version;
            return this;
        }

        @Override
        public LaunchRequest pkgType(int pkgType) {
            this.pkgType = pkgType;
            return this;
        }

        @Override
        public LaunchRequest visitScene(int visitScene) {
            this.visitScene = visitScene;
            return this;
        }

        @Override
        public LaunchRequest fromScene(IdKey_78503230.FromScene fromScene) {
            this.fromScene = fromScene;
            return this;
        }

        @Override
        public LaunchRequest withBundle(Bundle bundle) {
            this.extras = bundle;
            return this;
        }

        @Override
        public LaunchRequest withActionBar(Bundle actionBar) {
            this.actionBar = actionBar;
            return this;
        }

        @Override
        public LaunchRequest withReport(Report report) {
            this.report = report;
            return this;
        }

        @Override
        public LaunchRequest observeOn(FutureCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        public void launch(Context context) {
            if (callback != null) {
                callback.onError(ERROR_NO_HOST, "no mini-program host");
            }
        }
    }
}
