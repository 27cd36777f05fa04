/*
 * Abstract visitor base that accepts only seven api values and rejects any other with
 * IllegalArgumentException. It keeps an optional delegate visitor, and subclasses supply the
 * annotation, attribute and end callbacks. The api value itself is not stored.
 */
package unnamed;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.TypePath;

public abstract class ClassVisitorBase {

    public ClassVisitorBase delegate;

    public ClassVisitorBase(int api) {
        // Builds a visitor with no delegate.
        this(api, null);
    }

    public ClassVisitorBase(int api, ClassVisitorBase classVisitor) {
        // supported api versions
        if (api != 589824
                && api != 524288
                && api != 458752
                && api != 393216
                && api != 327680
                && api != 262144
                && api != 0x10A0000) {
            throw new IllegalArgumentException("Unsupported api " + api);
        }
        // Runs before delegate is assigned, so the check sees delegate still null.
        if (api == 0x10A0000) {
            ApiVersionChecker.check(this);
        }
        this.delegate = classVisitor;
    }

    public abstract AnnotationVisitor visitAnnotation(String descriptor, boolean visible);

    public abstract AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath, String descriptor, boolean visible);

    public abstract void visitAttribute(Attribute attribute);

    public abstract void visitEnd();
}
