/*
 * Parses the id-conversion reply for an existing chat, sorts the returned vids into lists and
 * checks the new member count against the WeChat group rules before looking up the users. Vids
 * from useridList go to archNodesIds; vids from openidList go to xidIds or contactIds by
 * User.isWeixinXidUser, and those not yet added as contacts are dropped after the check. Each of
 * the two lookups fills one slot of the shared groups array and runs the same
 * ForwardDialogRunnable when it finishes, so the dialog appears only once both slots are set.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.primitives.Longs;
import com.tencent.wework.foundation.logic.ContactService;
import com.tencent.wework.foundation.model.User;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;

import java.util.ArrayList;

class ArchNodeTransferCallback implements ICommonCallback {
  final ConversationLookupCallback lookupCallback;

  final ConversationItem2 conversationItem;

  public ArchNodeTransferCallback(ConversationLookupCallback lookupCallback,
      ConversationItem2 conversationItem) {
    this.lookupCallback = lookupCallback;
    this.conversationItem = conversationItem;
  }

  @Override
  public void call(int errorCode, long errorMessage, long extra, byte[] data) {
    Logger3.info("OpenApiJsUtil","updateEnterpriseChat", "TransferQYHArchNodes2AppArchNodes", errorCode);
    final ArrayList<Long> archNodesIds = new ArrayList<>();
    final ArrayList<Long> contactIds = new ArrayList<>();
    final ArrayList<Long> xidIds = new ArrayList<>();
    final ArrayList<Long> notAddedIds = new ArrayList<>();
    // A parse failure is only logged; the lists keep whatever was added before it, possibly
    // nothing, and the flow continues.
    try {
      WwOpenapi.UserId2VidRsp userId2VidRsp = WwOpenapi.UserId2VidRsp.parseFrom(data);
      if (null != userId2VidRsp.useridList) {
        for (WwOpenapi.Vid2UserIdPair pair : userId2VidRsp.useridList) {
          // Null pairs and vids of zero or less are skipped.
          if (pair != null && pair.vid > 0L) {
            archNodesIds.add(pair.vid);
          }
        }
      }
      if (null != userId2VidRsp.openidList) {
        for (WwOpenapi.Vid2OpenIdPair pair : userId2VidRsp.openidList) {
          if (pair != null && pair.vid > 0) {
            // Vids not yet added still go into xidIds or contactIds here; they are removed only
            // after the member count check, so that count includes them.
            if (!ContactService.getService().IsContactAdded(pair.vid)){
              notAddedIds.add(pair.vid);
            }
            if (User.isWeixinXidUser(pair.vid)) {
              xidIds.add(pair.vid);
            } else {
              contactIds.add(pair.vid);
            }
          }
        }
      }

    } catch (Throwable throwable) {
      Logger3.error("OpenApiJsUtil", throwable);
    }


    // The WeChat limits apply when any xid is present or the chat already has WeChat users.
    if (xidIds.size() > 0 || conversationItem.containsWechatUsers()) {
      // Example: 2 xids, 1 arch node, 3 contacts and a chat of 5 members give a count of 11.
      int newMemberCount = xidIds.size() + archNodesIds.size() + contactIds.size() +conversationItem.getMemberCount();
      if (MessageManager.get().isWechatGroupSupported()) {
        String msg = MessageManager.get().checkMemberRestrictionForCreateWechatInterflowGroup(null, newMemberCount);
        if (!TextUtils.isEmpty(msg)) {
            lookupCallback.callback.onError(-100, "invalid ids");
            ToastUtil2.show(msg, 0);
            Logger3.info("OpenApiJsUtil","openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes wx group overrun");
            return;
          }
      } else {
        // Without WeChat group support, any count above one is rejected with error -100 and a
        // toast.
        if (newMemberCount > 1) {
          lookupCallback.callback.onError(-100, "invalid ids");
          ToastUtil2.showResource(Strings.wechatGroupUnsupported, 0);
          Logger3.info("OpenApiJsUtil","openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes no wx group");
          return;
        }
      }

    }
    // 获取第一部分数据
    final com.tencent.weworklocal.foundation.model.User[][] groups = {null, null};

    final Runnable forwardRunnable = new ForwardDialogRunnable(this, groups);

    // 去除未登记的id
    contactIds.removeAll(notAddedIds);
    xidIds.removeAll(notAddedIds);

    int contactSize = contactIds.size() + xidIds.size();

    if (contactSize > 0) {
      // The xids are appended so that a single lookup covers both lists.
      contactIds.addAll(xidIds);
      UserManagerProvider.get().getUserByIdWithScene(Longs.toArray(contactIds), 3, 0, new IGetUserByIdCallback() {
        @Override
        public void onResult(int errorCode, com.tencent.weworklocal.foundation.model.User[] users) {
          Logger3.info("OpenApiJsUtil","updateEnterpriseChat", "getUserByIdWithScene", errorCode);
          // A null or empty result becomes an empty array, so the slot no longer reads as pending.
          if (users != null && users.length > 0) {
            groups[0] = users;
          } else {
            groups[0] = new com.tencent.weworklocal.foundation.model.User[0];
          }
          forwardRunnable.run();
        }
      });
    } else {
      // Slot 0 is filled at once but the runnable is not run here; the archNodesIds branch below
      // runs it in both of its cases.
      groups[0] = new com.tencent.weworklocal.foundation.model.User[0];
    }

    // 获取第二部分内容
    if (archNodesIds.size() > 0) {
      UserManagerProvider.get().getUserByIdWithScene(Longs.toArray(archNodesIds), 4, 0, new IGetUserByIdCallback() {
        @Override
        public void onResult(int errorCode, com.tencent.weworklocal.foundation.model.User[] users) {
          Logger3.info("OpenApiJsUtil","updateEnterpriseChat", "getUserByIdWithScene", errorCode);
          if (users != null && users.length > 0) {
            groups[1] = users;
          } else {
            groups[1] = new com.tencent.weworklocal.foundation.model.User[0];
          }
          forwardRunnable.run();
        }
      });
    } else {
      groups[1] = new com.tencent.weworklocal.foundation.model.User[0];
      forwardRunnable.run();
    }

  }
}
