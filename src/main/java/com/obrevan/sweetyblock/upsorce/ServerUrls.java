/*
 * Endpoint strings derived from baseUrl. pageUrl ends with "page=" and gets the page number
 * appended; markUrl likewise ends with "mark=". Reassigning baseUrl later does not change the
 * derived strings, which are built once at class initialization.
 */
package com.obrevan.sweetyblock.upsorce;

public class ServerUrls {
	public static String version     = "1";
	public static String gameId      = "475";
	public static String baseUrl     = "http://scoreserver.example:8089/sc/";
	public static String scoreUrl    = baseUrl + "score.jsp";
	public static String editNameUrl = baseUrl + "editName.jsp";
	public static String pageUrl     = baseUrl + "GetDC?game_id=" + gameId + "&page=";
	public static String markUrl     = baseUrl + "getDiem?game_id=" + gameId + "&mark=";
}
