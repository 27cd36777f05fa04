/*
 * Wraps each QMSchedulers executor as an RxJava Scheduler. The public ones get JvmName getters, so
 * Java callers write io() or network() rather than getIo().
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

@get:JvmName("io")
val io: Scheduler = Schedulers.from(QMSchedulers.io)

@get:JvmName("futureTask")
val futureTask: Scheduler = Schedulers.from(QMSchedulers.futureTask)

@get:JvmName("background")
val background: Scheduler = Schedulers.from(QMSchedulers.background)

private val low: Scheduler = Schedulers.from(QMSchedulers.low)

@get:JvmName("network")
val network: Scheduler = Schedulers.from(QMSchedulers.network)

private val AVATAR: Scheduler = Schedulers.from(QMSchedulers.avatar)

private val ftn: Scheduler = Schedulers.from(QMSchedulers.ftn)
