package com.tencent.qqmail.calendar.model;

import com.tencent.qqmail.calendar.data.Attendee;
import com.tencent.qqmail.calendar.data.QMCalendarEvent;
import com.tencent.qqmail.calendar.data.QMCalendarFolder;
import com.tencent.qqmail.model.MailManagerDelegate;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Account;
import unnamed.CalAccountSync;
import unnamed.ProtocolFacade;

/**
 * The calendar's side of the mail protocol layer: each account's calendar sync state (sync type
 * 1 ActiveSync, 2 CalDAV; its sync key, server address and home set path), the calendar requests
 * QMCalendarManager sends through it, and the iCalendar text of an event.
 *
 * Stand-in for the requests: the protocol engine that carries them to the mail server (the
 * maker's library, see unnamed.ProtocolFacade) is not in the tree, so no request reaches a
 * server. As ProtocolFacade and QMMailCGIManager do, each request checks its account and
 * arguments, then answers the delegate's error with a QMNetworkError of code
 * ProtocolFacade.ENGINE_UNAVAILABLE, and its completion after that. The account states and the
 * iCalendar text are done for real.
 */
public class QMCalendarProtocolManager {
    private static final String TAG = "QMCalendarProtocolManager";
    /** The layer of the errors below: the http layer, which is the one that has no server. */
    private static final int TYPE_HTTP = 2;
    private static final String SERVER_UNAVAILABLE_MESSAGE = "calendar protocol engine unavailable";

    private final Map<Integer, CalAccountSync> accountStates = new ConcurrentHashMap<>();

    /** Replaces the known account states with those read from the calendar database. */
    public void setAccountStates(List<CalAccountSync> states) {
        accountStates.clear();
        if (states != null) {
            for (CalAccountSync state : states) {
                accountStates.put(state.getAccountId(), state);
            }
        }
    }

    /** The account's calendar sync state, or null when the account has no calendar protocol. */
    public CalAccountSync getAccountState(int accountId) {
        return accountStates.get(accountId);
    }

    /** 1 ActiveSync, 2 CalDAV; 0 when the account has no calendar protocol state. */
    public int getSyncType(int accountId) {
        CalAccountSync state = accountStates.get(accountId);
        return state == null ? 0 : state.getSyncType();
    }

    public void loadFolders(Account account, MailManagerDelegate delegate) {
        fail("loadFolders", account, null, delegate);
    }

    public void addFolder(Account account, QMCalendarFolder folder, MailManagerDelegate delegate) {
        fail("addFolder", account, folder == null ? "no folder" : null, delegate);
    }

    /** Sends the folder's new name (and, when given, its colour, share list and owner). */
    public void updateFolder(Account account, QMCalendarFolder folder, boolean onlyShare, String color,
                             List<String> shareEmails, String shareOwner, MailManagerDelegate delegate) {
        fail("updateFolder", account, folder == null ? "no folder" : null, delegate);
    }

    public void removeFolder(Account account, QMCalendarFolder folder, MailManagerDelegate delegate) {
        fail("removeFolder", account, folder == null ? "no folder" : null, delegate);
    }

    public void loadEvents(QMCalendarFolder folder, Account account, MailManagerDelegate delegate) {
        fail("loadEvents", account, folder == null ? "no folder" : null, delegate);
    }

    public void addEvent(Account account, QMCalendarFolder folder, QMCalendarEvent event, MailManagerDelegate delegate) {
        fail("addEvent", account, checkEvent(folder, event), delegate);
    }

    public void updateEvent(Account account, QMCalendarFolder folder, QMCalendarEvent event, MailManagerDelegate delegate) {
        fail("updateEvent", account, checkEvent(folder, event), delegate);
    }

    public void removeEvent(Account account, QMCalendarFolder folder, QMCalendarEvent event, MailManagerDelegate delegate) {
        fail("removeEvent", account, checkEvent(folder, event), delegate);
    }

    /**
     * Answers a meeting request (ActiveSync): status 2 tentative, 3 accept, 4 decline;
     * sendResponse tells the organizer too.
     */
    public void responseEvent(Account account, QMCalendarFolder folder, QMCalendarEvent event, int status,
                              boolean sendResponse, MailManagerDelegate delegate) {
        String problem = checkEvent(folder, event);
        if (problem == null && (status < 2 || status > 4)) {
            problem = "no answer status " + status;
        }
        fail("responseEvent", account, problem, delegate);
    }

    /** The picture of a login verification the server asked for. */
    public void getVerifyImage(int accountId, int verifyId, String verifyKey, MailManagerDelegate delegate) {
        String problem = accountStates.containsKey(accountId) ? null : "no calendar account " + accountId;
        if (problem == null && verifyKey == null) {
            problem = "no verify key";
        }
        answerError("getVerifyImage", problem, delegate);
    }

    private static String checkEvent(QMCalendarFolder folder, QMCalendarEvent event) {
        if (folder == null) {
            return "no folder";
        }
        return event == null ? "no event" : null;
    }

    private void fail(String request, Account account, String problem, MailManagerDelegate delegate) {
        if (problem == null) {
            if (account == null) {
                problem = "no account";
            } else if (!accountStates.containsKey(account.getId())) {
                problem = "no calendar account " + account.getId();
            }
        }
        answerError(request, problem, delegate);
    }

    private static void answerError(String request, String problem, MailManagerDelegate delegate) {
        String message = problem == null ? SERVER_UNAVAILABLE_MESSAGE : problem;
        QMLog.log(5, TAG, request + ": " + message);
        if (delegate != null) {
            delegate.handleError(new QMNetworkError(TYPE_HTTP, ProtocolFacade.ENGINE_UNAVAILABLE, message));
            delegate.handleComplete(null);
        }
    }

    /**
     * The event as an iCalendar (RFC 5545) VCALENDAR with one VEVENT: method 5 (cancelled) gives
     * METHOD:CANCEL and STATUS:CANCELLED, any other REQUEST. Times are in UTC, an all-day event's
     * as dates; each attendee carries its answer (2 tentative, 3 accepted, 4 declined).
     */
    public static String toIcsString(QMCalendarEvent event) {
        boolean cancel = event.getMethod() == 5;
        StringBuilder ics = new StringBuilder();
        ics.append("BEGIN:VCALENDAR\n");
        ics.append("VERSION:2.0\n");
        ics.append("METHOD:").append(cancel ? "CANCEL" : "REQUEST").append('\n');
        ics.append("BEGIN:VEVENT\n");
        ics.append("UID:").append(escape(event.getUid())).append('\n');
        ics.append("DTSTAMP:").append(formatTime(System.currentTimeMillis(), false)).append('\n');
        String dateParam = event.isAllDay() ? ";VALUE=DATE:" : ":";
        ics.append("DTSTART").append(dateParam).append(formatTime(event.getStartTime(), event.isAllDay())).append('\n');
        ics.append("DTEND").append(dateParam).append(formatTime(event.getEndTime(), event.isAllDay())).append('\n');
        ics.append("SUMMARY:").append(escape(event.getSubject())).append('\n');
        if (event.getLocation() != null && !event.getLocation().isEmpty()) {
            ics.append("LOCATION:").append(escape(event.getLocation())).append('\n');
        }
        if (event.getBody() != null && !event.getBody().isEmpty()) {
            ics.append("DESCRIPTION:").append(escape(event.getBody())).append('\n');
        }
        if (event.getOrganizerEmail() != null) {
            ics.append("ORGANIZER");
            if (event.getOrganizerName() != null && !event.getOrganizerName().isEmpty()) {
                ics.append(";CN=").append(quoteParam(event.getOrganizerName()));
            }
            ics.append(":mailto:").append(event.getOrganizerEmail()).append('\n');
        }
        ArrayList<Attendee> attendees = event.getAttendees();
        if (attendees != null) {
            for (Attendee attendee : attendees) {
                ics.append("ATTENDEE");
                if (attendee.getName() != null && !attendee.getName().isEmpty()) {
                    ics.append(";CN=").append(quoteParam(attendee.getName()));
                }
                ics.append(";PARTSTAT=").append(partStat(attendee.getStatus()));
                ics.append(":mailto:").append(attendee.getEmail()).append('\n');
            }
        }
        if (cancel) {
            ics.append("STATUS:CANCELLED\n");
        }
        ics.append("END:VEVENT\n");
        ics.append("END:VCALENDAR\n");
        return ics.toString();
    }

    private static String partStat(int status) {
        switch (status) {
            case 2:
                return "TENTATIVE";
            case 3:
                return "ACCEPTED";
            case 4:
                return "DECLINED";
            default:
                return "NEEDS-ACTION";
        }
    }

    private static String formatTime(long millis, boolean dateOnly) {
        SimpleDateFormat format = new SimpleDateFormat(dateOnly ? "yyyyMMdd" : "yyyyMMdd'T'HHmmss'Z'", Locale.ENGLISH);
        if (!dateOnly) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return format.format(new Date(millis));
    }

    private static String escape(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,")
                .replace("\r\n", "\\n").replace("\n", "\\n");
    }

    private static String quoteParam(String value) {
        return "\"" + value.replace("\"", "'") + "\"";
    }
}
