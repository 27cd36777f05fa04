// Stand-in for the mini-program host SDK's QR-code lookup (the chat app's CGI that turns a scanned
// mini-program code into its launch info). With no host, each lookup is interrupted with the no-host
// reason.
package com.tencent.luggage.login;

import com.tencent.mm.vending.pipeline.PipeableTerminal;

public final class GetWxaQRCodeInfo {
    private GetWxaQRCodeInfo() {
    }

    public static PipeableTerminal<String> runPipeline(String qrCode) {
        PipeableTerminal<String> terminal = new PipeableTerminal<>();
        terminal.interrupt("no mini-program host");
        return terminal;
    }
}
