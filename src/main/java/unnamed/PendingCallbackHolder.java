package unnamed;

import com.tencent.weworklocal.foundation.callback.ISuccessCallback;

public class PendingCallbackHolder {
	public int requestId; 	
	public ISuccessCallback successCallback;
	
	public String requestUrl;
	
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
