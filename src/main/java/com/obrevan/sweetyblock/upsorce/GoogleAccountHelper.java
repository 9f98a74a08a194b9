/*
 * Returns the name of the first account of type "com.google" that AccountManager knows, or null
 * when the device has none; when there are several, only the first is used.
 */
package com.obrevan.sweetyblock.upsorce;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class GoogleAccountHelper {
	private static Account findGoogleAccount(AccountManager manager) {
		Account[] accounts = manager.getAccountsByType("com.google");
		if (accounts.length > 0) {
			return accounts[0];
		}
		return null;
	}

	public static String getGoogleAccountName(Context context) {
		AccountManager manager = AccountManager.get(context);
		Account account = findGoogleAccount(manager);
		return account == null ? null : account.name;
	}
}
