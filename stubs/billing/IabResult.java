// Stand-in for the in-app billing helper (package billing), which is not served here.
package billing;

/**
 * The outcome of a billing call, with the store's response code.
 */
public class IabResult {
	static final String[] RESPONSES = { "OK", "User Canceled" };

	int response;
	String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message + " (response: " + response + ":" + RESPONSES[response] + ")";
	}

	public boolean isSuccess() {
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + message;
	}
}
