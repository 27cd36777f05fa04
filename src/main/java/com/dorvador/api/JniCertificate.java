/*
 * One native call returning certificate information for a handle and an int certType.
 */
package com.dorvador.api;

import java.io.Serializable;

public class JniCertificate implements Serializable {


    public native Result GetCertificateInfo(long handle, int certType);

}
