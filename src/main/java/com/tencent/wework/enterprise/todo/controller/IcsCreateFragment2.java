/*
 * Shows an event form prefilled from a calendar occurrence and, on save, hands the edited
 * ScheduleDetail back to the hosting activity as a result. newInstance packs the params into the
 * arguments. initData calls parseArguments, which decodes the occurrence and may start an async
 * fetchEvent whose callback reloads the form, and then loadEventToForm copies the event into the
 * form fields. initView binds views and hides most create-form items. loadAttendees resolves
 * attendee users, fetches their busy status and drives the shared busyVids, attendeeVids,
 * noVidNames and freeBusyState fields used by the free/busy page. Saving runs saveEvent, then
 * commitEvent, then addEvent, which waits for the editor content before setEventByForm fills the
 * protos and finishWithResult returns them.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

import com.google.common.primitives.Longs;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.enterprise.api.CalendarRoomInfo;
import com.tencent.wework.enterprise.api.IcsCreateFragment_Params;
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.individual.AppointmentIndividualFreeBusyActivity;
import com.tencent.wework.enterprise.todo.calendarcreate.helpers.CalEventSelUserHelper;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.foundation.model.pb.WwCalendar;
import com.tencent.wework.meeting.api.TencentMeetingConfigParam;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.CalendarService;
import com.tencent.weworklocal.foundation.model.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONObject;

import unnamed.AttendeeSourceHelper;
import unnamed.ContactItemMapper;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.StringUtil3;
import unnamed.Logger3;
import unnamed.ResourceIds10;
import unnamed.DimenRes8;
import unnamed.FreeBusyLocationUtil;
import unnamed.Logger7;
import unnamed.AbstractFreeBusyCallback;
import unnamed.ResourceIds12;
import unnamed.ViewIds10;
import unnamed.VoipManager;
import unnamed.ContactNavigator;
import unnamed.MeetingManager;
import unnamed.StringRes9;
import unnamed.ToastUtil2;
import unnamed.TpfEventHandler2;
import unnamed.TPFEvent;

/**
 * 导入ICS时使用的fragment
 */
public class IcsCreateFragment2 extends CalendarCreateFragment implements View.OnClickListener {
    /**
     * Copied from params.fromType in parseArguments; the attendee row is shown only when it equals
     * 2, the same value that sets isFromMail.
     */
    public int fromType;
    public List<String> mailAttendNameList;
    /**
     * Vids reported busy by the last status fetch; onBusyVidsLoaded clears and refills it, and it
     * is sent to the free/busy page as the initial busy set.
     */
    public Set<Long> busyVids;
    /**
     * Positive attendee vids from the occurrence, in attendee order; starts empty so the free/busy
     * intent and source-list builder get an array even before loadAttendees runs.
     */
    public long[] attendeeVids;
    /**
     * Names of attendees that have no positive vid but a non-empty name; loadAttendees swaps in a
     * fresh list on each call.
     */
    public List<String> noVidNames;

    /**
     * Starts the shared collections empty rather than null, so accessors, intents and loops work
     * before any attendee load.
     */
    public IcsCreateFragment2() {
        new ArrayList();
        this.busyVids = new HashSet();
        this.attendeeVids = new long[0];
        this.noVidNames = new ArrayList();
    }

    /**
     * Hides the free/busy entry, room, attendee divider, meeting, calendar and privacy items, then
     * calls updateAttendeeViews, which may show the free/busy entry and divider again. The hides
     * must run first or that call could not bring them back.
     */
    @Override
    public void initItemViews() {
        super.initItemViews();
        this.freeBusyEntry.setVisibility(8);
        this.roomItem.setVisibility(8);
        this.attendeesDivider.setVisibility(8);
        this.meetingItem.setVisibility(8);
        // The attachment area is shown only when at least one attachment is present; with zero it
        // stays hidden.
        ViewUtil.setVisible(this.mRootView.findViewById(ViewIds10.attachmentLayout), WwUtil.sizeOf(this.attachments) > 0);
        updateAttendeeViews();
        this.calendarItem.setVisibility(8);
        this.privacyItem.setVisibility(8);
    }

    /**
     * Starts a save with fresh, empty protos. The empty ScheduleRepeat set here is later replaced
     * by setEventByForm with the repeatInfo field, and addEvent does not read the null map.
     */
    public final void commitEvent() {
        addEvent(new CalendarCgi.ScheduleDetail(), new CalendarCgi.ScheduleIndex(), new CalendarCgi.ScheduleExtra(), new CalendarCgi.ScheduleRepeat(), null);
    }

    /**
     * The params are stored under the same key that parseArguments reads back.
     */
    public static IcsCreateFragment2 newInstance(IcsCreateFragment_Params params) {
        IcsCreateFragment2 icsCreateFragment2 = new IcsCreateFragment2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_key_intent_data", params);
        icsCreateFragment2.setArguments(bundle);
        return icsCreateFragment2;
    }

    /**
     * Builds the list fresh from the occurrence on each call, keeping only vids above zero; a
     * missing occurrence, event or attendee array gives an empty array, never null.
     */
    @Override
    public long[] getAttendeeVids() {
        List<Long> arrayList = new ArrayList<>();
        WwCalendar.CalOccurrence calOccurrence = this.occurrence;
        if (!(calOccurrence == null || calOccurrence.event == null)) {
            CalendarCgi.Attendees[] attendeesArr = this.occurrence.event.attendees;
            if (attendeesArr != null && attendeesArr.length > 0) {
                for (CalendarCgi.Attendees attendees : attendeesArr) {
                    long j = attendees.vid;
                    if (j > 0) {
                        arrayList.add(Long.valueOf(j));
                    }
                }
            }
        }
        return WwUtil.toLongArray(arrayList);
    }

    /**
     * Copies the form state into the three protos passed in. Times are converted from milliseconds
     * to seconds, so a startTime of 1500000 gives starttime 1500.
     */
    public final void setEventByForm(CalendarCgi.ScheduleDetail scheduleDetail, CalendarCgi.ScheduleIndex scheduleIndex, CalendarCgi.ScheduleExtra scheduleExtra) {
        scheduleIndex.starttime = startTime / 1000;
        scheduleIndex.endtime = this.endTime / 1000;
        Date date = new Date();
        TimeZone timeZone = TimeZone.getDefault();
        // The zone offset is taken in milliseconds for the current instant and stored in seconds;
        // a zone eight hours ahead of UTC gives 28800000 / 1000 = 28800.
        int offset = timeZone.getOffset(date.getTime()) / 1000;
        Object[] objArr = new Object[2];
        objArr[0] = "offsetFromUTC";
        objArr[1] = Integer.valueOf(offset);
        Logger3.info("IcsCreateFragment", objArr);
        scheduleExtra.timezone = offset;
        scheduleDetail.idxinfo = scheduleIndex;
        // The returned detail always carries an empty attendee array.
        scheduleDetail.attendees = CalendarCgi.Attendees.emptyArray();
        scheduleDetail.subject = this.subject.getBytes();
        scheduleDetail.content = this.content.getBytes();
        scheduleDetail.location = this.location.getBytes();
        scheduleDetail.extrainfo = scheduleExtra;
        scheduleDetail.richContent = this.richContentHtml.getBytes();
        // This overwrites the content set above, so the detail stores plainContent, which the
        // addEvent callback fills from the editor just before this method runs.
        scheduleDetail.content = this.plainContent.getBytes();
        scheduleDetail.remindertime = reminderTimes;
        // Each flag bit is set with |= and cleared with &= of its complement: -2 is ~1, so all-day
        // clears only bit value 1. Likewise -9 clears 8 (extra options) and -5 clears 4
        // (reminder).
        if (this.allDay) {
            scheduleDetail.flag |= 1;
        } else {
            scheduleDetail.flag &= -2;
        }
        if (hasExtraOption()) {
            scheduleDetail.flag |= 8;
        } else {
            scheduleDetail.flag &= -9;
        }
        if (isReminderEnabled()) {
            scheduleDetail.flag |= 4;
        } else {
            scheduleDetail.flag &= -5;
        }
        CalendarCgi.ScheduleRepeat scheduleRepeat = repeatInfo;
        // A missing or "no repeat" repeatInfo is replaced by a fresh one with repeattype -1, so
        // repeatinfo is non-null afterwards and the final log can read its repeattype.
        if (scheduleRepeat == null || scheduleRepeat.repeattype == -1) {
            CalendarCgi.ScheduleRepeat scheduleRepeat2 = new CalendarCgi.ScheduleRepeat();
            repeatInfo = scheduleRepeat2;
            scheduleRepeat2.repeattype = -1;
        }
        scheduleExtra.repeatinfo = repeatInfo;
        // A freshly created detail has no source info, so it is created before either branch
        // writes into it.
        if (scheduleDetail.sourceInfo == null) {
            scheduleDetail.sourceInfo = new CalendarCgi.ScheduleSourceInfo();
        }
        if (isTencentMeeting()) {
            CalendarCgi.ScheduleSourceInfo scheduleSourceInfo = scheduleDetail.sourceInfo;
            // This branch copies the meeting option from meetingConfig into a txmeeting block,
            // creating the block if needed.
            if (scheduleSourceInfo.txmeeting == null) {
                scheduleSourceInfo.txmeeting = new CalendarCgi.ScheduleSourceInfo.TxMeetingParam();
            }
            CalendarCgi.ScheduleSourceInfo.TxMeetingParam txMeetingParam = scheduleDetail.sourceInfo.txmeeting;
            TencentMeetingConfigParam tencentMeetingConfigParam = this.meetingConfig;
            txMeetingParam.opt = tencentMeetingConfigParam.meetingOption;
            Object[] objArr2 = new Object[3];
            objArr2[0] = "setEventByForm";
            objArr2[1] = "MeetingConfig";
            CalendarCgi.ScheduleSourceInfo.TxHyMeetingOption txHyMeetingOption = tencentMeetingConfigParam.meetingOption;
            objArr2[2] = txHyMeetingOption.toString();
            Logger3.info("IcsCreateFragment", objArr2);
        } else {
            CalendarCgi.ScheduleSourceInfo scheduleSourceInfo2 = scheduleDetail.sourceInfo;
            if (scheduleSourceInfo2.meetingParam == null) {
                scheduleSourceInfo2.meetingParam = new CalendarCgi.ScheduleSourceInfo.MeetingParam();
            }
            CalendarCgi.ScheduleSourceInfo.MeetingParam meetingParam = scheduleDetail.sourceInfo.meetingParam;
            // isOnline is 0 only for meetingType 0; any other type, negative ones included, gives
            // 1.
            int i = this.meetingType;
            meetingParam.meetingType = i;
            if (i == 0) {
                meetingParam.isOnline = 0;
            } else {
                meetingParam.isOnline = 1;
            }
        }
        if (isSingleDayMeeting()) {
            // 262144 is bit 0x40000, and -262145 is its complement, which clears only that bit.
            scheduleDetail.flag |= 262144;
        } else {
            scheduleDetail.flag &= -262145;
        }
        Logger3.info("IcsCreateFragment", "setEventByForm", Long.valueOf(startTime), Long.valueOf(this.endTime), Long.valueOf(scheduleIndex.starttime), Long.valueOf(scheduleIndex.endtime), Boolean.valueOf(this.allDay), Boolean.valueOf(hasExtraOption()), "repeattype: " + scheduleExtra.repeatinfo.repeattype, Long.valueOf(scheduleDetail.flag), Boolean.valueOf(isReminderEnabled()), "remindtimes: " + Arrays.toString(scheduleDetail.remindertime));
    }

    /**
     * Splits the occurrence's attendees into positive vids and name-only entries, then updates the
     * attendee view and free/busy entry. With vids present, it resolves users and fetches busy
     * status asynchronously, and the view is updated twice: first without busy marks, then with
     * them.
     */
    public final void loadAttendees() {
        List arrayList = new ArrayList();
        this.noVidNames = new ArrayList();
        WwCalendar.CalOccurrence calOccurrence = this.occurrence;
        if (!(calOccurrence == null || calOccurrence.event == null)) {
            CalendarCgi.Attendees[] attendeesArr = calOccurrence.event.attendees;
            if (attendeesArr != null && attendeesArr.length > 0) {
                for (CalendarCgi.Attendees attendees : attendeesArr) {
                    long j = attendees.vid;
                    if (j > 0) {
                        arrayList.add(Long.valueOf(j));
                    } else if (!StringUtil3.isEmpty(attendees.name)) {
                        this.noVidNames.add(attendees.name);
                    }
                }
            }
        }
        // too many attendees: the free/busy entry is not offered
        if (arrayList.size() + this.noVidNames.size() > 300) {
            // freeBusyState 0 marks the status as not checked; the attendee view is left as it was
            // on this path.
            this.freeBusyEntry.setVisibility(8);
            this.freeBusyState = 0;
            return;
        }
        // The entry is shown when the occurrence lists any attendee, including ones that have only
        // a name.
        if (hasAttendees()) {
            this.freeBusyEntry.setVisibility(0);
        }
        // With no vids there is nothing to resolve or check, so only names are shown, and the
        // count passed equals the number of names.
        if (arrayList.size() <= 0) {
            this.attendeesView.setMailUserData(new ArrayList(), this.noVidNames, this.noVidNames.size(), null, this.busyVids);
            this.freeBusyText.setText("");
            return;
        }
        this.attendeeVids = new long[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            this.attendeeVids[i] = ((Long) arrayList.get(i)).longValue();
        }
        // The callback reads startTime and endTime when it runs, not when this call is made, so a
        // time change in between affects the busy check.
        UserManagerProvider.getUserManager().getUserByIdWithScene(this.attendeeVids, new UserSceneType(999, 0), new IGetUserByIdCallback() {

            @Override
            public void onResult(int i, User[] userArr) {
                ArrayList list;
                Object[] objArr = new Object[3];
                boolean z = true;
                objArr[0] = "getUserByIdWithScene";
                objArr[1] = Integer.valueOf(i);
                if (userArr == null) {
                    z = false;
                }
                objArr[2] = Boolean.valueOf(z);
                Logger3.info("IcsCreateFragment", objArr);
                if (userArr != null) {
                    list = new ArrayList(Arrays.asList(userArr));
                } else {
                    list = new ArrayList();
                }
                // The count passed is resolved users plus name-only entries, for example 3 users
                // and 2 names give 5.
                IcsCreateFragment2.this.attendeesView.setMailUserData(list, IcsCreateFragment2.accessNoVidNames(IcsCreateFragment2.this), list.size() + IcsCreateFragment2.accessNoVidNames(IcsCreateFragment2.this).size(), null, null);
                WwCalendar.CalOccurrence calOccurrence = IcsCreateFragment2.this.occurrence;
                // The schedule id falls back to an empty byte array when the occurrence or its
                // event is missing.
                byte[] bArr = (calOccurrence == null || calOccurrence.event == null) ? new byte[0] : IcsCreateFragment2.this.occurrence.event.scheduleId;
                ArrayList contactItems = ContactNavigator.getInstance().toArray_ContactItem(list, ContactItemMapper.DEFAULT);
                IContactItem[] contactItemArray = new IContactItem[contactItems.size()];
                for (int i2 = 0; i2 < contactItems.size(); i2++) {
                    contactItemArray[i2] = (IContactItem) contactItems.get(i2);
                }
                // The merged result replaces attendeeSources, and the source list built from it
                // goes with the busy query and later with the free/busy page intent.
                IcsCreateFragment2.this.attendeeSources = AttendeeSourceHelper.INSTANCE.mergeAttendeeSources(bArr, contactItemArray, IcsCreateFragment2.this.attendeeSources);
                CalendarCgi.AttendeeSourceList sourceList = AttendeeSourceHelper.INSTANCE.buildSourceList(IcsCreateFragment2.accessAttendeeVids(IcsCreateFragment2.this), IcsCreateFragment2.this.attendeeSources);
                FreeBusyLocationUtil.Companion.fetchFilteredBusyStatus(IcsCreateFragment2.accessAttendeeVids(IcsCreateFragment2.this), startTime / 1000, IcsCreateFragment2.this.endTime / 1000, StringUtil3.bytesToString(bArr), sourceList, busyVidList -> onBusyVidsLoaded(list, busyVidList));
            }

            // Returns null because the fetch callback expects a Void result. A non-empty busy list
            // sets freeBusyState 2 and records the checked interval; an empty or null list counts
            // as all free, giving state 1 and blank text.
            private Void onBusyVidsLoaded(ArrayList arrayList, List list) {
                if (!WwUtil.isListEmpty(list)) {
                    IcsCreateFragment2 icsCreateFragment2 = IcsCreateFragment2.this;
                    icsCreateFragment2.busyCheckStartTime = startTime;
                    icsCreateFragment2.busyCheckEndTime = icsCreateFragment2.endTime;
                    icsCreateFragment2.freeBusyState = 2;
                    icsCreateFragment2.freeBusyIcon.setImageResource(ResourceIds12.busyIcon);
                    IcsCreateFragment2.this.freeBusyText.setTextColor(WwUtil.getColor(ResourceIds10.busyTextColor));
                    // The text uses the busy count, so three busy vids give busyAttendeeCount
                    // formatted with 3.
                    IcsCreateFragment2.this.freeBusyText.setText(WwUtil.formatString(StringRes9.busyAttendeeCount, Integer.valueOf(list.size())));
                } else {
                    IcsCreateFragment2.this.freeBusyState = 1;
                    IcsCreateFragment2.this.freeBusyIcon.setImageResource(ResourceIds12.freeIcon);
                    IcsCreateFragment2.this.freeBusyText.setTextColor(WwUtil.getColor(ResourceIds10.normalTextColor));
                    IcsCreateFragment2.this.freeBusyText.setText("");
                }
                // Clearing before addAll replaces the set, so vids from an earlier check do not
                // linger.
                IcsCreateFragment2.accessBusyVids(IcsCreateFragment2.this).clear();
                IcsCreateFragment2.accessBusyVids(IcsCreateFragment2.this).addAll(list);
                IcsCreateFragment2.this.attendeesView.setMailUserData(arrayList, IcsCreateFragment2.accessNoVidNames(IcsCreateFragment2.this), arrayList.size() + IcsCreateFragment2.accessNoVidNames(IcsCreateFragment2.this).size(), null, IcsCreateFragment2.accessBusyVids(IcsCreateFragment2.this));
                return null;
            }
        });
    }

    /**
     * These static pass-throughs give the anonymous callbacks access to the fragment's fields and
     * methods; each only reads or forwards, with no other logic.
     */
    public static List accessNoVidNames(IcsCreateFragment2 icsCreateFragment2) {
        return icsCreateFragment2.noVidNames;
    }

    public static long[] accessAttendeeVids(IcsCreateFragment2 icsCreateFragment2) {
        return icsCreateFragment2.attendeeVids;
    }

    public static Set accessBusyVids(IcsCreateFragment2 icsCreateFragment2) {
        return icsCreateFragment2.busyVids;
    }

    public static void accessSetEventByForm(IcsCreateFragment2 icsCreateFragment2, CalendarCgi.ScheduleDetail scheduleDetail, CalendarCgi.ScheduleIndex scheduleIndex, CalendarCgi.ScheduleExtra scheduleExtra) {
        icsCreateFragment2.setEventByForm(scheduleDetail, scheduleIndex, scheduleExtra);
    }

    public static void accessFinishWithResult(IcsCreateFragment2 icsCreateFragment2, CalendarCgi.ScheduleDetail scheduleDetail) {
        icsCreateFragment2.finishWithResult(scheduleDetail);
    }

    /**
     * Puts the reminder as minutes, the detail as serialized bytes and any room info into the
     * result intent, then finishes the activity with result code -1, which is Activity.RESULT_OK.
     * When reminderEnabled is set, reminderTimes must have at least one entry.
     */
    public final void finishWithResult(CalendarCgi.ScheduleDetail scheduleDetail) {
        Intent intent = new Intent();
        if (reminderEnabled) {
            // The first reminder is negated and divided by 60, so -900 gives 15; a disabled
            // reminder is sent as -1.
            intent.putExtra("remindtime", (-reminderTimes[0]) / 60);
        } else {
            intent.putExtra("remindtime", -1);
        }
        intent.putExtra("eventInfo", MessageNano.toByteArray(scheduleDetail));
        CalendarRoomInfo calendarRoomInfo = selectedRoomInfo;
        if (calendarRoomInfo != null) {
            // The date is the local start day as a yyyyMMdd integer, and start and end are
            // narrowed to int seconds; with no selected room, the room from the arguments is
            // passed on unchanged.
            calendarRoomInfo.setDate(Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date(startTime))));
            selectedRoomInfo.setStartTime((int) (startTime / 1000));
            selectedRoomInfo.setEndTime((int) (this.endTime / 1000));
            intent.putExtra("selectRoomInfo", selectedRoomInfo);
        } else {
            CalendarRoomInfo calendarRoomInfo2 = initialRoomInfo;
            if (calendarRoomInfo2 != null) {
                intent.putExtra("selectRoomInfo", calendarRoomInfo2);
            }
        }
        if (isMailMeeting()) {
            SS.reportKv(79506131, "Mail_meeting_edit_insert_click", 1);
        }
        getActivity().setResult(-1, intent);
        getActivity().finish();
    }

    public final void initFreeBusyEntry() {
        this.freeBusyEntry.setOnClickListener(view -> onFreeBusyEntryClick(view));
    }

    /**
     * Opens the individual free/busy page for the current interval, vids, busy state and name-only
     * attendees. All-day times are first copied into allDayStartTime and allDayEndTime.
     */
    private void onFreeBusyEntryClick(View view) {
        SS.reportKv(79505673, "apsj_cal", 1);
        Object[] objArr = new Object[3];
        objArr[0] = "updateFreeBusy: ";
        objArr[1] = Long.valueOf(startTime);
        objArr[2] = Long.valueOf(this.endTime);
        Logger3.info("IcsCreateFragment", objArr);
        if (this.allDay) {
            allDayStartTime = startTime;
            allDayEndTime = this.endTime;
        }
        String str = null;
        WwCalendar.CalOccurrence calOccurrence = this.occurrence;
        // The schedule id here comes from idxinfo, and it stays null when the event or its idxinfo
        // is missing.
        if (!(calOccurrence == null || calOccurrence.event == null)) {
            CalendarCgi.ScheduleDetail scheduleDetail = calOccurrence.event;
            if (scheduleDetail.idxinfo != null) {
                str = StringUtil3.bytesToString(scheduleDetail.idxinfo.scheduleId);
            }
        }
        SS.reportCount(SS.EmCountReportItem.CALNEW_VIEW, 1);
        // The start second is passed twice, first for the day shown and then as the start. The
        // busy flag is true only for freeBusyState 2.
        Intent newIntent = AppointmentIndividualFreeBusyActivity.newIntent(getActivity(), startTime / 1000, startTime / 1000, this.endTime / 1000, this.attendeeVids, str, this.freeBusyState == 2, this.allDay, -1, new AbstractFreeBusyCallback() {

            @Override
            public void onAttendeesSelected(@NonNull Activity activity, long j, long j2, boolean z, @NonNull List<? extends IContactItem> list, @NonNull CalendarCgi.AttendeeSourceList attendeeSourceList) {
                IcsCreateFragment2.this.onTimeSelected(j, j2, z);
            }
        });
        newIntent.putExtra("EXTRA_INIT_ATTENDEE_SOURCE_LIST", MessageNano.toByteArray(AttendeeSourceHelper.INSTANCE.buildSourceList(this.attendeeVids, this.attendeeSources)));
        // Guava's Longs.toArray turns the boxed set into a primitive array, in the set's iteration
        // order.
        newIntent.putExtra("extra_key_init_busy_vids", Longs.toArray(this.busyVids));
        newIntent.putExtra("EXTRA_KEY_FROM_TYPE", 2);
        String[] strArr = new String[this.noVidNames.size()];
        for (int i = 0; i < this.noVidNames.size(); i++) {
            strArr[i] = this.noVidNames.get(i);
        }
        newIntent.putExtra("extra_key_no_vid_names", strArr);
        WwUtil.startActivitySafely(getActivity(), newIntent);
    }

    /**
     * True only when the occurrence, its event and a non-empty attendee array all exist; attendees
     * without vids still count.
     */
    private boolean hasAttendees() {
        CalendarCgi.Attendees[] attendeesArr;
        WwCalendar.CalOccurrence calOccurrence = this.occurrence;
        return (calOccurrence == null || calOccurrence.event == null || (attendeesArr = calOccurrence.event.attendees) == null || attendeesArr.length <= 0) ? false : true;
    }

    /**
     * Builds the screen in order. bindViews must come first because every later step uses the
     * bound views, and the more-options area is always left expanded.
     */
    @Override
    public void initView() {
        bindViews();
        this.saveButton.setText(getSaveButtonText());
        adjustSystemStatusBar(null, WwUtil.getColor(ResourceIds10.statusBarColor), Boolean.TRUE);
        initTitleBar();
        initItemViews();
        fillFormViews();
        initAttachmentView();
        initFreeBusyEntry();
        refreshFormViews();
        expandMoreOptions();
        if (isMailMeeting()) {
            SS.reportKv(79506131, "Mail_meeting_edit_expose", 1);
        }
    }

    /**
     * Does nothing before views are bound. Hints appear only for empty fields, the cursor goes to
     * the end of the subject (0 when it is null), and saving is enabled only for a non-empty
     * subject.
     */
    private void fillFormViews() {
        if (this.subjectEdit != null) {
            this.subjectEdit.setText(this.subject);
            this.subjectEdit.setHint(StringUtil3.isEmpty(this.subject) ? getSubjectHint() : "");
            this.subjectEdit.setSelection(this.subject == null ? 0 : this.subject.length());
            this.locationEdit.setText(this.location);
            this.locationEdit.setHint(StringUtil3.isEmpty(this.location) ? WwUtil.getString(StringRes9.locationHint) : "");
            this.contentEditor.setHint(StringUtil3.isEmpty(this.content) ? WwUtil.getString(StringRes9.contentHint) : "");
            this.saveButton.setEnabled(!StringUtil3.isEmpty(this.subject));
        }
    }

    /**
     * Copies the occurrence's event into the form fields when an event exists; only then is
     * eventLoaded set. Flag bit 4 means reminder on and bit 1 means all day, matching
     * setEventByForm.
     */
    private void loadEventToForm() {
        CalendarCgi.ScheduleSourceInfo.TxMeetingParam txMeetingParam;
        CalendarCgi.ScheduleSourceInfo.TxHyMeetingOption txHyMeetingOption;
        WwCalendar.CalOccurrence calOccurrence = this.occurrence;
        if (calOccurrence != null && calOccurrence.event != null) {
            reminderEnabled = WwUtil.hasFlag(calOccurrence.event.flag, 4);
            this.allDay = WwUtil.hasFlag(this.occurrence.event.flag, 1);
            this.originalAllDay = this.allDay;
            WwUtil.hasFlag(this.occurrence.event.flag, 8);
            this.subject = StringUtil3.bytesToString(this.occurrence.event.subject);
            this.location = StringUtil3.bytesToString(this.occurrence.event.location);
            this.content = StringUtil3.bytesToString(this.occurrence.event.content);
            int[] iArr = this.occurrence.event.remindertime;
            // A null or empty reminder array becomes a fresh empty array, and reminderTimes and
            // originalReminderTimes start out as the same array.
            if (iArr == null || iArr.length == 0) {
                iArr = new int[0];
            }
            int[] iArr2 = iArr;
            reminderTimes = iArr2;
            this.originalReminderTimes = iArr2;
            WwCalendar.CalOccurrence calOccurrence2 = this.occurrence;
            if (!(calOccurrence2 == null || calOccurrence2.event == null)) {
                if (!WwUtil.isEmptyArray(calOccurrence2.event.remindertime)) {
                    reminderTimes = this.occurrence.event.remindertime;
                }
                CalendarCgi.ScheduleExtra scheduleExtra = this.occurrence.event.extrainfo;
                if (!(scheduleExtra == null || scheduleExtra.repeatinfo == null)) {
                    // Both fields refer to the same object, so the -1 written below for a
                    // non-editable repeat also shows through originalRepeatInfo.
                    repeatInfo = scheduleExtra.repeatinfo;
                    this.originalRepeatInfo = scheduleExtra.repeatinfo;
                    if (!isRepeatEditable()) {
                        repeatInfo.repeattype = -1;
                    }
                }
                CalendarCgi.ScheduleAttachment scheduleAttachment2 = calOccurrence2.event.attach;
                if (!(scheduleAttachment2 == null || scheduleAttachment2.items == null)) {
                    // Attachments are replaced, not appended, so a reload after onEventFetched
                    // does not duplicate them.
                    this.attachments.clear();
                    this.attachments.addAll(Arrays.asList(this.occurrence.event.attach.items));
                }
                CalendarCgi.ScheduleSourceInfo scheduleSourceInfo = this.occurrence.event.sourceInfo;
                // The meeting option is copied only when the whole chain exists and meetingConfig
                // is set.
                if (scheduleSourceInfo != null && (txMeetingParam = scheduleSourceInfo.txmeeting) != null && (txHyMeetingOption = txMeetingParam.opt) != null && this.meetingConfig != null) {
                    this.meetingConfig.meetingOption = txHyMeetingOption;
                    updateMeetingConfigView();
                }
            }
            this.eventLoaded = true;
        }
    }

    /**
     * Applies the picked users, then returns false to the selector in every case.
     */
    private boolean handleSelectedUsers(Activity activity, List list) {
        setSelectedUsers(list);
        return false;
    }

    /**
     * Returns false when there is no event. Otherwise it compares times, all-day, subject, editor
     * plain text and location with the event, and when all match it falls back to the reminder
     * arrays and hasOtherChanges. Any start or end change also sets modifyType to 101 as a side
     * effect.
     */
    @Override
    public boolean isEventChanged() {
        CalendarCgi.ScheduleDetail scheduleDetail;
        WwCalendar.CalOccurrence calOccurrence = this.occurrence;
        if (calOccurrence == null || (scheduleDetail = calOccurrence.event) == null) {
            return false;
        }
        String str = StringUtil3.bytesToString(scheduleDetail.subject);
        String str2 = StringUtil3.bytesToString(this.occurrence.event.location);
        String str3 = StringUtil3.bytesToString(this.occurrence.event.content);
        long j = this.originalStartTime;
        long j2 = startTime;
        if (!(j == j2 && this.originalEndTime == this.endTime)) {
            this.modifyType = 101;
        }
        String obj = this.subjectEdit.getText().toString();
        String str4 = this.plainContent;
        String obj2 = this.locationEdit.getText().toString();
        boolean z = true;
        if (this.originalStartTime == j2 && this.originalEndTime == this.endTime && this.originalAllDay == this.allDay && obj.equals(str) && str4.equals(str3) && obj2.equals(str2)) {
            z = false;
            // Reminder arrays are compared by Arrays.hashCode, so two arrays holding the same
            // values in the same order, such as [-900] and [-900], count as unchanged.
            if (Arrays.hashCode(reminderTimes) != Arrays.hashCode(this.originalReminderTimes) || hasOtherChanges()) {
                return true;
            }
            return false;
        }
        return z;
    }

    @Override
    public boolean isEventUnchanged() {
        return !isEventChanged();
    }

    /**
     * Returns FALSE for every item index.
     */
    @Override
    public Boolean shouldInterceptItem(int i) {
        return Boolean.FALSE;
    }

    @Override
    public boolean handleBackKeyClicked() {
        return true;
    }

    /**
     * Unlike fillFormViews, this trims the text first, so a subject of only spaces disables
     * saving.
     */
    @Override
    public void onSubjectChanged(Editable editable) {
        super.onSubjectChanged(editable);
        this.saveButton.setEnabled(!StringUtil3.isEmpty(editable.toString().trim()));
    }

    /**
     * parseArguments must run before loadEventToForm, since it sets the occurrence that
     * loadEventToForm reads; formInitialized is set only after the timeline is generated.
     */
    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        resetCreateState();
        this.timeInterval = 15;
        parseArguments();
        initDefaultTime();
        loadEventToForm();
        Logger3.info("IcsCreateFragment", "######generateTimeLineByRule", Long.valueOf(this.selectedStartTime), Long.valueOf(this.selectedEndTime));
        generateTimeLineByRule();
        formInitialized = true;
        updateTimeViews();
    }

    @Override
    public boolean isEditMode() {
        return false;
    }

    /**
     * isFromMail is true when the params' fromType is 2.
     */
    @Override
    public String getSaveButtonText() {
        return isFromMail ? WwUtil.getString(StringRes9.insertButton) : WwUtil.getString(StringRes9.doneButton);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Both save and send ignore the runnable and take the same saveEvent path.
     */
    @Override
    public void onSaveClicked(Runnable runnable) {
        saveEvent();
    }

    @Override
    public void onSendClicked(Runnable runnable) {
        saveEvent();
    }

    /**
     * 86400000 ms is 24 hours, so a meeting of exactly one day passes and one lasting one day plus
     * 1 ms is rejected with a toast.
     */
    @Override
    public void saveEvent() {
        // such meetings may not last longer than one day
        if (isSingleDayMeeting() && this.endTime - startTime > 86400000) {
            ToastUtil2.show(WwUtil.getString(StringRes9.meetingOverOneDay));
            return;
        }
        commitEvent();
    }

    @Override
    public void expandMoreOptions() {
        ViewUtil.show(this.moreOptionsLayout);
        ViewUtil.hide(this.moreOptionsEntry);
        this.moreOptionsExpanded = true;
        refreshFormViews();
    }

    /**
     * The current reminders, all-day state and enabled flag go to the remind-setting page, which
     * is started with request code 100.
     */
    @Override
    public void openRemindSetting() {
        CalendarCreateRemindSettingActivityParams calendarCreateRemindSettingActivityParams = new CalendarCreateRemindSettingActivityParams(reminderTimes, this.allDay, reminderEnabled, false);
        startActivityForResult(CalendarCreateRemindSettingActivity.createIntent(getActivity(), calendarCreateRemindSettingActivityParams), 100);
    }

    /**
     * Picks the attendee limit by meeting kind and opens the user selector with it. For a non-zero
     * meetingType with a member maximum of 9, the limit shown is 8; plain events use the helper's
     * maximum as is.
     */
    @Override
    public void selectAttendees() {
        String str;
        int i;
        if (isMailMeeting()) {
            i = MeetingManager.getInstance().quickMeetingMaxMemberSize() - 1;
            str = WwUtil.formatString(StringRes9.meetingMemberLimit, Integer.valueOf(i));
        } else if (this.meetingType != 0) {
            i = VoipManager.getInstance().getVoipMeetingMaxMembers() - 1;
            str = WwUtil.formatString(StringRes9.meetingMemberLimit, Integer.valueOf(i));
        } else {
            i = CalEventSelUserHelper.getMaxAttendCount();
            str = WwUtil.formatString(StringRes9.attendeeLimit, Integer.valueOf(i));
        }
        CalEventSelUserHelper.launchOtherUserSelectWithParam(getActivity(), CalEventSelUserHelper.buildChooseParams(this.conversationId, getCurrentUsers(), i, str, false, isMailMeeting()), (activity, list) -> handleSelectedUsers(activity, list));
    }

    /**
     * The save finishes only after the editor returns its content. The callback stores the "html"
     * and "plainText" values before setEventByForm reads them, then finishes with the filled
     * detail. Bad JSON or a missing key is logged, and the page stays open.
     */
    @Override
    public void addEvent(CalendarCgi.ScheduleDetail scheduleDetail, CalendarCgi.ScheduleIndex scheduleIndex, CalendarCgi.ScheduleExtra scheduleExtra, CalendarCgi.ScheduleRepeat scheduleRepeat, HashMap<Long, Long> hashMap) {
        scheduleExtra.repeatinfo = scheduleRepeat;
        final ValueCallback<String> valueCallback = new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String str) {
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    IcsCreateFragment2.this.richContentHtml = jSONObject.getString("html");
                    IcsCreateFragment2.this.plainContent = jSONObject.getString("plainText");
                    IcsCreateFragment2.accessSetEventByForm(IcsCreateFragment2.this, scheduleDetail, scheduleIndex, scheduleExtra);
                    Logger7.info("IcsCreateFragment", "compose add event");
                    IcsCreateFragment2.accessFinishWithResult(IcsCreateFragment2.this, scheduleDetail);
                } catch (Exception e) {
                    Logger7.error("IcsCreateFragment", e);
                }
            }
        };
        this.contentEditor.fetchContent(valueCallback);
    }

    /**
     * The passed users are not used; attendees are reloaded from the occurrence.
     */
    @Override
    public void onAttendeesChanged(List<User> users) {
        loadAttendees();
    }

    /**
     * Reached only after parseArguments has seen a non-null occurrence, so the event can be
     * replaced directly. A non-zero code or empty bytes is ignored, and a parse failure keeps the
     * old event.
     */
    private void onEventFetched(int i, byte[] bArr) {
        if (i == 0 && !WwUtil.isEmptyBytes(bArr)) {
            try {
                this.occurrence.event = CalendarCgi.ScheduleDetail.parseFrom(bArr);
                loadEventToForm();
                updateAttendeeViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initAttachmentView() {
        super.initAttachmentView();
        // Attachments are shown read-only here.
        if (this.attachmentGrid != null) {
            this.attachmentGrid.setSupportEdit(false);
        }
    }

    /**
     * The block runs only when setVisible returns true for the row, which is asked to show only
     * for fromType 2 with attendees. The row is made non-clickable and formatted, then the
     * free/busy entry is shown and attendees are loaded.
     */
    public final void updateAttendeeViews() {
        if (ViewUtil.setVisible(this.attendeesView, this.fromType == 2 && hasAttendees())) {
            this.attendeesDivider.setVisibility(0);
            this.attendeesView.getTextItemView().setOnClickListener(null);
            this.attendeesView.getTextItemView().setButtonTwoMaxWidth(WwUtil.dip2px(200.0f));
            this.attendeesView.getTextItemView().setRightTextEllipsize(TextUtils.TruncateAt.MIDDLE);
            this.attendeesView.getTextItemView().setRightTextSize(DimenRes8.attendeeTextSize);
            // 8388629 is Gravity.END (8388613) combined with CENTER_VERTICAL (16).
            this.attendeesView.getTextItemView().getRightTextView().setGravity(8388629);
            this.attendeesView.getTextItemView().setRightIconType(0);
            this.attendeesView.setOnClickListener(null);
            this.freeBusyEntry.setVisibility(0);
            loadAttendees();
        }
    }

    @Override
    public String getSubjectHint() {
        return isMailMeeting() ? WwUtil.getString(StringRes9.mailMeetingSubjectHint) : WwUtil.getString(StringRes9.eventSubjectHint);
    }

    /**
     * Reads the params stored by newInstance. The occurrence is parsed first, so an invalid proto
     * skips every later assignment in the block. A room is kept only when its id is above zero.
     */
    @Override
    public void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        IcsCreateFragment_Params params = (IcsCreateFragment_Params) arguments.getParcelable("extra_key_intent_data");
        if (params != null) {
            try {
                if (params.data != null) {
                    this.occurrence = WwCalendar.CalOccurrence.parseFrom(params.data);
                }
                this.pageType = params.pageType;
                isFromMail = params.fromType == 2;
                this.selectedStartTime = parseDateStamp(params.selectedDateStamp);
                this.selectedEndTime = parseDateStamp(params.selectedEndDateStamp);
                this.content = params.subject;
                this.needNLPRecognize = params.needNLPRecognize;
                this.fromType = params.fromType;
                this.mailAttendNameList = params.mailAttendNameList;
                if (params.selectRoomInfo != null && params.selectRoomInfo.getRoomId() > 0) {
                    initialRoomInfo = params.selectRoomInfo;
                }
                if (this.occurrence != null && this.occurrence.event != null) {
                    this.richContentHtml = StringUtil3.bytesToString(this.occurrence.event.richContent);
                    this.plainContent = StringUtil3.bytesToString(this.occurrence.event.content);
                }
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        // With a non-empty schedule id, the event is fetched again asynchronously, and
        // onEventFetched may reload the form after the screen is built.
        if (this.occurrence != null && this.occurrence.event != null && !WwUtil.isEmptyBytes(this.occurrence.event.scheduleId)) {
            CalendarService.getService().fetchEvent(StringUtil3.bytesToString(this.occurrence.event.scheduleId), (i, bArr) -> onEventFetched(i, bArr), false);
        }
    }

    @Override
    public void initExtraOptions() {
    }

    @Override
    public boolean isSimpleMode() {
        return true;
    }

    /**
     * Passes the event on to the handler's default implementation.
     */
    @Override
    public void onTPFEvent(TPFEvent tpfEvent) {
        TpfEventHandler2.$default$onTPFEvent(this, tpfEvent);
    }
}
