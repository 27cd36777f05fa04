/*
 * Renders one attendance check-in record as a list item. setData reads the record to show, and for
 * some types the next record, and from them chooses the texts, colours, times, photo or comment,
 * and which rows are visible. Every setter writes one field of ItemViewState and then calls
 * refreshViews, which copies the whole state into the views held in ItemViewRefs, so the state
 * object is the source and the views only mirror it. The constructor must look up every view
 * before its first refreshViews, because that method touches each reference. setData writes only
 * the fields its branch reaches, so a reused view keeps the other values from the record it showed
 * before.
 */
package com.tencent.wework.enterprise.attendance.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.AttendanceMessageUtil;
import unnamed.AttendanceRecord;
import unnamed.ColorRes4;
import unnamed.LayoutRes4;
import unnamed.Logger7;
import unnamed.StringRes4;
import unnamed.StringUtils3;
import unnamed.ViewIds5;

public class AttendanceRecordItemView3 extends FrameLayout {
	/**
	 * Everything the item displays, kept apart from the views so that refreshViews can reapply all
	 * of it at once.
	 */
	public static final class ItemViewState {
		public boolean firstRowVisible = false;
		public boolean secondRowVisible = false;
		public boolean thirdRowVisible = false;
		public boolean fourthRowVisible = false;
		public String mainText = "";
		public int mainTextColor = 0;
		/**
		 * Passed straight to setVisibility, so it must hold a View visibility constant; the
		 * default 0 equals View.VISIBLE.
		 */
		public int mainTextVisibility = 0;
		public String subText = "";
		public int subTextColor = 0;
		public int subTextVisibility = 0;
		/**
		 * photoUrl and comment start as empty strings rather than null, because refreshViews calls
		 * equals on both and would throw on null.
		 */
		public String photoUrl = "";
		public String comment = "";
		public String correctTime = "";
		/**
		 * Stays 0, a fully transparent colour, until setCorrectTimeColor runs, so the correct-time
		 * text cannot be seen before setData picks a colour.
		 */
		public int correctTimeColor = 0;
	}

	/**
	 * Filled once in the constructor. refreshViews assumes every reference is non-null, so the
	 * inflated layout must contain every id looked up there.
	 */
	public static final class ItemViewRefs {
		public View firstRow;
		public View secondRow;
		public View thirdRow;
		public View fourthRow;

		public ConfigurableTextView mainTextView;
		public ConfigurableTextView subTextView;

		public View photoContainer;
		public ConfigurableTextView commentView;
		public PhotoImageView photoView;
		public TextView correctTimeView;
	}

	public ItemViewRefs views = new ItemViewRefs();
	public ItemViewState state = new ItemViewState();

	public AttendanceRecordItemView3(Context context) {
		super(context);

		// Passing this as the root attaches the inflated layout as a child of this FrameLayout,
		// which is why findViewById on this finds its views.
		LayoutInflater.from(context).inflate(LayoutRes4.attendance_record_item_view3, this);

		views.correctTimeView = (TextView) findViewById(ViewIds5.correct_time_text);

		views.firstRow = findViewById(ViewIds5.first_row);
		views.secondRow = findViewById(ViewIds5.second_row);
		views.thirdRow = findViewById(ViewIds5.third_row);
		views.fourthRow = findViewById(ViewIds5.fourth_row);

		views.mainTextView = (ConfigurableTextView) findViewById(ViewIds5.main_text);
		views.subTextView = (ConfigurableTextView) findViewById(ViewIds5.sub_text);

		views.photoContainer = findViewById(ViewIds5.photo_container);

		views.commentView = (ConfigurableTextView) findViewById(ViewIds5.comment_text);

		views.photoView = (PhotoImageView) findViewById(ViewIds5.photo_image);

		// The main text starts as opaque black. The sub colour is read from resources, which works
		// here because super(context) has already run.
		state.mainTextColor = 0xff000000;
		state.subTextColor = getResources().getColor(ColorRes4.sub_text_normal);

		// The first refresh applies the defaults: first and second rows invisible, third and
		// fourth gone, and the photo container gone.
		refreshViews();
	}

	public void setSecondRowVisible(boolean visible) {
		state.secondRowVisible = visible;
		refreshViews();
	}

	public void setThirdRowVisible(boolean visible) {
		state.thirdRowVisible = visible;
		refreshViews();
	}

	public void setFirstRowVisible(boolean visible) {
		state.firstRowVisible = visible;
		refreshViews();
	}

	/**
	 * Pushes every state field into the views on each call, whatever changed. setData calls many
	 * setters in a row, so one record causes many full refreshes.
	 */
	public final void refreshViews() {
		// When switched off, the first and second rows use INVISIBLE and keep their space in the
		// layout, while the third and fourth use GONE and collapse.
		if (state.firstRowVisible) {
			views.firstRow.setVisibility(View.VISIBLE);
		} else {
			views.firstRow.setVisibility(View.INVISIBLE);
		}

		if (state.secondRowVisible) {
			views.secondRow.setVisibility(View.VISIBLE);
		} else {
			views.secondRow.setVisibility(View.INVISIBLE);
		}

		if (state.thirdRowVisible) {
			views.thirdRow.setVisibility(View.VISIBLE);
		} else {
			views.thirdRow.setVisibility(View.GONE);
		}

		if (state.fourthRowVisible) {
			views.fourthRow.setVisibility(View.VISIBLE);
		} else {
			views.fourthRow.setVisibility(View.GONE);
		}

		views.mainTextView.setText(state.mainText);
		views.mainTextView.setTextColor(state.mainTextColor);
		views.mainTextView.setVisibility(state.mainTextVisibility);

		views.subTextView.setText(state.subText);
		views.subTextView.setTextColor(state.subTextColor);
		views.subTextView.setVisibility(state.subTextVisibility);

		// A photo takes precedence over the comment text
		if (state.comment.equals("")) {
			// With no comment and no photo the whole container is hidden; with a photo alone, the
			// image shows and the comment view is hidden.
			if (state.photoUrl.equals("")) {
				views.photoContainer.setVisibility(View.GONE);
			} else {
				views.photoContainer.setVisibility(View.VISIBLE);
				views.commentView.setVisibility(View.GONE);
				views.photoView.setVisibility(View.VISIBLE);
				views.photoView.setImage(state.photoUrl);
			}
		} else {
			// With a comment and no photo, the text shows and the image is hidden.
			if (state.photoUrl.equals("")) {
				views.photoContainer.setVisibility(View.VISIBLE);
				views.commentView.setVisibility(View.VISIBLE);
				views.commentView.setText(state.comment);
				views.photoView.setVisibility(View.GONE);
			} else {
				views.photoContainer.setVisibility(View.VISIBLE);
				views.commentView.setVisibility(View.GONE);
				views.photoView.setVisibility(View.VISIBLE);
				views.photoView.setImage(state.photoUrl);
			}
		}

		views.correctTimeView.setText(state.correctTime);
		views.correctTimeView.setTextColor(state.correctTimeColor);
	}

	public void setComment(String comment) {
		state.comment = comment;
		refreshViews();
	}

	public void setCorrectTime(String correctTime) {
		state.correctTime = correctTime;
		refreshViews();
	}

	public void setCorrectTimeColor(int correctTimeColor) {
		state.correctTimeColor = correctTimeColor;
		refreshViews();
	}

	/**
	 * aplus is the record drawn. next may be null and only decides the second row, for check-in
	 * types 1, 6 and 4.
	 */
	public void setData(AttendanceRecord pre, AttendanceRecord aplus, AttendanceRecord next) {
		// Turns check-in seconds into milliseconds for formatDate. The 1000L literal makes the
		// product a long, so a value such as 1,700,000,000 becomes 1,700,000,000,000 instead of
		// overflowing an int.
		long timeS = aplus.checkinData.checkinTime * 1000L;

		// notes must be non-null for new String. An empty result leaves the photo, if there is
		// one, as the only content of the photo container.
		setComment(new String(aplus.checkinData.notes));
		// Photo source order: the first cell's imageurl when celllist has entries, otherwise the
		// first imagelist entry, otherwise an empty URL that hides the image. For example, an
		// empty celllist and an imagelist with two entries gives imagelist[0].
		if (aplus.checkinData.celllist == null) {
			if (aplus.checkinData.imagelist == null) {
				setPhoto("");
			} else {
				if (aplus.checkinData.imagelist.length == 0) {
					setPhoto("");
				} else {
					setPhoto(new String(aplus.checkinData.imagelist[0]));
				}
			}
		} else {
			if (aplus.checkinData.celllist.length == 0) {
				if (aplus.checkinData.imagelist == null) {
					setPhoto("");
				} else {
					if (aplus.checkinData.imagelist.length == 0) {
						setPhoto("");
					} else {
						setPhoto(new String(aplus.checkinData.imagelist[0]));
					}
				}
			} else {
				setPhoto(new String(aplus.checkinData.celllist[0].imageurl));
			}
		}

		// checkinType selects the branch: 1 and 6, 4, 5, or 2 and 7. Each branch sets the rows and
		// texts; any other type leaves everything from the previous call except the photo and
		// comment.
		switch (aplus.checkinData.checkinType) {
			case 1:
			case 6:
				setFirstRowVisible(false);
				// The second row shows only when a next record exists with status 0 and its
				// check-in type passes isOutsideCheckinType. Status 1 or 2 hides it, and any other
				// status leaves it as it was.
				if (null == next) {
					setSecondRowVisible(false);
				} else {
					switch (next.status) {
						case 0: {
							if (AttendanceMessageUtil.isOutsideCheckinType(next.checkinData.checkinType)) {
								setSecondRowVisible(true);
							} else {
								setSecondRowVisible(false);
							}
						}
						break;
						case 1:
						case 2:
							setSecondRowVisible(false);
							break;
						default:
							break;
					}
				}

				// For types 1 and 6 the correct-time view always shows correctionTime. Correction
				// 2 uses the passed colour and hides the sub text; 1 uses the exception main
				// colour and a sub text chosen by flags; 0 uses normal colours and shows the
				// original check-in time.
				switch (aplus.correctionType) {
					case 2:
						setCorrectTime( StringUtils3.formatDate("HH:mm", aplus.correctionTime * 1000L) );
						setCorrectTimeColor(WwUtil.getColorValue(ColorRes4.correction_passed));
						setSubTextVisibility(View.GONE);
						setMainText(WwUtil.getString(StringRes4.record_title));
						setMainTextColor(getResources().getColor(ColorRes4.correction_passed));
						break;
					case 1:
						setCorrectTime( StringUtils3.formatDate("HH:mm", aplus.correctionTime * 1000L) );
						setCorrectTimeColor(WwUtil.getColorValue(ColorRes4.correct_time));
						setSubTextVisibility(View.VISIBLE);
						// hasFlag is tested for 4, then 8, then 2, then 1, and the first match
						// wins. Under 8 or 2, a further match on 1 picks the flagged deviation
						// text. Anything matching 4 gets the plain exception text with no time,
						// and matching none gives the normal text in the normal sub colour.
						if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 4)) {
							setSubText(WwUtil.getString(StringRes4.record_exception));
							setSubTextColor(getResources().getColor(ColorRes4.text_exception));
						} else if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 8)) {
							if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 1)) {
								setSubText(WwUtil.getFormattedString(StringRes4.record_deviation_flagged, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							} else {
								setSubText(WwUtil.getFormattedString(StringRes4.record_deviation, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							}
						} else if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 2)) {
							if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 1)) {
								setSubText(WwUtil.getFormattedString(StringRes4.record_deviation_flagged, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							} else {
								setSubText(WwUtil.getFormattedString(StringRes4.record_deviation, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							}
						} else if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 1)) {
							setSubText(WwUtil.getFormattedString(StringRes4.record_flagged, StringUtils3.formatDate("HH:mm", timeS)));
							setSubTextColor(getResources().getColor(ColorRes4.text_exception));
						} else {
							setSubText(WwUtil.getFormattedString(StringRes4.record_normal, StringUtils3.formatDate("HH:mm", timeS)));
							setSubTextColor(getResources().getColor(ColorRes4.sub_text_normal));
						}
						// The main text is set after the sub text. The order does not change the
						// result, because each setter refreshes everything.
						setMainText(WwUtil.getString(StringRes4.record_title));
						setMainTextColor(getResources().getColor(ColorRes4.text_exception));
						break;
					case 0:
						setCorrectTime( StringUtils3.formatDate("HH:mm", aplus.correctionTime * 1000L) );
						setCorrectTimeColor(WwUtil.getColorValue(ColorRes4.correct_time));
						setMainText(WwUtil.getString(StringRes4.record_title));
						setMainTextColor(getResources().getColor(ColorRes4.main_text_normal));
						setSubText(WwUtil.getFormattedString(StringRes4.record_original_time, StringUtils3.formatDate("HH:mm", timeS)));
						setSubTextColor(getResources().getColor(ColorRes4.sub_text_normal));
						setSubTextVisibility(View.VISIBLE);
						break;
					default:
						break;
				}
				// Set after the correction switch, so the third row shows even for a
				// correctionType that no case handles.
				setThirdRowVisible(true);
				break;
			// Type 5 shows the first row, hides the second and uses the marked strings. Its
			// correct-time view shows the check-in time rather than correctionTime in every
			// correction case.
			case 5:
				setFirstRowVisible(true);
				setSecondRowVisible(false);
				switch (aplus.correctionType) {
					case 0:
						// Correction 0 puts a fixed no-correction message in the sub text instead
						// of a time.
						setCorrectTime( StringUtils3.formatDate("HH:mm", aplus.checkinData.checkinTime * 1000L) );
						setCorrectTimeColor(WwUtil.getColorValue(ColorRes4.correct_time));
						setSubTextVisibility(View.VISIBLE);
						setSubText(WwUtil.getString(StringRes4.marked_no_correction));
						setSubTextColor(getResources().getColor(ColorRes4.sub_text_normal));
						setThirdRowVisible(true);
						setMainText(WwUtil.getString(StringRes4.marked_title));
						setMainTextColor(getResources().getColor(ColorRes4.main_text_normal));
						break;
					case 1:
						setCorrectTime( StringUtils3.formatDate("HH:mm", aplus.checkinData.checkinTime * 1000L) );
						setCorrectTimeColor(WwUtil.getColorValue(ColorRes4.correct_time));
						setSubTextVisibility(View.VISIBLE);

						// Same flag order as the record branches, but it uses the marked strings.
						if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 4)) {
							setSubText(WwUtil.getString(StringRes4.record_exception));
							setSubTextColor(getResources().getColor(ColorRes4.text_exception));
						} else if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 8)) {
							if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 1)) {
								setSubText(WwUtil.getFormattedString(StringRes4.marked_deviation_flagged, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							} else {
								setSubText(WwUtil.getFormattedString(StringRes4.marked_deviation, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							}
						} else if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 2)) {
							if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 1)) {
								setSubText(WwUtil.getFormattedString(StringRes4.marked_deviation_flagged, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							} else {
								setSubText(WwUtil.getFormattedString(StringRes4.marked_deviation, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							}
						} else if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 1)) {
							setSubText(WwUtil.getFormattedString(StringRes4.marked_flagged, StringUtils3.formatDate("HH:mm", timeS)));
							setSubTextColor(getResources().getColor(ColorRes4.text_exception));
						} else {
							setSubText(WwUtil.getFormattedString(StringRes4.marked_normal, StringUtils3.formatDate("HH:mm", timeS)));
							setSubTextColor(getResources().getColor(ColorRes4.sub_text_normal));
						}
						setThirdRowVisible(true);
						setMainText(WwUtil.getString(StringRes4.marked_title));
						setMainTextColor(getResources().getColor(ColorRes4.text_exception));
						break;
					case 2:
						setCorrectTime( StringUtils3.formatDate("HH:mm", aplus.checkinData.checkinTime * 1000L) );
						setCorrectTimeColor(WwUtil.getColorValue(ColorRes4.correction_passed));
						setSubTextVisibility(View.GONE);
						setThirdRowVisible(true);
						setMainText(WwUtil.getString(StringRes4.marked_title));
						setMainTextColor(getResources().getColor(ColorRes4.correction_passed));
						break;
					// Here an unknown correctionType changes only the first two rows; the third
					// row and all texts stay from before.
					default:
						break;
				}
				break;
			// Type 4 handles the second row as types 1 and 6 do. It sets the third row and the
			// record title before the correction switch. The correct-time view shows the check-in
			// time for corrections 0 and 1, but correctionTime for 2.
			case 4:
				setFirstRowVisible(false);
				if (null == next) {
					setSecondRowVisible(false);
				} else {
					switch (next.status) {
						case 0: {
							if (AttendanceMessageUtil.isOutsideCheckinType(next.checkinData.checkinType)) {
								setSecondRowVisible(true);
							} else {
								setSecondRowVisible(false);
							}
						}
						break;
						case 1:
						case 2:
							setSecondRowVisible(false);
							break;
						default:
							break;
					}
				}

				setThirdRowVisible(true);
				setMainText(WwUtil.getString(StringRes4.record_title));
				switch (aplus.correctionType) {
					case 0:
						setCorrectTime( StringUtils3.formatDate("HH:mm", aplus.checkinData.checkinTime * 1000L) );
						setCorrectTimeColor(WwUtil.getColorValue(ColorRes4.correct_time));
						setSubTextVisibility(View.VISIBLE);
						setMainTextColor(getResources().getColor(ColorRes4.main_text_normal));
						// Unlike types 1 and 6, correction 0 here shows a fixed no-correction
						// message rather than the original time.
						setSubText(WwUtil.getString(StringRes4.record_no_correction));
						setSubTextColor(getResources().getColor(ColorRes4.sub_text_normal));
						break;
					case 1:
						setCorrectTime( StringUtils3.formatDate("HH:mm", aplus.checkinData.checkinTime * 1000L) );
						setCorrectTimeColor(WwUtil.getColorValue(ColorRes4.correct_time));
						setSubTextVisibility(View.VISIBLE);
						if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 4)) {
							setSubText(WwUtil.getString(StringRes4.record_exception));
							setSubTextColor(getResources().getColor(ColorRes4.text_exception));
						} else if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 8)) {
							if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 1)) {
								setSubText(WwUtil.getFormattedString(StringRes4.record_deviation_flagged, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							} else {
								setSubText(WwUtil.getFormattedString(StringRes4.record_deviation, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							}
						} else if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 2)) {
							if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 1)) {
								setSubText(WwUtil.getFormattedString(StringRes4.record_deviation_flagged, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							} else {
								setSubText(WwUtil.getFormattedString(StringRes4.record_deviation, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							}
						} else if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 1)) {
							setSubText(WwUtil.getFormattedString(StringRes4.record_flagged, StringUtils3.formatDate("HH:mm", timeS)));
							setSubTextColor(getResources().getColor(ColorRes4.text_exception));
						} else {
							setSubText(WwUtil.getFormattedString(StringRes4.record_normal, StringUtils3.formatDate("HH:mm", timeS)));
							setSubTextColor(getResources().getColor(ColorRes4.sub_text_normal));
						}
						setMainTextColor(getResources().getColor(ColorRes4.text_exception));
						break;
					case 2:
						setCorrectTime( StringUtils3.formatDate("HH:mm", aplus.correctionTime * 1000L) );
						setCorrectTimeColor(WwUtil.getColorValue(ColorRes4.correction_passed));
						setSubTextVisibility(View.GONE);
						setMainTextColor(getResources().getColor(ColorRes4.correction_passed));
						break;
					default:
						break;
				}
				break;
			// Types 2 and 7 show the first row, hide the second, use marked_title and show
			// correctionTime. Correction 0 puts the original check-in time into the sub text.
			case 2:
			case 7:
				setFirstRowVisible(true);
				setSecondRowVisible(false);
				switch (aplus.correctionType) {
					case 0:
						setCorrectTime( StringUtils3.formatDate("HH:mm", aplus.correctionTime * 1000L) );
						setCorrectTimeColor(WwUtil.getColorValue(ColorRes4.correct_time));
						setSubTextVisibility(View.VISIBLE);
						setSubText(WwUtil.getFormattedString(StringRes4.record_original_time, StringUtils3.formatDate("HH:mm", aplus.checkinData.checkinTime * 1000L)));
						setSubTextColor(getResources().getColor(ColorRes4.sub_text_normal));

						setThirdRowVisible(true);
						setMainText(WwUtil.getString(StringRes4.marked_title));
						setMainTextColor(getResources().getColor(ColorRes4.main_text_normal));
						break;
					case 1:
						setCorrectTime( StringUtils3.formatDate("HH:mm", aplus.correctionTime * 1000L) );
						setCorrectTimeColor(WwUtil.getColorValue(ColorRes4.correct_time));
						setSubTextVisibility(View.VISIBLE);
						if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 4)) {
							setSubText(WwUtil.getString(StringRes4.record_exception));
							setSubTextColor(getResources().getColor(ColorRes4.text_exception));
						} else if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 8)) {
							if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 1)) {
								setSubText(WwUtil.getFormattedString(StringRes4.marked_deviation_flagged, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							} else {
								setSubText(WwUtil.getFormattedString(StringRes4.marked_deviation, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							}
						} else if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 2)) {
							if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 1)) {
								setSubText(WwUtil.getFormattedString(StringRes4.marked_deviation_flagged, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							} else {
								setSubText(WwUtil.getFormattedString(StringRes4.marked_deviation, StringUtils3.formatDate("HH:mm", timeS)));
								setSubTextColor(getResources().getColor(ColorRes4.text_exception));
							}
						} else if (WwUtil.hasFlag(aplus.checkinData.exceptionType, 1)) {
							setSubText(WwUtil.getFormattedString(StringRes4.marked_flagged, StringUtils3.formatDate("HH:mm", timeS)));
							setSubTextColor(getResources().getColor(ColorRes4.text_exception));
						} else {
							setSubText(WwUtil.getFormattedString(StringRes4.marked_normal, StringUtils3.formatDate("HH:mm", timeS)));
							setSubTextColor(getResources().getColor(ColorRes4.sub_text_normal));
						}
						setThirdRowVisible(true);
						setMainText(WwUtil.getString(StringRes4.marked_title));
						setMainTextColor(getResources().getColor(ColorRes4.text_exception));
						break;
					case 2:
						setCorrectTime( StringUtils3.formatDate("HH:mm", aplus.correctionTime * 1000L) );
						setCorrectTimeColor(WwUtil.getColorValue(ColorRes4.correction_passed));
						setSubTextVisibility(View.GONE);
						setThirdRowVisible(true);
						setMainText(WwUtil.getString(StringRes4.marked_title));
						setMainTextColor(getResources().getColor(ColorRes4.correction_passed));
						break;
					default:
						break;
				}

				break;
			default:
				break;
		}
	}

	public void setMainText(String main) {
		state.mainText = main;
		refreshViews();
	}

	public void setMainTextColor(int mainTextColor) {
		state.mainTextColor = mainTextColor;
		refreshViews();
	}

	public void setMainTextVisibility(int vis) {
		state.mainTextVisibility = vis;
		refreshViews();
	}

	/**
	 * An empty string hides the image, and null would make refreshViews throw. The URL is logged
	 * before the refresh.
	 */
	public void setPhoto(String url) {
		state.photoUrl = url;
		Logger7.d("setPhoto", "AttendanceRecordItemViewsetPhoto url: ", url);

		refreshViews();
	}

	public void setSubText(String sub) {
		state.subText = sub;
		refreshViews();
	}

	public void setSubTextColor(int subTextColor) {
		state.subTextColor = subTextColor;
		refreshViews();
	}

	public void setSubTextVisibility(int vis) {
		state.subTextVisibility = vis;
		refreshViews();
	}
}
