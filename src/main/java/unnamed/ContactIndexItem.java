package unnamed;

/**
 * 索引项
 */
public class ContactIndexItem {
    public long id = 0;
    public long groupId = 0;
    public String label = "";
    public long position = 0;
    public int length = 0;

    @Override
    public String toString() {
        // Only id, position and length are printed; groupId and label are left out.
        StringBuffer sb = new StringBuffer();
        sb.append("ContactIndexItem, _id:").append(id).append(" pos:").append(position).append(" len:").append(length);
        return sb.toString();
    }
}
