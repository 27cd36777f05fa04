package unnamed

/**
 * Callback with a single method that receives the final BusinessAccountInfo of a query.
 */
public interface ResultCallback14 {
    /**
     * 查询结果
     *
     * @param supplierInfo 接口最终返回的结果
     */
    public abstract fun onResult(supplierInfo: BusinessAccountInfo)
}
