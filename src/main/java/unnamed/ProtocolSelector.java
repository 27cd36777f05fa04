/*
 * Maps an integer type code to a new Protocol instance and keeps the last one in the public
 * protocol field. Codes 3 and 4 both create a TypeThreeProtocol, and the second is also tagged
 * with setType(4).
 */
package unnamed;

public class ProtocolSelector {
    /**
     * Holds the result of the latest successful selection.
     */
    public Protocol protocol = null;

    public Protocol selectProtocol(int type) {
        switch (type) {
            case 1:
                protocol = new TypeOneProtocol();
                break;
            case 2:
                protocol = new TypeTwoProtocol();
                break;
            case 3:
                protocol = new TypeThreeProtocol();
                break;
            case 4:
                protocol = new TypeThreeProtocol();
                protocol.setType(type);
                break;
            case 5:
                protocol = new TypeFiveProtocol();
                break;
            case 6:
                protocol = new TypeSixProtocol();
                break;
            case 7:
                protocol = new TypeSevenProtocol();
                break;
            case 8:
                protocol = new TypeEightProtocol();
                break;
            default:
                // An unknown code leaves the field unchanged, so it returns the previous
                // selection, or null before any.
                break;
        }
        return protocol;
    }
}
