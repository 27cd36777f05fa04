package unnamed;

/**
 * 索引项
 */
public class ContactIndexItem {
    public long id = 0;
    public String contactKey = "";
    public String phone = "";
    public long position = 0;
    public int length = 0;

    @Override
    public String toString() {
        // Only id, position and length are printed; contactKey and phone are left out.
        StringBuffer sb = new StringBuffer();
        sb.append("ContactIndexItem, _id:").append(id).append(" pos:").append(position).append(" len:").append(length);
        return sb.toString();
    }
}
