/*
 * Turns errorCode and message into display text. buildMessage either picks a ready string (message
 * itself or a fixed string) or just an id, and returns that id's text when no string was picked.
 * The starting values of -1 and empty text take the default branch.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;

public class ErrorInfo3 {
	
	public long timestamp = -1L;
	public String detail = "";
	public CharSequence message = "";
	public int errorCode = -1;

	public CharSequence buildMessage() {
		int strId = StringIds.DEFAULT_ERROR;
		String result = "";

		switch (errorCode) {
		case 4:
		case 36:
			result = (StringUtil.isEmpty(message)) ? WwUtil.getString(StringIds.ERROR_CODE_36)
					: message.toString();
			break;

		case 5:
		case 17:
		case 22:
		case 23:
		case 51:
			strId = StringIds.ERROR_CODE_5;
			break;

		case 6:
			strId = StringIds.ERROR_CODE_6;
			break;

		case 7:
		case 14:
		case 19:
		case 48:
			strId = StringIds.ERROR_CODE_7;
			break;

		case 8:
		case 15:
		case 20:
		case 49:
			// These codes skip the fallback and return the format text with message inserted, even
			// when message is empty.
			return String.format(WwUtil.getString(StringIds.ERROR_CODE_8_FORMAT), message);

		case 9:
		case 16:
		case 21:
		case 50:
			strId = StringIds.ERROR_CODE_9;
			break;

		case 13:
			result = TextUtils.isEmpty(message) ? WwUtil.getString(StringIds.ERROR_CODE_13)
					: message.toString();
			strId = StringIds.ERROR_CODE_13;
			break;

		case 123:
			result = StringUtils3.toStringSafe(message);
			
			if (TextUtils.isEmpty(result)) {
				result = WwUtil.formatString(StringIds.ERROR_CODE_123_FORMAT,
						WwUtil.getString(StringIds.ERROR_CODE_123_ARG));
			}
			break;

		case 570:
		case 656:
			result = WwUtil.getString(StringIds.ERROR_CODE_570);
			break;

		default:
			break;
		}

		// For example, errorCode 17 leaves result empty and strId at ERROR_CODE_5, so that text is
		// returned.
		return TextUtils.isEmpty(result) ? WwUtil.getString(strId) : result;
	}
}
