/*
 * Keeps a registry of decorator objects for one host. addDecorator instantiates a HostBinder
 * class, walks its class chain below HostBinder reading each class's directly declared interfaces,
 * and files the instance under each interface by the category classifyInterface returns. Category
 * 1 allows one decorator per interface and throws DecoratorException on a second; category 2 keeps
 * a per-interface list without repeating an instance; other values only reach the plain list. Both
 * maps are keyed by the interface's hashCode, and the top-level functions expose them typed as
 * Map.
 */
package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException

/**
 * 装饰者宿主
 */
abstract class DecoratorHost<HOST : Any>(private val decorated: HOST) {
    /**
     * 本host已经添加的装饰者
     */
    private val decorators = ArrayList<HostBinder<HOST>>()
    /**
     * 单例装饰者
     */
    internal val singleDecorators = HashMap<Int, HostBinder<HOST>>()
    /**
     * 多实例装饰者
     */
    internal val multiDecorators = HashMap<Int, ArrayList<HostBinder<HOST>>>()

    /**
     * 判断装饰者实现某接口的类型
     */
    abstract fun classifyInterface(inheritClass: Class<*>): Int

    /**
     * 注册新的装饰者
     */
    fun addDecorator(decorClass: Class<out HostBinder<HOST>>) {
        // Class.newInstance needs an accessible no-argument constructor and throws otherwise.
        val malDecor = decorClass.newInstance()

        // The loop stops before HostBinder, so interfaces declared on HostBinder or its ancestors
        // are skipped, and interfaces that an interface extends are not visited either.
        var cls: Class<*>? = malDecor.javaClass
        // 从孙子类到祖宗类，获取所有实现的接口
        do {
            // 注册本层的接口实现类
            cls?.interfaces?.forEach { registerInterface(it, malDecor) }
            // 往上一层类遍历
            cls = cls?.superclass
        } while (cls != null && cls != HostBinder::class.java)

        // 双向绑定宿主与装饰者
        malDecor.attach(decorated, this)
    }

    /**
     * 按接口类型登记装饰者
     */
    private fun registerInterface(inheritClass: Class<*>, decor: HostBinder<HOST>) {
        // Runs once per interface, so a decorator with three interfaces is added three times.
        decorators.add(decor)

        val result = classifyInterface(inheritClass)
        when (result) {
            // 单例接口
            1 -> {
                if (singleDecorators.containsKey(inheritClass.hashCode())) {
                    throw DecoratorException("addDecorator: decorator[${decor::class.simpleName}] implements ${inheritClass.simpleName} has already add")
                }
                singleDecorators[inheritClass.hashCode()] = decor
            }
            // 多实例接口
            2 -> {
                var decorArray = getMultiDecoratorList(inheritClass)
                if (decorArray == null) {
                    decorArray = ArrayList()
                }
                if (!decorArray.contains(decor)) {
                    decorArray.add(decor)
                }
                // Writing the list back is what puts a newly created list into the map.
                multiDecorators[inheritClass.hashCode()] = decorArray
            }
        }
    }

    /**
     * 新增装饰者
     */
    fun addDecorators(list: List<Class<out HostBinder<HOST>>>) {
        list.forEach { addDecorator(it) }
    }

    /**
     * 返回某个多实例接口的所有实例列表
     */
    fun getMultiDecoratorList(clazz: Class<*>): ArrayList<HostBinder<HOST>>? {
        return multiDecorators[clazz.hashCode()]
    }
}

/**
 * 单例装饰者, keyed by the hashCode of the interface each one was registered for
 */
fun <HOST : Any> getSingleDecorators(host: DecoratorHost<HOST>): Map<Int, HostBinder<HOST>> = host.singleDecorators

/**
 * 多实例装饰者, keyed by the hashCode of the interface each list was registered for
 */
fun <HOST : Any> getMultiDecorators(host: DecoratorHost<HOST>): Map<Int, ArrayList<HostBinder<HOST>>> = host.multiDecorators
