package unnamed;

import com.tencent.weworklocal.foundation.callback.ISuccessCallback;

public class PendingCallbackHolder {
	public int requestId; 	
	public ISuccessCallback successCallback;
	
	public String requestUrl;

	/** The meeting kind the start was asked for (requestId: 1 is the base meeting). */
	public int getPresetType() {
		return requestId;
	}

	/** The statistics key the start is reported under (requestUrl). */
	public String getReportKey() {
		return requestUrl;
	}
	
	public RequestOptions2 options = new RequestOptions2();
	
	/**
	 * Non-static inner class: every options object references its enclosing holder.
	 */
	public class RequestOptions2 {
		
		public String name;
		
		public boolean cached;
		
		public boolean visible;
		
		public boolean enabled;
	}
}
