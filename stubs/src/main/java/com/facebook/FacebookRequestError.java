// Stand-in for the Facebook SDK 3 FacebookRequestError: why a stand-in Request failed.
package com.facebook;

/**
 * Unlike the SDK class, only the HTTP status has a getter; toString shows the rest.
 */
public class FacebookRequestError {
	private final int requestStatusCode;
	private final int errorCode;
	private final String errorType;
	private final String errorMessage;

	FacebookRequestError(int requestStatusCode, int errorCode, String errorType,
			String errorMessage) {
		this.requestStatusCode = requestStatusCode;
		this.errorCode = errorCode;
		this.errorType = errorType;
		this.errorMessage = errorMessage;
	}

	public int getRequestStatusCode() {
		return requestStatusCode;
	}

	@Override
	public String toString() {
		return "{HttpStatus: " + requestStatusCode + ", errorCode: " + errorCode + ", errorType: "
				+ errorType + ", errorMessage: " + errorMessage + "}";
	}
}
