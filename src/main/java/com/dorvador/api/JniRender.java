/*
 * One native call that renders a page for a handle from a JSON request.
 */
package com.dorvador.api;

import java.io.Serializable;

public class JniRender implements Serializable {


    public native Result RenderPage(long handle, String renderJSON);

}
