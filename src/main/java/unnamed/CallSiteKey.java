/*
 * Key holding a method reference, argument types, receiver and argument values; two keys are
 * compared argument by argument.
 */
package unnamed;

public final class CallSiteKey {

    public final GroupArray methodRef;

    public final SelectionArray argTypes;

    public final Object receiver;

    public final IntValue[] args;

    public CallSiteKey(GroupArray methodRef, SelectionArray argTypes,
                Object receiver, IntValue[] args) {
        this.methodRef = methodRef;
        this.argTypes = argTypes;
        this.receiver = receiver;
        this.args = args;
    }

    // 判断当前CSite是否和 other 的值一致
    public boolean matches(CallSiteKey other) {
        if (other == null) {
            return false;
        }
        // Walks only this key's argTypes length, and methodRef and receiver are never compared, so
        // keys for different methods or receivers with equal arguments match.
        for (int i = 0; i < argTypes.length; i++) {
            if (!matchesArgAt(other, i)) {
                return false;
            }
        }
        return true;
    }

    // 比较当前CSite和other的值在第几个下标位置是否相等
    public boolean matchesArgAt(CallSiteKey other, int idx) {
        if (other == null) {
            return false;
        }
        // Both the declared type and the value at idx must be equal according to
        // ArrayUtils2.equal.
        return ArrayUtils2.equal(argTypes.get(idx), other.argTypes.get(idx))
                && ArrayUtils2.equal(args[idx], other.args[idx]);
    }

}
