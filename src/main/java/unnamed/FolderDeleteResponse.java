/*
 * Parses the FolderDelete element of a response document and exposes its Status code and SyncKey.
 * parse builds both searchStatus and statusInfo from the same Status value. The accessors prefer
 * statusInfo, then searchStatus, then the superclass, so they report whatever parse reached before
 * it stopped.
 */
package unnamed;

import org.w3c.dom.Node;

public class FolderDeleteResponse extends BaseCollectionRequest {
    public String syncKey;
    public FolderStatus statusInfo;

    public FolderDeleteResponse(String collectionId,String serverId,CalProtocolDocument calProtocolDoc) {
        super(collectionId,serverId,calProtocolDoc);
    }

    /**
     * Returns false when the FolderDelete element is missing, when either status object reports
     * failure, or when SyncKey is absent. A false return can still leave the status fields set,
     * and the accessors below then report them.
     */
    @Override
    public boolean parse(Node calFolderNode) {
        Node cFNode = XmlUtil.getChildNode(calFolderNode, "FolderDelete");
        if(cFNode == null){
            return false;
        }

        int errorCode = XmlUtil.getChildInt(cFNode, "Status");

        // searchStatus is a field inherited from the superclass. Both wrappers are built from the
        // one errorCode, so statusInfo is only created when searchStatus has already reported
        // success.
        searchStatus= new SearchStatus(errorCode);
        if(!searchStatus.isSuccess()){
            return false;
        }

        statusInfo = new FolderStatus(errorCode);
        if(!statusInfo.isSuccess()){
            return false;
        }
        syncKey = XmlUtil.getChildText(cFNode, "SyncKey");
        if( syncKey == null){
            return false;
        }
        return true;
    }

    @Override
    public int getErrorCode() {
        if(statusInfo!=null){
            return statusInfo.getCode();
        }
        if(searchStatus!=null){
            return searchStatus.getCode();
        }
        return super.getErrorCode();
    }

    @Override
    public String getStatusMessage() {
        if(statusInfo!=null){
            return statusInfo.getMessage();
        }
        if(searchStatus!=null){
            return searchStatus.getMessage();
        }
        return super.getStatusMessage();
    }

    @Override
    public boolean isSuccess() {
        if(statusInfo!=null){
            return statusInfo.isSuccess();
        }
        if(searchStatus!=null){
            return searchStatus.isSuccess();
        }
        return  super.isSuccess();
    }


    public String getSyncKey(){
        return syncKey;
    }
}
