/*
 * Holds two process-wide flags for whether the SDK is initialized and running. Both start false
 * and change only through their setters.
 */
package com.veltebex.vphone.inter;

public class SdkState {
	private static boolean initialized = false;
	private static boolean running = false;

	public static void setInitialized(boolean isInitialized) {
		initialized = isInitialized;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static void setRunning(boolean isRunning) {
		running = isRunning;
	}

	public static boolean isRunning() {
		return running;
	}

}
