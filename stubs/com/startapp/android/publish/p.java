// Stand-in for the StartApp SDK's ad mode enum (obfuscated name kept as called).
package com.startapp.android.publish;

public enum p {
	FULLPAGE
}
