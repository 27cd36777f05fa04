/*
 * Pairs a ResourceHandler with a label. Content is offered either as bytes or as a file, and both
 * return null unless a subclass overrides them.
 */
package unnamed;

import java.io.File;

public abstract class ResourceHolder {
    public ResourceHandler handler;
    public String label;

    public ResourceHolder(ResourceHandler resourceHandler, String str) {
        this.handler = resourceHandler;
        this.label = str;
    }

    public String getLabel() {
        return this.label;
    }

    public ResourceHandler getHandler() {
        return this.handler;
    }

    public byte[] getContent() {
        return null;
    }

    public File getFile() {
        return null;
    }

}
