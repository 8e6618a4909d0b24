package com.lannedor.yujia;

/**
 * Shared state: STATE is true once the phone is idle, so BackService2 may start playback.
 */
public class Constans {

	public static boolean STATE;
}
