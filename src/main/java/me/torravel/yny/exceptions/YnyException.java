/*
 * Holds the two codes an API reply counts as success, and a check that parses a JSON reply and
 * throws when its "code" is neither, using the reply's "msg" or a default text.
 */
package me.torravel.yny.exceptions;

import android.text.TextUtils;

import me.torravel.yny.utils.ToastUtils;

import org.json.JSONObject;

public class YnyException extends Throwable{

	public static final String CODE_OK = "200";
	public static final String CODE_NO_ERR = "0";

	public YnyException() {
		super();
	}

	public YnyException(String detailMessage) {
		super(detailMessage);
	}

	public YnyException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public YnyException(Throwable throwable) {
		super(throwable);
	}

	public static boolean noError(String value) {
		return CODE_NO_ERR.equals(value) || CODE_OK.equals(value);
	}

	/**
	 * A reply with no "code" defaults to "0" and passes. Both a parse error and the non-success
	 * throw inside the try reach the caller as a plain Exception that keeps only the message.
	 */
	public static void check(String result) throws YnyException, Exception {
		try {
			JSONObject jsonObject = new JSONObject(result);

			String msg;
			if (noError(jsonObject.optString("code", "0"))) {
			} else {
				msg = jsonObject.optString("msg");
				if (TextUtils.isEmpty(msg)) {
					msg = ToastUtils.DEFAULT_MES;
				}
				throw new YnyException(msg);
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

}
