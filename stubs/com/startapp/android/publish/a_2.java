// Stand-in for the StartApp SDK's ad (obfuscated names kept as called): b() is the error message.
package com.startapp.android.publish;

public class a_2 {
	private final String errorMessage;

	a_2(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String b() {
		return errorMessage;
	}
}
