/*
 * Identifies a journal entry by its journalid, createvid and corpId, and can be written into and
 * rebuilt from an Android Parcel. Instances come from the plain constructor, from a
 * WwJournal.JournalEntry through fromJournalEntry, or from a Parcel through CREATOR. Equality
 * compares all three ids. The string form and the hash are built lazily from corpId and journalid
 * only, then cached in the instance.
 */
package com.tencent.weworklocal.enterprise.worklog.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.foundation.model.pb.WwJournal;

import unnamed.Logger7;
import unnamed.StringJoiners;

public class JournalEntryId  implements Parcelable {
    private static final String TAG = "JournalEntryId";

    public final long journalid;
    public final long createvid;
    public final long corpId;

    /**
     * Cached hash where zero doubles as "not yet computed", so an id whose string hash is zero
     * recomputes and logs on every hashCode call.
     */
    private int hashcode;
    /**
     * Cached string form, filled on the first toString and reused by hashCode; createvid never
     * goes into it.
     */
    private String deubgString;

    public JournalEntryId(long jid, long vid, long corpId)
    {
        this.journalid = jid;
        this.createvid = vid;
        this.corpId = corpId;
    }

    public static JournalEntryId fromJournalEntry(WwJournal.JournalEntry entry)
    {
        return new JournalEntryId(entry.journalid, entry.createvid, entry.corpid);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return  false;
        }
        if (! (obj instanceof  JournalEntryId))
        {
            return false;
        }
        JournalEntryId o = (JournalEntryId) obj;

        // All three ids must match, so ids that differ only in createvid are unequal yet share one
        // hash, which the equals/hashCode contract permits.
        if (journalid == o.journalid && createvid == o.createvid && corpId == o.corpId)
        {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        if (0 == this.hashcode)
        {
            // Equal ids yield the same string and so the same hash, which keeps them consistent in
            // hash-based collections.
            hashcode = toString().hashCode();

            Logger7.v(TAG, this.deubgString, "hash=", hashcode);
        }

        return hashcode;
    }


    @Override
    public String toString() {
        if (this.deubgString == null)
        {
            StringJoiners.JoinerBuilder<Long> builder = new StringJoiners.JoinerBuilder<>();
            builder.setDelimiter("+");
            // Only corpId and journalid are joined here, with "+" as the delimiter.
            deubgString = builder.join(corpId, journalid);
            Logger7.v(TAG, deubgString);
        }
        return this.deubgString;
    }


    public static final Parcelable.Creator<JournalEntryId> CREATOR = new Parcelable.Creator<JournalEntryId>() {

        @Override
        public JournalEntryId createFromParcel(Parcel source) {
            return new JournalEntryId(source);
        }

        @Override
        public JournalEntryId[] newArray(int size) {
            return new JournalEntryId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order of journalid, createvid
        // and corpId; changing one side alone silently swaps ids.
        dest.writeLong(journalid);
        dest.writeLong(createvid);
        dest.writeLong(corpId);
    } 

    
    public JournalEntryId(Parcel source) {
        this.journalid = source.readLong();
        this.createvid = source.readLong();
        this.corpId = source.readLong();
        
    }

}
