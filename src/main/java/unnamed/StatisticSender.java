/*
 * Converts a map from data type to a list of DataMessages into StatMessages stamped with the app's
 * package name and the data type, then passes the whole list to StatUtil.statisticMessage in one
 * call and returns its result.
 */
package unnamed;

import android.content.Context;

import com.heytap.mcssdk.utils.StatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StatisticSender {
    public static boolean reportMessages(Context context, Map<String, List<DataMessage>> msgsMap) {
        // A null map returns false without any call. An empty map passes an empty list.
        if (msgsMap == null) {
            return false;
        }
        StatMessage statMessage;
        String packageName = context.getPackageName();
        List<StatMessage> statMessageList = new ArrayList<>();
        for (String dataType : msgsMap.keySet()) {
            List<DataMessage> messageList = msgsMap.get(dataType);
            if (messageList != null) {
                for (DataMessage msg : messageList) {
                    // One StatMessage per DataMessage, carrying its type, global id, task id and
                    // both extras. The argument after the data type is always null.
                    statMessage = new StatMessage(msg.getType(), packageName, msg.getGlobalId(), msg.getTaskId(), dataType, null, msg.getStatExtra(), msg.getDataExtra());
                    statMessageList.add(statMessage);
                }
            } else {
                // A data type whose list is null still yields one StatMessage, carrying only the
                // package name and the type.
                statMessage = new StatMessage(packageName, dataType);
                statMessageList.add(statMessage);
            }
        }
        return StatUtil.statisticMessage(context, statMessageList);
    }
}
