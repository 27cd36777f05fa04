/*
 * Wraps one GetCollectRsp collection response and reads questions, submissions and answers out of
 * it each time a getter is called, with nothing cached. Question lookups scan
 * collectDetail.collectQues. Answer lookups scan submissions and match on their vid field. The
 * object is Parcelable: writeToParcel and the Parcel constructor carry only the response, through
 * ParcelHelper, and both constructors call init once the response is in place.
 */
package com.tencent.wework.collect.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.ParcelHelper;
import unnamed.StringUtil2;

public class CollectionResult implements Parcelable {
    /**
     * The only state, set only by the two constructors and the only thing written to a Parcel.
     */
    private RTXReplaceProtocol.GetCollectRsp mCollectRsp;

    public CollectionResult(RTXReplaceProtocol.GetCollectRsp rsp) {
        this.mCollectRsp = rsp;
        init();
    }

    // Intentionally empty hook, called after mCollectRsp is set.
    public final void init() {
    }

    /**
     * Returns a new list on each call, so callers can change it without touching the response's
     * submissions array; a null response gives an empty list.
     */
    public ArrayList<RTXReplaceProtocol.GetCollectRsp.Submission> getSubmissions() {
        if (this.mCollectRsp != null) {
            return new ArrayList(Arrays.asList(this.mCollectRsp.submissions));
        }
        return new ArrayList(0);
    }

    /**
     * Maps each question id to its text through StringUtil2.asString; if two questions share an
     * id, the later one in the array wins. A null response, collectDetail or collectQues gives an
     * empty map.
     */
    public HashMap<Long, String> getQuestionTexts() {
        HashMap<Long, String> textLists = new HashMap();
        if (!(this.mCollectRsp == null || this.mCollectRsp.collectDetail == null || this.mCollectRsp.collectDetail.collectQues == null)) {
            for (int i = 0; i < this.mCollectRsp.collectDetail.collectQues.length; i++) {
                textLists.put(Long.valueOf(this.mCollectRsp.collectDetail.collectQues[i].id), StringUtil2.asString(this.mCollectRsp.collectDetail.collectQues[i].ques));
            }
        }
        return textLists;
    }

    /**
     * Linear scan for the first question whose id equals qid; returns 0 when none matches.
     */
    public int getQuestionType(long qid) {
        for (RTXReplaceProtocol.CollectQue question : this.mCollectRsp.collectDetail.collectQues) {
            if (question.id == qid) {
                return question.type;
            }
        }
        return 0;
    }

    /**
     * Ids come out in collectQues order with duplicates kept; a null at any level gives an empty
     * list.
     */
    public ArrayList<Long> getQuestionIds() {
        ArrayList arrayList = new ArrayList();
        if (!(this.mCollectRsp == null || this.mCollectRsp.collectDetail == null || this.mCollectRsp.collectDetail.collectQues == null)) {
            for (int i = 0; i < this.mCollectRsp.collectDetail.collectQues.length; i++) {
                arrayList.add(Long.valueOf(this.mCollectRsp.collectDetail.collectQues[i].id));
            }
        }
        return arrayList;
    }

    /**
     * Collects the ans value of every answer in every submission whose vid matches, keyed by
     * answer id. If several submissions share that vid, a later one overwrites earlier values for
     * the same answer id; with no match the map is empty.
     */
    public HashMap<Long, String> getAnswersByVid(long vid) {
        if (this.mCollectRsp == null) {
            return new HashMap(0);
        }
        HashMap<Long, String> answers = new HashMap();
        for (int i = 0; i < this.mCollectRsp.submissions.length; i++) {
            if (this.mCollectRsp.submissions[i].vid == vid) {
                for (int j = 0; j < this.mCollectRsp.submissions[i].collectAns.length; j++) {
                    answers.put(Long.valueOf(this.mCollectRsp.submissions[i].collectAns[j].id), StringUtil2.asString(this.mCollectRsp.submissions[i].collectAns[j].ans));
                }
            }
        }
        return answers;
    }

    /**
     * Same walk as getAnswersByVid but reads originalAns instead of ans, so for a given vid both
     * maps have the same keys.
     */
    public HashMap<Long, String> getOriginalAnswersByVid(long vid) {
        if (this.mCollectRsp == null) {
            return new HashMap(0);
        }
        HashMap<Long, String> answers = new HashMap();
        for (int i = 0; i < this.mCollectRsp.submissions.length; i++) {
            if (this.mCollectRsp.submissions[i].vid == vid) {
                for (int j = 0; j < this.mCollectRsp.submissions[i].collectAns.length; j++) {
                    answers.put(Long.valueOf(this.mCollectRsp.submissions[i].collectAns[j].id), StringUtil2.asString(this.mCollectRsp.submissions[i].collectAns[j].originalAns));
                }
            }
        }
        return answers;
    }

    public int getFilledCnt() {
        return this.mCollectRsp.filledCnt;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // A null response travels as null. The Parcel constructor reads the response back with
        // ParcelHelper.read, so both sides must stay in step.
        ParcelHelper.write(dest, this.mCollectRsp);
    }

    public static final Creator<CollectionResult> CREATOR = new Creator<CollectionResult>() {
        public CollectionResult createFromParcel(Parcel source) {
            return new CollectionResult(source);
        }

        public CollectionResult[] newArray(int size) {
            return new CollectionResult[size];
        }
    };

    /**
     * Rebuilds the response from the format writeToParcel produces, then runs init just as the
     * other constructor does.
     */
    public CollectionResult(Parcel in) {
        this.mCollectRsp = (RTXReplaceProtocol.GetCollectRsp) ParcelHelper.read(in, RTXReplaceProtocol.GetCollectRsp.class);
        init();
    }
}
