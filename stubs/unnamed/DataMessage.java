// Stand-in for the OPPO (HeyTap) push SDK, which no registry serves: a device vendor's push service,
// not rebuilt. One data message that the push service delivers; the project reads its content.
package unnamed;

public class DataMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
