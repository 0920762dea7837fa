package com.zhy.user;

import android.bluetooth.BluetoothAdapter;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the app from its launcher activity, against the backend replacement,
 * performing the steps of the system property "steps" (separated by ";"; a ";" within a step is written
 * "\;") and printing what each screen shows. The setting "gallery.images" (image files, comma-separated) fills the device's gallery first. Not a test: surefire runs it only when asked for by name.
 */
public class AppRunner extends AppTest {
    @Test
    public void run() throws Exception {
        String images = System.getProperty("gallery.images", "");
        if (!images.isEmpty()) {
            gallery(images.split(","));
        }
        // The phone has Bluetooth on, as the door opener needs once the network is off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Driver driver = new Driver().launch();
        System.out.println(driver.describe());
        for (String step : System.getProperty("steps", "").split("(?<!\\\\);")) {
            step = step.replace("\\;", ";");
            if (!step.trim().isEmpty()) {
                System.out.println("> " + step.trim());
                try {
                    driver.step(step);
                } catch (AssertionError | RuntimeException e) {
                    // A person who can't find the button goes on with the next step.
                    System.out.println("step failed: " + e.getMessage());
                }
                System.out.println(driver.describe());
            }
        }
    }
}
