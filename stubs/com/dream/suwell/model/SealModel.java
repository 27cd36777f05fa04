// Stand-in for the OFD reader SDK's seal model (com.dream.suwell), which is not taken from its maker:
// a seal the user may place, with the members the project's seal placement calls.
package com.dream.suwell.model;

/** A seal: the seal file's name, its id and the password that unlocks it for signing. */
public class SealModel {

    private final String oesName;
    private final String sealId;
    private final String password;

    public SealModel(String oesName, String sealId, String password) {
        this.oesName = oesName;
        this.sealId = sealId;
        this.password = password;
    }

    public String getOesName() {
        return oesName;
    }

    public String getSealId() {
        return sealId;
    }

    public String getPassword() {
        return password;
    }
}
