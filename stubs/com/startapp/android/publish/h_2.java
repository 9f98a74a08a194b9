// Stand-in for the StartApp SDK's ad load listener (obfuscated names kept as called): a received, b failed.
package com.startapp.android.publish;

public interface h_2 {
	void a(a_2 ad);

	void b(a_2 ad);
}
