/*
 * Maps an offset within a day to one of four configured slot starts and adds that start to a base
 * time.
 */
package unnamed

class TimeSlotCalculator {
    companion object {
        private val NtpInstances =
            arrayListOf(
                CalendarConfig3.getAmStartMillis(),
                CalendarConfig3.getNoonStartMillis(),
                CalendarConfig3.getPmStartMillis(),
                CalendarConfig3.getNightStartMillis()
            )

        /**
         * Buckets offset in milliseconds. 0 gives base + night start − 86,400,000 (the previous
         * day's night). (0, 12h) gives am, [12h, 14h) noon, [14h, 18h) pm, and [18h, 24h] night. A
         * negative offset or one above 24h returns 0. E.g. offset 13h = 46,800,000 falls in the
         * noon bucket, giving base + noon start.
         */
        fun computeOffsetTime(baseTime: Long, offset:Long): Long{
            var utcTime: Long = 0
            if (offset == 0L){
                utcTime = baseTime + CalendarConfig3.getNightStartMillis()- 24*3600*1000
            }else if (offset > 0 && offset < 12*3600*1000){
                utcTime = baseTime + CalendarConfig3.getAmStartMillis()
            }else if (offset >= 12*3600*1000 && offset < 14*3600*1000){
                utcTime = baseTime + CalendarConfig3.getNoonStartMillis()
            }else if (offset >= 14*3600*1000 && offset < 18*3600*1000){
                utcTime = baseTime + CalendarConfig3.getPmStartMillis()
            }else if (offset >= 18*3600*1000 && offset <= 24*3600*1000){
                utcTime = baseTime + CalendarConfig3.getNightStartMillis()
            }
            return utcTime
        }

    }
}
