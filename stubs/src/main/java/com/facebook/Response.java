// Stand-in for the Facebook SDK 3 Response: the outcome of a stand-in Request, printed the way the
// SDK prints it (UserInfoCallback reads the me-request's JSON back out of toString()).
package com.facebook;

public class Response {
	private final int responseCode;
	private final String graphObjectClass;
	private final String state;
	private final FacebookRequestError error;

	Response(int responseCode, String graphObjectClass, String state) {
		this.responseCode = responseCode;
		this.graphObjectClass = graphObjectClass;
		this.state = state;
		this.error = null;
	}

	Response(FacebookRequestError error) {
		this.responseCode = error.getRequestStatusCode();
		this.graphObjectClass = null;
		this.state = null;
		this.error = error;
	}

	/** The error, or null when the request succeeded. */
	public FacebookRequestError getError() {
		return error;
	}

	@Override
	public String toString() {
		String graphObject = state == null ? "null" : "GraphObject{graphObjectClass="
				+ graphObjectClass + ", state=" + state + "}";
		return "{Response:  responseCode: " + responseCode + ", graphObject: " + graphObject
				+ ", error: " + error + ", isFromCache:false}";
	}
}
