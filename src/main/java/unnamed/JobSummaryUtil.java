/*
 * Opens the job summary web pages for a super admin message or a leader message. startSuperAdmin
 * and startLeader collect the user ids from the message's used and unused lists, resolve them to
 * users through queryContacts, and pass the resulting map to the page builders; with no ids, the
 * page is built without a map. Each builder turns the message into a JSON object. Then, on a
 * background thread, it loads an HTML template, replaces its $content$ and $language$
 * placeholders, and writes the result to the app cache. Finally it opens the web activity on the
 * UI thread, pointing at that file.
 */
package unnamed;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.jobsummary.JobSummaryJsWebActivity;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobSummaryUtil {

    /**
     * Receives the id-to-user map, or null when the lookup failed or returned no users.
     */
    public interface UserMapCallback {
        void onUsersMapped(HashMap<Long, User> vid2User);
    }

    /**
     * Target of the contact lookup callback; it only forwards the message and the map to
     * showSuperAdminPage.
     */
    public static void startSuperAdminPage(WwRichmessage.JobSummarySuperAdminMsg superAdminMsg, HashMap<Long, User> vid2User) {
        showSuperAdminPage(superAdminMsg, vid2User);
    }

    public static void startLeaderPage(WwRichmessage.JobSummaryLeaderMsg leaderAdminMsg, HashMap<Long, User> vid2User) {
        showLeaderPage(leaderAdminMsg, vid2User);
    }

    /**
     * Appends every id of arr to vids in order, keeping duplicates, so {1,2} then {2} gives
     * [1,2,2]. A null list, or a null or empty array, leaves everything unchanged.
     */
    public static void addLongArray(ArrayList<Long> vids, long[] arr) {
        if (vids == null) {
            return;
        }
        if (arr != null && arr.length > 0) {
            for (long arrid : arr) {
                vids.add(Long.valueOf(arrid));
            }
        }
    }

    /**
     * Looks up all given ids in one call and reports through uCallback. With a null callback, or a
     * null or empty id list, nothing is queried and the callback is never called.
     */
    public static void queryContacts(ArrayList<Long> vids, final UserMapCallback uCallback) {
        if (uCallback == null) {
            return;
        }
        if (vids != null && vids.size() > 0) {
            // The user manager takes a primitive array, so the boxed ids are unboxed in list
            // order.
            long[] ids = new long[vids.size()];
            for (int i = 0; i < vids.size(); i++) {
                ids[i] = vids.get(i).longValue();
            }
            UserManagerProvider.getUserManager().getUserByIdWithScene(ids, 4, 0L, new IGetUserByIdCallback() {
                @Override
                public void onResult(int errorCode, User[] users) {
                    // An error code other than 0, or a null or empty user array, yields a null map
                    // rather than an empty one.
                    if (errorCode == 0 && users != null && users.length > 0) {
                        HashMap<Long, User> vid2User = new HashMap<>();
                        for (User user : users) {
                            // users hidden in the org chart are left out
                            if (!DepartmentService.getDepartmentService().IsUserHiddenInArch(user)) {
                                // Keyed by remote id, which buildUseVidJson later matches against
                                // the message's id arrays.
                                vid2User.put(Long.valueOf(user.getRemoteId()), user);
                            } else {
                                Logger.v("JobSummaryUtil", "doQueryContacts DepartmentService.getDepartmentService().IsUserHiddenInArch", Long.valueOf(user.getRemoteId()));
                            }
                        }
                        uCallback.onUsersMapped(vid2User);
                        return;
                    }
                    uCallback.onUsersMapped(null);
                }
            });
        }
    }

    public static void showSuperAdminPage(final WwRichmessage.JobSummarySuperAdminMsg superAdminMsg, final HashMap<Long, User> vid2User) {
        JSONObject pageData = new JSONObject();
        try {
            JSONArray partyArray = new JSONArray();
            // The party list may be null or empty; an empty array is then still written under
            // partyinfos.
            WwRichmessage.JobSummaryPartyInfo[] partyInfos = superAdminMsg.partyinfos;
            if (partyInfos != null && partyInfos.length > 0) {
                for (WwRichmessage.JobSummaryPartyInfo partyInfo : partyInfos) {
                    JSONObject partyObject = new JSONObject();
                    partyObject.put("partyname", StringUtil.asString(partyInfo.partyname));
                    partyObject.put("userate", partyInfo.userate);
                    partyArray.put(partyObject);
                }
            }
            // User lists are added only when at least one id array exists and the lookup returned
            // users; otherwise the usevids and unusevids keys are absent rather than empty.
            if ((superAdminMsg.unusevids != null || superAdminMsg.usevids != null) && vid2User != null && vid2User.size() > 0) {
                JSONArray useusesJson = buildUseVidJson(superAdminMsg.usevids, vid2User);
                // buildUseVidJson returns null for a missing or empty id array, so only the lists
                // that exist get a key.
                if (useusesJson != null) {
                    pageData.put("usevids", useusesJson);
                }
                JSONArray unuseusesJson = buildUseVidJson(superAdminMsg.unusevids, vid2User);
                if (unuseusesJson != null) {
                    pageData.put("unusevids", unuseusesJson);
                }
            }
            WwRichmessage.JobSummarySuperAdminUseInfo[] useInfos = superAdminMsg.useinfos;
            JSONArray useinfoJsonArray = new JSONArray();
            // Each usage record becomes one object with timeflag and usecnt, in message order.
            for (WwRichmessage.JobSummarySuperAdminUseInfo useInfo : useInfos) {
                JSONObject uinfoobject = new JSONObject();
                uinfoobject.put("timeflag", useInfo.timeflag);
                uinfoobject.put("usecnt", useInfo.usecnt);
                useinfoJsonArray.put(uinfoobject);
            }
            pageData.put("partyinfos", partyArray);
            pageData.put("useinfos", useinfoJsonArray);
            pageData.put("info1", StringUtil.asString(superAdminMsg.info1));
            pageData.put("info2", StringUtil.asString(superAdminMsg.info2));
            pageData.put("info3", StringUtil.asString(superAdminMsg.info3));
            pageData.put("title", StringUtil.asString(superAdminMsg.title));
            pageData.put("partyid", superAdminMsg.partyid);
            pageData.put("btn_text", StringUtil.asString(superAdminMsg.btnText));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The JSON is turned into a string before the background task starts, so the task works on
        // a fixed value.
        final String json = pageData.toString();
        Logger.log("JobSummaryUtil", "JobSummaryUtil.startPage", json);
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                builder.append(Template.load(WwUtil.appContext, Template.superAdminTemplate));
                // An empty template means there is nothing to show, so no file is written and no
                // page opens.
                if (builder.length() <= 0) {
                    return;
                }
                // Only the first occurrence of each placeholder is replaced; if the template lacks
                // one, that part is written unchanged.
                int idx = builder.indexOf("$content$");
                if (idx >= 0) {
                    builder.replace(idx, "$content$".length() + idx, json);
                }
                int languageidx = builder.indexOf("$language$");
                String language = LocaleUtil2.getLanguage();
                if (languageidx >= 0) {
                    builder.replace(languageidx, "$language$".length() + languageidx, language);
                }
                // The filled page goes into the app cache, and the web activity loads it through a
                // file URL built from this path.
                final String path = FileUtil.getAppCachePath(Template.superAdminTemplate);
                FileUtil.writeStringToFile(builder.toString(), path);
                // The activity is started on the UI thread because this runnable runs in the
                // background.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JobSummaryJsWebActivity.startAdminSummary(WwUtil.appContext, StringUtil.asString(superAdminMsg.h5Title), StringUtil.asString(superAdminMsg.h5Subtitle), "file://" + path, superAdminMsg, "");
                    }
                });
            }
        });
    }

    /**
     * Follows the same steps as showSuperAdminPage for a leader message, but also writes info4 and
     * uses the leader template and the leader activity entry point.
     */
    public static void showLeaderPage(final WwRichmessage.JobSummaryLeaderMsg leaderMsg, final HashMap<Long, User> vid2User) {
        JSONObject pageData = new JSONObject();
        try {
            JSONArray partyArray = new JSONArray();
            WwRichmessage.JobSummaryPartyInfo[] partyInfos = leaderMsg.partyinfos;
            for (WwRichmessage.JobSummaryPartyInfo partyInfo : partyInfos) {
                JSONObject partyObject = new JSONObject();
                partyObject.put("partyname", StringUtil.asString(partyInfo.partyname));
                partyObject.put("userate", partyInfo.userate);
                partyArray.put(partyObject);
            }
            if ((leaderMsg.unusevids != null || leaderMsg.usevids != null) && vid2User != null && vid2User.size() > 0) {
                JSONArray usevidarray = buildUseVidJson(leaderMsg.usevids, vid2User);
                if (usevidarray != null) {
                    pageData.put("usevids", usevidarray);
                }
                JSONArray unusevidarray = buildUseVidJson(leaderMsg.unusevids, vid2User);
                if (unusevidarray != null) {
                    pageData.put("unusevids", unusevidarray);
                }
            }
            pageData.put("title", StringUtil.asString(leaderMsg.title));
            pageData.put("partyinfos", partyArray);
            WwRichmessage.JobSummarySuperAdminUseInfo[] useInfos = leaderMsg.useinfos;
            JSONArray useinfoJsonArray = new JSONArray();
            for (WwRichmessage.JobSummarySuperAdminUseInfo useInfo : useInfos) {
                JSONObject uinfoobject = new JSONObject();
                uinfoobject.put("timeflag", useInfo.timeflag);
                uinfoobject.put("usecnt", useInfo.usecnt);
                useinfoJsonArray.put(uinfoobject);
            }
            pageData.put("useinfos", useinfoJsonArray);
            pageData.put("info1", StringUtil.asString(leaderMsg.info1));
            pageData.put("info2", StringUtil.asString(leaderMsg.info2));
            pageData.put("info3", StringUtil.asString(leaderMsg.info3));
            pageData.put("info4", StringUtil.asString(leaderMsg.info4));
            pageData.put("partyid", leaderMsg.partyid);
            pageData.put("btn_text", StringUtil.asString(leaderMsg.btnText));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        final String json = pageData.toString();
        Logger.d("JobSummaryUtil", "JobSummaryUtil.startPage", json);
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                builder.append(Template.load(WwUtil.appContext, Template.leaderTemplate));
                if (builder.length() <= 0) {
                    return;
                }
                int idx = builder.indexOf("$content$");
                if (idx >= 0) {
                    builder.replace(idx, "$content$".length() + idx, json);
                }
                int languageidx = builder.indexOf("$language$");
                String language = LocaleUtil2.getLanguage();
                if (languageidx >= 0) {
                    builder.replace(languageidx, "$language$".length() + languageidx, language);
                }
                final String path = FileUtil.getAppCachePath(Template.leaderTemplate);
                FileUtil.writeStringToFile(builder.toString(), path);
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JobSummaryJsWebActivity.startLeaderSummary(WwUtil.appContext, StringUtil.asString(leaderMsg.h5Title), StringUtil.asString(leaderMsg.h5Subtitle), "file://" + path, leaderMsg, "");
                    }
                });
            }
        });
    }

    /**
     * Maps each id to an object with name and headurl, skipping ids that have no user or no
     * display name, and uses a fixed default avatar address when the head URL is empty. It returns
     * null when the ids or the map are null or empty. For ids [7, 8] with only 7 in the map, the
     * array holds one object. A failure partway through keeps the objects added so far.
     */
    public static JSONArray buildUseVidJson(long[] usevids, HashMap<Long, User> vid2User) {
        if (usevids != null && usevids.length > 0 && vid2User != null && vid2User.size() > 0) {
            JSONArray usevidarray = new JSONArray();
            try {
                for (long unusevid : usevids) {
                    User user = vid2User.get(Long.valueOf(unusevid));
                    if (user != null && user.getDisplayName() != null) {
                        JSONObject userobj = new JSONObject();
                        userobj.put("name", user.getDisplayName());
                        userobj.put("headurl", StringUtil.isEmpty(user.getHeadUrl()) ? "https://images.example/pic/default_avatar/0" : user.getHeadUrl());
                        usevidarray.put(userobj);
                    }
                }
            } catch (Throwable e) {
            }
            return usevidarray;
        }
        return null;
    }

    /**
     * Entry point for a super admin message; a null message is ignored. Ids from usevids come
     * before those from unusevids in the query list.
     */
    public static void startSuperAdmin(final WwRichmessage.JobSummarySuperAdminMsg msg) {
        if (msg == null) {
            return;
        }
        ArrayList<Long> vids = new ArrayList<>();
        long[] usevids = msg.usevids;
        if (usevids != null) {
            addLongArray(vids, usevids);
        }
        long[] unusevids = msg.unusevids;
        if (unusevids != null) {
            addLongArray(vids, unusevids);
        }
        // With no ids, no lookup is made and the page opens at once without user lists. With ids,
        // the page opens only when the lookup calls back, and it opens even if the map is null.
        if (vids.size() > 0) {
            queryContacts(vids, new UserMapCallback() {
                @Override
                public void onUsersMapped(HashMap<Long, User> vid2User) {
                    JobSummaryUtil.startSuperAdminPage(msg, vid2User);
                }
            });
        } else {
            showSuperAdminPage(msg, null);
        }
    }

    /**
     * Leader counterpart of startSuperAdmin, with the same id collection, lookup and fallback.
     */
    public static void startLeader(final WwRichmessage.JobSummaryLeaderMsg leaderMsg) {
        if (leaderMsg == null) {
            return;
        }
        ArrayList<Long> vids = new ArrayList<>();
        long[] usevids = leaderMsg.usevids;
        if (usevids != null) {
            addLongArray(vids, usevids);
        }
        long[] unusevids = leaderMsg.unusevids;
        if (unusevids != null) {
            addLongArray(vids, unusevids);
        }
        if (vids.size() > 0) {
            queryContacts(vids, new UserMapCallback() {
                @Override
                public void onUsersMapped(HashMap<Long, User> vid2User) {
                    JobSummaryUtil.startLeaderPage(leaderMsg, vid2User);
                }
            });
        } else {
            showLeaderPage(leaderMsg, null);
        }
    }
}
