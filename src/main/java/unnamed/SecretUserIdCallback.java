/*
 * Parses an id-conversion reply, sorts its vids into lists shared with the caller and hands them
 * to OpenChatCallback2.runTransfer. Vids from secretUseridList and openidList take the same steps:
 * null pairs and vids of zero or less are skipped, vids not yet added as contacts are recorded,
 * and each vid is filed as xid or non-xid by BaseUser.isWeixinXidUser. errorCode is not read.
 */
package unnamed;

import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.BaseUser;

import java.util.ArrayList;

class SecretUserIdCallback implements ICommonCallback {
  final OpenChatCallback2 openChatCallback;
  /**
   * The lists are filled in place, so the caller's lists see every added vid; allIds is only
   * passed through.
   */
  final ArrayList notAddedIds;
  final ArrayList xidIds;
  final ArrayList nonXidIds;
  final ArrayList allIds;

  public SecretUserIdCallback(OpenChatCallback2 openChatCallback, ArrayList notAddedIds, ArrayList xidIds, ArrayList nonXidIds,
      ArrayList allIds) {
    this.openChatCallback = openChatCallback;
    this.notAddedIds = notAddedIds;
    this.xidIds = xidIds;
    this.nonXidIds = nonXidIds;
    this.allIds = allIds;
  }

  @Override
  public void call(int errorCode, long errorMessage, long extra, byte[] data) {
    try {
      WwOpenapi.UserId2VidRsp rsp = WwOpenapi.UserId2VidRsp.parseFrom(data);
      if (null != rsp.secretUseridList) {
        for (WwOpenapi.Vid2OpenIdPair vid2OpenIdPair : rsp.secretUseridList) {
          if (vid2OpenIdPair == null || vid2OpenIdPair.vid <= 0L){
            continue;
          }
          if (!ContactService.getService().IsContactAdded(vid2OpenIdPair.vid)){
            notAddedIds.add(vid2OpenIdPair.vid);
          }
          if (BaseUser.isWeixinXidUser(vid2OpenIdPair.vid)){
            xidIds.add(vid2OpenIdPair.vid);
          }else {
            nonXidIds.add(vid2OpenIdPair.vid);
          }
        }
        // openidList is read only inside the secretUseridList check, so it is skipped when that
        // list is absent.
        for (WwOpenapi.Vid2OpenIdPair vid2OpenIdPair : rsp.openidList) {
          if (null == vid2OpenIdPair || vid2OpenIdPair.vid <= 0L){
            continue;
          }
          if (!ContactService.getService().IsContactAdded(vid2OpenIdPair.vid)){
            notAddedIds.add(vid2OpenIdPair.vid);
          }
          if (BaseUser.isWeixinXidUser(vid2OpenIdPair.vid)){
            xidIds.add(vid2OpenIdPair.vid);
          }else {
            nonXidIds.add(vid2OpenIdPair.vid);
          }
        }
      }
    } catch (Throwable throwable) {
      Logger7.error("OpenApiJsUtil",throwable);
    }
    Logger7.info("OpenApiJsUtil","小程序saas后台转化完解析参数");
    // Runs after parsing whether or not it succeeded; on a parse error the lists keep whatever was
    // added before it.
    OpenChatCallback2.runTransfer(openChatCallback,allIds,nonXidIds,xidIds,notAddedIds);
  }
}
