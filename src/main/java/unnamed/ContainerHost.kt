/*
 * Contract for a host that owns a container of type W, identified by id, name, type and priority,
 * which is set up through initContainer, receives events through dispatchEvent and is released
 * through destroy.
 */
package unnamed

public interface ContainerHost<W> : OfflineContainer {
  public val containerId: String

  public val container: W

  public fun destroy()

  public val containerName: String

  public val containerType: String

  public val priority: Int

  public fun dispatchEvent(
    event: String,
    timestamp: Long,
    payload: Map<String, Any?>?,
  )

  public fun canHandleSwitchContent(
    method: String,
    args: Map<String, Any?>? = null,
  ): String

  public fun initContainer(
    containerId: String,
    priority: Long,
    callback: ContainerActionProtocol<in W>,
    config: Map<String, Any?>? = null,
  )

  public val extras: Map<String, Any?>
}
