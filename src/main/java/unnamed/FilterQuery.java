/*
 * Mutable holder whose public fields callers set directly; the constructor leaves every field
 * null, including the id array and the callback, so readers must check each field for null before
 * use.
 */
package unnamed;

import com.tencent.pb.collectionfile.api.FilteredListFragment_SelectForResultBundle;

public class FilterQuery {
    public String query;
    public String tag;
    public int[] ids;
    public ResultCallback6<Long> selectedKeys;
    public String source;
    public String title;
    public FilteredListFragment_SelectForResultBundle bundle;

    public FilterQuery() {
        this.query = null;
        this.tag = null;
        this.ids = null;
        this.title = null;
        this.source = null;
        this.selectedKeys = null;
        this.bundle = null;
    }
}
