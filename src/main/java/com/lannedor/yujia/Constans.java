package com.lannedor.yujia;

/**
 * Shared state: BackService2 starts playback on a service start only while STATE is true; the
 * phone listener sets it again when the phone is idle.
 */
public class Constans {

	/**
	 * Starts true, so the first service start plays before any call.
	 */
	public static boolean STATE = true;
}
