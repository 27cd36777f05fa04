package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException

interface ScriptHost {
    fun isReady(): Boolean
    fun close()

    @Throws(DecoratorException::class)
    fun evaluate(script: String);
}
