/*
 * Holds a scene id together with its title and an array of int types.
 */
package unnamed

class SceneConfig(val scene: Int, val title: String, val types: IntArray)
