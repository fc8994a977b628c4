/*
 * Answers the JavaScript action getMsgId with a 64-bit id built from the current time and a shared
 * 16-bit counter.
 */
package app.feedback.jsbridge;

import jsapi.CallbackContext;
import jsapi.JsApiPlugin;
import jsapi.JsResult;

public class MsgIdPlugin extends JsApiPlugin {
	/**
	 * Shared by all instances. It goes from 32767 to -32768 and is read as 0..65535, so ids within
	 * one second repeat only after 65536 calls.
	 */
	public static short msgIdCounter;

	public static int toUnsignedShort(short s) {
		// Drops sign extension, so (short)-1 becomes 65535.
		return s & 0xffff;
	}

	// seconds since epoch shifted left by 16, tagged with 0x57 in the top byte, low 16 bits from a counter
	public synchronized static long nextMsgId() {
		// At 1000 seconds with the counter at 3, the id is 0x5700000003E80003.
		return (System.currentTimeMillis() / 1000L << 16 & ~0L) | 0x5700000000000000L
				| toUnsignedShort(msgIdCounter++);
	}

	public synchronized void sendMsgId(CallbackContext callbackContext, String params) {
		JsResult result = new JsResult();
		result.addData("msgId", String.valueOf(nextMsgId()));

		if (callbackContext != null) {
			callbackContext.success(result);
		}
	}

	@Override
	public boolean handleAction(String action, String params, CallbackContext callbackContext) {
		if ("getMsgId".equals(action)) {
			sendMsgId(callbackContext, params);
			return true;
		}
		// Every action other than getMsgId is left unhandled.
		return false;
	}
}
