/*
 * Orders MeetingRecordItem values in ascending order by fields of their record, returning 0 only
 * when all four compared fields are equal.
 */
package unnamed

class MeetingRecordComparator : Comparator<MeetingRecordItem> {

	override fun compare(ll: MeetingRecordItem, rr: MeetingRecordItem): Int {
		// 依次比较开始时间、结束时间、最后修改时间、会议 id
		ll.record.run left@{
			// The left label lets this@left name ll.record while bare names resolve to rr.record;
			// the first field that differs decides the order through an early return.
			rr.record.run {
				if (this@left.beginTime < beginTime) {
					return -1
				} else {
					if (this@left.beginTime > beginTime) {
						return 1
					}
				}

				if (this@left.endTime < endTime) {
					return -1
				} else {
					if (this@left.endTime > endTime) {
						return 1
					}
				}

				if (this@left.lastModifyTime < lastModifyTime) {
					return -1
				} else {
					if (this@left.lastModifyTime > lastModifyTime) {
						return 1
					} else {
						return if (this@left.meetingId < meetingId) -1 else if (this@left.meetingId == meetingId) 0 else 1
					}
				}
			}
		}
	}

}
