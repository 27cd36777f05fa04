/*
 * Holds back type-2 items from incoming search result lists until the network user search has
 * finished, then appends them to the end of a later list. It acts only when the activity is a
 * DepartmentSearchActivity or the search type is SELECT; otherwise operateUserList returns the
 * list as given. state starts at START and moves to NET_SEARCH_USER_FINISH on the first finished
 * call with type 1 and resultFrom 2. It stays there until reset clears both the state and the
 * buffer. Lists passed in are changed in place, so they must be mutable.
 */
package com.tencent.wework.contact.model;

import android.app.Activity;

import com.tencent.wework.contact.controller.DepartmentSearchActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Logger7;

public class UserDataHelper {
    public final Activity activity;
    public final SearchType searchType;
    public final List<ContactItem> tempSearchResult;
    public Statue state = Statue.START;
    public enum Statue {
        START,
        NET_SEARCH_USER_FINISH
    }

    public enum SearchType {
        COMMON,
        SELECT
    }

    public UserDataHelper(Activity activity,SearchType searchType){
        this.activity = activity;
        this.searchType = searchType;
        this.tempSearchResult = new ArrayList<>();
    }

    // Holds back items of type 2 until the network user search has finished.
    public final void collectTemporaryList(List<ContactItem> list) {
        Logger7.v("UserDataHelper", "temporaryList ");
        Iterator<ContactItem> it = list.iterator();
        while (it.hasNext()) {
            ContactItem next = it.next();
            if (next.mType == 2) {
                this.tempSearchResult.add(next);
                it.remove();
            }
        }
    }

    /**
     * Appends the buffered items after the list's own items and empties the buffer, so each held
     * item is released once.
     */
    public final void flushTempList(List<ContactItem> list) {
        Logger7.v("UserDataHelper", "fetchList mTempSearchDepartResult.size:" + this.tempSearchResult.size());
        list.addAll(this.tempSearchResult);
        this.tempSearchResult.clear();
    }

    public List<ContactItem> operateUserList(List<ContactItem> list, int resultFrom, boolean isFinished, int type, boolean shouldOperate) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!shouldOperate) {
            return list;
        }
        if ((this.activity instanceof DepartmentSearchActivity) || this.searchType == SearchType.SELECT) {
            Logger7.v("UserDataHelper", "operationUserList ", "resultFrom", Integer.valueOf(resultFrom), "isFinished", Boolean.valueOf(isFinished), "type", Integer.valueOf(type));
            // Example: with state START, a list [type 1, type 2] from resultFrom 1 comes back as
            // [type 1] and the type-2 item is buffered. A later finished call with type 1 and
            // resultFrom 2 switches the state first, so its list is not filtered and gets the
            // buffered item appended.
            if (isFinished && type == 1 && resultFrom == 2) {
                this.state = Statue.NET_SEARCH_USER_FINISH;
            }
            if (this.state == Statue.START) {
                collectTemporaryList(list);
            }
            // Once finished, every later call flushes an empty buffer and lets type-2 items pass
            // through.
            if (this.state == Statue.NET_SEARCH_USER_FINISH) {
                flushTempList(list);
            }
        }
        return list;
    }

    /**
     * Call before a new search so items buffered from the old search are not appended to the new
     * results.
     */
    public void reset() {
        this.state = Statue.START;
        this.tempSearchResult.clear();
        Logger7.log("UserDataHelper", "resetSearch");
    }
}
