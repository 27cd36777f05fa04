/*
 * Callback that receives the loaded calendar users as one ArrayList.
 */
package unnamed

interface CalendarUserCallback {
    fun onUsersLoaded(users: ArrayList<CalendarUser>)
}
