/*
 * Handles the result of the external-contact picker. It collects the remote ids of the picked
 * users, counts xid and other users on selectCallback, marks the ids as clients and converts them
 * to openids through OpenApiManager. The openids come back to failCallback.onDone in a map under
 * "userIds" or "openIds", chosen by the action string. A cancel ends in onCancel; an empty pick, a
 * missing profile, a non-zero error code or a parse error each end in onFail.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class ExternalContactSelectCallback implements ContactSelectCallback2 {
  final Activity context;
  final ContactSelectCallback selectCallback;
  final SimpleFailCallback failCallback;
  final AppArchNode archNode;
  final String action;

  public ExternalContactSelectCallback(
      ContactSelectCallback selectCallback, SimpleFailCallback failCallback, Activity activity,
      AppArchNode archNode, String action) {
    this.selectCallback = selectCallback;
    this.failCallback = failCallback;
    this.context = activity;
    this.archNode = archNode;
    this.action = action;
  }

  @Override
  public void onSelectReulst(Activity parent, boolean isCancel, IContactItem[] items) {
    Logger3.error("OpenApiJsUtil","selectExternalContact",  "openSelect result", selectCallback.selectType, isCancel);
    if (isCancel) {
      failCallback.onCancel();
    } else {
      if (WwUtil.isEmpty(items)) {
        failCallback.onFail();
      } else {
        // Items without a user leave slots unused, so the array is trimmed to i afterwards; 3
        // items with one lacking a user give 2 ids.
        long[] ids = new long[items.length];
        int i = 0;
        for (IContactItem item : items) {
          if (item.getUser() != null) {
            ids[i++] = item.getUser().getRemoteId();
            if (item.getUser().isWeixinXidUser()) {
              selectCallback.wxMarkCount ++;
            } else {
              selectCallback.wwMarkCount ++;
            }
          }
        }
        ids = Arrays.copyOf(ids, i);
        IAccount account = MK.service(IAccount.class);
        if (account.isProfileExist()){

          // MarkClient is started and the conversion below begins without waiting for its result.
          ContactService.getService().MarkClient(ids, new MarkClientCallback(this));

          OpenApiManager.get().TransferAppArchNodes2QYHArchNodes(0, null, null, ids, archNode, false, true, new ICommonCallback() {
            @Override
            public void call(int errorCode, long errorMessage, long extra, byte[] data) {
              Logger3.info("OpenApiJsUtil","call", errorCode, errorMessage, extra);
              if (errorCode != 0) {
                failCallback.onFail();
              } else {
                try {
                  Map<String, Object> result = new HashMap<>();
                  JSONArray arr = new JSONArray();
                  WwOpenapi.Vid2OpenIdPair[] pairs = WwOpenapi.Vid2UserIdRsp.parseFrom(data).openidList;
                  if (pairs != null) {
                    for (WwOpenapi.Vid2OpenIdPair pair : pairs) {
                      // Null pairs are skipped; each remaining openid is turned into a string by
                      // StringUtil3.asString.
                      if (pair != null) {
                        arr.put(StringUtil3.asString(pair.openid));
                      }
                    }
                  }
                  // contains, not equals, so any action holding "selectExternalContact" gets the
                  // userIds key and every other action gets openIds.
                  if (action.contains("selectExternalContact")) {
                    result.put("userIds", arr);
                  } else {
                    result.put("openIds", arr);
                  }
                  failCallback.onDone(result);
                } catch (Throwable throwable) {
                  Logger3.error("OpenApiJsUtil", throwable);
                  failCallback.onFail();
                }
              }
            }
          });
        } else {
          failCallback.onFail();
        }
      }
    }
  }
}
