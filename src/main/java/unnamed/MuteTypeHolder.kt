/*
 * Abstract base whose subclasses each carry one mute-manager Type, fixed at construction.
 */
package unnamed

import com.tencent.qqmail.activity.mutemanager.Type

abstract class MuteTypeHolder(val type: Type)
