/*
 * Holds one int resource identifier, assigned once at class initialization.
 */
package unnamed;

/**
 * 模拟R文件的资源ID
 * 用顶层变量声明会导致编译器优化，以常量的形式直接放在使用它们的地方。
 * 所以在静态代码块中赋值来避免这个问题
 */
public final class ResourceIds7 {
    public static final int resourceId;

    static {
        resourceId = 2131428499;
    }
}
