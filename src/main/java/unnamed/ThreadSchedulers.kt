package unnamed

import io.reactivex.Scheduler as Scheduler2
import io.reactivex.schedulers.Schedulers as Schedulers2

/**
 * Each value wraps the matching QMSchedulers pool. JvmName gives Java callers io() instead of
 * getIo().
 */
@get:JvmName("io")
val io: Scheduler2 = Schedulers2.from(QMSchedulers.io)

@get:JvmName("futureTask")
val futureTask: Scheduler2 = Schedulers2.from(QMSchedulers.futureTask)

@get:JvmName("background")
val background: Scheduler2 = Schedulers2.from(QMSchedulers.background)

private val low: Scheduler2 = Schedulers2.from(QMSchedulers.low)

@get:JvmName("network")
val network: Scheduler2 = Schedulers2.from(QMSchedulers.network)

private val AVATAR: Scheduler2 = Schedulers2.from(QMSchedulers.avatar)

private val ftn: Scheduler2 = Schedulers2.from(QMSchedulers.ftn)
